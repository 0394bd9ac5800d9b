/*
 * Holds one device's service switches as a plain mutable bean, keyed by services, cloudspot and
 * dropspot ids. Each boolean is read and written on its own, and no method ties flags together.
 * Setting advertising, for example, does not change guestAdvertising or apAdvertising. The
 * defaults decide what a freshly built instance enables.
 */
package com.drarozo.beans;

public class Services {

	private String servicesid;
	private String cloudspotid;
	private String dropspotid;
	/**
	 * Defaults are guest, advertising, guestAdvertising, bandwidth and remoteSupport true. Every
	 * other flag is false.
	 */
	private boolean guest = true;
	private boolean advertising = true;
	/**
	 * Kept separate from advertising. All three advertising flags can hold any combination,
	 * including guestAdvertising true while advertising is false.
	 */
	private boolean guestAdvertising = true;
	private boolean apAdvertising = false;
	private boolean monitoring = false;
	private boolean user = false;
	private boolean bandwidth = true;
	private boolean port = false;
	private boolean application = false;
	private boolean ping = false;
	
	/**
	 * Upgrade starts off while remoteSupport starts on. This is the reverse of SafeHome, where
	 * remoteSupport also defaults to false.
	 */
	private boolean upgrade = false;
	private boolean remoteSupport = true;
	private boolean rogueDetection = false;
	private boolean proximity = false;
	private boolean probe = false;
	/**
	 * These three store flags all default to false and are not linked to the matching monitoring
	 * or user flags.
	 */
	private boolean storeAp = false;
	private boolean storeClient = false;
	private boolean storeUserApplications = false;

	public boolean isGuestAdvertising() {
		return guestAdvertising;
	}

	public void setGuestAdvertising(boolean guestAdvertising) {
		this.guestAdvertising = guestAdvertising;
	}

	public boolean isApAdvertising() {
		return apAdvertising;
	}

	public void setApAdvertising(boolean apAdvertising) {
		this.apAdvertising = apAdvertising;
	}

	public String getServicesid() {
		return servicesid;
	}
	public void setServicesid(String servicesid) {
		this.servicesid = servicesid;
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

	/**
	 * Monitoring defaults to false, so it must be set explicitly to be enabled.
	 */
	public boolean isMonitoring() {
		return monitoring;
	}
	public void setMonitoring(boolean monitoring) {
		this.monitoring = monitoring;
	}
	public boolean isGuest() {
		return guest;
	}
	public void setGuest(boolean guest) {
		this.guest = guest;
	}
	public boolean isUser() {
		return user;
	}
	public void setUser(boolean user) {
		this.user = user;
	}
	public boolean isBandwidth() {
		return bandwidth;
	}
	public void setBandwidth(boolean bandwidth) {
		this.bandwidth = bandwidth;
	}
	public boolean isPort() {
		return port;
	}
	public void setPort(boolean port) {
		this.port = port;
	}
	public boolean isApplication() {
		return application;
	}
	public void setApplication(boolean application) {
		this.application = application;
	}
	public boolean isRemoteSupport() {
		return remoteSupport;
	}
	public void setRemoteSupport(boolean remoteSupport) {
		this.remoteSupport = remoteSupport;
	}
	public boolean isAdvertising() {
		return advertising;
	}
	public void setAdvertising(boolean advertising) {
		this.advertising = advertising;
	}
	
	public boolean isUpgrade() {
		return upgrade;
	}
	public void setUpgrade(boolean upgrade) {
		this.upgrade = upgrade;
	}
	public boolean isRogueDetection() {
		return rogueDetection;
	}
	public void setRogueDetection(boolean rogueDetection) {
		this.rogueDetection = rogueDetection;
	}
	public boolean isProximity() {
		return proximity;
	}
	public void setProximity(boolean proximity) {
		this.proximity = proximity;
	}
	public boolean isProbe() {
		return probe;
	}
	public void setProbe(boolean probe) {
		this.probe = probe;
	}
	/**
	 * The text lists the flags up to probe. It leaves out ping, storeAp, storeClient and
	 * storeUserApplications, so logged output does not show those four values.
	 */
	@Override
	public String toString() {
		return "Services [servicesid=" + servicesid + ", cloudspotid="
				+ cloudspotid + ", dropspotid=" + dropspotid + ", guest="
				+ guest + ", advertising=" + advertising
				+ ", guestAdvertising=" + guestAdvertising
				+ ", apAdvertising=" + apAdvertising + ", monitoring="
				+ monitoring + ", user=" + user + ", bandwidth=" + bandwidth
				+ ", port=" + port + ", application=" + application
				+ ", upgrade=" + upgrade + ", remoteSupport=" + remoteSupport
				+ ", rogueDetection=" + rogueDetection + ", proximity="
				+ proximity + ", probe=" + probe + "]";
	}
	public boolean isStoreAp() {
		return storeAp;
	}
	public void setStoreAp(boolean storeAp) {
		this.storeAp = storeAp;
	}
	public boolean isStoreClient() {
		return storeClient;
	}
	public void setStoreClient(boolean storeClient) {
		this.storeClient = storeClient;
	}
	public boolean isStoreUserApplications() {
		return storeUserApplications;
	}
	public void setStoreUserApplications(boolean storeUserApplications) {
		this.storeUserApplications = storeUserApplications;
	}
	/**
	 * Ping defaults to false and, like the store flags, is absent from toString.
	 */
	public boolean isPing() {
		return ping;
	}
	public void setPing(boolean ping) {
		this.ping = ping;
	}
	
}
