/*
 * Starts from the menu and plays level 1 with keys and taps at chosen columns of the map. The
 * player waits at x 0 behind the ready prompt, then runs. A jump from column 5 still ends in the
 * pit, which costs one life and brings the ready prompt back. Past column 11, five coins and 500
 * points have been added, the RIGHT jump clears the pit, and a tap at the centre climbs the step
 * with four lives left.
 */
package GameManager;

import Game.ScoreBoard.ScoreBoard;

import GameManager.Characters.Player;

import Midlet.ApplicationMidlet;

import org.junit.Test;

import static Midlet.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Job 4 on level 1: ready, run, jump (select, right, tap), coins, and a pit that costs a life. */
public class PlayTest {

    @Test
    public void playerRunsAfterTheReadyPromptJumpsCollectsCoinsAndLosesALifeInAPit() {
        ApplicationMidlet midlet = menu(false);
        key(SELECT);
        waitFor("the game", () -> current() instanceof GameCanvas);
        GameCanvas game = midlet.GC;
        Player player = game.player;
        assertFalse(game.isMarioReady);
        assertEquals(0, game.x);
        waitFor("the player runs", () -> game.x < 0);

        // SELECT from column 5 starts a jump that still lands in the pit.
        waitFor("the player ahead of the coins", () -> player.i >= 5);
        key(SELECT);
        waitFor("a jump", () -> player.j < 9);
        waitFor("the pit", () -> game.isGameReset);
        assertEquals(4, ScoreBoard.life);
        waitFor("the restart prompt", () -> !game.isMarioReady);
        // player.i < 7 shows that the restart put the player back before the pit.
        waitFor("the run again", () -> game.isMarioReady && player.i < 7);

        int coins = ScoreBoard.coin, score = ScoreBoard.Current_Score;
        waitFor("the coins", () -> player.i >= 11);
        key(RIGHT);
        assertEquals(coins + 5, ScoreBoard.coin);
        assertEquals(score + 500, ScoreBoard.Current_Score);
        waitFor("a jump", () -> player.j < 9);
        // Row 9 at column 18 or beyond is the ground on the far side of the pit.
        waitFor("the far side of the pit", () -> player.i >= 18 && player.j == 9);
        waitFor("the step", () -> player.i == 29 && !player.RightJump);
        // A tap at the centre of the screen starts the jump up the step at column 29.
        tap(game.getWidth() / 2, game.getHeight() / 2);
        waitFor("the top of the step", () -> player.j == 8 && !player.RightJump);
        assertEquals(4, ScoreBoard.life);
    }
}
