/*
 * Describes a campaign for an account: name, status, active days, a date and time window, SMS
 * settings, frequency and loyalty settings, and the banners it uses. Every field is a raw value
 * filled through setters. No parsing, defaulting or validation happens here.
 */
package com.drarozo.beans;

import java.util.List;

public class Campaign {

	public Campaign() {
	}
	
	private String campaignid;
	private String name;
	private String status;
	/**
	 * Null until set. The setter keeps the caller's list reference rather than a copy.
	 */
	private List<String> days;
	/**
	 * Dates and times are stored as strings exactly as given, so their format is fixed by whoever
	 * sets and reads them.
	 */
	private String fromdate;
	private String todate;
	private String fromtime;
	private String totime;
	/**
	 * Flags are Strings, not booleans, so their accepted values depend on callers. A flag that was
	 * never set is null.
	 */
	private String smsflag;
	private String smstext;
	/**
	 * Numeric settings are primitive ints and read 0 when never set, which cannot be told apart
	 * from an explicit 0.
	 */
	private int smsfrequency;
	private String about;
	private int frequency;
	private String loyaltyflag;
	private int visits;
	private int timespent;
	private String accountid;
	/**
	 * Null until set. As with days, the stored list is the caller's own list.
	 */
	private List<String> bannerids;
	
	public String getCampaignid() {
		return campaignid;
	}
	public void setCampaignid(String campaignid) {
		this.campaignid = campaignid;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public List<String> getDays() {
		return days;
	}
	public void setDays(List<String> days) {
		this.days = days;
	}
	
	
	public String getFromdate() {
		return fromdate;
	}
	public String getTodate() {
		return todate;
	}
	public String getFromtime() {
		return fromtime;
	}
	public String getTotime() {
		return totime;
	}
	public void setFromdate(String fromdate) {
		this.fromdate = fromdate;
	}
	public void setTodate(String todate) {
		this.todate = todate;
	}
	public void setFromtime(String fromtime) {
		this.fromtime = fromtime;
	}
	public void setTotime(String totime) {
		this.totime = totime;
	}
	public String getAbout() {
		return about;
	}
	public void setAbout(String about) {
		this.about = about;
	}
	public String getAccountid() {
		return accountid;
	}
	public void setAccountid(String accountid) {
		this.accountid = accountid;
	}
	public List<String> getBannerids() {
		return bannerids;
	}
	public void setBannerids(List<String> bannerids) {
		this.bannerids = bannerids;
	}
	public int getFrequency() {
		return frequency;
	}
	public void setFrequency(int frequency) {
		this.frequency = frequency;
	}
	public String getSmsflag() {
		return smsflag;
	}
	public void setSmsflag(String smsflag) {
		this.smsflag = smsflag;
	}
	public String getSmstext() {
		return smstext;
	}
	public void setSmstext(String smstext) {
		this.smstext = smstext;
	}
	public String getLoyaltyflag() {
		return loyaltyflag;
	}
	public void setLoyaltyflag(String loyaltyflag) {
		this.loyaltyflag = loyaltyflag;
	}
	
	public int getVisits() {
		return visits;
	}
	public void setVisits(int visits) {
		this.visits = visits;
	}
	public int getTimespent() {
		return timespent;
	}
	public void setTimespent(int timespent) {
		this.timespent = timespent;	}
	public int getSmsfrequency() {
		return smsfrequency;
	}
	public void setSmsfrequency(int smsfrequency) {
		this.smsfrequency = smsfrequency;
	}
	
	
}
