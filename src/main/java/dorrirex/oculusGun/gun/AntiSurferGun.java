/*
 * Wraps a NeuralPredictor as a gun that returns its bin predictions unchanged and learns from
 * passed waves. Real waves are stored and then trigger a training pass, while other waves train on
 * their single sample without being stored.
 */
package dorrirex.oculusGun.gun;

import dorrirex.coldBreathPredictor.roboneural.net.ActivationFunction;
import dorrirex.coldBreathPredictor.roboneural.net.Sigmoid;
import dorrirex.oculusPredictor.NeuralPredictor;

public class AntiSurferGun extends NNGun {
    public final int BINS;

    public final int NO_SEGMENT = 0;
    public final int LAT_VEL_SLICES = 5;
    public final int LAT_ACC_SLICES = 4;
    public final int BULLET_FLOAT_TIME_SLICES = 5;
    public final int FORWARD_MEA_SLICES = 3;
    public final int LAT_VEL_BFT_SLICES = 0;

    public final double LEARNING_RATE = 0.1;
    public final int BATCH_SIZE = 1;

    /**
     * Slice counts in a fixed order; unlike the other guns, the last feature has zero slices here.
     */
    public int[] features = {LAT_VEL_SLICES, LAT_ACC_SLICES, BULLET_FLOAT_TIME_SLICES, FORWARD_MEA_SLICES, LAT_VEL_BFT_SLICES};

    public AntiSurferGun(int bins, String name){
        super(bins, name);
        BINS = bins;

        // BINS must be assigned before this line, since the predictor's layer array is built from
        // it.
        predictor = new NeuralPredictor(new int[]{NO_SEGMENT, BINS}, new ActivationFunction[]{new Sigmoid()}, LEARNING_RATE, BATCH_SIZE, features, 5);
    }

    public double[] predict(double[] input){
        return predictor.predictBins(input);
    }

    /**
     * The features parameter shadows the features field, so the passed array, not the slice
     * counts, is what gets stored or trained on.
     */
    public void wavePassed(double[] features, int bin, boolean real){
        if(real){
            predictor.addData(features, bin);
            predictor.train(5 * 5, 5, true);
        }
        else {
            predictor.train(features, bin);
        }
    }
}
