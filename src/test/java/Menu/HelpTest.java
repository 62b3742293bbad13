package Menu;

import Midlet.ApplicationMidlet;

import javax.microedition.lcdui.Font;

import org.junit.Test;

import static Midlet.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 9: Help splits its text into rows at each " !" and at the screen width; right soft key goes back. */
public class HelpTest {

    @Test
    public void helpTextIsSplitIntoRowsAndRightSoftKeyGoesBack() {
        ApplicationMidlet midlet = menu(false);
        MenuCanvas menu = midlet.MC;
        key(DOWN);
        key(DOWN);
        key(SELECT);
        settle();
        HelpScreen help = (HelpScreen) field(menu, "helpScreen");
        waitFor("the help text", () -> field(help, "textRows") != null);
        String[] rows = (String[]) field(help, "textRows");
        Font font = (Font) field(help, "font");
        // the word before each " !" joins its row without a space: "begi n." shows as "begin."
        assertEquals("How to use application:", rows[0]);
        assertEquals("1. Select Play to begin.", rows[1]);
        StringBuffer all = new StringBuffer();
        for (int i = 0; i < rows.length; i++) {
            assertTrue(rows[i], rows[i].indexOf('!') < 0);
            assertTrue(rows[i], rows[i].indexOf(' ') < 0 || font.stringWidth(rows[i]) <= menu.getWidth());
            all.append(rows[i]).append(' ');
        }
        assertTrue(all.toString().endsWith("to Jump. 3. Try All Levels for best score. "));
        key(RIGHT_SOFT);
        settle();
        assertEquals(menu.menuState, menu.currentState);
    }
}
