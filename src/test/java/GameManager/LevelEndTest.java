package GameManager;

import Game.Worlds.Level1;
import Game.Worlds.Level2;
import Game.Worlds.Level3;

import java.util.Arrays;

import org.junit.Test;

import static Midlet.Phone.*;

/** Job 5: the end of a level shows the level-cleared overlay, then the next level; after the third, the first. */
public class LevelEndTest {

    @Test
    public void eachLevelEndLeadsToTheNextAndTheThirdBackToTheFirst() {
        GameCanvas game = play(false);
        int[][][] next = {Level2.tiles, Level3.tiles, Level1.tiles};
        for (int level = 0; level < 3; level++) {
            endLevel(game);
            int[] ground = next[level][11];
            waitFor("its map", () -> Arrays.equals(ground, game.player.Map[11]));
        }
    }
}
