/*
 * Holds per-device home service switches, keyed by service, cloudspot and dropspot ids, as a plain
 * mutable bean. Every flag starts false except guestssid, which starts true, so a new instance has
 * only the guest SSID switched on. Setters store values unchecked.
 */
package com.drarozo.beans;

public class SafeHome {

	private String homeservicesid;
	private String cloudspotid;
	private String dropspotid;
	private boolean safehome = false;
	private boolean mainssid = false;
	/**
	 * The only flag that defaults to true, so code building a fresh instance gets the guest SSID
	 * on unless it turns it off.
	 */
	private boolean guestssid = true;
	private boolean upgrade = false;
	private boolean remoteSupport = false;
	
	public String getHomeservicesid() {
		return homeservicesid;
	}
	public void setHomeservicesid(String homeservicesid) {
		this.homeservicesid = homeservicesid;
	}
	public String getCloudspotid() {
		return cloudspotid;
	}
	public void setCloudspotid(String cloudspotid) {
		this.cloudspotid = cloudspotid;
	}
	public String getDropspotid() {
		return dropspotid;
	}
	public void setDropspotid(String dropspotid) {
		this.dropspotid = dropspotid;
	}
	public boolean isSafehome() {
		return safehome;
	}
	public void setSafehome(boolean safehome) {
		this.safehome = safehome;
	}
	public boolean isUpgrade() {
		return upgrade;
	}
	public void setUpgrade(boolean upgrade) {
		this.upgrade = upgrade;
	}
	public boolean isRemoteSupport() {
		return remoteSupport;
	}
	public void setRemoteSupport(boolean remoteSupport) {
		this.remoteSupport = remoteSupport;
	}
	/**
	 * Labels its output HomeServices. It omits mainssid and guestssid, so logged text does not
	 * show those two flags.
	 */
	@Override
	public String toString() {
		return "HomeServices [homeservicesid=" + homeservicesid
				+ ", cloudspotid=" + cloudspotid + ", dropspotid=" + dropspotid
				+ ", safehome=" + safehome + ", upgrade=" + upgrade
				+ ", remoteSupport=" + remoteSupport + "]";
	}
	/**
	 * The mainssid and guestssid flags are independent. Nothing here stops both being true or both
	 * false.
	 */
	public boolean isMainssid() {
		return mainssid;
	}
	public void setMainssid(boolean mainssid) {
		this.mainssid = mainssid;
	}
	public boolean isGuestssid() {
		return guestssid;
	}
	public void setGuestssid(boolean guestssid) {
		this.guestssid = guestssid;
	}
	
	
	
	
}
