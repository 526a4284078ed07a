import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the Basketball MIDlet in MicroEmulator as the phone runtime does and presses keys the way
 * the phone delivers them. Surefire gives each test class a JVM of its own.
 */
public abstract class MIDletTest {
	static final int SOFT_LEFT = -6, SOFT_RIGHT = -7, UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4,
			FIRE = -5, KEY_2 = 50, KEY_5 = 53, KEY_8 = 56;

	static Basketball midlet;
	static BasketballGameScreen screen;

	@BeforeClass
	public static void startMIDlet() {
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "Basketball" });
		waitFor(() -> MIDletBridge.getCurrentMIDlet() instanceof Basketball);
		midlet = (Basketball) MIDletBridge.getCurrentMIDlet();
		screen = midlet.gameScreen;
		waitForState(BasketballGameScreen.GAMESTATE_FRONTPAGE);
	}

	static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	static void press(int keyCode) {
		display().keyPressed(keyCode);
		settle();
	}

	static void release(int keyCode) {
		display().keyReleased(keyCode);
		settle();
	}

	/** Waits until the display's event thread, which also paints the frames, has handled the key. */
	static void settle() {
		CountDownLatch handled = new CountDownLatch(1);
		display().getDisplay().callSerially(handled::countDown);
		waitFor(() -> handled.getCount() == 0);
	}

	static void key(int keyCode) {
		press(keyCode);
		release(keyCode);
	}

	/** Waits up to 15 seconds: a frame is 100 ms and the machines are noisy. */
	static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				Thread.sleep(2);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	static void waitForState(int state) {
		waitFor(() -> screen.gameState == state);
	}
}
