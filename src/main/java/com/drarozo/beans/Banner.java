package com.drarozo.beans;

/**
 * A banner of an account, stored as a child of its Account.
 */
public class Banner {

	private String bannerid;
	private String accountid;

	public String getBannerid() {
		return bannerid;
	}

	public void setBannerid(String bannerid) {
		this.bannerid = bannerid;
	}

	public String getAccountid() {
		return accountid;
	}

	public void setAccountid(String accountid) {
		this.accountid = accountid;
	}

}
