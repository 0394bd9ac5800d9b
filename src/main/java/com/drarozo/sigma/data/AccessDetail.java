/*
 * Mutable record of one access entry for a device, holding its IP and MAC, a top-level private
 * domain, a transport protocol number and port, a counter, and request and response byte totals.
 * The entry's time is kept both as a full Date and as separate month, week, day, hour and minute
 * fields. Every field goes through plain getters and setters with no validation, so the split time
 * fields match docdatetime only if the caller sets them together. The class defines no toString,
 * equals or hashCode.
 */
package com.drarozo.sigma.data;

import java.util.Date;

public class AccessDetail{

	private String accessdetailid;
	private String deviceid;
	private String doclastupdate;
	/**
	 * tproto and port start as 6 and 80, so a record that never sets them still carries those
	 * values.
	 */
	private int tproto=6;
	private int port=80;
	/**
	 * The full timestamp sits beside the split fields below, and nothing here derives one from the
	 * other.
	 */
	private Date docdatetime;
	private int docmonth;
	private int docweek;
	private int docday;
	private int dochour;
	private int docmin;
	private String ip;
	private String mac;
	private String toplevelprivatedomain;
	private int counter;
	/**
	 * The byte totals are long, so they can hold counts beyond the int range that counter is
	 * limited to.
	 */
	private long requestbytes;
	private long responsebytes;
	public String getAccessdetailid() {
		return accessdetailid;
	}
	public void setAccessdetailid(String accessdetailid) {
		this.accessdetailid = accessdetailid;
	}
	public String getDeviceid() {
		return deviceid;
	}
	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}
	public String getDoclastupdate() {
		return doclastupdate;
	}
	public void setDoclastupdate(String doclastupdate) {
		this.doclastupdate = doclastupdate;
	}
	public Date getDocdatetime() {
		return docdatetime;
	}
	public void setDocdatetime(Date docdatetime) {
		this.docdatetime = docdatetime;
	}
	public int getDocday() {
		return docday;
	}
	public void setDocday(int docday) {
		this.docday = docday;
	}
	public int getDochour() {
		return dochour;
	}
	public void setDochour(int dochour) {
		this.dochour = dochour;
	}
	public int getDocmin() {
		return docmin;
	}
	public void setDocmin(int docmin) {
		this.docmin = docmin;
	}
	public String getIp() {
		return ip;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public String getMac() {
		return mac;
	}
	public void setMac(String mac) {
		this.mac = mac;
	}
	public String getToplevelprivatedomain() {
		return toplevelprivatedomain;
	}
	public void setToplevelprivatedomain(String toplevelprivatedomain) {
		this.toplevelprivatedomain = toplevelprivatedomain;
	}
	public int getCounter() {
		return counter;
	}
	public void setCounter(int counter) {
		this.counter = counter;
	}
	public long getRequestbytes() {
		return requestbytes;
	}
	public void setRequestbytes(long requestbytes) {
		this.requestbytes = requestbytes;
	}
	public long getResponsebytes() {
		return responsebytes;
	}
	public void setResponsebytes(long responsebytes) {
		this.responsebytes = responsebytes;
	}
	public int getPort() {
		return port;
	}
	public void setPort(int port) {
		this.port = port;
	}
	public int getTproto() {
		return tproto;
	}
	public void setTproto(int tproto) {
		this.tproto = tproto;
	}
	public int getDocmonth() {
		return docmonth;
	}
	public void setDocmonth(int docmonth) {
		this.docmonth = docmonth;
	}
	public int getDocweek() {
		return docweek;
	}
	public void setDocweek(int docweek) {
		this.docweek = docweek;
	}
}
