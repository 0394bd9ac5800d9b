/*
 * Describes one dropspot device for an account. It holds identifiers, model and manufacturer, MAC
 * address, coordinates, memory, location, floor, cloudspot, tags, the current and last ng with a
 * version, and optional WAN and radio overrides. It is a plain mutable bean. Its only logic is
 * lowercasing the MAC in its setter and a toString for logging.
 */
package com.drarozo.beans;

import com.drarozo.config.Radio;
import com.drarozo.config.WAN;

import java.util.ArrayList;
import java.util.List;

public class Dropspot {

	public Dropspot() {
	}
	
	private String dropspotid;
	private String publicid;
	private String deviceid;
	private String name;
	private String status;
	private String apmodelid;
	private String manufacturer;
	private String macaddress;
	/**
	 * Coordinates are primitive doubles, so an unset position reads 0.0, 0.0 rather than null.
	 */
	private double lat;
	private double lng;
	private String memory;
	private String about;
	private String floorid;
	private String cloudspotid;
	private String accountid;
	private String location;
	private String type;
	/**
	 * Tags are held as a single String, not a list, so any splitting is left to callers.
	 */
	private String tags;
	private String ngid;
	private String lastNgid;
	/**
	 * Primitive int that reads 0 until set.
	 */
	private int lastVersion;
	
	/**
	 * Each override pairs a flag with a value, and the two are set independently. A flag can be
	 * true while the WAN is null or the radio list is empty, or false while data is present.
	 */
	private boolean overrideWanFlag = false;
	private WAN overrideWan = null;
	private boolean overrideRadiosFlag = false;
	/**
	 * Starts as an empty list, so getOverrideRadios returns non-null unless null is passed to the
	 * setter. The getter returns the stored list itself, so callers can change it in place.
	 */
	private List<Radio> overrideRadios = new ArrayList<Radio>();
	
	
	public String getLocation() {
		return location;
	}
	public void setLocation(String location) {
		this.location = location;
	}
	public String getDropspotid() {
		return dropspotid;
	}
	public void setDropspotid(String dropspotid) {
		this.dropspotid = dropspotid;
	}
	public String getDeviceid() {
		return deviceid;
	}
	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getManufacturer() {
		return manufacturer;
	}
	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}
	public String getMacaddress() {
		return macaddress;
	}
	/**
	 * Lowercases a non-null MAC so that values differing only in case become equal. For example,
	 * "AA:BB:CC:DD:EE:FF" is stored as "aa:bb:cc:dd:ee:ff". Null is stored as null.
	 */
	public void setMacaddress(String macaddress) {
		if(macaddress != null) {
			this.macaddress = macaddress.toLowerCase();
		} else {
			this.macaddress = macaddress;
		}
	}
	public String getMemory() {
		return memory;
	}
	public void setMemory(String memory) {
		this.memory = memory;
	}
	public String getAbout() {
		return about;
	}
	public void setAbout(String about) {
		this.about = about;
	}
	public String getCloudspotid() {
		return cloudspotid;
	}
	public void setCloudspotid(String cloudspotid) {
		this.cloudspotid = cloudspotid;
	}
	public String getAccountid() {
		return accountid;
	}
	public void setAccountid(String accountid) {
		this.accountid = accountid;
	}
	public String getApmodelid() {
		return apmodelid;
	}
	public void setApmodelid(String apmodelid) {
		this.apmodelid = apmodelid;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getTags() {
		return tags;
	}
	
	public void setTags(String tags) {
		this.tags = tags;
	}
	
	public double getLat() {
		return lat;
	}
	public void setLat(double lat) {
		this.lat = lat;
	}
	public double getLng() {
		return lng;
	}
	public void setLng(double lng) {
		this.lng = lng;
	}
	/**
	 * Leaves out publicid, floorid, ngid, lastNgid, lastVersion and every override field, so log
	 * lines built from it show none of them.
	 */
	@Override
	public String toString() {
		return "Dropspot [dropspotid=" + dropspotid + ", deviceid=" + deviceid
				+ ", name=" + name + ", status=" + status + ", apmodelid="
				+ apmodelid + ", manufacturer=" + manufacturer
				+ ", macaddress=" + macaddress + ", lat=" + lat + ", lng="
				+ lng + ", memory=" + memory + ", about=" + about
				+ ", cloudspotid=" + cloudspotid + ", accountid=" + accountid
				+ ", location=" + location + ", type=" + type + ", tags=" + tags
				+"]";
	}
	public String getNgid() {
		return ngid;
	}
	public void setNgid(String ngid) {
		this.ngid = ngid;
	}
	public String getLastNgid() {
		return lastNgid;
	}
	public void setLastNgid(String lastNgid) {
		this.lastNgid = lastNgid;
	}
	public int getLastVersion() {
		return lastVersion;
	}
	public void setLastVersion(int lastVersion) {
		this.lastVersion = lastVersion;
	}
	public WAN getOverrideWan() {
		return overrideWan;
	}
	public void setOverrideWan(WAN overrideWan) {
		this.overrideWan = overrideWan;
	}
	public List<Radio> getOverrideRadios() {
		return overrideRadios;
	}
	/**
	 * Accepts null, which replaces the initial empty list.
	 */
	public void setOverrideRadios(List<Radio> overrideRadios) {
		this.overrideRadios = overrideRadios;
	}
	public boolean isOverrideWanFlag() {
		return overrideWanFlag;
	}
	public void setOverrideWanFlag(boolean overrideWanFlag) {
		this.overrideWanFlag = overrideWanFlag;
	}
	public boolean isOverrideRadiosFlag() {
		return overrideRadiosFlag;
	}
	public void setOverrideRadiosFlag(boolean overrideRadiosFlag) {
		this.overrideRadiosFlag = overrideRadiosFlag;
	}
	public String getFloorid() {
		return floorid;
	}
	public void setFloorid(String floorid) {
		this.floorid = floorid;
	}
	public String getPublicid() {
		return publicid;
	}
	public void setPublicid(String publicid) {
		this.publicid = publicid;
	}
	
}
