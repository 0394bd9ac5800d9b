package com.drarozo.tools;

import java.util.List;

/**
 * The batch of events posted to jura.url in one request.
 */
public class APEvents {

	private List<APEvent> probing;

	public List<APEvent> getProbing() {
		return probing;
	}

	public void setProbing(List<APEvent> probing) {
		this.probing = probing;
	}

}
