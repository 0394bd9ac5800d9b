/*
 * Pairs a user record map with a list of string-map info records, both kept in public fields that
 * the constructor fills from its arguments.
 */
package com.drarozo.tools;

import java.util.List;
import java.util.Map;

public class UserInfoWithHistoryData {

	public Map<String,Object> ksUser;
	
	
	public List<Map<String,String>> ksUserInfos; 
 	
	public UserInfoWithHistoryData(Map<String,Object> ksUser, List<Map<String,String>> ksUserInfos) {
		
		this.ksUser = ksUser;
		this.ksUserInfos = ksUserInfos;
	}
	
}
