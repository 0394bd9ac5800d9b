/*
 * Holds one device's management settings as a mutable bean, layered on the SsidConfig fields it
 * inherits. It also holds named constants for units, channels, access types, cluster names and
 * millisecond intervals. Fields are set and read through plain accessors. The only accessor with
 * logic is getClientcounterupdateinterval, which reads clientofflineinterval to choose its result,
 * so those two settings interact. Lists, including the nested SsidConfig entries, are held by
 * reference. No method is synchronized.
 */
package com.drarozo.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses of this class are flagged as deprecated. Because it extends SsidConfig, a Management can be
 * passed wherever an SsidConfig is expected.
 */
@Deprecated
public class Management extends SsidConfig
{

	/**
	 * None of these three defaults is assigned to a field in this class, so changing them only
	 * affects code that reads the constants directly.
	 */
	public static final String DEFAULT_SSID = "drarozo";
	public static final String DEFAULT_LAN_IPADDR = "192.168.4.1";
	public static final String DEFAULT_LAN_NETMASK = "255.255.255.0";

	/**
	 * Unit labels are plain strings, compared by value wherever they are stored.
	 */
	public static final String UNIT_FREQ_MIN = "min";
	public static final String UNIT_FREQ_HOUR = "hour";
	public static final String UNIT_FREQ_DAY = "day";

	public static final String UNIT_USAGE_KB = "KB";
	public static final String UNIT_USAGE_MB = "MB";

	public static final String UNIT_USAGE_GB = "GB";

	/**
	 * Unlike the interval constants further down, these are bare numbers. TIME_5 is 5, not 5 * 60
	 * * 1000.
	 */
	public static final int TIME_5 =5;
	public static final int TIME_10 =10;
	public static final int TIME_15 =15;
	public static final int TIME_20 =20;
	public static final int TIME_30 =30;
	public static final int TIME_60 =60;

	/**
	 * Channels are strings so that "auto" fits alongside the numbered values 1 to 11 in one type.
	 */
	public static final String CHANNEL_1 = "1";
	public static final String CHANNEL_2 = "2";
	public static final String CHANNEL_3 = "3";
	public static final String CHANNEL_4 = "4";
	public static final String CHANNEL_5 = "5";
	public static final String CHANNEL_6 = "6";
	public static final String CHANNEL_7 = "7";
	public static final String CHANNEL_8 = "8";
	public static final String CHANNEL_9 = "9";
	public static final String CHANNEL_10 = "10";
	public static final String CHANNEL_11 = "11";
	public static final String CHANNEL_AUTO = "auto";

	 //access_open, access_wep,access_wpa2,access_guest
	public static final String ACCESS_TYPE_OPEN = "open";
	public static final String ACCESS_TYPE_WEP = "wep";
	public static final String ACCESS_TYPE_WPA2 = "wpa2";
	public static final String ACCESS_TYPE_GUEST = "guest";


	//Cluster values
	public static final String AUTH_CLUSTER_DEFAULT = "default";
	/**
	 * Both cluster defaults are "default". They seed manageauthcluster and managemonitorcluster
	 * below.
	 */
	public static final String MONITOR_CLUSTER_DEFAULT = "default";

	//Client Tracking Frequency
	public static final int CLIENT_TRACKING_FREQ_1_MIN = 1 * 60 * 1000;
	/**
	 * These intervals are in milliseconds. For example, 2 * 60 * 1000 = 120000.
	 */
	public static final int CLIENT_TRACKING_FREQ_2_MINS = 2 * 60 * 1000;
	public static final int CLIENT_TRACKING_FREQ_5_MINS = 5 * 60 * 1000;
	
	//Client Counter Update Interval
	public static final int CLIENT_COUNTER_INTERVAL_2_MINS = 2 * 60 * 1000;
	/**
	 * CLIENT_COUNTER_INTERVAL_5_MINS, CLIENT_TRACKING_FREQ_5_MINS and
	 * CLIENT_OFFLINE_INTERVAL_5_MINS_TEST are all 300000, so a comparison by value cannot tell
	 * them apart.
	 */
	public static final int CLIENT_COUNTER_INTERVAL_5_MINS = 5 * 60 * 1000;
	public static final int CLIENT_COUNTER_INTERVAL_10_MINS = 10 * 60 * 1000;
	
	//Client Offline Interval
	public static final int CLIENT_OFFLINE_INTERVAL_5_MINS_TEST = 5 * 60 * 1000;
	/**
	 * The largest interval, 24 * 60 * 60 * 1000 = 86400000, still fits in an int, whose maximum is
	 * 2147483647. An interval longer than about 24.8 days would not fit.
	 */
	public static final int CLIENT_OFFLINE_INTERVAL_1_HOURS = 60 * 60 * 1000;
	public static final int CLIENT_OFFLINE_INTERVAL_2_HOURS = 2 * 60 * 60 * 1000;
	public static final int CLIENT_OFFLINE_INTERVAL_6_HOURS = 6 * 60 * 60 * 1000;
	public static final int CLIENT_OFFLINE_INTERVAL_12_HOURS = 12 * 60 * 60 * 1000;
	public static final int CLIENT_OFFLINE_INTERVAL_24_HOURS = 24 * 60 * 60 * 1000;
	

	private String managementid;
	private String accountid;
	private String cloudspotid;
	private String dropspotid;
	/**
	 * Monitoring and cluster settings start from the defaults above, so a freshly built instance
	 * carries usable values before any setter is called.
	 */
	private String manageauthcluster = AUTH_CLUSTER_DEFAULT;
	/**
	 * No unit is fixed for this value in this class.
	 */
	private int monitorvalidationfreq = TIME_15;
	private String managemonitorcluster = MONITOR_CLUSTER_DEFAULT;
	private boolean monitoraccessflag = true;
	/**
	 * Each default schedule lists every fifth value, starting at 1, 2, 3 and 4 respectively. The
	 * four lists therefore never share a value and stay one step apart.
	 */
	private String monitoraccessfreq = "1,6,11,16,21,26,31,36,41,46,51,56 * * * *";
	private boolean monitorsecurityflag = true;
	private String monitorsecurityfreq = "2,7,12,17,22,27,32,37,42,47,52,57 * * * *";
	private boolean monitorusageflag = true;
	private String monitorusagefreq = "3,8,13,18,23,28,33,38,43,48,53,58 * * * *";
	private boolean monitordeviceflag = true;
	private String monitordevicefreq = "4,9,14,19,24,29,34,39,44,49,54,59 * * * *";
	/**
	 * Held in milliseconds, like the constants these fields default to. The setters accept any
	 * int, including zero or negative, without a check.
	 */
	private int clienttrackingfreq = CLIENT_TRACKING_FREQ_5_MINS;				//How often Client details are collected
	/**
	 * This field also switches getClientcounterupdateinterval. A value of exactly 300000 makes
	 * that getter return 120000.
	 */
	private int clientofflineinterval = CLIENT_OFFLINE_INTERVAL_2_HOURS;				//Duration for which the Client is reported as offline
	private int clientcounterupdateinterval = CLIENT_COUNTER_INTERVAL_10_MINS;	//How often Client counts such as Visitor count are recalculated.
	private String countrycode;

	/**
	 * Only the protocol has a default. The other WAN fields stay null until set, so code that
	 * reads them must handle null.
	 */
	private String wanprotocol = "dhcp";
	private String wanaddress = null;
	private String wannetmask = null;
	private String wangateway = null;
	private String wanuser = null;
	private String wanpassword = null;
	private String wanaccess = null;
	private String wanservice = null;
	/**
	 * Both lists start empty rather than null. The setters accept null, though, and the getters
	 * return the same list object, so edits made through a getter change this instance.
	 */
	private List<String> whiteList = new ArrayList<String>();
	private List<String> blackList = new ArrayList<String>();
	/**
	 * Starts at 0 and is only changed through its setter. Nothing in this class increments it.
	 */
	private long configversion = 0;
	private String imageid;
	private boolean enableGuestSSID = false;

	/**
	 * Extra SSID entries use SsidConfig, the same type this class extends. The list starts empty.
	 */
	private List<SsidConfig> additionalSSIDs = new ArrayList<SsidConfig>();

	public String getManagementid() {
		return managementid;
	}
	public void setManagementid(String managementid) {
		this.managementid = managementid;
	}
	public String getAccountid() {
		return accountid;
	}
	public void setAccountid(String accountid) {
		this.accountid = accountid;
	}
	public String getManageauthcluster() {
		return manageauthcluster;
	}
	public void setManageauthcluster(String manageauthcluster) {
		this.manageauthcluster = manageauthcluster;
	}
	public int getMonitorvalidationfreq() {
		return monitorvalidationfreq;
	}
	public void setMonitorvalidationfreq(int monitorvalidationfreq) {
		this.monitorvalidationfreq = monitorvalidationfreq;
	}
	public String getManagemonitorcluster() {
		return managemonitorcluster;
	}
	public void setManagemonitorcluster(String managemonitorcluster) {
		this.managemonitorcluster = managemonitorcluster;
	}
	public boolean isMonitoraccessflag() {
		return monitoraccessflag;
	}
	public void setMonitoraccessflag(boolean monitoraccessflag) {
		this.monitoraccessflag = monitoraccessflag;
	}
	public boolean isMonitorsecurityflag() {
		return monitorsecurityflag;
	}
	public void setMonitorsecurityflag(boolean monitorsecurityflag) {
		this.monitorsecurityflag = monitorsecurityflag;
	}
	public boolean isMonitorusageflag() {
		return monitorusageflag;
	}
	public void setMonitorusageflag(boolean monitorusageflag) {
		this.monitorusageflag = monitorusageflag;
	}
	public boolean isMonitordeviceflag() {
		return monitordeviceflag;
	}
	public void setMonitordeviceflag(boolean monitordeviceflag) {
		this.monitordeviceflag = monitordeviceflag;
	}
	public String getMonitoraccessfreq() {
		return monitoraccessfreq;
	}
	public void setMonitoraccessfreq(String monitoraccessfreq) {
		this.monitoraccessfreq = monitoraccessfreq;
	}
	public String getMonitorsecurityfreq() {
		return monitorsecurityfreq;
	}
	public void setMonitorsecurityfreq(String monitorsecurityfreq) {
		this.monitorsecurityfreq = monitorsecurityfreq;
	}
	public String getMonitorusagefreq() {
		return monitorusagefreq;
	}
	public void setMonitorusagefreq(String monitorusagefreq) {
		this.monitorusagefreq = monitorusagefreq;
	}
	public String getMonitordevicefreq() {
		return monitordevicefreq;
	}
	public void setMonitordevicefreq(String monitordevicefreq) {
		this.monitordevicefreq = monitordevicefreq;
	}
	/**
	 * These static getters return the constants above unchanged, so the values can be read by
	 * method call as well as by field.
	 */
	public static String getDefaultSsid() {
		return Management.DEFAULT_SSID;
	}
	public static String getUnitFreqMin() {
		return Management.UNIT_FREQ_MIN;
	}
	public static String getUnitFreqHour() {
		return Management.UNIT_FREQ_HOUR;
	}
	public static String getUnitFreqDay() {
		return Management.UNIT_FREQ_DAY;
	}
	public static String getUnitUsageKb() {
		return Management.UNIT_USAGE_KB;
	}
	public static String getUnitUsageMb() {
		return Management.UNIT_USAGE_MB;
	}
	public static String getUnitUsageGb() {
		return Management.UNIT_USAGE_GB;
	}
	public static int getTime5() {
		return Management.TIME_5;
	}
	public static int getTime10() {
		return Management.TIME_10;
	}
	public static int getTime15() {
		return Management.TIME_15;
	}
	public static int getTime20() {
		return Management.TIME_20;
	}
	public static int getTime30() {
		return Management.TIME_30;
	}
	public static int getTime60() {
		return Management.TIME_60;
	}
	public static String getAccessTypeOpen() {
		return Management.ACCESS_TYPE_OPEN;
	}
	public static String getAccessTypeWep() {
		return Management.ACCESS_TYPE_WEP;
	}
	public static String getAccessTypeWpa2() {
		return Management.ACCESS_TYPE_WPA2;
	}
	public static String getAccessTypeGuest() {
		return Management.ACCESS_TYPE_GUEST;
	}
	public static String getAuthClusterDefault() {
		return Management.AUTH_CLUSTER_DEFAULT;
	}
	public static String getMonitorClusterDefault() {
		return Management.MONITOR_CLUSTER_DEFAULT;
	}
	public static String getDefaultLanIpaddr() {
		return Management.DEFAULT_LAN_IPADDR;
	}
	public int getClienttrackingfreq() {
		return clienttrackingfreq;
	}
	public void setClienttrackingfreq(int clienttrackingfreq) {
		this.clienttrackingfreq = clienttrackingfreq;
	}
	/**
	 * Returns the stored counter interval unless the offline interval equals the 5-minute test
	 * value. For example, with offline 300000 and stored counter 600000 it returns 120000. With
	 * offline 7200000 it returns the stored 600000.
	 */
	public int getClientcounterupdateinterval() {
		if(this.clientofflineinterval == Management.CLIENT_OFFLINE_INTERVAL_5_MINS_TEST)
		{
			return Management.CLIENT_COUNTER_INTERVAL_2_MINS;
		}
		return clientcounterupdateinterval;
	}
	/**
	 * Stores the value as given. The getter may still report 120000 instead, depending on
	 * clientofflineinterval.
	 */
	public void setClientcounterupdateinterval(int clientcounterupdateinterval) {
		this.clientcounterupdateinterval = clientcounterupdateinterval;
	}
	public int getClientofflineinterval() {
		return clientofflineinterval;
	}
	/**
	 * Changing this can change what getClientcounterupdateinterval returns. A value of 300000
	 * switches it to 120000, and any other value brings back the stored counter interval.
	 */
	public void setClientofflineinterval(int clientofflineinterval) {
		this.clientofflineinterval = clientofflineinterval;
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
	public String getWanprotocol() {
		return wanprotocol;
	}
	public void setWanprotocol(String wanprotocol) {
		this.wanprotocol = wanprotocol;
	}
	public String getWanaddress() {
		return wanaddress;
	}
	public void setWanaddress(String wanaddress) {
		this.wanaddress = wanaddress;
	}
	public String getWannetmask() {
		return wannetmask;
	}
	public void setWannetmask(String wannetmask) {
		this.wannetmask = wannetmask;
	}
	public String getWangateway() {
		return wangateway;
	}
	public void setWangateway(String wangateway) {
		this.wangateway = wangateway;
	}
	public String getWanuser() {
		return wanuser;
	}
	public void setWanuser(String wanuser) {
		this.wanuser = wanuser;
	}
	public String getWanpassword() {
		return wanpassword;
	}
	public void setWanpassword(String wanpassword) {
		this.wanpassword = wanpassword;
	}
	public String getWanaccess() {
		return wanaccess;
	}
	public void setWanaccess(String wanaccess) {
		this.wanaccess = wanaccess;
	}
	public String getWanservice() {
		return wanservice;
	}
	public void setWanservice(String wanservice) {
		this.wanservice = wanservice;
	}

	public long getConfigversion() {
		return configversion;
	}
	public void setConfigversion(long configversion) {
		this.configversion = configversion;
	}
	public String getImageid() {
		return imageid;
	}
	public void setImageid(String imageid) {
		this.imageid = imageid;
	}

	/**
	 * The getter returns the live list and the setter keeps the caller's reference, so both sides
	 * share one list.
	 */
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

    /**
     * Same sharing as the other lists. A null set here is returned as null.
     */
    public List<SsidConfig> getAdditionalSSIDs() {
        return this.additionalSSIDs;
    }
    public void setAdditionalSSIDs(List<SsidConfig> additionalSSIDs) {
        this.additionalSSIDs = additionalSSIDs;
    }

	public boolean isEnableGuestSSID() {
		return enableGuestSSID;
	}
	public void setEnableGuestSSID(boolean enableGuestSSID) {
		this.enableGuestSSID = enableGuestSSID;
	}
	public String getCountrycode() {
		return countrycode;
	}
	public void setCountrycode(String countrycode) {
		this.countrycode = countrycode;
	}
	/**
	 * Prints the stored clientcounterupdateinterval field, not the getter's result. With offline
	 * 300000 and the default counter, the text shows 600000 while the getter returns 120000.
	 * Neither cloudspotid nor any inherited SsidConfig field appears in the text.
	 */
	@Override
	public String toString() {
		return "Management [managementid=" + managementid + ", accountid="
				+ accountid + ", dropspotid=" + dropspotid
				+ ", manageauthcluster=" + manageauthcluster
				+ ", monitorvalidationfreq=" + monitorvalidationfreq
				+ ", managemonitorcluster=" + managemonitorcluster
				+ ", monitoraccessflag=" + monitoraccessflag
				+ ", monitoraccessfreq=" + monitoraccessfreq
				+ ", monitorsecurityflag=" + monitorsecurityflag
				+ ", monitorsecurityfreq=" + monitorsecurityfreq
				+ ", monitorusageflag=" + monitorusageflag
				+ ", monitorusagefreq=" + monitorusagefreq
				+ ", monitordeviceflag=" + monitordeviceflag
				+ ", monitordevicefreq=" + monitordevicefreq
				+ ", clienttrackingfreq=" + clienttrackingfreq
				+ ", clientofflineinterval=" + clientofflineinterval
				+ ", clientcounterupdateinterval="
				+ clientcounterupdateinterval + ", wanprotocol=" + wanprotocol
				+ ", wanaddress=" + wanaddress + ", wannetmask=" + wannetmask
				+ ", wangateway=" + wangateway + ", wanuser=" + wanuser
				+ ", wanpassword=" + wanpassword + ", wanaccess=" + wanaccess
				+ ", wanservice=" + wanservice + ", whiteList=" + whiteList
				+ ", blackList=" + blackList + ", configversion="
				+ configversion + ", imageid=" + imageid
				+ ", enableGuestSSID=" + enableGuestSSID + ", additionalSSIDs="
				+  additionalSSIDs + "], countrycode=" + countrycode;
	}


}
