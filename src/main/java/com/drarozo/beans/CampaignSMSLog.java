/*
 * Records one SMS sent for a campaign: the campaign, client MAC, device, account and cloudspot,
 * with two timestamps. Plain mutable bean without logic.
 */
package com.drarozo.beans;

public class CampaignSMSLog {
	private String campaignid;
	private String clientmac;
	private String deviceid;
	private String accountid;
	private String cloudspotid;
	/**
	 * Unlike CampaignLog, this record has no banner or template field. Both timestamps are
	 * primitive longs that read 0 when never set.
	 */
	private long campaigntime;
	
	/**
	 * Kept separate from campaigntime, so the campaign event time and the SMS time can hold
	 * different values.
	 */
	private long smstime;

	public String getCampaignid() {
		return campaignid;
	}
	public void setCampaignid(String campaignid) {
		this.campaignid = campaignid;
	}

	public String getClientmac() {
		return clientmac;
	}
	public void setClientmac(String clientmac) {
		this.clientmac = clientmac;
	}
	public String getDeviceid() {
		return deviceid;
	}
	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}
	public String getAccountid() {
		return accountid;
	}
	public void setAccountid(String accountid) {
		this.accountid = accountid;
	}
	public String getCloudspotid() {
		return cloudspotid;
	}
	public void setCloudspotid(String cloudspotid) {
		this.cloudspotid = cloudspotid;
	}
	public long getSmstime() {
		return smstime;
	}

	public void setSmstime(long smstime) {
		this.smstime = smstime;
	}
	
	public long getCampaigntime() {
		return campaigntime;
	}
	public void setCampaigntime(long campaigntime) {
		this.campaigntime = campaigntime;
	}
	
	
}
