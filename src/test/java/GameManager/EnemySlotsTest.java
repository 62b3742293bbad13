/*
 * Paints a game that is not shown with six Enemy1 tiles in view, then paints a view with none.
 * Slot 4 has its left move cleared by hand. After the next Set_After_LoadImage_Initials, slot 4
 * must have its left move back.
 */
package GameManager;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

import static Midlet.Phone.field;
import static Midlet.Phone.idleGame;
import static org.junit.Assert.assertTrue;

/** The enemy slots GameCanvas hands out as it paints: more enemies in view than slots, then none. */
public class EnemySlotsTest {

    @Test
    public void sixEnemiesInViewPaintAndAViewWithNoneStillLetsTheNextGameResetEverySlot() {
        GameCanvas game = idleGame();
        game.Set_After_LoadImage_Initials();
        // Row 0, columns 4 to 9 get code 12, the Enemy1 tile, so six enemies fall inside the view.
        int[][] map = (int[][]) field(game, "map");
        Graphics g = Image.createImage(game.ScreenW, game.ScreenH).getGraphics();
        for (int i = 4; i < 10; i++) {
            map[0][i] = 12;
        }
        game.paint(g);

        for (int i = 4; i < 10; i++) {
            map[0][i] = 0;
        }
        game.enemy1[4].Enemy1CanMoveLeft = false;
        game.paint(g);
        game.Set_After_LoadImage_Initials();
        assertTrue(game.enemy1[4].Enemy1CanMoveLeft);
    }
}
