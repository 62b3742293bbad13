package Game.Worlds;

import Loading.LoadingCanvas;

import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * The tile sheet is SpriteCol by SpriteRow cells (6 by 4). Each level is MaxRow by MaxCol cells,
 * indexed by MapNumber.
 */
public class Maps {

	public int SpriteRow = 4;
	public int SpriteCol = 6;

	public int MaxLevel = 3;
	public int[] MaxCol = { 400, 400, 400 };
	public int[] MaxRow = { 12, 12, 12 };
	public int MapNumber = 0;

	public Image Characters;
	/**
	 * Static, so the first cell size passed to CreateSprite fixes it for every Maps instance.
	 */
	public static Sprite sprite_Characters;

	public Image getCharacters(int CellW, int CellH) {
		if (Characters == null) {
			// On IOException Characters stays null, and the next call tries again.
			try {
				Characters = LoadingCanvas.scaleImage(Image
						.createImage("/res/game/tilledImage.png"), CellW
						* SpriteCol,
						CellH * SpriteRow);
			}

			catch (IOException e) {
			}
		}
		return Characters;
	}

	public Sprite CreateSprite(int CellW, int CellH) {
		if (sprite_Characters == null) {
			sprite_Characters = new Sprite(getCharacters(CellW, CellH), CellW,
					CellH);
		}
		return sprite_Characters;
	}
	
}
