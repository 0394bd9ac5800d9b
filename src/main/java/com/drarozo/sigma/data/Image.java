/*
 * Describes one image entry as String fields plus an int dropspotversion, with one getter and one
 * setter per field and no checks. The ids, filemd5 and status are stored exactly as given and
 * start as null, and dropspotversion starts at 0.
 */
package com.drarozo.sigma.data;

public class Image {
	
	private String imageid;
	private String apmodelid;
	private String name;
	private int dropspotversion;
	private String fileid;
	private String filename;
	/**
	 * filemd5 is a plain String, so any text is accepted, and nothing here compares it with the
	 * file's contents.
	 */
	private String filemd5;
	private String status;
	
	public String getImageid() {
		return imageid;
	}
	public void setImageid(String imageid) {
		this.imageid = imageid;
	}
	public String getApmodelid() {
		return apmodelid;
	}
	public void setApmodelid(String apmodelid) {
		this.apmodelid = apmodelid;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getDropspotversion() {
		return dropspotversion;
	}
	public void setDropspotversion(int dropspotversion) {
		this.dropspotversion = dropspotversion;
	}
	public String getFileid() {
		return fileid;
	}
	public void setFileid(String fileid) {
		this.fileid = fileid;
	}
	public String getFilename() {
		return filename;
	}
	public void setFilename(String filename) {
		this.filename = filename;
	}
	public String getFilemd5() {
		return filemd5;
	}
	public void setFilemd5(String filemd5) {
		this.filemd5 = filemd5;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	

}
