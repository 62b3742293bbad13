/*
 * Draws and runs the game's main menu on a full-screen canvas: five text items sit between two
 * optional ad banners, and the help, about and disclaimer screens are painted and fed input
 * according to currentState. updateLayout derives the layout size from screenMode. setInitials,
 * called from sizeChanged, then sets the banner band height, item spacing and menu start from the
 * custom font's cell height, and schedules the Animation task. selectedIndex runs from 0 (top ad)
 * through 1 to 5 (menu items) to 6 (bottom ad); key and pointer handlers move it and activate it
 * through keyPressedMenu. Ads arrive through adsReceived, which rebuilds the shared banner sprite.
 */
package Menu;

import Common.Constants;
import Common.CustomFont;
import Common.FullScreenAd;

import Loading.LoadingCanvas;

import Midlet.ApplicationMidlet;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class MenuCanvas extends Canvas implements AddsResponce {

	/**
	 * currentState holds one of these four values; it decides which screen paint draws and where
	 * key and pointer input goes.
	 */
	int menuState = 1;

	private int helpState = 2;
	private int aboutState = 3;
	private int disclaimerState = 4;

	/**
	 * With screenMode left at fixedMode, updateLayout copies the screen size and paint goes
	 * straight to paintMenuScreen; the other two modes lay out and draw the menu rotated when the
	 * screen's orientation does not match.
	 */
	private int landscapeMode = 1;
	private int portraitMode = 2;
	private int fixedMode = 3;

	private int screenMode = fixedMode;

	// Timer
	private Timer animTimer;

	int currentState = menuState;
	private int screenHeight, screenWidth;
	private int layoutHeight, layoutWidth;
	/**
	 * Starting value only; setInitials replaces it with the font cell height, which the pointer
	 * hit test also uses.
	 */
	private int itemHeight = 30;
	public static int MenuGap = 10, ExtraSpace = 5;
	private static int menuItemCount = 5;
	/**
	 * Top y of the first item, chosen so the block of item rows and gaps is centred vertically;
	 * setInitials recomputes it from layoutHeight.
	 */
	private int menuStart = screenHeight / 2 - ((itemHeight * menuItemCount + MenuGap
			* (menuItemCount - 1)) / 2);

	/**
	 * 0 is the top banner, 1 to 5 map to menuLabels[0][selectedIndex - 1], and menuItemCount + 1
	 * (6) is the bottom banner.
	 */
	private int selectedIndex = 1;

	/**
	 * Index 0 is the top (first) banner slot and index 1 the bottom (last); setInitials clears
	 * both when ads are off.
	 */
	public boolean[] isAdSlotOn = {true, true};
	public static String AddURL = "";
	public static Image Add = null;
	public static Image Image_MenuAnimation; // Menu Animation
	/**
	 * One highlight frame per menu label, each scaled to its own label's width in loadImages.
	 */
	public static Image[] Image_Frame = new Image[menuItemCount];

	public static Sprite Sprite_Add = null;
	public static Sprite Sprite_MenuAnimation; // Menu Animation
	/**
	 * The animation strip is scaled to this many cells wide, and the Sprite cuts it into that many
	 * square frames.
	 */
	public static int Sprite_MenuAnimation_Length = 8;
	public static int CurrentAnimFrame = 0;

	private GetAddsData addsLoader = null;

	/**
	 * Wrap bounds for selectedIndex; they take in 0 and 6 only when the matching ad slot is on.
	 */
	private int firstSelectable, lastSelectable;
	ApplicationMidlet midlet;
	private final HelpScreen helpScreen;
	private final Aboutscreen aboutScreen;
	private final DisclamerScreen disclaimerScreen;

	/**
	 * Order matters: keyPressedMenu acts on the index, so reordering labels changes what each
	 * label does.
	 */
	private String[][] menuLabels = {{"Play", "Disclaimer", "Help", "About", "Exit"}};
	private static Font menuFont = Font.getFont(Font.FACE_MONOSPACE,
			Font.STYLE_BOLD, Font.SIZE_MEDIUM);

	/**
	 * Height of the band kept for each banner at the top and bottom edges (35 when the layout is
	 * at most 240 high, otherwise 50); painting and pointer hit tests both use it.
	 */
	public static int AdsHeightDisplacement = 0;
	/**
	 * Set when a sub-screen opens while a full-screen ad image exists; it stops paintMenuScreen
	 * drawing the banners and sends pointer presses on sub-screens to midlet.GC.fsa.
	 */
	public boolean FSAScreen = false;

	public void sizeChanged(int w, int h) {
		// Chained assignments push the new size into all three sub-screens before the layout,
		// images and menu positions are rebuilt from it.
		helpScreen.height = aboutScreen.canvasHeight = disclaimerScreen.height = screenHeight = getHeight();
		helpScreen.width = aboutScreen.canvasWidth = disclaimerScreen.width = screenWidth = getWidth();
		updateLayout();
		if (screenMode == fixedMode) {
			loadImages();
		}
		setInitials();
		mypaint();
	}

	/**
	 * updateLayout must run before GetAddsData is built, since the loader receives layoutWidth and
	 * layoutHeight; addsLoader is created under the same isAdOn test that getAdd checks before
	 * using it.
	 */
	public MenuCanvas(ApplicationMidlet midlet) {
		setFullScreenMode(true);
		FSAScreen = false;
		this.midlet = midlet;
		screenHeight = getHeight();
		screenWidth = getWidth();
		updateLayout();
		helpScreen = new HelpScreen(this);
		aboutScreen = new Aboutscreen(this);
		disclaimerScreen = new DisclamerScreen(this);

		// Ads are on only when the string is exactly "true"; for any other value addsLoader stays
		// null.
		if (ApplicationMidlet.isAdOn.equals("true")) {
			addsLoader = new GetAddsData(this.midlet, ApplicationMidlet.App_ID,
					layoutWidth, layoutHeight, this, Constants.AppStore, "false");
		}

		// Load ADS As Background
		getAdd(); // Load Adds
		loadImages(); // Load Images
	}

	/**
	 * Example in landscapeMode on a 240 wide, 320 high screen: height >= width, so layoutWidth
	 * becomes 320 and layoutHeight 240, and the menu is laid out for the longer side as width.
	 */
	private void updateLayout() {

		if (screenMode == landscapeMode) {

			if (screenHeight >= screenWidth) {
				layoutHeight = screenWidth;
				layoutWidth = screenHeight;
			} else {
				layoutHeight = screenHeight;
				layoutWidth = screenWidth;
			}

		} else if (screenMode == portraitMode) {

			if (screenHeight >= screenWidth) {
				layoutHeight = screenHeight;
				layoutWidth = screenWidth;
			} else {
				layoutHeight = screenWidth;
				layoutWidth = screenHeight;
			}

		} else if (screenMode == fixedMode) {
			layoutHeight = screenHeight;
			layoutWidth = screenWidth;
		}

	}

	/**
	 * Derives sizes from layoutHeight and the font cell height. Example: layoutHeight 320 and cell
	 * height 20 give band 50, a row pitch of 40 and menuStart = 160 - (100 + 80) / 2 = 70.
	 */
	public void setInitials() {
		if (layoutHeight <= 240) {
			AdsHeightDisplacement = 35;
		} else {
			AdsHeightDisplacement = 50;
		}
		Add = LoadingCanvas.HomeaddImg;
		// Default banner and link until adsReceived supplies a real ad.
		AddURL = "http://" + Constants.CompanyURL;
		Sprite_Add = new Sprite(Add);

		MenuGap = midlet.customFont.Font2_3_CELLH;
		itemHeight = midlet.customFont.Font2_3_CELLH;

		menuStart = layoutHeight / 2 - ((itemHeight * menuItemCount + MenuGap
				* (menuItemCount - 1)) / 2);

		if (!ApplicationMidlet.isAdOn.equals("true")) {
			isAdSlotOn[0] = false;
			isAdSlotOn[1] = false;
		}

		// With slot 0 off, the wrap starts at 1 and the top banner cannot be selected by keys;
		// slot 1 likewise decides whether 6 is reachable.
		if (isAdSlotOn[0]) {
			firstSelectable = 0;
		} else {
			firstSelectable = 1;
		}
		if (isAdSlotOn[1]) {
			lastSelectable = menuItemCount + 1;
		} else {
			lastSelectable = menuItemCount;
		}

		// Store Max And Min Values to Scroll About Options
		aboutScreen.selectedMenuMinMaxValue();

		// Created only once, so repeated sizeChanged calls do not stack more animation tasks; it
		// runs first after 200 ms and then every 200 ms.
		if (animTimer == null) {
			animTimer = new Timer();
			animTimer.schedule(new Animation(this), 200, 200);
		}

	}

	/**
	 * The animation strip becomes 8 cells wide and one cell high, split into square frames. Each
	 * frame image is (label length + 2) glyph widths wide; "Play" with 10-pixel glyphs gives 60.
	 * Any exception is swallowed, so images from an earlier load stay in use.
	 */
	private void loadImages() {
		try {

			// Menu Animation
			Image_MenuAnimation = LoadingCanvas.scaleImage(Image
					.createImage("/res/menu/anim.png"),
					Sprite_MenuAnimation_Length
							* midlet.customFont.Font2_3_CELLH,
					midlet.customFont.Font2_3_CELLH);
			Sprite_MenuAnimation = new Sprite(Image_MenuAnimation,
					midlet.customFont.Font2_3_CELLH,
					midlet.customFont.Font2_3_CELLH);

			// Load Background
			LoadingCanvas.background = LoadingCanvas.scaleImage(
					Image.createImage("/res/common/background.png"), layoutWidth, layoutHeight);
			LoadingCanvas.sprite_background = new Sprite(LoadingCanvas.background);

			// Menu Frame
			for (int i = 0; i < menuItemCount; i++) {
				Image_Frame[i] = LoadingCanvas.scaleImage(Image
					.createImage("/res/menu/frame.png"),
						(menuLabels[0][i].length() + 2)
							* midlet.customFont.sprite1.getWidth(),
						midlet.customFont.sprite1.getHeight() + 2 * ExtraSpace);
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Starts a background ad fetch; the result comes back through adsReceived or adsReceivedError.
	 */
	public final void getAdd() {
		if (ApplicationMidlet.isAdOn.equals("true")) {
			addsLoader.getAdsBannerInThread();
		}
	}

	/**
	 * Used in landscapeMode on a tall screen: the banner is turned 90 degrees, slot 0 goes on the
	 * right edge and slot 1 on the left, and the highlight is a 2-pixel vertical bar at the inner
	 * edge of the band, as long as the unrotated width.
	 */
	private void paintSideAds(Graphics g) {
		try {
			// Add1 Hilitate frame
			if (selectedIndex == 0 && isAdSlotOn[0]) {
				g.setColor(255, 255, 0);
				g.fillRect(screenWidth - (AdsHeightDisplacement + 2),
						(screenHeight - Add.getWidth()) / 2, 2,
						Add.getWidth());
			}

			// Add2 Hilitate frame
			if (selectedIndex == menuItemCount + 1 && isAdSlotOn[1]) {
				g.setColor(255, 255, 0);
				g.fillRect((AdsHeightDisplacement),
						(screenHeight - Add.getWidth()) / 2, 2,
						Add.getWidth());
			}

			// RIGHT-TOP ADS
			if (isAdSlotOn[0]) {
				Sprite_Add.setFrame(0);
				Sprite_Add.setTransform(Sprite.TRANS_ROT90);
				Sprite_Add.setPosition(screenWidth - AdsHeightDisplacement,
						(screenHeight - Sprite_Add.getHeight()) / 2);
				Sprite_Add.paint(g);
			}
			// LEFT-BOTTAM ADS
			if (isAdSlotOn[1]) {
				Sprite_Add.setFrame(0);
				Sprite_Add.setTransform(Sprite.TRANS_ROT90);
				Sprite_Add.setPosition(
						AdsHeightDisplacement - Sprite_Add.getWidth(),
						(screenHeight - Sprite_Add.getHeight()) / 2);
				Sprite_Add.paint(g);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Used for the 270-degree layout, which mirrors paintSideAds: slot 0 goes on the left edge and
	 * slot 1 on the right, with the highlight bars swapped to match.
	 */
	private void paintSideAdsMirrored(Graphics g) {
		try {

			// Add1 Hilitate frame
			if (selectedIndex == menuItemCount + 1 && isAdSlotOn[1]) {
				g.setColor(255, 255, 0);
				g.fillRect(screenWidth - (AdsHeightDisplacement + 2),
						(screenHeight - Add.getWidth()) / 2, 2, Add
								.getWidth());
			}
			// Add2 Hilitate frame
			if (selectedIndex == 0 && isAdSlotOn[0]) {
				g.setColor(255, 255, 0);
				g.fillRect(AdsHeightDisplacement,
						(screenHeight - Add.getWidth()) / 2, 2, Add
								.getWidth());
			}

			// LEFT-TOP ADS
			if (isAdSlotOn[0]) {
				// Draw Left AD
				Sprite_Add.setFrame(0);
				Sprite_Add.setTransform(Sprite.TRANS_ROT270);
				Sprite_Add.setPosition(
						AdsHeightDisplacement - Sprite_Add.getWidth(),
						(screenHeight - Sprite_Add.getHeight()) / 2);
				Sprite_Add.paint(g);
			}
			// RIGHT-BOTTAM ADS
			if (isAdSlotOn[1]) {
				// Draw Right AD
				Sprite_Add.setFrame(0);
				Sprite_Add.setTransform(Sprite.TRANS_ROT270);
				Sprite_Add.setPosition(screenWidth - AdsHeightDisplacement,
						(screenHeight - Sprite_Add.getHeight()) / 2);
				Sprite_Add.paint(g);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Element 0 is taken as the image and element 1 as the URL; a null image falls back to the
	 * defaults before the sprite is rebuilt and the screen repainted.
	 */
	public void adsReceived(Vector ads) {
		Add = (Image) ads.elementAt(0);
		AddURL = (String) ads.elementAt(1);
		AdsDefaultValues();
		Sprite_Add = new Sprite(Add);
		mypaint();
	}

	public void AdsDefaultValues() {
		if (Add == null) {
			Add = LoadingCanvas.HomeaddImg;
			AddURL = "http://" + Constants.CompanyURL;
		}
	}

	/**
	 * Errors are ignored, so the banner keeps its current image and link.
	 */
	public void adsReceivedError(int error) {

	}

	/**
	 * The screen is cleared to white first, so areas the background does not cover stay white.
	 */
	public void paint(Graphics g) {

		g.setColor(255, 255, 255);
		g.fillRect(0, 0, screenWidth, screenHeight);
		g.setClip(0, 0, screenWidth, screenHeight);
		g.setColor(255, 255, 255);

		if (screenMode == landscapeMode) {

			if (screenHeight < screenWidth) {

				paintMenuScreen(g);

			} else {

				paintBackground(g, Sprite.TRANS_ROT90);
				paintSideAds(g);

				if (currentState == menuState) {
					// In the 90-degree layout x = screenWidth - gap, so the first item is drawn
					// nearest the right edge and later ones step left.
					int gap = menuStart;

					for (int i = 0; i < menuItemCount; i++) {
						if (selectedIndex == i + 1) {
							midlet.customFont.paint(g, menuLabels[0][i],
									screenWidth - gap, screenHeight / 2, CustomFont.LEFT, CustomFont.VCENTER,
									CustomFont.ROT_90, CustomFont.FONT2);

							Sprite_MenuAnimation.setFrame(CurrentAnimFrame);
							Sprite_MenuAnimation.setTransform(Sprite.TRANS_ROT90);
							// Places the animation ExtraSpace past the end of the centred rotated
							// label. Example: screenHeight 320, a 4-letter label and 10-pixel
							// cells give (320 + 40) / 2 + 5 = 185.
							Sprite_MenuAnimation
									.setPosition(
											screenWidth - gap
													- midlet.customFont.Font2_3_CELLW,
											(screenHeight + menuLabels[0][i]
													.length()
													* midlet.customFont.Font2_3_CELLW)
													/ 2 + ExtraSpace);
							Sprite_MenuAnimation.paint(g);

						} else {
							midlet.customFont.paint(g, menuLabels[0][i],
									screenWidth - gap, screenHeight / 2, CustomFont.LEFT, CustomFont.VCENTER,
									CustomFont.ROT_90, CustomFont.FONT3);
						}
						g.setFont(menuFont);
						g.setColor(255, 255, 255);
						gap += MenuGap
								+ midlet.customFont.Font2_3_CELLH;
					}
				} else if (currentState == helpState) {
					helpScreen.paint(g);

				} else if (currentState == aboutState) {
					aboutScreen.paint(g);

				} else if (currentState == disclaimerState) {
					// Paint DisclamerScreen
					disclaimerScreen.paint(g);
				}

			}

		} else if (screenMode == portraitMode) {

			if (screenHeight >= screenWidth) {

				paintMenuScreen(g);

			} else {
				paintBackground(g, Sprite.TRANS_ROT270);
				// Left - Top Draw Ads
				paintSideAdsMirrored(g);

				if (currentState == menuState) {

					int gap = menuStart;
					for (int i = 0; i < menuItemCount; i++) {

						if (selectedIndex == i + 1) {
							midlet.customFont.paint(g, menuLabels[0][i],
									gap, screenHeight / 2, CustomFont.LEFT, CustomFont.VCENTER,
									CustomFont.ROT_270, CustomFont.FONT2);

							Sprite_MenuAnimation.setFrame(CurrentAnimFrame);
							Sprite_MenuAnimation.setTransform(Sprite.TRANS_ROT270);
							// At 270 degrees the animation goes before the label's start instead:
							// (320 - 40) / 2 - 5 - 10 = 125 for the same numbers.
							Sprite_MenuAnimation
									.setPosition(
											gap,
											(screenHeight - menuLabels[0][i]
													.length()
													* midlet.customFont.Font2_3_CELLW)
													/ 2
													- ExtraSpace
													- midlet.customFont.Font2_3_CELLW);
							Sprite_MenuAnimation.paint(g);

						} else {
							midlet.customFont.paint(g, menuLabels[0][i],
									gap, screenHeight / 2, CustomFont.LEFT, CustomFont.VCENTER,
									CustomFont.ROT_270, CustomFont.FONT3);
						}
						g.setFont(menuFont);
						g.setColor(255, 255, 255);
						gap += MenuGap + midlet.customFont.Font2_3_CELLH;
					}

				} else if (currentState == helpState) {
					helpScreen.paint(g);
				} else if (currentState == aboutState) {
					aboutScreen.paint(g);

				} else if (currentState == disclaimerState) {
					// Paint DisclamerScreen
					disclaimerScreen.paint(g);
				}

			}

		} else if (screenMode == fixedMode) {

			paintMenuScreen(g);
		}
	}

	/**
	 * Unrotated layout: banners are centred horizontally, the top one ending at
	 * AdsHeightDisplacement and the bottom one starting that far above the bottom edge. The
	 * selected item gets its frame image, FONT3 text and the animation; the other items use FONT2.
	 */
	private void paintMenuScreen(Graphics g) {
		paintBackground(g, Sprite.TRANS_NONE);

		if (!FSAScreen) {
			// Paint Adds
			try {

				// Add1 Hilitate frame
				if (selectedIndex == 0 && isAdSlotOn[0]) {
					g.setColor(255, 255, 0);
					g.fillRect((screenWidth - Add.getWidth()) / 2,
							AdsHeightDisplacement, Add.getWidth(), 2);
				}

				// Add2 Hilitate frame
				if (selectedIndex == menuItemCount + 1 && isAdSlotOn[1]) {
					g.setColor(255, 255, 0);
					g.fillRect((screenWidth - Add.getWidth()) / 2,
							screenHeight - (AdsHeightDisplacement + 2),
							Add.getWidth(), 2);
				}

				// TOP ADS
				if (isAdSlotOn[0]) {
					Sprite_Add.setFrame(0);
					Sprite_Add.setPosition(
							(screenWidth - Sprite_Add.getWidth()) / 2,
							AdsHeightDisplacement
									- Sprite_Add.getHeight());
					Sprite_Add.paint(g);
				}
				// BOTTAM ADS
				if (isAdSlotOn[1]) {
					Sprite_Add.setFrame(0);
					Sprite_Add.setPosition(
							(screenWidth - Sprite_Add.getWidth()) / 2,
							screenHeight - AdsHeightDisplacement);
					Sprite_Add.paint(g);
				}
			} catch (Exception e) {
			}
		}

		if (currentState == menuState) {

			int gap = menuStart;
			for (int i = 0; i < menuItemCount; i++) {

				if (selectedIndex == i + 1) {

					// Draw Frame
					g.drawImage(Image_Frame[i], screenWidth / 2, gap
							- ExtraSpace, Graphics.TOP | Graphics.HCENTER);

					// Draw Menu Text
					midlet.customFont.paint(g, menuLabels[0][i],
							screenWidth / 2, gap, CustomFont.HCENTER, CustomFont.TOP, Sprite.TRANS_NONE, CustomFont.FONT3);

					// Draw Animation
					Sprite_MenuAnimation.setFrame(CurrentAnimFrame);
					Sprite_MenuAnimation.setTransform(Sprite.TRANS_NONE);
					// Example: screenWidth 240 and "Play" with 10-pixel cells put the animation at
					// (240 + 40) / 2 + 5 = 145, just right of the label.
					Sprite_MenuAnimation
							.setPosition(
									(screenWidth + menuLabels[0][i].length()
											* midlet.customFont.Font2_3_CELLW)
											/ 2 + ExtraSpace, gap);
					Sprite_MenuAnimation.paint(g);
				} else {
					// Draw Menu Text
					midlet.customFont.paint(g, menuLabels[0][i],
							screenWidth / 2, gap, CustomFont.HCENTER, CustomFont.TOP, Sprite.TRANS_NONE, CustomFont.FONT2);

				}
				g.setFont(menuFont);
				g.setColor(255, 255, 255);
				// Row pitch is MenuGap + cell height; pointerReleased maps taps with itemHeight +
				// MenuGap, which setInitials makes the same value.
				gap += MenuGap + midlet.customFont.Font2_3_CELLH;
			}

		} else if (currentState == helpState) {
			helpScreen.paint(g);

		} else if (currentState == aboutState) {
			aboutScreen.paint(g);

		} else if (currentState == disclaimerState) {
			// Paint DisclamerScreen
			disclaimerScreen.paint(g);
		}
	}

	/**
	 * Reuses the loading screen's background sprite; the transform turns it for the rotated
	 * layouts, and it is always drawn from the top-left corner.
	 */
	private static void paintBackground(Graphics g, int trans) {
		LoadingCanvas.sprite_background.setFrame(0);
		LoadingCanvas.sprite_background.setTransform(trans);
		LoadingCanvas.sprite_background.setPosition(0, 0);
		LoadingCanvas.sprite_background.paint(g);
	}

	/**
	 * serviceRepaints blocks until the queued paint has run, so the screen shows the new state
	 * before the caller continues.
	 */
	public void mypaint() {
		repaint();
		serviceRepaints();
	}

	public void keyPressedMenu(int KeyCode) {

		switch (KeyCode) {

		// DOWN and LEFT move forward, UP and RIGHT move back; both wrap between firstSelectable and
		// lastSelectable.
		case Constants.LEFT_KEY:
			selectedIndex++;
			if (selectedIndex > lastSelectable) {
				selectedIndex = firstSelectable;
			}
			break;

		case Constants.RIGHT_KEY:
			selectedIndex--;
			if (selectedIndex < firstSelectable) {
				selectedIndex = lastSelectable;
			}
			break;

		case Constants.UP_KEY:
			selectedIndex--;
			if (selectedIndex < firstSelectable) {
				selectedIndex = lastSelectable;
			}
			break;

		case Constants.DOWN_KEY:
			selectedIndex++;
			if (selectedIndex > lastSelectable) {
				selectedIndex = firstSelectable;
			}
			break;

		// OK activates the current index: 0 and 6 open the ad link, 1 starts the game, 2 to 4 open
		// sub-screens, 5 exits.
		case Constants.OK_KEY:

			// Each handled index breaks out at once, except 5 with ads on: after showing
			// midlet.wrapper it falls to the index-6 test, which fails, and leaves by the final
			// break.
			if (selectedIndex == 0) {
				openURL();
				break;
			}

			if (selectedIndex == 1) {
				midlet.StartGameScreen();
				break;
			}

			if (selectedIndex == 2) {
				// A full-screen ad is shown with a sub-screen only if its image has already
				// loaded.
				if (FullScreenAd.addImg != null) {
					FSAScreen = true;
				}
				currentState = disclaimerState;
				break;
			}

			if (selectedIndex == 3) {
				if (FullScreenAd.addImg != null) {
					FSAScreen = true;
				}
				currentState = helpState;
				break;
			}

			if (selectedIndex == 4) {
				if (FullScreenAd.addImg != null) {
					FSAScreen = true;
				}
				currentState = aboutState;
				break;
			}

			if (selectedIndex == 5) {

				if (ApplicationMidlet.isAdOn.equals("true")) {
					midlet.wrapper.AdsForm(false);

					Display.getDisplay(midlet).setCurrent(midlet.wrapper);
				} else {
					midlet.midpStop();
					break;
				}
			}

			if (selectedIndex == 6) {
				openURL();
			}
			break;

		default:
			break;
		}

	}

	/**
	 * Every key is handled by whichever screen currentState names, and then the screen is
	 * repainted.
	 */
	protected void keyPressed(int keyCode) {
		if (currentState == menuState) {
			keyPressedMenu(keyCode);
		} else if (currentState == helpState) {
			helpScreen.handleKey(keyCode);
		} else if (currentState == aboutState) {
			aboutScreen.handleKey(keyCode);
		} else if (currentState == disclaimerState) {
			disclaimerScreen.handleKey(keyCode);
		}
		mypaint();
	}

	// Open Ads Url
	public void openURL() {
		if (ApplicationMidlet.isAdOn.equals("true")) {
			try {
				midlet.platformRequest(AddURL);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * The menu acts on release, not press. On the about screen the top band selects 0, the bottom
	 * band 2, and the strip one font line plus 5 pixels above the bottom band selects 1. On the
	 * disclaimer screen the bands only print a line.
	 */
	protected void pointerPressed(int x, int y) {
		if (currentState == menuState) {

		} else if (currentState == helpState) {
			if (FSAScreen) {
				midlet.GC.fsa.pointerReleased(x, y);
			}
		} else if (currentState == aboutState) {
			if (!FSAScreen) {
				if (y < AdsHeightDisplacement) {
					aboutScreen.selectedIndex = 0;

				} else if (y >= aboutScreen.canvasHeight
						- (AdsHeightDisplacement)) {
					aboutScreen.selectedIndex = 2;

				} else if (y >= aboutScreen.canvasHeight
						- (AdsHeightDisplacement)
						- (aboutScreen.font.getHeight() + 5)
						&& y < aboutScreen.canvasHeight
								- (AdsHeightDisplacement)) {
					aboutScreen.selectedIndex = 1;
				}

			} else {
				midlet.GC.fsa.pointerReleased(x, y);
			}
		} else if (currentState == disclaimerState) {

			if (!FSAScreen) {
				if (y < AdsHeightDisplacement) {
					System.out.println("Top ADS");
				} else if (y >= disclaimerScreen.height - AdsHeightDisplacement) {
					System.out.println("Bottum ADS");
				}
			} else {
				midlet.GC.fsa.pointerReleased(x, y);
			}
		}

		mypaint();
	}

	protected void pointerReleased(int x, int y) {
		if (currentState == menuState) {

			// Paint Adds
			if (y < AdsHeightDisplacement && isAdSlotOn[0]) {// TopAds
				selectedIndex = 0;
				keyPressed(Constants.OK_KEY);

			} else if (y >= screenHeight - AdsHeightDisplacement
					&& isAdSlotOn[1]) { // BottamAds
				selectedIndex = menuItemCount + 1;
				keyPressed(Constants.OK_KEY);

			} else if (x > (screenWidth - menuLabels[0][1].length()
					* midlet.customFont.Font2_3_CELLW) / 2
					&& x < (screenWidth + menuLabels[0][1].length()
							* midlet.customFont.Font2_3_CELLW) / 2
					&& y >= menuStart
					&& y < menuStart + menuItemCount * (itemHeight + MenuGap)) {

				// Example: menuStart 70, pitch 40 and y 155 give 85 / 40 = 2, plus 1 = 3, which is
				// Help; a tap in the gap below a row counts as that row.
				selectedIndex = (y - menuStart) / (itemHeight + MenuGap) + 1;
				// The tap is turned into an OK press, so it runs the same actions as the keyboard.
				keyPressed(Constants.OK_KEY);
			}
		} else if (currentState == helpState) {
			helpScreen.handlePointer(x, y);

		} else if (currentState == aboutState) {
			aboutScreen.handlePointer(x, y);
		} else if (currentState == disclaimerState) {
			disclaimerScreen.handlePointer(x, y);
		}
		mypaint();
	}

	/**
	 * Drags change no state; they only repaint.
	 */
	protected void pointerDragged(int x, int y) {
		mypaint();
	}
}
