/**
 * Animates a thrown ball in two phases. While dir is 1, move_t raises the ball along the line from
 * (sx,sy) toward (fx,fy) and flips dir once y reaches a height chosen by result. After that, each
 * call follows a fixed falling script for that result, counted in countFall, and sets the shared
 * BasketballGameScreen.playSound to 1 on contacts and bounces. When countFall passes 10, running
 * is cleared to end the throw.
 */
public class Ball2 {
	final int w = 11, h = 11;
	int sx = 0, sy = 0;
	int fx = 0, fy = 0;
	int x = 0, y = 0;
	int z = 20;
	int dir = 1;
	int speed = 5;
	boolean running = false;
	int power = 0; // 能量指示
	int result = 0; // 下落結果
					// -1：彈板左邊
					// 0：籃框
					// 1：彈板右邊
	int countFall = 0;
	int hitBoard = 0;
	boolean isFirst = true;
	int hitStand = 0;

	public Ball2(int fx, int fy) {
		this.fx = fx;
		this.fy = fy;
	}

	void move_t() {
		if (dir == 1) {
			// 上升
			y -= speed;
			z++;
			// The same line formula as in flight: with sx=80, sy=200, fx=41, fy=0 and y=100, x =
			// 39*100/200 + 41 = 19 + 41 = 60, using integer division.
			x = (sx - fx) * (y - fy) / (sy - fy) + fx;
			switch (result) {
			case -1:
				if (y <= 44)// 44 籃板底
					dir = -1;
				break;
			case 0:
				if (y <= 0)// 0 籃筐頂
					dir = -1;
				break;
			case 1:
				if (y <= 1)// 1 籃板底
					dir = -1;
				break;
			}
		} else {
			// 下墜
			countFall++;

			switch (result) {
			case 1:// 過板
				// The ball keeps rising and shrinking for the whole fall; hitBoard is set only on
				// the first frame where z drops to 0 or below.
				y -= 5;
				z -= 10;
				if (z <= 0 && isFirst) {
					hitBoard = 1;
					isFirst = false;
					BasketballGameScreen.playSound = 1;
				}

				if (sx > fx) {
					x -= 5;
				} else {
					x += 5;
				}
				break;
			case -1:// 擊板
				if (countFall <= 5) {
					// 回彈
					if (hitStand == 1) {
						y += 21;
						z = 0;
						countFall = 6;// 進彈跳
						hitStand = 0;
						BasketballGameScreen.playSound = 1;
					} else {
						// 碰到籃板
						y--;
						z -= 3;
						if (sx > fx)
							x -= 3;
						else
							x += 3;

						// The ball's box, offset by 2, is tested against two 4-by-25 posts at x 35
						// and x 59. A hit sets hitStand, so the next frame takes the rebound
						// branch.
						if (hitStand == 0 && (isTouch(x + 2, y + 2, w, h, 35, 7, 4, 25) || isTouch(x + 2, y + 2, w, h, 59, 7, 4, 25))) {
							hitBoard = 1;
							hitStand = 1;
						}
					}
				} else {
					// 進籃彈跳
					if (sx > fx)
						x -= 2;
					else
						x += 2;

					// Odd and even frames alternate, so y swings by 3 and z between 0 and 8,
					// making the ball bob.
					if (countFall % 2 == 0) {
						// 向下彈跳
						y += 3;
						z = 8;
					} else {
						BasketballGameScreen.playSound = 1;
						// 向上彈跳
						y -= 3;
						z = 0;
					}
				}
				break;
			case 0:// 中框
				if (countFall == 1)
					BasketballGameScreen.playSound = 1;
				// Frames 1 to 7 pin x to 41 and drop the ball through the hoop; later frames bob
				// like the board case.
				if (countFall <= 7) {
					x = 41;
					y += 5;
					z -= 2;
				} else {
					if (countFall % 2 == 0) {
						// 向下彈跳
						y += 3;
						z = 8;
					} else {
						// 向上彈跳
						BasketballGameScreen.playSound = 1;
						y -= 3;
						z = 0;
					}
				}
				break;
			}

			if (countFall > 10) {
				running = false;
			}
		}
	}
	
	/**
	 * Axis-aligned box overlap; the inequalities are strict, so boxes that only share an edge do
	 * not count.
	 */
	private boolean isTouch(int x1, int y1, int l1, int w1, int x2, int y2, int l2, int w2) {
		return (x1 < x2 + l2) && (x1 + l1 > x2) && (y1 < y2 + w2) && (y1 + w1 > y2);
	}
}
