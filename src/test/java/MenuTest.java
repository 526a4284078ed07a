/*
 * Moves the menu cursor against both ends of its five items, starts a round from the first item,
 * pauses it back into the menu and resumes it with the right soft key.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MenuTest extends MIDletTest {
	@Test
	public void movesWithinFiveItemsAndContinuesAPausedRound() {
		key(SOFT_LEFT);
		assertEquals(BasketballGameScreen.GAMESTATE_MENU, screen.gameState);
		// Five presses from index 0 end at 4 rather than 0, so the cursor stops at the end instead
		// of wrapping.
		for (int i = 0; i < 5; i++)
			key(KEY_8);
		assertEquals(4, screen.menuIndex);
		key(UP);
		assertEquals(3, screen.menuIndex);
		for (int i = 0; i < 4; i++)
			key(KEY_2);
		assertEquals(0, screen.menuIndex);
		key(DOWN);
		key(UP);
		key(SOFT_LEFT);
		assertEquals(BasketballGameScreen.GAMESTATE_GETREADY, screen.gameState);
		key(SOFT_LEFT);
		assertEquals(BasketballGameScreen.GAMESTATE_MENU, screen.gameState);
		assertTrue(screen.haveCont);
		key(SOFT_RIGHT);
		assertEquals(BasketballGameScreen.GAMESTATE_GETREADY, screen.gameState);
	}
}
