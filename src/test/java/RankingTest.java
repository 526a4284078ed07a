/*
 * Opens the fourth menu item, the ranking view, and checks that it shows three zero scores, stays
 * open on the left soft key and returns to the menu on the right soft key.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RankingTest extends MIDletTest {
	@Test
	public void showsTheStoredScoresUntilTheRightSoftKey() {
		key(SOFT_LEFT);
		for (int i = 0; i < 3; i++)
			key(KEY_8);
		key(SOFT_LEFT);
		assertEquals(BasketballGameScreen.GAMESTATE_RANKING, screen.gameState);
		assertArrayEquals(new int[] { 0, 0, 0 }, screen.rankScore);
		key(SOFT_LEFT);
		assertEquals(BasketballGameScreen.GAMESTATE_RANKING, screen.gameState);
		key(SOFT_RIGHT);
		assertEquals(BasketballGameScreen.GAMESTATE_MENU, screen.gameState);
	}
}
