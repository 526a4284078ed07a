/*
 * Starts a round and, during get-ready, holds each direction until the player reaches its bound,
 * then checks that the position stays there while the key is still held.
 */
import static org.junit.Assert.assertEquals;

import java.util.function.IntSupplier;

import org.junit.Test;

public class WalkTest extends MIDletTest {
	@Test
	public void duringGetReadyThePlayerWalksToEachBoundAndBack() throws Exception {
		key(KEY_5);
		waitForState(BasketballGameScreen.GAMESTATE_GETREADY);
		walk(UP, () -> screen.myY, 24);
		walk(DOWN, () -> screen.myY, 35);
		walk(LEFT, () -> screen.myX, -7);
		walk(RIGHT, () -> screen.myX, 81);
	}

	/** Holds a direction in get-ready until the player reaches the bound, then three frames more. */
	private void walk(int keyCode, IntSupplier position, int bound) throws InterruptedException {
		// readyCount is zeroed before each walk, and the wait also requires GETREADY, so the bound
		// must be reached within get-ready.
		screen.readyCount = 0;
		press(keyCode);
		waitFor(() -> position.getAsInt() == bound
				&& screen.gameState == BasketballGameScreen.GAMESTATE_GETREADY);
		Thread.sleep(300);
		assertEquals(bound, position.getAsInt());
		release(keyCode);
	}
}
