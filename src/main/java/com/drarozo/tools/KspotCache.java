/*
 * Keeps one process-wide HashMap from device ID to location string, written by setDeviceLocation
 * and read one entry at a time or as the whole live map.
 */
package com.drarozo.tools;

import java.util.HashMap;
import java.util.Map;

public class KspotCache {
	
	
	
	private static Map<String, String> deviceLocationCache = new HashMap<String, String>();
	
	
	
	/**
	 * A null ID returns null without touching the map, and an ID that was never set also returns
	 * null.
	 */
	public static String getDeviceLocation(String deviceID) {
		if ( null != deviceID ) {
			return deviceLocationCache.get(deviceID);
		} else {
			return null;
		}
	}
	
	
	public static void setDeviceLocation(String deviceID, String deviceLocation ) {
		deviceLocationCache.put(deviceID, deviceLocation);
	}
	
	
	public static Map<String, String> getDeviceLocationDetails( ) {
		return deviceLocationCache;
	}
	
}
