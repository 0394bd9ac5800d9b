/*
 * Holds one guest template for an account: name, status, an image id, a list of field ids, terms
 * text, ad content and a description. It also holds several String flags, an SMS auth type and the
 * template's HTML. Plain mutable bean. Nothing here validates the flags or the HTML, and toString
 * renders the fields for logging.
 */
package com.drarozo.beans;

import java.util.List;

public class GuestTemplate {

	private String accountid;
	private String templateid;
	private String name;
	private String status;
	private String imageid;
	/**
	 * Null until set. The setter stores the caller's list, not a copy, and toString prints it
	 * through the list's own toString.
	 */
	private List<String> fieldids;
	private String tctext;
	private String adcontent;
	private String about;
	/**
	 * Flags are Strings, so their accepted values are set by callers, and a flag that was never
	 * set is null rather than false.
	 */
	private String fbflag;
	private String lnkdflag;
	private String gplusflag;
	private String smsAuthFlag;
	/**
	 * smsAuthType is a free String alongside smsAuthFlag, and nothing here ties one to the other.
	 */
	private String smsAuthType;
	private String tokenAuthFlag;
	/**
	 * Like the other flags, globalflag is only stored, and no code here checks it against
	 * accountid.
	 */
	private String globalflag;
	
	/**
	 * toString prints this whole HTML string, so its output grows with the template.
	 */
	private String templatehtml;
	
	public String getAccountid() {
		return accountid;
	}
	public void setAccountid(String accountid) {
		this.accountid = accountid;
	}
	public String getTemplateid() {
		return templateid;
	}
	public void setTemplateid(String templateid) {
		this.templateid = templateid;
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
	

	public String getImageid() {
		return imageid;
	}
	
	public void setImageid(String imageid) {
		this.imageid = imageid;
	}
	public List<String> getFieldids() {
		return fieldids;
	}
	public void setFieldids(List<String> fieldids) {
		this.fieldids = fieldids;
	}
	public String getTctext() {
		return tctext;
	}
	public void setTctext(String tctext) {
		this.tctext = tctext;
	}
	public String getAdcontent() {
		return adcontent;
	}
	public void setAdcontent(String adcontent) {
		this.adcontent = adcontent;
	}
	
	public String getFbflag() {
		return fbflag;
	}
	public void setFbflag(String fbflag) {
		this.fbflag = fbflag;
	}
	public String getLnkdflag() {
		return lnkdflag;
	}
	public void setLnkdflag(String lnkdflag) {
		this.lnkdflag = lnkdflag;
	}
	public String getGplusflag() {
		return gplusflag;
	}
	public void setGplusflag(String gplusflag) {
		this.gplusflag = gplusflag;
	}
	public String getAbout() {
		return about;
	}
	public void setAbout(String about) {
		this.about = about;
	}
	public String getSmsAuthFlag() {
		return smsAuthFlag;
	}
	public void setSmsAuthFlag(String smsAuthFlag) {
		this.smsAuthFlag = smsAuthFlag;
	}
	public String getSmsAuthType() {
		return smsAuthType;
	}
	public void setSmsAuthType(String smsAuthType) {
		this.smsAuthType = smsAuthType;
	}
	public String getTemplatehtml() {
		return templatehtml;
	}
	public void setTemplatehtml(String templatehtml) {
		this.templatehtml = templatehtml;
	}
	public String getGlobalflag() {
		return globalflag;
	}
	public void setGlobalflag(String globalflag) {
		this.globalflag = globalflag;
	}
	/**
	 * Covers every field except tokenAuthFlag, so that flag never appears in this output.
	 */
	@Override
	public String toString() {
		return "GuestTemplate [accountid=" + accountid + ", templateid="
				+ templateid + ", name=" + name + ", status=" + status
				+ ", imageid=" + imageid
				+ ", fieldids=" + fieldids + ", tctext=" + tctext
				+ ", adcontent=" + adcontent + ", about=" + about + ", fbflag="
				+ fbflag + ", lnkdflag=" + lnkdflag + ", gplusflag="
				+ gplusflag + ", smsAuthFlag=" + smsAuthFlag + ", smsAuthType="
				+ smsAuthType + ", globalflag=" + globalflag
				+ ", templatehtml=" + templatehtml + "]";
	}
	public String getTokenAuthFlag() {
		return tokenAuthFlag;
	}
	public void setTokenAuthFlag(String tokenAuthFlag) {
		this.tokenAuthFlag = tokenAuthFlag;
	}
	
	

	
	
}
