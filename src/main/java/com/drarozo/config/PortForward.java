package com.drarozo.config;

/**
 * A port forward of a network group. Lists of them sort oldest first through TimeComparable.
 */
public class PortForward extends TimeComparable<PortForward> {

	private String id;
	private String ngId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNgId() {
		return ngId;
	}

	public void setNgId(String ngId) {
		this.ngId = ngId;
	}

}
