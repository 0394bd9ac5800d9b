/*
 * Holds one record of an SMS campaign sent to a client, keyed by campaign, client MAC, device,
 * account and cloudspot. It is a plain mutable bean whose setters store values unchecked.
 */
package com.drarozo.beans;

public class SmsLog {
	private String campaignid;
	private String clientmac;
	private String deviceid;
	private String accountid;
	private String cloudspotid;
	/**
	 * Stored as given. This class does not fill or expand the template.
	 */
	private String template;
	/**
	 * A raw long with no unit or conversion in this class. It defaults to 0 until set.
	 */
	private long campaigntime;
	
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
	public long getCampaigntime() {
		return campaigntime;
	}
	public void setCampaigntime(long campaigntime) {
		this.campaigntime = campaigntime;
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
	
	public String getTemplate() {
		return template;
	}
	public void setTemplate(String template) {
		this.template = template;
	}
	
	
	
}
