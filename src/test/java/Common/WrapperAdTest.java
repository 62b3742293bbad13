package Common;

import Loading.LoadingCanvas;

import Midlet.ApplicationMidlet;

import java.util.Vector;

import org.junit.Test;

import org.microemu.MIDletBridge;

import static Midlet.Phone.*;

/**
 * WrapperAd goes on without an ad: to the loading screen at the start, out of the MIDlet at exit.
 * Each answer comes while the screen waits, its timer running as AdsForm leaves it.
 */
public class WrapperAdTest {

    @Test
    public void noAdOrAnAdErrorGoesOnAsTheScreenWasOpened() {
        ApplicationMidlet midlet = menu(false);
        WrapperAd wrapper = midlet.wrapper;
        Vector empty = new Vector();
        empty.addElement(null);
        empty.addElement("");
        wrapper.startTimer();
        wrapper.adsReceived(empty);
        waitFor("the loading screen", () -> current() instanceof LoadingCanvas);

        midlet.StartMenuScreen();
        wrapper.startLoadingOnEnd = false;
        wrapper.startTimer();
        wrapper.adsReceivedError(1);
        waitFor("the MIDlet to end", () -> !(MIDletBridge.getCurrentMIDlet() instanceof ApplicationMidlet));
    }
}
