/*
 * Draws the about screen inside the menu canvas and turns key presses and taps into its actions.
 * There are three selectable items: index 0 is the ad slot at the top, 1 is the privacy policy
 * link and 2 is the ad slot at the bottom. selectedMenuMinMaxValue sets the range that Up and Down
 * wrap within, paint highlights the selected item, and OK opens its link through the midlet. While
 * the canvas shows a full-screen ad, painting and keys are passed to that ad instead, and taps are
 * ignored.
 */
package Menu;

import Common.Constants;

import Loading.LoadingCanvas;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

//About screen of the menu
public class Aboutscreen 
{
    //manage the showing offset and display the text and image  due to manage screen size.
    //**********************************************************************************************
    public MenuCanvas menuCanvas;  
    /**
     * Refreshed from the canvas on each paint; handlePointer uses the values from the last paint.
     */
    int canvasHeight;
    int canvasWidth;
    Font font = Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_PLAIN,Font.SIZE_SMALL);
     /**
      * The selection starts on the privacy link, index 1.
      */
     int  selectedIndex=1;
    private int baseIndex = 1;
    private int minIndex;
    private int maxIndex;
    /**
     * Entry 0 enables index 0 and entry 1 enables index baseIndex + 1. Both are true here, so the
     * range is 0..2.
     */
    private boolean[] enabledItems = new boolean[]
    {
        true, true,
    };
    public Aboutscreen(MenuCanvas menuCanvas) 
    {   
        this.menuCanvas=menuCanvas;
        this.canvasHeight = menuCanvas.getHeight();
        this.canvasWidth = menuCanvas.getWidth();   
    }
    /**
     * Must run before Up or Down is handled. Until it does, minIndex and maxIndex are both 0, so
     * Down from 1 wraps to 0 and Up goes to 0 and stays there.
     */
    public void selectedMenuMinMaxValue() 
    {
        if (this.enabledItems[0])
        {
            this.minIndex = 0;
        }
        else
        {
            this.minIndex = 1;
        }
        if (this.enabledItems[1])
        {
            this.maxIndex = this.baseIndex + 1;
        }
        else
        {
            this.maxIndex = this.baseIndex;
        }
    }
    final void paint(Graphics g)
    {   
        canvasHeight = menuCanvas.getHeight();
        canvasWidth = menuCanvas.getWidth(); 
        if(!menuCanvas.FSAScreen)
        {            
            g.setColor(0x0);
             g.setFont (font);
     
            // The text rows sit below the top ad band and ExtraSpace. Row 1 is one font height
            // down and rows 3 to 5 are at multiples of font height + 1, so row 2 stays empty.
            g.drawString("Go Banana Go",canvasWidth/2, menuCanvas.AdsHeightDisplacement+ MenuCanvas.ExtraSpace+ font.getHeight(),Graphics.TOP|Graphics.HCENTER);
       
            g.drawString("Version: 1.0.0",canvasWidth/2,menuCanvas.AdsHeightDisplacement+ MenuCanvas.ExtraSpace+3*(font.getHeight()+1),Graphics.TOP|Graphics.HCENTER);
            
            g.drawString("Developed By:",canvasWidth/2, menuCanvas.AdsHeightDisplacement+ MenuCanvas.ExtraSpace+4*(font.getHeight()+1),Graphics.TOP|Graphics.HCENTER);
            
            g.drawString("Example Games",canvasWidth/2, menuCanvas.AdsHeightDisplacement+ MenuCanvas.ExtraSpace+5*(font.getHeight()+1),Graphics.TOP|Graphics.HCENTER);
         
           g.setColor(0xffffff);           
            // Drawn in white just above the bottom ad band, inside the strip that handlePointer
            // treats as a tap on the link.
            g.drawString("Read Privacy policy",canvasWidth/2,this.canvasHeight-MenuCanvas.ExtraSpace-menuCanvas.AdsHeightDisplacement-(font.getHeight()+5),Graphics.TOP|Graphics.HCENTER);
           
            
            // The back image sits in the bottom-right corner, and tapping it returns to the menu.
            g.drawImage(LoadingCanvas.back, canvasWidth-LoadingCanvas.back.getWidth(), this.canvasHeight - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
           
            
            //drawing advertisement
           try
           {
               
               // A 2 px yellow strip marks a selected ad slot, but only when an ad image exists
               // and that slot is on. In every other case, including a selected slot that is off,
               // a black underline is drawn below the link.
               if(MenuCanvas.Add!=null && this.selectedIndex==0 && menuCanvas.isAdSlotOn[0])
               {
                   
                   g.setColor(0xffff00);
                   g.fillRect((canvasWidth-MenuCanvas.Add.getWidth())/2, menuCanvas.AdsHeightDisplacement, MenuCanvas.Add.getWidth(), 2);
                      
                  
               }
                else if((MenuCanvas.Add!=null && this.selectedIndex==(this.baseIndex + 1) &&menuCanvas.isAdSlotOn[1] ))
               {
                   
                   g.setColor(0xffff00);
                   g.fillRect((canvasWidth-MenuCanvas.Add.getWidth())/2, this.canvasHeight -( menuCanvas.AdsHeightDisplacement+2), MenuCanvas.Add.getWidth(), 2);
                      
                  
               }
               else
                {          
                 g.setColor(0x0);
                   g.fillRect(canvasWidth/2-font.stringWidth("Read Privacy policy")/2, this.canvasHeight- menuCanvas.AdsHeightDisplacement-5, font.stringWidth("Read Privacy policy"), 2);       
                 
                 
                }
           }   
           catch(Exception e)
           {
                  //drawing errors are ignored
          }     
        }
        
        else if(menuCanvas.FSAScreen)
        {   
            menuCanvas.midlet.GC.fsa.DrawFullScreenAd(g);          
        }       
          
    }  
   protected final void handleKey(int key)
   {      
       if(!menuCanvas.FSAScreen)
       {
                  
        switch (key)
        {
            case Constants.RIGHT_SOFT_KEY:
                
                // The right soft key goes back to the menu; the left one is ignored.
                menuCanvas.currentState=menuCanvas.menuState;
               
                break;   
            case Constants.LEFT_SOFT_KEY:
                break;
            case Constants.UP_KEY:
                // Up and down move the selection and wrap between minIndex and maxIndex.
                selectedIndex--;
                if (this.selectedIndex < this.minIndex)
                {
                    this.selectedIndex = this.maxIndex;
                }
                break;
            case Constants.DOWN_KEY:
                this.selectedIndex++;
                if (this.selectedIndex > this.maxIndex)
                {
                   this.selectedIndex = this.minIndex;
                }
                break;                
            case Constants.OK_KEY:                
                // Opens the link of the selected item. An ad item does nothing while its isAdSlotOn
                // flag is off, and failures of platformRequest are ignored.
                if(selectedIndex==0 && menuCanvas.isAdSlotOn[0])
                  {
                      try
                      {
                          menuCanvas.midlet.platformRequest(MenuCanvas.AddURL);
                      }
                      catch(Exception e )
                      {
                          //TODO:handle exception
                      }      
                    
                  }
                else if(selectedIndex==1)
                {
                     try
                     {
                         menuCanvas.midlet.platformRequest(Constants.HyperLink);

                     }
                    catch(Exception e )
                      {
                          //TODO:handle exception
                      }      
                }
                else if(selectedIndex==(this.baseIndex + 1)&& menuCanvas.isAdSlotOn[1])
                {
                     try
                     {
                          menuCanvas.midlet.platformRequest(MenuCanvas.AddURL);

                     }catch(Exception e )
                      {
                          //TODO:handle exception
                      }      
                }
                
                break;
        }
       }
       else if(menuCanvas.FSAScreen)
       {
           menuCanvas.midlet.GC.fsa.keyPressed(key);
       }
   }
  
   protected final void handlePointer(int x,int y)
   {       
    if(!menuCanvas.FSAScreen)
    {
      // Taps in the bottom ad band, except over the back image, and taps in the link row or the
      // top ad band all act as OK. They leave selectedIndex unchanged, so OK opens whichever item
      // is currently selected. A tap over the back image outside the link row reaches only the
      // last case.
      if (((x > 0 && x<  canvasWidth )&&(y >  this.canvasHeight- menuCanvas.AdsHeightDisplacement && y <   this.canvasHeight -  LoadingCanvas.back.getHeight()) )||((x > 0 && x <  canvasWidth- LoadingCanvas.back.getWidth() )&&(y > this.canvasHeight - menuCanvas.AdsHeightDisplacement && y < this.canvasHeight)  ))
      {
          handleKey(Constants.OK_KEY);
      }
      else if(y>=this.canvasHeight - menuCanvas.AdsHeightDisplacement-(font.getHeight()+5)&& y<this.canvasHeight-menuCanvas.AdsHeightDisplacement)
      {
          handleKey(Constants.OK_KEY);
      }
      else if ((x > 0 && x< canvasWidth )&&(y >0 && y <  menuCanvas.AdsHeightDisplacement) )
      {
          handleKey(Constants.OK_KEY);
      }
      else if (x>canvasWidth- LoadingCanvas.back.getWidth() && y>  this.canvasHeight- LoadingCanvas.back.getHeight())
      {
      menuCanvas.currentState=menuCanvas.menuState;
      }
    }
   }
   
}
