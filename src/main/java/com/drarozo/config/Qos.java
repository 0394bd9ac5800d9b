package com.drarozo.config;

/**
 * QoS settings of a network.
 */
public class Qos {

	private boolean enable;

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

}
