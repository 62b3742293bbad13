/*
 * Stand-in for the ad library: it serves no real ads. The game's ad screens implement this
 * listener; see GetAddsData.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

public interface AddsResponce {

    /**
     * Element 0 is the ad Image, element 1 its link String.
     */
    void adsReceived(Vector data);

    void adsReceivedError(int code);
}
