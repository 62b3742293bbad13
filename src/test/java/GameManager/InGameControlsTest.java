/*
 * Plays level 1 and drives the in-game keys. UP selects row 0 and pauses, holding the music in
 * PREFETCHED. DOWN returns to row 1 and resumes the music, and x stays where it stopped until the
 * run goes on. Each LEFT_SOFT flips isSoundOn together with the music. RIGHT_SOFT leaves for the
 * menu with the music stopped.
 */
package GameManager;

import Menu.MenuCanvas;

import javax.microedition.media.Player;

import org.junit.Test;

import static Midlet.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 8: up or down onto an ad band pauses, back resumes; left soft key sound; right soft key menu. */
public class InGameControlsTest {

    private static void press(int key) {
        // settle lets the key's effect take hold before the asserts read state.
        key(key);
        settle();
    }

    @Test
    public void adBandPausesSoftKeysToggleSoundAndLeave() {
        GameCanvas game = play(false);
        Player music = game.sound.backGroundMusic;
        press(UP);
        assertEquals(0, game.selectedMenu);
        assertTrue(GameCanvas.isGamePaused);
        assertEquals(Player.PREFETCHED, music.getState());
        waitFor("the run to stop", () -> !game.isMarioReady);
        // x is kept once the run stops, so the resume can be checked to start from the same place.
        int x = game.x;
        press(DOWN);
        assertEquals(1, game.selectedMenu);
        assertFalse(GameCanvas.isGamePaused);
        assertEquals(Player.STARTED, music.getState());
        assertEquals(x, game.x);
        waitFor("the run again", () -> game.x < x);

        press(LEFT_SOFT);
        assertFalse(GameCanvas.isSoundOn);
        assertEquals(Player.PREFETCHED, music.getState());
        press(LEFT_SOFT);
        assertTrue(GameCanvas.isSoundOn);
        assertEquals(Player.STARTED, music.getState());

        press(RIGHT_SOFT);
        waitFor("the menu", () -> current() instanceof MenuCanvas);
        assertEquals(Player.PREFETCHED, music.getState());
    }
}
