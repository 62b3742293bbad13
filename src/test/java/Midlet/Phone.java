package Midlet;

import Game.ScoreBoard.ScoreBoard;

import GameManager.GameCanvas;

import Loading.LoadingCanvas;

import Menu.MenuCanvas;

import java.util.List;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.device.ui.CommandUI;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Test helper: starts the real MIDlet in MicroEmulator's headless phone, in this JVM, and works it
 * the way a user does, through the phone's display.
 */
public class Phone {

    public static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, SELECT = -5, LEFT_SOFT = -6,
            RIGHT_SOFT = -7;

    /** URLs the MIDlet asked the phone to open, in order. */
    public static final List<String> requests = new Vector<String>();

    private static final String REQUEST = "MIDlet requests that the device handle the following URL: ";

    public static ApplicationMidlet start(boolean adsOn) {
        ApplicationMidlet.isAdOn = adsOn ? "true" : "false";
        Message.addListener((level, title, text, throwable) -> {
            if (text != null && text.startsWith(REQUEST)) {
                requests.add(text.substring(REQUEST.length()));
            }
        });
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Midlet.ApplicationMidlet"});
        waitFor("the MIDlet starts", () -> MIDletBridge.getCurrentMIDlet() instanceof ApplicationMidlet);
        return (ApplicationMidlet) MIDletBridge.getCurrentMIDlet();
    }

    public static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    public static Displayable current() {
        return display().getCurrent();
    }

    public static void key(int keyCode) {
        display().keyPressed(keyCode);
        display().keyReleased(keyCode);
    }

    public static void tap(int x, int y) {
        display().pointerPressed(x, y);
        display().pointerReleased(x, y);
    }

    /** Picks the command with this label on the current screen, as its soft key does. */
    public static void command(String label) {
        waitFor("command " + label, () -> find(label) != null);
        display().commandAction(find(label), current());
    }

    static Command find(String label) {
        if (display().getCurrentUI() == null) {
            return null;
        }
        Vector commands = display().getCurrentUI().getCommandsUI();
        for (int i = 0; i < commands.size(); i++) {
            Command c = ((CommandUI) commands.elementAt(i)).getCommand();
            if (c.getLabel().equals(label)) {
                return c;
            }
        }
        return null;
    }

    public static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets key events queued so far be handled. */
    public static void settle() {
        final boolean[] done = {false};
        display().getDisplay().callSerially(() -> done[0] = true);
        waitFor("queued events", () -> done[0]);
        display().serviceRepaints();
    }

    /** Start, past the wrapper ad and the loading screen, to the menu. */
    public static ApplicationMidlet menu(boolean adsOn) {
        ApplicationMidlet midlet = start(adsOn);
        if (adsOn) {
            command("Option");
            command("Skip");
        }
        waitFor("the loading screen", () -> current() instanceof LoadingCanvas);
        LoadingCanvas loading = (LoadingCanvas) current();
        waitFor("the bar to fill", () -> (Integer) field(loading, "frameCounter") > 5);
        key(SELECT);
        waitFor("the menu", () -> current() instanceof MenuCanvas);
        return midlet;
    }

    /** Waits until the MIDlet has asked the phone to open this URL. */
    public static void requested(String url) {
        waitFor("a request for " + url, () -> requests.contains(url));
    }

    /**
     * Waits for the next request, and checks it is the ad band's link: the banner the ad library
     * served, or the company's page that stands until one comes.
     */
    public static void adLinkRequested(int before) {
        waitFor("the ad link", () -> requests.size() > before);
        String url = requests.get(before);
        assertTrue(url, url.equals("http://" + Common.Constants.CompanyURL) || url.contains(ApplicationMidlet.App_ID));
    }

    /** A private field of one of the game's objects, as its screen would use it. */
    public static Object field(Object owner, String name) {
        try {
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A game canvas that is never shown, so none of its timers run: for rules tried step by step. */
    public static GameCanvas idleGame() {
        return new GameCanvas(menu(false));
    }

    /** The view's x at the end of the current level: the player seems to have run there. */
    public static int endOfLevel(GameCanvas game) {
        int cell = game.TileSprite.getWidth();
        return game.ScreenW + 3 * cell - game.maps.MaxCol[game.maps.MapNumber] * cell;
    }

    /** Leaves the running game one life, loses it and waits for the result screen. */
    public static void loseAllLives() {
        ScoreBoard.life = 1;
        waitFor("the result screen", () -> GameCanvas.CurrentScreen == GameCanvas.ResultScreen);
    }

    /**
     * Puts the view at the end of the current level, as if the player had run there, and waits
     * for the next level to run; a full screen ad that comes first is answered with select.
     */
    public static void endLevel(GameCanvas game) {
        int end = endOfLevel(game);
        int next = (game.maps.MapNumber + 1) % game.maps.MaxLevel;
        waitFor("the level end", () -> {
            if (game.isMarioReady) {
                game.x = end;
            }
            if (GameCanvas.CurrentScreen == GameCanvas.FSAScreen) {
                key(SELECT);
                settle();
            }
            return !game.isMarioReadyAfterLevelCleared && !game.isMarioReady;
        });
        waitFor("the next level", () -> game.maps.MapNumber == next && game.isMarioReady);
    }

    /** From a new start to a running game on level 1. */
    public static GameCanvas play(boolean adsOn) {
        ApplicationMidlet midlet = menu(adsOn);
        key(SELECT);
        waitFor("the game", () -> current() instanceof GameCanvas);
        GameCanvas game = midlet.GC;
        waitFor("the player runs", () -> game.isMarioReady && game.isMarioOnRun);
        assertTrue(game.player.j > 0);
        return game;
    }
}
