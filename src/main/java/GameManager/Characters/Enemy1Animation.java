/*
 * Timer task for Enemy1. On each 500 ms tick, if the game is unpaused and both isMarioReady and
 * EnemyCollisionPermission are true, it calls accelerate, then the collision check at (i, j), then
 * nextFrame.
 */
package GameManager.Characters;

import GameManager.GameCanvas;

import java.util.TimerTask;

class Enemy1Animation extends TimerTask {

    private Enemy1 enemy;

    public Enemy1Animation(Enemy1 enemy) {
        this.enemy = enemy;
    }

    public void run() {

        if (GameCanvas.isGamePaused == false) {

            if ((enemy.game.isMarioReady == true)
                    && (enemy.EnemyCollisionPermission == true)) {
                enemy.accelerate();
                enemy.Enemy1_Collision_Check(enemy.i, enemy.j, enemy.Map);
                enemy.Enemy1Anim().nextFrame();
            }
        }

    }
}
