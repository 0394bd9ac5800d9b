/*
 * Holds one SSID entry's links to a group, a radio, an access setting and a network as string ids,
 * along with its interface, VLAN and visibility switches. All fields are plain bean properties
 * with unchecked setters.
 */
package com.drarozo.config;

public class SSID extends TimeComparable<SSID>{
	
	private String id=null;
	
	/**
	 * name and ssid are separate fields with no link kept between them, so setting one leaves the
	 * other unchanged.
	 */
	private String name=null;
	
	private String ngId=null;
	
	/**
	 * radioRef, accessRef and networkRef are plain id strings, null by default, and nothing here
	 * checks that they point at existing objects.
	 */
	private String radioRef=null;
	
	private String radioType=null;
	
	private String ifName=null;
	
	private String ssid=null;
	
	private String mode=null;

	/**
	 * hidden, disabled, isolate, reserved and tagged all default to false, so a new entry starts
	 * visible, enabled and not isolated.
	 */
	private boolean hidden=false;
	
	private boolean disabled=false;
	
	private boolean isolate=false;
	
	private boolean reserved = false;
	
	private boolean tagged = false;
	
	/**
	 * As in Network, vlan and vid are independent ints that default to 0.
	 */
	private int vlan = 0;
	
	private int vid = 0;
	
	/**
	 * Defaults to 0, and the setter takes any int, negatives included.
	 */
	private int maxassoc=0;
	
	private String accessRef=null;
	
	private String networkRef=null;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getRadioRef() {
		return radioRef;
	}

	public void setRadioRef(String radioRef) {
		this.radioRef = radioRef;
	}

	public boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public boolean isDisabled() {
		return disabled;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}

	public int getMaxassoc() {
		return maxassoc;
	}

	public void setMaxassoc(int maxassoc) {
		this.maxassoc = maxassoc;
	}

	public String getAccessRef() {
		return accessRef;
	}

	public void setAccessRef(String accessRef) {
		this.accessRef = accessRef;
	}

	public String getNetworkRef() {
		return networkRef;
	}

	public void setNetworkRef(String networkRef) {
		this.networkRef = networkRef;
	}

	public String getNgId() {
		return ngId;
	}

	public void setNgId(String ngId) {
		this.ngId = ngId;
	}

	public String getIfName() {
		return ifName;
	}

	public void setIfName(String ifName) {
		this.ifName = ifName;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getSsid() {
		return ssid;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	public boolean isIsolate() {
		return isolate;
	}

	public void setIsolate(boolean isolate) {
		this.isolate = isolate;
	}

	public boolean isTagged() {
		return tagged;
	}

	public void setTagged(boolean tagged) {
		this.tagged = tagged;
	}

	public int getVlan() {
		return vlan;
	}

	public void setVlan(int vlan) {
		this.vlan = vlan;
	}

	public int getVid() {
		return vid;
	}

	public void setVid(int vid) {
		this.vid = vid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRadioType() {
		return radioType;
	}

	public void setRadioType(String radioType) {
		this.radioType = radioType;
	}

	public boolean isReserved() {
		return reserved;
	}

	public void setReserved(boolean reserved) {
		this.reserved = reserved;
	}
	
	
	
}
