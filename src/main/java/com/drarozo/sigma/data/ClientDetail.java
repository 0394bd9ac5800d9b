/*
 * Mutable record of traffic and profile details for one client of a device. It holds the client's
 * MAC, IP, host and SSID, receive and transmit bandwidth, and send and receive counters for ICMP,
 * UDP, TCP, FTP, HTTP and P2P. It also records first and last seen times and the client's OS,
 * browser, device type and manufacturer. The entry's time is kept as a Date plus separate day,
 * hour and minute fields and a last-update string, and all of them are set independently. Every
 * field goes through plain getters and setters with no validation.
 */
package com.drarozo.sigma.data;

import java.util.Date;

public class ClientDetail{
	private String clientdetailid;
	private String deviceid;
	private String mac;
	private String ip; 
	/**
	 * doclastupdate is a String and docdatetime is a Date, and the two are set separately with
	 * nothing linking them.
	 */
	private String doclastupdate;
	private Date docdatetime;
	/**
	 * Only day, hour and minute are split out here, unlike AccessDetail, which also has month and
	 * week.
	 */
	private int docday;
	private int dochour;
	private int docmin;
	/**
	 * Bandwidth values are doubles, while the per-protocol counters below are longs.
	 */
	private double bandwidthrx;
	private double bandwidthtx;
	/**
	 * There are six send counters and six matching receive counters, one pair per protocol, and no
	 * total is computed from them here.
	 */
	private long sendIcmp;
	private long sendUdp;
	private long sendTcp;
	private long sendFtp;
	private long sendHttp;
	private long sendP2p;
	private long receiveIcmp;
	private long receiveUdp;
	private long receiveTcp;
	private long receiveFtp;
	private long receiveHttp;
	private long receiveP2p;
	private String host;
	private String ssid;
	
	/**
	 * lastseen and firstseen are set independently, and nothing checks that the first time comes
	 * before the last.
	 */
	private Date lastseen;
	private Date firstseen;

	/**
	 * These four descriptive fields are free text, with no fixed set of values enforced here.
	 */
	private String os;
	private String browser;
	private String devicetype;
	private String manufacturer;
	
	public String getClientdetailid() {
		return clientdetailid;
	}
	public void setClientdetailid(String clientdetailid) {
		this.clientdetailid = clientdetailid;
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
	public int getDocday() {
		return docday;
	}
	public void setDocday(int docday) {
		this.docday = docday;
	}
	public int getDochour() {
		return dochour;
	}
	public void setDochour(int dochour) {
		this.dochour = dochour;
	}
	public String getDoclastupdate() {
		return doclastupdate;
	}
	public void setDoclastupdate(String doclastupdate) {
		this.doclastupdate = doclastupdate;
	}
	public double getBandwidthrx() {
		return bandwidthrx;
	}
	public void setBandwidthrx(double bandwidthrx) {
		this.bandwidthrx = bandwidthrx;
	}
	public double getBandwidthtx() {
		return bandwidthtx;
	}
	public void setBandwidthtx(double bandwidthtx) {
		this.bandwidthtx = bandwidthtx;
	}
	public int getDocmin() {
		return docmin;
	}
	public void setDocmin(int docmin) {
		this.docmin = docmin;
	}
	public String getOs() {
		return os;
	}
	public void setOs(String os) {
		this.os = os;
	}
	public String getBrowser() {
		return browser;
	}
	public void setBrowser(String browser) {
		this.browser = browser;
	}
	public String getDevicetype() {
		return devicetype;
	}
	public void setDevicetype(String devicetype) {
		this.devicetype = devicetype;
	}
	public String getManufacturer() {
		return manufacturer;
	}
	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}
	public Date getDocdatetime() {
		return docdatetime;
	}
	public void setDocdatetime(Date docdatetime) {
		this.docdatetime = docdatetime;
	}
	/**
	 * Leaves out ip, host, ssid, firstseen, lastseen and all twelve protocol counters, and null
	 * fields print as the text null.
	 */
	public String toString(){
		return "ClientDetail [clientdetailid="+clientdetailid+", deviceid="+deviceid+", mac="+mac+", doclastupdate="+doclastupdate+
				", docdatetime="+docdatetime+", docday="+docday+", dochour="+dochour+", docmin="+docmin+"" +
						", bandwidthrx="+bandwidthrx+", bandwidthtx="+bandwidthtx+""+", os="+os+
				", browser="+browser+", devicetype="+devicetype+", manufacturer="+manufacturer+ "]";
	}
	public String getIp() {
		return ip;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public Date getLastseen() {
		return lastseen;
	}
	public void setLastseen(Date lastseen) {
		this.lastseen = lastseen;
	}
	public Date getFirstseen() {
		return firstseen;
	}
	public void setFirstseen(Date firstseen) {
		this.firstseen = firstseen;
	}
	/**
	 * The protocol getters and setters pass values straight through, so a negative count is stored
	 * as given.
	 */
	public long getSendIcmp() {
		return sendIcmp;
	}
	public void setSendIcmp(long sendIcmp) {
		this.sendIcmp = sendIcmp;
	}
	public long getSendUdp() {
		return sendUdp;
	}
	public void setSendUdp(long sendUdp) {
		this.sendUdp = sendUdp;
	}
	public long getSendTcp() {
		return sendTcp;
	}
	public void setSendTcp(long sendTcp) {
		this.sendTcp = sendTcp;
	}
	public long getSendFtp() {
		return sendFtp;
	}
	public void setSendFtp(long sendFtp) {
		this.sendFtp = sendFtp;
	}
	public long getSendHttp() {
		return sendHttp;
	}
	public void setSendHttp(long sendHttp) {
		this.sendHttp = sendHttp;
	}
	public long getSendP2p() {
		return sendP2p;
	}
	public void setSendP2p(long sendP2p) {
		this.sendP2p = sendP2p;
	}
	public long getReceiveIcmp() {
		return receiveIcmp;
	}
	public void setReceiveIcmp(long receiveIcmp) {
		this.receiveIcmp = receiveIcmp;
	}
	public long getReceiveUdp() {
		return receiveUdp;
	}
	public void setReceiveUdp(long receiveUdp) {
		this.receiveUdp = receiveUdp;
	}
	public long getReceiveTcp() {
		return receiveTcp;
	}
	public void setReceiveTcp(long receiveTcp) {
		this.receiveTcp = receiveTcp;
	}
	public long getReceiveFtp() {
		return receiveFtp;
	}
	public void setReceiveFtp(long receiveFtp) {
		this.receiveFtp = receiveFtp;
	}
	public long getReceiveHttp() {
		return receiveHttp;
	}
	public void setReceiveHttp(long receiveHttp) {
		this.receiveHttp = receiveHttp;
	}
	public long getReceiveP2p() {
		return receiveP2p;
	}
	public void setReceiveP2p(long receiveP2p) {
		this.receiveP2p = receiveP2p;
	}
	public String getHost() {
		return host;
	}
	public void setHost(String host) {
		this.host = host;
	}
	public String getSsid() {
		return ssid;
	}
	public void setSsid(String ssid) {
		this.ssid = ssid;
	}
}
