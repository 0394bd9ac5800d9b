package com.drarozo.beans;

/**
 * An account, looked up by accountid; its name heads the "account>venue>device" location.
 */
public class Account {

	private String accountid;
	private String name;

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
