/*
 * Collects one user's detail map together with the info records attached to it, and renders them
 * as an XML fragment. Each added record is kept in a list in the order added and is also indexed
 * by its lastseen value.
 */
package com.drarozo.tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;

public class DrarozoUserEvent {
	
	
	Map<String,String> userDetails = new HashMap<String, String>();
	/**
	 * Keyed by lastseen as a String; two records with the same lastseen keep only the later one
	 * here, while the list keeps both.
	 */
	Map<String,Map<String,Object>> userLoginDetailsTable = new HashMap<String, Map<String,Object>>();
	List<Map<String,Object>> userInfoDetailTable = new ArrayList<Map<String,Object>>();
	
	
	/**
	 * Replaces the default empty map with the caller's map rather than copying it.
	 */
	public DrarozoUserEvent(Map<String,String> user){
			userDetails = user;
	}
	
	
	public String getUserValueForKey(String key){
		return userDetails.get(key);
	}
	
	public void addUserInfo(Map<String,Object> userInfoDetails){
			userInfoDetailTable.add(userInfoDetails);
			
			// lastseen must be a Long: the cast throws otherwise, and a missing value makes
			// toString() throw.
			Long lastSeenTS = (Long)userInfoDetails.get("lastseen");
			
			userLoginDetailsTable.put(lastSeenTS.toString(),userInfoDetails);
	}


	@Override
	public String toString(){
		return toXML();
	} 
	
	
	public String toXML(){
		StringBuffer temp = new StringBuffer();
		
		// count is the size of the record list, for example count="2" after two addUserInfo calls,
		// even if both share a lastseen.
		temp.append("<User ")
			.append("mac=\""+userDetails.get("mac")+"\" id=\""+userDetails.get("kloudspotuserid")+"\"  count=\""+userInfoDetailTable.size()+"\" >").append("\n");
		
		// Details are the map's toString() output, escaped as XML text, not nested elements.
		temp.append("<Details>").append(StringEscapeUtils.escapeXml(userDetails.toString())).append("</Details>").append("\n");
		temp.append("<LoginAttempts>").append("\n");
		
		for(Map<String,Object> entry:userInfoDetailTable){
			// Records appear in the order they were added, each with its lastseen as an attribute
			// and its whole map, escaped, as text.
			temp.append("<LoggedAt ").append("loggedat=\""+entry.get("lastseen")+"\" >").append(StringEscapeUtils.escapeXml(entry.toString())).append("</LoggedAt>").append("\n");
 		}
		
		temp.append("</LoginAttempts>").append("\n");
		temp.append("</User>").append("\n");
		
		return temp.toString();
	}
}
