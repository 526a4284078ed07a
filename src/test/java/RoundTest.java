import static org.junit.Assert.assertEquals;

import java.util.Random;

import org.junit.Test;

public class RoundTest extends MIDletTest {
	@Test
	public void aCaughtBallIsShotAndAMadeShotScores() {
		// The pitch aims at x 55 and reaches the player where he stands.
		screen.random = new Random() {
			public int nextInt() {
				return 55 + 96;
			}
		};
		key(KEY_5);
		waitForState(BasketballGameScreen.GAMESTATE_GETREADY);
		waitForState(BasketballGameScreen.GAMESTATE_RECEIVE_BALL);
		waitForState(BasketballGameScreen.GAMESTATE_GET_POWER);
		// Paused while the power is chosen, the round continues from the menu.
		key(SOFT_LEFT);
		key(SOFT_RIGHT);
		assertEquals(BasketballGameScreen.GAMESTATE_GET_POWER, screen.gameState);
		// From (48, 35) the squared distance is 1042, which power 4 and 5 make.
		waitFor(() -> screen.power == 4 && screen.powerFlag == 1);
		key(FIRE);
		waitForState(BasketballGameScreen.GAMESTATE_SHOOT);
		waitFor(() -> screen.gameState == BasketballGameScreen.GAMESTATE_WINLOST && screen.flag > 0);
		int timer = screen.timer;
		waitFor(() -> screen.ballCount == 1);
		assertEquals(timer + 30, screen.timer);
		waitForState(BasketballGameScreen.GAMESTATE_GETREADY);
	}
}
