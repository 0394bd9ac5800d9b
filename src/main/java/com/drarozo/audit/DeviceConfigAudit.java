/*
 * Holds one audit record of a device configuration change. It records which dropspot changed and
 * the ng it moved from and to, each as an id, a name and a version. It also keeps the reason,
 * free-text comments, an attached file id and the client IP. Instances are plain mutable beans
 * filled through setters, and nothing here validates or links the fields.
 */
package com.drarozo.audit;

public class DeviceConfigAudit {

	private String id = null;
	private String dropspotId = null;
	private String oldNgId = null;
	private String oldNgName = null;
	/**
	 * Versions are primitive ints, so a version that was never set reads as 0 rather than null.
	 */
	private int oldNgVersion = 0;
	private String newNgId = null;
	private String newNgName = null;
	private int newNgVersion = 0;
	private String reason = null;
	private String comments = null;
	private String fileId = null;
	private String clientIp = null;
	/**
	 * Stamped with epoch milliseconds when the object is constructed, not when it is stored.
	 * setCreatedTime can overwrite it, and because the field is a boxed Long it can also be set to
	 * null.
	 */
	private Long createdTime = System.currentTimeMillis();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDropspotId() {
		return dropspotId;
	}

	public void setDropspotId(String dropspotId) {
		this.dropspotId = dropspotId;
	}

	public String getOldNgId() {
		return oldNgId;
	}

	public void setOldNgId(String oldNgId) {
		this.oldNgId = oldNgId;
	}

	public String getOldNgName() {
		return oldNgName;
	}

	public void setOldNgName(String oldNgName) {
		this.oldNgName = oldNgName;
	}

	public int getOldNgVersion() {
		return oldNgVersion;
	}

	public void setOldNgVersion(int oldNgVersion) {
		this.oldNgVersion = oldNgVersion;
	}

	public String getNewNgId() {
		return newNgId;
	}

	public void setNewNgId(String newNgId) {
		this.newNgId = newNgId;
	}

	public String getNewNgName() {
		return newNgName;
	}

	public void setNewNgName(String newNgName) {
		this.newNgName = newNgName;
	}

	public int getNewNgVersion() {
		return newNgVersion;
	}

	public void setNewNgVersion(int newNgVersion) {
		this.newNgVersion = newNgVersion;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getFileId() {
		return fileId;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	public String getClientIp() {
		return clientIp;
	}

	public void setClientIp(String clientIp) {
		this.clientIp = clientIp;
	}

	public Long getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(Long createdTime) {
		this.createdTime = createdTime;
	}

}
