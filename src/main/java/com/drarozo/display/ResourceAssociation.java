package com.drarozo.display;

/**
 * A resource associated with a display.
 */
public class ResourceAssociation {

	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

}
