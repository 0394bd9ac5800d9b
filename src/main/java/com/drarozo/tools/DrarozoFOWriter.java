/*
 * Builds an XSL-FO document as one string that lists one block per user. write() clears the
 * buffer, appends a fixed page layout and header, then one block per user holding a CSV line of
 * mac, first and last seen dates, OS, manufacturer, browser, device type and info-record count,
 * and then closes the elements the header opened. getFOContent() returns whatever the last write()
 * built. The user map passed in is held as given and read on each write().
 */
package com.drarozo.tools;

import java.util.Date;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;

public class DrarozoFOWriter {

	/**
	 * Only the values are read; the keys are never used here.
	 */
	private Map<String,DrarozoUserInfoReaderv2.UserInfoWithHistory> users;
	/**
	 * One buffer per writer; each write() starts it anew.
	 */
	private StringBuffer fo = new StringBuffer();
	
	public DrarozoFOWriter(Map<String,DrarozoUserInfoReaderv2.UserInfoWithHistory> userMap){
		users = userMap;
	}
	
	/**
	 * Returns this so a caller can chain write().getFOContent(); the footer closes the flow,
	 * page-sequence and root that the header opens, so the three steps must run in this order.
	 */
	public DrarozoFOWriter write(){
		// Without this reset a second write() would append a second fo:root after the first.
		fo.setLength(0);
		writeHeader();
		writeUserDetails();
		writeFooter();
		return this;
	}
	
	public String getFOContent(){
		return fo.toString();
	}
	
	private void writeHeader(){
		
		// Defines a single page master named "first", 21cm wide and 17cm high, which the
		// page-sequence below refers to by that name.
		fo.append("  <fo:root xmlns:fo=\"http://www.w3.org/1999/XSL/Format\">"+
		 "<fo:layout-master-set><fo:simple-page-master " +
		  "master-name=\"first\" margin-right=\"1.5cm\" margin-left=\"1.5cm\""+
		   " margin-bottom=\"2cm\" margin-top=\"1cm\" "+
		   "page-width=\"21cm\" page-height=\"17cm\"> "+
		    "<fo:region-body margin-top=\"1cm\"/> "+
		    "<fo:region-before extent=\"1cm\"/> "+
		    "<fo:region-after extent=\"1.5cm\"/> "+
		 "</fo:simple-page-master> "+
		 "</fo:layout-master-set>");
		// Opens the page-sequence and the body flow but leaves them open, so user blocks can be
		// added before writeFooter closes them; the before and after regions carry a fixed title
		// and the page number.
		fo.append("<fo:page-sequence master-reference=\"first\">  <fo:static-content flow-name=\"xsl-region-before\">" +
		  "   <fo:block line-height=\"14pt\" font-size=\"10pt\"  text-align=\"end\">table examples</fo:block> " +
		  "</fo:static-content>" +
		  "<fo:static-content flow-name=\"xsl-region-after\">" +
		  "<fo:block line-height=\"14pt\" font-size=\"10pt\" text-align=\"end\">Page <fo:page-number/></fo:block> "+ 
		 	"</fo:static-content>" +
		 	"<fo:flow flow-name=\"xsl-region-body\"> ");
 		
	}
	
	private void writeUserDetails(){
		// Each user's ksUser map must hold firstseen, lastseen, os, manufacturer, browser and
		// devicetype; a missing key throws on toString(). A MAC whose user was not found is left
		// out.
		for(DrarozoUserInfoReaderv2.UserInfoWithHistory ksUserI:users.values()){
			Map<String,Object> ksUser = ksUserI.ksUser;
			// An empty user map would fail on the casts below, so it is skipped here.
			if(ksUser.isEmpty())
				continue;
			StringBuffer temp = new StringBuffer();
	 		
	 		String mac = (String) ksUser.get("mac");
	 		// firstseen must already be a Long or the cast throws; lastseen only needs a
	 		// toString() that parseLong accepts, so a Long or a numeric String both work.
	 		String firstSeen = ((Long)ksUser.get("firstseen")).toString();
	 		String lastSeen = ksUser.get("lastseen").toString();
	 		
	 		String OS = ksUser.get("os").toString();
	 		String mfg = ksUser.get("manufacturer").toString();
	 		String browser = ksUser.get("browser").toString();
	 		String devicetype = ksUser.get("devicetype").toString();
	 		
	 		// A null or blank mac is printed as UNKNOWN so the line still starts with a field.
	 		if(null == mac || mac.trim().equals(""))
	 			mac = "UNKNOWN";
	 		
	 		// Example: mac "aa", firstseen 0, lastseen 1000, two info records gives
	 		// "aa,<Date(0)>,<Date(1000)>,os,mfg,browser,type,2" plus a newline, with the dates in
	 		// Date.toString() form for the default time zone.
	 		temp.append(mac)
	 			.append(",") 
	 			.append(new Date(Long.parseLong(firstSeen))).append(",")
	 			.append(new Date(Long.parseLong(lastSeen))).append(",")
	 			.append(OS).append(",")
	 			.append(mfg)
	 			.append(",")
	 			.append(browser).append(",")
	 			.append(devicetype).append(",").
	 			append(ksUserI.ksUserInfos.size())
	 			.append("\n");
	 		
	 		fo.append("<fo:block space-before.optimum=\"80pt\" space-after.optimum=\"15pt\">");
	 		// Escaping turns &, < and > in user values into entities so they cannot break the FO
	 		// markup.
	 		fo.append(StringEscapeUtils.escapeXml(temp.toString()));
 		
			fo.append("</fo:block>");
		}
		 
	}
	
	private void writeFooter(){
		
		fo.append("    </fo:flow>"+ 
		 " </fo:page-sequence> "+
		  "</fo:root>");
 
	}
}
