/*
 * Scans the DrarozoUser parents of one device and keeps a DrarozoUserEvent for each non-empty user
 * id. It then fetches each user's DrarozoUserInfo children by parent id and writes all users to an
 * XML file. sendNotification runs the scroll and fills ksUsers. updateUserWithLoginDetails adds
 * the children to those same objects and then calls writeIntoFile, so the file is written only if
 * that pass finishes without an exception. The totals printed at the end add up the child records
 * held in ksUsers.
 */
package com.drarozo.tools;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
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
import org.elasticsearch.index.query.QueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.search.SearchHit;
import org.elasticsearch.search.SearchHits;

/**
 * Scans the DrarozoUser parents of one device, loads each parent's DrarozoUserInfo children,
 * and writes everything as XML.
 */
public class DrarozoUserInfoReaderv3 extends NotificationService {
	private static Logger logger = Logger
			.getLogger(DrarozoUserInfoReaderv3.class.getName());
	/**
	 * The term filter below matches this value exactly against each parent's deviceid.
	 */
	private static String DEVICE_ID = "hyattvirtual01";

	public DrarozoUserInfoReaderv3() {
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

			// SCAN pages use a size of 10 per shard, and the first page arrives from the first
			// scroll call inside the loop.
			SearchResponse sResponse = client
					.prepareSearch("guestindex").setSearchType(SearchType.SCAN)
					.setTypes("DrarozoUser")
					.setScroll(new TimeValue(60000)).setSize(10)
					.setQuery(fqBuilder).execute().actionGet();
			int counter = 0;
			SearchHits hits = null;
			while (true) {
				sResponse = client.prepareSearchScroll(sResponse.getScrollId())
						.setScroll(new TimeValue(60000)).execute().actionGet();
				hits = sResponse.getHits();
				System.out.println(" Next hits [" + hits.getHits().length
						+ "] + total [" + hits.getTotalHits() + "] ");
				// Stops once counter reaches the reported total or a page is empty. Skipped
				// parents still count, so ending the scan does not depend on how many were kept.
				if (counter == hits.totalHits()
						|| sResponse.getHits().hits().length == 0) {
					break;
				}

				for (SearchHit sHit : hits) {
					counter++;
					
					Map hitMap = sHit.getSource();
					// Users are keyed by kloudspotuserid.
					String ksuserID = (String) hitMap.get("kloudspotuserid");
					// Parents without an id are skipped, since the id is both the map key and the
					// parent id used in the child search.
					if(ksuserID == null || ksuserID.equals("")) {
						continue;
					}
					DrarozoUserEvent userEntity = new DrarozoUserEvent(hitMap);
					// If the same id appears twice, the later parent replaces the earlier one.
					ksUsers.put(ksuserID, userEntity);
				}
			}
			
			updateUserWithLoginDetails(ksUsers, client);
			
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

		System.out.println(" Total Objs [" + ksUsers.size() + "] \n ------------ ");
		int uInfoCounter = 0;
		for(DrarozoUserEvent rec : ksUsers.values()) {
			uInfoCounter = uInfoCounter + rec.userInfoDetailTable.size();
		}
		System.out.println("Total User infos [" + uInfoCounter +"]");
	}
	
	
	/**
	 * Runs one search per user, summing two different counts, and ends by writing the XML file.
	 */
	private void updateUserWithLoginDetails(Map<String, DrarozoUserEvent> hitMap, Client client) {
		Set<String> userIdSet = hitMap.keySet();
		int anotherCounter = 0;
		int userInfoCounter =0;
		for(String userId : userIdSet) {
			DrarozoUserEvent nextKSUser = hitMap.get(userId);
			String ksUserID = nextKSUser.getUserValueForKey("kloudspotuserid");
			QueryBuilder qBuilder = QueryBuilders.
					boolQuery()
					.must(QueryBuilders.matchQuery("_parent", ksUserID));
					
            // Without setSize only the first page of children is returned, ten by default. For a
            // user with 25 children, anotherCounter adds 25 while userInfoCounter adds 10, so the
            // two printed totals can differ.
            SearchResponse sResponse  = client
			.prepareSearch("guestindex")
			.setTypes("DrarozoUserInfo")
			.setQuery(qBuilder)
			.execute().actionGet();
            
            SearchHits ksUserInfo = sResponse.getHits();
                       
            if (null == ksUserInfo || ksUserInfo.getTotalHits() == 0) {
            	// The id printed here is the user id, not a MAC.
            	System.err.println(" Missing Mac details for [" + userId + "]");
            } else {
            	anotherCounter = (int) (anotherCounter + ksUserInfo.getTotalHits());
			}
            
            for(SearchHit sHit : ksUserInfo) {				
            	Map nxtMap = sHit.getSource();
            	nextKSUser.addUserInfo(nxtMap);
            	userInfoCounter++;
            }

		}
		System.out.println(" Total Users entities [" + userIdSet.size()+"]");
		System.out.println(" Total userinfo entities [" + userInfoCounter+"]");
		System.out.println(" Total another userinfo entities [" + anotherCounter +"]");
		// Writes the ksUsers field rather than the hitMap parameter; when called from
		// sendNotification, they are the same map.
		writeIntoFile(ksUsers, "/tmp/ksusers1.xml");
	}

	Map<String, DrarozoUserEvent> ksUsers = new HashMap<String, DrarozoUserEvent>();
	


	/**
	 * Wraps the XML of each user in one Users element, in HashMap order. Any exception is printed
	 * and not rethrown.
	 */
	public void writeIntoFile(Map<String, DrarozoUserEvent> toWrite, String fileName) {
		
		FileWriter fw =null;
		try {
			 fw = new FileWriter(fileName);
			 fw.write("<Users>");
			 
			 for (Map.Entry<String, DrarozoUserEvent> entry : toWrite.entrySet()) {
				fw.write(entry.getValue().toXML());
			}
			 fw.write("</Users>");
			 fw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Runs one pass using the defaults or any -D overrides.
	 */
	public static void main(String[] args) throws Exception {
		DrarozoUserInfoReaderv3 service = new DrarozoUserInfoReaderv3();
		service.sendNotification();
	}

}
