/*
 * Checks that choosing the last of the five menu items ends the MIDlet after writing the ranking
 * to the record store, and that a new BasketRMS reads back those three scores.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import javax.microedition.rms.RecordStore;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest extends MIDletTest {
	@Test
	public void exitSavesTheRankingInTheRecordStore() throws Exception {
		screen.rankScore = new int[] { 12, 7, 3 };
		key(SOFT_LEFT);
		// Four presses from index 0 reach index 4, the last menu item.
		for (int i = 0; i < 4; i++)
			key(KEY_8);
		// The MIDlet is gone once the key is handled, and the launcher takes the display.
		display().keyPressed(SOFT_LEFT);
		waitFor(() -> MIDletBridge.getCurrentMIDlet() != midlet);
		BasketRMS saved = new BasketRMS();
		assertArrayEquals(new String[] { "12", "7", "3" }, saved.getData());
		saved.exit();

		// Once this store is deleted, a new BasketRMS reads three zero scores.
		RecordStore.deleteRecordStore("BasketRMS1");
		BasketRMS empty = new BasketRMS();
		String[] zeros = empty.getData();
		for (int i = 0; i < 3; i++)
			assertEquals(0, Integer.parseInt(zeros[i]));
		empty.exit();
	}
}
