/*
 * Plays level 1 until some score is made, moves to the third map and loses every life to reach the
 * result screen. SELECT on the first row replays from map 0 with five lives, no score and x at 0.
 * DOWN then SELECT on the next result screen goes to the menu, and a best score above zero
 * remains.
 */
package GameManager;

import Game.ScoreBoard.ScoreBoard;

import Menu.MenuCanvas;

import org.junit.Test;

import static Midlet.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 6: the last life lost shows the result screen; REPLAY starts level 1 afresh, MENU shows the menu. */
public class GameOverTest {

    @Test
    public void resultScreenReplaysLevelOneOrGoesToTheMenu() {
        GameCanvas game = play(false);
        waitFor("some coins", () -> ScoreBoard.Current_Score > 0);
        // Map 2 is set so the replay can be seen to go back to 0.
        game.maps.MapNumber = 2;
        loseAllLives();
        assertEquals(0, ScoreBoard.life);
        key(SELECT);
        waitFor("the game again", () -> GameCanvas.CurrentScreen == GameCanvas.GScreen);
        assertEquals(0, game.maps.MapNumber);
        assertEquals(5, ScoreBoard.life);
        assertEquals(0, ScoreBoard.Current_Score);
        assertEquals(0, game.x);

        loseAllLives();
        assertEquals(0, ScoreBoard.life);
        key(DOWN);
        key(SELECT);
        waitFor("the menu", () -> current() instanceof MenuCanvas);
        assertTrue(ScoreBoard.Highest_Score > 0);
    }
}
