/*
 * Polls Elasticsearch for client sightings whose lastseen is at or after a moving timestamp, turns
 * each hit into an APEvent and posts the batch as JSON, without end. The constructor fills the
 * inherited config map from system properties. sendNotification then runs one cycle per poll
 * period: it opens a fresh client, scrolls through the matching hits and closes the client before
 * sleeping. getAPEventJSON builds each event, and getLocation resolves its location through
 * KspotCache, falling back to getAccountName and getVenue. lastNotifiedTS is the only state
 * carried between cycles.
 */
package com.drarozo.tools;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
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
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.search.SearchHit;
import org.elasticsearch.search.SearchHits;

public class DrarozoDeviceLoginNotificationService extends NotificationService {
	/**
	 * Epoch-millisecond lower bound for the lastseen range filter; 0 means the first cycle has not
	 * yet computed it.
	 */
	private long lastNotifiedTS;
	private static Logger logger = Logger.getLogger(DrarozoDeviceLoginNotificationService.class.getName());
	
	public static String fromFormat = "yyyy-MM-dd HH:mm:ss";
	public static String ISO_FORMAT = "EEE MMM dd HH:mm:ss.SSS zzz yyyy";
	
	 private static final TimeZone utc = TimeZone.getTimeZone("UTC");
	 /**
	  * No zone is set here, so lastseenstr is read in the JVM default zone while isoFormatter
	  * prints UTC; with a default zone of UTC+2, 12:00:00 is written as 10:00:00.000 UTC.
	  */
	 private static final SimpleDateFormat fromFormatter = new SimpleDateFormat(fromFormat);
	 private static final SimpleDateFormat isoFormatter = new SimpleDateFormat(ISO_FORMAT);
	  static {
		 
	    isoFormatter.setTimeZone(utc);
	  }
	
	public DrarozoDeviceLoginNotificationService() {
		// Each key takes a -D system property when set, else the default; values stay strings and
		// are parsed with new Long where used.
		Map<String, String> juraConfig = new HashMap<String, String>();
		
		juraConfig.put("jura.url", System.getProperty("jura.url","http://203.0.113.10:22001/ap-event"));
		juraConfig.put("cluster.name", System.getProperty("cluster.name","elasticsearch"));
		juraConfig.put("cluster.nodeip", System.getProperty("cluster.nodeip","203.0.113.20"));
		juraConfig.put("server.time.adjustment", System.getProperty("server.time.adjustment","0"));
		juraConfig.put("poll.frequency", System.getProperty("poll.frequency", "300000"));
		String timeAdjustment = juraConfig.get("server.time.adjustment");
		long timeAdjLong = 0;
		
		if( timeAdjustment != null )
		{
			// A non-numeric adjustment or frequency throws NumberFormatException, so no instance
			// is built.
			timeAdjLong = new Long(timeAdjustment) + new Long(juraConfig.get("poll.frequency"));
		}
		// Initial look-back in milliseconds: with defaults, 0 + 300000 = 300000.
		juraConfig.put("server.lastnotification", new Long(timeAdjLong).toString());
		
		config.putAll(juraConfig);
	}
	
	private Client getClient()
	{
		ImmutableSettings.Builder settingsBuilder = ImmutableSettings.settingsBuilder();
		
		if( config.get("cluster.name") != null )
			settingsBuilder.put("cluster.name", config.get("cluster.name"));
		
		
		// Sniffing lets the client find further cluster nodes from the one configured address.
		settingsBuilder.put("client.transport.sniff", true);
		settingsBuilder.put("client.transport.ignore_cluster_name", true);
		// Copies every config entry into the settings after the explicit ones, so all jura and
		// poll keys are passed to the client too.
		settingsBuilder.put(config);
		
		
		Settings settings = settingsBuilder.build();
		
		TransportClient transportClient = new TransportClient(settings);
		String clusterNodeIP = config.get("cluster.nodeip");
		
		Client client = transportClient.addTransportAddress(new InetSocketTransportAddress(clusterNodeIP, 9300));
		
		return client;
	}
	/**
	 * Never returns normally, so the declared exceptions never reach the caller.
	 */
	@Override
	public void sendNotification() throws JsonGenerationException, JsonMappingException, IOException {
		
		// The loop never exits. Any Throwable in a cycle is logged, the cycle's client is closed
		// and the next cycle starts after the sleep.
		do {
			// Declared outside the try so the catch can close it.
			Client client = null;
			try {
				
				SearchResponse sResponse = null;
				
				// The start time is computed only once. Later cycles start from the previous
				// query's time, less the adjustment.
				if( 0 == lastNotifiedTS )
				{
					// With defaults this is now minus 300000 ms, so the first window covers the
					// five minutes before the first cycle.
					lastNotifiedTS = System.currentTimeMillis() - new Long(config.get("server.lastnotification"));
					long lastNotifiedTSUTC = Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis() - (new Long("3900000").longValue());
					System.out.println(" Local lastNotified time [" + lastNotifiedTS + "] UTC [" + lastNotifiedTSUTC + "]");
				}
				
				client = getClient();
				
				System.out.println(" New client ["+ client+ "]");
				
				// Taken before the query; the next window starts from it, so hits indexed during
				// this scroll can appear in both cycles.
				long currentTime = System.currentTimeMillis();
				
				logger.info(" Before query lastTS [" + lastNotifiedTS + "] currentTS [" + currentTime + "] in UTC [" + Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis()+ "]" );
				
				// A SCAN search returns no hits in its first response, only a scroll id; pages of
				// up to 10 hits per shard come from the scroll calls below.
				sResponse = client.prepareSearch("monitorindex").
					setSearchType(SearchType.SCAN ).setTypes("Client").setScroll( TimeValue.timeValueMinutes(1)).setSize( 10 ).setQuery(
									QueryBuilders.filteredQuery(
											QueryBuilders.matchAllQuery(),
											FilterBuilders.rangeFilter("lastseen").gte(new Long( lastNotifiedTS)))).
									execute().actionGet();
											
				logger.info(" Checking At time --[ " + new Date() + "]");
									
				int counter = 0;
				SearchHits hits = null;
				
				APEvents events = new APEvents();
				List<APEvent> probingList = new ArrayList<APEvent>();
				
				List<APEvent> authenticatedList = new ArrayList<APEvent>();
				
				while( true ) {
					// Each call renews the one-minute scroll and fetches the next page.
					sResponse = client.prepareSearchScroll(sResponse.getScrollId()).setScroll(TimeValue.timeValueMinutes(1)).execute().actionGet();
					hits = sResponse.getHits();
	            
					logger.fine(" Ltotal found [" + hits.getHits().length + "]");
					logger.fine(" Ttotal found [" + hits.getTotalHits() + "]");
	            
					// With zero matches the first page is empty, so the loop ends with an empty
					// list, which is still posted.
					if (counter == hits.totalHits() || sResponse.getHits().hits().length == 0) {
						break;
					}
					for (SearchHit sHit : hits) {
						counter++;
						Map hitMap = sHit.getSource();
						
						// An exception here, such as a missing power field, jumps to the catch:
						// nothing is posted and lastNotifiedTS keeps its value, so the same window
						// is queried again.
						APEvent nextE = getAPEventJSON(hitMap, client);
						
						probingList.add(nextE);
					}
				} //While true
				
				// The next window starts at currentTime less server.time.adjustment; an adjustment
				// of 60000 makes it overlap this cycle by one minute.
				if( hits != null || hits.getTotalHits() != 0 )
					lastNotifiedTS = currentTime - new Long(config.get("server.time.adjustment"));
		
				events.setProbing(probingList);
				
				ObjectMapper mapper = new ObjectMapper();
			
				String jsonStr = mapper.writerWithDefaultPrettyPrinter().writeValueAsString(events);
				logger.info(" Posting [" + probingList.size() + "] events ");
				// Runs after lastNotifiedTS has moved on, so if posting throws, the next cycle
				// starts from the new timestamp without this batch.
				postEvents(jsonStr);

				logger.info(" sleeping for " + new Long(config.get("poll.frequency"))/60 + " mins --[ @" + new Date() + "]");
				
				try {
				    System.out.println(" Closing client ["+ client + "]");
					client.close();
					 // The value is in milliseconds; the default 300000 is five minutes.
					 Thread.currentThread().sleep(new Long(config.get("poll.frequency")));
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
			}catch(Throwable t) {
					logger.log(Level.WARNING, t.getMessage());
					t.printStackTrace();
					// client is still null when getClient itself failed.
					if( client != null )
						client.close();
					try {
						Thread.sleep(new Long(config.get("poll.frequency")));
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
			}
		} while( true );
		
	}
	
	 /**
	  * Maps one monitorindex source document to an APEvent: deviceid gives the AP MAC and the
	  * location key, mac the client MAC, power the RSSI text and lastseenstr the reformatted
	  * last-seen time.
	  */
	 public APEvent getAPEventJSON( Map hit, Client client)
	 {
		APEvent nextE = new APEvent();
		
		String deviceid = (String) hit.get("deviceid");
		String clientMac = (String) hit.get("mac");
		// power must be stored as an integer; a missing value throws NullPointerException and
		// another type throws ClassCastException.
		String rssi = ((Integer) hit.get("power")).toString();
		
		nextE.setAp_mac(deviceid);
		nextE.setLocation(getLocation(deviceid, client));
		nextE.setClient_mac(clientMac);
		nextE.setRssi(rssi);
								
		String lastSeen = (String) hit.get("lastseenstr");
		
		Date date = null;
		try {
		  date = fromFormatter.parse(lastSeen);
		} catch (ParseException e) {
		  e.printStackTrace();
		}
		// A lastseenstr that does not parse is passed on as stored.
		String resultdate  = null == date ? lastSeen : isoFormatter.format(date);
		
	    nextE.setLast_seen(resultdate);
							
		String bssidStr = (String) hit.get("bssid");
		
		// is_associated is set to "true" only when bssid does not contain "not", as "(not
		// associated)" does. Otherwise the field is left unset.
		if(null != bssidStr && bssidStr.indexOf("not") == -1 )
			nextE.setIs_associated("true");
			
		return nextE;
	 }
	
	/**
	 * Resolves and caches a location per deviceid, so later hits for the same device skip the
	 * queries. A stored location on the first Dropspot hit wins; otherwise account "A", venue "V"
	 * and device "d1" give "A>V>d1", and missing names give ">>d1".
	 */
	public String getLocation(String deviceid, Client client)
	{
		logger.fine(" Dropspot[ " +  deviceid + "]");
		
		String location = KspotCache.getDeviceLocation(deviceid);
		
		if( null != location )
		{
			logger.fine(" Cache Location [" + location + "]");
			return location;
		}
		
		SearchResponse response = client.prepareSearch("accountindex").setTypes("Dropspot").setQuery(QueryBuilders.termQuery("deviceid", deviceid)).execute().actionGet();
		
		SearchHits hits = response.getHits();
		// With no hit, location stays null and null is handed to the cache and returned.
		if(hits != null && hits.getTotalHits() > 0 ) {
			Map<String, Object>	fieldMap =	hits.getHits()[0].getSource();
			if( fieldMap != null && fieldMap.get("location") != null ) {
				location =	(String) fieldMap.get("location");
			} else {
				// No stored location: build "account>venue>device"
				location =	getAccountName((String) fieldMap.get("accountid"), client) + ">" + getVenue ((String)
								fieldMap.get("cloudspotid"), client) + ">" + deviceid;
			}
		}
		logger.fine("Adding Dropspot [" + deviceid + "Location [" + location + "]");
		KspotCache.setDeviceLocation(deviceid, location);
		
		return location;
	}
	
    /**
     * Returns the name of the first Account whose accountid matches exactly, or "" when there is
     * no hit or no name.
     */
    public String getAccountName(String accountid, Client client) {
	    SearchResponse response = client.prepareSearch("accountindex").setTypes("Account").setQuery(QueryBuilders.termQuery(
	                    "accountid", accountid)).execute().actionGet();
	    SearchHits hits = response.getHits();
	    String accountname = "";
	    if (hits != null && hits.getTotalHits() > 0) {
	            Map<String, Object> fieldMap = hits.getHits()[0].getSource();
	            if (fieldMap != null && fieldMap.get("name") != null) {
	            	accountname = (String) fieldMap.get("name");
	            }
	    }
	    return accountname;
	}
    public  String getVenue(String cloudspotid, Client client) {
        SearchResponse response = client.prepareSearch("accountindex").setTypes("Cloudspot").setQuery(QueryBuilders.termQuery(
                        "cloudspotid", cloudspotid)).execute().actionGet();
        SearchHits hits = response.getHits();
        String venue = "";
        if (hits != null && hits.getTotalHits() > 0) {
                Map<String, Object> fieldMap = hits.getHits()[0].getSource();
                if (fieldMap != null && fieldMap.get("name") != null) {
                        venue = (String) fieldMap.get("name");
                }
        }
        return venue;
	}
	
	/**
	 * sendNotification does not return, so main blocks for the life of the process.
	 */
	public static void main(String[] args) throws Exception {
		DrarozoDeviceLoginNotificationService service = new DrarozoDeviceLoginNotificationService();
		service.sendNotification();
		
	}
	
}
