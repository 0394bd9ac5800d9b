/*
 * Carries one client record seen at a dropspot: account, venue, dropspot identity and location,
 * the client's MAC and detail, bandwidth usage, and the first and last seen times, all kept as
 * unparsed strings. The class is package-private, so only classes in com.drarozo.tools can use it
 * directly. It implements Serializable, and every field is a String, so instances can go through
 * Java serialization.
 */
package com.drarozo.tools;

import java.io.Serializable;

class EpsilonData implements Serializable{
	private String accountName;
	private String venue;
	private String dropspotId;
	private String dropspotName;
	private String dropspotLocation;
	private String mac;
	private String clientDetail;
	/**
	 * Bandwidth and both seen times are text, not numbers or dates, so any parsing or comparison
	 * falls to the caller; the setters store whatever string they receive, including null.
	 */
	private String bandwidthUsage;
	private String lastSeen;
	private String firstSeen;

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getVenue() {
		return venue;
	}

	public void setVenue(String venue) {
		this.venue = venue;
	}

	public String getDropspotId() {
		return dropspotId;
	}

	public void setDropspotId(String dropspotId) {
		this.dropspotId = dropspotId;
	}

	public String getDropspotName() {
		return dropspotName;
	}

	public void setDropspotName(String dropspotName) {
		this.dropspotName = dropspotName;
	}

	public String getDropspotLocation() {
		return dropspotLocation;
	}

	public void setDropspotLocation(String dropspotLocation) {
		this.dropspotLocation = dropspotLocation;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public String getClientDetail() {
		return clientDetail;
	}

	public void setClientDetail(String clientDetail) {
		this.clientDetail = clientDetail;
	}

	public String getBandwidthUsage() {
		return bandwidthUsage;
	}

	public void setBandwidthUsage(String bandwidthUsage) {
		this.bandwidthUsage = bandwidthUsage;
	}

	public String getLastSeen() {
		return lastSeen;
	}

	public void setLastSeen(String lastSeen) {
		this.lastSeen = lastSeen;
	}

	public String getFirstSeen() {
		return firstSeen;
	}

	public void setFirstSeen(String firstSeen) {
		this.firstSeen = firstSeen;
	}

}
