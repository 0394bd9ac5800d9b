/*
 * Holds a single reading for one device: its id, a capture date and fourteen double metrics whose
 * names match the plain metric fields of DeviceCollectData. It has no min, max or last fields and
 * no logic, so each instance is one sample and any aggregation happens outside this class.
 */
package com.drarozo.sigma.data;

import java.util.Date;

/**
 * Only the implicit no-argument constructor exists, so a new instance has a null id and date and
 * 0.0 in every metric until the setters run.
 */
public class DeviceMon {

	private String deviceid;
	/**
	 * setCapturedate stores the given Date object itself and getCapturedate returns that same
	 * object, so a change made to it elsewhere shows up here.
	 */
	private Date capturedate;
	private double cpuidle;
	private double cpusystem;
	private double cpuuser;
	private double cpuwait;
		
	private double memoryfree;
	private double memoryused;

	private double dnsrequests;
	private double dnsresponses;
	
	/**
	 * No setter checks its argument, so negative values or NaN are kept exactly as given.
	 */
	private double ping1;
	private double ping2;
	private double ping3;
	
	private double pingdrop1;
	private double pingdrop2;
	private double pingdrop3;
	
	public String getDeviceid() {
		return deviceid;
	}
	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}
	public Date getCapturedate() {
		return capturedate;
	}
	public void setCapturedate(Date capturedate) {
		this.capturedate = capturedate;
	}
	public double getCpuidle() {
		return cpuidle;
	}
	public void setCpuidle(double cpuidle) {
		this.cpuidle = cpuidle;
	}
	public double getCpusystem() {
		return cpusystem;
	}
	public void setCpusystem(double cpusystem) {
		this.cpusystem = cpusystem;
	}
	public double getCpuuser() {
		return cpuuser;
	}
	public void setCpuuser(double cpuuser) {
		this.cpuuser = cpuuser;
	}
	public double getCpuwait() {
		return cpuwait;
	}
	public void setCpuwait(double cpuwait) {
		this.cpuwait = cpuwait;
	}
	public double getMemoryfree() {
		return memoryfree;
	}
	public void setMemoryfree(double memoryfree) {
		this.memoryfree = memoryfree;
	}
	public double getMemoryused() {
		return memoryused;
	}
	public void setMemoryused(double memoryused) {
		this.memoryused = memoryused;
	}
	public double getDnsrequests() {
		return dnsrequests;
	}
	public void setDnsrequests(double dnsrequests) {
		this.dnsrequests = dnsrequests;
	}
	public double getDnsresponses() {
		return dnsresponses;
	}
	public void setDnsresponses(double dnsresponses) {
		this.dnsresponses = dnsresponses;
	}
	public double getPing1() {
		return ping1;
	}
	public void setPing1(double ping1) {
		this.ping1 = ping1;
	}
	public double getPing2() {
		return ping2;
	}
	public void setPing2(double ping2) {
		this.ping2 = ping2;
	}
	public double getPing3() {
		return ping3;
	}
	public void setPing3(double ping3) {
		this.ping3 = ping3;
	}
	public double getPingdrop1() {
		return pingdrop1;
	}
	public void setPingdrop1(double pingdrop1) {
		this.pingdrop1 = pingdrop1;
	}
	public double getPingdrop2() {
		return pingdrop2;
	}
	public void setPingdrop2(double pingdrop2) {
		this.pingdrop2 = pingdrop2;
	}
	public double getPingdrop3() {
		return pingdrop3;
	}
	public void setPingdrop3(double pingdrop3) {
		this.pingdrop3 = pingdrop3;
	}
	

}
