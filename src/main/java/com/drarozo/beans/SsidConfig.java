/*
 * Holds one wireless network configuration as a mutable bean. It covers the management SSID and
 * LAN addressing, per-band channels and widths, access security, QoS limits, block lists, the
 * client authentication timeout, VLAN settings and QoS classification entries. Each field has a
 * plain getter and setter with no checks, so any value, including null strings, is stored as
 * given. The field defaults apply only until a setter overwrites them. toString joins the fields
 * into one bracketed line.
 */
package com.drarozo.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * Marked deprecated, so the compiler warns at each use of this class, while the fields and
 * accessors still work as usual.
 */
@Deprecated
public class SsidConfig {
	private String templateid;
	private String managessid = "examplewifi";
	private String managelanipaddr = "192.168.4.1";
	private String managelannetmask = "255.255.255.0";
	private String managelangateway = "192.168.4.1";
	/**
	 * Channels and channel widths are kept as strings, not numbers, so any text is accepted and
	 * callers must parse them and handle non-numeric values.
	 */
	private String accesschannel = "11";//2.4GHz
	private String accesschannel5 = "11";//5GHz
	/**
	 * With the default access type of open, both password fields below stay null until they are
	 * set.
	 */
	private String accesstype = "open";
	private String accessweppwd;
	private String accesswpa2pwd;
	/**
	 * Each QoS flag starts false while its amount is the int default 0 and both unit strings start
	 * as hour. The amounts and units are stored independently of their flags.
	 */
	private boolean qosbandwidthflag = false;
	private int qosbandwidth;
	private String qosbandwidthunit = "hour";
	private boolean qostimeflag = false;
	private int qostime;
	private String qostimeunit = "hour";
	/**
	 * Block lists are single strings with no parsing or separator checks here, and they are null
	 * by default.
	 */
	private String blockdomains;
	private String blockips;
	private String blockports;
	private String blockcategories;
	private boolean qosenable = false;
	private int qosdown = 0;//System Bandwidth Down
	private int qosup = 0;//System Bandwidth Up
	/**
	 * These are timeout sentinels: -1 means not authenticated, 0 means the timeout never expires,
	 * and any positive value is a period. The day constants are seconds per day times 1000, i.e.
	 * milliseconds: 86400 * 1000 = 86,400,000 for one day and 604,800,000 for seven. As an int,
	 * the period tops out at 2,147,483,647, about 24.8 days, so longer periods cannot be stored.
	 */
	public final static int CLIENT_AUTH_TIMEOUT_NO_AUTH = -1;
	public final static int CLIENT_AUTH_TIMEOUT_NEVER = 0;
	public final static int CLIENT_AUTH_TIMEOUT_DAY_1 = 86400 * 1000;//1 day(24 hours)
	public final static int CLIENT_AUTH_TIMEOUT_DAYS_7 = 86400 * 1000 * 7;//7 days
	/**
	 * Defaults to the not-authenticated sentinel, so a new object reports -1 until a timeout is
	 * set.
	 */
	private int clientauthtimeout = CLIENT_AUTH_TIMEOUT_NO_AUTH;//-1 not authenticated(default), 0 auth never timeout, n auth timeout period
	private int clientmaxbandwidth = 0;//Client Max Bandwidth
	private boolean blockaccess = false;//if client blockaccess(default false)
	private boolean kshieldflag = false;//KloudShield
	//Radio
	private String radiopower = "manual";
	private String channelwidth2_4 = "20";//2.4GHz
	private String channelwidth5 = "80";//5GHz
	//VLAN
	private boolean usevlan = false;//Use VLAN
	private String vlanid;//VLAN ID
	//QOS Classifications
	private List<QosClassification> qosclassifications = new ArrayList<QosClassification>();
	
	public String getTemplateid() {
		return templateid;
	}
	public void setTemplateid(String templateid) {
		this.templateid = templateid;
	}
	public String getManagessid() {
		return managessid;
	}
	public void setManagessid(String managessid) {
		this.managessid = managessid;
	}
	public String getManagelanipaddr() {
		return managelanipaddr;
	}
	public void setManagelanipaddr(String managelanipaddr) {
		this.managelanipaddr = managelanipaddr;
	}
	public String getManagelannetmask() {
		return managelannetmask;
	}
	public void setManagelannetmask(String managelannetmask) {
		this.managelannetmask = managelannetmask;
	}
	public String getManagelangateway() {
		return managelangateway;
	}
	public void setManagelangateway(String managelangateway) {
		this.managelangateway = managelangateway;
	}
	public String getAccesschannel() {
		return accesschannel;
	}
	public void setAccesschannel(String accesschannel) {
		this.accesschannel = accesschannel;
	}
	public String getAccesstype() {
		return accesstype;
	}
	public void setAccesstype(String accesstype) {
		this.accesstype = accesstype;
	}
	public String getAccessweppwd() {
		return accessweppwd;
	}
	public void setAccessweppwd(String accessweppwd) {
		this.accessweppwd = accessweppwd;
	}
	public String getAccesswpa2pwd() {
		return accesswpa2pwd;
	}
	public void setAccesswpa2pwd(String accesswpa2pwd) {
		this.accesswpa2pwd = accesswpa2pwd;
	}
	public boolean isQosbandwidthflag() {
		return qosbandwidthflag;
	}
	public void setQosbandwidthflag(boolean qosbandwidthflag) {
		this.qosbandwidthflag = qosbandwidthflag;
	}
	public int getQosbandwidth() {
		return qosbandwidth;
	}
	public void setQosbandwidth(int qosbandwidth) {
		this.qosbandwidth = qosbandwidth;
	}
	public String getQosbandwidthunit() {
		return qosbandwidthunit;
	}
	public void setQosbandwidthunit(String qosbandwidthunit) {
		this.qosbandwidthunit = qosbandwidthunit;
	}
	public boolean isQostimeflag() {
		return qostimeflag;
	}
	public void setQostimeflag(boolean qostimeflag) {
		this.qostimeflag = qostimeflag;
	}
	public int getQostime() {
		return qostime;
	}
	public void setQostime(int qostime) {
		this.qostime = qostime;
	}
	public String getQostimeunit() {
		return qostimeunit;
	}
	public void setQostimeunit(String qostimeunit) {
		this.qostimeunit = qostimeunit;
	}
	public String getBlockdomains() {
		return blockdomains;
	}
	public void setBlockdomains(String blockdomains) {
		this.blockdomains = blockdomains;
	}
	public String getBlockips() {
		return blockips;
	}
	public void setBlockips(String blockips) {
		this.blockips = blockips;
	}
	public String getBlockports() {
		return blockports;
	}
	public void setBlockports(String blockports) {
		this.blockports = blockports;
	}
	public String getBlockcategories() {
		return blockcategories;
	}
	public void setBlockcategories(String blockcategories) {
		this.blockcategories = blockcategories;
	}
	public boolean isQosenable() {
		return qosenable;
	}
	public void setQosenable(boolean qosenable) {
		this.qosenable = qosenable;
	}
	public int getQosdown() {
		return qosdown;
	}
	public void setQosdown(int qosdown) {
		this.qosdown = qosdown;
	}
	public int getQosup() {
		return qosup;
	}
	public void setQosup(int qosup) {
		this.qosup = qosup;
	}
	/**
	 * Returns the list object itself, so changes made through it alter this config. The setter
	 * likewise stores the given list, which may be null.
	 */
	public List<QosClassification> getQosclassifications() {
		return qosclassifications;
	}
	public void setQosclassifications(List<QosClassification> qosclassifications) {
		this.qosclassifications = qosclassifications;
	}
	public int getClientauthtimeout() {
		return clientauthtimeout;
	}
	public void setClientauthtimeout(int clientauthtimeout) {
		this.clientauthtimeout = clientauthtimeout;
	}
	public boolean isBlockaccess() {
		return blockaccess;
	}
	public void setBlockaccess(boolean blockaccess) {
		this.blockaccess = blockaccess;
	}
	public String getAccesschannel5() {
		return accesschannel5;
	}
	public void setAccesschannel5(String accesschannel5) {
		this.accesschannel5 = accesschannel5;
	}
	public boolean isKshieldflag() {
		return kshieldflag;
	}
	public void setKshieldflag(boolean kshieldflag) {
		this.kshieldflag = kshieldflag;
	}
	public String getRadiopower() {
		return radiopower;
	}
	public void setRadiopower(String radiopower) {
		this.radiopower = radiopower;
	}
	public String getChannelwidth2_4() {
		return channelwidth2_4;
	}
	public void setChannelwidth2_4(String channelwidth2_4) {
		this.channelwidth2_4 = channelwidth2_4;
	}
	public String getChannelwidth5() {
		return channelwidth5;
	}
	public void setChannelwidth5(String channelwidth5) {
		this.channelwidth5 = channelwidth5;
	}
	public boolean isUsevlan() {
		return usevlan;
	}
	public void setUsevlan(boolean usevlan) {
		this.usevlan = usevlan;
	}
	public String getVlanid() {
		return vlanid;
	}
	public void setVlanid(String vlanid) {
		this.vlanid = vlanid;
	}
	/**
	 * Builds the text by string concatenation, so null fields print as null and the classification
	 * list prints through its own toString.
	 */
	@Override
	public String toString() {
		return "SsidConfig [templateid=" + templateid + ", managessid="
				+ managessid + ", managelanipaddr=" + managelanipaddr
				+ ", managelannetmask=" + managelannetmask
				+ ", managelangateway=" + managelangateway + ", accesschannel="
				+ accesschannel + ", accesschannel5=" + accesschannel5
				+ ", accesstype=" + accesstype + ", accessweppwd="
				+ accessweppwd + ", accesswpa2pwd=" + accesswpa2pwd
				+ ", qosbandwidthflag=" + qosbandwidthflag + ", qosbandwidth="
				+ qosbandwidth + ", qosbandwidthunit=" + qosbandwidthunit
				+ ", qostimeflag=" + qostimeflag + ", qostime=" + qostime
				+ ", qostimeunit=" + qostimeunit + ", blockdomains="
				+ blockdomains + ", blockips=" + blockips + ", blockports="
				+ blockports + ", blockcategories=" + blockcategories
				+ ", qosenable=" + qosenable + ", qosdown=" + qosdown
				+ ", qosup=" + qosup + ", clientauthtimeout="
				+ clientauthtimeout + ", blockaccess=" + blockaccess
				+ ", kshieldflag=" + kshieldflag + ", radiopower="
				+ radiopower + ", channelwidth2_4=" + channelwidth2_4
				+ ", channelwidth5=" + channelwidth5 + ", usevlan=" + usevlan
				+ ", vlanid=" + vlanid + ", qosclassifications="
				+ qosclassifications + "]";
	}
	/**
	 * Client maximum bandwidth defaults to 0, and it is the one field that the toString output
	 * above leaves out.
	 */
	public int getClientmaxbandwidth() {
		return clientmaxbandwidth;
	}
	public void setClientmaxbandwidth(int clientmaxbandwidth) {
		this.clientmaxbandwidth = clientmaxbandwidth;
	}
}
