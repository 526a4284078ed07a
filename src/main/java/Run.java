/*
 * A background loop that, unless stop is set, sleeps sleepTime ms and then requests a full-screen
 * repaint, which gives about five frames per second at 200.
 */
import javax.microedition.lcdui.Canvas;

public class Run implements Runnable {
	Canvas mainscreen;
	volatile boolean stop = false;
	int sleepTime = 200;
	public Run(Canvas mainscreen) {
		this.mainscreen = mainscreen;
	}
	public void run() {
		while (true) {
			// No repaint happens while stop is true; the loop itself never exits.
			if (stop)
				continue;
			try {
				Thread.sleep(sleepTime);
			} catch (Exception e) {
			}
			mainscreen.repaint(0, 0, BasketballGameScreen.SCREEN_WIDTH, BasketballGameScreen.SCREEN_HEIGHT);
		}
	}
}
