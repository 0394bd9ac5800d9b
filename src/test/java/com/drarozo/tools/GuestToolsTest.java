package com.drarozo.tools;

import static com.drarozo.TestNode.doc;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.drarozo.TestNode;
import com.drarozo.common.ElasticPersistenceService;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.Receiver;

/**
 * The guest readers and the Hyatt service, over two guests of device hyattvirtual01 and one of
 * another device.
 */
public class GuestToolsTest {

	private static final String MAC = "66:55:44:33:22:11";
	private static long lastSeen;

	@BeforeClass
	public static void seed() throws Exception {
		ElasticPersistenceService elastic = TestNode.elastic();
		lastSeen = System.currentTimeMillis() - 60000;
		guest(elastic, "gt-u1", "hyattvirtual01", MAC, "email", "guest@mail.example", "Name", "Ann");
		guest(elastic, "gt-u2", "hyattvirtual01", "66:55:44:33:22:22", "Name", "Bob");
		guest(elastic, "gt-u3", "othervirtual01", "66:55:44:33:22:33", "Name", "Eve");
	}

	/**
	 * A guest and an info record for each key and value, then one for its mac, in that order.
	 */
	private static void guest(ElasticPersistenceService elastic, String id, String deviceId, String mac, String... keysAndValues) {
		elastic.save("guestindex", "DrarozoUser", id, null, doc("kloudspotuserid", id, "deviceid", deviceId, "mac", mac,
				"firstseen", lastSeen - 3600000, "lastseen", lastSeen, "os", "Android", "manufacturer", "Acme",
				"browser", "Chrome", "devicetype", "Phone"));
		List<String> pairs = new ArrayList<String>(Arrays.asList(keysAndValues));
		pairs.addAll(Arrays.asList("mac", mac));
		for (int i = 0; i < pairs.size(); i += 2) {
			elastic.save("guestindex", "DrarozoUserInfo", null, id, doc("key", pairs.get(i), "value", pairs.get(i + 1),
					"lastseen", lastSeen, "content", Arrays.asList(doc("key", "mac", "value", mac),
							doc("key", pairs.get(i), "value", pairs.get(i + 1)))));
		}
	}

	@Test
	public void readerPrintsTheEmailNameAndMacOfEachGuestOfTheDevice() throws Exception {
		String printed = TestNode.printed(() -> DrarozoUserInfoReader.main(new String[0]));
		assertTrue(printed.contains("\nguest@mail.exampleAnn, " + MAC + "\n"));
		assertTrue(printed.contains("\nBob, 66:55:44:33:22:22\n"));
		assertFalse(printed.contains("Eve"));
	}

	@Test
	public void readerV2WritesEachGuestWithItsLoginsAsCsvAndFo() throws Exception {
		DrarozoUserInfoReaderv2 reader = new DrarozoUserInfoReaderv2();
		reader.sendNotification();
		List<String> csv = Files.readAllLines(Paths.get("/tmp/KSUsers0415-venue.csv"));
		assertEquals("MACAddress, FirstSeen, LastSeen, OS, Manufacturer, Browser, DeviceType, # of logins", csv.get(0));
		assertTrue(csv.contains(MAC + "," + new Date(lastSeen - 3600000) + "," + new Date(lastSeen)
				+ ",Android,Acme,Chrome,Phone,3"));
		assertTrue(csv.contains(" ," + new Date(lastSeen) + ",Ann,"));
		assertEquals(1 + 4 + 3, csv.size());

		File fo = File.createTempFile("users", ".fo");
		reader.writeIntoFOFile(reader.ksUsers, fo.getPath());
		String foText = new String(Files.readAllBytes(fo.toPath()), "UTF-8");
		assertTrue(foText.startsWith("  <fo:root"));
		assertTrue(foText.contains(">" + MAC + "," + new Date(lastSeen - 3600000)));
		assertTrue(foText.endsWith("</fo:root>"));
	}

	@Test
	public void readerV3WritesEachGuestWithItsInfoRecordsAsXml() throws Exception {
		DrarozoUserInfoReaderv3.main(new String[0]);
		String xml = new String(Files.readAllBytes(Paths.get("/tmp/ksusers1.xml")), "UTF-8");
		assertTrue(xml.startsWith("<Users><User mac=\"" + MAC + "\" id=\"gt-u1\"  count=\"3\" >")
				|| xml.contains("</User>\n<User mac=\"" + MAC + "\" id=\"gt-u1\"  count=\"3\" >"));
		assertTrue(xml.contains("<LoggedAt loggedat=\"" + lastSeen + "\" >"));
		assertTrue(xml.contains("id=\"gt-u2\"  count=\"2\""));
		assertFalse(xml.contains("gt-u3"));
		assertTrue(xml.endsWith("</User>\n</Users>"));
	}

	@Test
	public void hyattServicePostsWhatWasSeenSinceTheLastRun() throws Exception {
		Receiver receiver = new Receiver(0);
		String url = "http://127.0.0.1:" + receiver.getPort();
		System.setProperty("nbi.user.url", url + "/user");
		System.setProperty("nbi.userinfo.url", url + "/userinfo");
		System.setProperty("nbi.usercountupdater.url", url + "/count/");
		new File("/tmp/nstimestamp.txt").delete();
		long start = System.currentTimeMillis();
		new DrarozoHyattService().sendNotification();

		List<String> requests = receiver.requests;
		assertEquals(2 + 5 + 1, requests.size());
		// users in the order they were last seen, then their info records with the user's id
		assertTrue(requests.get(0).startsWith("POST /user\n"));
		assertTrue(requests.get(0).contains("\"kloudspotuserid\" : \"gt-u"));
		assertTrue(requests.get(2).startsWith("POST /userinfo\n"));
		assertTrue(requests.get(2).contains("\"kloudspotuserid\" : \"gt-u"));
		long yearBack = Long.parseLong(requests.get(7).substring("POST /count/".length()).trim());
		assertTrue(start - yearBack > 364L * 24 * 3600 * 1000);
		long written = Long.parseLong(new String(Files.readAllBytes(Paths.get("/tmp/nstimestamp.txt"))));
		assertTrue(written >= start);

		// the next run starts where this one did, after every guest was last seen
		requests.clear();
		new DrarozoHyattService().sendNotification();
		assertEquals(Arrays.asList("POST /count/" + written + "\n"), requests);

		// posts that fail leave the last run time, so the next run posts them again
		receiver.stop();
		Files.write(Paths.get("/tmp/nstimestamp.txt"), String.valueOf(lastSeen - 1).getBytes());
		new DrarozoHyattService().sendNotification();
		assertEquals(String.valueOf(lastSeen - 1), new String(Files.readAllBytes(Paths.get("/tmp/nstimestamp.txt"))));
	}
}
