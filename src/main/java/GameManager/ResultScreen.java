/*
 * Shows the REPLAY and MENU choices after a game, with optional ad slots above and below.
 * selectedIndex is 0 for the top ad, 1 for REPLAY, 2 for MENU and 3 for the bottom ad, limited by
 * firstIndex and lastIndex to the slots that are on. Keys move the selection with wrap-around,
 * taps set it directly, and both act through HandleOKKey.
 */
package GameManager;

import Common.Constants;
import Common.CustomFont;

import Menu.MenuCanvas;

import Midlet.ApplicationMidlet;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class ResultScreen {

	private GameCanvas gameCanvas;
	/**
	 * Starts on REPLAY.
	 */
	private int selectedIndex = 1;
	private int itemCount = 2;
	private int firstIndex;
	private int lastIndex;

	public ResultScreen(GameCanvas gameCanvas) {
		this.gameCanvas = gameCanvas;
		// For example, with the top ad off and the bottom ad on, the range is 1 to 3.
		if (GameCanvas.isAdSlotOn[0]) {
			firstIndex = 0;
		} else {
			firstIndex = 1;
		}
		if (GameCanvas.isAdSlotOn[1]) {
			lastIndex = itemCount + 1;
		} else {
			lastIndex = itemCount;
		}
	}

	public void Paint(Graphics g) {
		// Rows start one font cell above the vertical centre and step by cell height plus MenuGap,
		// and pointerReleased uses the same layout to hit-test taps.
		int Y = gameCanvas.ScreenH / 2 - gameCanvas.midlet.customFont.Font2_3_CELLH;
		System.out.println("RESULT SCREEN");
		for (int i = 0; i < itemCount; i++) {
			// selector
			if (selectedIndex == i + 1) {
				g.drawImage(MenuCanvas.Image_Frame[3], gameCanvas.ScreenW / 2,
						Y - MenuCanvas.ExtraSpace, Graphics.TOP
								| Graphics.HCENTER);
			}

			if (i == 0) {
				// The selected row uses FONT2 over the frame image, and the other row uses FONT3.
				if (this.selectedIndex == 1) {
					gameCanvas.midlet.customFont.paint(g, "REPLAY",
							gameCanvas.ScreenW / 2, Y, CustomFont.HCENTER, CustomFont.TOP, Sprite.TRANS_NONE, CustomFont.FONT2);
				} else {
					gameCanvas.midlet.customFont.paint(g, "REPLAY",
							gameCanvas.ScreenW / 2, Y, CustomFont.HCENTER, CustomFont.TOP, Sprite.TRANS_NONE, CustomFont.FONT3);
				}
			} else if (i == 1) {
				if (this.selectedIndex == 2) {
					gameCanvas.midlet.customFont.paint(g, "MENU",
							gameCanvas.ScreenW / 2, Y, CustomFont.HCENTER, CustomFont.TOP, Sprite.TRANS_NONE, CustomFont.FONT2);
				} else {
					gameCanvas.midlet.customFont.paint(g, "MENU",
							gameCanvas.ScreenW / 2, Y, CustomFont.HCENTER, CustomFont.TOP, Sprite.TRANS_NONE, CustomFont.FONT3);
				}
			}
			Y = Y + MenuCanvas.MenuGap + gameCanvas.midlet.customFont.Font2_3_CELLH;
		}

		// A selected ad slot is marked by a 2 px yellow bar as wide as the ad image.
		if (selectedIndex == 0 && GameCanvas.isAdSlotOn[0]) {
			g.setColor(255, 255, 0);
			g.fillRect((gameCanvas.ScreenW - MenuCanvas.Add.getWidth()) / 2,
					MenuCanvas.AdsHeightDisplacement, MenuCanvas.Add
							.getWidth(), 2);
		} else if (selectedIndex == (itemCount + 1) && GameCanvas.isAdSlotOn[1]) {
			g.setColor(255, 255, 0);
			g
					.fillRect(
							(gameCanvas.ScreenW - MenuCanvas.Add.getWidth()) / 2,
							gameCanvas.ScreenH
									- (MenuCanvas.AdsHeightDisplacement + 2),
							MenuCanvas.Add.getWidth(), 2);
		}
	}

	public void keyPressed(int keycode) {
		// The soft keys go to handlers that do nothing.
		switch (keycode) {
		case Constants.UP_KEY:
			HandleUp();
			break;
		case Constants.RIGHT_SOFT_KEY:
			HandleRight();
			break;
		case Constants.DOWN_KEY:
			HandleDown();
			break;
		case Constants.LEFT_SOFT_KEY:
			HandleLeft();
			break;
		case Constants.OK_KEY:
			HandleOKKey();
			break;
		}
	}

	public void HandleUp() {
		selectedIndex--;
		// Wraps to the last enabled slot; for example, with both ads off, 1 goes to 2.
		if (selectedIndex < firstIndex) {
			selectedIndex = lastIndex;
		}
	}

	public void HandleDown() {
		selectedIndex++;
		// Wraps to the first enabled slot.
		if (selectedIndex > lastIndex) {
			selectedIndex = firstIndex;
		}
	}

	public void HandleLeft() {
	}

	public void HandleRight() {
	}

	/**
	 * Both ad slots open the same URL.
	 */
	public void HandleOKKey() {
		if (selectedIndex == 0) {
			openURL();
		} else if (selectedIndex == 1) {
			gameCanvas.BackFromResult();
		} else if (selectedIndex == 2) {
			gameCanvas.midlet.StartMenuScreen();
		} else if (selectedIndex == (itemCount + 1)) {
			openURL();
		}
	}

	public void openURL() {
		// Nothing opens unless the isAdOn text is exactly true, and exceptions from
		// platformRequest are discarded.
		if (ApplicationMidlet.isAdOn.equals("true")) {
			try {
				gameCanvas.midlet
						.platformRequest(MenuCanvas.AddURL);
			}

			catch (Exception e) {
			}
		}
	}

	public void pointerReleased(int pointerx, int pointery) {
		int Y = gameCanvas.ScreenH / 2
				- gameCanvas.midlet.customFont.Font2_3_CELLH;
		// Ad bands are checked before the menu rows, and each branch sets selectedIndex first so
		// the OK handler acts on the tapped item.
		if (pointery < MenuCanvas.AdsHeightDisplacement && GameCanvas.isAdSlotOn[0]) {
			selectedIndex = 0;
			this.keyPressed(Constants.OK_KEY);
		} else if (pointery >= (gameCanvas.ScreenH - MenuCanvas.AdsHeightDisplacement)
				&& GameCanvas.isAdSlotOn[1]) {
				selectedIndex = itemCount + 1;
				this.keyPressed(Constants.OK_KEY);
		} else if (pointerx > (gameCanvas.ScreenW - MenuCanvas.Image_Frame[3]
				.getWidth()) / 2
				&& pointerx < (gameCanvas.ScreenW
						+ MenuCanvas.Image_Frame[3].getWidth()) / 2
				&& pointery >= Y
				&& pointery < Y + itemCount * (gameCanvas.midlet.customFont.Font2_3_CELLH + MenuCanvas.MenuGap)) {
			// Converts the tap row to an index. For example, with cell 20 and gap 10, a tap at
			// Y+35 gives 35/30+1 = 2 (MENU). Taps above the first row or below the last do nothing.
			selectedIndex = (pointery - Y)
					/ (gameCanvas.midlet.customFont.Font2_3_CELLH + MenuCanvas.MenuGap)
					+ 1;
			this.keyPressed(Constants.OK_KEY);
		}
	}
}
