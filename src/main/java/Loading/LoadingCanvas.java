/*
 * Shows the startup screen: a logo, a progress bar that fills over five paints, a line of footer
 * text and finally a full-screen image, then opens the menu on a key press or tap. The constructor
 * reads the screen size, scales every image into shared static fields and starts a timer whose
 * task repaints this canvas every 500 ms. Each paint advances the shared frameCounter and
 * barProgress, and once frameCounter passes 6 the timer is cancelled. The phase value picks the
 * layout and how the screen size maps to game_screenW and game_screenH; its initial value,
 * loadedPhase, gives the plain upright layout.
 */
package Loading;

import Common.Constants;
import Common.CustomFont;

import Midlet.ApplicationMidlet;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

//Manage the Loading screen for the application.
public class LoadingCanvas extends Canvas
{
    //manage the showing offset and display the text and image  due to manage screen size.
    //**********************************************************************************************
    private CustomFont customFont ;
    /**
     * Created and scheduled by the constructor, and set back to null once cancelled so that it is
     * cancelled at most once.
     */
    private Timer animationTimer = null;
    //***********************variable change for developer handle*************************************
    private int startPhase = 1;
    /**
     * paint and updateScreenOrientation compare phase against these three values. Starting in
     * loadedPhase makes the game size equal the real screen size, and it also means the
     * constructor skips its own loadImages call.
     */
    private int menuPhase = 2;
    private int loadedPhase = 3;

    private int phase = loadedPhase;
    //*************************************Image and Sprites*****************************************
    public static Image logo = null;
    /**
     * Scaled images shared with other screens, such as back on the about screen. Each one is
     * replaced whenever loadImages runs, and each sprite below wraps the image of the same name.
     */
    public static Image HomeaddImg = null;
    public static Image background = null;
    public static Image iFScreen = null;
    public static Image back = null;
    public static Sprite sprite_logo ;
    public static Sprite sprite_HomeaddImg ;
    public static Sprite sprite_background ;
    public static Sprite sprite_iFScreen ;
    public static Sprite sprite_back;
    //***************************************************************************************
    public static int screenH= 0;
    /**
     * screenW and screenH hold the canvas size as reported. game_screenW and game_screenH hold the
     * same size, possibly swapped by updateScreenOrientation, and all layout and image scaling use
     * the game values.
     */
    public static int game_screenH= 0;
    public static int screenW= 0;
    public static int game_screenW= 0;

    /**
     * Records whether the loading screen was left by a tap (PointerPress, 0) or by the OK key
     * (KeyPress, 1) just before the menu is started.
     */
    public static int TouchOrKey=0;
    public static int KeyPress=1;
    public static int PointerPress=0;
    //*************************************************************************************
    private int barCenterOffset = 50;
    private int barProgress = 0;
    private int frameCounter = 0;
    private int barMargin = 80;
    private int barStep = 4;
    //****************************************************************************************
    private ApplicationMidlet midlet;
    //**********************************************************************************
    //to change the orientation of screen
    protected void sizeChanged(int w, int h)
    {
        // Recomputes the game size for the new dimensions; in loadedPhase this also rescales every
        // image to the new size.
        screenH = Constants.CANVAS_HEIGHT_orn = this.getHeight();
        screenW = Constants.CANVAS_WIDTH_orn = this.getWidth();
        updateScreenOrientation();
    }
    //construtor  to initalize the our data and value
    public LoadingCanvas(ApplicationMidlet midlet)
    {
        Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
        this.setFullScreenMode(true);
        // The sizes must be set before updateScreenOrientation runs, because it derives the game
        // size from them and, in loadedPhase, scales the images to that size.
        screenH = Constants.CANVAS_HEIGHT_orn = this.getHeight();
        screenW = Constants.CANVAS_WIDTH_orn = this.getWidth();
        updateScreenOrientation();

        customFont = new CustomFont();
        this.midlet = midlet;

        //loading images
        if (phase != loadedPhase) loadImages();

        //creating and starting timer for animation
        if (this.animationTimer == null)
        {
            this.animationTimer = new Timer();
            // The first paint comes after 10 ms and then one every 500 ms. Without other paints,
            // the fifth tick, about 2 s in, fills the bar.
            this.animationTimer.schedule(new LoadingAnimation(this), 10, 500);
        }
    }
    /**
     * Each image is scaled to a fraction of the game size; on a 320 px tall game area, for
     * example, the logo becomes 28 px tall (320 * 0.09 = 28.8, truncated). An exception stops the
     * method at the failing image, so that image and every one after it keep their previous
     * values, which are null on the first run.
     */
    private static void loadImages()
    {
        try
        {
            logo = scaleImage(Image.createImage("/res/loading/logo.png"),(int)(game_screenW*0.5333333333333333),(int)(game_screenH*0.09));
            iFScreen = scaleImage(Image.createImage("/res/loading/main.png"),game_screenW,game_screenH);
            back = scaleImage(Image.createImage("/res/common/back.png"),(int)(game_screenW*0.20833333333333337),(int)(game_screenH*0.075));

            // The ad image always gets a fixed height of 50 px, whatever the screen size.
            HomeaddImg = scaleImage(Image.createImage("/res/common/add.png"),game_screenW,50);
            background = scaleImage(Image.createImage("/res/common/background.png"),game_screenW,game_screenH);

            sprite_logo=new Sprite(logo) ;
            sprite_HomeaddImg=new Sprite(HomeaddImg) ;
            sprite_background=new Sprite(background) ;

            sprite_iFScreen=new Sprite(iFScreen) ;
            sprite_back =new Sprite(back) ;
        }
        catch (Exception e)
        {
            //TODO:handle exception that occurs when loading the images
        }
    }
   //to  update the screen orientation
    private void updateScreenOrientation()
    {
        // startPhase makes game_screenW the larger side and game_screenH the smaller one, swapping
        // them when the screen is portrait; a 240x320 screen gives game_screenW 320 and
        // game_screenH 240.
        if (phase == startPhase)
        {
            if (screenH >= screenW)
            {
                game_screenH = screenW;
                game_screenW = screenH;
            }
            else
            {
                game_screenH = screenH;
                game_screenW = screenW;
            }
        }
        else if (phase == menuPhase)
        {
            // menuPhase does the opposite and makes game_screenH the larger side, so a 320x240
            // screen gives game_screenW 240 and game_screenH 320.
            if (screenH >= screenW)
            {
                game_screenH = screenH;
                game_screenW = screenW;
            }
            else
            {
                game_screenH = screenW;
                game_screenW = screenH;
            }
        }
        else if (phase == loadedPhase)
        {
            // Both branches keep the real size. Only this phase reloads the images here, so they
            // follow every size change.
            if (screenH >= screenW)
            {
                game_screenH = screenH;
                game_screenW = screenW;
            }
            else
            {
                game_screenH = screenH;
                game_screenW = screenW;
            }
            loadImages();
        }
    }
    // Stopping the timer.
    private void stopAnimationTimer()
    {
        // paint calls this from frameCounter 6 onward, but the timer is cancelled only from 7. The
        // final image is therefore painted on at least two ticks before the animation stops.
        if (frameCounter > 6)
        {
            if (this.animationTimer != null)
            {
                this.animationTimer.cancel();
                this.animationTimer = null;
            }
        }
    }
    //to draw the image or text
    public void paint(Graphics g)
    {
        // The whole canvas is cleared to white first, because each layout draws only its own
        // pieces.
        g.setColor(0xffffff);
        g.fillRect(0, 0, screenW, screenH);
        if (phase == startPhase)
        {
            // A portrait screen in startPhase is drawn rotated by 90 degrees. game_screenH serves
            // as the x extent and game_screenW as the y extent, because the two were swapped.
            if (screenH >= screenW)
            {
                sprite_logo.setFrame(0);
                sprite_logo.setTransform(Sprite.TRANS_ROT90);
                sprite_logo.setPosition((this.game_screenH * 3 / 4) - sprite_logo.getWidth()
                										, (this.game_screenW - sprite_logo.getHeight()) / 2);
                sprite_logo.paint(g);

                //vertical progress bar

                g.setColor(0xff0000);
                // The red fill grows downward by 5 px per unit of barProgress inside a 5x100
                // outline.
                g.fillRect(this.barMargin - 5, game_screenW / 2 - barCenterOffset, 5, this.barProgress * 5);

                g.setColor(0x0);
                g.drawRect(this.barMargin - 5, game_screenW / 2 - barCenterOffset, 5, 100);

                //footer text
                g.setColor(0xff0000);
                customFont.paint(g, Constants.CompanyURL, this.barMargin, game_screenW / 2, CustomFont.RIGHT, CustomFont.VCENTER, CustomFont.ROT_90, CustomFont.FONT1);

                // Paints 0 to 4 each add 4, so barProgress goes 4, 8, 12, 16, 20 and then stays at
                // 20, which is a full bar. From frameCounter 6 onward the full-screen image covers
                // everything drawn above it.
                if (frameCounter < 6)
                {
                    if (this.barProgress < 20)
                    {
                        this.barProgress += this.barStep;
                    }
                }
                else if (frameCounter > 5)
                {
                    sprite_iFScreen.setFrame(0);
                    sprite_iFScreen.setTransform(Sprite.TRANS_ROT90);
                    sprite_iFScreen.setPosition(0, 0);
                    sprite_iFScreen.paint(g);
                    stopAnimationTimer();
                }
                frameCounter++;
            }
            else
            {
                this.drawProgress(g);
            }
        }
        else if (phase == menuPhase)
        {
            if (screenH >= screenW)
            {
                this.drawProgress(g);
            }
            else
            {
                sprite_logo.setFrame(0);
                sprite_logo.setTransform(Sprite.TRANS_ROT270);
                sprite_logo.setPosition(game_screenH / 4, (this.game_screenW - sprite_logo.getHeight()) / 2);
                sprite_logo.paint(g);

                //vertical progress bar
                g.setColor(0xff0000);
                // The bar is first filled red, then its top (20 - barProgress) * 5 px are painted
                // white, so the red part grows upward from the bottom; at barProgress 8 the top 60
                // px are white.
                g.fillRect(game_screenH - this.barMargin - 10, game_screenW / 2 - barCenterOffset, 5, 100);

                g.setColor(0xffffff);
                g.fillRect(game_screenH - this.barMargin - 10, game_screenW / 2 - barCenterOffset, 5, (20 - this.barProgress) * 5);

                g.setColor(0x0);
                g.drawRect(game_screenH - this.barMargin - 10, game_screenW / 2 - barCenterOffset, 5, 100);

                //footer text
                g.setColor(0xff0000);
                customFont.paint(g, Constants.CompanyURL, game_screenH - this.barMargin, game_screenW / 2, CustomFont.LEFT, CustomFont.VCENTER, CustomFont.ROT_270, CustomFont.FONT1);

                if (frameCounter < 6)
                {
                    if (this.barProgress < 20)
                    {
                        this.barProgress += this.barStep;
                    }
                }
                else if (frameCounter > 5)
                {
                    sprite_iFScreen.setFrame(0);
                    sprite_iFScreen.setTransform(Sprite.TRANS_ROT270);
                    sprite_iFScreen.setPosition(0, 0);
                    sprite_iFScreen.paint(g);
                    stopAnimationTimer();
                }
                frameCounter++;
            }
        }
        else if (phase == loadedPhase)
        {
            this.drawProgress(g);
        }
    }
    /**
     * Upright layout: the logo is centred horizontally at a quarter of the height, and a 100 px
     * horizontal bar is centred barMargin px above the bottom. The footer text starts 10 px below
     * the top of the bar.
     */
    private void drawProgress(Graphics g)
    {
        //Displaying logo
        sprite_logo.setFrame(0);
        sprite_logo.setTransform(Sprite.TRANS_NONE);
        sprite_logo.setPosition((this.game_screenW - sprite_logo.getWidth()) / 2, this.game_screenH / 4);
        sprite_logo.paint(g);

        //horizontal progress bar
        g.setColor(0xff0000);
        g.fillRect(this.game_screenW / 2 - barCenterOffset, game_screenH - barMargin, this.barProgress * 5, 5);

        g.setColor(0x0);
        g.drawRect(game_screenW / 2 - barCenterOffset, this.game_screenH - this.barMargin, 100, 5);

        //footer text
        g.setColor(0xff0000);
        g.drawString(Constants.CompanyURL, game_screenW / 2, this.game_screenH - this.barMargin + 10, Graphics.TOP | Graphics.HCENTER);
        // The progression matches the rotated layouts. The bar fills on the first five paints, the
        // full-screen image replaces everything from frameCounter 6, and the timer stops one paint
        // later.
        if (frameCounter < 6)
        {
            if (this.barProgress < 20)
            {
                this.barProgress += this.barStep;
            }
        }
        else if (frameCounter > 5)
        {
            sprite_iFScreen.setFrame(0);
            sprite_iFScreen.setTransform(Sprite.TRANS_NONE);
            sprite_iFScreen.setPosition(0, 0);
            sprite_iFScreen.paint(g);
            stopAnimationTimer();
        }
        // frameCounter advances on every paint, including paints the system requests, not only on
        // timer ticks.
        frameCounter++;
    }
    //opens the menu screen on touch once loading has finished
    protected void pointerReleased(int x, int y)
    {
        // Taps count only after six paints have run, that is, once the bar is full; earlier taps
        // are ignored.
        if(frameCounter>5)
        {
            TouchOrKey=PointerPress;
            midlet.StartMenuScreen();
        }
    }
    //opens the menu screen on the select key once loading has finished
    protected void keyPressed(int keyCode)
    {
        switch(keyCode)
        {
            case Constants.OK_KEY:
                if(frameCounter>5)
                {
                    TouchOrKey=KeyPress;
                    midlet.StartMenuScreen();

                }
                break;
        }
    }
    //used call the repaint and paint method
    public void mypaint()
    {
        // repaint only queues a paint. serviceRepaints waits until that paint has run, so the
        // paint has finished when the timer task returns.
        repaint();
        serviceRepaints();
    }
    //*************************************Image Scalling code************************************
    //bilinear scaling in 4-bit fixed point, colours weighted by their alpha
      public static Image scaleImage(Image image, int toImageWidth, int toImageHeight)
      {
          // Reads every source pixel as a 0xAARRGGBB int, row by row.
          int [] inputPixels = new int[image.getHeight() * image.getWidth()];
          image.getRGB(inputPixels, 0, image.getWidth(),
                  0, 0, image.getWidth(), image.getHeight());

          int [] outputPixels = new int[toImageWidth * toImageHeight];
          // Coordinates are held in 1/16-pixel steps, using 4 fraction bits.
          int scaleBits = 4;
          int ii, jj, w;

          int xa[] = new int[toImageWidth];
          int maxw = ((image.getWidth() - 1) << scaleBits);
          for (ii = 0; ii < toImageWidth; ii++)
          {
              // Gives the source x of the centre of target pixel ii in 1/16 px, moved back half a
              // pixel (8) so that it lies between the two nearest pixel centres: ((ii + 0.5) *
              // srcW / dstW) * 16 - 8. With srcW 4 and dstW 2, ii 0 gives 32/2 - 8 = 8 (between
              // pixels 0 and 1) and ii 1 gives 96/2 - 8 = 40 (between pixels 2 and 3).
              xa[ii] = (((2 * ii + 1) * image.getWidth() << (scaleBits - 1)) / toImageWidth) - 8;
              // Clamping to 0..(srcW - 1) * 16 keeps both neighbours inside the row, because a
              // nonzero fraction can only occur before the last column.
              if (xa[ii] < 0)
              {
                  xa[ii] = 0;
              }
              else if (xa[ii] > maxw)
              {
                  xa[ii] = maxw;
              }
          }

          int ya[] = new int[toImageHeight];

          int maxh = ((image.getHeight() - 1) << scaleBits);
          for (jj = 0; jj < toImageHeight; jj++)
          {
              // Maps rows the same way as the columns above.
              ya[jj] = (((2 * jj + 1) * image.getHeight() << (scaleBits - 1)) / toImageHeight) - 8;
              if (ya[jj] < 0)
              {
                  ya[jj] = 0;
              }
              else if (ya[jj] > maxh)
              {
                  ya[jj] = maxh;
              }
          }

          int xap[] = new int[2];
          int yap[] = new int[2];
          int xalpha[] = new int[2];
          int yalpha[] = new int[2];
          int yCounter;
          for (jj = 0; jj < toImageHeight; jj++)
          {
              // Splits the position into a whole row index and a fraction. The fraction weights
              // the next row, and 16 minus it weights this row.
              yap[0] = ya[jj] >>> scaleBits;
              yalpha[1] = ya[jj] & 0x0f;
              yalpha[0] = 16 - yalpha[1];

              // The next row is used only when its weight is nonzero, so the last row is never
              // read past.
              yap[1] = yalpha[1] != 0 ? (yap[0] + 1) : yap[0];

              for (ii = 0; ii < toImageWidth; ii++)
              {
                  xap[0] = xa[ii] >>> scaleBits;
                  xalpha[1] = xa[ii] & 0x0f;
                  xalpha[0] = 16 - xalpha[1];

                  xap[1] = xalpha[1] == 0 ? xap[0] : (xap[0] + 1);
                  int scolor;
                  int red = 0;
                  int green = 0;
                  int blue = 0;
                  int alpha = 0;
                  int outputAlpha = 0;
                  int partAlpha;
                  int xyAlpha = 0;
                  int pixelCount = 0;
                  for (yCounter = 0; yCounter < 2; yCounter++)
                  {
                      for (w = 0; w < 2; w++)
                      {
                          // Each of up to four neighbours gets the weight xalpha * yalpha. These
                          // weights sum to 16 * 16 = 256, so pixelCount always ends at 256.
                          if (yalpha[yCounter] != 0 && xalpha[w] != 0)
                          {
                              xyAlpha = xalpha[w] * yalpha[yCounter];
                              pixelCount += xyAlpha;
                              scolor = inputPixels[xap[w] + yap[yCounter] * image.getWidth()];
                              partAlpha = scolor >>> 24;
                              if (partAlpha != 0)
                              {
                                  // Colour channels are weighted by weight times alpha, so fully
                                  // transparent neighbours add nothing and do not darken edges.
                                  // The largest possible sum, 4 * 255 * 256 * 255, fits in an int.
                                  partAlpha *= xyAlpha;
                                  alpha += partAlpha;
                                  red += partAlpha * ((scolor >>> 16) & 0xff);
                                  green += partAlpha * ((scolor >>> 8) & 0xff);
                                  blue += partAlpha * (scolor & 0xff);
                              }
                          }
                      }
                  }
                  // The output alpha is the weighted mean over 256. The colours are divided by the
                  // summed alpha weights, which removes the alpha weighting again. If every
                  // neighbour is fully transparent, the pixel stays 0.
                  if (alpha > 0)
                  {
                      outputAlpha = alpha / pixelCount;
                      red /= alpha;
                      green /= alpha;
                      blue /= alpha;
                  }
                  outputPixels[ii + jj * toImageWidth] = outputAlpha << 24 | (red << 16)
                          | (green << 8) | blue;
              }
          }
          // Passing true keeps the alpha channel in the new image.
          return Image.createRGBImage(outputPixels, toImageWidth, toImageHeight, true);
      }
    //****************************************************************************************

}
