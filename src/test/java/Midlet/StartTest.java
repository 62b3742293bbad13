/*
 * Starts with ads on and waits for the wrapper ad. Click must request an ad link, then Option and
 * Skip lead to the loading screen.
 */
package Midlet;

import Common.WrapperAd;

import Loading.LoadingCanvas;

import org.junit.Test;

import static Midlet.Phone.*;

/** Job 1, ads on: the wrapper ad first, then the loading screen. */
public class StartTest {

    @Test
    public void wrapperAdComesFirstAndOptionThenSkipGoesOn() {
        start(true);
        waitFor("the wrapper ad", () -> current() instanceof WrapperAd);
        command("Click");
        // The first request must be the link naming App_ID.
        waitFor("the ad link", () -> requests.size() == 1 && requests.get(0).contains(ApplicationMidlet.App_ID));
        command("Option");
        command("Skip");
        waitFor("the loading screen", () -> current() instanceof LoadingCanvas);
    }
}
