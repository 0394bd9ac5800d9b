/*
 * Runs ESQueryTest's main and its maintenance methods against the test node. It checks printed
 * output captured by TestNode.printed, and the records those methods leave behind. auth() stores
 * ClientAuth records on one device with an ACCEPT status, and count() counts one type's records by
 * an accountid term.
 */
package com.drarozo.util;

import static com.drarozo.TestNode.doc;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.drarozo.TestNode;
import com.drarozo.beans.DrarozoUserInfo;
import com.drarozo.beans.User;
import com.drarozo.common.ElasticPersistenceService;
import com.drarozo.sigma.data.ClientAuth;

import java.util.Date;

import org.elasticsearch.index.query.QueryBuilders;
import org.junit.BeforeClass;
import org.junit.Test;

public class ESQueryJobsTest {

	private static ElasticPersistenceService elastic;

	@BeforeClass
	public static void startNode() throws Exception {
		elastic = TestNode.elastic();
	}

	/**
	 * The explicit id makes a repeated save replace the record instead of adding one.
	 */
	private static void auth(String id, String mac, String token, String serverStatus) {
		ClientAuth auth = new ClientAuth();
		auth.setClientauthid(id);
		auth.setMac(mac);
		auth.setToken(token);
		auth.setServerstatus(serverStatus);
		auth.setDeviceid("AP1_outdoor");
		auth.setStatus("ACCEPT");
		auth.setLastseen(new Date());
		elastic.save("authindex", "ClientAuth", id, null, auth);
	}

	private static long count(String index, String type, String accountId) {
		return elastic.count(index, type, QueryBuilders.termQuery("accountid", accountId));
	}

	@Test
	public void mainPrintsTheClientAuthRecordsOfTheMacGiven() throws Exception {
		// Two records share the mac with different server statuses, and a third has another mac.
		// main must print both records for the mac in the property and skip the third.
		auth("eq-1", "aa:00:00:00:00:01", "eq-token", "ACTIVE");
		auth("eq-2", "aa:00:00:00:00:01", "eq-token", "EXPIRED");
		auth("eq-3", "aa:00:00:00:00:02", "eq-token", "ACTIVE");
		System.setProperty("mac", "aa:00:00:00:00:01");
		String printed = TestNode.printed(() -> ESQueryTest.main(new String[0]));
		assertTrue(printed.contains("ClientAuth [clientauthid=eq-1, deviceid=AP1_outdoor, mac=aa:00:00:00:00:01"));
		assertTrue(printed.contains("ClientAuth [clientauthid=eq-2,"));
		assertFalse(printed.contains("eq-3"));

		// Cleared, so the second run prints only the usage line and no records, and later tests do
		// not see the mac.
		System.clearProperty("mac");
		printed = TestNode.printed(() -> ESQueryTest.main(new String[0]));
		assertTrue(printed.contains("Usage: java -Dmac=<client mac> com.drarozo.util.ESQueryTest"));
		assertFalse(printed.contains("ClientAuth ["));
	}

	@Test
	public void restoreDeletedAccountMovesTheAccountsEntities() throws Exception {
		// Each row gives the index, the type and the id field. A fourth column marks types saved
		// with the old account as their parent. For example, the Cloudspot row saves id
		// rd-Cloudspot with parent rd-old, while the Dropspot row saves with no parent.
		String[][] owned = {{"accountindex", "Cloudspot", "cloudspotid", "parent"}, {"accountindex", "Banner", "bannerid", "parent"},
				{"accountindex", "Campaign", "campaignid", "parent"}, {"accountindex", "GuestTemplate", "templateid", "parent"},
				{"accountindex", "Dropspot", "dropspotid"}, {"accountindex", "Management", "managementid"},
				{"accountindex", "CampaignAssociation", "campaignassociationid"}};
		for (String[] type : owned) {
			elastic.save(type[0], type[1], "rd-" + type[1], type.length > 3 ? "rd-old" : null,
					doc(type[2], "rd-" + type[1], "accountid", "rd-old"));
		}
		for (String log : new String[] {"CampaignLog", "BannerLog", "CampaignSMSLog"}) {
			// Logs are saved without an id, keyed only by account and campaign.
			elastic.save("monitorindex", log, null, null, doc("accountid", "rd-old", "campaignid", "rd-campaign"));
		}
		new ESQueryTest().restoreDeletedAccount("rd-old", "rd-new");
		for (String[] type : owned) {
			// Each owned type must end with one record under rd-new and none under rd-old.
			assertEquals(type[1], 1, count(type[0], type[1], "rd-new"));
			assertEquals(type[1], 0, count(type[0], type[1], "rd-old"));
		}
		// logs have no id of their own: the new account gets a copy of each
		for (String log : new String[] {"CampaignLog", "BannerLog", "CampaignSMSLog"}) {
			assertEquals(log, 1, count("monitorindex", log, "rd-new"));
		}
	}

	@Test
	public void maintenanceCallsRewriteTheRecordsTheyName() throws Exception {
		ESQueryTest jobs = new ESQueryTest();
		// A user stored under a plain id. saveuser must leave a record keyed by the email, with
		// the email as username and the one account listed below.
		elastic.save("userindex", "User", "old-id", null, doc("email", "guest.user@mail.example", "username", "guest"));
		jobs.saveuser();
		User user = elastic.get("userindex", "User", "guest.user@mail.example", User.class);
		assertEquals("guest.user@mail.example", user.getUsername());
		assertArrayEquals(new String[] {"384911209ddc4cf182e1c86c89b4bb64"}, user.getAccounts());
		jobs.deleteUser("guest.user@mail.example");
		assertFalse(elastic.getClient().prepareGet("userindex", "User", "guest.user@mail.example").get().isExists());
		// deleteEntry removes by index, type and id, so the first copy, under old-id, goes too.
		jobs.deleteEntry("userindex", "User", "old-id");
		assertFalse(elastic.getClient().prepareGet("userindex", "User", "old-id").get().isExists());

		// Saved under the one id that resetClientAuth rewrites. Its ACCEPT status must become
		// AUTH_REQUIRED.
		auth("03f868c5e4bd492c8c42796e78e8ae4e", "aa:00:00:00:00:03", "mc-token", "ACTIVE");
		jobs.resetClientAuth();
		assertEquals("AUTH_REQUIRED", elastic.get("authindex", "ClientAuth", "03f868c5e4bd492c8c42796e78e8ae4e", ClientAuth.class).getStatus());

		// The record has a parent, so it is found by an ids search rather than by a get, which
		// would need routing.
		elastic.save("guestindex", "DrarozoUserInfo", "P_2edEcKSuma_9GGbaYctg", "6f85b54c7f754a22a27a33b8230db574",
				doc("key", "phone", "value", "0"));
		jobs.saveksinfo();
		// saveksinfo must replace the stored value "0" and keep the key.
		DrarozoUserInfo info = elastic.search("guestindex", "DrarozoUserInfo", DrarozoUserInfo.class,
				QueryBuilders.idsQuery().ids("P_2edEcKSuma_9GGbaYctg")).get(0);
		assertEquals("15550100123", info.getValue());
		assertEquals("phone", info.getKey());
	}

	@Test
	public void userAuthAndCountReportRepeatedMacs() throws Exception {
		// All three records share one token, and two of them repeat the mac ending 04.
		auth("ua-1", "aa:00:00:00:00:04", "6110cde7c27e4dc29d90dc9a8a170b90", "ACTIVE");
		auth("ua-2", "aa:00:00:00:00:04", "6110cde7c27e4dc29d90dc9a8a170b90", "BLOCKED");
		auth("ua-3", "aa:00:00:00:00:05", "6110cde7c27e4dc29d90dc9a8a170b90", "EXPIRED");
		String printed = TestNode.printed(() -> new ESQueryTest().testUserAuth());
		// testUserAuth must report the repeated mac first as new and then as a duplicate.
		// testUserCount must also report the mac ending 05 as new.
		assertTrue(printed.contains(" Response [2]"));
		assertTrue(printed.contains(" New mac [aa:00:00:00:00:04]"));
		assertTrue(printed.contains(" ----------- Duplicate mac [aa:00:00:00:00:04]"));

		printed = TestNode.printed(() -> new ESQueryTest().testUserCount());
		assertTrue(printed.contains(" ----------- Duplicate mac [aa:00:00:00:00:04]"));
		assertTrue(printed.contains(" New mac [aa:00:00:00:00:05]"));
	}
}
