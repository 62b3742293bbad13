/*
 * Runs the collision checks of Enemy1 and Enemy2 one at a time on small maps built by
 * PlayerTest.map. Enemy1 moves one cell left while ground lies below the next cell. At a spike or
 * a drop it stops for good, even if ground appears there later. Enemy2 steps left the same way.
 * Either enemy that reaches the player sets isGameReset.
 */
package GameManager.Characters;

import GameManager.GameCanvas;

import org.junit.BeforeClass;
import org.junit.Test;

import static GameManager.Characters.PlayerTest.map;
import static Midlet.Phone.idleGame;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Enemy1 and Enemy2 steps, their stop for good and their kill, one step at a time. */
public class EnemyTest {

    static GameCanvas game;

    @BeforeClass
    public static void start() {
        game = idleGame();
    }

    /**
     * Readies slot 0 as a loaded level would, with collision checks allowed; each call resets the
     * same shared enemy.
     */
    private static Enemy1 enemy1() {
        Enemy1 e = game.enemy1[0];
        e.Enemy1Anim();
        e.Set_After_Load_initials();
        e.EnemyCollisionPermission = true;
        return e;
    }

    @Test
    public void enemy1WalksLeftOverGroundAndStopsForGoodAtAnEdge() {
        Enemy1 e = enemy1();
        int[][] m = map("..E",
                        "x##");
        // E moves from column 2 to column 1, since the cell below column 1 is ground.
        e.Enemy1_Collision_Check(2, 0, m);
        assertArrayEquals(new int[] {0, 12, 0}, m[0]);
        // The cell left of it has a spike below, so E stays and loses its left move.
        e.Enemy1_Collision_Check(1, 0, m);
        assertArrayEquals(new int[] {0, 12, 0}, m[0]);
        assertFalse(e.Enemy1CanMoveLeft);
        // Ground put under that cell later does not bring the move back.
        m[1][0] = 1;
        e.Enemy1_Collision_Check(1, 0, m);
        assertArrayEquals(new int[] {0, 12, 0}, m[0]);

        e = enemy1();
        // Air below the next cell stops it the same way.
        m = map("..E", "..#");
        e.Enemy1_Collision_Check(2, 0, m);
        assertFalse(e.Enemy1CanMoveLeft);
    }

    @Test
    public void eachEnemyKillsThePlayerItReaches() {
        game.isGameReset = false;
        int[][] m = map("PE", "##");
        enemy1().Enemy1_Collision_Check(1, 0, m);
        assertTrue(game.isGameReset);
        // After the kill, the enemy's old cell holds the player code 4 and the player's cell is
        // empty.
        assertArrayEquals(new int[] {0, 4}, m[0]);

        game.isGameReset = false;
        Enemy2 e2 = game.enemy2[0];
        e2.Enemy2Anim();
        e2.Set_After_Load_initials();
        e2.EnemyCollisionPermission = true;
        m = map(".e", "##");
        // Enemy2 steps from column 1 to column 0 over ground.
        e2.Enemy2_Collision_Check(1, 0, m);
        assertArrayEquals(new int[] {13, 0}, m[0]);
        m = map("Pe", "##");
        e2.Enemy2_Collision_Check(1, 0, m);
        assertTrue(game.isGameReset);
        // Currentdirection 4 is the value a hit from the front gives, as PlayerTest also expects.
        assertEquals(4, game.player.Currentdirection);
    }
}
