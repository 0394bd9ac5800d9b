/*
 * Polls Elasticsearch on a loop and forwards recent guest activity to HTTP endpoints. Each run
 * reads the previous run time from a file, scans DrarozoUserInfo child documents whose parent
 * DrarozoUser has this device id and a lastseen at or after that time, and flattens each into a
 * string map grouped by mac in ksUsers. It then looks up the parent user for every mac, merges its
 * fields, sorts users by lastseen and posts users and info records as JSON through the inherited
 * post methods. The run start time is written back only when both posts report success. Connection
 * and endpoint settings come from system properties with defaults, merged into the inherited
 * config map.
 */
package com.drarozo.tools;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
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
import org.elasticsearch.search.sort.SortOrder;

/**
 * Each run collects DrarozoUserInfo records seen since the previous run, groups them by mac,
 * attaches the parent DrarozoUser, posts both as JSON and then records the run time.
 */
public class DrarozoHyattService extends NotificationService {
	private static Logger logger = Logger.getLogger(DrarozoHyattService.class.getName());
	/**
	 * Used as the deviceid condition both in the child scan and in the per-mac parent lookup.
	 */
	private static String DEVICE_ID = "hyattvirtual01";

	/**
	 * Each setting comes from the system property of the same name, falling back to a default;
	 * putAll replaces any value the parent class already held under these keys.
	 */
	public DrarozoHyattService() {
		Map<String, String> juraticsConfig = new HashMap<String, String>();
		juraticsConfig.put("nbi.user.url", System.getProperty("nbi.user.url","http://203.0.113.10/datafed/datafed/trackmsg/postNBIUserData"));
		juraticsConfig.put("nbi.userinfo.url", System.getProperty("nbi.userinfo.url","http://203.0.113.10/datafed/datafed/trackmsg/postNBIUserInfoData"));
		juraticsConfig.put("nbi.usercountupdater.url", System.getProperty("nbi.usercountupdater.url","http://203.0.113.10/nbiplatform/datafed/trackmsg/initCountUpdater/"));
		juraticsConfig.put("cluster.name",System.getProperty("cluster.name","elasticsearch"));
		juraticsConfig.put("cluster.nodeip",System.getProperty("cluster.nodeip","localhost"));
		
		config.putAll(juraticsConfig);
	}
	
	/**
	 * Each call builds a new TransportClient that the caller must close. Sniffing lets it find the
	 * other cluster nodes from the one given, and ignore_cluster_name lets it connect even if the
	 * name does not match.
	 */
	private Client getClient(){
		
		org.elasticsearch.common.settings.ImmutableSettings.Builder settingsBuilder = 
				ImmutableSettings.settingsBuilder();
		
		if(config.get("cluster.name") != null){
			settingsBuilder.put("cluster.name",config.get("cluster.name"));
		}
		settingsBuilder.put("client.transport.sniff",true);
		settingsBuilder.put("client.transport.ignore_cluster_name",true);
		// Every config entry, including the endpoint URLs, is copied into the client settings;
		// because this comes last, config values replace the earlier entries with the same keys.
		settingsBuilder.put(config);
		
		Settings settings = settingsBuilder.build();
		
		TransportClient transportClient = new TransportClient(settings);
		
		String clusterNodeIP = config.get("cluster.nodeip");
		// The node is reached on fixed port 9300.
		Client client = transportClient.addTransportAddress(
								new InetSocketTransportAddress(clusterNodeIP,9300));

		return client;
	}
	
	
	Map<String,Map<String,String>> users = new HashMap<String,Map<String,String>>();
	
	@Override
	public void sendNotification() throws JsonGenerationException, JsonMappingException, IOException
	{
	
			// Read before the search and used both as the lower bound of lastseen and as the
			// suffix of the count updater URL.
			long previousRunTimeStamp = getPreviousRunTimeStamp();
			// Taken at the start of the run, so a record whose lastseen falls between now and the
			// end of this run still meets the >= bound next time.
			long currentRunTimeStamp = Calendar.getInstance().getTimeInMillis();
			Client client = null;
			try{
				client = getClient();
				
				System.out.println(" New client ["+client+"]");
				
		 		 // These conditions apply to the parent DrarozoUser, because the filter is wrapped
		 		 // in hasParentQuery below.
		 		 FilteredQueryBuilder fqBuilder = QueryBuilders.filteredQuery(
		 				 QueryBuilders.matchAllQuery(),
				         FilterBuilders.boolFilter()
				                 .must(FilterBuilders.termFilter("deviceid", DEVICE_ID))
				                 .must(FilterBuilders.rangeFilter("lastseen").gte(previousRunTimeStamp))
				 );
		 		 
		 		 HasParentQueryBuilder parentQueryBuilder = QueryBuilders.hasParentQuery("DrarozoUser", fqBuilder );
		 		 // With SCAN the first response carries only a scroll id and no hits, so the loop
		 		 // scrolls right away; each scroll batch can hold up to 10 hits per shard.
		 		 SearchResponse sResponse = client.prepareSearch("guestindex")
		 		        .setSearchType(SearchType.SCAN)
		 		        .setTypes("DrarozoUserInfo")
		 		        .setScroll(new TimeValue(60000))
		 		        .setSize(10)  
		 		       .addSort("lastseen",SortOrder.ASC)
		 		       .setQuery(parentQueryBuilder).execute().actionGet();

		 		// Counts hits handled so far; the loop stops when it reaches the reported total or
		 		// a scroll page comes back empty.
		 		int counter = 0; 
		 		while (true) {
		 			SearchHits hits = null;
		 		    // Each page is fetched with the previous response's scroll id, and the scroll
		 		    // is kept alive for another 60 seconds.
		 		    sResponse = client.prepareSearchScroll(sResponse.getScrollId()).setScroll(new TimeValue(60000)).execute().actionGet();
		
		 		  hits = sResponse.getHits();	 		    	 
		 		    if(counter == hits.totalHits() || sResponse.getHits().hits().length == 0){
		 		        break;
		 		       }
		 		    
		 		    for(SearchHit sHit:hits ){
					  	  counter++;
					  	  Map hitMap = sHit.getSource();
					  	  // Turns the hit's content list of key/value pairs into a flat string
					  	  // map, with lastseen added as a String.
					  	  Map userInfoMapObject = getUserInfo(hitMap,client);
					  	  // group the user info records by the mac of the user
					  	  					  	  
					  	 String userInfoMac = (String)userInfoMapObject.get("mac");
					  	  
					  	 // The first record seen for a mac creates its group; later records are
					  	 // appended in scan order. A record with no mac key is grouped under a
					  	 // null key.
					  	 UserInfoWithHistory uiWH = ksUsers.get(userInfoMac);
					  	 
					  	 if(null == uiWH){
					  		 uiWH = new UserInfoWithHistory();
					  		 ksUsers.put(userInfoMac, uiWH);
					  	 }

					  	 uiWH.addKSUserInfo(userInfoMapObject); 
					  	   
						}// end of hits
				
		 		}// end of while
		 		
		 		// Runs only after the whole scan, so the parent lookup is made once per mac rather
		 		// than once per record.
		 		updateUserInfoMapObjectWithDeviceDtails(ksUsers,client,previousRunTimeStamp);
		 		
				try{
					System.out.println(" Closing client ["+client+"]");
					client.close();
				}catch(Exception e){
						e.printStackTrace();
				} 
				 
			}catch(Throwable t){
				logger.log(Level.WARNING,t.getMessage());
					t.printStackTrace();
				if(client != null)
					client.close();
				// Nothing is posted from a partial collection, and the last run time stays.
				return;
			}
			

			//----------  Writing the sorted contents to the nbi -----------//
			long timestamp = 0;
			try{
				// LinkedHashMap keeps the order in which entries are put, which is the ascending
				// lastseen order of the sorted set; the key is the JSON text, so two identical
				// JSON bodies collapse into one entry.
				Map<String, Long> nbiUserMap = new LinkedHashMap<String, Long>();
				Map<String, Long> nbiUserInfoMap = new LinkedHashMap<String, Long>();
				String userURL = config.get("nbi.user.url");
				String userInfoURL = config.get("nbi.userinfo.url");
				
				// Example: a previous run time of 1000 yields the configured updater URL with
				// "1000" appended.
				String countUpdaterURL = config.get("nbi.usercountupdater.url")+previousRunTimeStamp;
				
				String cType = "application/json";

				int cnt = 0;
				
				SortedSet<Map.Entry<String, UserInfoWithHistory>> sortedUserInfoHistory = getSortedSet(ksUsers);
				for(Map.Entry<String, UserInfoWithHistory> entry:sortedUserInfoHistory){
						UserInfoWithHistory rec = entry.getValue();
						
						// The parent's user id is copied into each info record below so every
						// posted record names its user.
						String kloudspotuserid = (String) rec.getKsUser().get("kloudspotuserid");

						cnt++;
						ObjectMapper mapper = new ObjectMapper();
						String jsonStr = mapper.writerWithDefaultPrettyPrinter()
								.writeValueAsString(rec.getKsUser());
						
						nbiUserMap.put(jsonStr ,(Long) rec.getKsUser().get("lastseen"));
						
						for(Map<String,String> ksUserInfo:rec.getKsUserInfos()){
							ksUserInfo.put("kloudspotuserid", kloudspotuserid);
							
							 jsonStr = mapper.writerWithDefaultPrettyPrinter().writeValueAsString(ksUserInfo);
							 // Each info record is paired with its parent user's lastseen, not its
							 // own.
							 nbiUserInfoMap.put(jsonStr ,(Long) rec.getKsUser().get("lastseen"));
						}
				}
				timestamp = postEventsForConnection(userURL,cType,nbiUserMap);
				// The stored timestamp is the start of this run, not a value from the response; it
				// is saved only if both post calls returned above zero.
				if(timestamp > 0)
					timestamp = currentRunTimeStamp;
				if(postEventsForConnection(userInfoURL,cType,nbiUserInfoMap) <= 0)
					timestamp = 0;
				 
				// Called whether or not the earlier posts succeeded, with an empty body. If it
				// throws after both posts succeeded, the finally block still stores the run time.
				postEvents(countUpdaterURL,"",cType); 
				
			} catch (Exception e) {
				e.printStackTrace();
			} finally{
				if(timestamp > 0){
					writeLastRunTimeStamp(timestamp);
				}
			}
 
	} 
	
	
	 
	/**
	 * For each mac, searches DrarozoUser documents that match the mac and device id and have
	 * lastseen at or after the last run. Each hit's source is merged into that mac's user map,
	 * oldest first, so when several parents match, fields from the most recent one win.
	 */
	private void updateUserInfoMapObjectWithDeviceDtails(Map<String, UserInfoWithHistory> hitMap, Client client
								,long lastRunTimeStamp) { 
 			  Set<String> macSet = hitMap.keySet();
 			  for(String nmac:macSet){
 				boolean dupeParents = false;
 		 		 FilteredQueryBuilder fqBuilder = QueryBuilders.filteredQuery(QueryBuilders.boolQuery()
	 				 	.must(				 		 					
								 QueryBuilders.matchQuery("mac",nmac)
						 )
						 .must(
								 QueryBuilders.matchQuery("deviceid",DEVICE_ID)
						 ),
							 FilterBuilders.rangeFilter("lastseen").gte(lastRunTimeStamp)
				);
 		 		  
 		 		SearchResponse sResponse = client.prepareSearch("guestindex").setTypes("DrarozoUser")
		 		         .setQuery(fqBuilder)
		 		        .addSort("lastseen",SortOrder.ASC)
		 		        .execute().actionGet();

		 		SearchHits ksUserHits = sResponse.getHits();
		 		// With no hits the mac's user map stays empty, and later steps leave that mac out.
		 		if(null == ksUserHits || ksUserHits.getTotalHits() == 0){
		 			System.err.println(" Missing Mac details for ["+nmac+"]");
		 		}else
		 		if(ksUserHits.getTotalHits() > 1){
		 			System.out.println(" --------- Something Wrong ...it should be just 1 but [" +ksUserHits.getTotalHits()+"]");
		 			for(SearchHit hit:ksUserHits.getHits()){
		 				System.out.println(hit.getSource().get("kloudspotuserid")+"  "+hit.getSource().get("mac"));
		 			}	
		 			dupeParents = true;
		 		}
 		 
		 		
		 		for(SearchHit sHit:ksUserHits){
		 			Map nxtMap = sHit.getSource();
		 			
		 			UserInfoWithHistory uiWH = hitMap.get(nmac);
		 			if(dupeParents)
		 				System.out.println(" Duplicate Parent " +nxtMap);
		 			
		 			if(null == uiWH){
		 				System.err.println(" -------------- ERROR ---------- UserInfoWithHistory Not found for ["+nmac+"]");
		 			}
		 			
		 			// setksUser merges with putAll rather than replacing the map, so fields from
		 			// earlier hits stay unless a later hit has the same key.
		 			uiWH.setksUser(nxtMap);
		 		}
		 		 
 			  }
	}


	/**
	 * Keyed by mac and never cleared, so it only starts empty for a new instance; main creates one
	 * per run.
	 */
	Map<String,UserInfoWithHistory> ksUsers = new HashMap<String,UserInfoWithHistory>();
	
	
	/**
	 * Holds one mac's parent user fields in ksUser and its child info records in ksUserInfos, in
	 * scan order. It is an inner class, so creating one needs a service instance.
	 */
	public class UserInfoWithHistory{
		Map<String,Object> ksUser = new HashMap<String,Object>();
		List<Map<String,String>> ksUserInfos = new ArrayList<Map<String,String>>();
		
		/**
		 * Merges the given fields into the existing map, whereas setKsUser replaces the whole map;
		 * the two names differ only in case.
		 */
		public void setksUser(Map<String,String> ksUserDetails){
			ksUser.putAll(ksUserDetails);
		}
		
		public void addKSUserInfo(Map<String,String> uInfo){
			ksUserInfos.add(uInfo);
		}

		public Map<String, Object> getKsUser() {
			return ksUser;
		}

		public void setKsUser(Map<String, Object> ksUser) {
			this.ksUser = ksUser;
		}

		public List<Map<String, String>> getKsUserInfos() {
			return ksUserInfos;
		}

		public void setKsUserInfos(List<Map<String, String>> ksUserInfos) {
			this.ksUserInfos = ksUserInfos;
		}
		
		@Override
		public String toString(){
			return toCSVFormat();
		}
		
		/**
		 * The first line has the same fields as the FO writer's user line. Each info record then
		 * adds a line that starts with " ," and lists its values in HashMap key order, leaving out
		 * Platform, deviceid and mac and ending with a comma. Example: a record {os=x,
		 * lastseen="1000"} gives " ,x,<Date(1000)>," or the same values in the other order.
		 */
		public String toCSVFormat(){
			StringBuffer temp = new StringBuffer();
	 		
	 		String mac = (String) ksUser.get("mac");
	 		String firstSeen = ((Long)ksUser.get("firstseen")).toString();
	 		String lastSeen = ksUser.get("lastseen").toString();
	 		
	 		String OS = ksUser.get("os").toString();
	 		String mfg = ksUser.get("manufacturer").toString();
	 		String browser = ksUser.get("browser").toString();
	 		String devicetype = ksUser.get("devicetype").toString();
	 		
	 		if(null == mac || mac.trim().equals(""))
	 			mac = "UNKNOWN";
	 		
	 		temp.append(mac).append(",")
	 			.append(new Date(Long.parseLong(firstSeen))).append(",")
	 			.append(new Date(Long.parseLong(lastSeen))).append(",")
	 			.append(OS).append(",")
	 			.append(mfg).append(",")
	 			.append(browser).append(",")
	 			.append(devicetype).append(",")
	 			.append(ksUserInfos.size()).append("\n");
	 		
	 		for(Map<String,String> nextInfo:ksUserInfos){
	 			temp.append(" ,");
	 			
	 			StringBuffer infoBuffer = new StringBuffer();
	 			Set<String> keys = nextInfo.keySet();
	 			for(String k:keys){
	 				String v= nextInfo.get(k);
	 				if(k.equals("Platform")||k.equals("deviceid")||k.equals("mac"))
						continue;
					if(k.equals("lastseen")){
						
						// Info records hold lastseen as a millisecond String, so it is parsed
						// before being shown as a date.
						v = new Date(Long.parseLong(v)).toString();
					}
					infoBuffer.append(v).append(",");   
 			
	 			}
	 			
	 			infoBuffer.append("\n");
         
 			
	 			temp.append(infoBuffer.toString());
	 		}
		 
	 		return temp.toString();
		}

		
	}
	

	
	/**
	 * The last line of the file wins if there are several. A missing or unreadable file yields a
	 * time 365 days before now, so the first run covers a year; a last line that is not a whole
	 * number makes parseLong throw NumberFormatException.
	 */
	public long getPreviousRunTimeStamp(){
		String fileName = "/tmp/nstimestamp.txt";
		String line = null;
		String timestampstr = null;
		long timestamp = 0;

		try {
			FileReader fileReader = 
					new FileReader(fileName);

			BufferedReader bufferedReader = 
					new BufferedReader(fileReader);

			while((line = bufferedReader.readLine()) != null) {
				timestampstr = line;
			}   

			bufferedReader.close();         
		}
		catch(FileNotFoundException ex) {
			System.out.println(
					"Unable to open file '" + 
							fileName + "'");                
		}
		catch(IOException ex) {
			System.out.println(
					"Error reading file '" 
							+ fileName + "'");                  
		}

		if(timestampstr != null){
			timestamp = Long.parseLong(timestampstr);
			System.out.println(" Read Last executed at ["+ timestamp +"] date ["+new Date(timestamp)+"] ");
		} else {
			Calendar cal = Calendar.getInstance();
			cal.add(Calendar.DATE, -365);
			timestamp =  cal.getTimeInMillis();
		} 

		return timestamp;
	}


	/**
	 * FileWriter without append replaces the file contents, so the file always holds one value; no
	 * newline is written, and readLine still returns it as the last line.
	 */
	public void writeLastRunTimeStamp(long timestamp){


		String fileName = "/tmp/nstimestamp.txt";

		System.out.println(" Writing last timestamp ["+ timestamp +"] date ["+new Date(timestamp)+"]");

		try {
			File tmpFile = new File(fileName);
			// Creates the directory and the empty file first if either is missing, before the
			// FileWriter opens it.
			if(!tmpFile.exists()){
				File directory = new File("/tmp");
				if(!directory.exists()){
					directory.mkdir();
				}
				tmpFile.createNewFile();
			}
			FileWriter fileWriter = 
					new FileWriter(fileName);

			BufferedWriter bufferedWriter = 
					new BufferedWriter(fileWriter);

			// Note that write() does not automatically
			// append a newline character.
			bufferedWriter.write(String.valueOf(timestamp));

			bufferedWriter.close();         
		}
		catch(FileNotFoundException ex) {
			System.out.println(
					"Unable to write file '" + 
							fileName + "'");                
		}
		catch(IOException ex) {
			System.out.println(
					"Error writing file '" 
							+ fileName + "'");                  
		}
	}

	/**
	 * Example: lastseen 1000L with content [{key=mac,value=aa},{key=os,value=x}] gives
	 * {lastseen="1000", mac="aa", os="x"}. Pairs are applied in list order, so a repeated key, or
	 * a content key named lastseen, overwrites the earlier value.
	 */
	public  Map<String,String> getUserInfo(Map hit,Client client)
	{
		Map<String,String> hitMap = new HashMap<String, String>();
		
		hitMap.put("lastseen", ((Long)hit.get("lastseen")).toString());

		List<Map<String,String>> content = (List) hit.get("content");

		for(Map<String,String> nextKV:content){

			String keyStr = nextKV.get("key");
			String valStr = nextKV.get("value");
			 
			hitMap.put(keyStr,valStr);
		}

		return hitMap;
	}

	public Comparator<Map<String,String>> mapComparator = new Comparator<Map<String, String>>() {
		@Override
		public int compare(Map<String, String> m1, Map<String, String> m2) {
			// Orders maps by their "name" value as a String; a map without that key throws
			// NullPointerException.
			return m1.get("name").compareTo(m2.get("name"));
		}
	};
	 
	
	/**
	 * Each pass creates a new service so ksUsers starts empty, runs one notification and then
	 * sleeps 60000 ms. An IOException from a run ends the loop and the program; an interrupted
	 * sleep is only printed.
	 */
	public static void main(String[] args) {
 		try{
			while(true)
			{
				DrarozoHyattService service = new DrarozoHyattService();
				System.out.println(" Starting @ ["+new Date()+"]");
				 service.sendNotification();
				 System.out.println(" Done Task started @ ["+new Date()+"]");
				try {
					Thread.sleep(1*60*1000);
				} catch (InterruptedException e) {
					System.out.println(" Exception in sleep ");
					e.printStackTrace();
				}
			}
			
			
		}  catch (IOException e) {
			e.printStackTrace();
		}

	}
	
	
	public  Map<String, UserInfoWithHistory> getSortedUserMap( Map<String, UserInfoWithHistory> userMap ){
		 
		if(userMap != null){
			List keys = new ArrayList();
			keys.addAll(userMap.keySet() );
			
	        Collections.sort(keys,new Comparator<UserInfoWithHistory>() {
				
				@Override
				public int compare(UserInfoWithHistory o1, UserInfoWithHistory o2) {
					Long o1Val = Long.valueOf((String)o1.getKsUser().get("lastseen"));
					Long o2Val = Long.valueOf((String)o2.getKsUser().get("lastseen"));
					return o1Val.compareTo(o2Val);
				}
	        });
		}
		
		return userMap;
 		
	}
	
	
	public <K,V extends Comparable<? super V>> 
    SortedSet<Map.Entry<String,UserInfoWithHistory>> getSortedSet(Map<String,UserInfoWithHistory> map) {
		
		// Orders by the user's lastseen as a Long; a mac whose user was not found has no lastseen
		// and is left out.
		SortedSet<Map.Entry<String,UserInfoWithHistory>> sortedEntries = new TreeSet<Map.Entry<String,UserInfoWithHistory>>(
		        new Comparator<Map.Entry<String,UserInfoWithHistory>>() {
		            @Override public int compare(Map.Entry<String,UserInfoWithHistory> e1, Map.Entry<String,UserInfoWithHistory> e2) {
		            	// Parent sources must hold lastseen as a Long here, or the cast throws.
		            	Long o1Val = (Long)e1.getValue().getKsUser().get("lastseen");
						Long o2Val = (Long)e2.getValue().getKsUser().get("lastseen");
						int cmp = o1Val.compareTo(o2Val);
						if(cmp != 0)
							return cmp;
						// same lastseen: order by mac so that no user is dropped from the set
						String k1 = e1.getKey();
						String k2 = e2.getKey();
						if(k1 == null)
							return k2 == null ? 0 : -1;
						if(k2 == null)
							return 1;
						return k1.compareTo(k2);
		            
		            }
		        }
		    ); 
		
		// TreeSet iterates in ascending order. Example: mac "c" with lastseen 3, then "a" and "b"
		// both with 5, come out as c, a, b.
		for(Map.Entry<String,UserInfoWithHistory> entry:map.entrySet()){
			if(entry.getValue().getKsUser().get("lastseen") != null)
				sortedEntries.add(entry);
		}
		return sortedEntries;
	}
	
	
}
