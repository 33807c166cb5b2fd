/*
 * Trains each of the three learners on two fixed feature vectors labelled bins 4 and 22, then
 * checks how many samples each keeps and which bin each predicts highest.
 */
package dorrirex;

import static org.junit.Assert.*;

import java.util.stream.IntStream;

import org.junit.Test;

import dorrirex.oculusGun.gun.AntiSurferGun;
import dorrirex.oculusGun.gun.MainGun;
import dorrirex.oculusMove.move.MainMovement;

public class JobsTest {
    double[] near = {0.1, 0.2, 0.3, 0.4, 0.5};
    double[] far = {0.9, 0.8, 0.1, 0.6, 0.7};

    static int highest(double[] bins){
        return IntStream.range(0, bins.length).reduce((a, b) -> bins[b] > bins[a] ? b : a).getAsInt();
    }

    @Test
    public void mainGunLearnsEveryWave(){
        MainGun gun = new MainGun(31, "main");
        for(int wave = 0; wave < 10; wave++){
            gun.wavePassed(near, 4, true);
            gun.wavePassed(far, 22, false);
        }
        // Ten rounds of one real and one non-real wave store all 20 samples.
        assertEquals(20, gun.predictor.data.size());
        assertEquals(4, highest(gun.predict(near)));
        assertEquals(22, highest(gun.predict(far)));
    }

    @Test
    public void antiSurferGunKeepsLastFiveRealWavesAndStepsOnVirtualOnes(){
        AntiSurferGun gun = new AntiSurferGun(31, "antiSurfer");
        double[][] real = new double[7][];
        for(int wave = 0; wave < 7; wave++){
            gun.wavePassed(real[wave] = near.clone(), 4, true);
        }
        for(int wave = 0; wave < 40; wave++){
            gun.wavePassed(far, 22, false);
        }
        assertEquals(5, gun.predictor.data.size());
        // Seven real waves leave five stored, and the first of them is the third real array
        // itself, so the two oldest were dropped; the forty virtual waves still steer far to bin
        // 22.
        assertSame(real[2], gun.predictor.data.get(0));
        assertEquals(4, highest(gun.predict(near)));
        assertEquals(22, highest(gun.predict(far)));
    }

    @Test
    public void movementKeepsRealWavesAndTrainsOnTick(){
        MainMovement movement = new MainMovement(31);
        double[] before = movement.predict(near);
        movement.onTick();
        movement.wavePassed(far, 22, false);
        movement.wavePassed(near, 4, true);
        assertEquals(1, movement.predictor.data.size());
        // A tick with no data and the two waves leave the prediction unchanged, and only the real
        // wave is stored; the ticks below then move near to bin 4.
        assertArrayEquals(before, movement.predict(near), 0);
        for(int tick = 0; tick < 10; tick++){
            movement.onTick();
        }
        assertEquals(4, highest(movement.predict(near)));
    }
}
