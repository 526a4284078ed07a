import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class SoundTest extends MIDletTest {
	@Test
	public void theSoundItemSwitchesTunesOffAndOn() {
		key(SOFT_LEFT);
		key(DOWN);
		key(DOWN);
		key(SOFT_LEFT);
		assertFalse(screen.ns.ok);
		assertEquals("", hitTune());
		key(SOFT_LEFT);
		assertTrue(screen.ns.ok);
		assertTrue(hitTune().startsWith("Sound: 15 bytes"));
	}

	/** What the phone's speaker stand-in prints while the game plays its hit tune. */
	private String hitTune() {
		PrintStream out = System.out;
		ByteArrayOutputStream played = new ByteArrayOutputStream();
		// The finally block restores System.out even if start throws, so later test output is not
		// captured.
		System.setOut(new PrintStream(played, true));
		try {
			screen.ns.start(1);
		} finally {
			System.setOut(out);
		}
		return played.toString();
	}
}
