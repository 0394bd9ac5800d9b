/*
 * Plain holder that links a floor id to the id of its venue, with no checks on either.
 */
package com.drarozo.beans;

/**
 * A floor of a venue.
 */
public class Floor {

	private String floorid;
	private String cloudspotid;

	public String getFloorid() {
		return floorid;
	}

	public void setFloorid(String floorid) {
		this.floorid = floorid;
	}

	public String getCloudspotid() {
		return cloudspotid;
	}

	public void setCloudspotid(String cloudspotid) {
		this.cloudspotid = cloudspotid;
	}

}
