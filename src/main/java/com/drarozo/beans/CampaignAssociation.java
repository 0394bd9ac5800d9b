/*
 * Ties a campaign to a cloudspot and a list of dropspot ids within an account. It is a plain
 * mutable bean.
 */
package com.drarozo.beans;

import java.util.List;

public class CampaignAssociation {

	/**
	 * This association's own identifier, separate from the campaign id it points to.
	 */
	private String campaignassociationid;
	private String accountid;
	private String campaignid;
	private String cloudspotid;
	/**
	 * Null until set. The setter stores the given list itself, so the caller and this bean share
	 * one list.
	 */
	private List<String> dropspotids;

	public String getCampaignassociationid() {
		return campaignassociationid;
	}

	public void setCampaignassociationid(String campaignassociationid) {
		this.campaignassociationid = campaignassociationid;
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


	public String getCloudspotid() {
		return cloudspotid;
	}


	public void setCloudspotid(String cloudspotid) {
		this.cloudspotid = cloudspotid;
	}


	public List<String> getDropspotids() {
		return dropspotids;
	}

	public void setDropspotids(List<String> dropspotids) {
		this.dropspotids = dropspotids;
	}
	
}
