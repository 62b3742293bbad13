/*
 * Draws text with bitmap fonts. The constructor scales three glyph sheets to the screen and cuts
 * each into a 26-by-4 grid of Sprite frames; font 1 uses the smaller sheet, and fonts 2 and 3
 * share a larger cell size. paint first sets the shared originX/originY through
 * computeOriginForward for horizontal text or computeOriginReverse for rotated text, then steps
 * one frame per character along the run. LoadingCanvas.screenW and screenH must be set before
 * construction, because every size is derived from them.
 */
package Common;

import Loading.LoadingCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * 
 * CustomFont collection for the application 
 */
public class CustomFont {

    public static final int TOP = 1;
    public static final int BOTTOM = 2;
    public static final int LEFT = 3;    
    public static final int RIGHT = 4;
    public static final int HCENTER = 5; 
    public static final int VCENTER= 6;
    public static final int NONE = 0;
    /**
     * These are the same values as Sprite.TRANS_ROT90 and Sprite.TRANS_ROT270, so paint passes
     * them straight to setTransform.
     */
    public static final  int ROT_90 =5;
    public static final  int ROT_270 =6;
    public static final int FONT1 = 1;
    public static final int FONT2 = 2;
    public static final int FONT3 = 3;
    private int originX;
    private int originY;
    public int Font1_CELLH = 8;
    public int Font1_CELLW = 6;
    public int Font2_3_CELLH = 8;
    public int Font2_3_CELLW = 6;
    public int MaxRow = 4;
    public int MaxCol = 26;
    public Sprite sprite;
    public Sprite sprite1;
    public Sprite sprite2;
    public static Image Font_Image;
    public static Image Font_Image1;
    public static Image Font_Image2;


    /**
     * A glyph's frame number is its position in this string, read row-major across the 26-column
     * sheet: A-Z fill row 0 and a-z fill row 1. indexOf returns the first match, so a character
     * listed twice always uses its first cell.
     */
    private String charMap = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
                + "abcdefghijklmnopqrstuvwxyz"
                + "~!#$%^*()~_+-\\|{}[]:;\"\"<>&,./?=@"
                + " 0123456789'";

    public CustomFont(){
        try{
            // Both branches leave screenH as the smaller screen dimension, so glyph size follows
            // the short side in either orientation.
            int screenH=LoadingCanvas.screenH;
	    if(LoadingCanvas.screenH<LoadingCanvas.screenW)
	    {
		screenH=LoadingCanvas.screenH;
	    }
	    else
	    {
		screenH=LoadingCanvas.screenW;
	    }
             // The cell edge is a thirtieth of the short side. On a 240 x 320 screen, 240 * 0.1 /
             // 3 = 8, which gives a 208 x 32 sheet with 8 x 8 cells.
             int w = (int)((screenH*(0.1))/3* MaxCol);
            int h = (int)((screenH*(0.1))/3* MaxRow);
            // Trimming to a multiple of MaxCol and MaxRow lets the Sprite constructor cut the
            // scaled sheet into whole frames.
            if(w%MaxCol!=0)
            {
                w=w-(w%MaxCol);
            }
            if(h%MaxRow!=0)
            {
                h=h-(h%MaxRow);
            }
            Font_Image = LoadingCanvas.scaleImage(Image.createImage("/res/fonts/Text.png"),w,h);
            // The cell edge is a twentieth of the short side plus 3 pixels. On a 240 x 320 screen,
            // (12 + 3) * 26 gives 390 by 60, so each cell is 15 x 15.
            int w1 = (int)((((screenH*(0.1))/2)+3)* MaxCol);
            int h1 = (int)((((screenH*(0.1))/2)+3)* MaxRow);
            if(w1%MaxCol!=0)
            {
                w1=w1-(w1%MaxCol);
            }
            if(h1%MaxRow!=0)
            {
                h1=h1-(h1%MaxRow);
            }
            Font_Image1 = LoadingCanvas.scaleImage(Image.createImage("/res/fonts/Text1.png"),w1,h1);
            Font_Image2 = LoadingCanvas.scaleImage(Image.createImage("/res/fonts/Text2.png"),w1,h1);
        }catch(Exception e){

        }

        // Cell sizes come from the scaled images, so they match whatever scaleImage actually
        // returned.
        Font1_CELLW =Font_Image.getWidth()/ MaxCol;
        Font1_CELLH = Font_Image.getHeight()/ MaxRow;
        sprite = new Sprite(Font_Image, Font1_CELLW, Font1_CELLH);

        Font2_3_CELLW =Font_Image1.getWidth()/ MaxCol;
        Font2_3_CELLH = Font_Image1.getHeight()/ MaxRow;
        sprite1 = new Sprite(Font_Image1, Font2_3_CELLW, Font2_3_CELLH);
        sprite2 = new Sprite(Font_Image2, Font2_3_CELLW, Font2_3_CELLH);
    }
     public void paint(Graphics g, String text, int x, int y,   int anchor, int anchorFor, int transform,int Fontno){
        if(transform==Sprite.TRANS_NONE){
            if(Fontno==FONT1){
                computeOriginForward(text.length(), x, y, anchor, anchorFor, Font1_CELLW, Font1_CELLH);
            }
            else{
                computeOriginForward(text.length(), x, y, anchor, anchorFor, Font2_3_CELLW, Font2_3_CELLH);
            }
        }
        else if(transform==ROT_90||transform==ROT_270){
            if(Fontno==FONT1){
                computeOriginReverse(text.length(), x, y, anchor, anchorFor, Font1_CELLW, Font1_CELLH);
            }
            else{
                computeOriginReverse(text.length(), x, y, anchor, anchorFor, Font2_3_CELLW, Font2_3_CELLH);
            }
        }

          // Drawing selects by the literal values 1, 2 or 3, whereas the origin step above treats
          // any value other than FONT1 as the fonts 2/3 cell size.
          if(Fontno==1){
            for (int i = 0; i < text.length(); i++){
                int index = charMap.indexOf(text.charAt(i));
                if (transform == Sprite.TRANS_NONE){
                    sprite.setRefPixelPosition(originX + (Font1_CELLW * i), originY);
                }else if(transform == ROT_90){
                    sprite.setRefPixelPosition(originX, originY+ (Font1_CELLW * i));
                }else if(transform == ROT_270){
                    // For ROT_270, index 0 sits textlen cells below originY and the last character
                    // sits one cell below it, so the string reads bottom to top.
                    sprite.setRefPixelPosition(originX, originY+ (Font1_CELLW * (text.length()-i)));
                }
                sprite.setFrame(index);
                sprite.setTransform(transform);
                sprite.paint(g);
            }
        }else if(Fontno==2){
            for (int i = 0; i < text.length(); i++){
                int index = charMap.indexOf(text.charAt(i));
                if (transform == Sprite.TRANS_NONE){
                    sprite1.setRefPixelPosition(originX + (Font2_3_CELLW * i), originY);
                }else if(transform == ROT_90){
                    sprite1.setRefPixelPosition(originX, originY+ (Font2_3_CELLW * i));
                }else if(transform == ROT_270){
                    sprite1.setRefPixelPosition(originX, originY+ (Font2_3_CELLW * (text.length()-i)));
                }
                sprite1.setFrame(index);
                sprite1.setTransform(transform);
                sprite1.paint(g);
            }
        }else if(Fontno==3){
            for (int i = 0; i < text.length(); i++){
                int index = charMap.indexOf(text.charAt(i));
                if (transform == Sprite.TRANS_NONE){
                    sprite2.setRefPixelPosition(originX + (Font2_3_CELLW * i), originY);
                }else if(transform == ROT_90){
                    sprite2.setRefPixelPosition(originX, originY+ (Font2_3_CELLW * i));
                }else if(transform == ROT_270){
                    sprite2.setRefPixelPosition(originX, originY+ (Font2_3_CELLW * (text.length()-i)));
                }
                sprite2.setFrame(index);
                sprite2.setTransform(transform);
                sprite2.paint(g);
            }
        }
    }

    /**
     * Sets the shared origin for left-to-right text. Example: "ABC" with 8-pixel cells, anchor
     * HCENTER at x = 120 and anchorFor BOTTOM at y = 50 gives originX = 120 - 24 / 2 = 108 and
     * originY = 42. An unmatched anchor value leaves that coordinate as the previous call left it.
     */
    private void computeOriginForward(int textlen, int xref, int yref, int anchor,  int anchorFor, int Font_CELLW, int Font_CELLH){
        if(anchorFor==TOP){
            originY = yref;
        }else if(anchorFor==BOTTOM){
            originY = yref - Font_CELLH;
        }else if(anchorFor==VCENTER){
            originY = yref - Font_CELLH / 2;
        }

        if(anchor==LEFT){
            originX = xref;
        }else if(anchor==RIGHT){
            originX = xref-(textlen*Font_CELLW);
        }else if(anchor==HCENTER){
            originX = xref-(textlen*Font_CELLW)/2;
        }
    }

    /**
     * Mirrors computeOriginForward for a vertical run. The run is textlen * Font_CELLW high and
     * Font_CELLH wide, so BOTTOM moves the origin up by the run length and RIGHT moves it left by
     * one cell height.
     */
    private void computeOriginReverse(int textlen, int xref, int yref, int anchor,  int anchorFor, int Font_CELLW, int Font_CELLH){

        if(anchorFor==CustomFont.TOP){
            originY = yref;
        }else if(anchorFor==CustomFont.BOTTOM){
            originY = yref - textlen*Font_CELLW;
        }else if(anchorFor==CustomFont.VCENTER){
            originY = yref - (textlen*Font_CELLW) / 2;
        }


        if(anchor==CustomFont.LEFT){
            originX = xref;
        }else if(anchor==CustomFont.RIGHT){
            originX = xref-Font_CELLH;
        }else if(anchor==CustomFont.HCENTER){
            originX = xref-Font_CELLH/2;
        }

    }
}
