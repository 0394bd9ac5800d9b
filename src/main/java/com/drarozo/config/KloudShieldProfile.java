/*
 * Holds the settings of one profile: identifiers, upstream servers, a name, two switches, a hex
 * string, three string settings (googleSafeSearch, bingFamilySearch, youtubeRestrictedMode) that
 * start as "disable", a KSCategories set, plain white and black host lists, and time-limited
 * variants of categories and host lists built on the nested TimedDimension. The hex string and the
 * categories object are separate fields, and nothing here keeps them in agreement. Accessors pass
 * references straight through, so a list returned by a getter is the stored one and editing it
 * changes the profile.
 */
package com.drarozo.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KloudShieldProfile extends TimeComparable<KloudShieldProfile> {

	private String id = null;
	private String accountId = null;
	private String ngId = null;
	private List<String> upstreamServers = new ArrayList<String>();
	private String name;
	private boolean global = false;
	private boolean includeMAC = false;
	private String hex = null;
	private String googleSafeSearch = "disable";
	private String bingFamilySearch = "disable";
	private String youtubeRestrictedMode = "disable";
	private KSCategories categories = new KSCategories();
    private List<String> whiteList = new ArrayList<>();
    private List<String> blackList = new ArrayList<>();
    private List<TimedCategory> timedCategoryHashList = new ArrayList<>();
    private List<TimedHostList> timedWhiteList = new ArrayList<>();
    private List<TimedHostList> timedBlackList = new ArrayList<>();
    private String policyId = null;
    /**
     * groupId starts at -1 and policyId at null; only their setters give them other values in this
     * class.
     */
    private int groupId = -1;
    
	public String getPolicyId() {
		return policyId;
	}

	public void setPolicyId(String policyId) {
		this.policyId = policyId;
	}

	public int getGroupId() {
		return groupId;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}
	
	public List<String> getUpstreamServers() {
		return upstreamServers;
	}

	public void setUpstreamServers(List<String> upstreamServers) {
		this.upstreamServers = upstreamServers;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isIncludeMAC() {
		return includeMAC;
	}

	public void setIncludeMAC(boolean includeMAC) {
		this.includeMAC = includeMAC;
	}
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public boolean isGlobal() {
		return global;
	}

	public void setGlobal(boolean global) {
		this.global = global;
	}

	public String getHex() {
		return hex;
	}

	public void setHex(String hex) {
		this.hex = hex;
	}

	/**
	 * A weekly window: days holds day numbers 0 to 6 and the hour and minute fields start at -1;
	 * no code here checks that they are set or in range.
	 */
	static public class TimedDimension {
		public List<Integer> days = new ArrayList<>();
		public int fromHour = -1;
		public int fromMinutes = -1;
		public int toHour = -1;
		public int toMinutes = -1;
		
		/**
		 * Builds a map with exactly the keys 0 to 6, true where days contains the key; days [1, 3]
		 * gives true for 1 and 3 and false for the other five. Numbers outside 0 to 6 in days do
		 * not appear in the map.
		 */
		public Map<Integer,Boolean> getDayMap() {
			Map<Integer,Boolean> map = new HashMap<>();
			for (int i = 0; i < 7; i++) {
				if (days.contains(i) == true) {
					map.put(i, true);
				} else {
					map.put(i, false);					
				}
			}
			return map;
		}
		
		/**
		 * Replaces days with a new list of the keys 0 to 6 that map to Boolean.TRUE, in ascending
		 * order; a null map leaves days empty. For {5=true, 2=true, 3=false, 9=true} the result is
		 * [2, 5], since false, null, missing and out-of-range keys are dropped.
		 */
		public void setDayMap(Map<Integer,Boolean> map) {
			this.days = new ArrayList<>();
			if (map != null) {
				for (int i = 0; i < 7; i++) {
					if (Boolean.TRUE.equals(map.get(i))) {
						this.days.add(i);
					} 
				}
			}			
		}
	}
	
	/**
	 * Pairs a time window with its own category set, separate from the profile-wide categories
	 * field.
	 */
	static public class TimedCategory {
		public TimedDimension time = new TimedDimension();
		public KSCategories categories = new KSCategories();
	}

	/**
	 * Pairs a time window with a host list; it is the element type of both timedWhiteList and
	 * timedBlackList.
	 */
	static public class TimedHostList {
		public TimedDimension time = new TimedDimension();
		public List<String> hostList = new ArrayList<>();
	}

	public List<String> getWhiteList() {
		return whiteList;
	}

	public void setWhiteList(List<String> whiteList) {
		this.whiteList = whiteList;
	}

	public List<String> getBlackList() {
		return blackList;
	}

	public void setBlackList(List<String> blackList) {
		this.blackList = blackList;
	}

	public List<TimedCategory> getTimedCategoryHashList() {
		return timedCategoryHashList;
	}

	public void setTimedCategoryHashList(List<TimedCategory> timedCategoryHashList) {
		this.timedCategoryHashList = timedCategoryHashList;
	}

	public List<TimedHostList> getTimedWhiteList() {
		return timedWhiteList;
	}

	public void setTimedWhiteList(List<TimedHostList> timedWhiteList) {
		this.timedWhiteList = timedWhiteList;
	}

	public List<TimedHostList> getTimedBlackList() {
		return timedBlackList;
	}

	public void setTimedBlackList(List<TimedHostList> timedBlackList) {
		this.timedBlackList = timedBlackList;
	}

	public String getNgId() {
		return ngId;
	}

	public void setNgId(String ngId) {
		this.ngId = ngId;
	}

	public KSCategories getCategories() {
		return categories;
	}

	public void setCategories(KSCategories categories) {
		this.categories = categories;
	}

	public String getGoogleSafeSearch() {
		return googleSafeSearch;
	}

	public void setGoogleSafeSearch(String googleSafeSearch) {
		this.googleSafeSearch = googleSafeSearch;
	}

	public String getBingFamilySearch() {
		return bingFamilySearch;
	}

	public void setBingFamilySearch(String bingFamilySearch) {
		this.bingFamilySearch = bingFamilySearch;
	}

	public String getYoutubeRestrictedMode() {
		return youtubeRestrictedMode;
	}

	public void setYoutubeRestrictedMode(String youtubeRestrictedMode) {
		this.youtubeRestrictedMode = youtubeRestrictedMode;
	}

}
