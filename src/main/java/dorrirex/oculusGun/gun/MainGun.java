/*
 * Wraps a NeuralPredictor as a gun that returns its bin predictions unchanged. Every passed wave,
 * real or not, is stored and followed by a training pass.
 */
package dorrirex.oculusGun.gun;

import dorrirex.coldBreathPredictor.roboneural.net.ActivationFunction;
import dorrirex.coldBreathPredictor.roboneural.net.Sigmoid;
import dorrirex.oculusPredictor.NeuralPredictor;

public class MainGun extends NNGun {
    public final int BINS;

    public final int NO_SEGMENT = 0;
    public final int LAT_VEL_SLICES = 5;
    public final int LAT_ACC_SLICES = 4;
    public final int BULLET_FLOAT_TIME_SLICES = 5;
    public final int FORWARD_MEA_SLICES = 3;
    public final int LAT_VEL_BFT_SLICES = 5;

    public final double LEARNING_RATE = 0.1;
    public final int BATCH_SIZE = 1;

    /**
     * The fourth slot uses NO_SEGMENT, giving that feature zero slices, while the last feature
     * gets five.
     */
    public int[] features = {LAT_VEL_SLICES, LAT_ACC_SLICES, BULLET_FLOAT_TIME_SLICES, NO_SEGMENT, LAT_VEL_BFT_SLICES};

    public MainGun(int bins, String name){
        super(bins, name);
        BINS = bins;

        predictor = new NeuralPredictor(new int[]{NO_SEGMENT, BINS}, new ActivationFunction[]{new Sigmoid()}, LEARNING_RATE, BATCH_SIZE, features, 200);
    }

    public double[] predict(double[] input){
        return predictor.predictBins(input);
    }

    public void wavePassed(double[] features, int bin, boolean real){
        predictor.addData(features, bin);
        // The real flag is ignored here; the first argument reuses BULLET_FLOAT_TIME_SLICES, which
        // is 5.
        predictor.train(BULLET_FLOAT_TIME_SLICES, 200, true);
    }
}
