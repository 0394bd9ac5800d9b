package com.drarozo.beans;

/**
 * A venue of an account, stored as a child of its Account.
 */
public class Cloudspot {

	private String cloudspotid;
	private String accountid;
	private String name;

	public String getCloudspotid() {
		return cloudspotid;
	}

	public void setCloudspotid(String cloudspotid) {
		this.cloudspotid = cloudspotid;
	}

	public String getAccountid() {
		return accountid;
	}

	public void setAccountid(String accountid) {
		this.accountid = accountid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
