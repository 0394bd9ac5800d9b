package com.drarozo.config;

/**
 * A WAN of a network group. Lists of them sort oldest first through TimeComparable.
 */
public class WAN extends TimeComparable<WAN> {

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
