package com.drarozo.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.drarozo.TestNode;
import com.drarozo.beans.Account;
import com.drarozo.beans.Cloudspot;
import com.drarozo.beans.Dropspot;
import com.drarozo.common.ElasticPersistenceService;
import com.drarozo.common.Utils;
import com.drarozo.sigma.data.Client;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.Receiver;

/**
 * Each service runs its endless loop in a daemon thread; the test waits, at most a minute, for
 * its first post and reads it.
 */
public class NotificationServicesTest {

	private static ElasticPersistenceService elastic;
	private Receiver receiver;

	@BeforeClass
	public static void seed() throws Exception {
		elastic = TestNode.elastic();
		Account account = new Account();
		account.setAccountid("ns-acc");
		account.setName("Grand");
		elastic.save("accountindex", "Account", "ns-acc", null, account);
		Cloudspot venue = new Cloudspot();
		venue.setCloudspotid("ns-ven");
		venue.setAccountid("ns-acc");
		venue.setName("Lobby");
		elastic.save("accountindex", "Cloudspot", "ns-ven", "ns-acc", venue);
	}

	@Before
	public void listen() throws Exception {
		receiver = new Receiver(0);
		System.setProperty("jura.url", "http://127.0.0.1:" + receiver.getPort() + "/ap-event");
		System.setProperty("poll.frequency", "600000");
	}

	@After
	public void stop() {
		receiver.stop();
	}

	private static void seen(String deviceId, String location, String mac, String bssid) {
		Dropspot ds = new Dropspot();
		ds.setDropspotid(deviceId);
		ds.setDeviceid(deviceId);
		ds.setAccountid("ns-acc");
		ds.setCloudspotid("ns-ven");
		ds.setLocation(location);
		elastic.save("accountindex", "Dropspot", deviceId, null, ds);
		Client client = new Client();
		client.setDeviceid(deviceId);
		client.setMac(mac);
		client.setPower(-61);
		client.setBssid(bssid);
		client.setLastseen(new Date());
		client.setLastseenstr(Utils.toString(client.getLastseen()));
		elastic.save("monitorindex", "Client", null, null, client);
	}

	private Map<String, JsonNode> firstPost(NotificationService service) throws Exception {
		Thread loop = new Thread(() -> {
			try {
				service.sendNotification();
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		loop.setDaemon(true);
		loop.start();
		for (int i = 0; i < 600 && receiver.requests.isEmpty(); i++) {
			Thread.sleep(100);
		}
		String request = receiver.requests.get(0);
		assertTrue(request.startsWith("POST /ap-event\n"));
		Map<String, JsonNode> byDevice = new HashMap<String, JsonNode>();
		for (JsonNode event : new ObjectMapper().readTree(request.substring(request.indexOf('\n'))).get("probing")) {
			byDevice.put(event.get("ap_mac").asText(), event);
		}
		return byDevice;
	}

	@Test
	public void deviceNotificationPostsTheClientsSeenWithTheirLocations() throws Exception {
		seen("ns-ap-1", null, "11:22:33:44:55:01", "not associated");
		seen("ns-ap-2", "Pool", "11:22:33:44:55:02", "00:11:22:33:44:55");
		Map<String, JsonNode> events = firstPost(new DrarozoDeviceNotificationService());
		JsonNode first = events.get("ns-ap-1");
		assertEquals("Grand>Lobby>ns-ap-1", first.get("location").asText());
		assertEquals("11:22:33:44:55:01", first.get("client_mac").asText());
		assertEquals("-61", first.get("rssi").asText());
		assertTrue(first.get("last_seen").asText().matches("\\w{3} \\w{3} \\d\\d \\d\\d:\\d\\d:\\d\\d\\.000 UTC \\d{4}"));
		assertEquals("true", first.get("is_associated").asText());
		assertEquals("Pool", events.get("ns-ap-2").get("location").asText());
		assertTrue(events.get("ns-ap-2").get("is_associated").isNull());
	}

	@Test
	public void loginNotificationPostsTheSameEvents() throws Exception {
		seen("ns-ap-3", null, "11:22:33:44:55:03", null);
		JsonNode event = firstPost(new DrarozoDeviceLoginNotificationService()).get("ns-ap-3");
		assertEquals("Grand>Lobby>ns-ap-3", event.get("location").asText());
		assertEquals("11:22:33:44:55:03", event.get("client_mac").asText());
	}

	@Test
	public void aDeviceWithNoDropspotHasNoLocation() throws Exception {
		assertNull(new DrarozoDeviceNotificationService().getLocation("ns-unknown", elastic.getClient()));
	}
}
