/*
 * Movement model that smooths NeuralPredictor bin outputs and keeps only real waves as data. Waves
 * are stored as they pass, but training is run from onTick, once per call, rather than when a wave
 * passes.
 */
package dorrirex.oculusMove.move;

import dorrirex.coldBreathPredictor.roboneural.net.ActivationFunction;
import dorrirex.coldBreathPredictor.roboneural.net.Sigmoid;
import dorrirex.oculusPredictor.NeuralPredictor;

public class MainMovement extends NNMovement {
    public final int BINS;

    public final int LAT_VEL_SLICES = 5;
    public final int LAT_ACC_SLICES = 4;
    public final int BULLET_FLOAT_TIME_SLICES = 5;
    public final int FORWARD_MEA_SLICES = 3;

    public final double LEARNING_RATE = 0.1;
    public final int BATCH_SIZE = 1;

    public int[] features = {LAT_VEL_SLICES, LAT_ACC_SLICES, BULLET_FLOAT_TIME_SLICES};

    public MainMovement(int bins){
        BINS = bins;
        predictor = new NeuralPredictor(new int[]{0, BINS}, new ActivationFunction[]{new Sigmoid()}, LEARNING_RATE, BATCH_SIZE, features, 7 * BULLET_FLOAT_TIME_SLICES);
    }

    public double[] predict(double[] input){
        double[] bins = predictor.predictBins(input);
        double[] smoothedBins = new double[BINS];
        // Spread each bin's value over its neighbours, falling off with squared distance
        for(int i = 0; i < bins.length; i++){
            for(int j = 0; j < bins.length; j++){
                smoothedBins[i] += bins[j] / (Math.pow(Math.abs(i - j), 2) + 1);
            }
        }
        return smoothedBins;
    }

    public void wavePassed(double[] features, int bin, boolean real){
        // Non-real waves are dropped, neither stored nor trained on.
        if(real){
            predictor.addData(features, bin);
        }
    }

    public void onTick(){
        predictor.train(5 * 5, 7 * BULLET_FLOAT_TIME_SLICES, true);
    }
}
