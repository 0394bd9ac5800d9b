/*
 * Mutable record of an authorization token issued for a device at a venue, holding the token value
 * and status, a bandwidth limit and usage, a time limit, and timestamps for generation, validity,
 * start and expiry. Jackson can bind it from JSON, and every field is read and written through
 * plain getters and setters with no checks.
 */
package com.drarozo.sigma.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

/**
 * Jackson skips JSON properties that have no matching field here instead of failing the whole
 * bind.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AuthToken {
	private String id;
	private String venueid;
	private String deviceid;
	
	private String mac;
	private String lot;

	private String authtoken;
	private String status;
	/**
	 * maxbw and usedbw are separate longs, and nothing here compares usage against the limit.
	 */
	private long maxbw;
	private long usedbw;
	private long maxtime;

	private Date generatetime;
	private Date validtime;
	private Date starttime;
	private Date expiretime;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getDeviceid() {
		return deviceid;
	}
	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}
	public String getLot() {
		return lot;
	}
	public void setLot(String lot) {
		this.lot = lot;
	}
	public String getAuthtoken() {
		return authtoken;
	}
	public void setAuthtoken(String authtoken) {
		this.authtoken = authtoken;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public long getMaxbw() {
		return maxbw;
	}
	public void setMaxbw(long maxbw) {
		this.maxbw = maxbw;
	}
	public long getUsedbw() {
		return usedbw;
	}
	public void setUsedbw(long usedbw) {
		this.usedbw = usedbw;
	}

	public Date getGeneratetime() {
		return generatetime;
	}
	public void setGeneratetime(Date generatetime) {
		this.generatetime = generatetime;
	}
	public Date getValidtime() {
		return validtime;
	}
	public void setValidtime(Date validtime) {
		this.validtime = validtime;
	}
	public Date getStarttime() {
		return starttime;
	}
	public void setStarttime(Date starttime) {
		this.starttime = starttime;
	}
	public Date getExpiretime() {
		return expiretime;
	}
	public void setExpiretime(Date expiretime) {
		this.expiretime = expiretime;
	}
	
	/**
	 * Leaves out venueid, mac and maxtime, and null fields print as the text null.
	 */
	public String toString(){
		return "AuthToken [id="+id+", deviceid="+deviceid+", lot="+lot+", authtoken="+authtoken+", status="+status+", maxbw="+maxbw+", usedbw="+usedbw+", generatetime="+generatetime+", validtime="+validtime+", starttime="+starttime+", expiretime="+expiretime+ "]";
	}
	public String getVenueid() {
		return venueid;
	}
	public void setVenueid(String venueid) {
		this.venueid = venueid;
	}
	public String getMac() {
		return mac;
	}
	public void setMac(String mac) {
		this.mac = mac;
	}
	public long getMaxtime() {
		return maxtime;
	}
	public void setMaxtime(long maxtime) {
		this.maxtime = maxtime;
	}
}
