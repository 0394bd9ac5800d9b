/*
 * Holds one traffic sample for a device and a MAC address at a log time, as incoming and outgoing
 * byte counts, with a toString that prints every field.
 */
package com.drarozo.sigma.data;

import java.util.Date;

public class Usage {
	private String usageid;
	private String deviceid;
	private Date logtime;
	private String mac;
	/**
	 * The byte counts are int, so a single sample holds at most 2,147,483,647 bytes in each
	 * direction.
	 */
	private int incomingbytes;
	private int outgoingbytes;
	
	public String getUsageid() {
		return usageid;
	}
	public void setUsageid(String usageid) {
		this.usageid = usageid;
	}
	public String getDeviceid() {
		return deviceid;
	}
	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}
	public Date getLogtime() {
		return logtime;
	}
	public void setLogtime(Date logtime) {
		this.logtime = logtime;
	}
	public String getMac() {
		return mac;
	}
	public void setMac(String mac) {
		this.mac = mac;
	}
	public int getIncomingbytes() {
		return incomingbytes;
	}
	public void setIncomingbytes(int incomingbytes) {
		this.incomingbytes = incomingbytes;
	}
	public int getOutgoingbytes() {
		return outgoingbytes;
	}
	public void setOutgoingbytes(int outgoingbytes) {
		this.outgoingbytes = outgoingbytes;
	}
	
	@Override
	public String toString() {
		// Prints logtime through Date's own toString, and any null field appears as the text null.
		return "Usage [usageid=" + usageid + ", deviceid=" + deviceid
				+ ", logtime=" + logtime + ", mac=" + mac
				+ ", incomingbytes=" + incomingbytes + ", outgoingbytes="
				+ outgoingbytes + "]";
	}
	
}
