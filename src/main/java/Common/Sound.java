/*
 * Loads two MIDI players from resources: the background music loops without end and the level-up
 * tune plays once. backGroundMusic must run first, because the play and stop methods do nothing
 * while their player is null.
 */
package Common;

import java.io.IOException;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public class Sound {
	public Player backGroundMusic;
	public Player levelup;

	public void backGroundMusic() {
		try {
			backGroundMusic = Manager.createPlayer(getClass().getResourceAsStream("/Sound/sound.mid"), "audio/midi");
			levelup = Manager.createPlayer(getClass().getResourceAsStream("/Sound/levelup.mid"), "audio/midi");
		} catch (IOException exp) {
		} catch (Exception e) {
		}
		// A player that could not be made, as with a missing sound file, leaves the game silent.
		if (backGroundMusic == null || levelup == null)
			return;
		// A loop count of -1 repeats without end, and 1 plays the tune once.
		backGroundMusic.setLoopCount(-1);
		levelup.setLoopCount(1);

		try {
			// realize and then prefetch move each player toward PREFETCHED so that a later start
			// has less work to do. A MediaException leaves the player in its earlier state.
			backGroundMusic.realize();
			levelup.realize();

		} catch (MediaException exp) {
		}
		try {
			backGroundMusic.prefetch();
			levelup.prefetch();
		} catch (MediaException exp) {
		}

	}


	public void playBackgroundSound() {
		try {
			if (backGroundMusic != null && backGroundMusic.getState() != Player.STARTED) {
				backGroundMusic.start();
			}
		} catch (MediaException exp) {
		}
	}

	public void playLevelUpSound() {
		try {
			if (levelup != null && levelup.getState() != Player.STARTED) {
				levelup.start();

			}
		} catch (MediaException exp) {
		}
	}

	public void stopBackgroundSound() {
		try {
			if (backGroundMusic != null)
				backGroundMusic.stop();
		} catch (MediaException exp) {
		}
	}
}
