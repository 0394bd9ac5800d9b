/*
 * Links one banner to a campaign within an account, with a boost factor and a keyword list. It is
 * a mutable bean with no logic.
 */
package com.drarozo.beans;

import java.util.List;

public class BannerAssociation {

	private String bannerassociationid;
	private String accountid;
	private String campaignid;
	private String bannerid;
	/**
	 * Starts at 5 unless a caller sets another value, and no range is enforced.
	 */
	private int boostFactor = 5;
	
	/**
	 * Null until set. The setter stores the caller's list reference, so later changes to that list
	 * show here.
	 */
	private List<String> keywords;

	public String getBannerassociationid() {
		return bannerassociationid;
	}

	public void setBannerassociationid(String bannerassociationid) {
		this.bannerassociationid = bannerassociationid;
	}

	public String getAccountid() {
		return accountid;
	}

	public void setAccountid(String accountid) {
		this.accountid = accountid;
	}

	public String getCampaignid() {
		return campaignid;
	}

	public void setCampaignid(String campaignid) {
		this.campaignid = campaignid;
	}

	public String getBannerid() {
		return bannerid;
	}

	public void setBannerid(String bannerid) {
		this.bannerid = bannerid;
	}

	public int getBoostFactor() {
		return boostFactor;
	}

	public void setBoostFactor(int boostFactor) {
		this.boostFactor = boostFactor;
	}

	public List<String> getKeywords() {
		return keywords;
	}

	public void setKeywords(List<String> keywords) {
		this.keywords = keywords;
	}

	
	
}
