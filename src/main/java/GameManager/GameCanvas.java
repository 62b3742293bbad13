/*
 * Runs a side-scrolling tile game on a full-screen MIDP canvas. The constructor builds the player,
 * the enemy slots, coins, scoreboard, full-screen ad and result screen, then scales every image to
 * the screen size. paint draws the visible columns of a working map copied from a level table. It
 * places tiles, the player, coins and pooled enemy sprites cell by cell, then draws the HUD,
 * overlays and ad banners, and its first call starts a Timer that drives GameAnimation. The static
 * CurrentScreen sends keys, pointer events and drawing to the game, the full-screen ad or the
 * result screen, while isGamePaused and selectedMenu are shared by input, lifecycle callbacks and
 * paint.
 */
package GameManager;

import Common.Constants;
import Common.CustomFont;
import Common.FullScreenAd;
import Common.Sound;

import Game.ScoreBoard.Coins;
import Game.ScoreBoard.ScoreBoard;
import Game.StaticClasses.Background;
import Game.Worlds.Level1;
import Game.Worlds.Level2;
import Game.Worlds.Level3;
import Game.Worlds.Maps;

import GameManager.Characters.Enemy1;
import GameManager.Characters.Enemy2;
import GameManager.Characters.Player;

import Loading.LoadingCanvas;

import Menu.MenuCanvas;

import Midlet.ApplicationMidlet;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class GameCanvas extends Canvas {

	ApplicationMidlet midlet;
	public ScoreBoard scoreBoard;

	/**
	 * Screen ids stored in CurrentScreen, which paint, keyPressed and pointerReleased branch on;
	 * being static, the current screen is shared across instances.
	 */
	public static int GScreen = 0;
	public static int FSAScreen = 1;
	public static int ResultScreen = 2;

	public static int CurrentScreen = GScreen;

	/**
	 * Height of the top and bottom ad bands, set in the constructor from ScreenH and copied to
	 * MenuCanvas.AdsHeightDisplacement for pointerPressed.
	 */
	public int MaxAdHeight;
	public int ExtraSpace = 5;

	/**
	 * Focus: 0 is the top ad slot, MaxMenuItem (1) is the game itself and MaxMenuItem + 1 is the
	 * bottom ad slot; keyPressed pauses whenever focus leaves MaxMenuItem.
	 */
	public int selectedMenu = 1;
	public int MaxMenuItem = 1;

	/**
	 * Both the delay and the period, in milliseconds, of the GameAnimation timer task.
	 */
	public int TimerSpeed = 80;
	private CustomFont font;

	public int selectedMenuMinValue;
	public int selectedMenuMaxValue;

	public int GameScreenWidth;

	/**
	 * Index 0 is the top banner and index 1 the bottom one; they decide which banners paint draws
	 * and how far selectedMenu may cycle.
	 */
	public static boolean[] isAdSlotOn = { true, false };

	private Timer timer;
	public int playerYdec = 0;

	/**
	 * x is the horizontal scroll in pixels that picks the first drawn column; paint also uses y as
	 * the top of the row being drawn and returns it to 0 after each column.
	 */
	public int x = 0;
	public int y = 0;
	/**
	 * Round-robin slot indexes into enemy1 and enemy2; they persist across frames and wrap to 0
	 * once they reach the per-frame bound.
	 */
	public int Enemy1ObjectNo = 0;
	public int Enemy2ObjectNo = 0;
	/**
	 * Left pixel of the column being drawn; paint seeds it from x modulo the tile width, and
	 * drawTile and drawPlayer read it.
	 */
	public int tempx = 0;

	public int ScreenW;
	public int ScreenH;

	public int SingleColChangeSteps = 5;
	public int MaxEnemy1OnScreen = 5;
	public int MaxEnemy2OnScreen = 5;
	/**
	 * When false, paint shows the level-cleared overlay in place of the ready prompt.
	 */
	public boolean isMarioReadyAfterLevelCleared = true;
	public boolean reset = false;

	public boolean isMarioReady = false;

	/**
	 * True when the width differs from Constants.CANVAS_WIDTH_orn; paint then shows only the
	 * orientation message and all input is ignored.
	 */
	public boolean ScreenRotated = false;

	/**
	 * Set by a death or game over, so that paint shows the restart or game-over overlay while
	 * Mario is not ready.
	 */
	public boolean isGameReset = false;

	public boolean isMarioOnRun = false;

	public static boolean isGamePaused = false;
	public static boolean isSoundOn;

	public Sprite TileSprite;
	public Enemy1 enemy1[];
	public Enemy2 enemy2[];

	public Sprite jump;

	public Sprite paused;

	public Sprite ready;
	public Sprite level_cleared;
	public Sprite restart;

	public Sprite volume;

	public Maps maps;

	public Coins coins;
	public Player player;
	public Background background;
	public FullScreenAd fsa;
	public ResultScreen resultScreen;

	public Sound sound;

	/**
	 * Working copy of the current level, indexed [row][column]; each value selects a tile frame or
	 * an entity in paint.
	 */
	private int map[][];

	/**
	 * Rechecks orientation and reloads every image, because all sprite and cell sizes come from
	 * ScreenW and ScreenH.
	 */
	public void sizeChanged(int w, int h) {
		checkScreenRotation(Constants.CANVAS_WIDTH_orn);
		loadImages();
		repaint();
	}

	/**
	 * checkScreenRotation must come before the MaxAdHeight choice and loadImages, since both read
	 * ScreenW and ScreenH.
	 */
	public GameCanvas(ApplicationMidlet m) {
		setFullScreenMode(true);

		midlet = m;
		coins = new Coins(this);
		background = new Background(this);
		font = new CustomFont();
		enemy1 = new Enemy1[10];
		enemy2 = new Enemy2[10];
		player = new Player(this);
		scoreBoard = new ScoreBoard(this);
		fsa = new FullScreenAd(midlet);
		resultScreen = new ResultScreen(this);
		// Only slots 0 to 4 of each enemy array are created. The literal 5 in the other enemy loops
		// and in paint matches this.
		for (int v = 0; v < MaxEnemy1OnScreen; v++)

		{
			enemy1[v] = new Enemy1(this);
			enemy2[v] = new Enemy2(this);
		}
		maps = new Maps();
		sound = new Sound();
		checkScreenRotation(Constants.CANVAS_WIDTH_orn);
		// Example: a 320x240 screen gets 35-pixel ad bands; a 360x640 screen gets 50.
		if (ScreenH <= 240)
			MaxAdHeight = 35;
		else
			MaxAdHeight = 50;

		MenuCanvas.AdsHeightDisplacement = MaxAdHeight;

		x = y = 0;
		maps.MapNumber = 0;
		background.SetBeforeLoadInitials();
		sound.backGroundMusic();
		isSoundOn = true;
		this.loadImages();

		// With the default slots (top on, bottom off), selectedMenu cycles over 0 and 1 only.
		if (isAdSlotOn[0])
			selectedMenuMinValue = 0;
		else
			selectedMenuMinValue = 1;
		if (isAdSlotOn[1])
			selectedMenuMaxValue = MaxMenuItem + 1;
		else
			selectedMenuMaxValue = MaxMenuItem;

	}

	/**
	 * Any width mismatch counts as rotated and pauses; a match unpauses, even if the game was
	 * paused for another reason.
	 */
	private void checkScreenRotation(int currentWidth) {
		ScreenW = this.getWidth();
		ScreenH = this.getHeight();

		if (currentWidth == ScreenW) {

			ScreenRotated = false;
			isGamePaused = false;

		} else {
			ScreenRotated = true;
			isGamePaused = true;
		}

	}

	/**
	 * Puts every enemy slot and the player in their start state, returns to map 0 with zero scroll
	 * and a fresh score, and copies Level1 into map.
	 */
	public void Set_After_LoadImage_Initials() {
		background.SetAfterLoadInitials();
		CurrentScreen = GScreen;
		isGameReset = false;
		isMarioReady = false;
		reset = false;
		for (int v = 0; v < 5; v++) {
			enemy1[v].Set_After_Load_initials();
			enemy2[v].Set_After_Load_initials();
		}
		player.Set_After_Load_initials();
		isMarioReadyAfterLevelCleared = true;
		x = 0;
		y = 0;
		maps.MapNumber = 0;
		// TileSprite is created in loadImages, so this must run after it.
		playerYdec = TileSprite.getHeight();
		loadMap(Level1.tiles);

		ScoreBoard.Reset_Score();
		if (isSoundOn)
			sound.playBackgroundSound();
	}

	/**
	 * Called from every paint, but the null check means only the first call schedules
	 * GameAnimation.
	 */
	public void startTimer() {
		if (timer == null) {
			timer = new Timer();
			timer.schedule(new GameAnimation(this), TimerSpeed, TimerSpeed);
		}
	}

	/**
	 * Overlays are scaled from ScreenW. level_cleared, volume and restart are two-frame strips, so
	 * their frame width is half the image width. The tile cell is ScreenH divided by map 0's
	 * MaxRow, for example 240 / 12 = 20-pixel squares. An IOException stops loading at the failing
	 * image without any report.
	 */
	private void loadImages() {
		try {

			Image pause_img = LoadingCanvas.scaleImage(Image.createImage("/res/game/pause.png"),
					(int) (ScreenW * 0.75), ScreenW / 2);
			paused = new Sprite(pause_img, pause_img.getWidth(), pause_img.getHeight());

			Image Ready = LoadingCanvas.scaleImage(Image.createImage("/res/game/ready.png"), (int) (ScreenW * 0.75),
					ScreenW / 2);
			ready = new Sprite(Ready, Ready.getWidth(), Ready.getHeight());

			Image next_Level = LoadingCanvas.scaleImage(Image.createImage("/res/game/next_level.png"),
					(int) (ScreenW * 1.5), ScreenW / 2);
			level_cleared = new Sprite(next_Level, next_Level.getWidth() / 2, next_Level.getHeight());

			// Sized as two back-button widths so that each of its two frames matches the back
			// button.
			Image volume_img = LoadingCanvas.scaleImage(Image.createImage("/res/game/volume.png"),
					2 * LoadingCanvas.back.getWidth(), LoadingCanvas.back.getHeight());
			volume = new Sprite(volume_img, volume_img.getWidth() / 2, volume_img.getHeight());

			Image restart_img = LoadingCanvas.scaleImage(Image.createImage("/res/game/gameover.png"),
					(int) (ScreenW * 1.5), ScreenW / 2);
			restart = new Sprite(restart_img, restart_img.getWidth() / 2, restart_img.getHeight());

			int cellSize = ScreenH / maps.MaxRow[0];
			TileSprite = maps.CreateSprite(cellSize, cellSize);
			coins.LoadImages(cellSize, cellSize);
			background.LoadStaticImages();
			player.LoadImages(cellSize, cellSize);

			for (int v = 0; v < 5; v++) {
				enemy1[v].LoadImages(cellSize, cellSize);
				enemy2[v].LoadImages(cellSize, cellSize);
			}
			fsa.LoadImages(ScreenW, ScreenH);
		} catch (IOException ex) {
		}

	}

	/**
	 * Allocates a fresh array sized by the current MapNumber's MaxRow and MaxCol and copies
	 * values, so changes to map leave the level table untouched; MapNumber must be set first.
	 */
	private void loadMap(int array[][]) {

		map = new int[maps.MaxRow[maps.MapNumber]][maps.MaxCol[maps.MapNumber]];

		for (int i = 0; i < maps.MaxCol[maps.MapNumber]; i++) {
			for (int j = 0; j < maps.MaxRow[maps.MapNumber]; j++) {
				map[j][i] = array[j][i];
			}
		}
	}

	/**
	 * Draws in layers: white clear, background, tile columns, HUD, overlay prompt, full-screen ad,
	 * result screen, ad banners and back button; then it ensures the timer runs.
	 */
	protected void paint(Graphics g) {

		// Screen Clear
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, ScreenW, ScreenH);

		if (!ScreenRotated) {
			background.DrawBackgroundLandscape(g);

			int xTile, xMin, xMax;
			// Columns are TileSprite.getWidth() wide. A negative x is mirrored so xTile is the
			// leftmost visible column, and tempx (zero or negative) is how far that column starts
			// off the left edge.
			xTile = x / TileSprite.getWidth();

			if (xTile < 0) {
				xTile = -xTile;
			}
			tempx = x % TileSprite.getWidth();
			xMin = xTile;
			// Covers the columns that fit plus three more, so partly visible columns at the edges
			// get drawn; for example, ScreenW 320 with 20-pixel tiles draws 19 columns.
			xMax = xTile + ((ScreenW / TileSprite.getWidth()) + 3);
			int enemy1Count = 0;
			int enemy2Count = 0;
			// Goes column by column and, inside each column, row by row, advancing y per row and
			// tempx per column.
			for (int i = xMin; i < xMax; i++) {
				for (int j = 0; j < maps.MaxRow[maps.MapNumber]; j++) {
					if (map[j][i] == 12)
						enemy1Count++;
					if (map[j][i] == 13)
						enemy2Count++;

					// These bounds become the running count of enemy tiles seen so far this frame,
					// at most the five slots there are.
					MaxEnemy1OnScreen = Math.min(enemy1Count, 5);
					MaxEnemy2OnScreen = Math.min(enemy2Count, 5);
					// Zero is an empty cell: nothing is drawn, but y still advances below.
					if (map[j][i] != 0) {

						if (map[j][i] == 1) // Tile Case 1
						{
							drawTile(g, i, j, map);
						} else if (map[j][i] == 2) // Tile Case 2
						{
							drawTile(g, i, j, map);
						} else if (map[j][i] == 3) // Tile Case 3
						{
							drawTile(g, i, j, map);
						} else if (map[j][i] == 4) // Player
						{
							drawPlayer(g, i, j, map);
						} else if (map[j][i] == 5) { // Tile Case 5
							drawTile(g, i, j, map);
						} else if (map[j][i] == 6) { // Tile Case 6
							drawTile(g, i, j, map);
						} else if (map[j][i] == 7) { // Tile Case 7
							drawTile(g, i, j, map);
						} else if (map[j][i] == 8) { // Tile Case 8
							drawTile(g, i, j, map);
						} else if (map[j][i] == 9) { // Tile Case 9
							drawTile(g, i, j, map);
						}

						else if (map[j][i] == 10) { // Tile Case 10

							drawTile(g, i, j, map);
						} else if (map[j][i] == 11) {// Tile Case 11
							drawTile(g, i, j, map);
						} else if (map[j][i] == 12) {// Enemy1
							// Wraps the slot when it has reached the running bound, so the enemy
							// tiles seen this frame reuse slots 0 up to that count.
							if (Enemy1ObjectNo >= MaxEnemy1OnScreen)

							{
								Enemy1ObjectNo = 0;

							}
							if (Enemy1ObjectNo < MaxEnemy1OnScreen) {
								enemy1[Enemy1ObjectNo].EnemyCollisionPermission = true;

								enemy1[Enemy1ObjectNo].i = i;
								enemy1[Enemy1ObjectNo].j = j;
								enemy1[Enemy1ObjectNo].Map = map;
								// Horizontal position is the column's left edge offset by the
								// enemy's own x; y here is the top of the current row.
								enemy1[Enemy1ObjectNo].Enemy1Anim().setPosition(tempx - enemy1[Enemy1ObjectNo].x, y);
								enemy1[Enemy1ObjectNo].Enemy1Anim().paint(g);
								Enemy1ObjectNo++;
							}
						} else if (map[j][i] == 13) { // Enemy2

							if (Enemy2ObjectNo >= MaxEnemy2OnScreen)

							{
								Enemy2ObjectNo = 0;

							}
							if (Enemy2ObjectNo < MaxEnemy2OnScreen) {
								enemy2[Enemy2ObjectNo].EnemyCollisionPermission = true;
								enemy2[Enemy2ObjectNo].i = i;
								enemy2[Enemy2ObjectNo].j = j;
								enemy2[Enemy2ObjectNo].Map = map;
								enemy2[Enemy2ObjectNo].Enemy2Anim().setPosition(tempx - enemy2[Enemy2ObjectNo].x, y);
								enemy2[Enemy2ObjectNo].Enemy2Anim().paint(g);
								Enemy2ObjectNo++;
							}
						} else if (map[j][i] == 14) { // Tile Case 14
							drawTile(g, i, j, map);
						} else if (map[j][i] == 15) { // Tile Case 15
							drawTile(g, i, j, map);
						} else if (map[j][i] == 16) { // Tile Case 16

							drawTile(g, i, j, map);
						} else if (map[j][i] == 17) { // Coin case
							drawCoin(g, tempx, y);
						} else if (map[j][i] == 18) { // Player
							drawPlayer(g, i, j, map);
						} else if (map[j][i] == 19) { // Tile 19
							drawTile(g, i, j, map);
						} else if (map[j][i] == 20) { // Tile 20
							drawTile(g, i, j, map);
						} else if (map[j][i] == 21) { // Tile 21
							drawTile(g, i, j, map);
						} else if (map[j][i] == 22) { // Tile 22
							drawTile(g, i, j, map);
						} else if (map[j][i] == 23) { // Tile 23
							drawTile(g, i, j, map);
						} else if (map[j][i] == 24) { // Tile 24
							drawTile(g, i, j, map);
						} else if (map[j][i] == 25) { // Tile 25
							drawTile(g, i, j, map);
						} else if (map[j][i] == 26) { // Tile 26
							drawTile(g, i, j, map);
						} else if (map[j][i] == 27) { // Tile 27
							drawTile(g, i, j, map);
						}

					}
					// Moves down one tile-high row.
					y += TileSprite.getHeight();

				}
				y = 0;
				tempx += TileSprite.getWidth();
			}
			// Frame 0 shows sound on and frame 1 shows sound off; the icon sits at the
			// bottom-left, where pointerReleased toggles sound.
			if (isSoundOn)
				volume.setFrame(0);
			else
				volume.setFrame(1);
			volume.setPosition(0, ScreenH - volume.getHeight());
			volume.paint(g);
			drawCoin(g, ScreenW / 2 - TileSprite.getWidth(), MaxAdHeight + ExtraSpace);
			// This local coins shadows the field, which is why the coin count position below uses
			// this.coins.
			String points = "X" + ScoreBoard.life;
			String coins = "X" + ScoreBoard.coin;
			String best = "Best";
			String highest = ScoreBoard.Highest_Score + "";

			// The text width is estimated as character count × Font1_CELLH, and the life icon is
			// placed just left of it.
			player.LifeplayerAnim().setPosition(ScreenW - player.LifeplayerAnim().getWidth() - points.length()
					* font.Font1_CELLH, MaxAdHeight + ExtraSpace);
			player.LifeplayerAnim().paint(g);
			font.paint(g, points, ScreenW - points.length() * font.Font1_CELLH, MaxAdHeight + ExtraSpace
					+ (player.LifeplayerAnim().getHeight() - font.Font1_CELLH) / 2, CustomFont.LEFT, CustomFont.TOP, Sprite.TRANS_NONE, CustomFont.FONT1);
			font.paint(g, coins, ScreenW / 2, MaxAdHeight + ExtraSpace
					+ (this.coins.CoinAnim().getHeight() - font.Font1_CELLH) / 2, CustomFont.LEFT, CustomFont.TOP, Sprite.TRANS_NONE, CustomFont.FONT1);

			font.paint(
					g,
					best,
					ExtraSpace,
					MaxAdHeight
							+ ExtraSpace
							+ (player.LifeplayerAnim().getHeight() - font.Font1_CELLH)
							/ 2, CustomFont.LEFT, CustomFont.TOP, Sprite.TRANS_NONE, CustomFont.FONT1);
			font.paint(
					g,
					highest,
					ExtraSpace,
					MaxAdHeight
							+ ExtraSpace * 2
							+ (player.LifeplayerAnim().getHeight() - font.Font1_CELLH)
							/ 2 + font.Font1_CELLH, CustomFont.LEFT, CustomFont.TOP, Sprite.TRANS_NONE, CustomFont.FONT1);

			if (isGamePaused) {

				paused.setPosition((ScreenW - paused.getWidth()) / 2, (ScreenH - paused.getHeight()) / 2

				);

				paused.paint(g);

			}
			// When running but not ready, one prompt is picked: level cleared (frame 1 on the last
			// map), else restart (frame 1 when no lives remain), else ready.
			if (!isMarioReady && !isGamePaused) {

				if (!isMarioReadyAfterLevelCleared) {

					if (maps.MapNumber == maps.MaxLevel - 1)
						level_cleared.setFrame(1);

					else
						level_cleared.setFrame(0);
					level_cleared.setPosition((ScreenW - level_cleared.getWidth()) / 2,
							(ScreenH - level_cleared.getHeight()) / 2

					);

					level_cleared.paint(g);
				} else if (isGameReset) {
					if (ScoreBoard.life == 0)

						restart.setFrame(1);
					else
						restart.setFrame(0);

					restart.setPosition((ScreenW - restart.getWidth()) / 2, (ScreenH - restart.getHeight()) / 2);

					restart.paint(g);
				}

				else {

					ready.setPosition((ScreenW - ready.getWidth()) / 2, (ScreenH - ready.getHeight()) / 2);

					ready.paint(g);
				}

			}

			if (CurrentScreen == FSAScreen) {
				fsa.DrawFullScreenAd(g);
			}

		} else {
			DrawLockedScreenMode(g);
		}

		// Checked outside the rotation branch, so the result screen draws over the orientation
		// message too.
		if (CurrentScreen == ResultScreen)
			resultScreen.Paint(g);

		if (!ScreenRotated) {
			try {
				// A 2-pixel yellow bar marks the focused ad slot, under the top band or just above
				// the bottom band.
				if (selectedMenu == 0) {
					g.setColor(255, 255, 0);
					g.fillRect((ScreenW - MenuCanvas.Add.getWidth()) / 2, MaxAdHeight,
							MenuCanvas.Add.getWidth(),2);
				}
				
				if (selectedMenu == MaxMenuItem + 1){
					g.setColor(255, 255, 0);
					g.fillRect((ScreenW - MenuCanvas.Add.getWidth()) / 2, ScreenH
							- (MaxAdHeight+2), MenuCanvas.Add.getWidth(),2);
				
				}

				if (isAdSlotOn[0]) {
					MenuCanvas.Sprite_Add.setFrame(0);
					MenuCanvas.Sprite_Add.setTransform(Sprite.TRANS_NONE);
					MenuCanvas.Sprite_Add.setPosition((ScreenW - MenuCanvas.Sprite_Add.getWidth()) / 2, MaxAdHeight
							- MenuCanvas.Sprite_Add.getHeight());
					MenuCanvas.Sprite_Add.paint(g);
				}

				if (isAdSlotOn[1]) {
					MenuCanvas.Sprite_Add.setFrame(0);
					MenuCanvas.Sprite_Add.setTransform(Sprite.TRANS_NONE);
					MenuCanvas.Sprite_Add.setPosition((ScreenW - MenuCanvas.Sprite_Add.getWidth()) / 2,
							ScreenH - MaxAdHeight);
					MenuCanvas.Sprite_Add.paint(g);
				}
			} catch (Exception ex) {
			}

			// Drawn only in touch mode; the BOTTOM|LEFT anchor at ScreenW minus its width puts it
			// in the bottom-right corner.
			if (LoadingCanvas.TouchOrKey == LoadingCanvas.PointerPress) {

				g.drawImage(LoadingCanvas.back, ScreenW - LoadingCanvas.back.getWidth(),
						ScreenH, Graphics.BOTTOM | Graphics.LEFT);
			}
		}

		startTimer();

	}

	/**
	 * Two centred lines, the second one Font2_3_CELLH plus ExtraSpace lower.
	 */
	public void DrawLockedScreenMode(Graphics g) {
		font.paint(g, "Not supported", ScreenW / 2, ScreenH / 2, CustomFont.HCENTER, CustomFont.VCENTER, Sprite.TRANS_NONE, CustomFont.FONT1);
		font.paint(g, "Change Orientarion", ScreenW / 2, ScreenH / 2 + font.Font2_3_CELLH + ExtraSpace, CustomFont.HCENTER, CustomFont.VCENTER, Sprite.TRANS_NONE, CustomFont.FONT1);
	}

	private void drawCoin(Graphics g, int x1, int y1) {
		coins.CoinAnim().setPosition(x1, y1);
		coins.CoinAnim().paint(g);

	}

	/**
	 * Gives the player its grid cell and the map, then draws it at the current column and row
	 * pixels.
	 */
	private void drawPlayer(Graphics g, int i, int j, int array[][]) {
		player.i = i;
		player.j = j;
		player.Map = array;
		player.playerAnim().setPosition(tempx, y);
		player.playerAnim().paint(g);

	}

	/**
	 * The cell value itself is used as the tile frame index.
	 */
	private void drawTile(Graphics g, int i, int j, int array[][]) {
		TileSprite.setFrame(array[j][i]);
		TileSprite.setPosition(tempx, y);
		TileSprite.paint(g);
	}

	/**
	 * UP and DOWN move selectedMenu with wraparound between the min and max values; leaving the
	 * game item pauses and stops music, and returning resumes. Example with defaults: from 1, UP
	 * gives 0 (paused), and UP again wraps to 1 (resumed).
	 */
	protected void keyPressed(int keyCode) {
		if (!ScreenRotated) {
			if (CurrentScreen == GScreen) {
				switch (keyCode) {
				case Constants.OK_KEY:
					performAction();

					break;

				case Constants.UP_KEY:
					selectedMenu--;
					if (selectedMenu < selectedMenuMinValue) {
						selectedMenu = selectedMenuMaxValue;
					}
					if (selectedMenu != MaxMenuItem) {
						isGamePaused = true;
						sound.stopBackgroundSound();
					}
					if (selectedMenu == MaxMenuItem) {
						isGamePaused = false;
						if (isSoundOn)
							sound.playBackgroundSound();
					}

					break;

				case Constants.DOWN_KEY:
					selectedMenu++;
					if (selectedMenu > selectedMenuMaxValue)
						selectedMenu = selectedMenuMinValue;
					if (selectedMenu != MaxMenuItem) {
						isGamePaused = true;
						sound.stopBackgroundSound();
					}
					if (selectedMenu == MaxMenuItem) {
						isGamePaused = false;
						if (isSoundOn)
							sound.playBackgroundSound();
					}
					break;

				// Running and jumping start only while unpaused and ready.
				case Constants.RIGHT_KEY:
					if (!isGamePaused && isMarioReady) {
						isMarioOnRun = true;
						player.RightJump = true;

					}

					break;

				case Constants.LEFT_KEY:
					break;

				case Constants.RIGHT_SOFT_KEY:
					exitToMenu();

					break;

				case Constants.LEFT_SOFT_KEY:
					toggleSound();

					break;
				}
			} else if (CurrentScreen == FSAScreen) {

				fsa.keyPressed(keyCode);
			} else if (CurrentScreen == ResultScreen) {
				resultScreen.keyPressed(keyCode);

			}
		}
	}

@Override
	protected void keyReleased(int keyCode) {
	}

	/**
	 * Taps between the two ad bands act like OK.
	 */
	protected void pointerPressed(int x, int y) {

		if (!ScreenRotated) {
			if (CurrentScreen == GScreen) {
				if (y < ScreenH - MenuCanvas.AdsHeightDisplacement && y > MenuCanvas.AdsHeightDisplacement)
					performAction();
			}
		}

	}

	/**
	 * Zones are tested in order: bottom-right exits, bottom-left toggles sound, the top band opens
	 * the top ad, the bottom band opens the bottom ad, and any other tap refocuses and unpauses
	 * the game.
	 */
	protected void pointerReleased(int x, int y) {

		if (!ScreenRotated) {
			if (CurrentScreen == GScreen) {
				if (y > ScreenH - MaxAdHeight && x > ScreenW - LoadingCanvas.back.getWidth()

				) {
					exitToMenu();
				} else if (y > ScreenH - MaxAdHeight && x < LoadingCanvas.back.getWidth()) {
					toggleSound();

				} else if (y < MaxAdHeight && isAdSlotOn[0]) {
					selectedMenu = 0;
					// Goes through keyPressed so the OK path ends in performAction.
					keyPressed(Constants.OK_KEY);

				} else if (y >= ScreenH - MaxAdHeight && isAdSlotOn[1]) {
					selectedMenu = MaxMenuItem + 1;
					keyPressed(Constants.OK_KEY);
				} else {
					selectedMenu = 1;
					isGamePaused = false;

				}
			} else if (CurrentScreen == FSAScreen) {
				fsa.pointerReleased(x, y);

			} else if (CurrentScreen == ResultScreen) {
				resultScreen.pointerReleased(x, y);

			}

		}

	}

	protected void pointerDragged(int x, int y) {

	}

	private void toggleSound() {
		if (isSoundOn) {
			isSoundOn = false;
			sound.stopBackgroundSound();
			return;
		}

		isSoundOn = true;
		sound.playBackgroundSound();
	}

	/**
	 * GameOver switches to the result screen before the midlet shows the menu.
	 */
	private void exitToMenu() {
		GameOver();
		sound.stopBackgroundSound();
		midlet.StartMenuScreen();
	}

	/**
	 * Focus 0 or MaxMenuItem + 1 opens the ad link; focus 1 jumps only when Mario is ready and not
	 * already falling.
	 */
	private void performAction() {
		if (selectedMenu == 0)

			openAdLink();
		else if (selectedMenu == 1 && !player.FreeFalling && isMarioReady) {
			player.RightJump = true;
			player.SetSequencePlayer(1);
		} else if (selectedMenu == MaxMenuItem + 1) {
			openAdLink();
		}

	}

	/**
	 * With a full-screen ad image loaded, it shows the ad and pauses; otherwise paint shows the
	 * level-cleared overlay.
	 */
	final void onLevelCleared() {
		sound.playLevelUpSound();
		if (FullScreenAd.addImg != null) {
			CurrentScreen = FSAScreen;
			isGamePaused = true;
		} else
			isMarioReadyAfterLevelCleared = false;
	}

	/**
	 * Pauses before leaving for the link; any failure from platformRequest is swallowed.
	 */
	private void openAdLink() {
		try {
			isGamePaused = true;
			midlet.platformRequest(MenuCanvas.AddURL);

			if (isSoundOn)
				sound.playBackgroundSound();
		} catch (Exception ins) {
		}
	}

	/**
	 * Shows the result screen and sets isGameReset, so the game-over prompt appears when play
	 * resumes.
	 */
	public void GameOver() {

		CurrentScreen = ResultScreen;

		midlet.checkRateMe();
		sound.stopBackgroundSound();
		isGameReset = true;
	}

	/**
	 * Restarts from map 0 with scroll, score, player and every enemy slot reset.
	 */
	public void BackFromResult() {
		maps.MapNumber = 0;
		x = 0;
		CurrentScreen = GScreen;
		isGameReset = false;
		reset = false;
		ScoreBoard.Reset_Score();
		if (isSoundOn)
			sound.playBackgroundSound();
		loadMap(Level1.tiles);
		player.Reset();
		for (int k = 0; k < 5; k++) {
			enemy1[k].Set_After_Load_initials();
			enemy2[k].Set_After_Load_initials();
		}
	}
	
	/**
	 * Marks a death and takes one life; whoKilled is only printed.
	 */
	public void ResetGame(int whoKilled) {
		System.out.println("RESET FROM : " + whoKilled);

		isGameReset = true;
		reset = true;
		scoreBoard.PlayerLife(-1);
	}

	/**
	 * Reloads the current map number's level after a death, leaving the score and map number as
	 * they are.
	 */
	public void AfterResetEffects() {
		x = 0;
		for (int v = 0; v < 5; v++) {
			enemy1[v].Set_After_Load_initials();
			enemy2[v].Set_After_Load_initials();
		}
		isMarioReady = false;

		loadCurrentLevel();
		player.Reset();
	}

	/**
	 * A MapNumber outside 0 to 2 leaves map unchanged.
	 */
	final void loadCurrentLevel() {
		if (maps.MapNumber == 0)
			loadMap(Level1.tiles);

		else if (maps.MapNumber == 1)
			loadMap(Level2.tiles);
		else if (maps.MapNumber == 2)
			loadMap(Level3.tiles);

	}

	/**
	 * Pauses, refocuses the game item and stops music whenever the canvas is hidden.
	 */
	protected void hideNotify() {
		super.hideNotify();
		isGamePaused = true;
		selectedMenu = 1;
		sound.stopBackgroundSound();

	}

	protected void showNotify() {
		super.showNotify();
		// The locked screen stays paused until the phone is turned back.
		isGamePaused = ScreenRotated;
		selectedMenu = 1;
		// Coming back while the full-screen ad is showing ends it and shows the level-cleared
		// overlay instead.
		if (CurrentScreen == FSAScreen) {
			isMarioReadyAfterLevelCleared = false;
			CurrentScreen = GScreen;
		}
		if (isSoundOn) {
			sound.playBackgroundSound();
		}

	}

}
