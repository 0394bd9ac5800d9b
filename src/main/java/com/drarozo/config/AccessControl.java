package com.drarozo.config;

/**
 * An access control rule of a network group. Lists of them sort oldest first through TimeComparable.
 */
public class AccessControl extends TimeComparable<AccessControl> {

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
