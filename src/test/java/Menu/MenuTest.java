/*
 * Drives the menu with keys and taps and reads selectedIndex after each event. Index 0 and index 6
 * are the ad bands, and the selection wraps between them. Other checks cover what opens, and ads
 * without an image.
 */
package Menu;

import Loading.LoadingCanvas;

import Midlet.ApplicationMidlet;

import java.util.Vector;

import org.junit.Test;

import static Midlet.Phone.*;
import static org.junit.Assert.assertEquals;

/** Job 3: the menu's selection wraps through the ad bands; select or a tap opens a row. */
public class MenuTest {

    private MenuCanvas menu;

    /**
     * Settling first makes sure the key has been handled before the index is read.
     */
    private int press(int key) {
        key(key);
        settle();
        return (Integer) field(menu, "selectedIndex");
    }

    @Test
    public void keysMoveAndWrapThroughTheAdBandsAndSelectOrTapOpensARow() {
        ApplicationMidlet midlet = menu(true);
        menu = midlet.MC;
        assertEquals(0, press(UP));
        // Pressing UP at index 0 wraps to 6, the bottom ad band.
        assertEquals(6, press(UP));
        assertEquals(0, press(DOWN));
        assertEquals(1, press(LEFT));
        assertEquals(0, press(RIGHT));
        press(SELECT);
        adLinkRequested(0);

        press(DOWN);
        press(DOWN);
        assertEquals(3, press(DOWN));
        press(SELECT);
        assertEquals(2, menu.currentState);
        press(RIGHT_SOFT);
        assertEquals(menu.menuState, menu.currentState);

        int rowPitch = (Integer) field(menu, "itemHeight") + MenuCanvas.MenuGap;
        // This aims at the middle of the second menu row, which is index 2. For example, a pitch
        // of 24 gives menuStart + 36.
        int disclaimerRow = (Integer) field(menu, "menuStart") + rowPitch + rowPitch / 2;
        tap(menu.getWidth() / 2, disclaimerRow);
        settle();
        assertEquals(2, field(menu, "selectedIndex"));
        assertEquals(4, menu.currentState);

        press(RIGHT_SOFT);
        int menuStart = (Integer) field(menu, "menuStart");
        int before = requests.size();
        // This tap falls between the top ad area and the first row, and the next tap falls just
        // past the last row. Neither may open a screen or a link.
        tap(menu.getWidth() / 2, (MenuCanvas.AdsHeightDisplacement + menuStart - MenuCanvas.ExtraSpace) / 2);
        tap(menu.getWidth() / 2, menuStart + 5 * rowPitch + 1);
        settle();
        assertEquals(menu, current());
        assertEquals(before, requests.size());

        Vector noImage = new Vector();
        noImage.addElement(null);
        noImage.addElement("http://localhost/ads");
        // An ad that comes without an image leaves the home ad image as MenuCanvas.Add.
        menu.adsReceived(noImage);
        assertEquals(LoadingCanvas.HomeaddImg, MenuCanvas.Add);
    }
}
