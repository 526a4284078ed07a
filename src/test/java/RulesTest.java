import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The rules the jobs rest on, checked on the title page, where no frame touches them. */
public class RulesTest extends MIDletTest {
	@Test
	public void theShotFollowsPowerAndSquaredDistance() {
		// power, dx, dy from the basket at (39, 4), expected result; dx * dx + dy * dy in the comment.
		int[][] shots = {
				{ 0, 31, 0, -1 }, // 961
				{ 1, 21, 7, 0 }, { 1, 22, 3, -1 }, // 490, 493
				{ 2, 21, 7, 1 }, { 3, 22, 3, 0 }, { 2, 28, 14, 0 }, { 3, 30, 9, -1 }, // 490, 493, 980, 981
				{ 4, 30, 7, 1 }, { 5, 31, 0, 0 }, { 4, 36, 18, 0 }, { 5, 39, 10, -1 }, // 949, 961, 1620, 1621
				{ 6, 36, 18, 1 }, { 7, 39, 10, 0 }, { 6, 37, 33, 0 }, { 7, 49, 8, -1 }, // 1620, 1621, 2458, 2465
				{ 8, 37, 33, 1 }, { 9, 49, 8, 0 }, { 8, 51, 12, 0 }, { 9, 52, 7, -1 }, // 2458, 2465, 2745, 2753
				{ 10, 54, 9, 1 }, { 10, 51, 20, 0 } }; // 2997, 3001
		for (int[] shot : shots) {
			screen.power = shot[0];
			screen.myX = 39 - shot[1];
			screen.myY = 4 + shot[2];
			screen.createBall2();
			assertEquals("power " + shot[0] + " dx " + shot[1], shot[3], screen.ball2.result);
		}
	}

	@Test
	public void aScoreIsRankedBelowItsTiesAndTheLowestDrops() {
		screen.rankScore = new int[] { 20, 15, 8 };
		screen.ballCount = 15;
		screen.updateRank();
		assertArrayEquals(new int[] { 20, 15, 15 }, screen.rankScore);
		screen.ballCount = 25;
		screen.updateRank();
		assertArrayEquals(new int[] { 25, 20, 15 }, screen.rankScore);
	}
}
