/*
 * Drives ResultScreen's keys and taps on a game that is not shown, and reads selectedIndex through
 * field. Index 0 is the top ad band, 1 is replay and 2 is the menu; UP and DOWN wrap across all
 * three. A tap picks the row under it, using the layout computed below. Picking replay resets the
 * map and the lives, and picking the menu sets ScreenNo to 3.
 */
package GameManager;

import Game.ScoreBoard.ScoreBoard;

import Menu.MenuCanvas;

import Midlet.ApplicationMidlet;

import org.junit.Test;

import static Midlet.Phone.*;
import static org.junit.Assert.assertEquals;

/** ResultScreen's selection: up and down wrap over the top ad band; a tap picks the row under it. */
public class ResultScreenTest {

    @Test
    public void keysWrapAndTapsMapToRows() {
        GameCanvas game = idleGame();
        ResultScreen result = game.resultScreen;
        result.keyPressed(UP);
        assertEquals(0, field(result, "selectedIndex"));
        result.keyPressed(UP);
        assertEquals(2, field(result, "selectedIndex"));
        result.keyPressed(DOWN);
        assertEquals(0, field(result, "selectedIndex"));

        // Rows start one font cell above the middle and sit one cell plus MenuGap apart; with
        // ScreenH 320, cells 20 high and a gap of 10, top is 140, so row 1 is tapped at 141 and
        // row 2 at 171.
        int top = game.ScreenH / 2 - game.midlet.customFont.Font2_3_CELLH;
        int pitch = game.midlet.customFont.Font2_3_CELLH + MenuCanvas.MenuGap;
        ScoreBoard.life = 0;
        game.maps.MapNumber = 2;
        result.pointerReleased(game.ScreenW / 2, top + 1);
        assertEquals(1, field(result, "selectedIndex"));
        assertEquals(0, game.maps.MapNumber);
        assertEquals(5, ScoreBoard.life);

        // ScreenNo is set to the game's 4, so the change to the menu's 3 can be seen.
        ApplicationMidlet.ScreenNo = 4;
        result.pointerReleased(game.ScreenW / 2, top + pitch + 1);
        assertEquals(2, field(result, "selectedIndex"));
        assertEquals(3, ApplicationMidlet.ScreenNo);

        result.pointerReleased(game.ScreenW / 2, 1);
        assertEquals(0, field(result, "selectedIndex"));

        // From index 0, DOWN selects 1; taps below row 2 and above row 1 then leave it at 1.
        result.keyPressed(DOWN);
        result.pointerReleased(game.ScreenW / 2, top + 2 * pitch + 1);
        result.pointerReleased(game.ScreenW / 2, top - pitch - 1);
        assertEquals(1, field(result, "selectedIndex"));
    }
}
