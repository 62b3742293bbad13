/*
 * Moves one enemy leftward across the shared Map grid. LoadImages loads a four-frame sheet, then
 * Enemy2Anim builds the sprite on its first call, showing frames 0 and 1, and starts a Timer.
 * Every 500 ms the Timer's Enemy2Animation task grows x, tries a step left through
 * Enemy2_Collision_Check and advances the frame. i and j give the enemy's column and row and are
 * never changed here.
 */
package GameManager.Characters;

import GameManager.GameCanvas;

import Loading.LoadingCanvas;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Enemy2 {

    public int i;

    public int j;

    public boolean EnemyCollisionPermission = false;

    public boolean Enemy2CanMoveLeft;

    private int[] frameSequence = {2, 3};
    private int[] frameSequence2 = {0, 1};
    private int frameCount = 4;

    private Timer animationTimer;

    public Sprite Enemy2;

    public int x = 0;

    public int y = 0;

    GameCanvas game = null;

    public int[][] Map;

    private Image sheetImage = null;

    public Enemy2(GameCanvas game) {
        this.game = game;
    }

    public void LoadImages(int Width, int Height) {

        try {
            // For example, Width 16 gives a 64-pixel-wide sheet of four 16-pixel frames. An
            // IOException leaves sheetImage null, which Enemy2Anim cannot build from.
            sheetImage = LoadingCanvas.scaleImage(Image.createImage("/res/game/enemy2.png"), Width * frameCount, Height);
        } catch (IOException exception) {
        }
    }

    public void Set_After_Load_initials() {

        x = 0;
        y = 0;
        Enemy2CanMoveLeft = true;
        EnemyCollisionPermission = false;

    }

    public Sprite Enemy2Anim() {

        if (Enemy2 == null) {
            Enemy2 = new Sprite(sheetImage, sheetImage.getWidth() / frameCount, sheetImage.getHeight());

            Enemy2.setFrameSequence(frameSequence2);

            // This runs only while the sprite is being created, so each instance schedules one
            // timer.
            if (animationTimer == null) {
                animationTimer = new Timer();
                animationTimer.schedule(new Enemy2Animation(this), 500, 500);
            }
        }

        return Enemy2;
    }

    public void Enemy2_Collision_Check(int column, int row, int[][] Map) {
        if (EnemyCollisionPermission) {
            int Left = (column - 1);
            int Down = row + 1;

            // Needs column ≥ 1 and a row below row. A left cell of 0 with neither 0 nor 15 beneath
            // it swaps with the enemy's cell and zeroes x. A left cell of 4 is copied into the
            // enemy's cell and cleared; the player is switched to sequence 4 and game.ResetGame(2)
            // is called. Anything else halts leftward movement.
            int Left_Place = Map[row][Left];
            int Left_Below = Map[Down][Left];

            if (Enemy2CanMoveLeft) {
                if (Left_Place == 4) {
                    Map[row][column] = Map[row][Left];
                    Map[row][Left] = 0;
                    game.player.SetSequencePlayer(4);
                    game.ResetGame(2);

                } else if (Left_Place == 0 && (Left_Below != 0 && Left_Below != 15)) {

                    int temp = Map[row][column];
                    Map[row][column] = Map[row][Left];
                    Map[row][Left] = temp;
                    this.x = 0;
                } else {
                    Enemy2CanMoveLeft = false;

                    Enemy2.setFrameSequence(frameSequence2);
                    this.x = 0;
                }

            }

        }

    }

    public void accelerate() {
        if (Enemy2CanMoveLeft) {
            // x grows by a quarter frame per tick, for example 4 pixels for 16-pixel frames, and
            // the collision check sets it back to 0.
            x += Enemy2.getWidth() / 4;
        }
    }
}
