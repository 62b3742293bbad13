/*
 * Calls GameAnimation.run directly, one tick per call, on a game that is not shown. The ready
 * delay is twice the ticks that fill 2000 ms at TimerSpeed, plus one each time. Pausing for two
 * ticks clears the ready state, so the same delay runs again. With x pushed far left, each level
 * end moves MapNumber on by one, wraps after the third, and sets x back to 0.
 */
package GameManager;

import org.junit.Test;

import static Midlet.Phone.idleGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** GameAnimation, run tick by tick on a game that is not shown: the ready delay, pause and the level switch. */
public class GameAnimationTest {

    /** Ticks until the player is ready; returns how many it took. */
    private static int ticksToReady(GameAnimation animation, GameCanvas game) {
        // Capped at 1000 ticks, so a game that never gets ready still ends the loop and fails the
        // count check.
        int ticks = 0;
        while (!game.isMarioReady && ticks < 1000) {
            animation.run();
            ticks++;
        }
        return ticks;
    }

    @Test
    public void readyAfterTwoSecondsOfTicksPauseRestartsItAndALevelEndSwitchesTheMap() {
        GameCanvas game = idleGame();
        GameAnimation animation = new GameAnimation(game);
        // If TimerSpeed were 100, this is 2 * (20 + 1) = 42 ticks.
        int delay = 2 * (2000 / game.TimerSpeed + 1);
        assertEquals(delay, ticksToReady(animation, game));
        assertTrue(game.isMarioOnRun);

        GameCanvas.isGamePaused = true;
        // Two paused ticks are enough to clear isMarioReady.
        animation.run();
        animation.run();
        assertFalse(game.isMarioReady);
        GameCanvas.isGamePaused = false;
        assertEquals(delay, ticksToReady(animation, game));
        assertEquals(0, game.maps.MapNumber);

        for (int level = 1; level <= 3; level++) {
            game.isMarioReadyAfterLevelCleared = false;
            GameCanvas.isGamePaused = true;
            animation.run();
            animation.run();
            GameCanvas.isGamePaused = false;
            // An x of -1000 is taken as the level end, and readiness returns with the next map.
            game.x = -1000;
            ticksToReady(animation, game);
            // level % 3 gives 1, 2, then 0, so the third level end returns to the first map.
            assertEquals(level % 3, game.maps.MapNumber);
            assertEquals(0, game.x);
            assertTrue(game.isMarioReadyAfterLevelCleared);
        }
    }
}
