/*
 * A smaller dropspot bean with identifiers, model, manufacturer, MAC, memory, description,
 * cloudspot, account and location. It has no coordinates, type, tags, ng or override fields. Plain
 * mutable bean whose only logic is in the MAC setter and toString.
 */
package com.drarozo.beans;

public class Dropspot2 {

	public Dropspot2() {
	}
	
	private String dropspotid;
	private String deviceid;
	private String name;
	private String status;
	private String apmodelid;
	private String manufacturer;
	private String macaddress;
	/**
	 * Memory is kept as a String, so no unit or numeric check applies.
	 */
	private String memory;
	private String about;
	private String cloudspotid;
	private String accountid;
	private String location;
	
	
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
	 * Follows the same rule as Dropspot: a non-null MAC is lowercased, so "00:1A:2B" becomes
	 * "00:1a:2b", and null is stored unchanged.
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
	/**
	 * The output is labelled "Dropspot [" rather than "Dropspot2 [", and it lists all twelve
	 * fields of this class.
	 */
	@Override
	public String toString() {
		return "Dropspot [dropspotid=" + dropspotid + ", deviceid=" + deviceid
				+ ", name=" + name + ", status=" + status + ", apmodelid="
				+ apmodelid + ", manufacturer=" + manufacturer
				+ ", macaddress=" + macaddress + ", memory=" + memory
				+ ", about=" + about + ", cloudspotid=" + cloudspotid
				+ ", accountid=" + accountid + ", location=" + location +"]";
	}
	
	
}
