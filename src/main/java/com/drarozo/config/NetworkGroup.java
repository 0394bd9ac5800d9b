/*
 * Keeps a group's identity, account and model links, WAN settings and two version counters in a
 * mutable bean whose setters store values as given.
 */
package com.drarozo.config;

public class NetworkGroup extends TimeComparable<NetworkGroup> {

	private String id = null;
	
	/**
	 * The model link is held as a string id, null until set.
	 */
	private String apModelId = null;
	
	private String accountId = null;
	
	private String name = null;
	
	private String countryCode = null;
	
	/**
	 * mode and wanMode are free strings defaulting to L3 and ACTIVE; no setter limits them to a
	 * fixed set of values.
	 */
	private String mode = "L3";
	
	private String wanMode = "ACTIVE";
	
	/**
	 * Defaults to true, while managementFlag defaults to false.
	 */
	private boolean wanLoadBalance = true;
	
	private boolean managementFlag = false;
	
	/**
	 * Both counters start at 0 and change only through their setters. Nothing here increments
	 * them, so any bump must come from the caller.
	 */
	private int version = 0;
	
	private int serviceVersion = 0;
	
	/**
	 * Null until set, like every id field here.
	 */
	private String imageId = null;
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getWanMode() {
		return wanMode;
	}

	public void setWanMode(String wanMode) {
		this.wanMode = wanMode;
	}

	public boolean isWanLoadBalance() {
		return wanLoadBalance;
	}

	public void setWanLoadBalance(boolean wanLoadBalance) {
		this.wanLoadBalance = wanLoadBalance;
	}

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public boolean isManagementFlag() {
		return managementFlag;
	}

	public void setManagementFlag(boolean managementFlag) {
		this.managementFlag = managementFlag;
	}

	public String getApModelId() {
		return apModelId;
	}

	public void setApModelId(String apModelId) {
		this.apModelId = apModelId;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public String getImageId() {
		return imageId;
	}

	public void setImageId(String imageId) {
		this.imageId = imageId;
	}

    public int getServiceVersion() {
		return serviceVersion;
	}

	public void setServiceVersion(int serviceVersion) {
		this.serviceVersion = serviceVersion;
	}

}
