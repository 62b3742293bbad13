/*
 * Shows a fixed disclaimer on the menu canvas and handles keys and taps while it is the current
 * menu state. Each paint wraps the text to the current width through HelpScreen.getTextRows. On
 * screens under 240 pixels tall the text scrolls upward a few pixels per frame inside the band
 * between the ad bars; taller screens draw it in place. While menuCanvas.FSAScreen is true,
 * painting and keys go to the full-screen ad object and taps are ignored. Leaving the screen only
 * sets menuCanvas.currentState back to the menu state.
 */
package Menu;

import Common.Constants;

import Loading.LoadingCanvas;

import Midlet.ApplicationMidlet;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class DisclamerScreen 
{
  private int rowIndex;
  private int textY;
  private String disclaimerText = "This app is for entertainment purposes only, and as such, they come with no guarantee of accuracy or usability of the information and advice contained within.";
  private String[] textRows;
  private int scrollOffset=0;
  private Font font=Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
  int width;
  int height; 
  public MenuCanvas menuCanvas;

  public DisclamerScreen(MenuCanvas menuCanvas)
  {
     this.menuCanvas=menuCanvas;
     height=menuCanvas.getHeight();
     width=menuCanvas.getWidth();
     // Scrolling starts with the text raised by one ad bar height; after that, only paint changes
     // the offset.
     scrollOffset=menuCanvas.AdsHeightDisplacement;
  }
  
  final void paint(Graphics g){
	  height=menuCanvas.getHeight();
	  width=menuCanvas.getWidth();
	  
	  if(menuCanvas.FSAScreen == false )
	  {
    g.setColor(0,0,0);
    g.drawImage(LoadingCanvas.back, width-LoadingCanvas.back.getWidth(), height-LoadingCanvas.back.getHeight(), Graphics.TOP|Graphics.LEFT);
    // The text is rewrapped on every frame, so a changed canvas width takes effect at once.
    textRows = HelpScreen.getTextRows(disclaimerText,font,width);
    if(height<240)
    {
    // small screens scroll the text inside the area between the ad bars
    textY=menuCanvas.AdsHeightDisplacement+menuCanvas.ExtraSpace-scrollOffset;
    rowIndex=0;
    g.setFont(font);
    // The clip limits drawing to the band between the top and bottom ad areas, which hides rows
    // scrolled past either edge; the clip is reset to the full canvas after the rows are drawn.
    g.setClip(0,menuCanvas.AdsHeightDisplacement+menuCanvas.ExtraSpace,width,height-2*(menuCanvas.AdsHeightDisplacement+menuCanvas.ExtraSpace));
     while(rowIndex<textRows.length)
    {
      
      g.drawString(textRows[rowIndex], 2, textY,0);
      textY+=font.getHeight();
      rowIndex++;
    }
    if(textY+font.getHeight()>height-menuCanvas.AdsHeightDisplacement+menuCanvas.ExtraSpace)
    {
    	// While the last row still reaches past the lower limit, the offset grows by 5 pixels per
    	// paint, so the text moves up 5 pixels each frame.
    	scrollOffset+=5;
    }
    if(textY+font.getHeight()<height-menuCanvas.AdsHeightDisplacement+menuCanvas.ExtraSpace)
    {
    	// Once the text has scrolled clear, the offset becomes minus the band height, so the next
    	// paint starts the first row at the bottom edge of the band; for example, height 220,
    	// AdsHeightDisplacement 30 and ExtraSpace 5 give an offset of -150 and a first row at
    	// 35+150=185.
    	scrollOffset=-height+2*(menuCanvas.AdsHeightDisplacement+menuCanvas.ExtraSpace);
    }
    g.setClip(0, 0, width, height);
    }
    else
    {
        textY=menuCanvas.AdsHeightDisplacement+menuCanvas.ExtraSpace;
        rowIndex=0;
        g.setFont(font);
        while(rowIndex<textRows.length)
        {
          
          g.drawString(textRows[rowIndex], 2, textY,0);
          textY+=font.getHeight();
          rowIndex++;
        }
    }
	
    // Draws a centred 2-pixel yellow marker, as wide as the ad image, at each enabled ad slot; any
    // exception here is swallowed so the rest of the frame still shows.
    try
	{
	  if(menuCanvas.Add != null && menuCanvas.isAdSlotOn[0])
	  {
	    g.setColor(255,255,0);
	    g.fillRect((width-menuCanvas.Add.getWidth())/2, menuCanvas.AdsHeightDisplacement,menuCanvas.Add.getWidth(),2);     
	  }
  
	      if(menuCanvas.Add != null && menuCanvas.isAdSlotOn[1])
	      {
	        g.setColor(255,255,0);   
	        g.fillRect((width-menuCanvas.Add.getWidth())/2,height-(menuCanvas.AdsHeightDisplacement+2),menuCanvas.Add.getWidth(), 2);
	      }
	}
	catch(Exception e)
	{
		
	}
	  }
	  else  if(menuCanvas.FSAScreen == true)
		    {
		       menuCanvas.midlet.GC.fsa.DrawFullScreenAd(g);
		    }
	  
  }
  
  protected final void handleKey(int k)
  {
	  if(menuCanvas.FSAScreen == false )
	  {
    switch(k)
    {
    case Constants.LEFT_SOFT_KEY:
    case Constants.DOWN_KEY:
    case Constants.UP_KEY:
    	break;
    case Constants.RIGHT_SOFT_KEY:
    	// Nothing on this screen is reset when it is left, so scrollOffset carries over to the
    	// next visit.
    	menuCanvas.currentState=menuCanvas.menuState;
      break;
    case Constants.OK_KEY:
                   
          // OK opens the ad link only when the midlet flag holds the string "true"; a failed
          // platform request is only printed.
          if(ApplicationMidlet.isAdOn.equals("true"))
          {//openUrl
                   try {
                	   	menuCanvas.midlet.platformRequest(menuCanvas.AddURL);
                   } catch (Exception e) {
                	   System.out.println("Add");
                   }                   
          }
    	
   	  break;
    }
	  }
	  else  if(menuCanvas.FSAScreen == true)
	    {
	       menuCanvas.midlet.GC.fsa.keyPressed(k);
	    }
  }
  
  protected final void handlePointer(int x,int y){
	  if(menuCanvas.FSAScreen == false )
	  {
		// A tap in the bottom ad band outside the back image, or in the top ad band, acts like the OK
		// key. A tap on the back image returns to the menu. Taps are ignored while the full-screen
		// ad shows.
		if(( x>0 && x<width  )&&( y>height-menuCanvas.AdsHeightDisplacement && y<height-LoadingCanvas.back.getHeight()) 
			|| ( x>0 && x<width-LoadingCanvas.back.getWidth() && y>height-menuCanvas.AdsHeightDisplacement && y<height ))
		{
			 handleKey(Constants.OK_KEY);
		}else if(( x>0 && x<width  )&&( y>0 && y<menuCanvas.AdsHeightDisplacement))
		{
			 handleKey(Constants.OK_KEY);
		}else if(x>width-LoadingCanvas.back.getWidth() && y>height-LoadingCanvas.back.getHeight() )
		{
			menuCanvas.currentState=menuCanvas.menuState;	
		}
	  }
  }
}
