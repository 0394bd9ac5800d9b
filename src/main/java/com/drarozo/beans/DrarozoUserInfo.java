package com.drarozo.beans;

import java.util.List;
import java.util.Map;

/**
 * One info record of a guest, stored as a child of its DrarozoUser: a key and value, and the
 * key/value pairs of one login in content, with the time it was seen.
 */
public class DrarozoUserInfo {

	private String key;
	private String value;
	private Long lastseen;
	private List<Map<String, String>> content;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public Long getLastseen() {
		return lastseen;
	}

	public void setLastseen(Long lastseen) {
		this.lastseen = lastseen;
	}

	public List<Map<String, String>> getContent() {
		return content;
	}

	public void setContent(List<Map<String, String>> content) {
		this.content = content;
	}

}
