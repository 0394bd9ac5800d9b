/*
 * Lists DrarozoUserInfo child documents whose DrarozoUser parent has one fixed device id. It
 * scrolls through them page by page and builds one text line per MAC address from their key/value
 * records. The constructor fills the inherited config map from system properties, and getClient
 * turns that map into a transport client. sendNotification runs the scroll loop, passes each hit's
 * source through getUserInfo, and collects the lines in users, keyed by MAC. Whatever was
 * collected is printed once the scan ends or fails.
 */
package com.drarozo.tools;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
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
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.search.SearchHit;
import org.elasticsearch.search.SearchHits;

public class DrarozoUserInfoReader extends NotificationService {
private static Logger logger = Logger.getLogger(DrarozoUserInfoReader.class.getName());

    public DrarozoUserInfoReader() {
        Map<String, String> juraticsConfig = new HashMap<String, String>();
        // Each entry can be overridden with a -D system property of the same name. Since
        // getProperty falls back to the default, none of these values is null.
        juraticsConfig.put("jura.url", System.getProperty("jura.url", "http://203.0.113.10:22001/ap-event"));
        juraticsConfig.put("cluster.name", System.getProperty("cluster.name", "elasticsearch"));
        juraticsConfig.put("cluster.nodeip", System.getProperty("cluster.nodeip", "es-node.example"));
        // putAll writes over any entries with the same keys that config already held, and
        // getClient reads them back from there.
        config.putAll(juraticsConfig);
    }

    private Client getClient() {
        ImmutableSettings.Builder settingsBuilder = ImmutableSettings.settingsBuilder();

        // The constructor always sets cluster.name, so this test only matters if config is changed
        // between construction and this call.
        if (config.get("cluster.name") != null) {
            settingsBuilder.put("cluster.name", config.get("cluster.name"));

        }

        // Sniffing lets the client find the cluster's other nodes from the one address below, and
        // ignore_cluster_name skips the cluster-name check when connecting.
        settingsBuilder.put("client.transport.sniff", true);
        settingsBuilder.put("client.transport.ignore_cluster_name", true);
        // Every config entry, including jura.url and cluster.nodeip, is copied into the client
        // settings, and cluster.name is set a second time.
        settingsBuilder.put(config);
        Settings settings = settingsBuilder.build();

        TransportClient transportClient = new TransportClient(settings);

        String clusterNodeIP = config.get("cluster.nodeip");
        // Only one seed address is given, on fixed transport port 9300; addTransportAddress
        // returns the same client, so it can be returned directly.
        Client client = transportClient.addTransportAddress(new InetSocketTransportAddress(clusterNodeIP, 9300));

        return client;
    }

    /**
     * Maps a MAC to its finished line; a MAC seen again replaces its earlier line.
     */
    Map<String, String> users = new HashMap<String, String>();
    @Override
    public void sendNotification() throws JsonGenerationException, JsonMappingException, IOException {
        Client client = null;
        try {
        	// realCounter counts only lines that were completed by a mac, while counter below
        	// counts every hit read.
        	int realCounter = 0;
            client = getClient();
            System.out.println(" New client [" + client + "]");
            
            //actual query
            FilteredQueryBuilder fqBuilder = QueryBuilders
					.filteredQuery(QueryBuilders.matchAllQuery(),
							FilterBuilders.termFilter("deviceid", "hyattvirtual01"));
            
            HasParentQueryBuilder parentQueryBuilder = QueryBuilders.hasParentQuery(
					"DrarozoUser", fqBuilder);
          
            // With SCAN the size of 10 applies per shard, so one page can hold more hits, and this
            // first response carries only a scroll id. Sixty seconds is how long the scroll stays
            // open between calls.
            SearchResponse sResponse = client
            .prepareSearch("guestindex")
            .setSearchType(SearchType.SCAN)
            .setTypes( "DrarozoUserInfo")
            .setScroll(new TimeValue(60000))
            .setSize(10)
            .setQuery(parentQueryBuilder)
            .execute().actionGet();
            int counter =0;
            SearchHits hits = null; 
            // Kept across pages, so email or Name text from hits with no mac carries over into
            // the next line that does have a mac, even on the next page.
            StringBuffer nextLine = new StringBuffer();
            while (true) {
                // Each call continues from the newest scroll id and renews the sixty-second
                // keep-alive.
                sResponse = client.prepareSearchScroll(sResponse.getScrollId())
                        .setScroll(new TimeValue(60000))
                        .execute().actionGet();
                hits = sResponse.getHits();
                // The count is checked before the page is processed. With 25 hits in pages of 10,
                // 10 and 5, counter reaches 25 after the third page, and the fourth scroll call
                // ends the loop.
                if(counter == hits.totalHits() || sResponse.getHits().hits().length == 0) {
                	break;
                }
                
                for(SearchHit sHit : hits) {
                	counter++;
                	Map hitMap = sHit.getSource();
                	
                	// Hits whose key is not mac, Name or email give an empty map and are skipped
                	// by the size test.
                	Map userInfoMapObject = getUserInfo(hitMap, client);
                	if (userInfoMapObject.size() !=0 ) {
                		if(userInfoMapObject.containsKey("email")) {
                    		// email and Name are joined without a separator, so email E, then Name
                    		// N, then mac M give the line "EN, M".
                    		nextLine.append("").append("").append(userInfoMapObject.get("email"));
	                    }
	                    if(userInfoMapObject.containsKey("Name")) {
	                    	nextLine.append("").append("").append(userInfoMapObject.get("Name"));
	                    }
	                    if(userInfoMapObject.containsKey("mac")) {
	                    	nextLine.append(", ").append(userInfoMapObject.get("mac"));
	                    	
	                    	//keep for logging
	                    	System.out.println((realCounter++)+","+nextLine.toString());
	                    	
                    		users.put((String) userInfoMapObject.get("mac"), nextLine.toString());
                    		// A fresh buffer makes the next line start empty once a mac has closed
                    		// the current one.
                    		nextLine = new StringBuffer();
                    	} 
                	}
                	
                }
            }
            
            // Only reached when the loop ends normally; if an exception is thrown first, the
            // catch below closes the client.
            try {
                System.out.println(" Closing client [" + client + "]");
                client.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable t) {
            // Catching Throwable also covers errors and runtime exceptions, such as a hit without
            // a key. The scan stops there, but the lines already in users are still printed below.
            logger.log(Level.WARNING, t.getMessage());
            t.printStackTrace();
            if (client != null) {
                client.close();
            }
        }
        
        System.out.println(" Total Objs [" + users.size() +"] \n ------------ ");
        for(String rec : users.values()) {
        	System.out.println(rec);
        }
    }
    
    /**
     * Returns at most one entry, the hit's value under its key, and only for the keys mac, Name
     * and email. A source with no key field throws a NullPointerException at equals.
     */
    public Map<String, String> getUserInfo(Map hit, Client client) {
   	 
    	Map<String, String> next = new HashMap<String, String>();
   	 String keyStr = (String) hit.get("key");

   	 if (keyStr.equals("mac")) {
   		 next.put(keyStr, (String) hit.get("value"));
   	 } else if (keyStr.equals("Name")){
   		 next.put(keyStr, (String) hit.get("value"));
   	 } else if (keyStr.equals("email")){
   		 next.put(keyStr, (String) hit.get("value"));
   	 }
   	 
   	 return next;
    }

    /**
     * Runs one pass using the defaults or any -D overrides.
     */
    public static void main(String[] args) throws Exception {
        DrarozoUserInfoReader service = new DrarozoUserInfoReader();
        service.sendNotification();
    }

}
