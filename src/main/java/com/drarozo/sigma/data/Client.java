/*
 * Mutable record of a wireless client seen at a venue by a device, holding its MAC, the first and
 * last times it was seen, signal power, BSSID and ESSID, counters and a log time. Two string flags
 * mark whether a welcome step and a reward step have run for the client. All fields go through
 * plain getters and setters with no validation, and toString prints most of them for logging.
 */
package com.drarozo.sigma.data;

import java.util.Date;

public class Client {
	private String clientid;
	private String venueid;
	private String deviceid;
	private String mac; 
	private Date firstseen;
	/**
	 * The seen times are kept both as a Date and as a String, and setting one never updates the
	 * other.
	 */
	private String firstseenstr;
	private Date lastseen;
	private String lastseenstr;

	private int power;
	private String bssid;
	private String essid;
	/**
	 * counter and beacons are long, while power is an int.
	 */
	private long counter;
	private long beacons;
	private Date logtime;
	/**
	 * Both processed flags start as N, and their setters accept any string, not only Y or N.
	 */
	private String welcomeprocessed="N"; // Y or N
	private String rewardprocessed="N"; // Y or N
	
	public String getClientid() {
		return clientid;
	}

	public void setClientid(String clientid) {
		this.clientid = clientid;
	}

	public String getDeviceid() {
		return deviceid;
	}

	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public Date getFirstseen() {
		return firstseen;
	}

	public void setFirstseen(Date firstseen) {
		this.firstseen = firstseen;
	}

	public Date getLastseen() {
		return lastseen;
	}

	public void setLastseen(Date lastseen) {
		this.lastseen = lastseen;
	}

	public String getBssid() {
		return bssid;
	}

	public void setBssid(String bssid) {
		this.bssid = bssid;
	}

	public String getEssid() {
		return essid;
	}

	public void setEssid(String essid) {
		this.essid = essid;
	}

	public int getPower() {
		return power;
	}

	public void setPower(int power) {
		this.power = power;
	}

	public String getFirstseenstr() {
		return firstseenstr;
	}

	public void setFirstseenstr(String firstseenstr) {
		this.firstseenstr = firstseenstr;
	}

	public String getLastseenstr() {
		return lastseenstr;
	}

	public void setLastseenstr(String lastseenstr) {
		this.lastseenstr = lastseenstr;
	}

	public long getCounter() {
		return counter;
	}

	public void setCounter(long counter) {
		this.counter = counter;
	}
	
	public String getWelcomeprocessed() {
		return welcomeprocessed;
	}

	public void setWelcomeprocessed(String welcomeprocessed) {
		this.welcomeprocessed = welcomeprocessed;
	}

	public String getRewardprocessed() {
		return rewardprocessed;
	}

	public void setRewardprocessed(String rewardprocessed) {
		this.rewardprocessed = rewardprocessed;
	}

	/**
	 * Leaves out venueid, beacons and logtime, and null fields print as the text null.
	 */
	public String toString(){
		return "Client [clientid="+clientid+", deviceid="+deviceid+", mac="+
				mac+", firstseen="+firstseen+", firstseenstr="+firstseenstr+", lastseen="+lastseen+
				", lastseenstr="+lastseenstr+", power="+power+", bssid="+bssid+", essid="+essid+
				", counter="+counter+ ", welcomeprocessed="+welcomeprocessed+ ", rewardprocessed="+rewardprocessed+"]";
	}

	public long getBeacons() {
		return beacons;
	}

	public void setBeacons(long beacons) {
		this.beacons = beacons;
	}
	public Date getLogtime() {
		return logtime;
	}

	public void setLogtime(Date logtime) {
		this.logtime = logtime;
	}

	public String getVenueid() {
		return venueid;
	}

	public void setVenueid(String venueid) {
		this.venueid = venueid;
	}

}
