package dorrirex.coldBreathPredictor.roboneural.net;

/**
 * derivative takes the output, not the sum, so training can reuse the outputs that forward stored.
 */
public interface ActivationFunction {
    double activate(double x);
    // Given the output y = activate(x)
    double derivative(double y);
}
