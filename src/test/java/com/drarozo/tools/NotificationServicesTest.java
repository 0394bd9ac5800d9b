/*
 * Runs the two notification services' polling loops in daemon threads and checks what each one
 * posts to a local HTTP receiver. The class seed stores one account and one venue once, and each
 * test adds its own devices and client sightings. Before each test a fresh receiver is opened,
 * jura.url is pointed at its port, and poll.frequency is set to 600000, so a loop does not poll a
 * second time unless a test lowers it. Posted bodies are parsed into events keyed by ap_mac, so a
 * test can pick out one device's event.
 */
package com.drarozo.tools;

import static com.drarozo.TestNode.doc;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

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
	/**
	 * A new receiver per test, so its request list holds only that test's posts.
	 */
	private Receiver receiver;

	@BeforeClass
	public static void seed() throws Exception {
		elastic = TestNode.elastic();
		Account account = new Account();
		account.setAccountid("ns-acc");
		account.setName("Grand");
		// The account is saved with no parent, while the venue below takes the account id as its
		// parent. The device locations the tests expect, such as "Grand>Lobby>ns-ap-1", are built
		// from these two names.
		elastic.save("accountindex", "Account", "ns-acc", null, account);
		Cloudspot venue = new Cloudspot();
		venue.setCloudspotid("ns-ven");
		venue.setAccountid("ns-acc");
		venue.setName("Lobby");
		elastic.save("accountindex", "Cloudspot", "ns-ven", "ns-acc", venue);
	}

	@Before
	public void listen() throws Exception {
		// The port is read back from the receiver rather than fixed.
		receiver = new Receiver(0);
		// The URL path must be /ap-event, because post() checks that each request starts with
		// "POST /ap-event".
		System.setProperty("jura.url", "http://127.0.0.1:" + receiver.getPort() + "/ap-event");
		System.setProperty("poll.frequency", "600000");
	}

	@After
	public void stop() {
		receiver.stop();
	}

	/**
	 * Stores a dropspot whose id equals the device id, plus one client sighting on it with power
	 * -61 and last-seen now. A null location leaves the service to build one from the account,
	 * venue and device names.
	 */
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
		// The null id means each call adds a new sighting instead of replacing one.
		elastic.save("monitorindex", "Client", null, null, client);
	}

	/**
	 * Daemon, so a loop that never returns does not keep the JVM alive. An exception is printed,
	 * and then the thread ends.
	 */
	private static Thread start(NotificationService service) {
		Thread loop = new Thread(() -> {
			try {
				service.sendNotification();
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		loop.setDaemon(true);
		loop.start();
		return loop;
	}

	/**
	 * Waits, at most half a minute, for the loop to sleep between polls.
	 */
	private static boolean sleeping(Thread loop) throws Exception {
		// 300 checks, 100 ms apart, make at most 30 s. The loop counts as sleeping only while
		// Thread.sleep is called directly from sendNotification. The length check guards stack[1]
		// on a thread whose stack is still empty or already empty.
		for (int i = 0; i < 300; i++) {
			StackTraceElement[] stack = loop.getStackTrace();
			if (stack.length > 1 && stack[0].getMethodName().equals("sleep")
					&& stack[1].getMethodName().equals("sendNotification")) {
				return true;
			}
			Thread.sleep(100);
		}
		return false;
	}

	private Map<String, JsonNode> firstPost(NotificationService service) throws Exception {
		start(service);
		return post(0);
	}

	private Map<String, JsonNode> post(int index) throws Exception {
		// Waits up to 600 × 100 ms = 60 s for the request at this zero-based index to arrive.
		for (int i = 0; i < 600 && receiver.requests.size() <= index; i++) {
			Thread.sleep(100);
		}
		String request = receiver.requests.get(index);
		assertTrue(request.startsWith("POST /ap-event\n"));
		Map<String, JsonNode> byDevice = new HashMap<String, JsonNode>();
		// The body starts at the first newline. That newline is kept in the substring, and the
		// JSON parser skips it as whitespace. When two events share an ap_mac, the later one
		// replaces the earlier.
		for (JsonNode event : new ObjectMapper().readTree(request.substring(request.indexOf('\n'))).get("probing")) {
			byDevice.put(event.get("ap_mac").asText(), event);
		}
		return byDevice;
	}

	@Test
	public void deviceNotificationPostsTheClientsSeenWithTheirLocations() throws Exception {
		// A bssid of "(not associated)" must give a JSON null is_associated, while a real bssid
		// gives "true".
		seen("ns-ap-1", null, "11:22:33:44:55:01", "(not associated)");
		seen("ns-ap-2", "Pool", "11:22:33:44:55:02", "00:11:22:33:44:55");
		// A raw sighting with no dropspot, no bssid and a lastseenstr in another form.
		elastic.save("monitorindex", "Client", null, null, doc("deviceid", "ns-ap-6", "mac", "11:22:33:44:55:06", "power", -70,
				"lastseen", System.currentTimeMillis(), "lastseenstr", "18/12/2026 10:00"));
		Map<String, JsonNode> events = firstPost(new DrarozoDeviceNotificationService());
		JsonNode first = events.get("ns-ap-1");
		assertEquals("Grand>Lobby>ns-ap-1", first.get("location").asText());
		assertEquals("11:22:33:44:55:01", first.get("client_mac").asText());
		assertEquals("-61", first.get("rssi").asText());
		// A stored lastseenstr written by Utils.toString comes back reformatted: a three-letter
		// day and month, a two-digit day, the time with .000 milliseconds, UTC and a four-digit
		// year.
		assertTrue(first.get("last_seen").asText().matches("\\w{3} \\w{3} \\d\\d \\d\\d:\\d\\d:\\d\\d\\.000 UTC \\d{4}"));
		assertTrue(first.get("is_associated").isNull());
		assertEquals("Pool", events.get("ns-ap-2").get("location").asText());
		assertEquals("true", events.get("ns-ap-2").get("is_associated").asText());
		// a lastseenstr in another form is passed on as stored
		assertEquals("18/12/2026 10:00", events.get("ns-ap-6").get("last_seen").asText());
	}

	@Test
	public void eachPollStartsWhereTheLastQueryWas() throws Exception {
		// A 300 ms poll makes the loop post again and again. Waiting for post index 2 lets the
		// first polls finish before the new sighting is stored.
		System.setProperty("poll.frequency", "300");
		DrarozoDeviceNotificationService service = new DrarozoDeviceNotificationService();
		Thread loop = start(service);
		post(2);
		seen("ns-ap-7", null, "11:22:33:44:55:07", null);
		// The poll after the sighting reports it, and the one after that does not. So each poll
		// queries only from where the previous query ended.
		assertTrue(post(3).containsKey("ns-ap-7"));
		assertFalse(post(4).containsKey("ns-ap-7"));
		// Changes the running service's own config map, so the loop's next sleep is long. The wait
		// below lets it reach that sleep before sleeping() checks.
		service.config.put("poll.frequency", "600000");
		for (int i = 0; i < 30 && receiver.requests.size() < 6; i++) {
			Thread.sleep(100);
		}
		assertTrue(sleeping(loop));
	}

	@Test
	public void aFailedCycleClosesItsClientAndWaitsForTheNextPoll() throws Exception {
		Set<String> before = new HashSet<String>();
		// The thread names seen beforehand let the check at the end ignore transport client
		// threads that were already running.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			before.add(thread.getName());
		}
		// a record with no power fails every cycle
		String id = elastic.save("monitorindex", "Client", null, null, doc("deviceid", "ns-ap-5", "mac", "11:22:33:44:55:05",
				"lastseen", System.currentTimeMillis(), "lastseenstr", Utils.toString(new Date())));
		// The finally block deletes the bad record, so it cannot break the cycles of later tests.
		try {
			assertTrue(sleeping(start(new DrarozoDeviceNotificationService())));
			assertTrue(sleeping(start(new DrarozoDeviceLoginNotificationService())));
		} finally {
			elastic.delete("monitorindex", "Client", id);
		}
		assertTrue(receiver.requests.isEmpty());
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			// Any transport_client thread left behind must have existed before, so each failed
			// cycle must close the client it opened.
			assertTrue(thread.getName(), before.contains(thread.getName()) || !thread.getName().contains("transport_client"));
		}
	}

	@Test
	public void loginNotificationPostsTheSameEvents() throws Exception {
		seen("ns-ap-3", null, "11:22:33:44:55:03", "00:11:22:33:44:55");
		// The login service must post events in the same form as the device service.
		JsonNode event = firstPost(new DrarozoDeviceLoginNotificationService()).get("ns-ap-3");
		assertEquals("Grand>Lobby>ns-ap-3", event.get("location").asText());
		assertEquals("11:22:33:44:55:03", event.get("client_mac").asText());
		assertEquals("true", event.get("is_associated").asText());
	}

	@Test
	public void aDeviceWithNoDropspotHasNoLocation() throws Exception {
		// An unknown device id has no dropspot, so getLocation gives null instead of a location
		// string.
		assertNull(new DrarozoDeviceNotificationService().getLocation("ns-unknown", elastic.getClient()));
	}
}
