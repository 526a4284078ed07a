import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class StartTest extends MIDletTest {
	@Test
	public void loadsItsImagesAndReachesTheTitlePage() {
		assertSame(screen, display().getCurrent());
		assertNotNull(screen.mbounce);
		assertNotNull(screen.menuwordImg);
	}
}
