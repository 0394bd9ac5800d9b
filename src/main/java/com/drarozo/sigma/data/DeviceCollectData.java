/*
 * Holds one device's collected readings as a mutable bean: two string ids, a capture date, the
 * ints docday, dochour, docmin and feq, and fourteen metrics. Each metric is kept four ways: a
 * plain value plus min, max and last copies. No method derives or checks anything: every getter
 * returns its field and every setter overwrites it, so whatever code fills the min, max and last
 * groups must compare and update them itself. Only the min group starts at -1; the max, last and
 * plain values start at Java's default 0.0, so an unset value looks different in each group.
 */
package com.drarozo.sigma.data;

import java.util.Date;

/**
 * Only the implicit no-argument constructor exists, so a fresh instance has null ids and date,
 * zero ints, -1 in every min field and 0.0 in every other double.
 */
public class DeviceCollectData {

	/**
	 * Kept apart from deviceid; nothing here links the two or checks that either is set, so both
	 * stay null until their setters run.
	 */
	private String devicemonid;
	private String deviceid;
	/**
	 * setCapturedate stores the given Date object itself and getCapturedate returns that same
	 * object, so a change made to it through any reference changes the value held here.
	 */
	private Date capturedate;
			
	/**
	 * These three ints have no range check, and nothing here derives them from capturedate or
	 * keeps them in step with it.
	 */
	private int docday;
	private int dochour;
	private int docmin;
	
	// monitor frequency
	private int feq;
	
	/**
	 * Plain metric values, one for each name that the min, max and last groups repeat; the setters
	 * accept any double, including negatives or NaN, without checking.
	 */
	private double cpuidle;
	private double cpusystem;
	private double cpuuser;
	private double cpuwait;
		
	/**
	 * memoryfree and memoryused are stored separately; nothing derives one from the other or
	 * relates their sum to any total.
	 */
	private double memoryfree;
	private double memoryused;

	private double dnsrequests;
	private double dnsresponses;
	
	/**
	 * ping1 to ping3 and pingdrop1 to pingdrop3 form three numbered pairs, but no code here
	 * relates a ping field to its drop field.
	 */
	private double ping1;
	private double ping2;
	private double ping3;
	
	private double pingdrop1;
	private double pingdrop2;
	private double pingdrop3;

	// min from collect data, -1 until set
	private double mincpuidle = -1;
	/**
	 * Every min field uses -1 as its unset marker, so an update that applies Math.min directly
	 * would keep the marker: Math.min(-1, 12.5) is -1, so a first real sample of 12.5 can only
	 * replace it if the caller checks for -1 first.
	 */
	private double mincpusystem= -1;
	private double mincpuuser= -1;
	private double mincpuwait= -1;
		
	private double minmemoryfree = -1;
	private double minmemoryused = -1;

	private double mindnsrequests = -1;
	private double mindnsresponses = -1;
	
	private double minping1 = -1;
	private double minping2 = -1;
	private double minping3 = -1;
	
	private double minpingdrop1 = -1;
	private double minpingdrop2 = -1;
	private double minpingdrop3 = -1;

	// max from collect data
	private double maxcpuidle;
	/**
	 * With no initializer these start at 0.0, so a Math.max fold from the start keeps 0.0 when
	 * every sample is negative, e.g. Math.max(0.0, -3.0) is 0.0; a max of 0.0 can also mean that
	 * nothing was recorded.
	 */
	private double maxcpusystem;
	private double maxcpuuser;
	private double maxcpuwait;
		
	private double maxmemoryfree;
	private double maxmemoryused;

	private double maxdnsrequests;
	private double maxdnsresponses;
	
	private double maxping1;
	private double maxping2;
	private double maxping3;
	
	private double maxpingdrop1;
	private double maxpingdrop2;
	private double maxpingdrop3;
	
	// last from collect data
	private double lastcpuidle;
	/**
	 * These are also 0.0 until set, so a last value of 0.0 cannot by itself show whether a zero
	 * reading arrived or no reading did.
	 */
	private double lastcpusystem;
	private double lastcpuuser;
	private double lastcpuwait;
		
	private double lastmemoryfree;
	private double lastmemoryused;

	private double lastdnsrequests;
	private double lastdnsresponses;
	
	private double lastping1;
	private double lastping2;
	private double lastping3;
	
	private double lastpingdrop1;
	private double lastpingdrop2;
	private double lastpingdrop3;
	
	public String getDevicemonid() {
		return devicemonid;
	}
	public void setDevicemonid(String devicemonid) {
		this.devicemonid = devicemonid;
	}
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

	/**
	 * Returns -1 until setMincpuidle runs; the setter stores its argument without comparing it to
	 * the current value, so passing a larger number replaces a smaller minimum.
	 */
	public double getMincpuidle() {
		return mincpuidle;
	}
	public void setMincpuidle(double mincpuidle) {
		this.mincpuidle = mincpuidle;
	}
	public double getMincpusystem() {
		return mincpusystem;
	}
	public void setMincpusystem(double mincpusystem) {
		this.mincpusystem = mincpusystem;
	}
	public double getMincpuuser() {
		return mincpuuser;
	}
	public void setMincpuuser(double mincpuuser) {
		this.mincpuuser = mincpuuser;
	}
	public double getMincpuwait() {
		return mincpuwait;
	}
	public void setMincpuwait(double mincpuwait) {
		this.mincpuwait = mincpuwait;
	}
	public double getMinmemoryfree() {
		return minmemoryfree;
	}
	public void setMinmemoryfree(double minmemoryfree) {
		this.minmemoryfree = minmemoryfree;
	}
	public double getMinmemoryused() {
		return minmemoryused;
	}
	public void setMinmemoryused(double minmemoryused) {
		this.minmemoryused = minmemoryused;
	}
	public double getMindnsrequests() {
		return mindnsrequests;
	}
	public void setMindnsrequests(double mindnsrequests) {
		this.mindnsrequests = mindnsrequests;
	}
	public double getMindnsresponses() {
		return mindnsresponses;
	}
	public void setMindnsresponses(double mindnsresponses) {
		this.mindnsresponses = mindnsresponses;
	}
	public double getMinping1() {
		return minping1;
	}
	public void setMinping1(double minping1) {
		this.minping1 = minping1;
	}
	public double getMinping2() {
		return minping2;
	}
	public void setMinping2(double minping2) {
		this.minping2 = minping2;
	}
	public double getMinping3() {
		return minping3;
	}
	public void setMinping3(double minping3) {
		this.minping3 = minping3;
	}
	public double getMinpingdrop1() {
		return minpingdrop1;
	}
	public void setMinpingdrop1(double minpingdrop1) {
		this.minpingdrop1 = minpingdrop1;
	}
	public double getMinpingdrop2() {
		return minpingdrop2;
	}
	public void setMinpingdrop2(double minpingdrop2) {
		this.minpingdrop2 = minpingdrop2;
	}
	public double getMinpingdrop3() {
		return minpingdrop3;
	}
	public void setMinpingdrop3(double minpingdrop3) {
		this.minpingdrop3 = minpingdrop3;
	}
	
	/**
	 * Like the min setters, these overwrite the field unconditionally; keeping the largest value
	 * seen is left to the caller.
	 */
	public double getMaxcpuidle() {
		return maxcpuidle;
	}
	public void setMaxcpuidle(double maxcpuidle) {
		this.maxcpuidle = maxcpuidle;
	}
	public double getMaxcpusystem() {
		return maxcpusystem;
	}
	public void setMaxcpusystem(double maxcpusystem) {
		this.maxcpusystem = maxcpusystem;
	}
	public double getMaxcpuuser() {
		return maxcpuuser;
	}
	public void setMaxcpuuser(double maxcpuuser) {
		this.maxcpuuser = maxcpuuser;
	}
	public double getMaxcpuwait() {
		return maxcpuwait;
	}
	public void setMaxcpuwait(double maxcpuwait) {
		this.maxcpuwait = maxcpuwait;
	}
	public double getMaxmemoryfree() {
		return maxmemoryfree;
	}
	public void setMaxmemoryfree(double maxmemoryfree) {
		this.maxmemoryfree = maxmemoryfree;
	}
	public double getMaxmemoryused() {
		return maxmemoryused;
	}
	public void setMaxmemoryused(double maxmemoryused) {
		this.maxmemoryused = maxmemoryused;
	}
	public double getMaxdnsrequests() {
		return maxdnsrequests;
	}
	public void setMaxdnsrequests(double maxdnsrequests) {
		this.maxdnsrequests = maxdnsrequests;
	}
	public double getMaxdnsresponses() {
		return maxdnsresponses;
	}
	public void setMaxdnsresponses(double maxdnsresponses) {
		this.maxdnsresponses = maxdnsresponses;
	}
	public double getMaxping1() {
		return maxping1;
	}
	public void setMaxping1(double maxping1) {
		this.maxping1 = maxping1;
	}
	public double getMaxping2() {
		return maxping2;
	}
	public void setMaxping2(double maxping2) {
		this.maxping2 = maxping2;
	}
	public double getMaxping3() {
		return maxping3;
	}
	public void setMaxping3(double maxping3) {
		this.maxping3 = maxping3;
	}
	public double getMaxpingdrop1() {
		return maxpingdrop1;
	}
	public void setMaxpingdrop1(double maxpingdrop1) {
		this.maxpingdrop1 = maxpingdrop1;
	}
	public double getMaxpingdrop2() {
		return maxpingdrop2;
	}
	public void setMaxpingdrop2(double maxpingdrop2) {
		this.maxpingdrop2 = maxpingdrop2;
	}
	public double getMaxpingdrop3() {
		return maxpingdrop3;
	}
	public void setMaxpingdrop3(double maxpingdrop3) {
		this.maxpingdrop3 = maxpingdrop3;
	}

	/**
	 * Each setter replaces the last value outright and no history is kept, so the previous reading
	 * is lost on every call.
	 */
	public double getLastcpuidle() {
		return lastcpuidle;
	}
	public void setLastcpuidle(double lastcpuidle) {
		this.lastcpuidle = lastcpuidle;
	}
	public double getLastcpusystem() {
		return lastcpusystem;
	}
	public void setLastcpusystem(double lastcpusystem) {
		this.lastcpusystem = lastcpusystem;
	}
	public double getLastcpuuser() {
		return lastcpuuser;
	}
	public void setLastcpuuser(double lastcpuuser) {
		this.lastcpuuser = lastcpuuser;
	}
	public double getLastcpuwait() {
		return lastcpuwait;
	}
	public void setLastcpuwait(double lastcpuwait) {
		this.lastcpuwait = lastcpuwait;
	}
	public double getLastmemoryfree() {
		return lastmemoryfree;
	}
	public void setLastmemoryfree(double lastmemoryfree) {
		this.lastmemoryfree = lastmemoryfree;
	}
	public double getLastmemoryused() {
		return lastmemoryused;
	}
	public void setLastmemoryused(double lastmemoryused) {
		this.lastmemoryused = lastmemoryused;
	}
	public double getLastdnsrequests() {
		return lastdnsrequests;
	}
	public void setLastdnsrequests(double lastdnsrequests) {
		this.lastdnsrequests = lastdnsrequests;
	}
	public double getLastdnsresponses() {
		return lastdnsresponses;
	}
	public void setLastdnsresponses(double lastdnsresponses) {
		this.lastdnsresponses = lastdnsresponses;
	}
	public double getLastping1() {
		return lastping1;
	}
	public void setLastping1(double lastping1) {
		this.lastping1 = lastping1;
	}
	public double getLastping2() {
		return lastping2;
	}
	public void setLastping2(double lastping2) {
		this.lastping2 = lastping2;
	}
	public double getLastping3() {
		return lastping3;
	}
	public void setLastping3(double lastping3) {
		this.lastping3 = lastping3;
	}
	public double getLastpingdrop1() {
		return lastpingdrop1;
	}
	public void setLastpingdrop1(double lastpingdrop1) {
		this.lastpingdrop1 = lastpingdrop1;
	}
	public double getLastpingdrop2() {
		return lastpingdrop2;
	}
	public void setLastpingdrop2(double lastpingdrop2) {
		this.lastpingdrop2 = lastpingdrop2;
	}
	public double getLastpingdrop3() {
		return lastpingdrop3;
	}
	public void setLastpingdrop3(double lastpingdrop3) {
		this.lastpingdrop3 = lastpingdrop3;
	}

	/**
	 * Returns 0 until setDocday runs, because the field has no initializer.
	 */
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
	public int getDocmin() {
		return docmin;
	}
	public void setDocmin(int docmin) {
		this.docmin = docmin;
	}

	/**
	 * feq is an int, so only whole numbers can be stored; 0 is returned until setFeq runs.
	 */
	public int getFeq() {
		return feq;
	}
	public void setFeq(int feq) {
		this.feq = feq;
	}
	

}
