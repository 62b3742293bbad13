/*
 * Shows a full-screen interstitial ad with a close icon, and routes keys and taps either to
 * opening the ad link or to dismissing it. The constructor starts a thread that calls getAd every
 * 10 seconds for as long as the application runs. Answers arrive in adsReceived, which fills two
 * static slots: addImg for display and addImg1 as a spare. OpenAd and CancelAd act according to
 * ApplicationMidlet.ScreenNo, 3 or 4.
 */
package Common;

import GameManager.GameCanvas;

import Loading.LoadingCanvas;

import Midlet.ApplicationMidlet;

import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

/**
 * 
 * FullScreenAd screen used as FullScreen Ads
 * 
 */

public class FullScreenAd implements AddsResponce{
    private GetAddsData adsLoader;
    private String adsLink1="";
    private String adsLink ="";    
        
    public static Image addImg = null;
    public static Image addImg1 = null;
    public static Image close;
    public static Image close1;
    
    

    private ApplicationMidlet midlet;
    private int selectedButton=1;//1=Ok;2=cancel;
    private int adWidth,adHeight;
    public static int GScreen =1,RScreen =2,FSAScreen =3;
    public static int CurrentScreen=3;

    public FullScreenAd(ApplicationMidlet midlet){
        this.midlet=midlet;
        getAdd();
    }
    
    public void getAdd(){
        new Thread(new Runnable(){
            public void run(){
                // The loop never exits; a failed request or an interrupted sleep is swallowed, and
                // the next attempt follows.
                while(true){
                    try{
                            getAd();
                            Thread.sleep(10 * 1000);
                    }catch(Exception e){
                            ;
                    }
                }
            }
        }).start();
    }

    public void getAd(){
	    // A request is made only while a slot is empty, so polling stops asking once both slots
	    // hold an image.
	    if(addImg==null ||addImg1==null )
	    {
            // adWidth and adHeight are read at each request, so the size passed to LoadImages
            // applies only to later requests.
            adsLoader = new GetAddsData(midlet, ApplicationMidlet.App_ID, adWidth, adHeight, this, Constants.AppStore,"true");
            adsLoader.getAdsBannerInThread();                             
	    }        
    }
   
    public void LoadImages(int adW, int adH){
        this.adHeight = adH;
        this.adWidth = adW;
        try{
            close = LoadingCanvas.scaleImage(Image.createImage("/res/fullAdIcon/close.png"),25,25);
            close1 = LoadingCanvas.scaleImage(Image.createImage("/res/fullAdIcon/close1.png"),25,25);
            
            
        }catch(Exception ex){
            System.out.println("Full Screen Ad Image Load Error "+ex);
        }

    }

    public void DrawFullScreenAd(Graphics g){
        try{
            g.drawImage(addImg, 0, adHeight/2, Graphics.VCENTER | Graphics.LEFT);
            if(selectedButton==1)
                g.drawImage(close1, 0,(adHeight - addImg.getHeight()+close.getHeight())/2, Graphics.BOTTOM | Graphics.LEFT);
            else
                g.drawImage(close, 0,(adHeight - addImg.getHeight()+close.getHeight())/2, Graphics.BOTTOM | Graphics.LEFT);
            
        }catch(Exception e){
            System.out.println("Exception in drawing full screen ads  - -  "+e);
        }
    }

     public void keyPressed(int keyCode){
         switch(keyCode){
            case Constants.UP_KEY :
                HandleUp();
                break;
            case Constants.DOWN_KEY:
                HandleDown();
                break;
            case Constants.OK_KEY:
                HandleOKKey();
                break;
            case Constants.LEFT_SOFT_KEY:
                HandleLeft();            
                break;
            case Constants.RIGHT_SOFT_KEY:
                HandleRight();            
                break;
        }
      }
     public void HandleUp(){
        if(selectedButton==1)
            selectedButton =2;
        else
            selectedButton =1;    
    }
     public void HandleDown(){
        if(selectedButton==1)
            selectedButton =2;
        else
            selectedButton =1;    
    }
     public void HandleOKKey(){
        if(selectedButton==1)
            OpenAd();
        else 
            CancelAd();
    }

      public void HandleLeft(){
        
      } 
      public void HandleRight(){
      }

      public void pointerReleased(int x,int y){
          // The hit box around the close icon has x strictly inside the icon's width and y from 47
          // to 85 with the numbers above. Every other release opens the ad.
          if(x<close1.getWidth() && x>0 && y>(adHeight - addImg.getHeight()-close.getHeight())/2 && y<(adHeight - addImg.getHeight())/2+close.getHeight())
            CancelAd();
          else 
            OpenAd();
          
      }

      public void OpenAd(){
            try{                
                // On ScreenNo 3 the link opens and then midlet.MC.FSAScreen is cleared; on
                // ScreenNo 4 the ad is dismissed first. Other screen numbers do nothing, and a
                // ConnectionNotFoundException is ignored.
                if(ApplicationMidlet.ScreenNo ==3){
                    midlet.platformRequest(adsLink);
                    midlet.MC.FSAScreen = false;
                }else if(ApplicationMidlet.ScreenNo ==4 ){
                    CancelAd();
                    midlet.platformRequest(adsLink);
                }
            }catch(ConnectionNotFoundException ex){}

      }
     public void CancelAd(){
        if(ApplicationMidlet.ScreenNo ==3)
            midlet.MC.FSAScreen = false;
        else if(ApplicationMidlet.ScreenNo ==4 ){
            GameCanvas.CurrentScreen = GameCanvas.GScreen;
            GameCanvas.isGamePaused = false;
            midlet.GC.isMarioReadyAfterLevelCleared = false;
        }    
      }

        // implementing  the AddsResponse interface implementations
        public void adsReceived(Vector data){
            // Trace: the first answer lands in addImg1, moves to addImg, and addImg1 empties. The
            // next answer stays in addImg1 while addImg is occupied. Element 0 is the image and
            // element 1 is its link.
            if(addImg1==null)
            {
                addImg1 = (Image)data.elementAt(0);
                adsLink1 = (String)data.elementAt(1);
            }
            if(addImg1!=null && addImg==null)
            {
               addImg=addImg1;
               adsLink=adsLink1;
               addImg1=null;
               adsLink1="";
            }
            System.out.println("addImg :"+addImg);
            System.out.println("addImg1 :"+addImg1);

        }

        public void adsReceivedError(int code){            
        }
}
