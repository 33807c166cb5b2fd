/*
 * Logistic activation; its derivative takes the output y and returns y(1 − y).
 */
package dorrirex.coldBreathPredictor.roboneural.net;

public class Sigmoid implements ActivationFunction {
    public double activate(double x){
        return 1 / (1 + Math.exp(-x));
    }

    public double derivative(double y){
        return y * (1 - y);
    }
}
