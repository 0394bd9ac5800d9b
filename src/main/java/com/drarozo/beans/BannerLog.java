/*
 * Records one banner click: the campaign and banner, the client MAC, device, account, cloudspot
 * and template involved, and when the click happened. Plain mutable bean with no logic.
 */
package com.drarozo.beans;

public class BannerLog {
	/**
	 * Has the same fields as CampaignLog, except that the timestamp is clicktime instead of
	 * campaigntime.
	 */
	private String campaignid;
	private String clientmac;
	private String deviceid;
	private String accountid;
	private String cloudspotid;
	private String template;
	private String bannerid;
	
	/**
	 * Primitive long, so a click time that was never set reads 0. The unit is whatever the caller
	 * stores.
	 */
	private long clicktime;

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
	public long getClicktime() {
		return clicktime;
	}

	public void setClicktime(long clicktime) {
		this.clicktime = clicktime;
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
	public String getBannerid() {
		return bannerid;
	}
	public void setBannerid(String bannerid) {
		this.bannerid = bannerid;
	}
	
}
