/*
 * Holds a network's guest-access and login settings in a mutable bean of flags, limits, a template
 * reference and an IP list, with unchecked setters.
 */
package com.drarozo.config;

import java.util.ArrayList;
import java.util.List;

/**
 * It extends nothing, unlike Network, NetworkGroup and SSID.
 */
public class NetworkAuth  {
	
	private boolean enable = false;
    
    private  boolean adFlag = false;
    
    private boolean guestLogin = false;
    
    private String templateRef = null;
    
    /**
     * Both numbers default to 0 and accept any value, negatives included.
     */
    private long timeToExpire = 0;
    
    private int maxBandwidth = 0;
    
    private boolean blockFlag = false;
    
    private boolean externalGuestLogin = false;
    
    /**
     * Stays null until set and is independent of externalGuestLogin; setting that flag does not
     * supply a URL.
     */
    private String externalGuestURL = null;
    
    /**
     * Starts as an empty, growable list. getWhiteIP hands out this list itself, so adds through it
     * change the stored settings, and setWhiteIP replaces it by reference, null included.
     */
    private List<String> whiteIP = new ArrayList<String>();

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public boolean isAdFlag() {
		return adFlag;
	}

	public void setAdFlag(boolean adFlag) {
		this.adFlag = adFlag;
	}

	public boolean isGuestLogin() {
		return guestLogin;
	}

	public void setGuestLogin(boolean guestLogin) {
		this.guestLogin = guestLogin;
	}

	public String getTemplateRef() {
		return templateRef;
	}

	public void setTemplateRef(String templateRef) {
		this.templateRef = templateRef;
	}

	public long getTimeToExpire() {
		return timeToExpire;
	}

	public void setTimeToExpire(long timeToExpire) {
		this.timeToExpire = timeToExpire;
	}

	public int getMaxBandwidth() {
		return maxBandwidth;
	}

	public void setMaxBandwidth(int maxBandwidth) {
		this.maxBandwidth = maxBandwidth;
	}

	public boolean isBlockFlag() {
		return blockFlag;
	}

	public void setBlockFlag(boolean blockFlag) {
		this.blockFlag = blockFlag;
	}

	public boolean isExternalGuestLogin() {
		return externalGuestLogin;
	}

	public void setExternalGuestLogin(boolean externalGuestLogin) {
		this.externalGuestLogin = externalGuestLogin;
	}

	public List<String> getWhiteIP() {
		return whiteIP;
	}

	public void setWhiteIP(List<String> whiteIP) {
		this.whiteIP = whiteIP;
	}

	public String getExternalGuestURL() {
		return externalGuestURL;
	}

	public void setExternalGuestURL(String externalGuestURL) {
		this.externalGuestURL = externalGuestURL;
	}

	
	
    
    

}
