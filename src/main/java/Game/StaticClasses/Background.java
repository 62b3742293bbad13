/*
 * Draws and scrolls a screen-sized background image. SetBeforeLoadInitials records the canvas size
 * and LoadStaticImages scales the image to it. The Draw methods paint one sprite twice, side by
 * side or stacked, so a repeating strip fills the screen as x or y moves. The static run flags set
 * by BackgroundMovement decide which way Background_Run scrolls.
 */
package Game.StaticClasses;

import Game.Worlds.Maps;

import GameManager.GameCanvas;

import Loading.LoadingCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Background {

	private GameCanvas gameCanvas;

	public int screenW, screenH, x = 0, y = 0;
	public int game_screenW, game_screenH;

	public static boolean isMarioOnRunRight, isMarioOnRunLeft;

	public int MaxBackground = 1;
	public Image[] image_background = new Image[MaxBackground];
	public Sprite sprite_background;

	public Sprite sprite_background1;

	private Maps maps;

	public Background(GameCanvas gameCanvas) {
		this.gameCanvas = gameCanvas;

		maps = new Maps();
	}

	public void SetBeforeLoadInitials() {
		screenW = gameCanvas.getWidth();
		screenH = gameCanvas.getHeight();

		OrientationCheck();
	}

	public void SetAfterLoadInitials() {

		x = 0;
		y = 0;
		isMarioOnRunRight = true;
		isMarioOnRunLeft = false;
	}

	public void OrientationCheck() {
		game_screenH = screenH;
		game_screenW = screenW;
	}

	public void PauseApp() {
		isMarioOnRunRight = false;
		isMarioOnRunLeft = false;
	}

	public void LoadStaticImages() {

		try {
			for (int i = 0; i < MaxBackground; i++) {
				image_background[i] = LoadingCanvas.scaleImage(Image
						.createImage("/res/game/background" + (i + 1) + ".png"),
						game_screenW, game_screenH);
			}

			sprite_background = new Sprite(image_background[maps.MapNumber],
					image_background[maps.MapNumber].getWidth(),
					image_background[maps.MapNumber].getHeight());

			// Both fields point at one Sprite, so the Draw methods set its position before each of
			// their two paints.
			sprite_background1 = sprite_background;

		} catch (Exception e) {
		}
	}

	public void LoadDynamicImages() {
	}

	public void EmptySpace() {
	}

	// width > height
	public void DrawBackgroundLandscape(Graphics g) {
		// background
		sprite_background.setFrame(0);
		sprite_background.setTransform(Sprite.TRANS_NONE);
		sprite_background.setPosition(x, y);
		sprite_background.paint(g);

		// background at end.
		sprite_background1.setFrame(0);
		sprite_background1.setTransform(Sprite.TRANS_NONE);
		// The second copy starts where the first ends, so while x runs from 0 to minus the width
		// the pair covers the screen.
		sprite_background1.setPosition(x + sprite_background.getWidth(), y);
		sprite_background1.paint(g);
	}

	// height > width
	public void DrawBackgroundPortrait(Graphics g) {
		// background
		sprite_background.setFrame(0);
		sprite_background.setTransform(Sprite.TRANS_ROT90);
		sprite_background.setPosition(x, y);
		sprite_background.paint(g);

		// background at end.
		sprite_background1.setFrame(0);
		sprite_background1.setTransform(Sprite.TRANS_ROT90);
		sprite_background1.setPosition(x, y + sprite_background.getHeight());
		sprite_background1.paint(g);
	}

	public void DrawGrass(Graphics g) {
	}

	/**
	 * Example: (true, false) turns right on and left off, while (false, false) only turns left off
	 * and leaves right as it was.
	 */
	public void BackgroundMovement(boolean Right, boolean Left) {
		if (Left)
			isMarioOnRunLeft = true;
		else if (Right)
			isMarioOnRunRight = true;

		if (!Left)
			isMarioOnRunLeft = false;
		else if (!Right)
			isMarioOnRunRight = false;
	}

	/**
	 * Right takes precedence when both flags are set.
	 */
	public void Background_Run() {
		if (isMarioOnRunRight)
			MoveForwardBackgroundLand();
		else if (isMarioOnRunLeft)
			MoveBackwardBackgroundLand();
	}

	/**
	 * Steps x left by 5 until it reaches minus the width, then restarts at -5. With width 240, x
	 * goes 0, -5, and so on to -240, then -5.
	 */
	public void MoveForwardBackgroundLand() {
		if (x > -(sprite_background.getWidth()))
			x = x - 5;
		else
			x = -5;

		y = 0;
	}

	public void MoveForwardBackgroundPortrait() {
		if (y > -(sprite_background.getHeight()))
			y = y - 1;
		else
			y = -1;

		x = 0;
	}

	/**
	 * Scrolls back 1 pixel per call. Once x is -1 or more it jumps to minus the width, where the
	 * second copy lines up with the screen.
	 */
	public void MoveBackwardBackgroundLand() {
		if (x < -1)
			x = x + 1;
		else
			x = -(sprite_background.getWidth());

		y = 0;
	}

	public void MoveBackwardBackgroundPortrait() {
		if (y < -1)
			y = y + 1;
		else
			y = -(sprite_background.getHeight());

		x = 0;
	}

}
