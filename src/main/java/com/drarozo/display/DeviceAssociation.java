package com.drarozo.display;

/**
 * A display device association.
 */
public class DeviceAssociation {

	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

}
