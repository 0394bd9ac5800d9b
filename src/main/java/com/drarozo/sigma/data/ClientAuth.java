/*
 * Mutable record of one client's authorization at a venue and device. It holds the client's MAC,
 * IP and token, a status and a server status, incoming and outgoing totals, first and last seen
 * times, and accept and decline reasons. It also keeps string identifiers for an OTP and an auth
 * token, bandwidth and time limits, a last-verify time, block and roaming flags and a login URL.
 * Every field is set independently through plain getters and setters with no checks, so keeping
 * related fields consistent is up to the caller.
 */
package com.drarozo.sigma.data;

import java.util.Date;

public class ClientAuth {
	private String clientauthid;
	private String venueid;
	private String deviceid;
	private String mac;
	private String did;
	private String ip;
	private String token;
	/**
	 * status and serverstatus are independent strings, and nothing here keeps them in agreement.
	 */
	private String status;
	private String serverstatus;
	private long incoming;
	private long outgoing;

	private Date firstseen;
	private Date lastseen;
	private String acceptreason;
	private String declinereason;
	
	/**
	 * otpid and authtokenid hold plain string identifiers, and no object is linked here.
	 */
	private String otpid;
	private String authtokenid;
	private long maxbandwidth;
	/**
	 * lastverifytime is a raw long while firstseen and lastseen are Dates, so every caller must
	 * agree on its unit.
	 */
	private long lastverifytime;
	private long maxtime;
	/**
	 * Both flags default to false until they are set.
	 */
	private boolean blockflag;
	private boolean roamingflag;
	private String loginurl;

	public String getClientauthid() {
		return clientauthid;
	}

	public void setClientauthid(String clientauthid) {
		this.clientauthid = clientauthid;
	}

	public String getDeviceid() {
		return deviceid;
	}

	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public Date getFirstseen() {
		return firstseen;
	}

	public void setFirstseen(Date firstseen) {
		this.firstseen = firstseen;
	}

	public Date getLastseen() {
		return lastseen;
	}

	public void setLastseen(Date lastseen) {
		this.lastseen = lastseen;
	}

	public String getAcceptreason() {
		return acceptreason;
	}

	public void setAcceptreason(String acceptreason) {
		this.acceptreason = acceptreason;
	}

	public String getDeclinereason() {
		return declinereason;
	}

	public void setDeclinereason(String declinereason) {
		this.declinereason = declinereason;
	}
	public long getIncoming() {
		return incoming;
	}

	public void setIncoming(long incoming) {
		this.incoming = incoming;
	}

	public long getOutgoing() {
		return outgoing;
	}

	public void setOutgoing(long outgoing) {
		this.outgoing = outgoing;
	}
	
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
	
	public String getServerstatus() {
		return serverstatus;
	}

	public void setServerstatus(String serverstatus) {
		this.serverstatus = serverstatus;
	}
	
	/**
	 * Leaves out venueid, did, otpid, authtokenid, maxbandwidth, lastverifytime, maxtime, both
	 * flags and loginurl.
	 */
	public String toString(){
		return "ClientAuth [clientauthid="+clientauthid+", deviceid="+deviceid+", mac="+mac+", ip="+ip+", token="+token+
				", status="+status+", serverstatus="+serverstatus+", incoming="+incoming+", outgoing="+outgoing+", firstseen="+firstseen+
				", lastseen="+lastseen+", acceptreason="+acceptreason+", declinereason="+declinereason+ "]";
	}

	public String getAuthtokenid() {
		return authtokenid;
	}

	public void setAuthtokenid(String authtokenid) {
		this.authtokenid = authtokenid;
	}

	public long getMaxbandwidth() {
		return maxbandwidth;
	}

	public void setMaxbandwidth(long maxbandwidth) {
		this.maxbandwidth = maxbandwidth;
	}

	public long getLastverifytime() {
		return lastverifytime;
	}

	public void setLastverifytime(long lastverifytime) {
		this.lastverifytime = lastverifytime;
	}

	public long getMaxtime() {
		return maxtime;
	}

	public void setMaxtime(long maxtime) {
		this.maxtime = maxtime;
	}

	public boolean isBlockflag() {
		return blockflag;
	}

	public void setBlockflag(boolean blockflag) {
		this.blockflag = blockflag;
	}

	public String getVenueid() {
		return venueid;
	}

	public void setVenueid(String venueid) {
		this.venueid = venueid;
	}

	public boolean isRoamingflag() {
		return roamingflag;
	}

	public void setRoamingflag(boolean roamingflag) {
		this.roamingflag = roamingflag;
	}

	public String getOtpid() {
		return otpid;
	}

	public void setOtpid(String otpid) {
		this.otpid = otpid;
	}

	public String getDid() {
		return did;
	}

	public void setDid(String did) {
		this.did = did;
	}

	public String getLoginurl() {
		return loginurl;
	}

	public void setLoginurl(String loginurl) {
		this.loginurl = loginurl;
	}
}
