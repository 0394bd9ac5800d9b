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
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.Receiver;

/**
 * The guest readers and the Hyatt service, over three guests of device hyattvirtual01, one with
 * ten logins and one with a login whose mac has no guest, and one guest of another device.
 */
public class GuestToolsTest {

	private static final String MAC = "66:55:44:33:22:11";
	private static final String MAC4 = "66:55:44:33:22:44";
	private static long lastSeen;

	@BeforeClass
	public static void seed() throws Exception {
		ElasticPersistenceService elastic = TestNode.elastic();
		lastSeen = System.currentTimeMillis() - 60000;
		guest(elastic, "gt-u1", "hyattvirtual01", MAC, "Acme", "email", "guest@mail.example", "Name", "Ann");
		guest(elastic, "gt-u2", "hyattvirtual01", "66:55:44:33:22:22", "Acme & Söhne", "Name", "Bob");
		guest(elastic, "gt-u3", "othervirtual01", "66:55:44:33:22:33", "Acme", "Name", "Eve");
		List<String> logins = new ArrayList<String>();
		for (int i = 0; i < 10; i++) {
			logins.addAll(Arrays.asList("email", "ten@mail.example"));
		}
		guest(elastic, "gt-u4", "hyattvirtual01", MAC4, "Acme", logins.toArray(new String[0]));
		elastic.save("guestindex", "DrarozoUserInfo", null, "gt-u2", doc("key", "Platform", "value", "Android",
				"lastseen", lastSeen, "content", Arrays.asList(doc("key", "mac", "value", "66:55:44:33:22:99"))));
	}

	/**
	 * A guest and an info record for each key and value, then one for its mac, in that order and
	 * next to each other in the index.
	 */
	private static void guest(ElasticPersistenceService elastic, String id, String deviceId, String mac, String manufacturer,
			String... keysAndValues) {
		elastic.save("guestindex", "DrarozoUser", id, null, doc("kloudspotuserid", id, "deviceid", deviceId, "mac", mac,
				"firstseen", lastSeen - 3600000, "lastseen", lastSeen, "os", "Android", "manufacturer", manufacturer,
				"browser", "Chrome", "devicetype", "Phone"));
		List<String> pairs = new ArrayList<String>(Arrays.asList(keysAndValues));
		pairs.addAll(Arrays.asList("mac", mac));
		List<Object> infos = new ArrayList<Object>();
		for (int i = 0; i < pairs.size(); i += 2) {
			infos.add(doc("key", pairs.get(i), "value", pairs.get(i + 1), "lastseen", lastSeen, "content",
					Arrays.asList(doc("key", "mac", "value", mac), doc("key", pairs.get(i), "value", pairs.get(i + 1)))));
		}
		elastic.bulkSave("guestindex", "DrarozoUserInfo", id, infos);
		elastic.getClient().admin().indices().prepareRefresh("guestindex").get();
	}

	private static void wellFormed(File xml) throws Exception {
		DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml);
	}

	@Test
	public void readerPrintsTheEmailNameAndMacOfEachGuestOfTheDevice() throws Exception {
		String printed = TestNode.printed(() -> DrarozoUserInfoReader.main(new String[0]));
		assertTrue(printed.contains("\nguest@mail.exampleAnn, " + MAC + "\n"));
		assertTrue(printed.contains("\nBob, 66:55:44:33:22:22\n"));
		assertFalse(printed.contains("Eve"));
		// the ten logins span a scroll page, and none is lost
		assertTrue(printed.contains("\n" + String.join("", Collections.nCopies(10, "ten@mail.example")) + ", " + MAC4 + "\n"));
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
		// the login whose mac has no guest is left out
		assertEquals(1 + 4 + 3 + 12, csv.size());

		File fo = File.createTempFile("users", ".fo");
		reader.writeIntoFOFile(reader.ksUsers, fo.getPath());
		String foText = new String(Files.readAllBytes(fo.toPath()), "UTF-8");
		assertTrue(foText.startsWith("  <fo:root"));
		assertTrue(foText.contains(">" + MAC + "," + new Date(lastSeen - 3600000)));
		assertTrue(foText.endsWith("</fo:root>"));
		wellFormed(fo);
		// a second write gives the same document
		reader.writeIntoFOFile(reader.ksUsers, fo.getPath());
		assertEquals(foText, new String(Files.readAllBytes(fo.toPath()), "UTF-8"));
	}

	@Test
	public void readerV3WritesEachGuestWithItsInfoRecordsAsXml() throws Exception {
		DrarozoUserInfoReaderv3.main(new String[0]);
		String xml = new String(Files.readAllBytes(Paths.get("/tmp/ksusers1.xml")), "UTF-8");
		assertTrue(xml.startsWith("<Users><User mac=\"" + MAC + "\" id=\"gt-u1\"  count=\"3\" >")
				|| xml.contains("</User>\n<User mac=\"" + MAC + "\" id=\"gt-u1\"  count=\"3\" >"));
		assertTrue(xml.contains("<LoggedAt loggedat=\"" + lastSeen + "\" >"));
		assertTrue(xml.contains("id=\"gt-u2\"  count=\"3\""));
		assertFalse(xml.contains("gt-u3"));
		assertTrue(xml.endsWith("</User>\n</Users>"));
		wellFormed(new File("/tmp/ksusers1.xml"));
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
		// the three guests, then their distinct info records; the login whose mac has no guest is left out
		assertEquals(3 + 7 + 1, requests.size());
		// users in the order they were last seen, then their info records with the user's id
		assertTrue(requests.get(0).startsWith("POST /user\n"));
		assertTrue(requests.get(0).contains("\"kloudspotuserid\" : \"gt-u"));
		assertTrue(String.join("", requests).contains("\"manufacturer\" : \"Acme & Söhne\""));
		assertTrue(requests.get(3).startsWith("POST /userinfo\n"));
		assertTrue(requests.get(3).contains("\"kloudspotuserid\" : \"gt-u"));
		// each info record as its flattened key and value pairs
		assertTrue(requests.get(3).contains("\"lastseen\" : \"" + lastSeen + "\""));
		assertFalse(requests.get(3).contains("\"content\""));
		long yearBack = Long.parseLong(requests.get(10).substring("POST /count/".length()).trim());
		assertTrue(start - yearBack > 364L * 24 * 3600 * 1000);
		long written = Long.parseLong(new String(Files.readAllBytes(Paths.get("/tmp/nstimestamp.txt"))));
		assertTrue(written >= start);

		// the next run starts where this one did, after every guest was last seen
		requests.clear();
		new DrarozoHyattService().sendNotification();
		assertEquals(Arrays.asList("POST /count/" + written + "\n"), requests);

		// posts that fail, even a single user or info post answered with an error, leave the last
		// run time, so the next run posts them again
		Files.write(Paths.get("/tmp/nstimestamp.txt"), String.valueOf(lastSeen - 1).getBytes());
		for (int post : new int[] {0, 3}) {
			receiver.failing = requests.size() + post;
			new DrarozoHyattService().sendNotification();
			assertEquals(String.valueOf(lastSeen - 1), new String(Files.readAllBytes(Paths.get("/tmp/nstimestamp.txt"))));
		}
		receiver.stop();
		new DrarozoHyattService().sendNotification();
		assertEquals(String.valueOf(lastSeen - 1), new String(Files.readAllBytes(Paths.get("/tmp/nstimestamp.txt"))));
	}
}
