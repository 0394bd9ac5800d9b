/*
 * Seeds configuration, account, auth and display records once, then checks ElasticUtils lookups by
 * id, by network group, by venue and by floor. Five config types are saved for one network group
 * with created times 2000 and then 1000. Lists that come back 1000 first therefore prove a sort on
 * created time, not insertion order. ids() reads each result's id through reflection, so one
 * helper serves every list.
 */
package com.drarozo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.drarozo.TestNode;
import com.drarozo.beans.Account;
import com.drarozo.beans.Cloudspot;
import com.drarozo.beans.Dropspot;
import com.drarozo.beans.Floor;
import com.drarozo.beans.Zone;
import com.drarozo.common.ElasticPersistenceService;
import com.drarozo.config.KloudShieldProfile;
import com.drarozo.config.NGServices;
import com.drarozo.config.Network;
import com.drarozo.config.NetworkGroup;
import com.drarozo.sigma.data.ClientAuth;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class ElasticUtilsTest {

	private static ElasticPersistenceService elastic;

	@BeforeClass
	public static void seed() throws Exception {
		elastic = TestNode.elastic();
		NetworkGroup ng = new NetworkGroup();
		ng.setId("eu-ng");
		ng.setName("Office");
		elastic.save("configindex", "NetworkGroup", "eu-ng", null, ng);
		// saved newest first: the lookups give them back oldest first
		for (long time : new long[] {2000, 1000}) {
			// For example, ids such as eu-WAN-2000 and eu-WAN-1000, each carrying its own
			// createdTime.
			for (String type : new String[] {"WAN", "Radio", "SSID", "AccessControl", "PortForward"}) {
				elastic.save("configindex", type, "eu-" + type + "-" + time, null,
						TestNode.doc("id", "eu-" + type + "-" + time, "ngId", "eu-ng", "createdTime", time));
			}
		}
		Network network = new Network();
		network.setId("eu-net");
		network.setNgId("eu-ng");
		network.setName("guest");
		// Enabled, and naming profile eu-ksp. The test later disables it in memory to get null
		// back.
		network.getKloudShield().setEnable(true);
		network.getKloudShield().setKsProfile("eu-ksp");
		elastic.save("configindex", "Network", "eu-net", null, network);
		NGServices services = new NGServices();
		services.setId("eu-svc");
		services.setNgId("eu-ng");
		elastic.save("configindex", "NGServices", "eu-svc", null, services);
		KloudShieldProfile profile = new KloudShieldProfile();
		profile.setId("eu-ksp");
		profile.setName("Family");
		elastic.save("configindex", "KloudShieldProfile", "eu-ksp", null, profile);

		Account account = new Account();
		account.setAccountid("eu-acc");
		account.setName("Grand");
		elastic.save("accountindex", "Account", "eu-acc", null, account);
		Cloudspot venue = new Cloudspot();
		venue.setCloudspotid("eu-ven");
		venue.setAccountid("eu-acc");
		// The venue takes the account as its parent, as in the other seeds.
		elastic.save("accountindex", "Cloudspot", "eu-ven", "eu-acc", venue);
		Floor floor = new Floor();
		floor.setFloorid("eu-floor");
		floor.setCloudspotid("eu-ven");
		elastic.save("accountindex", "Floor", "eu-floor", null, floor);
		// One zone is on the floor and one has no floor, so the two zone lookups return one each.
		for (String floorId : new String[] {"eu-floor", null}) {
			Zone zone = new Zone();
			zone.setCloudspotid("eu-ven");
			zone.setFloorid(floorId);
			elastic.save("accountindex", "Zone", null, null, zone);
		}
		// eu-ds1 has an upper-case mac, network group eu-ng and no floor. eu-ds2 has a lower-case
		// mac, no group and the floor. Each lookup below separates them this way.
		elastic.save("accountindex", "Dropspot", "eu-ds1", null, dropspot("eu-ds1", "AA:BB:CC:00:00:01", "eu-ng", null));
		elastic.save("accountindex", "Dropspot", "eu-ds2", null, dropspot("eu-ds2", "aa:bb:cc:00:00:02", null, "eu-floor"));

		// Two tokens that differ only in server status. Only the ACTIVE one may be found by token.
		for (String status : new String[] {"ACTIVE", "INACTIVE"}) {
			ClientAuth auth = new ClientAuth();
			auth.setToken("eu-token-" + status);
			auth.setServerstatus(status);
			elastic.save("authindex", "ClientAuth", null, null, auth);
		}
		// Saved with no document id, so the id lookups must match the stored id field.
		for (String type : new String[] {"Template", "TemplateGroup", "ResourceAssociation", "DeviceAssociation"}) {
			elastic.save("displayindex", type, null, null, TestNode.doc("id", "eu-" + type));
		}
	}

	/**
	 * The device id is the dropspot id plus "-device", so a device-id lookup cannot pass by
	 * matching the dropspot id.
	 */
	private static Dropspot dropspot(String id, String mac, String ngId, String floorId) {
		Dropspot ds = new Dropspot();
		ds.setDropspotid(id);
		ds.setDeviceid(id + "-device");
		ds.setMacaddress(mac);
		ds.setNgid(ngId);
		ds.setFloorid(floorId);
		ds.setAccountid("eu-acc");
		ds.setCloudspotid("eu-ven");
		return ds;
	}

	private static List<String> ids(List<?> objects) throws Exception {
		List<String> ids = new ArrayList<String>();
		for (Object o : objects) {
			// Dropspots expose getDropspotid and every other type getId. The cast assumes that
			// method returns a String.
			ids.add((String) o.getClass().getMethod(o instanceof Dropspot ? "getDropspotid" : "getId").invoke(o));
		}
		return ids;
	}

	@Test
	public void configLookupsFollowTheNetworkGroupOldestFirst() throws Exception {
		// eu-ds1's group id leads to the group named Office.
		assertEquals("Office", ElasticUtils.getNetworkGroupForDropspot(elastic, "eu-ds1").getName());
		// Saved 2000 first, yet expected 1000 first.
		assertEquals("[eu-WAN-1000, eu-WAN-2000]", ids(ElasticUtils.getWANs(elastic, "eu-ng")).toString());
		assertEquals("[eu-Radio-1000, eu-Radio-2000]", ids(ElasticUtils.getRadios(elastic, "eu-ng")).toString());
		assertEquals("[eu-SSID-1000, eu-SSID-2000]", ids(ElasticUtils.getSSIDs(elastic, "eu-ng")).toString());
		assertEquals("[eu-AccessControl-1000, eu-AccessControl-2000]", ids(ElasticUtils.getAccessControls(elastic, "eu-ng")).toString());
		assertEquals("[eu-PortForward-1000, eu-PortForward-2000]", ids(ElasticUtils.getPortForwards(elastic, "eu-ng")).toString());
		assertEquals("eu-WAN-2000", ElasticUtils.getWANById(elastic, "eu-WAN-2000").getId());
		assertEquals("eu-Radio-2000", ElasticUtils.getRadioById(elastic, "eu-Radio-2000").getId());
		assertEquals("eu-SSID-2000", ElasticUtils.getSSIDById(elastic, "eu-SSID-2000").getId());
		assertEquals("eu-AccessControl-2000", ElasticUtils.getAccessControlById(elastic, "eu-AccessControl-2000").getId());
		assertEquals("eu-PortForward-2000", ElasticUtils.getPortForwardById(elastic, "eu-PortForward-2000").getId());
		assertEquals(1, ElasticUtils.getNetworks(elastic, "eu-ng").size());
		assertEquals("eu-net", ElasticUtils.getNetworkById(elastic, "eu-net").getId());
		// "GUEST" finds the network stored as "guest", so the name match ignores case.
		Network network = ElasticUtils.getNetworkByName(elastic, "eu-ng", "GUEST");
		assertEquals("eu-net", network.getId());
		assertEquals("eu-svc", ElasticUtils.getServices(elastic, "eu-ng").getId());
		assertEquals("eu-svc", ElasticUtils.getServicesById(elastic, "eu-svc").getId());
		assertEquals("Family", ElasticUtils.getKloudShieldProfileByNetwork(elastic, network).getName());
		// Only the in-memory copy is changed. With the shield off, no profile is looked up.
		network.getKloudShield().setEnable(false);
		assertNull(ElasticUtils.getKloudShieldProfileByNetwork(elastic, network));
	}

	@Test
	public void accountLookupsFollowVenuesFloorsAndZones() throws Exception {
		// Looked up by device id, not by the dropspot id.
		assertEquals("eu-ds1", ElasticUtils.getDropspotForDeviceId(elastic, "eu-ds1-device").getDropspotid());
		assertEquals("Grand", ElasticUtils.getAccountById(elastic, "eu-acc").getName());
		assertEquals("eu-ven", ElasticUtils.getVenuesByAccount(elastic, "eu-acc").get(0).getCloudspotid());
		assertEquals("eu-acc", ElasticUtils.getVenueById(elastic, "eu-ven").getAccountid());
		assertEquals("eu-floor", ElasticUtils.getFloorsByVenue(elastic, "eu-ven").get(0).getFloorid());
		List<Zone> unassigned = ElasticUtils.getZonesOnVenueExludeAssignedToFloor(elastic, "eu-ven");
		assertEquals(1, unassigned.size());
		assertNull(unassigned.get(0).getFloorid());
		assertEquals(1, ElasticUtils.getZonesByFloor(elastic, "eu-floor").size());
		// Only eu-ds1 has no floor, so only it remains when floor-assigned dropspots are excluded.
		assertEquals("[eu-ds1]", ids(ElasticUtils.getDropspotByVenueExludeAssignedToFloor(elastic, "eu-ven")).toString());
		assertEquals("[eu-ds2]", ids(ElasticUtils.getDropspotByFloor(elastic, "eu-floor")).toString());
		// Contains checks rather than an exact list, because dropspots saved by other tests may
		// also carry a group id.
		List<String> withNgId = ids(ElasticUtils.getDropspotsWithNgId(elastic));
		assertTrue(withNgId.contains("eu-ds1") && !withNgId.contains("eu-ds2"));

		Dropspot ds = ElasticUtils.getDropspotById(elastic, "eu-ds2");
		ds.setName("Pool bar");
		// The saved name must survive a fresh read by id.
		ElasticUtils.saveDropspot(elastic, ds);
		assertEquals("Pool bar", ElasticUtils.getDropspotById(elastic, "eu-ds2").getName());
	}

	@Test
	public void macFragmentsMatchAnyPartOfTheLowerCasedMac() throws Exception {
		// The upper-case fragment matches both macs, including eu-ds2's lower-case one.
		assertEquals(2, ElasticUtils.searchDropspot(elastic, "AA:BB:CC:00:00:0").size());
		// Comma-separated fragments: "ff:ff" matches nothing, and "00:00:02" matches only eu-ds2.
		assertEquals("[eu-ds2]", ids(ElasticUtils.searchDropspot(elastic, "ff:ff,00:00:02")).toString());
		// An empty leading fragment adds no matches, so the result is still only eu-ds2.
		assertEquals("[eu-ds2]", ids(ElasticUtils.searchDropspot(elastic, ",00:00:02")).toString());
		// A null query gives null, not an empty list.
		assertNull(ElasticUtils.searchDropspot(elastic, null));
	}

	@Test
	public void authAndDisplayLookups() {
		assertEquals("ACTIVE", ElasticUtils.getClientAuthByToken(elastic, "eu-token-ACTIVE").getServerstatus());
		assertNull(ElasticUtils.getClientAuthByToken(elastic, "eu-token-INACTIVE"));
		assertEquals("eu-Template", ElasticUtils.getTemplateById(elastic, "eu-Template").getId());
		assertEquals("eu-TemplateGroup", ElasticUtils.getTemplateGroupById(elastic, "eu-TemplateGroup").getId());
		assertEquals("eu-ResourceAssociation", ElasticUtils.getResourceAssociationById(elastic, "eu-ResourceAssociation").getId());
		assertEquals("eu-DeviceAssociation", ElasticUtils.getDeviceAssociationById(elastic, "eu-DeviceAssociation").getId());
	}

	@Test
	public void blankOrUnknownKeysFindNothing() {
		// A blank id, and a dropspot with no group id, both give null.
		assertNull(ElasticUtils.getNetworkGroupForDropspot(elastic, " "));
		assertNull(ElasticUtils.getNetworkGroupForDropspot(elastic, "eu-ds2"));
		assertNull(ElasticUtils.getNetworkGroup(elastic, "missing"));
		// List lookups give an empty list for a blank or null key, while single lookups give null.
		assertTrue(ElasticUtils.getWANs(elastic, "").isEmpty());
		assertNull(ElasticUtils.getNetworkByName(elastic, "eu-ng", null));
		assertNull(ElasticUtils.getKloudShieldProfileById(elastic, "missing"));
		assertNull(ElasticUtils.getDropspotById(elastic, null));
		assertNull(ElasticUtils.getAccountById(elastic, "missing"));
		assertTrue(ElasticUtils.getVenuesByAccount(elastic, null).isEmpty());
		assertNull(ElasticUtils.getTemplateById(elastic, ""));
	}
}
