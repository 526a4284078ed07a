/*
 * Opens the second menu item, checks that the current screen is a Form titled Help, and sends the
 * MIDlet's back command to return to the same game screen.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Form;

import org.junit.Test;

public class HelpTest extends MIDletTest {
	@Test
	public void showsTheHelpFormAndBackReturnsToTheGame() {
		key(SOFT_LEFT);
		key(DOWN);
		key(SOFT_LEFT);
		waitFor(() -> display().getCurrent() instanceof Form);
		Form help = (Form) display().getCurrent();
		assertEquals("Help", help.getTitle());
		display().commandAction(midlet.back, help);
		waitFor(() -> display().getCurrent() == screen);
		assertSame(screen, midlet.gameScreen);
	}
}
