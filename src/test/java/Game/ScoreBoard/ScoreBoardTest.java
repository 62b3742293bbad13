/*
 * Checks ScoreBoard's static counters on a game that is not shown. The fields are static and
 * shared by every test, so each test starts from Reset_Score, a zero best score and the game
 * screen. The hundredth coin turns into a life, but only up to five lives. A gained life adds 200
 * points. Losing the last life opens the result screen, and lives never go below zero. The best
 * score only rises and is read back from the record store.
 */
package Game.ScoreBoard;

import Common.rms_counter;

import GameManager.GameCanvas;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import static Midlet.Phone.idleGame;
import static org.junit.Assert.assertEquals;

/** ScoreBoard's rules for coins, lives, game over and the best score. */
public class ScoreBoardTest {

    static GameCanvas game;

    @BeforeClass
    public static void start() {
        game = idleGame();
    }

    @Before
    public void reset() {
        ScoreBoard.Reset_Score();
        ScoreBoard.Highest_Score = 0;
        GameCanvas.CurrentScreen = GameCanvas.GScreen;
    }

    @Test
    public void hundredthCoinGivesALifeUpToFive() {
        // 99 plus one coin: coin wraps to 0, life goes from 3 to 4, and the score gains 100 for
        // the coin.
        ScoreBoard.coin = 99;
        ScoreBoard.life = 3;
        game.scoreBoard.PlayerCoin(1);
        assertEquals(0, ScoreBoard.coin);
        assertEquals(4, ScoreBoard.life);
        assertEquals(100, ScoreBoard.Current_Score);
        // At five lives the hundredth coin gives no sixth life.
        ScoreBoard.coin = 99;
        ScoreBoard.life = 5;
        game.scoreBoard.PlayerCoin(1);
        assertEquals(5, ScoreBoard.life);
    }

    @Test
    public void lastLifeLostEndsTheGameAndAGainedLifeScores() {
        // From the reset, PlayerLife(1) gives six lives, so it has no cap at five, and it adds 200
        // points.
        game.scoreBoard.PlayerLife(1);
        assertEquals(6, ScoreBoard.life);
        assertEquals(200, ScoreBoard.Current_Score);
        ScoreBoard.life = 1;
        game.scoreBoard.PlayerLife(-1);
        assertEquals(0, ScoreBoard.life);
        assertEquals(GameCanvas.ResultScreen, GameCanvas.CurrentScreen);
        // A further loss at zero leaves life at zero.
        game.scoreBoard.PlayerLife(-1);
        assertEquals(0, ScoreBoard.life);
    }

    @Test
    public void bestScoreOnlyRisesAndAnUnreadableRecordLeavesIt() {
        // 300 becomes the best; after a reset, a lower 200 must not replace it, and the record
        // keeps "300".
        ScoreBoard.Update_Current_Score(300);
        ScoreBoard.Reset_Score();
        ScoreBoard.Update_Current_Score(200);
        assertEquals(300, ScoreBoard.Highest_Score);
        assertEquals("300", rms_counter.Get("HighScore"));

        // A record that is not a number leaves the best at 300, while an empty one brings it to 0.
        rms_counter.Set("HighScore", "none");
        new ScoreBoard(game);
        assertEquals(300, ScoreBoard.Highest_Score);
        rms_counter.Set("HighScore", "");
        new ScoreBoard(game);
        assertEquals(0, ScoreBoard.Highest_Score);
    }
}
