package Game.ScoreBoard;

import Common.rms_counter;

import GameManager.GameCanvas;

import org.junit.Test;

import static Midlet.Phone.*;
import static org.junit.Assert.assertEquals;

/** Job 7: a new best score is saved in the record store and read back by a new ScoreBoard. */
public class BestScoreTest {

    @Test
    public void newBestIsSavedAndReadBack() {
        GameCanvas game = play(false);
        waitFor("the coins before the first pit", () -> game.player.i >= 12);
        int best = ScoreBoard.Highest_Score;
        assertEquals(ScoreBoard.Current_Score, best);
        assertEquals("" + best, rms_counter.Get("HighScore"));
        ScoreBoard.Highest_Score = 0;
        new ScoreBoard(game);
        assertEquals(best, ScoreBoard.Highest_Score);
    }
}
