/*
 * Calls HelpScreen.getTextRows directly with a fixed font. It checks row ends at " !", wrapping at
 * a pixel width, words that cannot fit, and empty text.
 */
package Menu;

import javax.microedition.lcdui.Font;

import org.junit.BeforeClass;
import org.junit.Test;

import static Midlet.Phone.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** HelpScreen.getTextRows, which Help and Disclaimer use to lay out their text. */
public class TextRowsTest {

    static Font font;

    @BeforeClass
    public static void phone() {
        start(false);
        // With a monospace font, string width grows with the character count, so widths built from
        // sample text are predictable.
        font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    }

    @Test
    public void bangAfterASpaceEndsTheRowAndIsDropped() {
        // The space before the word that ends at " !" is dropped, so "two three" becomes
        // "twothree".
        assertArrayEquals(new String[] {"one twothree", "four five"},
                HelpScreen.getTextRows("one two three !four five", font, 1000));
    }

    @Test
    public void rowsWrapAtTheWidthAndALongWordStaysWhole() {
        int width = font.stringWidth("aaa bbb");
        // The width fits exactly "aaa bbb". "dddddddddd" is wider than that but gets a row to
        // itself, unbroken.
        assertArrayEquals(new String[] {"aaa bbb", "ccc", "dddddddddd", "e"},
                HelpScreen.getTextRows("aaa bbb ccc dddddddddd e", font, width));
        assertArrayEquals(new String[] {"single"}, HelpScreen.getTextRows("single", font, 1));
        assertEquals(0, HelpScreen.getTextRows("", font, 100).length);
    }
}
