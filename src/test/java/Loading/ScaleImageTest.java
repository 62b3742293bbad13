/*
 * Checks LoadingCanvas.scaleImage by reading back the pixels of scaled images: a flat colour must
 * keep its exact value at any size, and blending next to transparent pixels may lower alpha but
 * must not darken the colour.
 */
package Loading;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import static Midlet.Phone.start;
import static org.junit.Assert.assertEquals;

/** LoadingCanvas.scaleImage, which sizes every image of the game. */
public class ScaleImageTest {

    @BeforeClass
    public static void phone() {
        start(false);
    }

    /**
     * With the scan length equal to the width, the rows pack row-major into one array, one int per
     * pixel.
     */
    private static int[] pixels(Image image) {
        int[] rgb = new int[image.getWidth() * image.getHeight()];
        image.getRGB(rgb, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        return rgb;
    }

    @Test
    public void scalesToTheSizeAskedAndKeepsAFlatColour() {
        Image out = LoadingCanvas.scaleImage(Image.createRGBImage(new int[] {0xFF336699}, 1, 1, true), 30, 7);
        assertEquals(30, out.getWidth());
        assertEquals(7, out.getHeight());
        for (int p : pixels(out)) {
            assertEquals(0xFF336699, p);
        }
    }

    @Test
    public void transparentNeighboursLowerAlphaWithoutDarkeningTheColour() {
        int red = 0xFFFF0000;
        Image source = Image.createRGBImage(new int[] {red, 0, red, 0}, 2, 2, true);
        int[] row = pixels(LoadingCanvas.scaleImage(source, 8, 1));
        assertEquals(red, row[0]);
        assertEquals(0, row[7]);
        int middle = row[4];
        assertEquals(0xFF0000, middle & 0xFFFFFF);
        // Column 0 is opaque red and column 1 is transparent, so the middle pixel blends both. The
        // test expects alpha 255 * 6 / 16 = 95 after integer division.
        assertEquals(255 * 6 / 16, middle >>> 24);
    }
}
