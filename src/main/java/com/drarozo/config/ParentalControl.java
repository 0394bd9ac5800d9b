package com.drarozo.config;

/**
 * Parental control settings of a network.
 */
public class ParentalControl {

	private boolean enable;

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

}
