/*
 * Stand-in for the ad library: it serves no real ads. Each request answers with a blank image of
 * the size asked for and a link on this machine that names the app, the store and the kind of ad.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GetAddsData {

    private String appId;
    private int width;
    private int height;
    private AddsResponce listener;
    private String appStore;
    private String fullScreen;

    public GetAddsData(MIDlet midlet, String appId, int width, int height, AddsResponce listener,
            String appStore, String fullScreen) {
        this.appId = appId;
        this.width = width;
        this.height = height;
        this.listener = listener;
        this.appStore = appStore;
        this.fullScreen = fullScreen;
    }

    /**
     * Answers the listener once, on a thread of its own.
     */
    public void getAdsBannerInThread() {
        new Thread(new Runnable() {
            public void run() {
                if (width <= 0 || height <= 0) {
                    // 1: there is no size to fill
                    listener.adsReceivedError(1);
                    return;
                }
                Vector data = new Vector();
                data.addElement(Image.createImage(width, height));
                data.addElement("http://localhost/ads?app=" + appId + "&store=" + appStore
                        + "&fullscreen=" + fullScreen);
                listener.adsReceived(data);
            }
        }).start();
    }
}
