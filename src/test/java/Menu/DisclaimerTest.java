/*
 * Opens the disclaimer from the menu, then leaves it twice: once with the right soft key and once
 * by tapping the back image.
 */
package Menu;

import Loading.LoadingCanvas;

import Midlet.ApplicationMidlet;

import org.junit.Test;

import static Midlet.Phone.*;
import static org.junit.Assert.assertEquals;

/** Job 10: the disclaimer shows; the right soft key or a tap on the back image goes back. */
public class DisclaimerTest {

    @Test
    public void disclaimerShowsAndRightSoftKeyOrBackImageGoesBack() {
        ApplicationMidlet midlet = menu(false);
        MenuCanvas menu = midlet.MC;
        DisclamerScreen disclaimer = (DisclamerScreen) field(menu, "disclaimerScreen");
        key(DOWN);
        key(SELECT);
        settle();
        // In currentState, 4 is the disclaimer screen.
        assertEquals(4, menu.currentState);
        waitFor("the text", () -> field(disclaimer, "textRows") != null);
        StringBuffer shown = new StringBuffer();
        for (String row : (String[]) field(disclaimer, "textRows")) {
            shown.append(shown.length() > 0 ? " " : "").append(row);
        }
        // Joining the rows with single spaces must rebuild disclaimerText exactly. So the wrapping
        // breaks only at spaces and loses no words.
        assertEquals(field(disclaimer, "disclaimerText"), shown.toString());
        key(RIGHT_SOFT);
        settle();
        assertEquals(menu.menuState, menu.currentState);

        key(SELECT);
        settle();
        assertEquals(4, menu.currentState);
        // The tap lands on the horizontal centre of the back image at the right edge, two pixels
        // above the bottom.
        tap(menu.getWidth() - LoadingCanvas.back.getWidth() / 2, menu.getHeight() - 2);
        settle();
        assertEquals(menu.menuState, menu.currentState);
    }
}
