/*
 * Holds one device's summary record: an id, two time fields of different types (a String
 * doclastupdate and a Date docdatetime), the ints docday, dochour and docmin, and two int
 * frequencies. Five metrics are each kept as an average, a min and a max: three counts
 * (numassociate, numunassociate, numrogue) and two bandwidth values (rx and tx). Every accessor
 * only reads or overwrites one field, so computing averages and keeping mins and maxes current is
 * left to the code that fills the object.
 */
package com.drarozo.sigma.data;

import java.util.Date;

/**
 * With only the implicit constructor, a new instance has null ids and times, zero ints, -1 in the
 * min fields and 0.0 in the averages and maxes.
 */
public class DropspotDetail {
	
	private String dsdetailid;

	private String deviceid;

	/**
	 * These two are set independently: nothing converts one into the other or keeps them equal,
	 * and the Date is stored and returned as the same object.
	 */
	private String doclastupdate;
	private Date docdatetime;
	private int docday;
	private int dochour;
	private int docmin;
	
	// monitor frequency
	private int monfeq;
	/**
	 * bandwidthfeq is a second int kept apart from monfeq; neither setter touches the other field,
	 * and both are 0 until set.
	 */
	private int bandwidthfeq;
	
	/**
	 * Averages are stored, not computed, and no count or running sum is kept here, so an update
	 * needs a sample count from elsewhere: folding a fourth sample of 8 into an average of 5 over
	 * three samples gives (5*3+8)/4 = 5.75.
	 */
	private double avenumassociate;
	private double avenumunassociate;
	private double avenumrogue;
	
	private double avebandwidthrx;
	private double avebandwidthtx;

	// min from collect data, -1 until set
	private double minnumassociate = -1;
	/**
	 * As with the other min fields, -1 marks an unset minimum, so Math.min(-1, 4) stays -1 unless
	 * the marker is checked first.
	 */
	private double minnumunassociate = -1;
	private double minnumrogue = -1;
	private double minbandwidthrx = -1;
	private double minbandwidthtx = -1;
	
	// max from collect data
	private double maxnumassociate;
	/**
	 * The max fields start at 0.0, which is also what a record with no samples reports.
	 */
	private double maxnumunassociate;
	private double maxnumrogue;
	private double maxbandwidthrx;
	private double maxbandwidthtx;
			
	public String getDsdetailid() {
		return dsdetailid;
	}
	public void setDsdetailid(String dsdetailid) {
		this.dsdetailid = dsdetailid;
	}
	public String getDeviceid() {
		return deviceid;
	}
	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}
	public double getAvenumassociate() {
		return avenumassociate;
	}
	public void setAvenumassociate(double avenumassociate) {
		this.avenumassociate = avenumassociate;
	}
	public double getAvenumunassociate() {
		return avenumunassociate;
	}
	public void setAvenumunassociate(double avenumunassociate) {
		this.avenumunassociate = avenumunassociate;
	}
	public double getAvenumrogue() {
		return avenumrogue;
	}
	public void setAvenumrogue(double avenumrogue) {
		this.avenumrogue = avenumrogue;
	}
	public double getAvebandwidthrx() {
		return avebandwidthrx;
	}
	public void setAvebandwidthrx(double avebandwidthrx) {
		this.avebandwidthrx = avebandwidthrx;
	}
	public double getAvebandwidthtx() {
		return avebandwidthtx;
	}
	public void setAvebandwidthtx(double avebandwidthtx) {
		this.avebandwidthtx = avebandwidthtx;
	}
	public double getMinnumassociate() {
		return minnumassociate;
	}
	public void setMinnumassociate(double minnumassociate) {
		this.minnumassociate = minnumassociate;
	}
	public double getMinnumunassociate() {
		return minnumunassociate;
	}
	public void setMinnumunassociate(double minnumunassociate) {
		this.minnumunassociate = minnumunassociate;
	}
	public double getMinnumrogue() {
		return minnumrogue;
	}
	public void setMinnumrogue(double minnumrogue) {
		this.minnumrogue = minnumrogue;
	}
	public double getMinbandwidthrx() {
		return minbandwidthrx;
	}
	public void setMinbandwidthrx(double minbandwidthrx) {
		this.minbandwidthrx = minbandwidthrx;
	}
	public double getMinbandwidthtx() {
		return minbandwidthtx;
	}
	public void setMinbandwidthtx(double minbandwidthtx) {
		this.minbandwidthtx = minbandwidthtx;
	}
	public double getMaxnumassociate() {
		return maxnumassociate;
	}
	public void setMaxnumassociate(double maxnumassociate) {
		this.maxnumassociate = maxnumassociate;
	}
	public double getMaxnumunassociate() {
		return maxnumunassociate;
	}
	public void setMaxnumunassociate(double maxnumunassociate) {
		this.maxnumunassociate = maxnumunassociate;
	}
	public double getMaxnumrogue() {
		return maxnumrogue;
	}
	public void setMaxnumrogue(double maxnumrogue) {
		this.maxnumrogue = maxnumrogue;
	}
	public double getMaxbandwidthrx() {
		return maxbandwidthrx;
	}
	public void setMaxbandwidthrx(double maxbandwidthrx) {
		this.maxbandwidthrx = maxbandwidthrx;
	}
	public double getMaxbandwidthtx() {
		return maxbandwidthtx;
	}
	public void setMaxbandwidthtx(double maxbandwidthtx) {
		this.maxbandwidthtx = maxbandwidthtx;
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
	
	public int getMonfeq() {
		return monfeq;
	}
	public void setMonfeq(int monfeq) {
		this.monfeq = monfeq;
	}
	public int getBandwidthfeq() {
		return bandwidthfeq;
	}
	public void setBandwidthfeq(int bandwidthfeq) {
		this.bandwidthfeq = bandwidthfeq;
	}
	public int getDocmin() {
		return docmin;
	}
	public void setDocmin(int docmin) {
		this.docmin = docmin;
	}
	public Date getDocdatetime() {
		return docdatetime;
	}
	public void setDocdatetime(Date docdatetime) {
		this.docdatetime = docdatetime;
	}
	

}
