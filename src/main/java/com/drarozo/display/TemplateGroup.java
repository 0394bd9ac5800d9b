package com.drarozo.display;

/**
 * A group of display templates.
 */
public class TemplateGroup {

	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

}
