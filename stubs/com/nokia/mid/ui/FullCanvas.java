// Stand-in for the Nokia phone's API (Nokia UI API), which no registry serves: only what the
// game calls. The phone's full canvas covers the whole screen, so this one turns on full-screen
// mode; the left and right soft keys then reach keyPressed with these two key codes.
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

public abstract class FullCanvas extends Canvas {
	public static final int KEY_SOFTKEY1 = -6, KEY_SOFTKEY2 = -7;

	protected FullCanvas() {
		setFullScreenMode(true);
	}
}
