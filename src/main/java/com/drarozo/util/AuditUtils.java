/*
 * Builds audit records and hands them to ElasticPersistenceService.save under the "auditindex"
 * index. A general audit stores JSON snapshots of an object's new and old states with the caller's
 * identity and IP; a device config audit names the old and new network groups and points to the
 * config bytes written to a per-day folder on disk. Both entry points catch and print any
 * Throwable, so auditing never makes the caller fail, and a failure at any step leaves no record.
 */
package com.drarozo.util;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.drarozo.audit.DeviceConfigAudit;
import com.drarozo.audit.GeneralAudit;
import com.drarozo.auth.AuthUtils;
import com.drarozo.common.ElasticPersistenceService;
import com.drarozo.common.Utils;
import com.drarozo.config.NetworkGroup;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

public class AuditUtils {
	private static final String AUDIT_FOLDER = "/var/kspot/audit";

	/**
	 * SimpleDateFormat is not thread-safe, and this one instance is shared by every caller of
	 * saveFile, so saveFile is synchronized.
	 */
	private static SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

	public static void addGeneralAudit(ElasticPersistenceService elastic, String ownerObjectId, Class<?> ownerClass, Object newObject, Object oldObject,
			String action, String reason, HttpServletRequest request) {
		try {
			GeneralAudit audit  = new GeneralAudit();
			audit.setId(Utils.generateUUID());
			audit.setOwnerObjectId(ownerObjectId);
			// "NA" stands in when no owner class is given; objectClass uses the same placeholder
			// below.
			if (ownerClass != null) {
				audit.setOwnerClass(ownerClass.getName());
			} else {
				audit.setOwnerClass("NA");
			}
			// If either object cannot be serialized, control goes to the catch and nothing is
			// saved.
			ObjectMapper mapper = new ObjectMapper();
			if (newObject != null) {
				audit.setNewObject(mapper.writeValueAsString(newObject));
			}
			if (oldObject != null) {
				audit.setOldObject(mapper.writeValueAsString(oldObject));
			}
			
			// The class comes from the new object first, so a call with only oldObject, such as a
			// removal, records the old object's class.
			if (newObject != null) {
				audit.setObjectClass(newObject.getClass().getName());
			} else if (oldObject != null) {
				audit.setObjectClass(oldObject.getClass().getName());
			} else {
				audit.setObjectClass("NA");
			}
			audit.setAction(action);
			audit.setReason(reason);
			// Account and user IDs come from AuthUtils without the request, while the proxy
			// account and client IP are read from the request.
			audit.setLoggedInAccountId(AuthUtils.getLoggedInUserAccountId());
			audit.setLoggedInUserId(AuthUtils.getLoggedInUserId());
			audit.setProxyAccountId(AuthUtils.getAccountId(request));
			audit.setClientIp(AuthUtils.getClientIP(request));
			elastic.save("auditindex", "GeneralAudit", audit.getId(), null, audit);
		} catch (Throwable e) {
			e.printStackTrace();
		}		
	}

	public static void addDeviceConfigAudit(ElasticPersistenceService elastic, String dropspotId, String oldNgId, int oldVersion,
			String newNgId, String reason, HttpServletRequest request, byte[] config) {
		try {
			DeviceConfigAudit audit  = new DeviceConfigAudit();
			audit.setId(Utils.generateUUID());
			audit.setDropspotId(dropspotId);
			// A group that is not found leaves its fields unset, so oldVersion is recorded only
			// when the old group exists.
			NetworkGroup oldNg = ElasticUtils.getNetworkGroup(elastic, oldNgId);
			if (oldNg != null) {
				audit.setOldNgId(oldNg.getId());
				audit.setOldNgName(oldNg.getName());
				audit.setOldNgVersion(oldVersion);
			}
			
			NetworkGroup newNg = ElasticUtils.getNetworkGroup(elastic, newNgId);
			if (newNg != null) {
				audit.setNewNgId(newNg.getId());
				audit.setNewNgName(newNg.getName());
				// The new version is read from the stored group, not passed in the way oldVersion
				// is.
				audit.setNewNgVersion(newNg.getVersion());
			}
			audit.setReason(reason);
			audit.setClientIp(AuthUtils.getClientIP(request));
			// The file is written before the record is saved, so if that save then fails the file
			// stays on disk with no record pointing to it.
			audit.setFileId(saveFile(audit.getId(), config));
			elastic.save("auditindex", "DeviceConfigAudit", audit.getId(), null, audit);			
		} catch (Throwable e) {
			e.printStackTrace();
		}		
	}

	private static synchronized String saveFile(String id, byte[] config) throws IOException {
		// The folder is AUDIT_FOLDER plus today's date as yyyyMMdd in the default time zone; the
		// result of mkdirs is not checked, and a folder that could not be made makes Files.write
		// throw.
		File dir = new File(AUDIT_FOLDER.concat(File.separator).concat(sdf.format(new Date())));
		if (!dir.exists()) {
			dir.mkdirs();
		}
		// The suffix is appended straight after the ID with no dot, so an ID of "abc" gives a file
		// named "abctar.gz".
		String fileName = dir.getAbsolutePath().concat(File.separator).concat(id).concat("tar.gz");
		// Creates the file or overwrites one already there with the same name.
		Files.write(Paths.get(fileName), config);
		return fileName;		
	}
}
