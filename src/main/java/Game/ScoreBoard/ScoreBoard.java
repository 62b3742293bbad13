/*
 * Tracks score, lives and coins in static fields shared by every instance, and keeps the high
 * score in the record store under HighScore. Score changes pass through Update_Current_Score,
 * which stores a new high score whenever it is beaten, and Reset_Score clears a run but keeps the
 * high score.
 */
package Game.ScoreBoard;

import Common.rms_counter;

import GameManager.GameCanvas;

import javax.microedition.lcdui.Font;

public class ScoreBoard {
	private GameCanvas gameCanvas;

	public int Space = 10;
	
	public static int Current_Score = 0;
	public static int Highest_Score = 0;
	public static int life = 5;
	public static int coin = 0;
	
	public ScoreBoard(GameCanvas gameCanvas) {

		Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
		this.gameCanvas = gameCanvas;
		// An empty stored value means no high score yet, and text that does not parse leaves
		// Highest_Score as it was.
		String Score = rms_counter.Get("HighScore");
		if(Score.length() == 0)
		{
			Highest_Score = 0;
		}else{
			try{
				Highest_Score = Integer.parseInt(Score);
			}catch(NumberFormatException ex )
			{
				return;
			}
		}
	}

	/**
	 * A negative lifeChange removes lives, and a positive one also adds 200 points. Reaching zero calls
	 * GameOver.
	 */
	public void PlayerLife(int lifeChange) {

		if (life > 0) {
			life = life + lifeChange;
		}
		if (life <= 0) {
			gameCanvas.GameOver();
		}
		if (lifeChange > 0) {
			this.Update_Current_Score(200);
		}
	}

	/**
	 * Each call adds 100 points. For example, 99 coins plus 1 exceeds 99, so a life is granted if
	 * there are fewer than five and coins restart at 0.
	 */
	public void PlayerCoin(int coinChange) {

		coin = coin + coinChange;
		if (coin > 99) {
			if (life < 5) {
				life = life + 1;
			}
			coin = 0;
		}
		this.Update_Current_Score(100);
	}

	public static void Check_Highest_Score(int score) {
		if (score > Highest_Score) {
			Highest_Score = score;
			Set_Highest_Score(score);
		}
	}
	
	public static void Set_Highest_Score(int score) {
		rms_counter.Set("HighScore", "" + score);
	}

	public static void Update_Current_Score(int s) {
		Current_Score = Current_Score + s;
		Check_Highest_Score(Current_Score);
	}

	public static void Reset_Score() {
		Current_Score = 0;
		coin = 0;
		life = 5;
	}

}
