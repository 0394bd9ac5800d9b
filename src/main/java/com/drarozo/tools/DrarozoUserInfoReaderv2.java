/*
 * For one device, gathers every DrarozoUserInfo child record into a history kept per MAC. It then
 * looks up each MAC's DrarozoUser parent and writes the result to a CSV file. sendNotification
 * scrolls the child documents, and getUserInfo flattens each source's content list into a string
 * map. These maps are grouped in UserInfoWithHistory objects in ksUsers, keyed by MAC.
 * updateUserInfoMapObjectWithDeviceDtails then runs one search per MAC and merges the parent's
 * fields into the same object, which toCSVFormat needs before it writes anything. The file is
 * written after the try block, so it is written even when the scan failed partway, with whatever
 * ksUsers holds by then.
 */
package com.drarozo.tools;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.action.search.SearchType;
import org.elasticsearch.client.Client;
import org.elasticsearch.client.transport.TransportClient;
import org.elasticsearch.common.settings.ImmutableSettings;
import org.elasticsearch.common.settings.Settings;
import org.elasticsearch.common.transport.InetSocketTransportAddress;
import org.elasticsearch.common.unit.TimeValue;
import org.elasticsearch.index.query.FilterBuilders;
import org.elasticsearch.index.query.FilteredQueryBuilder;
import org.elasticsearch.index.query.HasParentQueryBuilder;
import org.elasticsearch.index.query.QueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.search.SearchHit;
import org.elasticsearch.search.SearchHits;

/**
 * Groups the DrarozoUserInfo child records of one device under their MAC address, attaches each
 * parent DrarozoUser record, and writes one CSV block per MAC.
 */
public class DrarozoUserInfoReaderv2 extends NotificationService {
	private static Logger logger = Logger
			.getLogger(DrarozoUserInfoReaderv2.class.getName());
	/**
	 * Used both in the child scan filter and in the per-MAC parent search, so both passes select
	 * the same device.
	 */
	private static String DEVICE_ID = "hyattvirtual01";

	public DrarozoUserInfoReaderv2() {
		Map<String, String> juraticsConfig = new HashMap<String, String>();
		juraticsConfig.put("jura.url", System.getProperty("jura.url",
				"http://203.0.113.10:22001/ap-event"));
		juraticsConfig.put("cluster.name",
				System.getProperty("cluster.name", "elasticsearch"));
		juraticsConfig.put("cluster.nodeip",
				System.getProperty("cluster.nodeip", "localhost"));
		config.putAll(juraticsConfig);
	}

	private Client getClient() {
		ImmutableSettings.Builder settingsBuilder = ImmutableSettings
				.settingsBuilder();

		if (config.get("cluster.name") != null) {
			settingsBuilder.put("cluster.name", config.get("cluster.name"));

		}

		settingsBuilder.put("client.transport.sniff", true);
		settingsBuilder.put("client.transport.ignore_cluster_name", true);
		settingsBuilder.put(config);
		Settings settings = settingsBuilder.build();

		TransportClient transportClient = new TransportClient(settings);

		String clusterNodeIP = config.get("cluster.nodeip");
		// Only this one node is given as a seed, on port 9300; sniffing, enabled above, finds the
		// other nodes.
		Client client = transportClient.addTransportAddress(new InetSocketTransportAddress(
				clusterNodeIP, 9300));

		return client;
	}

	Map<String, Map<String, String>> users = new HashMap<String, Map<String, String>>();

	@Override
	public void sendNotification() throws JsonGenerationException,
			JsonMappingException, IOException {
		Client client = null;
		try {
			client = getClient();
			System.out.println(" New client [" + client + "]");

			// actual query
			FilteredQueryBuilder fqBuilder = QueryBuilders.filteredQuery(
					QueryBuilders.matchAllQuery(),
					FilterBuilders.termFilter("deviceid", DEVICE_ID));

			HasParentQueryBuilder parentQueryBuilder = QueryBuilders
					.hasParentQuery("DrarozoUser", fqBuilder);
			// Matches child documents whose DrarozoUser parent carries the device id; as with
			// any SCAN search, the first page arrives from the first scroll call.
			SearchResponse sResponse = client
					.prepareSearch("guestindex").setSearchType(SearchType.SCAN)
					.setTypes("DrarozoUserInfo")
					.setScroll(new TimeValue(60000)).setSize(10)
					.setQuery(parentQueryBuilder).execute().actionGet();
			int counter = 0;
			SearchHits hits = null;
			// The loop stops when counter equals the reported total or a page comes back empty.
			// Because the count is checked before each page is processed, one extra scroll call
			// always follows the last full page.
			while (true) {
				sResponse = client.prepareSearchScroll(sResponse.getScrollId())
						.setScroll(new TimeValue(60000)).execute().actionGet();
				hits = sResponse.getHits();
				System.out.println(" Next hits [" + hits.getHits().length
						+ "] + total [" + hits.getTotalHits() + "] ");
				if (counter == hits.totalHits()
						|| sResponse.getHits().hits().length == 0) {
					break;
				}

				for (SearchHit sHit : hits) {
					counter++;
					
					Map hitMap = sHit.getSource();

					Map userInfoMapObject = getUserInfo(hitMap, client);
					// If a record's content list has no mac, this is null; a HashMap accepts a
					// null key, so all such records are grouped under it.
					String userInfoMac = (String) userInfoMapObject.get("mac");
					// Gets or creates the history for this MAC, so records with the same MAC end
					// up in one object in scan order.
					UserInfoWithHistory uiWH = ksUsers.get(userInfoMac);
					if(null == uiWH) {
						uiWH = new UserInfoWithHistory();
						ksUsers.put(userInfoMac, uiWH);
					}
					uiWH.addKSUserInfo(userInfoMapObject);
				}
			}
			
			// Must run after the scan, because it searches once for each MAC key collected there.
			// If it throws, the catch below closes the client.
			updateUserInfoMapObjectWithDeviceDtails(ksUsers, client);
			
			try {
				System.out.println(" Closing client [" + client + "]");
				client.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Throwable t) {
			logger.log(Level.WARNING, t.getMessage());
			t.printStackTrace();
			if (client != null) {
				client.close();
			}
		}

		System.out.println(" Total Objs [" + users.size() + "] \n ------------ ");
		for (Map<String, String> rec : users.values()) {
			System.out.println(rec);
		}
		// FileWriter truncates the fixed path, so each run replaces the earlier output.
		writeIntoFile(ksUsers, "/tmp/KSUsers0415-venue.csv");
	}
	
	/**
	 * Hands the map to DrarozoFOWriter and writes the content it returns in a single call. Any
	 * exception, including a ClassCastException from a different map type, is printed and not
	 * rethrown.
	 */
	public void writeIntoFOFile(Object toWrite, String fileName) {
		
		FileWriter fw =null;
		try {
					
			fw = new FileWriter(fileName);
			String foContent = new DrarozoFOWriter((Map<String, UserInfoWithHistory>)toWrite).write().getFOContent();
			fw.write(foContent);
			fw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Writes one header line, then each MAC's block in HashMap key order, which follows no set
	 * order. Any exception is printed and not rethrown.
	 */
	public void writeIntoFile(Object toWrite, String fileName) {
		
		FileWriter fw =null;
		try {
					
			fw = new FileWriter(fileName);
			// These eight columns match the summary line that toCSVFormat writes first for each
			// MAC.
			fw.write("MACAddress, FirstSeen, LastSeen, OS, Manufacturer, Browser, DeviceType, # of logins\n");
			
			Set<String> mKeys = ((Map<String, UserInfoWithHistory>)toWrite).keySet();
			for(String key : mKeys) {
				fw.write(((Map<String, UserInfoWithHistory>)toWrite).get(key).toCSVFormat());
			}
			fw.close();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Makes one search per MAC. A MAC with no parent leaves ksUser empty, and toCSVFormat then
	 * writes nothing for it. When there are several parents, each one merges into the same ksUser, and later
	 * values replace earlier ones.
	 */
	private void updateUserInfoMapObjectWithDeviceDtails(Map<String, UserInfoWithHistory> hitMap, Client client) {
		Set<String> macSet = hitMap.keySet();
		for(String nmac : macSet) {
			boolean dupeParents = false;
			// Both clauses must match, so a parent with the same mac that belongs to another
			// device is not attached.
			QueryBuilder qBuilder = QueryBuilders.
					boolQuery()
					.must(QueryBuilders.matchQuery("mac", nmac))
					.must(QueryBuilders.matchQuery("deviceid", DEVICE_ID));
					
            // A plain search without setSize returns only the first page of hits, ten by default.
            // getTotalHits still reports the full count.
            SearchResponse sResponse  = client
			.prepareSearch("guestindex")
			.setTypes("DrarozoUser")
			.setQuery(qBuilder)
			.execute().actionGet();
            
            SearchHits ksUserHits = sResponse.getHits();
                       
            // Zero hits leaves the history without parent data. More than one hit lists each
            // parent, and dupeParents then only adds a log line per parent; every parent is still
            // merged.
            if (null == ksUserHits || ksUserHits.getTotalHits() == 0) {
            	System.err.println(" Missing Mac details for [" + nmac + "]");
            } else if(ksUserHits.getTotalHits() > 1) {
            	System.out.println(" --------- Something Wrong ...it should be just 1 but ["+ksUserHits.getTotalHits()+"]");
            	for (SearchHit hit : ksUserHits.getHits()) {
					System.out.println(hit.getSource().get("kloudspotuserid") + "  "+hit.getSource().get("mac"));
				}
            	dupeParents = true;
			}
            for(SearchHit sHit : ksUserHits) {
            	Map nxtMap = sHit.getSource();
            	UserInfoWithHistory uiWH = hitMap.get(nmac);
            	if(dupeParents) {
            		System.out.println(" Duplicate Parent " +nxtMap);
            	}
            	// nmac comes from hitMap's own key set, so a history is found for every key,
            	// including a null key.
            	if(null == uiWH) {
            		System.err.println(" -------------- ERROR ---------- " + "UserInfoWithHistory Not found for ["+nmac+"]");
            	}
				uiWH.setksUser(nxtMap);
            }

		}
	}

	/**
	 * Keyed by MAC and shared by the scan loop, the parent lookup and writeIntoFile.
	 */
	Map<String, UserInfoWithHistory> ksUsers = new HashMap<String, DrarozoUserInfoReaderv2.UserInfoWithHistory>();
	

	/**
	 * An inner class, so each instance keeps a reference to the reader that created it. ksUser
	 * holds the merged parent fields, and ksUserInfos holds each child record in the order it was
	 * added.
	 */
	public class UserInfoWithHistory {
		Map<String, Object> ksUser = new HashMap<String, Object>();
		List<Map<String, String>> ksUserInfos = new ArrayList<Map<String,String>>();
		public void setksUser(Map<String, String> ksUserDetails) {
			// Merging means a key missing from a later parent keeps the value from an earlier one.
			ksUser.putAll(ksUserDetails);
		}
		
		public void addKSUserInfo(Map<String, String> uInfo) {
			ksUserInfos.add(uInfo);
		}
		
		@Override
		public String toString() {
			return toCSVFormat();
		}
		/**
		 * Writes a summary line from the parent fields ending with the number of child records,
		 * then one line per child record. A history whose parent was never found gives an empty
		 * string.
		 */
		public String toCSVFormat() {
			StringBuffer temp = new StringBuffer();
			if(ksUser.isEmpty()) {
				return "";
			}
			
			// The other fields are read with toString(), so a missing key throws a
			// NullPointerException; a missing mac is written as UNKNOWN. firstseen must be stored
			// as a Long.
			String mac= (String) ksUser.get("mac");
			String firstSeen = ((Long)ksUser.get("firstseen")).toString();
			String lastSeen = ksUser.get("lastseen").toString();
			
			String OS = ksUser.get("os").toString();
			String mfg = ksUser.get("manufacturer").toString();
			String browser = ksUser.get("browser").toString();
			String devicetype = ksUser.get("devicetype").toString();
			if(null == mac || mac.trim().equals("")) {
				mac = "UNKNOWN";
			}
			
			// firstseen and lastseen are parsed back as milliseconds since the epoch and printed
			// in Date's default text form. lastseen must therefore be stored as a whole number.
			temp.append(mac).append(",").
			append(new Date(Long.parseLong(firstSeen))).append(",").append(new Date(Long.parseLong(lastSeen))).append(",").			
			append(OS).append(",").append(mfg).append(",").append(browser).append(",").append(devicetype).append(",").append(ksUserInfos.size()).append("\n");
			
			for(Map<String, String> nextInfo : ksUserInfos) {
				// Each child line starts with a blank first column, so it sits under the MAC
				// column of the summary line.
				temp.append(" ,");
				StringBuffer infoBuffer = new StringBuffer();
				Set<String> keys = nextInfo.keySet();
				for (String k : keys) {
					String v = nextInfo.get(k);
					// These fields are left out of child lines. The remaining values follow the
					// map's key order, which can differ between records.
					if(k.equals("Platform") || k.equals("deviceid") || k.equals("mac")) {
						continue;
					}
					if(k.equals("lastseen")) {
						// A child's lastseen holds milliseconds as text, as getUserInfo stores it,
						// so it is parsed and turned into date text.
						v = new Date(Long.parseLong(v)).toString();
					}
					// Every value, including the last one, is followed by a comma.
					infoBuffer.append(v).append(",");
				}
				infoBuffer.append("\n");
				temp.append(infoBuffer.toString());
				
			}
			
			return temp.toString();
		}
	}

	/**
	 * Flattens one child source: lastseen must be a Long, or the cast fails. Each content entry
	 * becomes one key/value pair, and a later entry with the same key replaces an earlier one.
	 */
	public Map<String, String> getUserInfo(Map hit, Client client) {

		Map<String, String> hitMap = new HashMap<String, String>();

		hitMap.put("lastseen", ((Long) hit.get("lastseen")).toString());
		// dt is taken before the content loop, so the logged date is the source's lastseen even if
		// a content entry named lastseen replaces the map value.
		Date dt = new Date(Long.parseLong(hitMap.get("lastseen")));
		List<Map<String, String>> content = (List<Map<String, String>>) hit.get("content");

		for(Map<String, String> nextKV : content) {
			String keyStr = nextKV.get("key");
			String valStr = nextKV.get("value");
			hitMap.put(keyStr, valStr);
		}


		System.out.println(" Next Record [" + hitMap + "] @[" +dt+"]");

		return hitMap;
	}


	/**
	 * Catches the three checked exceptions that sendNotification declares and prints them.
	 */
	public static void main(String[] args) {
		DrarozoUserInfoReaderv2 service = new DrarozoUserInfoReaderv2();
		try {
			service.sendNotification();
		} catch (JsonGenerationException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
