/*
 * Timer task behind WrapperAd: each tick advances the spinner, scrolls the promo text and
 * repaints, and the task ends the ad screen after enough ticks.
 */
package Common;

import java.util.TimerTask;

/**
 * 
 * WrapperAnimation used as wrapper Animation in application
 * This share class of WrapperAd
 * 
 */
 class WrapperAnimation extends TimerTask{
    private WrapperAd ad;

    public WrapperAnimation(WrapperAd ad){
        this.ad = ad;
    }

    public void run(){
        ad.spriteLoading.nextFrame();
        ad.elapsedTicks++;
        // On a 240-wide screen the text moves 20 px per tick.
        ad.moveX=ad.moveX-ad.adWidth/12;
        if(ad.elapsedTicks>=30){
            if(ad.startLoadingOnEnd)
                ad.midlet.StartLoadingScreen();
            else
                ad.midlet.midpStop();
            ad.stopTimer();
        }
        ad.repaint();
        ad.serviceRepaints();
    }
}
