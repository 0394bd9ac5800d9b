/*
 * Static lookup helpers that read account, network-configuration, display and client-auth
 * documents through an ElasticPersistenceService. Each method builds one Elasticsearch query and
 * passes it to elastic.search with an index name, a type name and the bean class. The query is a
 * term match on one field, an ids query on the document id, or a bool combination of these.
 * Single-object lookups return the first hit. List lookups keyed by "ngId" sort their hits by the
 * element type's natural order. Most methods return null or an empty list for a missing id without
 * querying, and getNetworkGroupForDropspot chains a dropspot lookup into a network-group lookup.
 */
package com.drarozo.util;

import com.drarozo.beans.Account;
import com.drarozo.beans.Cloudspot;
import com.drarozo.beans.Dropspot;
import com.drarozo.beans.Floor;
import com.drarozo.beans.Zone;
import com.drarozo.common.ElasticPersistenceService;
import com.drarozo.config.AccessControl;
import com.drarozo.config.KloudShieldProfile;
import com.drarozo.config.NGServices;
import com.drarozo.config.Network;
import com.drarozo.config.NetworkGroup;
import com.drarozo.config.PortForward;
import com.drarozo.config.Radio;
import com.drarozo.config.SSID;
import com.drarozo.config.WAN;
import com.drarozo.display.DeviceAssociation;
import com.drarozo.display.ResourceAssociation;
import com.drarozo.display.Template;
import com.drarozo.display.TemplateGroup;
import com.drarozo.sigma.data.ClientAuth;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.elasticsearch.index.query.BoolQueryBuilder;
import org.elasticsearch.index.query.FilterBuilder;
import org.elasticsearch.index.query.FilterBuilders;
import org.elasticsearch.index.query.QueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.index.query.TermQueryBuilder;

/**
 * Holds no state; every method is static and takes the persistence service to query as its first
 * argument.
 */
public class ElasticUtils {
	
	/**
	 * Resolves a dropspot's network group in two queries: a term match on "dropspotid" in
	 * accountindex, then an ids lookup in configindex using the first hit's ngid. It returns null
	 * when the id is blank, no dropspot matches, that dropspot has a blank ngid, or no group has
	 * that id. If several dropspots share the id, only the first one returned is used.
	 */
	public static NetworkGroup getNetworkGroupForDropspot(ElasticPersistenceService elastic, String dropspotId) {
		if (StringUtils.isNotBlank(dropspotId)) {
			List<Dropspot> dss = elastic.search("accountindex", "Dropspot", Dropspot.class, QueryBuilders.termQuery("dropspotid", dropspotId));
			if (dss.size() > 0) {
				Dropspot ds = dss.get(0);
				if (StringUtils.isNotBlank(ds.getNgid())) {
					return getNetworkGroup(elastic, ds.getNgid());
				}
			}
		}
		return null;
	}
	
	/**
	 * Returns the first dropspot whose "deviceid" term equals the given id, or null for a blank id
	 * or no match.
	 */
	public static Dropspot getDropspotForDeviceId(ElasticPersistenceService elastic, String deviceId) {
		if (StringUtils.isNotBlank(deviceId)) {
			List<Dropspot> dss = elastic.search("accountindex", "Dropspot", Dropspot.class, QueryBuilders.termQuery("deviceid", deviceId));
			if (dss.size() > 0) {
				return dss.get(0);
			}
		}
		return null;
	}
	
	/**
	 * Uses an ids query, so ngId must be the stored document id rather than a field value. A blank
	 * id returns null without querying.
	 */
	public static NetworkGroup getNetworkGroup(ElasticPersistenceService elastic, String ngId) {
		if (StringUtils.isNotBlank(ngId)) {
			List<NetworkGroup> ngs = elastic.search("configindex", "NetworkGroup", NetworkGroup.class, QueryBuilders.idsQuery().ids(ngId));
			if (ngs.size() > 0) {
				return ngs.get(0);
			}
		}
		return null;
	}
	
	/**
	 * Same ids-query pattern as getNetworkGroup, but a null list from search also yields null.
	 */
	public static WAN getWANById(ElasticPersistenceService elastic, String wanId){
		 if(StringUtils.isNotBlank(wanId)){
			 List<WAN> wans= elastic.search("configindex", "WAN", WAN.class, QueryBuilders.idsQuery().ids(wanId));
			if(wans != null && wans.size() >0 ){
				return wans.get(0);
			}
		}
		 return null;
	}
	
	/**
	 * Returns the WANs of one network group, sorted by WAN's natural ordering, so WAN must be
	 * Comparable. A blank ngId gives an empty list. The empty default is replaced by the search
	 * result, so a null result from search is returned as null.
	 */
	public static List<WAN> getWANs(ElasticPersistenceService elastic, String ngId) {
		List<WAN> wans = new ArrayList<WAN>();
		if(StringUtils.isNotBlank(ngId)){
			QueryBuilder query=QueryBuilders.termQuery("ngId", ngId);	
			wans = elastic.search("configindex", "WAN", WAN.class, query);
			if (wans != null && wans.size() > 0){
				Collections.sort(wans);
			}
			
		}
		return wans;
	}
	
	/**
	 * Same pattern as getWANs, applied to Network documents.
	 */
	public static List<Network> getNetworks(ElasticPersistenceService elastic, String ngId) {
		List<Network> networks = new ArrayList<Network>();
		if(StringUtils.isNotBlank(ngId)){
			QueryBuilder query=QueryBuilders.termQuery("ngId", ngId);
			networks = elastic.search("configindex", "Network", Network.class, query);
			if (networks != null && networks.size() > 0){
				Collections.sort(networks);
			}
		}
		return networks;
	}
	
	public static Network getNetworkById(ElasticPersistenceService elastic, String networkId){
		 if(StringUtils.isNotBlank(networkId)){
			 List<Network> networks= elastic.search("configindex", "Network", Network.class, QueryBuilders.idsQuery().ids(networkId));
			if(networks != null && networks.size() >0 ){
				return networks.get(0);
			}
		}
		 return null;
	}
	
	/**
	 * Both clauses are must, so a network with the same name in another group is not returned. A
	 * blank ngId or name returns null without querying.
	 */
	public static Network getNetworkByName(ElasticPersistenceService elastic, String ngId, String name){
		if(StringUtils.isNotBlank(ngId) && StringUtils.isNotBlank(name)){
			//names are matched in lower case
			QueryBuilder query=QueryBuilders.boolQuery().must(QueryBuilders.termQuery("ngId", ngId)).must(QueryBuilders.termQuery("name", name.toLowerCase()));
			List<Network> networks = elastic.search("configindex", "Network", Network.class,query);
			if(networks.size()>0){
				return networks.get(0);
			}
			
		}
		return null;
	}
	
	/**
	 * Document-id lookup of a radio; null for a blank id, an empty result or a null result.
	 */
	public static Radio getRadioById(ElasticPersistenceService elastic, String radioId){
		 if(StringUtils.isNotBlank(radioId)){
			 List<Radio> radios= elastic.search("configindex", "Radio", Radio.class, QueryBuilders.idsQuery().ids(radioId));
			if(radios != null && radios.size() >0 ){
				return radios.get(0);
			}
		}
		 return null;
	}
	
	/**
	 * Same pattern as getWANs, applied to Radio documents.
	 */
	public static List<Radio> getRadios(ElasticPersistenceService elastic, String ngId) {
		List<Radio> radios = new ArrayList<Radio>();
		if(StringUtils.isNotBlank(ngId)){
			QueryBuilder query=QueryBuilders.termQuery("ngId", ngId);
			radios= elastic.search("configindex", "Radio", Radio.class, query);
			if (radios != null && radios.size() > 0){
				Collections.sort(radios);
			}
		}
		return radios;
	}
	
	
	
	/**
	 * Document-id lookup of an SSID, with the same null cases as getRadioById.
	 */
	public static SSID getSSIDById(ElasticPersistenceService elastic, String ssidId){
		 if(StringUtils.isNotBlank(ssidId)){
			 List<SSID> ssids = elastic.search("configindex", "SSID", SSID.class, QueryBuilders.idsQuery().ids(ssidId));
			if(ssids != null && ssids.size() >0 ){
				return ssids.get(0);
			}
		}
		return null;
	}
	
	/**
	 * Same pattern as getWANs, applied to SSID documents.
	 */
	public static List<SSID> getSSIDs(ElasticPersistenceService elastic, String ngId) {
		List<SSID> ssids = new ArrayList<SSID>();
		if(StringUtils.isNotBlank(ngId)){
		QueryBuilder query=QueryBuilders.termQuery("ngId", ngId);
		ssids = elastic.search("configindex", "SSID", SSID.class, query);
		if (ssids != null && ssids.size() > 0){
			Collections.sort(ssids);
		}
		}
		return ssids;
	}
	
	/**
	 * Looks up a services document by document id and returns the first hit.
	 */
	public static NGServices getServicesById(ElasticPersistenceService elastic, String ngServiceId){
		 if(StringUtils.isNotBlank(ngServiceId)){
			List<NGServices> services = elastic.search("configindex", "NGServices", NGServices.class, QueryBuilders.idsQuery().ids(ngServiceId));
			if(services.size()>0){
				return services.get(0);
			}
		}
		return null;
	}
	
	/**
	 * Returns only the first NGServices hit for the group and does not sort. With several matches,
	 * which one is returned depends on the order search gives.
	 */
	public static NGServices getServices(ElasticPersistenceService elastic, String ngId){
		if(StringUtils.isNotBlank(ngId)){
			QueryBuilder query=QueryBuilders.termQuery("ngId", ngId);
			List<NGServices> services = elastic.search("configindex", "NGServices", NGServices.class,query);
			if(services.size()>0){
				return services.get(0);
			}
		}
		return null;
	}
	
	/**
	 * Same pattern as getWANs, applied to AccessControl documents.
	 */
	public static List<AccessControl> getAccessControls(ElasticPersistenceService elastic, String ngId) {
		List<AccessControl> accessControls = new ArrayList<AccessControl>();
		if(StringUtils.isNotBlank(ngId)){
		QueryBuilder query=QueryBuilders.termQuery("ngId", ngId);
		accessControls = elastic.search("configindex", "AccessControl", AccessControl.class, query);
		if (accessControls != null && accessControls.size() > 0){
			Collections.sort(accessControls);
		}
		}
		return accessControls;
	}
	
	/**
	 * Matches the "id" field by term rather than the document id used by getNetworkById, so it
	 * finds only documents that store that field.
	 */
	public static AccessControl getAccessControlById(ElasticPersistenceService elastic, String accessControlId){
		if(StringUtils.isNotBlank(accessControlId)){
			QueryBuilder query=QueryBuilders.termQuery("id", accessControlId);
			List<AccessControl> accessControls = elastic.search("configindex", "AccessControl", AccessControl.class, query);
			if(accessControls != null && accessControls.size() > 0)
			return accessControls.get(0);					
		}
		return null;
	}
	
	/**
	 * Same pattern as getWANs, applied to PortForward documents.
	 */
	public static List<PortForward> getPortForwards(ElasticPersistenceService elastic, String ngId) {
		List<PortForward> portForwards = new ArrayList<PortForward>();
		if(StringUtils.isNotBlank(ngId)){
		QueryBuilder query=QueryBuilders.termQuery("ngId", ngId);
		portForwards = elastic.search("configindex", "PortForward", PortForward.class, query);
		if (portForwards != null && portForwards.size() > 0){
			Collections.sort(portForwards);
		}
		}
		return portForwards;
	}

	/**
	 * Term lookup on the "id" field, like getAccessControlById.
	 */
	public static PortForward getPortForwardById(ElasticPersistenceService elastic, String portForwardId){
		if(StringUtils.isNotBlank(portForwardId)){
			QueryBuilder query=QueryBuilders.termQuery("id", portForwardId);
			List<PortForward> portForwards = elastic.search("configindex", "PortForward", PortForward.class, query);
			if(portForwards != null && portForwards.size() > 0)
				return portForwards.get(0);					
		}
		return null;
	}
	
	/**
	 * Term lookup on the "id" field in configindex, like getAccessControlById.
	 */
	public static KloudShieldProfile getKloudShieldProfileById(ElasticPersistenceService elastic, String kloudShieldProfileId){
		if(StringUtils.isNotBlank(kloudShieldProfileId)){
			QueryBuilder query=QueryBuilders.termQuery("id", kloudShieldProfileId);
			List<KloudShieldProfile> kloudShieldProfiles = elastic.search("configindex", "KloudShieldProfile", KloudShieldProfile.class, query);
			if(kloudShieldProfiles != null && kloudShieldProfiles.size() > 0)
				return kloudShieldProfiles.get(0);					
		}
		return null;
	}
	
	/**
	 * Queries only when the network exists, has a KloudShield setting, that setting is enabled,
	 * and it names a non-blank profile. Any missing link returns null. For example, a disabled
	 * KloudShield that names profile "p1" returns null without a search.
	 */
	public static KloudShieldProfile getKloudShieldProfileByNetwork(ElasticPersistenceService elastic, Network network){
		if(network!=null&&network.getKloudShield()!=null&&network.getKloudShield().isEnable()&&StringUtils.isNotBlank(network.getKloudShield().getKsProfile())){
			return getKloudShieldProfileById( elastic,  network.getKloudShield().getKsProfile());
		}
		return null;
	}
	
	/**
	 * Each comma-separated fragment becomes an OR'd regexp clause matching any macaddress that
	 * contains it in lower case. For example, "AA:BB,cc" becomes .*aa:bb.* or .*cc.*. Fragments
	 * are put into the pattern unescaped, so characters such as '.' keep their regex meaning. Null
	 * input returns null rather than an empty list.
	 */
	public static List<Dropspot> searchDropspot(ElasticPersistenceService elastic, String macs) {
		if (macs != null) {
			// split drops trailing empty tokens but keeps inner ones; those are skipped, as their
			// pattern .*.* would match every dropspot.
			String[] tokens = macs.split(",");
			BoolQueryBuilder query = QueryBuilders.boolQuery();
			for (String token : tokens) {
				if (StringUtils.isNotEmpty(token))
					query.should(QueryBuilders.regexpQuery("macaddress", ".*" + token.toLowerCase() + ".*"));
			}
			return elastic.search("accountindex", "Dropspot",
					Dropspot.class, query);
		}
		return null;
	}
	
	/**
	 * Checks only for null, not blank, so an empty id still runs a term query on "dropspotid". It
	 * returns the first hit or null.
	 */
	public static Dropspot getDropspotById(ElasticPersistenceService elastic, String dropspotId){
		if(dropspotId!=null){
			QueryBuilder query = new TermQueryBuilder("dropspotid", dropspotId);
			List<Dropspot> dss = elastic
					.search("accountindex", "Dropspot", Dropspot.class, query);
			if ( dss != null && dss.size() > 0){
				return dss.get(0);
			}else{
				return null;
			}
		}
		return null;
		
	}
	
	/**
	 * Stores the dropspot in accountindex under its dropspotid, the same key getDropspotById
	 * searches by. The fourth argument is passed as null. A null dropspot throws
	 * NullPointerException before save is reached.
	 */
	public static void saveDropspot(ElasticPersistenceService elastic,Dropspot dropspot){
		elastic.save("accountindex", "Dropspot", dropspot.getDropspotid(), null, dropspot);
	}
	
	/**
	 * Term lookup on "accountid" in accountindex. A null id returns null, but an empty string is
	 * still queried.
	 */
	public static Account getAccountById(ElasticPersistenceService elastic, String accountId){
		if(accountId!=null){
			QueryBuilder query = new TermQueryBuilder("accountid", accountId);
			List<Account> dss = elastic
					.search("accountindex", "Account", Account.class, query);
			if ( dss != null && dss.size() > 0){
				return dss.get(0);
			}else{
				return null;
			}
		}
		return null;
		
	}
	
	/**
	 * Venues are Cloudspot documents linked to an account by "accountid". A null id returns an
	 * empty list rather than null.
	 */
	public static List<Cloudspot> getVenuesByAccount(ElasticPersistenceService elastic, String accountId) {
		if (accountId != null) {
			QueryBuilder query = new TermQueryBuilder("accountid", accountId);
			return elastic.search("accountindex", "Cloudspot", Cloudspot.class,
					query);
		}
		return new ArrayList<Cloudspot>();
	}
	
	/**
	 * Single-venue lookup by the "cloudspotid" term. It returns the first hit, or null when
	 * nothing matches or the id is null.
	 */
	public static Cloudspot getVenueById(ElasticPersistenceService elastic, String venueId) {
		if (venueId != null) {
			QueryBuilder query = new TermQueryBuilder("cloudspotid", venueId);
			List<Cloudspot> dss = elastic.search("accountindex", "Cloudspot", Cloudspot.class, query);
			if (dss != null && dss.size() > 0) {
				return dss.get(0);
			} else {
				return null;
			}
		}
		return null;
	}
	
	/**
	 * Floors link to their venue through "cloudspotid". A null venue id gives an empty list.
	 */
	public static List<Floor> getFloorsByVenue(ElasticPersistenceService elastic, String venueId) {
		if (venueId != null) {
			QueryBuilder query = new TermQueryBuilder("cloudspotid", venueId);
			return elastic.search("accountindex", "Floor", Floor.class,
					query);
		}
		return new ArrayList<Floor>();
	}
	
	/**
	 * Returns the zones of a venue that are not placed on any floor. The cloudspotid term selects
	 * the venue, and the missing filter keeps only documents with no floorid field.
	 */
	public static List<Zone> getZonesOnVenueExludeAssignedToFloor(ElasticPersistenceService elastic, String venueId) {
		if (venueId != null) {
			FilterBuilder filter = FilterBuilders.missingFilter("floorid");
			QueryBuilder query = new TermQueryBuilder("cloudspotid", venueId);
			return elastic.search("accountindex", "Zone", Zone.class,
					query, filter);
		}
		return new ArrayList<Zone>();
	}
	
	/**
	 * Zones belonging to one floor, matched on "floorid". A null id gives an empty list.
	 */
	public static List<Zone> getZonesByFloor(ElasticPersistenceService elastic, String floorId) {
		if (floorId != null) {
			QueryBuilder query = new TermQueryBuilder("floorid", floorId);
			return elastic.search("accountindex", "Zone", Zone.class,
					query);
		}
		return new ArrayList<Zone>();
	}
	
	/**
	 * Dropspot counterpart of getZonesOnVenueExludeAssignedToFloor: venue dropspots whose floorid
	 * field is absent.
	 */
	public static List<Dropspot> getDropspotByVenueExludeAssignedToFloor(ElasticPersistenceService elastic, String venueId) {
		if (venueId != null) {
			FilterBuilder filter = FilterBuilders.missingFilter("floorid");
			QueryBuilder query = new TermQueryBuilder("cloudspotid", venueId);
			return elastic.search("accountindex", "Dropspot", Dropspot.class,
					query, filter);
		}
		return new ArrayList<Dropspot>();
	}
	
	/**
	 * Dropspots on one floor, matched on "floorid". A null id gives an empty list.
	 */
	public static List<Dropspot> getDropspotByFloor(ElasticPersistenceService elastic, String floorId) {
		if (floorId != null) {
			QueryBuilder query = new TermQueryBuilder("floorid", floorId);
			return elastic.search("accountindex", "Dropspot", Dropspot.class,
					query);
		}
		return new ArrayList<Dropspot>();
	}
	
	/**
	 * Matches a client auth whose token equals the argument and whose serverstatus is ACTIVE or
	 * BLOCKED. The inner bool has only should clauses, so at least one of them must match, and any
	 * other status is excluded. The token is not checked for blank before querying.
	 */
	public static ClientAuth getClientAuthByToken(ElasticPersistenceService elastic, String token){
		ClientAuth toReturn = null;
		QueryBuilder query2 = QueryBuilders.boolQuery().should(new TermQueryBuilder("serverstatus", "ACTIVE")).should(new TermQueryBuilder("serverstatus", "BLOCKED"));
		QueryBuilder query = QueryBuilders.boolQuery().must(new TermQueryBuilder("token", token)).must(query2);
		List<ClientAuth> devices = elastic.search("authindex", "ClientAuth", ClientAuth.class, query);
		if(devices!=null&&devices.size()>0){
			toReturn = devices.get(0);
		}
		return toReturn;
	}
	
	/**
	 * Display-index lookups match the "id" field by term and return the first hit, or null for a
	 * blank id or no result.
	 */
	public static TemplateGroup getTemplateGroupById(ElasticPersistenceService elastic, String tgId){
		if(StringUtils.isNotBlank(tgId)){
			QueryBuilder query=QueryBuilders.termQuery("id", tgId);
			List<TemplateGroup> tgs = elastic.search("displayindex", "TemplateGroup", TemplateGroup.class, query);
			if(tgs != null && tgs.size() > 0)
			return tgs.get(0);					
		}
		return null;
	}
	
	/**
	 * Same as getTemplateGroupById, applied to Template documents.
	 */
	public static Template getTemplateById(ElasticPersistenceService elastic, String tId){
		if(StringUtils.isNotBlank(tId)){
			QueryBuilder query=QueryBuilders.termQuery("id", tId);
			List<Template> tgs = elastic.search("displayindex", "Template", Template.class, query);
			if(tgs != null && tgs.size() > 0)
			return tgs.get(0);					
		}
		return null;
	}
	
	/**
	 * Same as getTemplateGroupById, applied to ResourceAssociation documents.
	 */
	public static ResourceAssociation getResourceAssociationById(ElasticPersistenceService elastic, String resourceAssociationId){
		if(StringUtils.isNotBlank(resourceAssociationId)){
			QueryBuilder query=QueryBuilders.termQuery("id", resourceAssociationId);
			List<ResourceAssociation> tgs = elastic.search("displayindex", "ResourceAssociation", ResourceAssociation.class, query);
			if(tgs != null && tgs.size() > 0)
			return tgs.get(0);					
		}
		return null;
	}
	
	/**
	 * Same as getTemplateGroupById, applied to DeviceAssociation documents.
	 */
	public static DeviceAssociation getDeviceAssociationById(ElasticPersistenceService elastic, String deviceAssociationId ){
		if(StringUtils.isNotBlank(deviceAssociationId)){
			QueryBuilder query=QueryBuilders.termQuery("id", deviceAssociationId);
			List<DeviceAssociation> tgs = elastic.search("displayindex", "DeviceAssociation", DeviceAssociation.class, query);
			if(tgs != null && tgs.size() > 0)
			return tgs.get(0);					
		}
		return null;
	}
	
	/**
	 * Returns every dropspot that has an ngid field, in search order and unsorted. Wrapping the
	 * exists filter in a constant-score query gives all hits the same score.
	 */
	public static List<Dropspot> getDropspotsWithNgId(ElasticPersistenceService elastic){
		QueryBuilder query=QueryBuilders.constantScoreQuery(FilterBuilders.existsFilter("ngid"));
		List<Dropspot> dropspots = elastic.search("accountindex", "Dropspot", Dropspot.class , query);
		return dropspots;
	}

}
