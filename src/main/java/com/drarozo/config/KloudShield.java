/*
 * Holds an on/off switch and a ksProfile string for one configuration, plus deprecated settings
 * kept alongside them: upstream servers, a type string starting at "Low", a long categories value,
 * a KSCategories set and an includeMAC switch. Each accessor just reads or replaces a field;
 * setters keep the caller's object, so later changes to a passed list or KSCategories show through
 * here.
 */
package com.drarozo.config;

import java.util.ArrayList;
import java.util.List;

public class KloudShield {

	private boolean enable = false;
	private String ksProfile = null;
	@Deprecated
	private List<String> upstreamServers = new ArrayList<String>();
	@Deprecated
	private String type = "Low";
	@Deprecated
	private long categories= 0;
	@Deprecated
	private KSCategories flags = new KSCategories();
	@Deprecated
	private boolean includeMAC = false;

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}
	
	public String getKsProfile() {
		return ksProfile;
	}

	public void setKsProfile(String ksProfile) {
		this.ksProfile = ksProfile;
	}

	@Deprecated
	public List<String> getUpstreamServers() {
		return upstreamServers;
	}

	@Deprecated
	public void setUpstreamServers(List<String> upstreamServers) {
		this.upstreamServers = upstreamServers;
	}

	@Deprecated
	public String getType() {
		return type;
	}

	@Deprecated
	public void setType(String type) {
		this.type = type;
	}
	
	@Deprecated
	public long getCategories() {
		return categories;
	}

	@Deprecated
	public void setCategories(long categories) {
		this.categories = categories;
	}

	@Deprecated
	public boolean isIncludeMAC() {
		return includeMAC;
	}

	@Deprecated
	public void setIncludeMAC(boolean includeMAC) {
		this.includeMAC = includeMAC;
	}

	@Deprecated
	public KSCategories getFlags() {
		return flags;
	}

	@Deprecated
	public void setFlags(KSCategories flags) {
		this.flags = flags;
	}

}
