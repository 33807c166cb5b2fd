/*
 * Feeds a main gun, an anti-surfer gun and a movement 30 waves that alternate between two fixed
 * situations with their own bins, ticking the movement after each wave, then prints the top bin of
 * each for each situation.
 */
import java.util.stream.IntStream;

import dorrirex.oculusGun.gun.AntiSurferGun;
import dorrirex.oculusGun.gun.MainGun;
import dorrirex.oculusMove.move.MainMovement;

// The robot's part: two made-up situations, each whose waves break at its own bin
public class Example {
    public static void main(String[] args){
        double[][] situations = {{0.1, 0.2, 0.3, 0.4, 0.5}, {0.9, 0.8, 0.1, 0.6, 0.7}};
        int[] brokeAt = {4, 22};
        MainGun gun = new MainGun(31, "main");
        AntiSurferGun antiSurfer = new AntiSurferGun(31, "antiSurfer");
        MainMovement movement = new MainMovement(31);
        for(int wave = 0; wave < 30; wave++){
            // Even waves use situation 0 and odd ones situation 1, so each gets 15; waves 28 and
            // 29 are the only real ones for the anti-surfer gun.
            int s = wave % 2;
            gun.wavePassed(situations[s], brokeAt[s], true);
            antiSurfer.wavePassed(situations[s], brokeAt[s], wave >= 28);
            movement.wavePassed(situations[s], brokeAt[s], true);
            movement.onTick();
        }
        for(int s = 0; s < 2; s++){
            System.out.println("broke at bin " + brokeAt[s] + ": main gun " + highest(gun.predict(situations[s]))
                    + ", anti-surfer gun " + highest(antiSurfer.predict(situations[s])) + ", movement " + highest(movement.predict(situations[s])));
        }
    }

    static int highest(double[] bins){
        // Returns the index of the largest value; the strict comparison keeps the earlier index on
        // ties, so {0.2, 0.5, 0.5} gives 1.
        return IntStream.range(0, bins.length).reduce((a, b) -> bins[b] > bins[a] ? b : a).getAsInt();
    }
}
