package Menu;

import Common.Constants;

import Midlet.ApplicationMidlet;

import org.junit.Test;

import static Midlet.Phone.*;
import static org.junit.Assert.assertEquals;

/** Job 11: About opens the privacy policy from its link line and the ad link from an ad band. */
public class AboutTest {

    @Test
    public void privacyLineAndAdBandOpenTheirLinks() {
        ApplicationMidlet midlet = menu(true);
        MenuCanvas menu = midlet.MC;
        key(DOWN);
        key(DOWN);
        key(DOWN);
        key(SELECT);
        settle();
        assertEquals(3, menu.currentState);
        key(SELECT);
        requested(Constants.HyperLink);
        key(UP);
        key(SELECT);
        adLinkRequested(1);
    }
}
