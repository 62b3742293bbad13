/*
 * Timer task that steps the coin sprite when the game is unpaused and the player is ready, and
 * repaints on every call.
 */
package Game.ScoreBoard;

import GameManager.GameCanvas;

import java.util.TimerTask;

class CoinAnimation extends TimerTask {

	private Coins coins;

	public CoinAnimation(Coins coins) {
		this.coins = coins;
	}

	public void run() {

		if (GameCanvas.isGamePaused == false) {
			if (coins.gameCanvas.isMarioReady)
				coins.CoinAnim().nextFrame();
		}
		coins.gameCanvas.repaint();
	}

}
