package Midlet;

import Common.Constants;
import Common.CustomFont;
import Common.WrapperAd;
import Common.rms_counter;

import Game.ScoreBoard.ScoreBoard;

import GameManager.GameCanvas;

import Loading.LoadingCanvas;

import Menu.MenuCanvas;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/**
 * 
 * ApplicationMidlet starts the application and switches between its screens
 * 
 */
public class ApplicationMidlet extends MIDlet implements CommandListener {

    /**
     * Sent with every ad request; Constants.MLID copies it when Constants is first loaded.
     */
    public static String App_ID = "100001";
    public static String isAdOn = "true";
    /**
     * 3 while the menu is current, 4 while the game is.
     */
    public static int ScreenNo;

    public MenuCanvas MC;
    public GameCanvas GC;
    public CustomFont customFont;
    public WrapperAd wrapper;

    private Command rateCommand, laterCommand;

    protected void startApp() {
        if (wrapper == null) {
            Constants.AppStore = "default";
            wrapper = new WrapperAd(this);
            if (isAdOn.equals("true")) {
                wrapper.AdsForm(true);
                Display.getDisplay(this).setCurrent(wrapper);
            } else {
                StartLoadingScreen();
            }
        }
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }

    /**
     * CustomFont sizes itself from the loading screen, so it is created after it.
     */
    public void StartLoadingScreen() {
        LoadingCanvas loadingCanvas = new LoadingCanvas(this);
        customFont = new CustomFont();
        Display.getDisplay(this).setCurrent(loadingCanvas);
    }

    public void StartMenuScreen() {
        ScreenNo = 3;
        if (MC == null) {
            MC = new MenuCanvas(this);
        }
        MC.setInitials();
        Display.getDisplay(this).setCurrent(MC);
    }

    /**
     * One GameCanvas for the life of the application: its constructor starts its timers and the
     * full screen ad poller.
     */
    public void StartGameScreen() {
        ScreenNo = 4;
        if (GC == null) {
            GC = new GameCanvas(this);
        }
        GC.Set_After_LoadImage_Initials();
        Display.getDisplay(this).setCurrent(GC);
    }

    public void midpStop() {
        destroyApp(true);
        notifyDestroyed();
    }

    /**
     * Counts games that end with the last life lost; the third one asks the player, once, to rate
     * the game. A game left by the right soft key still has lives and is not counted.
     */
    public void checkRateMe() {
        if (ScoreBoard.life > 0) {
            return;
        }
        int gamesPlayed = 0;
        try {
            gamesPlayed = Integer.parseInt(rms_counter.Get("GamesPlayed"));
        } catch (NumberFormatException ex) {
        }
        gamesPlayed++;
        rms_counter.Set("GamesPlayed", "" + gamesPlayed);
        if (gamesPlayed == 3) {
            Alert rateAlert = new Alert("Rate", "Enjoying the game? Please rate it.", null, AlertType.INFO);
            rateAlert.setTimeout(Alert.FOREVER);
            rateCommand = new Command("Rate", Command.OK, 1);
            laterCommand = new Command("Later", Command.CANCEL, 2);
            rateAlert.addCommand(rateCommand);
            rateAlert.addCommand(laterCommand);
            rateAlert.setCommandListener(this);
            Display.getDisplay(this).setCurrent(rateAlert);
        }
    }

    public void commandAction(Command c, Displayable d) {
        if (c == rateCommand) {
            try {
                platformRequest("http://" + Constants.CompanyURL);
            } catch (ConnectionNotFoundException ex) {
            }
        }
        Display.getDisplay(this).setCurrent(GC);
    }
}
