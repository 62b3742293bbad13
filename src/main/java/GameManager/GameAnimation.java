/*
 * Timer task that drives the game loop on the game screen, with every second call running one
 * logic tick. A tick moves the player while running and finishes the level when its end scrolls
 * near. It drops the ready flags on pause, reset or level clear, then raises them again once
 * tickCounter passes a delay, loading the next map if a level was cleared. Every call repaints.
 */
package GameManager;

import java.util.TimerTask;

class GameAnimation extends TimerTask {

	private GameCanvas gameCanvas;
	private int tickCounter = 0;
	private int tickThreshold = 0;
	private int skippedTicks;

	public GameAnimation(GameCanvas gameCanvas) {
		this.gameCanvas = gameCanvas;
		// Delay in logic ticks before play resumes; for example, TimerSpeed 50 gives 40.
		tickThreshold = 2000 / gameCanvas.TimerSpeed;
		skippedTicks = 0;
	}

	public void run() {
		if (GameCanvas.CurrentScreen == GameCanvas.GScreen) {
			// Game logic runs on every second call, because skippedTicks alternates between 0
			// and 1.
			if (skippedTicks > 0) {

				if (GameCanvas.isGamePaused == false) {
					if (isMarioOnRun()) {
						if (areLevelCleared()) {
							onLevelCleared();
						} else {
							PlayerRun();
						}
					}
				}

				if (IsGamePausedOrReset()) {
					PausedOrReset();
				}

				if (GameCanvas.isGamePaused == false) {
					CheckAndResetGameReady();

					if (!GameCanvas.isGamePaused && isMarioReady()) {
						AnimatePlayerLife();
					}
				}

				UpdateTempPosition();
				skippedTicks = 0;
			} else {
				skippedTicks++;
			}
		}
		gameCanvas.repaint();
	}

	private boolean isMarioOnRun() {
		return (!GameCanvas.isGamePaused && gameCanvas.isMarioOnRun
				&& gameCanvas.isMarioReady);
	}

	/**
	 * True when the level's last column has almost scrolled past. For example, 16 px tiles, a 240
	 * px screen and 400 columns give x <= -6112.
	 */
	private boolean areLevelCleared() {
		return (gameCanvas.x - gameCanvas.ScreenW - 3
				* gameCanvas.TileSprite.getWidth() <= -(gameCanvas.maps.MaxCol[gameCanvas.maps.MapNumber] * gameCanvas.TileSprite
				.getWidth()));
	}

	private void onLevelCleared() {
		gameCanvas.onLevelCleared();
	}

	private void PlayerRun() {
		if (this.gameCanvas.x > 0)
			this.gameCanvas.x = 0;
		else {
			this.gameCanvas.background.BackgroundMovement(true, false);
			this.gameCanvas.background.Background_Run();
		}
		this.gameCanvas.player.Check_Down();
		this.gameCanvas.player.MoveMario();
	}

	private boolean IsGamePausedOrReset() {
		return (gameCanvas.isMarioReady
				&& (GameCanvas.isGamePaused
						|| gameCanvas.isGameReset || !gameCanvas.isMarioReadyAfterLevelCleared));
	}

	/**
	 * Zeroing tickCounter makes CheckAndResetGameReady wait the full delay again, and clearing
	 * isMarioReady stops this branch from running on the next tick.
	 */
	private void PausedOrReset() {
		this.gameCanvas.isMarioReady = false;
		this.gameCanvas.isMarioOnRun = false;
		this.tickCounter = 0;
	}

	private void CheckAndResetGameReady() {
		tickCounter++;
		if (tickCounter > tickThreshold) {
			this.gameCanvas.isMarioReady = true;
			this.gameCanvas.isMarioOnRun = true;
			this.gameCanvas.isGameReset = false;

			if (GameCanvas.CurrentScreen == GameCanvas.GScreen) {
				if (this.gameCanvas.reset) {
					this.gameCanvas.AfterResetEffects();
					this.gameCanvas.reset = false;
				}
			}

			// Cycles maps 0, 1, 2, 0 with MaxLevel 3, then restarts scrolling at x = 0.
			if (!this.gameCanvas.isMarioReadyAfterLevelCleared) {
				if (this.gameCanvas.maps.MapNumber < (this.gameCanvas.maps.MaxLevel - 1)) {
					this.gameCanvas.maps.MapNumber += 1;
				} else {
					this.gameCanvas.maps.MapNumber = 0;
				}
				this.gameCanvas.loadCurrentLevel();
				this.gameCanvas.x = 0;
			}

			this.gameCanvas.isMarioReadyAfterLevelCleared = true;
		}
	}

	private boolean isMarioReady() {
		return (this.gameCanvas.isMarioReady);
	}

	private void AnimatePlayerLife() {
		// Advances the life sprite on every third counter value.
		if ((tickCounter % 3) == 0)
			this.gameCanvas.player.LifeplayerAnim().nextFrame();
	}

	private void UpdateTempPosition() {
		gameCanvas.tempx = gameCanvas.x;
	}

}
