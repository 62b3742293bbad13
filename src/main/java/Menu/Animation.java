/*
 * Timer task for the menu canvas. Each run repaints the canvas and steps the shared menu animation
 * frame round from 0 to Sprite_MenuAnimation_Length - 1. When no ad is set, it fills in a fallback
 * ad from the loading screen's ad image.
 */
package Menu;

import Common.Constants;

import Loading.LoadingCanvas;

import Midlet.ApplicationMidlet;

import java.util.TimerTask;

import javax.microedition.lcdui.game.Sprite;

//Class to manage the animation for similar time interval
class Animation extends TimerTask 
{
    private MenuCanvas menuCanvas;  
     //ADs
    private int frameCounter = 1;
    public Animation(MenuCanvas menuCanvas) 
    {     
        this.menuCanvas = menuCanvas;
    }   
    public void run() 
    {               
        
        menuCanvas.mypaint();              
        if( MenuCanvas.CurrentAnimFrame<MenuCanvas.Sprite_MenuAnimation_Length-1 )
             MenuCanvas.CurrentAnimFrame++;      
         else 
             MenuCanvas.CurrentAnimFrame=0;    
         if(MenuCanvas.Add==null)
         {
              MenuCanvas.Add=LoadingCanvas.HomeaddImg;
              MenuCanvas.AddURL="http://"+Constants.CompanyURL;            
              MenuCanvas.Sprite_Add=new Sprite(MenuCanvas.Add);            
         }        
          // frameCounter starts at 1 and is reset to 0 and then incremented, so getAdd runs on
          // every 25th run while ads are on.
          if (frameCounter % 25 == 0 && ApplicationMidlet.isAdOn.equals("true"))
          {
                  menuCanvas.getAdd();             
                  frameCounter = 0;            
          } 
          frameCounter++;    
    } 
}
