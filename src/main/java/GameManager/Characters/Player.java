/*
 * Moves the player's code through the shared Map grid by reading neighbouring cell codes. Along
 * the way it collects coins through game.scoreBoard, scrolls game.x and calls game.ResetGame with
 * 0, 3 or 4. LoadImages must run first, because playerAnim and LifeplayerAnim create their sprites
 * lazily from the loaded sheets and SetSequencePlayer goes through playerAnim. RightJump and
 * FreeFalling decide which mover acts: Check_Down acts only when not jumping, and MoveMario is
 * skipped while falling.
 */
package GameManager.Characters;

import GameManager.GameCanvas;

import Loading.LoadingCanvas;

import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Player {

    /**
     * Frame indices into the 3x3 player sheet. Only runSequence has more than one frame, and
     * Check_Down uses its length to tell whether the run animation is already showing.
     */
    private static int[] runSequence = {3, 0, 1, 2};
    private static int[] flipperSequence = {0, 1, 2, 3};
    private static int[] rightSequence = {5};
    private static int[] deadSequence = {6};
    private static int[] spinSequence = {7};
    private static int[] leftSequence = {4};
    public boolean RightJump = false;
    public boolean FreeFalling = false;
    /**
     * counter counts the cells moved in the current jump and MaxCounter is the number of rising
     * cells. MoveMario restores them to 0 and 3 whenever it ends a jump.
     */
    public int counter = 0;
    public int MaxCounter = 3;
    public int dy = 5;
    /**
     * Column (i) and row (j) of the player's cell in Map. The movers index Map with them but never
     * change them after moving the code.
     */
    public int i;
    public int j;
    public int Currentdirection = 1;
    public int[][] Map;
    public int x = 0;
    public int y = 0;
    private int widthDivisor = 3;
    private int heightDivisor = 3;
    private int flipperDivisor = 4;
    private Image playerImage = null;
    public Sprite player;
    private Image flipperImage = null;
    private GameCanvas game = null;
    public Sprite lifeplayer;

    /**
     * Calls playerAnim through SetSequencePlayer, so the sheet must already be loaded. i and j
     * become 0 and have to be set to the player's cell before either mover runs.
     */
    public void Reset() {
        RightJump = false;
        FreeFalling = false;
        counter = 0;
        MaxCounter = 3;
        i = 0;
        j = 0;

        Currentdirection = 1;
        SetSequencePlayer(Currentdirection);
    }

    public Player(GameCanvas game) {
        this.game = game;
    }

    public void LoadImages(int CellW, int CellH) {
        // An IOException is swallowed and the image fields keep their previous values, null on a
        // first load, so a later sprite creation would fail.
        try {
            // Scaling to CellW*3 by CellH*3 makes each frame of the 3x3 grid CellW x CellH; the
            // sequences above use frames 0 to 7. The flipper sheet holds four frames in one row.
            playerImage = LoadingCanvas.scaleImage(Image.createImage("/res/game/player.png"), CellW * widthDivisor, CellH * heightDivisor);
            flipperImage = LoadingCanvas.scaleImage(Image.createImage("/res/game/flipper.png"), CellW * flipperDivisor, CellH);

        } catch (IOException exception) {
        }
    }

    public void Set_After_Load_initials() {

        Currentdirection = 1;

        if (player != null) {
            player.setFrameSequence(runSequence);
        }
    }

    /**
     * Built once, with frames a third of the sheet in each direction. For example, 16 by 16 cells
     * give a 48 by 48 sheet of 16 by 16 frames.
     */
    public Sprite playerAnim() {
        if (player == null) {
            player = new Sprite(playerImage, playerImage.getWidth() / widthDivisor,
                    playerImage.getHeight() / heightDivisor);

            player.setFrameSequence(runSequence);
        }
        return player;
    }

    public Sprite LifeplayerAnim() {
        if (lifeplayer == null) {
            lifeplayer = new Sprite(flipperImage, flipperImage.getWidth() / flipperDivisor,
                    flipperImage.getHeight());

            lifeplayer.setFrameSequence(flipperSequence);
        }

        return lifeplayer;
    }

    /**
     * Currentdirection always ends equal to direction. Values outside 1 to 5 are stored but leave
     * the current sequence in place.
     */
    public void SetSequencePlayer(int direction) {

        if (Currentdirection != direction) {
            this.Currentdirection = direction;
        }

        if (Currentdirection == 1) {
            playerAnim().setFrameSequence(runSequence);
        }
        if (Currentdirection == 2) {
            playerAnim().setFrameSequence(rightSequence);
        }
        if (Currentdirection == 3) {
            playerAnim().setFrameSequence(leftSequence);
        }

        if (Currentdirection == 4) {
            playerAnim().setFrameSequence(deadSequence);
        }

        if (Currentdirection == 5) {
            playerAnim().setFrameSequence(spinSequence);
        }

    }

    /**
     * Moves one cell per call. It is skipped while the game is resetting or the player is falling,
     * when Check_Down moves it instead. A jump climbs up-right while counter < MaxCounter, then
     * descends down-right until counter reaches 2 * MaxCounter; with MaxCounter 3 that is three
     * cells up and three down. Each cell moved right shifts game.x left by one tile width.
     */
    public void MoveMario() {
        if (game.isGameReset == false && FreeFalling == false) {
            if (RightJump) {
                // Once counter reaches 2 * MaxCounter, either by finishing the descent or by being
                // forced there when blocked above, the next call falls to the final else and ends
                // the jump.
                if (counter < MaxCounter * 2) {
                    // Second half of the jump: descend diagonally
                    if (counter >= MaxCounter) {

                        // If the down-right cell is 0 or 17, the player moves into it, and 17 also
                        // scores a coin. Codes 5, 12, 13, 15 and 16 show spinSequence for 15 or
                        // deadSequence otherwise, take the cell and call game.ResetGame(4). Any
                        // other code ends the jump where the player stands.
                        if (Map[j + 1][i + 1] == 0) {

                            Map[j + 1][i + 1] = Map[j][i];
                            Map[j][i] = 0;
                            ++counter;
                            game.x = game.x - game.TileSprite.getWidth();
                            SetSequencePlayer(2);

                        } else if (Map[j + 1][i + 1] == 17) {
                            game.scoreBoard.PlayerCoin(1);
                            Map[j + 1][i + 1] = Map[j][i];
                            Map[j][i] = 0;
                            ++counter;
                            game.x = game.x - game.TileSprite.getWidth();
                            SetSequencePlayer(2);

                        } else if (Map[j + 1][i + 1] == 5 || Map[j + 1][i + 1] == 12 || Map[j + 1][i + 1] == 13 || Map[j + 1][i + 1] == 15 || Map[j + 1][i + 1] == 16) {
                            RightJump = false;
                            if (Map[j + 1][i + 1] == 15) {
                                SetSequencePlayer(5);
                            } else {
                                SetSequencePlayer(4);
                            }
                            Map[j + 1][i + 1] = Map[j][i];
                            Map[j][i] = 0;
                            counter = 0;
                            MaxCounter = 3;
                            game.ResetGame(4);
                        } else {
                            RightJump = false;
                            //...reset
                            SetSequencePlayer(1);

                            counter = 0;
                            MaxCounter = 3;

                        }

                    } else {

                        // First half of the jump: ascend diagonally
                        if (counter < MaxCounter) {
                            // The up-right cell follows the same rules, except that codes 5, 12,
                            // 13, 15 and 16 do not reset the game. Instead counter is set to 2 *
                            // MaxCounter, so the next call ends the jump without any descent.
                            if (Map[j - 1][i + 1] == 0) {
                                Map[j - 1][i + 1] = Map[j][i];
                                Map[j][i] = 0;
                                ++counter;
                                game.x = game.x - game.TileSprite.getWidth();
                                SetSequencePlayer(3);

                            } else if (Map[j - 1][i + 1] == 5 || Map[j - 1][i + 1] == 12 || Map[j - 1][i + 1] == 13 || Map[j - 1][i + 1] == 15 || Map[j - 1][i + 1] == 16) {
                                counter = 2 * MaxCounter;
                                SetSequencePlayer(3);

                            } else if (Map[j - 1][i + 1] == 17) {
                                game.scoreBoard.PlayerCoin(1);
                                Map[j - 1][i + 1] = Map[j][i];
                                Map[j][i] = 0;
                                ++counter;
                                game.x = game.x - game.TileSprite.getWidth();
                                SetSequencePlayer(3);

                            } else if (Map[j - 1][i + 1] == 11 || Map[j - 2][i + 1] == 20) {
                                // Setting MaxCounter to counter ends the climb here, and the
                                // descent then runs from counter up to 2 * counter. At counter 1
                                // it descends one cell; at counter 0 the next call ends the jump
                                // at once. This test is reached only when the up-right cell is
                                // none of the codes tested above, and Map[j - 2] is read only when
                                // that cell is not 11.
                                MaxCounter = counter;
                                SetSequencePlayer(3);
                            } else {
                                RightJump = false;
                                //...reset
                                SetSequencePlayer(1);

                                counter = 0;
                                MaxCounter = 3;
                            }

                        }
                    }

                } else {//...reset

                    RightJump = false;
                    SetSequencePlayer(1);

                    counter = 0;
                    MaxCounter = 3;

                }
                //Refresh Character()

                playerAnim().nextFrame();

            } else if (RightJump == false) {
                // Walking steps right into 0, or into 17 while scoring a coin. Codes 5, 12, 13, 15
                // and 16 are entered too, but then game.ResetGame(3) is called and game.x is not
                // scrolled. Any other code leaves the player in place while the frame still
                // advances.
                if (Map[j][i + 1] == 0) {
                    Map[j][i + 1] = Map[j][i];
                    Map[j][i] = 0;
                    game.x = game.x - game.TileSprite.getWidth();
                } else if (Map[j][i + 1] == 12 || Map[j][i + 1] == 5 || Map[j][i + 1] == 13 || Map[j][i + 1] == 15 || Map[j][i + 1] == 16) {
                    if (Map[j][i + 1] == 15) {
                        SetSequencePlayer(5);
                    } else {
                        SetSequencePlayer(4);
                    }
                    Map[j][i + 1] = Map[j][i];
                    Map[j][i] = 0;
                    game.ResetGame(3);
                } else if (Map[j][i + 1] == 17) {
                    game.scoreBoard.PlayerCoin(1);
                    Map[j][i + 1] = Map[j][i];
                    Map[j][i] = 0;
                    game.x = game.x - game.TileSprite.getWidth();
                }
                //Refresh character
                playerAnim().nextFrame();
            }

        }

    }

    /**
     * Moves the player one cell down and right per call while not jumping. Each move sets
     * FreeFalling so that MoveMario pauses; reaching any unhandled code clears it.
     */
    public void Check_Down() {
        if (game.isGameReset == false) {
            if (RightJump == false) {
                if (Map[j + 1][i + 1] == 0) {
                    Map[j + 1][i + 1] = Map[j][i];
                    Map[j][i] = 0;
                    FreeFalling = true;
                    game.x = game.x - game.TileSprite.getWidth();
                    SetSequencePlayer(2);

                } else if ((Map[j + 1][i + 1] == 17 && Map[j][i + 1] == 0) || (Map[j + 1][i + 1] == 0 && Map[j][i + 1] == 17) || (Map[j + 1][i + 1] == 17 && Map[j][i + 1] == 17)) {
                    // Reached when a 17 is down-right or to the right and the other cell is 0 or
                    // 17. Only one coin is scored even when both cells hold 17, and the right-hand
                    // cell is cleared together with the old one.
                    game.scoreBoard.PlayerCoin(1);
                    Map[j + 1][i + 1] = Map[j][i];
                    Map[j][i + 1] = 0;
                    Map[j][i] = 0;
                    FreeFalling = true;
                    game.x = game.x - game.TileSprite.getWidth();

                    SetSequencePlayer(2);
                } else if (Map[j + 1][i + 1] == 15 || Map[j + 1][i + 1] == 16 || Map[j + 1][i + 1] == 5 || Map[j + 1][i + 1] == 12 || Map[j + 1][i + 1] == 13) {
                    if (Map[j + 1][i + 1] == 15) {
                        SetSequencePlayer(5);
                    } else {
                        SetSequencePlayer(4);
                    }
                    // The player's code overwrites the blocking cell before game.ResetGame(0) is
                    // called.
                    Map[j + 1][i + 1] = Map[j][i];
                    Map[j][i] = 0;
                    game.ResetGame(0);

                } else {
                    FreeFalling = false;

                    // Only runSequence has four frames, so this reapplies it only after a
                    // single-frame sequence was shown. setFrameSequence restarts at the first
                    // frame, so reapplying it on every call would freeze the run animation.
                    if (player.getFrameSequenceLength() != runSequence.length) {
                        SetSequencePlayer(1);
                    }
                }
            }
        }
    }

}
