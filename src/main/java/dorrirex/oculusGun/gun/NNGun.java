/*
 * Abstract base for a gun with a bin count and a name; the constructor leaves predictor null for
 * subclasses to set.
 */
package dorrirex.oculusGun.gun;

import dorrirex.oculusPredictor.NeuralPredictor;

public abstract class NNGun {
    public NeuralPredictor predictor;
    public int bins;
    public String name;

    public NNGun(int bins, String name){
        this.bins = bins;
        this.name = name;
    }

    public abstract double[] predict(double[] input);
    public abstract void wavePassed(double[] features, int bin, boolean real);
}
