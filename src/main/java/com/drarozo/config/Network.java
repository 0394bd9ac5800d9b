/*
 * Holds one network's name, protocol, interface, addressing, VLAN and DHCP settings plus four
 * nested policy objects, in a mutable bean whose setters store values unchecked. Each nested
 * object is created along with the instance, so a fresh Network returns non-null from those
 * getters until a setter replaces one with null.
 */
package com.drarozo.config;

/**
 * The type argument is the class itself, so inherited TimeComparable members that use the type
 * parameter work with Network.
 */
public class Network extends TimeComparable<Network>{
	
	private String id = null;

	/**
	 * The group id is kept as a plain string, and nothing here ties it to a group object.
	 */
	private String ngId = null;
	
	private String name = null;
	
	private String proto = null;
	
	private boolean reserved = false;
	
	private boolean tagged = false;
	
	/**
	 * vlan and vid are separate int fields, both 0 by default, and the setters do not keep them in
	 * step.
	 */
	private int vlan = 0;
	
	private int vid = 0;
	
	private String type = null;
	
	private String ifname = null;
	
	private String ipaddr = null;
	
	private String netmask = null;
	
	private String gateway = null;
	
	private String dhcpLeases = null;
	
	/**
	 * The defaults are 100 and 250. No check keeps dhcpStart at or below dhcpEnd, so setting the
	 * start to 260 stores an empty range without error.
	 */
	private int dhcpStart = 100;
	
	private int dhcpEnd = 250;
	
	/**
	 * The getters return these objects themselves, so edits made through getParentalControl and
	 * the like change this Network directly.
	 */
	private ParentalControl parentalControl = new ParentalControl();
	
	private KloudShield kloudShield = new KloudShield();
	
	private Qos qos = new Qos();
	
	private NetworkAuth networkAuth  = new NetworkAuth();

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

	

	public String getProto() {
		return proto;
	}

	public void setProto(String proto) {
		this.proto = proto;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getIfname() {
		return ifname;
	}

	public void setIfname(String ifname) {
		this.ifname = ifname;
	}

	public String getIpaddr() {
		return ipaddr;
	}

	public void setIpaddr(String ipaddr) {
		this.ipaddr = ipaddr;
	}

	public String getNetmask() {
		return netmask;
	}

	public void setNetmask(String netmask) {
		this.netmask = netmask;
	}

	public String getGateway() {
		return gateway;
	}

	public void setGateway(String gateway) {
		this.gateway = gateway;
	}

	public String getDhcpLeases() {
		return dhcpLeases;
	}

	public void setDhcpLeases(String dhcpLeases) {
		this.dhcpLeases = dhcpLeases;
	}

	public ParentalControl getParentalControl() {
		return parentalControl;
	}

	public void setParentalControl(ParentalControl parentalControl) {
		this.parentalControl = parentalControl;
	}

	public KloudShield getKloudShield() {
		return kloudShield;
	}

	public void setKloudShield(KloudShield kloudShield) {
		this.kloudShield = kloudShield;
	}

	public Qos getQos() {
		return qos;
	}

	public void setQos(Qos qos) {
		this.qos = qos;
	}

	public NetworkAuth getNetworkAuth() {
		return networkAuth;
	}

	public void setNetworkAuth(NetworkAuth networkAuth) {
		this.networkAuth = networkAuth;
	}

	public String getNgId() {
		return ngId;
	}

	public void setNgId(String ngId) {
		this.ngId = ngId;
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

	public boolean isTagged() {
		return tagged;
	}

	public void setTagged(boolean tagged) {
		this.tagged = tagged;
	}

	public boolean isReserved() {
		return reserved;
	}

	public void setReserved(boolean reserved) {
		this.reserved = reserved;
	}

	public int getDhcpStart() {
		return dhcpStart;
	}

	public void setDhcpStart(int dhcpStart) {
		this.dhcpStart = dhcpStart;
	}

	public int getDhcpEnd() {
		return dhcpEnd;
	}

	public void setDhcpEnd(int dhcpEnd) {
		this.dhcpEnd = dhcpEnd;
	}

	
	
}
