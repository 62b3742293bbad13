/*
 * Timer task for Enemy2. On each 500 ms tick, if the game is unpaused and both isMarioReady and
 * EnemyCollisionPermission are true, it calls accelerate, then the collision check at (i, j), then
 * nextFrame.
 */
package GameManager.Characters;

import GameManager.GameCanvas;

import java.util.TimerTask;

class Enemy2Animation extends TimerTask {

    private Enemy2 enemy;

    public Enemy2Animation(Enemy2 enemy) {
        this.enemy = enemy;
    }

    public void run() {

        if (GameCanvas.isGamePaused == false) {

            if ((enemy.game.isMarioReady == true)
                    && (enemy.EnemyCollisionPermission == true)) {
                enemy.accelerate();
                enemy.Enemy2_Collision_Check(enemy.i, enemy.j, enemy.Map);
                enemy.Enemy2Anim().nextFrame();
            }
        }

    }
}
