/*
 * Holds the coin and surprise-box sprites for the scoreboard. LoadImages scales each sprite strip
 * so that one frame fills one cell. The sprites are then built lazily on first access, and the
 * first one built starts a single shared timer whose CoinAnimation task advances the coin frames.
 */
package Game.ScoreBoard;

import GameManager.GameCanvas;

import Loading.LoadingCanvas;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Coins {

	GameCanvas gameCanvas;
	private static int coinFrames[] = { 0, 1, 2, 3, 4, 5, 6, 7 };
	private int coinFrameCount = coinFrames.length;
	private Image coinImage = null;
	public Sprite Coin;

	private static int surpriseFrames[] = { 0, 1, 2, 3 };
	private int surpriseFrameCount = surpriseFrames.length;
	private Image surpriseImage = null;
	public Sprite Surprise;

	private Timer animationTimer;

	public Coins(GameCanvas gameCanvas) {

		this.gameCanvas = gameCanvas;

	}

	/**
	 * Must run before CoinAnim or SurpriseAnim, since they cut their frames from these images.
	 * Each strip becomes CellW times its frame count wide; for example, 8 coin frames at 16 px
	 * give 128 px.
	 */
	public void LoadImages(int CellW, int CellH) {
		try {
			coinImage = LoadingCanvas.scaleImage(Image
					.createImage("/res/game/coin.png"), CellW
					* coinFrameCount, CellH);

			surpriseImage = LoadingCanvas.scaleImage(Image
					.createImage("/res/game/surprise.png"), CellW
					* surpriseFrameCount, CellH);
		}

		catch (IOException e) {
		}
	}

	public Sprite CoinAnim() {
		if (Coin == null) {
			Coin = new Sprite(coinImage, coinImage.getWidth()
					/ coinFrameCount, coinImage.getHeight());

			Coin.setFrameSequence(coinFrames);

			startAnimationTimer();
		}
		return Coin;
	}

	public Sprite SurpriseAnim() {
		if (Surprise == null) {
			Surprise = new Sprite(surpriseImage, surpriseImage.getWidth()
					/ surpriseFrameCount, surpriseImage.getHeight());

			Surprise.setFrameSequence(surpriseFrames);

			startAnimationTimer();
		}
		return Surprise;
	}

	private void startAnimationTimer() {
		if (animationTimer == null) {
			animationTimer = new Timer();
			animationTimer.schedule(new CoinAnimation(this), 200, 200);
		}
	}

}
