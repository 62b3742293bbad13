/*
 * Holds per-level sizes and the current map index, and lazily builds the tile sheet, scaled so
 * that each of its 6 by 4 cells is one CellW by CellH tile.
 */
package Game.Worlds;

import Loading.LoadingCanvas;

import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Maps {

	public int SpriteRow = 4;
	public int SpriteCol = 6;

	public int MaxLevel = 3;
	public int[] MaxCol = { 400, 400, 400 };
	public int[] MaxRow = { 12, 12, 12 };
	public int MapNumber = 0;

	public Image TileImage;
	public static Sprite sprite_Tiles;

	public Image getTileImage(int CellW, int CellH) {
		if (TileImage == null) {
			// On IOException TileImage stays null, and the next call tries again.
			try {
				TileImage = LoadingCanvas.scaleImage(Image
						.createImage("/res/game/tilledImage.png"), CellW
						* SpriteCol,
						CellH * SpriteRow);
			}

			catch (IOException e) {
			}
		}
		return TileImage;
	}

	public Sprite CreateSprite(int CellW, int CellH) {
		// sprite_Tiles is static, so it is built once with the first cell size, and later calls
		// return it whatever sizes they pass.
		if (sprite_Tiles == null) {
			sprite_Tiles = new Sprite(getTileImage(CellW, CellH), CellW,
					CellH);
		}
		return sprite_Tiles;
	}
	
}
