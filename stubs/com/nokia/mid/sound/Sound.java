// Stand-in for the Nokia phone's API (Nokia UI API), which no registry serves: only what the
// game calls. A plain stand-in for the phone's speaker: it keeps the tune it was given, and play
// writes one line to standard output where the phone would sound.
package com.nokia.mid.sound;

public class Sound {
	public static final int FORMAT_TONE = 1;

	private byte[] data;

	public Sound(byte[] data, int type) {
		init(data, type);
	}

	public void init(byte[] data, int type) {
		this.data = data;
	}

	public void play(int loop) {
		System.out.println("Sound: " + data.length + " bytes, loop " + loop);
	}
}
