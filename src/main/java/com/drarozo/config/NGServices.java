/*
 * Holds one group's service switches and scheduling numbers in a mutable bean with no logic of its
 * own: each field has a plain getter and setter, booleans are read through is-prefixed getters,
 * and no setter checks its argument. A new instance starts with only bandwidth and remoteSupport
 * on, every other flag off, and the numeric and list fields at the defaults on their declarations.
 * A caller that sets nothing still gets a complete configuration.
 */
package com.drarozo.config;

import java.util.Arrays;
import java.util.List;

public class NGServices {
		
	/**
	 * Both identifiers start as null and stay null until set, and nothing here requires either one
	 * before use.
	 */
	private String id = null;

	private String ngId = null;
	
	/**
	 * One of only two flags that default to true; the other is remoteSupport.
	 */
	private boolean bandwidth = true;
	
	private boolean darkstat = false;
	
	private boolean collectd = false;
	
	private boolean proximity = false;
	
	private boolean guestProbe = false;
	
	private boolean rogueProbe = false;
	
	private boolean remoteSupport = true;
	
	private boolean upgrade = false;
	
	private boolean storeDarkstat = false;
	
	private boolean storeProbeGuest = false;
	
	private boolean storeProbeAp = false;
	
	private boolean proActiveAP = false;
	
	private boolean calibration = false;
	
	private boolean reachability = false;
	
	/**
	 * Stored as given: the setter does no range check, so zero or negative values are accepted.
	 */
	private int reachabilityTimeInMins = 5;
	
	private boolean pingLatency = false;
	
	/**
	 * This is a long, while the other numeric settings are int; the default is 1000.
	 */
	private long pingLatencyInMilliSeconds = 1000;
	
	/**
	 * Defaults to a public host name rather than null, so getPingLatencyHost returns a usable
	 * string on a fresh instance even while pingLatency is off.
	 */
	private String pingLatencyHost = "google.com";
	
	private boolean kloudShield = false;
	
	private boolean kloudAds = false;
	
	/**
	 * The field keeps this spelling, so its accessors are isParantalControl and
	 * setParantalControl.
	 */
	private boolean parantalControl = false;
	
	private boolean qos = false;
	
	private boolean trackDomain = false;
	
	private int trackDomainTTLDays = 1;
	
	/**
	 * Arrays.asList gives a fixed-size list of the seven values 1 through 7. Calling set on it
	 * works, but add or remove throws UnsupportedOperationException until setAdDays installs a
	 * resizable list.
	 */
	private List<Integer> adDays = Arrays.asList(1,2,3,4,5,6,7);
	
	/**
	 * adStartTime defaults to 0 and adDuration to 24; neither setter checks that their sum stays
	 * within any bound.
	 */
	private int adStartTime = 0;
	
	private int adDuration = 24;

    public int getAdStartTime() {
		return adStartTime;
	}

	public void setAdStartTime(int adStartTime) {
		this.adStartTime = adStartTime;
	}

	public int getAdDuration() {
		return adDuration;
	}

	public void setAdDuration(int adDuration) {
		this.adDuration = adDuration;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public boolean isBandwidth() {
		return bandwidth;
	}

	public void setBandwidth(boolean bandwidth) {
		this.bandwidth = bandwidth;
	}

	public boolean isDarkstat() {
		return darkstat;
	}

	public void setDarkstat(boolean darkstat) {
		this.darkstat = darkstat;
	}

	public boolean isCollectd() {
		return collectd;
	}

	public void setCollectd(boolean collectd) {
		this.collectd = collectd;
	}

	public boolean isProximity() {
		return proximity;
	}

	public void setProximity(boolean proximity) {
		this.proximity = proximity;
	}
	
	public boolean isGuestProbe() {
		return guestProbe;
	}

	public void setGuestProbe(boolean guestProbe) {
		this.guestProbe = guestProbe;
	}

	public boolean isRogueProbe() {
		return rogueProbe;
	}

	public void setRogueProbe(boolean rogueProbe) {
		this.rogueProbe = rogueProbe;
	}

	public boolean isRemoteSupport() {
		return remoteSupport;
	}

	public void setRemoteSupport(boolean remoteSupport) {
		this.remoteSupport = remoteSupport;
	}

	public boolean isUpgrade() {
		return upgrade;
	}

	public void setUpgrade(boolean upgrade) {
		this.upgrade = upgrade;
	}

	public boolean isStoreDarkstat() {
		return storeDarkstat;
	}

	public void setStoreDarkstat(boolean storeDarkstat) {
		this.storeDarkstat = storeDarkstat;
	}

	public boolean isStoreProbeGuest() {
		return storeProbeGuest;
	}

	public void setStoreProbeGuest(boolean storeProbeGuest) {
		this.storeProbeGuest = storeProbeGuest;
	}
	
	public boolean isStoreProbeAp() {
		return storeProbeAp;
	}

	public void setStoreProbeAp(boolean storeProbeAp) {
		this.storeProbeAp = storeProbeAp;
	}
	
	public boolean isKloudShield() {
		return kloudShield;
	}

	public void setKloudShield(boolean kloudShield) {
		this.kloudShield = kloudShield;
	}

	public boolean isKloudAds() {
		return kloudAds;
	}

	public void setKloudAds(boolean kloudAds) {
		this.kloudAds = kloudAds;
	}

	public boolean isParantalControl() {
		return parantalControl;
	}

	public void setParantalControl(boolean parantalControl) {
		this.parantalControl = parantalControl;
	}

	public boolean isQos() {
		return qos;
	}

	public void setQos(boolean qos) {
		this.qos = qos;
	}

	public String getNgId() {
		return ngId;
	}

	public void setNgId(String ngId) {
		this.ngId = ngId;
	}

	public boolean isProActiveAP() {
		return proActiveAP;
	}

	public void setProActiveAP(boolean proActiveAP) {
		this.proActiveAP = proActiveAP;
	}

	public boolean isCalibration() {
		return calibration;
	}

	public void setCalibration(boolean calibration) {
		this.calibration = calibration;
	}

	/**
	 * Returns the stored list itself, so changes made through it alter this object's
	 * configuration; with the default list, only set is allowed.
	 */
	public List<Integer> getAdDays() {
		return adDays;
	}

	/**
	 * Keeps the caller's list by reference and accepts null, after which getAdDays returns null.
	 */
	public void setAdDays(List<Integer> adDays) {
		this.adDays = adDays;
	}

	public boolean isReachability() {
		return reachability;
	}

	public void setReachability(boolean reachability) {
		this.reachability = reachability;
	}

	public int getReachabilityTimeInMins() {
		return reachabilityTimeInMins;
	}

	public void setReachabilityTimeInMins(int reachabilityTimeInMins) {
		this.reachabilityTimeInMins = reachabilityTimeInMins;
	}

	public boolean isPingLatency() {
		return pingLatency;
	}

	public void setPingLatency(boolean pingLatency) {
		this.pingLatency = pingLatency;
	}

	public long getPingLatencyInMilliSeconds() {
		return pingLatencyInMilliSeconds;
	}

	public void setPingLatencyInMilliSeconds(long pingLatencyInMilliSeconds) {
		this.pingLatencyInMilliSeconds = pingLatencyInMilliSeconds;
	}

	public String getPingLatencyHost() {
		return pingLatencyHost;
	}

	public void setPingLatencyHost(String pingLatencyHost) {
		this.pingLatencyHost = pingLatencyHost;
	}

	public boolean isTrackDomain() {
		return trackDomain;
	}

	public void setTrackDomain(boolean trackDomain) {
		this.trackDomain = trackDomain;
	}

	public int getTrackDomainTTLDays() {
		return trackDomainTTLDays;
	}

	public void setTrackDomainTTLDays(int trackDomainTTLDays) {
		this.trackDomainTTLDays = trackDomainTTLDays;
	}

	

}
