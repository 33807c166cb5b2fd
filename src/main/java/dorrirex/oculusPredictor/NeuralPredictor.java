/*
 * Fully connected network that one-hot encodes each input slot into slices and outputs one value
 * per bin, trained by backpropagation toward a one-hot target. Samples enter a bounded queue
 * through addData, and train(epochs, count, shuffle) replays the newest of them through
 * single-sample train. Gradients build up across calls until every batchSize-th sample applies
 * them, and both prediction and training read the layer outputs that forward builds.
 */
package dorrirex.oculusPredictor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import dorrirex.coldBreathPredictor.roboneural.net.ActivationFunction;

public class NeuralPredictor {
    public int[] layers;
    public ActivationFunction[] activations;
    public double learningRate;
    public int batchSize;
    public int[] features;
    public int maxData;
    // weights[l][j][i]: input i of layer l to neuron j of layer l + 1
    public double[][][] weights;
    public double[][][] gradients;
    public int learned;
    public ArrayList<double[]> data = new ArrayList<>();
    public ArrayList<Integer> dataBins = new ArrayList<>();
    public Random random = new Random();

    public NeuralPredictor(int[] layers, ActivationFunction[] activations, double learningRate, int batchSize, int[] features, int maxData){
        this.layers = layers.clone();
        this.activations = activations;
        this.learningRate = learningRate;
        this.batchSize = batchSize;
        this.features = features;
        this.maxData = maxData;
        // The caller's input size is ignored, because the input layer is always the total slice
        // count; for example, features {0, 2, 4} gives 6 inputs.
        this.layers[0] = Arrays.stream(features).sum();
        weights = new double[layers.length - 1][][];
        gradients = new double[layers.length - 1][][];
        for(int l = 0; l < weights.length; l++){
            // Each neuron gets one extra column for its bias weight, which is fed by the constant
            // 1 that forward puts after each layer's outputs.
            weights[l] = new double[this.layers[l + 1]][this.layers[l] + 1];
            gradients[l] = new double[this.layers[l + 1]][this.layers[l] + 1];
            for(double[] neuron : weights[l]){
                for(int i = 0; i < neuron.length; i++){
                    neuron[i] = random.nextGaussian() * 0.1;
                }
            }
        }
    }

    // Each layer's outputs, the last a 1 for the bias; a value lights one input of its slot
    public double[][] forward(double[] input){
        double[][] outputs = new double[layers.length][];
        outputs[0] = new double[layers[0] + 1];
        for(int s = 0, offset = 0; s < features.length; offset += features[s++]){
            if(features[s] > 0){
                // Scales the value to a slice and clamps it, so with 4 slices 0.8 gives 3.2, which
                // is slice 3, and 1.0 gives 4, also clamped to slice 3; slots with 0 slices add
                // nothing.
                outputs[0][offset + Math.min(features[s] - 1, (int)(input[s] * features[s]))] = 1;
            }
        }
        for(int l = 0; l < weights.length; l++){
            outputs[l][layers[l]] = 1;
            outputs[l + 1] = new double[layers[l + 1] + 1];
            for(int j = 0; j < layers[l + 1]; j++){
                double sum = 0;
                for(int i = 0; i <= layers[l]; i++){
                    sum += weights[l][j][i] * outputs[l][i];
                }
                outputs[l + 1][j] = activations[l].activate(sum);
            }
        }
        return outputs;
    }

    public double[] predictBins(double[] input){
        // Drops the trailing slot of the output layer, which forward never sets.
        return Arrays.copyOf(forward(input)[layers.length - 1], layers[layers.length - 1]);
    }

    public void addData(double[] features, int bin){
        if(data.size() == maxData){
            // Once the queue is full, the oldest sample goes first; the stored array is the
            // caller's own, not a copy.
            data.remove(0);
            dataBins.remove(0);
        }
        data.add(features);
        dataBins.add(bin);
    }

    // epochs passes over the newest count stored samples
    public void train(int epochs, int count, boolean shuffle){
        int n = Math.min(count, data.size());
        for(int step = 0; step < epochs * n; step++){
            // Uses only the last n samples: with 20 stored and count 5 it uses indexes 15 to 19,
            // either cycled in order or drawn at random with repeats. With no data, n is 0 and no
            // step runs.
            int s = data.size() - n + (shuffle ? random.nextInt(n) : step % n);
            train(data.get(s), dataBins.get(s));
        }
    }

    // One step on the squared error against 1 at bin, 0 elsewhere; weights change once a batch
    public void train(double[] features, int bin){
        double[][] outputs = forward(features);
        double[] delta = outputs[layers.length - 1].clone();
        // The output minus the target is the squared-error gradient at the outputs.
        delta[bin] -= 1;
        boolean update = ++learned % batchSize == 0;
        for(int l = weights.length - 1; l >= 0; l--){
            double[] previous = new double[layers[l] + 1];
            for(int j = 0; j < layers[l + 1]; j++){
                // The derivative is applied at the layer whose output it takes, so previous
                // carries only the weighted sum down to the next layer.
                delta[j] *= activations[l].derivative(outputs[l + 1][j]);
                for(int i = 0; i <= layers[l]; i++){
                    gradients[l][j][i] += delta[j] * outputs[l][i];
                    // This reads the weight before the update below changes it, so the error
                    // passed down uses the weights from before this step.
                    previous[i] += delta[j] * weights[l][j][i];
                    if(update){
                        weights[l][j][i] -= learningRate * gradients[l][j][i] / batchSize;
                        gradients[l][j][i] = 0;
                    }
                }
            }
            delta = previous;
        }
    }
}
