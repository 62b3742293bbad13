/*
 * Follows the game's sound players, which here show only the state the game asked for. The music
 * starts with play, and the levelup sound starts at a level end. A tap in the bottom-left corner
 * turns sound off, and the music then stays PREFETCHED through a pause, a resume and a replay. A
 * second tap starts it again, a game over stops it, and the replay starts it once more.
 */
package GameManager;

import javax.microedition.media.Player;

import org.junit.Test;

import static Midlet.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Job 15: the game's own sound decisions. The phone here has no audio device, so each player's
 * state shows what the game asked of it.
 */
public class SoundTest {

    @Test
    public void musicFollowsTheGameAndTheLevelUpSoundMarksALevelEnd() {
        GameCanvas game = play(false);
        Player music = game.sound.backGroundMusic;
        assertEquals(Player.STARTED, music.getState());

        endLevel(game);
        assertEquals(Player.STARTED, game.sound.levelup.getState());

        // The bottom-left corner tap works as the sound toggle.
        tap(1, game.ScreenH - 1);
        settle();
        assertFalse(GameCanvas.isSoundOn);
        assertEquals(Player.PREFETCHED, music.getState());
        // Resuming from a pause must not start music that sound-off stopped.
        key(UP);
        key(DOWN);
        settle();
        assertEquals(Player.PREFETCHED, music.getState());
        loseAllLives();
        key(SELECT);
        waitFor("the replay", () -> GameCanvas.CurrentScreen == GameCanvas.GScreen);
        assertEquals(Player.PREFETCHED, music.getState());

        tap(1, game.ScreenH - 1);
        settle();
        assertEquals(Player.STARTED, music.getState());
        loseAllLives();
        assertEquals(Player.PREFETCHED, music.getState());
        key(SELECT);
        waitFor("the replay", () -> music.getState() == Player.STARTED);
    }
}
