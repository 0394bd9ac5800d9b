/*
 * Holds one audit record as plain mutable string fields, with no logic beyond getters and setters.
 * The fields cover the changed object's id and class, the class of its owner, the before and after
 * snapshots, the action and reason, the acting identities and the client address. Nothing is
 * derived, defaulted or validated, so every field stays null until a caller sets it.
 */
package com.drarozo.audit;

/**
 * Records one change of any object: who made it, from where, and the old and new object as JSON.
 */
public class GeneralAudit {

	/**
	 * No constructor or setter generates this id, so a record saved without setting it has a null
	 * id.
	 */
	private String id;
	/**
	 * The owner's id and class are stored apart from objectClass, so a record can name both the
	 * changed object's type and the object it belongs to.
	 */
	private String ownerObjectId;
	private String ownerClass;
	private String objectClass;
	/**
	 * Both snapshots are kept as opaque text; the class neither builds nor parses them, so callers
	 * decide their form and either may be null, for example on a create or delete.
	 */
	private String newObject;
	private String oldObject;
	private String action;
	private String reason;
	/**
	 * The logged-in account, logged-in user and proxy account are separate fields that no setter
	 * links or cross-checks, so each must be filled by the caller on its own.
	 */
	private String loggedInAccountId;
	private String loggedInUserId;
	private String proxyAccountId;
	private String clientIp;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOwnerObjectId() {
		return ownerObjectId;
	}

	public void setOwnerObjectId(String ownerObjectId) {
		this.ownerObjectId = ownerObjectId;
	}

	public String getOwnerClass() {
		return ownerClass;
	}

	public void setOwnerClass(String ownerClass) {
		this.ownerClass = ownerClass;
	}

	public String getObjectClass() {
		return objectClass;
	}

	public void setObjectClass(String objectClass) {
		this.objectClass = objectClass;
	}

	public String getNewObject() {
		return newObject;
	}

	public void setNewObject(String newObject) {
		this.newObject = newObject;
	}

	public String getOldObject() {
		return oldObject;
	}

	public void setOldObject(String oldObject) {
		this.oldObject = oldObject;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getLoggedInAccountId() {
		return loggedInAccountId;
	}

	public void setLoggedInAccountId(String loggedInAccountId) {
		this.loggedInAccountId = loggedInAccountId;
	}

	public String getLoggedInUserId() {
		return loggedInUserId;
	}

	public void setLoggedInUserId(String loggedInUserId) {
		this.loggedInUserId = loggedInUserId;
	}

	public String getProxyAccountId() {
		return proxyAccountId;
	}

	public void setProxyAccountId(String proxyAccountId) {
		this.proxyAccountId = proxyAccountId;
	}

	public String getClientIp() {
		return clientIp;
	}

	public void setClientIp(String clientIp) {
		this.clientIp = clientIp;
	}

}
