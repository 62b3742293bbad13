/*
 * Shows the help text and handles keys and taps while it is the current menu state, and also
 * supplies the word-wrapping routine that the disclaimer screen uses. paint wraps helpText to the
 * canvas width with getTextRows. It scrolls the text on screens under 240 pixels tall and draws it
 * in place otherwise, then draws the back image on top. When menuCanvas.FSAScreen is set, painting
 * and keys go to the full-screen ad object and taps are ignored.
 */
package Menu;

import Common.Constants;

import Loading.LoadingCanvas;

import Midlet.ApplicationMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class HelpScreen 
{
  private int rowIndex;
  private int textY;
  /**
   * In getTextRows, each "!" placed right after a space ends the row before it, and the "!" itself
   * is not shown.
   */
  private String helpText = "How to use application : !1. Select Play to begi n. ! 2. Use Ok/Tap Screen to Jum p. ! 3. Try All Levels for best score.";
  private String[] textRows;
  private int scrollOffset=0;
  private Font font=Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
  int width;
  int height; 
  public MenuCanvas menuCanvas;

  /**
   * scrollOffset starts at 0, so the first small-screen frame puts the text at the top of the
   * band.
   */
  public HelpScreen(MenuCanvas menuCanvas)
  {
     this.menuCanvas=menuCanvas;
     height=menuCanvas.getHeight();
     width=menuCanvas.getWidth();
  }
  
  final void paint(Graphics g){
	  height=menuCanvas.getHeight();
	  width=menuCanvas.getWidth();
	  
	  if(menuCanvas.FSAScreen == false )
	  {
    g.setColor(0,0,0);

    textRows = getTextRows(helpText,font,width);
    if(height<240)
    {
    // small screens scroll the text inside the area between the ad bars
    textY=menuCanvas.AdsHeightDisplacement+menuCanvas.ExtraSpace-scrollOffset;
    rowIndex=0;
    g.setFont(font);
    g.setClip(0,menuCanvas.AdsHeightDisplacement+menuCanvas.ExtraSpace,width,height-2*(menuCanvas.AdsHeightDisplacement+menuCanvas.ExtraSpace));
     while(rowIndex<textRows.length)
    {
      
      g.drawString(textRows[rowIndex], 2, textY,0);
      textY+=font.getHeight();
      rowIndex++;
    }
    // Here the lower limit is the canvas height minus the ad image height. The offset grows by 5
    // pixels per frame while the text bottom lies below that limit. Once the text is above it, the
    // offset resets to minus the band height, which puts the first row at the bottom edge of the
    // band.
    if(textY+font.getHeight()>height-menuCanvas.Add.getHeight())
    {
    	scrollOffset+=5;
    }
    if(textY+font.getHeight()<height-menuCanvas.Add.getHeight())
    {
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
    // The back image is drawn after the text, so the back button stays visible over any row
    // beneath it.
    g.drawImage(LoadingCanvas.back, width-LoadingCanvas.back.getWidth(), height-LoadingCanvas.back.getHeight(), Graphics.TOP|Graphics.LEFT);
    // The yellow slot markers are drawn only when ads are switched on by the string flag.
    if(ApplicationMidlet.isAdOn.equals("true"))
    {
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
	  }
	  else  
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
    	menuCanvas.currentState=menuCanvas.menuState;
      break;
    case Constants.OK_KEY:
          if(ApplicationMidlet.isAdOn.equals("true"))
          { 
                    	  // Opening the link goes through the menu canvas rather than a direct
                    	  // platform request.
                    	  menuCanvas.openURL();
          }
    	
   	  break;
    }
	  }
	  else  
	    {
	       menuCanvas.midlet.GC.fsa.keyPressed(k);
	    }
  }
  
  protected final void handlePointer(int x,int y){
	if(menuCanvas.FSAScreen == false )
	{  
		// All comparisons are strict, so a tap exactly on a band border matches neither ad branch.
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
  
  // splits text into rows that fit the width; a word followed by "!" ends its row
  public static String[] getTextRows(String text, Font font,int width) 
  {
	    String nextWord="";
	    String cr="!";
      int breakLength;
	    Vector v=new Vector();
	    int wordWidth;
	    int spaceWidth;
	    StringBuffer rowBuffer = new StringBuffer();
	    int rowWidth=0;
	    int wordIndex1=0;
	    int wordIndex2=0;
      // breakLength is the gap between a space and the character checked as a row break; with 1,
      // that character sits directly after the space.
      breakLength = 1;
	    spaceWidth = font.stringWidth(" ");
	    // wordIndex1 marks the start of the current word, and wordIndex2 marks the space after it,
	    // or the end of the text for the last word.
	    if((wordIndex2=text.indexOf(' '))==-1)
	      wordIndex2=text.length();
	    
	    while(wordIndex2!=-1)
	      {
	        wordWidth = font.stringWidth(text.substring(wordIndex1,wordIndex2));
	        
	        // Near the end of the text, nextWord is not read again and keeps its previous value.
	        if(wordIndex2<text.length()-3)
	        {
	        nextWord=text.substring(wordIndex2+breakLength,wordIndex2+breakLength+1);
	        }
	        nextWord.trim();
	        
	       	    // rowWidth adds the word and, unless the row is empty, one space, so it is the
	       	    // width the row would have with this word.
	       	    rowWidth = rowWidth+wordWidth;
	       	    if(rowBuffer.length()>0)
		    {
		      rowWidth=rowWidth+spaceWidth;
		    }
            
	        // A row closes when a non-empty row would overflow or when the character after this
	        // word is "!". A single word wider than the limit still goes on an empty row rather
	        // than being split.
	        if(rowBuffer.length()>0&&rowWidth>width||cr.equalsIgnoreCase(nextWord))
	        {
	      
	            // On a break the word stays on the closing row. On an overflow it starts the next
	            // row, and rowWidth restarts at its width.
	            if(cr.equalsIgnoreCase(nextWord)==true)
	            {
	              rowBuffer.append(text.substring(wordIndex1,wordIndex2));
	            }
	            v.addElement(rowBuffer.toString());
	            rowBuffer.setLength(0);
	            if(cr.equalsIgnoreCase(nextWord)==false)
	            {
	              rowBuffer.append(text.substring(wordIndex1,wordIndex2));  
	            }
	            rowWidth = cr.equalsIgnoreCase(nextWord) ? 0 : wordWidth;
	        }
	        else
	        {
	
		        if(rowBuffer.length()>0)
		        {
		            rowBuffer.append(' ');
		        }
		        rowBuffer.append(text.substring(wordIndex1,wordIndex2));
	        }
	        
	        if(wordIndex2!=text.length())
	        {
	        	if(cr.equalsIgnoreCase(nextWord)==true)
	        	{
	        		// After a break both the space and the "!" are skipped, so for "application :
	        		// !1." the next word is "1.".
	        		wordIndex1=wordIndex2+1+breakLength;
	        	}
	        	else
	        	{
	        		wordIndex1=wordIndex2+1;
	        	}
	        	
	        	if((wordIndex2=text.indexOf(' ',wordIndex1))==-1)
	        	{
	        		wordIndex2=text.length();
	        	}	
	        }
	        else
	        {
	        	// The last word ends at the text length, so the loop stops after handling it.
	        	break;
	        }
	        
	      } 
	  // Any words still in the buffer become the final row; for empty text the only word is empty,
	  // and the result is an empty array.
	  if(rowBuffer.length()>0)
	  {
	    v.addElement(rowBuffer.toString());
	  }
	  String [] rows=new String[v.size()];
	  v.copyInto(rows);
	  return rows;
  }
}
