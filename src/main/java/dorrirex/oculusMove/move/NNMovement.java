/*
 * Abstract movement model that holds a public NeuralPredictor set by subclasses, and declares
 * prediction, wave and per-tick hooks.
 */
package dorrirex.oculusMove.move;

import dorrirex.oculusPredictor.NeuralPredictor;

public abstract class NNMovement {
    public NeuralPredictor predictor;

    public abstract double[] predict(double[] input);
    public abstract void wavePassed(double[] features, int bin, boolean real);
    public abstract void onTick();
}
