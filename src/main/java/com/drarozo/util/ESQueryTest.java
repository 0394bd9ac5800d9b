/*
 * Runs hand-started maintenance and query routines against an Elasticsearch cluster reached
 * through a transport client on localhost port 9300. Reads either go straight through the Client,
 * when they need filters, sorting or aggregations, or through ElasticPersistenceService.search,
 * which returns typed beans; writes go through that service's save and delete.
 * restoreDeletedAccount chains the assign*2Account methods, each of which finds documents by
 * accountid, rewrites that field and saves them back. sendCampaignSMS relies on
 * getSMSCampaignListFromDeviceId to resolve a device to its account's SMS-enabled campaigns before
 * it looks up logs and phone numbers.
 */
package com.drarozo.util;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.drarozo.beans.Banner;
import com.drarozo.beans.BannerLog;
import com.drarozo.beans.Campaign;
import com.drarozo.beans.CampaignAssociation;
import com.drarozo.beans.CampaignLog;
import com.drarozo.beans.CampaignSMSLog;
import com.drarozo.beans.Cloudspot;
import com.drarozo.beans.Dropspot;
import com.drarozo.beans.GuestTemplate;
import com.drarozo.beans.DrarozoUserInfo;
import com.drarozo.beans.Management;
import com.drarozo.beans.User;
import com.drarozo.common.ElasticPersistenceService;
import com.drarozo.sigma.data.ClientAuth;
import com.drarozo.sigma.data.ClientDetail;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.client.Client;
import org.elasticsearch.client.transport.TransportClient;
import org.elasticsearch.common.transport.InetSocketTransportAddress;
import org.elasticsearch.index.query.FilterBuilders;
import org.elasticsearch.index.query.IdsQueryBuilder;
import org.elasticsearch.index.query.QueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.index.query.TermQueryBuilder;
import org.elasticsearch.search.SearchHit;
import org.elasticsearch.search.SearchHits;
import org.elasticsearch.search.aggregations.AggregationBuilders;
import org.elasticsearch.search.aggregations.bucket.terms.Terms;
import org.elasticsearch.search.sort.SortOrder;

public class ESQueryTest {

	/**
	 * Opens the connection when the instance is built; every direct query below and the
	 * persistence service share this one client.
	 */
	Client client = new TransportClient().addTransportAddress(new InetSocketTransportAddress("localhost", 9300));

	/**
	 * Wraps the same client with a Jackson ObjectMapper, so typed searches and saves run over the
	 * connection the raw queries use.
	 */
	ElasticPersistenceService elastic = new ElasticPersistenceService(client, new ObjectMapper());

	public static void main(String[] args) {
		System.out.println("hi..");
		ESQueryTest queryTest = new ESQueryTest();
		// Only this routine runs from the command line; any other method here has to be called
		// from main to take effect.
		queryTest.getClientAuthByMAC();
		
	}

	private void unBlockBlockedRecordsFromPreviousDay() {



	}

	/**
	 * Prints the ClientAuth records of the MAC given as -Dmac=..., or a usage note without one.
	 */
	private void getClientAuthByMAC() {
		String mac = System.getProperty("mac");
		if (mac == null) {
			System.out.println("Usage: java -Dmac=<client mac> com.drarozo.util.ESQueryTest");
			return;
		}
		// A term query matches the stored term exactly, with no change of case or separators, so
		// the -Dmac value must be written the way the mac field is stored.
		List<ClientAuth> auths = elastic.search("authindex", "ClientAuth", ClientAuth.class, QueryBuilders.termQuery("mac", mac));
		System.out.println(" ClientAuth records for [" + mac + "]: " + auths.size());
		for (ClientAuth auth : auths) {
			System.out.println(auth);
		}
	}
	/**
	 * Lists the macs of ClientAuth records that carry one fixed token and have either server
	 * status, and flags any mac seen more than once.
	 */
	public void testUserAuth() {

		// Either status is accepted. Term queries match the stored term exactly, so the values keep
		// the case they are stored in.
		QueryBuilder query2=QueryBuilders.boolQuery().should(new TermQueryBuilder( "serverstatus",  "ACTIVE")).should(new TermQueryBuilder( "serverstatus",  "BLOCKED"));     
		// Nesting query2 under must makes at least one of its should clauses required, so a record
		// matches only with this token and one of the two statuses.
		QueryBuilder query=QueryBuilders.boolQuery().must(new TermQueryBuilder( "token",  "6110cde7c27e4dc29d90dc9a8a170b90")).must(query2);


		// At most 100 hits come back, so the total printed next can be larger than the number of
		// macs the loop walks.
		SearchResponse response = client.prepareSearch(new String[]{"authindex"})
				.setTypes( new String[]{"ClientAuth"})
				.setQuery(query) 
				.setSize(100)
				.execute()
				.actionGet();  

		System.out.println(" Response ["+response.getHits().getTotalHits()+"]");  
		SearchHits hits = response.getHits();  
		ArrayList<String> macList = new ArrayList<String>();
		for (SearchHit hit : hits.getHits()) {  
			Map<String, Object> fieldMap = hit.getSource();  

			String mac = (String) fieldMap.get("mac");  
			System.out.println(" Next mac ["+mac+"]");
			// For hits with macs A, B, A the loop prints New, New, then Duplicate for the second
			// A; the check is a linear scan of the list.
			if(macList.contains(mac)){  
				System.out.println(" ----------- Duplicate mac ["+mac+"]");
			}else{
				System.out.println(" New mac ["+mac+"]");
			}
			// Repeats are added too, so the list holds one entry per hit, not per distinct mac.
			macList.add(mac);

		}  

	}

	public void testUserCount() {
		// Subtracts 86,400,000 ms from the current epoch time, giving the instant 24 hours ago;
		// for a now of 1,000,000,000,000 this is 999,913,600,000.
		long startTime = new Date((new Date()).getTime() - 3600 * 24 * 1000).getTime();

		ArrayList<String> deviceList=new ArrayList<String>();
		deviceList.add("AP1_outdoor");
		// The bool part requires a listed device and status ACCEPT, and the range filter keeps
		// records whose lastseen is at or after startTime; sorting by lastseen descending puts the
		// newest record first.
		SearchResponse response = client.prepareSearch(new String[]{"authindex"})
				.setTypes( new String[]{"ClientAuth"})
				.setQuery(QueryBuilders.filteredQuery(QueryBuilders.boolQuery()
						.must(QueryBuilders.termsQuery("deviceid", deviceList))
						.must(QueryBuilders.termQuery("status", "ACCEPT")), FilterBuilders.rangeFilter("lastseen").gte(startTime)))
						.addSort( "lastseen",SortOrder.DESC)
						.setSize(100)
						.execute()
						.actionGet();  

		System.out.println(" Response ["+response.getHits().getTotalHits()+"]");  
		SearchHits hits = response.getHits();  
		ArrayList<String> macList = new ArrayList<String>();
		for (SearchHit hit : hits.getHits()) {  
			Map<String, Object> fieldMap = hit.getSource();  

			String mac = (String) fieldMap.get("mac");  
			System.out.println(" Next mac ["+mac+"]");
			// Because hits are newest first, the first line for a mac is its most recent accepted
			// record, and each Duplicate line is an older one for the same client.
			if(macList.contains(mac)){  
				System.out.println(" ----------- Duplicate mac ["+mac+"]");
			}else{
				System.out.println(" New mac ["+mac+"]");
			}
			macList.add(mac);

		}  




	}
	public void restoreDeletedAccount(String oldAccountID,String newAccountID){
		// moves the entities owned by the old account over to the new account
		
		assignVenue2Account(oldAccountID,newAccountID);
		// Each step searches and saves its own documents independently, so an exception in a later
		// step leaves the entities handled by earlier steps already moved to the new account.
		assignBanners2Account(oldAccountID,newAccountID);
		assignCampaigns2Account(oldAccountID,newAccountID);
		assignDropspot2Account(oldAccountID,newAccountID);
		assignGuestTemplate2Account(oldAccountID,newAccountID);
		assignManagement2Account(oldAccountID,newAccountID);
		assignCampaignLog2Account(oldAccountID,newAccountID);
		assignBannerLog2Account(oldAccountID,newAccountID);
		assignCampaignAssociation2Account(oldAccountID,newAccountID);
		assignCampaignSMSLog2Account(oldAccountID,newAccountID);
		
		
	}
	public void deleteEntry(String indexname,String typename,String id){
		// setRefresh(true) makes the deletion visible to searches as soon as this call returns.
		client.prepareDelete(indexname, typename, id).setRefresh(true).execute().actionGet();
	}
	/*User save*/
	public void saveuser(){
		// Looks the user up by email, rewrites its email and username, replaces its account list
		// with a single entry and stores it under the email as document id.
		QueryBuilder q=QueryBuilders.termQuery("email", "guest.user@mail.example");
		List<User> userList=elastic.search("userindex","User",User.class,q);     
		if(userList!=null&&!userList.isEmpty()) {          
			System.out.println("here...!!");       
			// Only the first match is changed; any further users with the same email stay as they
			// are.
			User user=userList.get(0); 
			user.setEmail("guest.user@mail.example");
			user.setUsername("guest.user@mail.example");
			String accts[]={"384911209ddc4cf182e1c86c89b4bb64"};
			user.setAccounts(accts);
			elastic.save("userindex","User","guest.user@mail.example",null,user);
		}
	}
	public void deleteUser(String userEmailId){
		// The email is used as the document id, matching the id saveuser stores users under.
		elastic.delete("userindex","User",userEmailId);
	}

	/**
	 * Each assign*2Account method follows the same steps: find every document whose accountid
	 * equals the old id, set the new id and save the document back under its own id.
	 */
	public void assignVenue2Account(String oldAccountID,String newAccountID){
		// A term query needs the exact stored account id; a partial or differently cased id
		// matches nothing, and the method then saves nothing.
		QueryBuilder q=QueryBuilders.termQuery("accountid", oldAccountID);
		List<Cloudspot>  ksList=elastic.search("accountindex","Cloudspot",Cloudspot.class,q);     
		if(ksList!=null&&!ksList.isEmpty()) {          
			System.out.println("here...!!");   
			for(Cloudspot ks:ksList){
				ks.setAccountid(newAccountID);
				// Saving under the document's own id replaces the stored copy instead of adding a
				// second one; the new account id is passed as the fourth argument here, as for
				// banners, campaigns and guest templates.
				elastic.save("accountindex","Cloudspot",ks.getCloudspotid(),newAccountID,ks);		
			}

		}	

	}
	public void assignBanners2Account(String oldAccountID,String newAccountID){
		QueryBuilder q=QueryBuilders.termQuery("accountid", oldAccountID);
		List<Banner>  bList=elastic.search("accountindex","Banner",Banner.class,q);     
		if(bList!=null&&!bList.isEmpty()) {          
			System.out.println("here...!!");   
			for(Banner banner:bList){
				banner.setAccountid(newAccountID);
				elastic.save("accountindex","Banner",banner.getBannerid(),newAccountID,banner);		
			}

		}	

	}
	public void assignCampaigns2Account(String oldAccountID,String newAccountID){
		QueryBuilder q=QueryBuilders.termQuery("accountid", oldAccountID);
		List<Campaign>  bList=elastic.search("accountindex","Campaign",Campaign.class,q);     
		if(bList!=null&&!bList.isEmpty()) {          
			System.out.println("here...!!");   
			for(Campaign campaign:bList){
				campaign.setAccountid(newAccountID);
				elastic.save("accountindex","Campaign",campaign.getCampaignid(),newAccountID,campaign);		
			}

		}	

	}
	public void assignDropspot2Account(String oldAccountID,String newAccountID){
		QueryBuilder q=QueryBuilders.termQuery("accountid", oldAccountID);
		List<Dropspot>  dList=elastic.search("accountindex","Dropspot",Dropspot.class,q);     
		if(dList!=null&&!dList.isEmpty()) {          
			System.out.println("here...!!");   
			for(Dropspot dspot:dList){
				dspot.setAccountid(newAccountID);
				// Unlike Cloudspot, Banner, Campaign and GuestTemplate, this save and the
				// Management and CampaignAssociation ones pass null as the fourth argument.
				elastic.save("accountindex","Dropspot",dspot.getDropspotid(),null,dspot);		
			}

		}	

	}
	public void assignManagement2Account(String oldAccountID,String newAccountID){
		QueryBuilder q=QueryBuilders.termQuery("accountid", oldAccountID);
		List<Management>  dList=elastic.search("accountindex","Management",Management.class,q);     
		if(dList!=null&&!dList.isEmpty()) {          
			System.out.println("here...!!");   
			for(Management dspot:dList){
				dspot.setAccountid(newAccountID);
				elastic.save("accountindex","Management",dspot.getManagementid(),null,dspot);		
			}

		}	

	}
	public void assignCampaignAssociation2Account(String oldAccountID,String newAccountID){
		QueryBuilder q=QueryBuilders.termQuery("accountid", oldAccountID);
		List<CampaignAssociation>  dList=elastic.search("accountindex","CampaignAssociation",CampaignAssociation.class,q);     
		if(dList!=null&&!dList.isEmpty()) {          
			System.out.println("here...!!");   
			for(CampaignAssociation dspot:dList){
				dspot.setAccountid(newAccountID);
				elastic.save("accountindex","CampaignAssociation",dspot.getCampaignassociationid(),null,dspot);		
			}

		}	

	}
	public void assignCampaignLog2Account(String oldAccountID,String newAccountID){
		QueryBuilder q=QueryBuilders.termQuery("accountid", oldAccountID);
		// Log types live in monitorindex rather than accountindex, so these three methods search
		// and save in that index.
		List<CampaignLog>  dList=elastic.search("monitorindex","CampaignLog",CampaignLog.class,q);     
		if(dList!=null&&!dList.isEmpty()) {          
			System.out.println("here...!!");   
			for(CampaignLog dspot:dList){
				dspot.setAccountid(newAccountID);
				// Log entries are saved with a null id, unlike the accountindex methods, which
				// pass each document's own id.
				elastic.save("monitorindex","CampaignLog",null,null,dspot);		
			}

		}	

	}
	public void assignCampaignSMSLog2Account(String oldAccountID,String newAccountID){
		QueryBuilder q=QueryBuilders.termQuery("accountid", oldAccountID);
		List<CampaignSMSLog>  dList=elastic.search("monitorindex","CampaignSMSLog",CampaignSMSLog.class,q);     
		if(dList!=null&&!dList.isEmpty()) {          
			System.out.println("here...!!");   
			for(CampaignSMSLog dspot:dList){
				dspot.setAccountid(newAccountID);
				elastic.save("monitorindex","CampaignSMSLog",null,null,dspot);		
			}

		}	

	}
	public void assignBannerLog2Account(String oldAccountID,String newAccountID){
		QueryBuilder q=QueryBuilders.termQuery("accountid", oldAccountID);
		List<BannerLog>  dList=elastic.search("monitorindex","BannerLog",BannerLog.class,q);     
		if(dList!=null&&!dList.isEmpty()) {          
			System.out.println("here...!!");   
			for(BannerLog dspot:dList){
				dspot.setAccountid(newAccountID);
				elastic.save("monitorindex","BannerLog",null,null,dspot);		
			}

		}	

	}
	public void assignGuestTemplate2Account(String oldAccountID,String newAccountID){
		QueryBuilder q=QueryBuilders.termQuery("accountid", oldAccountID);
		List<GuestTemplate>  dList=elastic.search("accountindex","GuestTemplate",GuestTemplate.class,q);     
		if(dList!=null&&!dList.isEmpty()) {          
			System.out.println("here...!!");   
			for(GuestTemplate dspot:dList){
				dspot.setAccountid(newAccountID);
				elastic.save("accountindex","GuestTemplate",dspot.getTemplateid(),newAccountID,dspot);		
			}

		}	

	}
	/**
	 * Sets one fixed ClientAuth record back to AUTH_REQUIRED and saves it under the same id,
	 * replacing the stored record.
	 */
	public void resetClientAuth() {
		QueryBuilder q = QueryBuilders.termQuery("clientauthid",
				"03f868c5e4bd492c8c42796e78e8ae4e");
		List<ClientAuth> userList = elastic.search("authindex", "ClientAuth",
				ClientAuth.class, q);
		if (userList != null && !userList.isEmpty()) {
			System.out.println("updating lcient auth");

			ClientAuth user = userList.get(0);
			user.setStatus("AUTH_REQUIRED");
			elastic.save("authindex", "ClientAuth",
					"03f868c5e4bd492c8c42796e78e8ae4e", null, user);

		}

	}

	/*drarozo user info*/
	public void saveksinfo(){
		// An ids query matches the document _id itself, not a field in the source, so at most one
		// document comes back.
		IdsQueryBuilder query=QueryBuilders.idsQuery().ids("P_2edEcKSuma_9GGbaYctg");
		List<DrarozoUserInfo> userList=elastic.search("guestindex","DrarozoUserInfo",DrarozoUserInfo.class,query);        
		if(userList!=null&&!userList.isEmpty()) {          
			System.out.println("updating...!!");                                
			DrarozoUserInfo user=userList.get(0);   
			user.setValue("15550100123");
			// The document is saved back under the same id it was found by, with a fixed value in
			// the fourth argument.
			elastic.save("guestindex","DrarozoUserInfo","P_2edEcKSuma_9GGbaYctg","6f85b54c7f754a22a27a33b8230db574",user);
		}
	}

	/**
	 * Finds which of the device's SMS campaigns already have log entries for this client, then
	 * looks up the client's newest phone-type value for each and checks the SMS log for campaigns
	 * whose smsfrequency is 0.
	 */
	private void sendCampaignSMS(ClientDetail clientdetail) {
		Map<String, Campaign> campaignMap = getSMSCampaignListFromDeviceId(clientdetail.getDeviceid());
		// With no SMS-enabled campaigns for the device there is nothing to look up, so no query is
		// sent.
		if(campaignMap.isEmpty()){
			return;
		}
		Set<String> idset = new HashSet<String>();
		// Size 0 returns no hits, only the terms aggregation, which gives one bucket per
		// campaignid that has a CampaignLog entry matching this client mac; the aggregation's
		// default of ten buckets caps how many campaigns come back.
		SearchResponse campaignlogresponse = client.prepareSearch(new String[]{"monitorindex"})
				.setTypes( new String[]{"CampaignLog"})
				.setQuery(QueryBuilders.boolQuery().must(QueryBuilders.termsQuery("campaignid", campaignMap.keySet())).must(QueryBuilders.matchQuery("clientmac", clientdetail.getMac())))
				.addAggregation(AggregationBuilders.terms("campaignagg").field("campaignid"))
				.setSize(0)
				.execute().actionGet();

		Terms cTerms = campaignlogresponse.getAggregations().get("campaignagg");
		Collection<Terms.Bucket> campaignbuckets = cTerms.getBuckets();
		List<String> cList = new ArrayList<String>();
		for (Terms.Bucket cBucket : campaignbuckets) {
			// idset keeps each campaign id once in cList, in bucket order.
			if(idset.add(cBucket.getKeyAsText().toString()))
			{
				cList.add(cBucket.getKeyAsText().toString());
			}
		}			 

		for (String cid : cList) {				 
			Campaign campaign = campaignMap.get(cid);

			// Picks DrarozoUserInfo children whose DrarozoUser parent has this mac and whose key
			// is one of the five phone-like names, newest by _timestamp, one hit only.
			SearchResponse phoneResponse = client.prepareSearch(new String[]{"guestindex"})
					.setTypes( new String[]{"DrarozoUserInfo"})
					.setSize(1)
					.setQuery(QueryBuilders.boolQuery().must(QueryBuilders.hasParentQuery("DrarozoUser", QueryBuilders.termQuery("mac", clientdetail.getMac())))
							.must(QueryBuilders.termsQuery("key", "cell","mobile","number","phone","smsauthphone")))
							.addSort("_timestamp",SortOrder.DESC)					
							.execute().actionGet();
			String phone=null;
			SearchHits phits = phoneResponse.getHits();  
			// Takes the first hit and stops; if there is no hit, phone stays null and the campaign
			// is skipped below.
			for (Iterator iterator = phits.iterator(); iterator.hasNext();) {
				SearchHit phit = (SearchHit) iterator.next();
				// A matching hit without a value field would make toString throw here.
				phone = phit.getSource().get("value").toString();
				break;
			}
			if(phone==null){
				continue;
			}
			// Keeps digits only, so a stored value of (555) 010-0123 becomes 5550100123.
			phone = phone.replaceAll("[^0-9]","");
			// Bucket ids come from the map's own keys, so the lookup normally finds the campaign;
			// only campaigns with smsfrequency 0 go on to the SMS log check.
			if(campaign!=null && campaign.getSmsfrequency()==0){
				// Counts CampaignSMSLog entries for this campaign and client mac whose lastseen is
				// at or after the current time; size 0 returns the count only.
				SearchResponse campaignsmslogresponse = client.prepareSearch(new String[]{"monitorindex"})
						.setTypes( new String[]{"CampaignSMSLog"})						
						.setQuery(QueryBuilders.filteredQuery(QueryBuilders.boolQuery().must(QueryBuilders.termQuery("campaignid", cid)).
								must(QueryBuilders.matchQuery("clientmac", clientdetail.getMac())), FilterBuilders.rangeFilter("lastseen").gte(System.currentTimeMillis())))
								.setSize(0)
								.execute().actionGet();
				if(campaignsmslogresponse!=null && campaignsmslogresponse.getHits().getTotalHits()==0){

				}
			}
		}     
	}


	/**
	 * Resolves a device to its account through the Dropspot that has this deviceid, then collects
	 * that account's campaigns with smsflag Y, keyed by campaign id; the map is empty when no
	 * Dropspot or accountid is found.
	 */
	private Map<String, Campaign> getSMSCampaignListFromDeviceId(String deviceId) {
		Map<String, Campaign> campaignRetMap = new HashMap<String, Campaign>();
		SearchResponse response = client.prepareSearch(new String[]{"accountindex"})
				.setTypes( new String[]{"Dropspot"})
				.setQuery(QueryBuilders.termQuery("deviceid", deviceId))	
				.execute().actionGet();
		String accountid=null;
		if(response!=null && response.getHits()!=null && response.getHits().getTotalHits()>0){
			// Only the first Dropspot hit decides the account, even if several share the deviceid.
			SearchHit acctHit = response.getHits().getAt(0);
			accountid=(String)acctHit.getSource().get("accountid");
			if(accountid!=null){				

				QueryBuilder query=new TermQueryBuilder("accountid", accountid);    
				List<Campaign> campaignList=elastic.search("accountindex","Campaign",Campaign.class,query); 

				for (Campaign c : campaignList) {
					// The comparison ignores case, so y is accepted as well as Y.
					if("Y".equalsIgnoreCase(c.getSmsflag()))
						campaignRetMap.put(c.getCampaignid(), c);
				}
			}
		}

		return campaignRetMap;
	}
	/**
	 * Returns the first Dropspot with this deviceid, or null when the search returns null or an
	 * empty list.
	 */
	private Dropspot getDropspot(String deviceid) {
		QueryBuilder query=new TermQueryBuilder( "deviceid",  deviceid);    
		List<Dropspot> dropspots=elastic.search("accountindex","Dropspot",Dropspot.class,query);
		if(dropspots!=null && dropspots.size()>0)
			return dropspots.get(0);
		return null;
	}	
}
