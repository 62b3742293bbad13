package Midlet;

import Common.WrapperAd;

import org.junit.Test;

import org.microemu.MIDletBridge;

import static Midlet.Phone.*;

/** Job 12, ads on: Exit shows the wrapper ad; Option, then Exit, ends the MIDlet. */
public class ExitWithAdsTest {

    @Test
    public void exitGoesThroughTheWrapperAd() {
        menu(true);
        key(UP);
        key(UP);
        key(UP);
        key(SELECT);
        waitFor("the wrapper ad", () -> current() instanceof WrapperAd);
        command("Click");
        command("Option");
        command("Exit");
        waitFor("the MIDlet to end", () -> !(MIDletBridge.getCurrentMIDlet() instanceof ApplicationMidlet));
    }
}
