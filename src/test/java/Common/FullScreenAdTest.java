/*
 * Runs the whole midlet with ads on and waits until the full screen ad image has arrived. From the
 * game it goes to the menu and picks the third row, which must show the ad first. SELECT there
 * requests a link that carries App_ID and leaves the ad. Back in the game, it pushes the scroll to
 * the level end and expects the ad screen with the game paused. DOWN and SELECT then resume play
 * on the next map.
 */
package Common;

import GameManager.GameCanvas;

import Menu.MenuCanvas;

import Midlet.ApplicationMidlet;

import org.junit.Test;

import static Midlet.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 13: once filled, the full screen ad opens before a sub-screen and at a level end. */
public class FullScreenAdTest {

    @Test
    public void subScreenAndLevelEndOpenBehindTheAd() {
        GameCanvas game = play(true);
        ApplicationMidlet midlet = (ApplicationMidlet) org.microemu.MIDletBridge.getCurrentMIDlet();
        // Nothing below holds until addImg is filled, since the ad opens only once it has an
        // image.
        waitFor("the full screen ad", () -> FullScreenAd.addImg != null);
        key(RIGHT_SOFT);
        waitFor("the menu", () -> current() instanceof MenuCanvas);
        MenuCanvas menu = midlet.MC;
        key(DOWN);
        key(DOWN);
        key(SELECT);
        settle();
        assertTrue(menu.FSAScreen);
        // Only links requested after this size count for this selection.
        int before = requests.size();
        key(SELECT);
        waitFor("the ad's link", () -> requests.size() > before);
        assertTrue(requests.get(before).contains(ApplicationMidlet.App_ID));
        assertFalse(menu.FSAScreen);

        key(RIGHT_SOFT);
        key(UP);
        key(UP);
        key(SELECT);
        waitFor("the game", () -> current() instanceof GameCanvas && game.isMarioReady);
        // x is set to the level end again on every poll, until the game switches to its ad screen.
        waitFor("the level end", () -> {
            game.x = endOfLevel(game);
            return GameCanvas.CurrentScreen == GameCanvas.FSAScreen;
        });
        assertTrue(GameCanvas.isGamePaused);
        // DOWN then SELECT must return to GScreen with the level-cleared flag off, and the next
        // map follows.
        key(DOWN);
        key(SELECT);
        settle();
        assertEquals(GameCanvas.GScreen, GameCanvas.CurrentScreen);
        assertFalse(game.isMarioReadyAfterLevelCleared);
        waitFor("the next level", () -> game.maps.MapNumber == 1);
    }
}
