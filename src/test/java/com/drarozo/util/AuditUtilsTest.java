/*
 * Checks the two AuditUtils writers by reading each record back from auditindex by one of its
 * fields. The general audit must take the logged-in account and user from the security context,
 * the proxy account from the session, and the client address from X-FORWARDED-FOR. The
 * device-config audit must look up the network groups by id and also write the config bytes to a
 * file under a dated folder.
 */
package com.drarozo.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drarozo.TestNode;
import com.drarozo.audit.DeviceConfigAudit;
import com.drarozo.audit.GeneralAudit;
import com.drarozo.auth.AuthUtilsTest;
import com.drarozo.beans.Account;
import com.drarozo.common.ElasticPersistenceService;
import com.drarozo.config.NetworkGroup;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.security.core.context.SecurityContextHolder;

public class AuditUtilsTest {

	@Test
	public void generalAuditRecordsWhoFromWhereAndBothObjects() throws Exception {
		ElasticPersistenceService elastic = TestNode.elastic();
		// The expected logged-in account id, au-acc, is the second role without its ROLE_ prefix.
		AuthUtilsTest.logIn("ROLE_ACCOUNT", "ROLE_au-acc");
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.addHeader("X-FORWARDED-FOR", "127.0.0.9");
		request.getSession().setAttribute("proxyAccountId", "au-proxy");
		Account before = new Account();
		before.setName("Old name");
		Account after = new Account();
		after.setName("New name");
		AuditUtils.addGeneralAudit(elastic, "au-owner", Account.class, after, before, "UPDATE", "renamed", request);
		// Cleared at once, so no later test runs logged in.
		SecurityContextHolder.clearContext();

		GeneralAudit audit = elastic.getEntityByField(GeneralAudit.class, "auditindex", "ownerObjectId", "au-owner");
		// Every generated id checked here is 32 characters long.
		assertEquals(32, audit.getId().length());
		assertEquals("com.drarozo.beans.Account", audit.getOwnerClass());
		assertEquals("com.drarozo.beans.Account", audit.getObjectClass());
		// Both objects are stored as JSON text, so the check is on a substring.
		assertTrue(audit.getNewObject().contains("\"name\":\"New name\""));
		assertTrue(audit.getOldObject().contains("\"name\":\"Old name\""));
		assertEquals("UPDATE", audit.getAction());
		assertEquals("renamed", audit.getReason());
		assertEquals("au-acc", audit.getLoggedInAccountId());
		assertEquals("admin@mail.example", audit.getLoggedInUserId());
		assertEquals("au-proxy", audit.getProxyAccountId());
		assertEquals("127.0.0.9", audit.getClientIp());
	}

	@Test
	public void deviceConfigAuditRecordsBothGroupsAndWritesTheConfig() throws Exception {
		ElasticPersistenceService elastic = TestNode.elastic();
		// Two groups, au-ng-1 at version 10 and au-ng-2 at version 20.
		for (int version = 1; version <= 2; version++) {
			NetworkGroup ng = new NetworkGroup();
			ng.setId("au-ng-" + version);
			ng.setName("Group " + version);
			ng.setVersion(version * 10);
			elastic.save("configindex", "NetworkGroup", ng.getId(), null, ng);
		}
		byte[] config = {1, 2, 3};
		// The old version is passed in as 4, and the audit keeps it rather than the stored 10. The
		// new version, 20, and the old name are read from the stored groups.
		AuditUtils.addDeviceConfigAudit(elastic, "au-ds", "au-ng-1", 4, "au-ng-2", "moved", new MockHttpServletRequest(), config);

		DeviceConfigAudit audit = elastic.getEntityByField(DeviceConfigAudit.class, "auditindex", "dropspotId", "au-ds");
		assertEquals("Group 1", audit.getOldNgName());
		assertEquals(4, audit.getOldNgVersion());
		assertEquals("au-ng-2", audit.getNewNgId());
		assertEquals(20, audit.getNewNgVersion());
		// With no forwarding header, the address is the mock request's default remote address.
		assertEquals("127.0.0.1", audit.getClientIp());
		// The file path joins today's yyyyMMdd folder and the audit id with "tar.gz" and no dot.
		// The file is really written there, so /var/kspot/audit must be writable.
		assertEquals("/var/kspot/audit/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + audit.getId() + "tar.gz",
				audit.getFileId());
		assertArrayEquals(config, Files.readAllBytes(Paths.get(audit.getFileId())));
	}
}
