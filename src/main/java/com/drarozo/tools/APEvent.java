/*
 * Carries one probing event as six text fields, with no parsing or checks. The signal strength,
 * last-seen time and association flag stay strings, so any conversion is left to whoever reads
 * them. APEvents groups a list of these under probing.
 */
package com.drarozo.tools;

/**
 * One probing event as posted to jura.url; the field names are the names in the posted JSON.
 */
public class APEvent {

	private String ap_mac;
	private String location;
	private String client_mac;
	/**
	 * rssi, last_seen and is_associated are strings rather than numbers or booleans, so any text
	 * set here passes through unchanged.
	 */
	private String rssi;
	private String last_seen;
	private String is_associated;

	public String getAp_mac() {
		return ap_mac;
	}

	public void setAp_mac(String ap_mac) {
		this.ap_mac = ap_mac;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getClient_mac() {
		return client_mac;
	}

	public void setClient_mac(String client_mac) {
		this.client_mac = client_mac;
	}

	public String getRssi() {
		return rssi;
	}

	public void setRssi(String rssi) {
		this.rssi = rssi;
	}

	public String getLast_seen() {
		return last_seen;
	}

	public void setLast_seen(String last_seen) {
		this.last_seen = last_seen;
	}

	public String getIs_associated() {
		return is_associated;
	}

	public void setIs_associated(String is_associated) {
		this.is_associated = is_associated;
	}

}
