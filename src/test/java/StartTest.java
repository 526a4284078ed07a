/*
 * Checks the state that the shared startup leaves: the game screen is current and its images are
 * loaded, and a pause then a start keeps that same screen instance on the display.
 */
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

public class StartTest extends MIDletTest {
	@Test
	public void loadsItsImagesAndReachesTheTitlePage() {
		assertSame(screen, display().getCurrent());
		assertNotNull(screen.mbounce);
		assertNotNull(screen.menuwordImg);
	}

	@Test
	public void aResumeKeepsTheScreenAndItsGame() throws Exception {
		MIDletAccess access = MIDletBridge.getMIDletAccess(midlet);
		access.pauseApp();
		access.startApp();
		assertSame(screen, midlet.gameScreen);
		assertSame(screen, display().getCurrent());
	}
}
