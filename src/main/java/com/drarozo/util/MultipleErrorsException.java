/*
 * Collects error messages and joins them into one string with a settable separator, ", " by
 * default. isError turns true once any message has been added.
 */
package com.drarozo.util;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class MultipleErrorsException {
	List<String> errors = new ArrayList<String>();
	String separator = ", ";
	
	public MultipleErrorsException(){
		
	}
	
	public void addError(String error){
		errors.add(error);
	}
	
	public void setSeparator(String separator){
		this.separator = separator;
	}
	
	public boolean isError(){
		return !errors.isEmpty();
	}
	
	public String getAllErrors(){
		return StringUtils.join(errors, separator);
	}

}
