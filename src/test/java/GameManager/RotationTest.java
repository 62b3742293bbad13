/*
 * Swaps the emulated display's width and height while level 1 runs, then swaps them back.
 * Sideways, the game sets ScreenRotated and pauses, and the run stops. DrawLockedScreenMode then
 * paints 0x000080 just above the centre. Turned back, both flags clear and the run starts again.
 */
package GameManager;

import javax.microedition.lcdui.Image;

import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.Rectangle;
import org.microemu.device.j2se.J2SEDeviceDisplay;

import org.junit.Test;

import static Midlet.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 16: turned sideways, the game shows the locked screen and pauses; turned back, it goes on. */
public class RotationTest {

    private static void turn(int width, int height) {
        // Resizes the emulator's display and tells the current screen that its size changed, then
        // waits for the game to react.
        J2SEDeviceDisplay screen = (J2SEDeviceDisplay) DeviceFactory.getDevice().getDeviceDisplay();
        screen.setDisplayRectangle(new Rectangle(0, 0, width, height));
        display().sizeChanged();
        settle();
    }

    @Test
    public void sidewaysLocksAndPauses() {
        GameCanvas game = play(false);
        int width = game.getWidth(), height = game.getHeight();
        turn(height, width);
        assertTrue(game.ScreenRotated);
        assertTrue(GameCanvas.isGamePaused);
        waitFor("the run to stop", () -> !game.isMarioReady);
        // The locked screen is painted into an offscreen image so a pixel can be read back; the
        // mask drops the alpha byte.
        Image locked = Image.createImage(game.ScreenW, game.ScreenH);
        game.DrawLockedScreenMode(locked.getGraphics());
        int[] justAboveTheMiddle = new int[1];
        locked.getRGB(justAboveTheMiddle, 0, 1, game.ScreenW / 2, game.ScreenH / 2 - 1, 1, 1);
        assertEquals(0x000080, justAboveTheMiddle[0] & 0xFFFFFF);

        turn(width, height);
        assertFalse(game.ScreenRotated);
        assertFalse(GameCanvas.isGamePaused);
        waitFor("the run again", () -> game.isMarioReady);
    }
}
