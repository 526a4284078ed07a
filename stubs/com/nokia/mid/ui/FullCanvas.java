// Stand-in for the Nokia phone's API (Nokia UI API), which no registry serves: only what the
// game calls. The phone's full canvas covers the whole screen, so this one turns on full-screen
// mode; the soft keys then reach keyPressed as -6 and -7.
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

public abstract class FullCanvas extends Canvas {
	protected FullCanvas() {
		setFullScreenMode(true);
	}
}
