/*
 * Shared string codes for client, server, request, user and device registration states, plus one
 * integer interval, reachable from any class that references or implements the interface.
 */
package com.drarozo.common;

public interface Constants {

	//Client Status
	public final static String CLIENT_STATUS_NEW = "NEW";
	public final static String CLIENT_STATUS_AUTH_REQUIRED = "AUTH_REQUIRED";
	public final static String CLIENT_STATUS_ACCEPT = "ACCEPT";
	public final static String CLIENT_STATUS_REJECT = "REJECT";
	/**
	 * BLOCKED is also the value of SERVER_STATUS_BLOCKED, and ACTIVE is shared by
	 * SERVER_STATUS_ACTIVE and USER_STATUS_CTIVE, so a stored value alone does not show which kind
	 * of status it is.
	 */
	public final static String CLIENT_STATUS_BLOCKED = "BLOCKED";	
		
	//Server Status
	public final static String SERVER_STATUS_ACTIVE = "ACTIVE";
	public final static String SERVER_STATUS_INACTIVE = "INACTIVE";
	public final static String SERVER_STATUS_ARCHIVED = "ARCHIVED";
	public final static String SERVER_STATUS_EXPIRED = "EXPIRED";
	public final static String SERVER_STATUS_BLOCKED = "BLOCKED";

	//Request Status
	public final static String REQUEST_STATUS_SUCCESS = "Success";
	public final static String REQUEST_STATUS_FAILURE = "Failure";
	public final static String REQUEST_STATUS_BAD_REQUEST = "Bad Request";

	public final static String USER_STATUS_PENDING_CONFIRMATION = "PENDING_CONFIRMATION";
	public final static String USER_STATUS_CTIVE = "ACTIVE";
	
	//Device Registration Status
	public final static String REGISTRATION_REGISTERED = "REGISTERED";
	public final static String REGISTRATION_UNREGISTERED = "UNREGISTERED";
	public final static String REGISTRATION_UNKNOWN = "UNKNOWN";
	
	public final static int MINUTE_INDEX_INTERVAL = 10; 
}
