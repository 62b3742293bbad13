/*
 * Checks the two image slots of FullScreenAd on a midlet started at the menu. The first
 * adsReceived answer fills addImg and leaves addImg1 empty, and the second fills only addImg1.
 * Opening the ad from the menu then requests the link of the shown slot, not the spare, and clears
 * the menu's ad flag.
 */
package Common;

import Midlet.ApplicationMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.Test;

import static Midlet.Phone.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/** FullScreenAd.adsReceived fills the shown slot first, then the spare, and opening follows the shown one. */
public class FullScreenAdSlotsTest {

    /**
     * Builds an ad answer in the order adsReceived reads it: the image first, then its link.
     */
    private static Vector ad(Image image, String link) {
        Vector data = new Vector();
        data.addElement(image);
        data.addElement(link);
        return data;
    }

    @Test
    public void firstAdIsShownAndTheSecondWaits() {
        ApplicationMidlet midlet = menu(false);
        FullScreenAd fsa = new FullScreenAd(midlet);
        Image one = Image.createImage(4, 4), two = Image.createImage(4, 4);
        fsa.adsReceived(ad(one, "http://localhost/one"));
        assertSame(one, FullScreenAd.addImg);
        assertNull(FullScreenAd.addImg1);
        fsa.adsReceived(ad(two, "http://localhost/two"));
        assertSame(one, FullScreenAd.addImg);
        assertSame(two, FullScreenAd.addImg1);

        // Puts the menu in its ad screen by hand, so the test can see SELECT clear it after
        // requesting the first link.
        midlet.MC.FSAScreen = true;
        fsa.keyPressed(SELECT);
        requested("http://localhost/one");
        assertFalse(midlet.MC.FSAScreen);
    }
}
