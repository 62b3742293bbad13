/*
 * Moves one enemy leftward across the shared Map grid. LoadImages loads a four-frame sheet, then
 * Enemy1Anim builds the sprite on its first call and starts a Timer. Every 500 ms the Timer's
 * Enemy1Animation task grows x, tries a step left through Enemy1_Collision_Check and shows the
 * next frame. i and j give the enemy's column and row, which this class reads but never changes.
 */
package GameManager.Characters;

import GameManager.GameCanvas;

import Loading.LoadingCanvas;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Enemy1 {

    public int i;

    public int j;

    public boolean EnemyCollisionPermission = false;

    public boolean Enemy1CanMoveLeft;

    private int[] frameSequence = {2, 3};

    private int frameCount = 4;

    private Timer animationTimer;

    public Sprite Enemy1;

    public int x = 0;

    public int y = 0;

    GameCanvas game = null;

    public int[][] Map;

    private Image sheetImage = null;

    public Enemy1(GameCanvas game) {
        this.game = game;
    }

    public void LoadImages(int Width, int Height) {

        try {
            // For example, Width 16 gives a 64-pixel-wide sheet of four 16-pixel frames. On
            // IOException sheetImage stays null, and Enemy1Anim cannot build a sprite from it.
            sheetImage = LoadingCanvas.scaleImage(Image.createImage("/res/game/enemy1.png"), Width * frameCount, Height);
        } catch (IOException exception) {
        }
    }

    public void Set_After_Load_initials() {

        x = 0;
        y = 0;
        EnemyCollisionPermission = false;
        Enemy1CanMoveLeft = true;

    }

    public Sprite Enemy1Anim() {

        if (Enemy1 == null) {
            Enemy1 = new Sprite(sheetImage, sheetImage.getWidth() / frameCount, sheetImage.getHeight());

            Enemy1.setFrameSequence(frameSequence);

            // This runs only while the sprite is being created, so each instance schedules one
            // timer.
            if (animationTimer == null) {
                animationTimer = new Timer();
                animationTimer.schedule(new Enemy1Animation(this), 500, 500);
            }
        }
        return Enemy1;
    }

    public void Enemy1_Collision_Check(int column, int row, int[][] Map) {
        if (EnemyCollisionPermission) {
            int Left = (column - 1);
            int Down = row + 1;

            // Needs column ≥ 1 and a row below row. If the left cell is 0 and the cell under it is
            // neither 0 nor 15, the two cells swap and x goes back to 0. If the left cell is 4,
            // the 4 is copied into the enemy's cell, the left cell is cleared and
            // game.ResetGame(1) is called. Anything else stops leftward movement until
            // Set_After_Load_initials.
            int Left_Place = Map[row][Left];
            int Left_Below = Map[Down][Left];

            if (Enemy1CanMoveLeft) {
                if (Left_Place == 4) {
                    Map[row][column] = Map[row][Left];
                    Map[row][Left] = 0;
                    game.ResetGame(1);

                } else if (Left_Place == 0 && (Left_Below != 0 && Left_Below != 15)) {

                    int temp = Map[row][column];
                    Map[row][column] = Map[row][Left];
                    Map[row][Left] = temp;
                    this.x = 0;
                } else {
                    Enemy1CanMoveLeft = false;

                    Enemy1.setFrameSequence(frameSequence);
                    this.x = 0;
                }

            }

        }

    }

    public void accelerate() {
        if (Enemy1CanMoveLeft) {
            x += Enemy1.getWidth();
        }
    }
}
