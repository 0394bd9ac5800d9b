/*
 * Holds one loyalty points record for a client MAC, device, account and cloudspot as a plain
 * mutable bean. Callers fill it through the setters and read it back through the getters. No
 * method validates or derives a value.
 */
package com.drarozo.beans;

public class LoyaltyLog {
	private String clientmac;
	private String deviceid;
	private String accountid;
	private String cloudspotid;
	/**
	 * The setter stores any long without checks, so zero and negative point values are kept as
	 * given.
	 */
	private long points;
	/**
	 * Kept as a raw long with no unit or conversion applied in this class.
	 */
	private long updatetime;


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
	public long getPoints() {
		return points;
	}
	public void setPoints(long points) {
		this.points = points;
	}
	public long getUpdatetime() {
		return updatetime;
	}
	public void setUpdatetime(long updatetime) {
		this.updatetime = updatetime;
	}


}
