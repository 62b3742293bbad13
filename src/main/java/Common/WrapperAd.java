/*
 * A full-screen Canvas that shows an ad either before the game loads or at exit. AdsForm records
 * which case applies, starts a 500 ms WrapperAnimation timer and requests an ad in the background.
 * Until an ad arrives, paint scrolls promoText and spins a loading sprite. Once an ad arrives, the
 * timer stops and commands let the user click through or leave. The screen ends with
 * StartLoadingScreen or midpStop, reached through the timer, an error or empty answer, or the Skip
 * or Exit command.
 */
package Common;

import Loading.LoadingCanvas;

import Midlet.ApplicationMidlet;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

/**
 * 
 * WrapperAd is used as wrapper Ads in application
 * 
 */
public class WrapperAd extends Canvas  implements CommandListener,AddsResponce{

    public static GetAddsData getAds;
    private Image adImage =null;
    private Command clickCommand,exitCommand,skipCommand,optionCommand,optionAltCommand;
    private String adLink;
    private String promoText ="Appmaker Games believes in rapid, iterative customer "
                    + "driven development. Please download and try our products! "
                    + "As we are continually updating our products we welcome your "
                    + "suggestions. Send feedback to support@appmaker.example";
    boolean startLoadingOnEnd = true;
    ApplicationMidlet midlet;
    /**
     * Read once at construction; AdsForm and sizeChanged refresh it later.
     */
    int adWidth = getWidth();
    private int adHeight = getHeight();
    private Timer timer ;
    private Font font =Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,Font.SIZE_SMALL);
    int elapsedTicks=0;
    /**
     * The promo text starts three quarters of the way across, and WrapperAnimation shifts it left
     * on every tick.
     */
    public int moveX=adWidth*3/4;
    private Image loadingImage;
    public Sprite spriteLoading ;
    /**
     * Twelve frames, matching the twelve cells the loading strip is cut into.
     */
    private int frameSequence[] = {0, 1, 2, 3,4,5,6,7,8,9,10,11};
    
    public void sizeChanged(int w,int h){
        adHeight = h;
        adWidth = w;
    }

    
    public WrapperAd(ApplicationMidlet midlet){
        this.midlet = midlet;
        try{
            // Each loading frame is 7/48 of the width by 7/64 of the height. On a 240 x 320 screen
            // that is 35 x 35, so the strip is scaled to 420 x 35.
            int w =(int)(adWidth*(7/48.0));
            int h =(int)(adHeight*(7/64.0));
            loadingImage= LoadingCanvas.scaleImage(Image.createImage("/res/loading.png"),w*12,h);
            spriteLoading = new Sprite(loadingImage, loadingImage.getWidth()/12, loadingImage.getHeight());
            spriteLoading.setFrameSequence(frameSequence);
        }catch(Exception e){

        }

    }

    /**
     * isStart becomes startLoadingOnEnd. True, at the start, ends in StartLoadingScreen and false,
     * at exit, in midpStop, whether the end comes from the timer, an error or an empty ad.
     */
    public void AdsForm(boolean isStart){        
        elapsedTicks=0;
        adWidth = getWidth();
        adHeight = getHeight();
        startLoadingOnEnd=isStart;
        // Timer fallback: after 30 ticks of 500 ms, about 15 s with no ad, the screen ends anyway.
        // It starts before the request, so an answer that comes at once still stops it.
        startTimer();
    	getAds=new GetAddsData(midlet, Constants.MLID,adWidth,adHeight, this,Constants.AppStore,"true");        
	getAds.getAdsBannerInThread();
    }


    protected void paint(Graphics g){
        // One particular AppStore value gets dark text on white; every other value gets white text
        // on black.
        if(Constants.AppStore.equals("nokia1"))
            g.setColor(255, 255, 255);
        else
            g.setColor(0, 0, 0);
        
        g.fillRect(0, 0, adWidth, adHeight);
        g.setFont(font);
        if(Constants.AppStore.equals("nokia1"))
            g.setColor(0, 0, 0);
        else
            g.setColor(255, 255, 255);
        if(adImage!=null)
        {
            g.drawImage(adImage, adWidth/2, adHeight/2, Graphics.HCENTER | Graphics.VCENTER);
        }else{
            g.drawString(promoText, moveX, adHeight/3,Graphics.LEFT | Graphics.TOP);
            // Dividing the strip width by 24 gives half of one frame, so the spinner is centred on
            // the screen.
            spriteLoading.setPosition(adWidth/2-loadingImage.getWidth()/24, adHeight/2-loadingImage.getHeight()/2);
            spriteLoading.paint(g);
        }
    }


    protected void pointerPressed(int x, int y) {
        // Any point on the canvas opens the ad link once an ad has brought one.
        if(x<getWidth()&&y<getHeight()&&adLink!=null)
        {
            openWrapperAd();
        }
        repaint();
    }

    public void startTimer(){
        // The null guard stops a second AdsForm call from starting a second timer while one is
        // already running.
        if(timer==null){
            timer = new Timer();
            timer.schedule(new WrapperAnimation(this),500,500);
        }
    }
    final void stopTimer(){
        if(timer!=null){
            // A cancelled Timer cannot be reused, so the field is cleared and startTimer will
            // build a new one.
            timer.cancel();
            timer = null;
        }
    }

    public void removeCommands(){
            try{
                removeCommand(clickCommand);
                removeCommand(optionCommand);
                removeCommand(skipCommand);
                removeCommand(optionAltCommand);
                removeCommand(exitCommand);
            }catch(Exception ex){
                System.out.println("Exception in showOptionMenu "+ex);
            }
    }
    //implementation of interface methods

        public void adsReceived(Vector data){
            adImage = (Image)data.elementAt(0);
            adLink = (String)data.elementAt(1);
            // When an image arrives, Click opens the link and Option leads to Skip in start mode
            // or Exit in exit mode. Stopping the timer keeps the ad up until the user chooses.
            if(adImage!=null)
            {
                if(startLoadingOnEnd){
                repaint();
                serviceRepaints();
                removeCommands();
                clickCommand = new Command("Click",Command.OK,1);
                optionCommand = new Command("Option",Command.OK,2);
                addCommand(clickCommand);
                addCommand(optionCommand);
                setCommandListener(this);
                }else{
                    repaint();
                    serviceRepaints();
                    removeCommands();
                    clickCommand = new Command("Click",Command.OK,1);
                    optionAltCommand = new Command("Option",Command.OK,2);
                    addCommand(clickCommand);
                    addCommand(optionAltCommand);
                    setCommandListener(this);
                }
                stopTimer();
            }
            else if(timer!=null){
                // Once the timer has ended the screen, an empty answer comes too late to act on.
                if(startLoadingOnEnd)
                    midlet.StartLoadingScreen();
                else
                    midlet.midpStop();
                stopTimer();
            }
	}

        /**
         * timer is null before AdsForm runs, after the screen has ended and while an ad is
         * showing, so an error in those states is ignored.
         */
        public void adsReceivedError(int code){
            if(timer==null)
                return;
            if(startLoadingOnEnd)
                midlet.StartLoadingScreen();
            else
                midlet.midpStop();
            stopTimer();
	}
   /**
    * Option and optionAlt replace the current commands with a single Skip or Exit command. Skip
    * continues to the loading screen, and Exit stops the application.
    */
   public void commandAction(Command c,Displayable d){
       if(c==clickCommand){
            openWrapperAd();
        }
       if(c==optionCommand){
            repaint();
            serviceRepaints();
            removeCommands();
            skipCommand = new Command("Skip",Command.CANCEL,3);
            addCommand(skipCommand);
            setCommandListener(this);
        }
       if(c==optionAltCommand){
            repaint();
            serviceRepaints();
            removeCommands();
            exitCommand = new Command("Exit",Command.EXIT,3);
            addCommand(exitCommand);
            setCommandListener(this);
        }
       if(c==skipCommand){
           this.midlet.StartLoadingScreen();
        }
       if(c==exitCommand){
           this.midlet.midpStop();
        }
    }
   
      
      public void openWrapperAd(){
            try{
                midlet.platformRequest(adLink);
            }catch(ConnectionNotFoundException ex){
                System.out.println("Exception commandAction : "+ex);
            }
      }
}
