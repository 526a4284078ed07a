/**
 * Moves a ball down by speed each step, sliding x along the line from (sx,sy) to (fx,fy), and
 * resets it once y passes fy or x leaves -30..140.
 */
public class Ball {
	final int w = 11, h = 11;
	int sx = 0, sy = 0;
	int fx = 0, fy = 128;
	int x = 0, y = 0;
	int speed = 5;
	int z = 20;
	int dir = 1;
	boolean running = false;

	public Ball() {
	}

	void move_r() {
		y += speed;
		if (y <= fy && x >= (-30) && x <= 140)
			x = (sx - fx) * (y - fy) / (sy - fy) + fx;
		else {
			fx = 0;
			x = 105;
			y = 48;
			running = false;
		}
	}
}
