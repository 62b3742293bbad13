package Midlet;

import Common.Constants;

import GameManager.GameCanvas;

import Menu.MenuCanvas;

import javax.microedition.lcdui.Alert;

import org.junit.Test;

import static Midlet.Phone.*;
import static org.junit.Assert.assertSame;

/**
 * Job 14: the third game lost asks, once, for a rating; Rate opens the game's page. A game left
 * by the right soft key does not count.
 */
public class RateTest {

    @Test
    public void thirdLostGameAsksOnce() {
        play(false);
        key(RIGHT_SOFT);
        waitFor("the menu", () -> current() instanceof MenuCanvas);
        key(SELECT);
        waitFor("the game", () -> current() instanceof GameCanvas);
        GameCanvas game = (GameCanvas) current();
        for (int i = 0; i < 2; i++) {
            loseAllLives();
            settle();
            assertSame(game, current());
            key(SELECT);
            waitFor("the replay", () -> GameCanvas.CurrentScreen == GameCanvas.GScreen);
        }
        loseAllLives();
        waitFor("the rate prompt", () -> current() instanceof Alert);
        command("Rate");
        requested("http://" + Constants.CompanyURL);
        waitFor("the game", () -> current() == game);

        key(SELECT);
        waitFor("the replay", () -> GameCanvas.CurrentScreen == GameCanvas.GScreen);
        loseAllLives();
        settle();
        assertSame(game, current());
    }
}
