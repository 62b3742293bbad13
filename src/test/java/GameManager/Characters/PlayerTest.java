/*
 * Moves Player across maps built from strings, one step at a time. Each step runs Check_Down, then
 * MoveMario, then finds the player's cell again. A step right scrolls game.x by one tile width,
 * coins add to the score, and a wall stops both the player and the scroll. Hazards in front give
 * Currentdirection 4 and spikes give 5; each sets isGameReset and costs a life. A jump runs three
 * cells up and three down diagonally unless a ceiling caps it, and a fall moves down and right
 * until the player lands.
 */
package GameManager.Characters;

import Game.ScoreBoard.ScoreBoard;

import GameManager.GameCanvas;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import static Midlet.Phone.idleGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Player's moves on small maps, one step at a time as GameAnimation runs them. */
public class PlayerTest {

    static GameCanvas game;
    static Player player;
    static int cell;

    /** '.' air, '#' ground, 'P' player, '^' 5, '=' 11, 'E' 12, 'e' 13, 'x' 15, 'w' 16, 'o' coin. */
    static int[][] map(String... rows) {
        // Rows run top to bottom and must all be as long as the first; a character not in the
        // legend makes indexOf give -1, and the lookup throws.
        int[][] m = new int[rows.length][rows[0].length()];
        // codes[k] is the tile for the k-th character of the legend string below, so both must
        // keep the same order.
        int[] codes = {0, 1, 4, 5, 11, 12, 13, 15, 16, 17};
        for (int j = 0; j < rows.length; j++) {
            for (int i = 0; i < rows[j].length(); i++) {
                m[j][i] = codes[".#P^=Eexwo".indexOf(rows[j].charAt(i))];
            }
        }
        return m;
    }

    @BeforeClass
    public static void start() {
        game = idleGame();
        player = game.player;
        // The width of one tile in pixels, which is how far game.x moves for each cell scrolled.
        cell = game.TileSprite.getWidth();
    }

    @Before
    public void reset() {
        // player, game.x and the score are shared across tests, so each test starts from a fresh
        // player at x 0 with no reset pending.
        player.Reset();
        game.isGameReset = false;
        game.x = 0;
        ScoreBoard.Reset_Score();
    }

    private void load(String... rows) {
        player.Map = map(rows);
        // Setting Map alone is not enough; i and j must match the cell that holds P.
        locate();
    }

    /** Finds the player again, as GameCanvas.paint does. */
    private void locate() {
        // With more than one 4 the last in row order wins; with none, i and j keep their old
        // values.
        for (int j = 0; j < player.Map.length; j++) {
            for (int i = 0; i < player.Map[j].length; i++) {
                if (player.Map[j][i] == 4) {
                    player.i = i;
                    player.j = j;
                }
            }
        }
    }

    private void step() {
        // Check_Down runs before MoveMario, and locate then reads the moved player back from Map.
        player.Check_Down();
        player.MoveMario();
        locate();
    }

    private void at(int j, int i) {
        assertEquals("row", j, player.j);
        assertEquals("column", i, player.i);
    }

    @Test
    public void walksRightPicksUpCoinsAndStopsAtAWall() {
        load("P.o#",
             "####");
        step();
        at(0, 1);
        assertEquals(-cell, game.x);
        step();
        at(0, 2);
        // The coin cell gives one coin and 100 points.
        assertEquals(1, ScoreBoard.coin);
        assertEquals(100, ScoreBoard.Current_Score);
        // The wall at column 3 holds the player at column 2 and game.x at two tiles.
        step();
        at(0, 2);
        assertEquals(-2 * cell, game.x);
    }

    @Test
    public void hazardsInFrontOrBelowCostALife() {
        String[] front = {"P^", "PE", "Pe", "Pw"};
        for (String row : front) {
            // Each case starts over, since a hit has already set isGameReset and taken a life.
            reset();
            load(row, "##");
            // ^, E, e and w ahead all give Currentdirection 4 and leave life at 4.
            step();
            assertTrue(row, game.isGameReset);
            assertEquals(row, 4, player.Currentdirection);
            assertEquals(row, 4, ScoreBoard.life);
        }

        // A spike under the next cell or straight ahead both give Currentdirection 5.
        String[][] spikes = {{"P.", "#x"}, {"Px", "##"}};
        for (String[] rows : spikes) {
            reset();
            load(rows);
            step();
            assertTrue(rows[0], game.isGameReset);
            assertEquals(rows[0], 5, player.Currentdirection);
        }
    }

    @Test
    public void jumpGoesThreeUpAndThreeDownDiagonallyThenEnds() {
        load("........",
             "........",
             "........",
             "........",
             "P.......",
             "########");
        player.RightJump = true;
        // Row and column after each step: three up and right, three down and right, then a last
        // step in place that ends the jump without scrolling.
        int[][] path = {{3, 1}, {2, 2}, {1, 3}, {2, 4}, {3, 5}, {4, 6}, {4, 6}};
        for (int[] cellAt : path) {
            step();
            at(cellAt[0], cellAt[1]);
        }
        assertFalse(player.RightJump);
        assertEquals(-6 * cell, game.x);
    }

    @Test
    public void ceilingCapsTheJumpAtTheHeightReached() {
        load(".....",
             ".....",
             "..===",
             ".....",
             "P....",
             "#####");
        player.RightJump = true;
        // The cell up and to the right, at (2,2), is ceiling, so the next step stays at (3,1) and
        // MaxCounter drops to the 1 already climbed.
        step();
        at(3, 1);
        step();
        at(3, 1);
        assertEquals(1, player.MaxCounter);
        // The way down starts at once, down and to the right, and the step after that ends the
        // jump with MaxCounter at 3.
        step();
        at(4, 2);
        step();
        assertFalse(player.RightJump);
        assertEquals(3, player.MaxCounter);
    }

    @Test
    public void fallsDiagonallyThroughAirUntilItLands() {
        load(".....",
             "P....",
             "#....",
             "#.#..",
             "#####");
        // The first step off the ledge goes down and right to (2,1) and sets FreeFalling; the next
        // goes right to (2,2), over ground, and ends the fall even though (3,1) is air.
        step();
        at(2, 1);
        assertTrue(player.FreeFalling);
        step();
        at(2, 2);
        assertFalse(player.FreeFalling);
    }
}
