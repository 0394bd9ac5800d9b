package com.drarozo.beans;

/**
 * A login user, stored under its email, with the ids of the accounts it may use.
 */
public class User {

	private String email;
	private String username;
	private String[] accounts;

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String[] getAccounts() {
		return accounts;
	}

	public void setAccounts(String[] accounts) {
		this.accounts = accounts;
	}

}
