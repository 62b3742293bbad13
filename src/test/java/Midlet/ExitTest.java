package Midlet;

import org.junit.Test;

import org.microemu.MIDletBridge;

import static Midlet.Phone.*;

/** Job 12, ads off: Exit ends the MIDlet at once. */
public class ExitTest {

    @Test
    public void exitEndsTheMidlet() {
        menu(false);
        key(UP);
        key(SELECT);
        waitFor("the MIDlet to end", () -> !(MIDletBridge.getCurrentMIDlet() instanceof ApplicationMidlet));
    }
}
