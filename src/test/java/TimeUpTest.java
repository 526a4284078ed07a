import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class TimeUpTest extends MIDletTest {
	@Test
	public void aRankedScoreGoesToTheRankingAndAnyOtherToGameOver() {
		screen.rankScore = new int[] { 9, 5, 4 };
		key(KEY_5);
		runOutOfTime(6);
		waitForState(BasketballGameScreen.GAMESTATE_RANKING);
		assertArrayEquals(new int[] { 9, 6, 5 }, screen.rankScore);
		waitForState(BasketballGameScreen.GAMESTATE_MENU);

		key(SOFT_LEFT);
		// A tie with the lowest ranked score does not qualify.
		runOutOfTime(5);
		waitForState(BasketballGameScreen.GAMESTATE_GAMEOVER);
		assertArrayEquals(new int[] { 9, 6, 5 }, screen.rankScore);
		waitForState(BasketballGameScreen.GAMESTATE_MENU);
	}

	/** Ends the round that has just started on its first pitching frame, with the given score. */
	private void runOutOfTime(int balls) {
		waitForState(BasketballGameScreen.GAMESTATE_GETREADY);
		screen.ballCount = balls;
		screen.timer = 1;
		waitForState(BasketballGameScreen.GAMESTATE_TIMEUP);
	}
}
