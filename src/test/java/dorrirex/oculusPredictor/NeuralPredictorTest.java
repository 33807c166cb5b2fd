/*
 * Checks the input encoding on a net that has six inputs, from slots of 0, 2 and 4 slices, and no
 * hidden layer.
 */
package dorrirex.oculusPredictor;

import static org.junit.Assert.*;

import org.junit.Test;

import dorrirex.coldBreathPredictor.roboneural.net.ActivationFunction;
import dorrirex.coldBreathPredictor.roboneural.net.Sigmoid;

public class NeuralPredictorTest {
    NeuralPredictor predictor = new NeuralPredictor(new int[]{0, 3}, new ActivationFunction[]{new Sigmoid()}, 0.1, 1, new int[]{0, 2, 4}, 5);

    @Test
    public void slotWithNoSlicesChangesNoPrediction(){
        assertArrayEquals(predictor.predictBins(new double[]{0.1, 0.2, 0.3}), predictor.predictBins(new double[]{0.9, 0.2, 0.3}), 0);
    }

    @Test
    public void oneFallsInTheLastSlice(){
        // 0.6 and 1.0 both land in slice 1 of 2, and 0.8 and 1.0 both land in slice 3 of 4.
        assertArrayEquals(predictor.predictBins(new double[]{0, 0.6, 0.8}), predictor.predictBins(new double[]{0, 1.0, 1.0}), 0);
    }
}
