/*
 * Holds playback settings for a displayed item, an auto-time flag, a play time and a repeat count,
 * and the setters store any value without checks.
 */
package com.drarozo.display;

public class Duration {
	private boolean autoTime;
	private int playTime;
	private int repeat;

	/**
	 * A new instance starts with auto-time off, a play time of 0 and one repeat.
	 */
	public Duration(){
		autoTime=false;
		playTime=0;
		repeat=1;
	}
	public int getRepeat() {
		return repeat;
	}

	public void setRepeat(int repeat) {
		this.repeat = repeat;
	}

	public boolean isAutoTime() {
		return autoTime;
	}

	public void setAutoTime(boolean autoTime) {
		this.autoTime = autoTime;
	}

	public int getPlayTime() {
		return playTime;
	}

	public void setPlayTime(int playTime) {
		this.playTime = playTime;
	}
}
