/*
 * Holds one incident raised against a device, with string constants for its type and status and
 * integer codes for its severity. The severity code and the two dates each carry a derived string
 * field that only their own setters refresh, so a code stays paired with its label and a date with
 * its text as long as callers go through those setters. Both argument constructors send every
 * value through the setters for that reason. The no-argument constructor leaves the field
 * defaults: type UNKNOWN, status NEW and severity WHITE.
 */
package com.drarozo.sigma.data;

import com.drarozo.common.Utils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class IncidentDetail {
	/**
	 * Type and status are plain strings, and their setters accept any string, so these constants
	 * name the known values without enforcing them.
	 */
	public static final String TYPE_NEW_ROUGE_AP = "NEW_ROUGE_AP";
	public static final String TYPE_NEW_CLIENT = "NEW_CLIENT";
	public static final String TYPE_DROPSPOT_NOT_AVAILABLE = "DROPSPOT_NOT_AVAILABLE";
	public static final String TYPE_DROPSPOT_SLOW = "DROPSPOT_SLOW";
	public static final String TYPE_DROPSPOT_HEAVY_LOAD = "DROPSPOT_HEAVY_LOAD";
	public static final String TYPE_DROPSPOT_CLIENT_NEW_LOGIN = "DROPSPOT_CLIENT_NEW_LOGIN";
	public static final String TYPE_UNKNOWN = "UNKNOWN";
	
	public static final String STATUS_NEW = "NEW";
	public static final String STATUS_IN_PROCESS = "IN_PROCESS";
	public static final String STATUS_RESOLVED = "RESOLVED";
	public static final String STATUS_FALSE_ALARM = "FALSE_ALARM";
	public static final String STATUS_MORE_INFO_REQUIRED = "MORE_INFO_REQUIRED";
	public static final String STATUS_FIXED = "FIXED";
	public static final String STATUS_CANCELLED = "CANCELLED";
	public static final String STATUS_EXPIRED = "EXPIRED";
	
	/**
	 * Codes run from 1 to 6 and are the keys of codemap; nothing in this class compares them or
	 * checks their range.
	 */
	public static final int SEVERITY_RED = 1;
	public static final int SEVERITY_ORANGE = 2;
	public static final int SEVERITY_YELLOW = 3;
	public static final int SEVERITY_GREEN = 4;
	public static final int SEVERITY_BLUE = 5;
	public static final int SEVERITY_WHITE = 6;
	
	/**
	 * Maps each severity code to its colour label; the static block fills it before any instance
	 * exists, which the initializer of incidentseveritystr relies on.
	 */
	private static final Map<Integer, String> codemap = new HashMap<Integer, String>();
	static{
		codemap.put(SEVERITY_RED, "RED");
		codemap.put(SEVERITY_ORANGE, "ORANGE");
		codemap.put(SEVERITY_YELLOW, "YELLOW");
		codemap.put(SEVERITY_GREEN, "GREEN");
		codemap.put(SEVERITY_BLUE, "BLUE");
		codemap.put(SEVERITY_WHITE, "WHITE");
	}
	
	private String incidentdetailid;
	private String deviceid;
	private Date incidenttime;
	/**
	 * Text form of incidenttime, written only by setIncidenttime; it has no setter of its own, so
	 * it cannot drift from the date.
	 */
	private String incidenttimestr;
	private String incidentname;
	private String incidenttype = TYPE_UNKNOWN;
	private String incidentsubtype;
	private String incidentcause;
	private String incidentstatus = STATUS_NEW;
	private int incidentseveritycode = SEVERITY_WHITE;
	/**
	 * Starts as WHITE to match the default code, and only setIncidentseveritycode replaces it.
	 */
	private String incidentseveritystr = codemap.get(SEVERITY_WHITE);
	private String incidentdescription;
	private String incidentassigned;
	private Date incidentresolvetime;
	private String incidentresolvetimestr;
	private String incidentresolvecomment;
	private String incidentresolvedby;
	
	public IncidentDetail(){
		
	}
	/**
	 * Values go through the setters rather than straight into fields so that the severity label
	 * and time text are derived here too; status keeps its NEW default.
	 */
	public IncidentDetail(String deviceid, Date incidenttime, String incidentname, String incidenttype, String incidentcause, int incidentseveritycode) {
		setDeviceid(deviceid);
		setIncidenttime(incidenttime);
		setIncidentname(incidentname);
		setIncidenttype(incidenttype);
		setIncidentcause(incidentcause);
		setIncidentseveritycode(incidentseveritycode);
	}

	/**
	 * Same as the shorter constructor plus status, subtype and description; passing null for
	 * status overwrites the NEW default with null.
	 */
	public IncidentDetail(String deviceid, Date incidenttime, String incidentname, String incidenttype, String incidentcause, int incidentseveritycode, String incidentstatus, String incidentsubtype, String incidentdescription) {
		setDeviceid(deviceid);
		setIncidenttime(incidenttime);
		setIncidentname(incidentname);
		setIncidenttype(incidenttype);
		setIncidentcause(incidentcause);
		setIncidentseveritycode(incidentseveritycode);
		setIncidentstatus(incidentstatus);
		setIncidentsubtype(incidentsubtype);
		setIncidentdescription(incidentdescription);
	}
	
	/**
	 * Neither constructor sets incidentdetailid, so it stays null until setIncidentdetailid is
	 * called.
	 */
	public String getIncidentdetailid() {
		return incidentdetailid;
	}
	public void setIncidentdetailid(String incidentdetailid) {
		this.incidentdetailid = incidentdetailid;
	}
	public Date getIncidenttime() {
		return incidenttime;
	}
	public void setIncidenttime(Date incidenttime) {
		this.incidenttime = incidenttime;
		// Stores the formatted date alongside the Date; a null date gives null text instead of
		// reaching Utils.toString.
		this.incidenttimestr = incidenttime == null ? null : Utils.toString(incidenttime);
	}
	public String getIncidenttimestr(){
		return incidenttimestr;
	}
	public String getIncidentname() {
		return incidentname;
	}
	public void setIncidentname(String incidentname) {
		this.incidentname = incidentname;
	}
	public String getIncidenttype() {
		return incidenttype;
	}
	public void setIncidenttype(String incidenttype) {
		this.incidenttype = incidenttype;
	}
	public String getIncidentsubtype() {
		return incidentsubtype;
	}
	public void setIncidentsubtype(String incidentsubtype) {
		this.incidentsubtype = incidentsubtype;
	}
	public int getIncidentseveritycode() {
		return incidentseveritycode;
	}
	/**
	 * A code outside 1 to 6 is still stored, but codemap has no such key, so the label becomes
	 * null; for example, 7 leaves code 7 with label null.
	 */
	public void setIncidentseveritycode(int incidentseveritycode) {
		this.incidentseveritycode = incidentseveritycode;
		this.incidentseveritystr = codemap.get(incidentseveritycode);
	}
	public String getIncidentseveritystr(){
		return incidentseveritystr;
	}
	public String getIncidentdescription() {
		return incidentdescription;
	}
	public void setIncidentdescription(String incidentdescription) {
		this.incidentdescription = incidentdescription;
	}
	public String getIncidentcause() {
		return incidentcause;
	}
	public void setIncidentcause(String incidentcause) {
		this.incidentcause = incidentcause;
	}
	public String getIncidentstatus() {
		return incidentstatus;
	}
	/**
	 * Accepts any string; nothing checks it against the STATUS constants or the order in which
	 * statuses change.
	 */
	public void setIncidentstatus(String incidentstatus) {
		this.incidentstatus = incidentstatus;
	}
	public String getIncidentassigned() {
		return incidentassigned;
	}
	public void setIncidentassigned(String incidentassigned) {
		this.incidentassigned = incidentassigned;
	}
	public Date getIncidentresolvetime() {
		return incidentresolvetime;
	}
	public void setIncidentresolvetime(Date incidentresolvetime) {
		this.incidentresolvetime = incidentresolvetime;
		// Same pairing as incidenttime: clearing the resolve time with null also clears its text.
		this.incidentresolvetimestr = incidentresolvetime == null ? null : Utils.toString(incidentresolvetime);
	}
	public String getIncidentresolvetimestr(){
		return this.incidentresolvetimestr;
	}
	/**
	 * The resolve comment, resolver and resolve time are set independently; none of these setters
	 * fills another field or changes the status.
	 */
	public String getIncidentresolvecomment() {
		return incidentresolvecomment;
	}
	public void setIncidentresolvecomment(String incidentresolvecomment) {
		this.incidentresolvecomment = incidentresolvecomment;
	}
	public String getIncidentresolvedby() {
		return incidentresolvedby;
	}
	public void setIncidentresolvedby(String incidentresolvedby) {
		this.incidentresolvedby = incidentresolvedby;
	}
	
	public String getDeviceid() {
		return deviceid;
	}
	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}
}
