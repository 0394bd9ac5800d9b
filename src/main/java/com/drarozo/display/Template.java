/*
 * Plain holder of a template id, with no checks or defaults.
 */
package com.drarozo.display;

/**
 * A display template.
 */
public class Template {

	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

}
