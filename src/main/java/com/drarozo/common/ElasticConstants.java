/*
 * Names of storage indexes and of the document types within them, kept as string constants so
 * every reader and writer uses the same spelling. Index names are all lowercase and end in index,
 * while type names start with an uppercase letter. Several type names repeat across groups, so a
 * type is only identified by its index and type together.
 */
package com.drarozo.common;

public interface ElasticConstants {	
	public final static String INDEX_MONITOR = "monitorindex";
	public final static String INDEX_AUTH = "authindex";
	public final static String INDEX_AUTH_CACHE = "authcacheindex";
	public final static String INDEX_ACCESS = "accessindex";
	public final static String INDEX_ACCOUNT = "accountindex";
	public final static String INDEX_HOURLY = "hourlyindex";
	public final static String INDEX_MINUTE = "minuteindex";
	public final static String INDEX_DAILY = "dailyindex";
	public final static String INDEX_GUEST = "guestindex";
	public final static String INDEX_WEEKLY = "weeklyindex";
	public final static String INDEX_MONTHLY = "monthlyindex";
	public final static String INDEX_INCIDENT = "incidentindex";
	public final static String INDEX_MANAGEMENT = "managementindex";
	/**
	 * The value is serviceindex, singular, while TYPE_SERVICES and TYPE_CONFIG_SERVICES hold
	 * plural Services forms.
	 */
	public final static String INDEX_SERVICES = "serviceindex";
	public final static String INDEX_CONFIG = "configindex";
	public final static String INDEX_AUDIT = "auditindex";
	public final static String INDEX_DEVICE = "deviceindex";
	public final static String INDEX_CLUSTER = "clusterindex";
	public final static String INDEX_MAC_DB="macdbindex";
	public final static String INDEX_DISPLAY = "displayindex";
	public final static String INDEX_SESSION = "sessionindex";
	
	//Document Types
	public final static String TYPE_AP = "Ap";
	public final static String TYPE_AP_MODEL = "ApModel";
	public final static String TYPE_IMAGE = "Image";
	public final static String TYPE_OTA_IMAGE = "OtaImage";
	public final static String TYPE_CLIENT = "Client";
	public final static String TYPE_DEVICE = "Device";
	public final static String TYPE_CLOUDSPOT = "Cloudspot";
	public final static String TYPE_FLOOR = "Floor";
	public final static String TYPE_ZONE = "Zone";
	public final static String TYPE_ACCOUNT = "Account";
	public final static String TYPE_DROPSPOT = "Dropspot";
	/**
	 * Dropspot2 is its own type name, and an exact match on Dropspot does not find it.
	 */
	public final static String TYPE_DROPSPOT2 = "Dropspot2";
	public final static String TYPE_MANAGEMENT = "Management";
	public final static String TYPE_DEVICE_COLLECT = "DeviceCollectData";
	public final static String TYPE_CLIENT_TAGS = "ClientTags";
	public final static String TYPE_CLIENT_ID = "ClientId";
	public final static String TYPE_CAMPAIGN = "Campaign";
	public final static String TYPE_BANNER = "Banner";
	public final static String TYPE_CAMPAIGNASSOCIATION = "CampaignAssociation";
	public final static String TYPE_GUESTTEMPLATE = "GuestTemplate";
	public final static String TYPE_GUESTFIELD = "GuestField";
	public final static String TYPE_CAMPAIGNLOG = "CampaignLog";
	public final static String TYPE_AUTH_OTP = "AuthOtp";
	public final static String TYPE_AUTH_TOKEN = "AuthToken";
	public final static String TYPE_CLIENT_AUTH = "ClientAuth";
	public final static String TYPE_ACCESS_LOG = "AccessLog";
	public final static String TYPE_USAGE = "Usage";
	public final static String TYPE_GUEST_IMPRESSION = "GuestImpression";
	public final static String TYPE_GUEST_CLICKTHOUGH = "GuestClickthrough";
	public final static String TYPE_ACCESS_DETAIL = "AccessDetail";
	public final static String TYPE_CLIENT_DETAIL = "ClientDetail";
	public final static String TYPE_DROPSPOT_DETAIL = "DropspotDetail";
	public final static String TYPE_INCIDENT_DETAIL = "IncidentDetail";
	public final static String TYPE_DRAROZO_USER = "DrarozoUser";
	public final static String TYPE_DRAROZO_USER_INFO =  "DrarozoUserInfo";
	public final static String TYPE_SERVICES = "Services";
	/**
	 * The stored value is SafeHome, not Services, so it does not collide with TYPE_SERVICES.
	 */
	public final static String TYPE_SAFEHOME_SERVICES = "SafeHome";
	public final static String TYPE_CONFIG_NETWORKGROUP = "NetworkGroup";
	public final static String TYPE_CONFIG_NETWORK = "Network";
	public final static String TYPE_CONFIG_WAN = "WAN";
	public final static String TYPE_CONFIG_RADIO = "Radio";
	public final static String TYPE_CONFIG_SSID = "SSID";
	public final static String TYPE_CONFIG_SERVICES ="NGServices";
	public final static String TYPE_CONFIG_ACCESSCONTROL ="AccessControl";
	public final static String TYPE_CONFIG_KLOUDSHIELDPROFILE ="KloudShieldProfile";
	public final static String TYPE_CONFIG_PORTFORWARD ="PortForward";
	public final static String TYPE_AUDIT_DEVICE_CONFIG = "DeviceConfigAudit";
	public final static String TYPE_AUDIT_GENERAL = "GeneralAudit";
	/**
	 * The cluster group reuses ApModel, Image and Device, the same values as TYPE_AP_MODEL,
	 * TYPE_IMAGE and TYPE_DEVICE. These pairs are therefore equal in any string comparison and can
	 * only be told apart by index.
	 */
	public final static String TYPE_CLUSTER_AP_MODEL = "ApModel";
	public final static String TYPE_CLUSTER_IMAGE = "Image";
	public final static String TYPE_CLUSTER_DEVICE = "Device";
	public final static String TYPE_CLUSTER_CLUSTER = "Cluster";
	public final static String TYPE_CLUSTER_SERVER =  "Server";
	/**
	 * DeviceStat and DeviceStatRecord differ only by their suffix, so a prefix match on DeviceStat
	 * finds both.
	 */
	public final static String TYPE_DEVICE_DEVICE_STAT ="DeviceStat";
	public final static String TYPE_DEVICE_DEVICE_STAT_RECORD ="DeviceStatRecord";
	/**
	 * None of the display type values appears anywhere else in this interface, so each is unique
	 * here.
	 */
	public final static String TYPE_DISPLAY_DEVICE_ASSOCIATION = "DeviceAssociation";
	public final static String TYPE_DISPLAY_RESOURCE_ASSOCIATION = "ResourceAssociation";
	public final static String TYPE_DISPLAY_TEMPLATE_ASSOCIATION = "TemplateAssociation";
	public final static String TYPE_DISPLAY_REGION = "Region";
	public final static String TYPE_DISPLAY_TEMPLATE = "Template";
	public final static String TYPE_DISPLAY_TEMPLATE_GROUP = "TemplateGroup";
	public final static String TYPE_DISPLAY_DEVICE_GROUP = "DeviceGroup";
	public final static String TYPE_STAT_DEVICE_RUNNING_SUMMARY = "DeviceRunningSummary";
	/**
	 * Like every type value here, NotificationMsg starts with a capital and has no index suffix,
	 * so no type name can equal an index name.
	 */
	public final static String TYPE_NOTIFICATION_MSG = "NotificationMsg";
}
