package com.drarozo.beans;

/**
 * A zone of a venue; a zone with no floorid is not assigned to a floor.
 */
public class Zone {

	private String cloudspotid;
	private String floorid;

	public String getCloudspotid() {
		return cloudspotid;
	}

	public void setCloudspotid(String cloudspotid) {
		this.cloudspotid = cloudspotid;
	}

	public String getFloorid() {
		return floorid;
	}

	public void setFloorid(String floorid) {
		this.floorid = floorid;
	}

}
