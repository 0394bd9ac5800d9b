/*
 * Keeps 58 named on/off categories as boolean fields and converts them to and from two other
 * forms: a list of the names that are on, and a hex string built through HexBool. Each conversion
 * walks bitPositionArray, which the no-argument constructor fills, and uses its entries as field
 * names for reflection, so position i in that list is bit i of the hex. getCategories and
 * setCategories pass over lookup failures silently, whereas toHex and the hex constructor throw
 * them. The plain getters and setters touch the same fields, so a change made either way shows up
 * in the other.
 */
package com.drarozo.config;

import com.drarozo.util.HexBool;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class KSCategories {
	/**
	 * All 58 flags start false, so a fresh instance has no category on and getCategories returns
	 * an empty list. Each field is found by reflection from its string in bitPositionArray;
	 * renaming a field without changing that string makes getCategories and setCategories skip it
	 * quietly and makes toHex and the hex constructor throw NoSuchFieldException.
	 */
	private boolean adultThemes = false;
	private boolean advertising = false;
	private boolean alcohol = false;
	private boolean animeMangaWebcomic = false;
	private boolean arts = false;
	private boolean auctions = false;
	private boolean automobile = false;
	private boolean blogs = false;
	private boolean chatMessaging = false;
	private boolean classifieds = false;
	private boolean dating = false;
	private boolean downloadVendors = false;
	private boolean drugs = false;
	private boolean ecommerceShopping = false;
	private boolean education = false;
	private boolean fileStorage = false;
	private boolean finance = false;
	private boolean fortunetelling = false;
	private boolean forumsMessageBoards = false;
	private boolean gambling = false;
	private boolean games = false;
	private boolean governmentMilitary = false;
	private boolean hacking = false;
	private boolean hate = false;
	private boolean healthFitness = false;
	private boolean homeFamily = false;
	private boolean hospitalsMedical = false;
	private boolean jobsEmployment = false;
	private boolean library = false;
	private boolean malware = false;
	private boolean marketing = false;
	private boolean movies = false;
	private boolean music = false;
	private boolean newsMedia = false;
	/**
	 * The capital P in p2PFileSharing must match the string added in the constructor, because
	 * reflection lookups by name are case-sensitive.
	 */
	private boolean p2PFileSharing = false;
	private boolean phishing = false;
	private boolean piracy = false;
	private boolean podcasts = false;
	private boolean politics = false;
	private boolean pornographySexuality = false;
	private boolean proxy = false;
	private boolean radio = false;
	private boolean recreation = false;
	private boolean religious = false;
	private boolean ringtones = false;
	private boolean science = false;
	private boolean searchEngines = false;
	private boolean sexualEducation = false;
	private boolean socialNetworking = false;
	private boolean softwareTechnology = false;
	private boolean sports = false;
	private boolean trackersAnalytics = false;
	private boolean travel = false;
	/**
	 * Likewise uRLShortener is found only by its exact spelling, including the lowercase u.
	 */
	private boolean uRLShortener = false;
	private boolean violence = false;
	private boolean weapons = false;
	private boolean weather = false;
	private boolean webmail = false;
	// Field names in bit order, used for the hex encoding
	private List<String> bitPositionArray = new ArrayList<>();
	
	/**
	 * The only constructor that fills bitPositionArray; the hex constructor calls it first, so
	 * every instance carries the same 58-entry order before any conversion runs.
	 */
	public KSCategories() {
		// The order of these adds is the bit order of the hex encoding. Index 0 is adultThemes and
		// index 57 is webmail, 58 bits in all. Inserting, removing or reordering an entry shifts
		// every later bit and misreads hex strings already stored. New categories belong at the
		// end.
		bitPositionArray.add("adultThemes"); 
		bitPositionArray.add("advertising");
		bitPositionArray.add("alcohol");
		bitPositionArray.add("animeMangaWebcomic");
		bitPositionArray.add("arts");
		bitPositionArray.add("auctions");
		bitPositionArray.add("automobile");
		bitPositionArray.add("blogs");
		bitPositionArray.add("chatMessaging");
		bitPositionArray.add("classifieds");
		bitPositionArray.add("dating");
		bitPositionArray.add("downloadVendors");
		bitPositionArray.add("drugs");
		bitPositionArray.add("ecommerceShopping");
		bitPositionArray.add("education");
		bitPositionArray.add("fileStorage");
		bitPositionArray.add("finance");
		bitPositionArray.add("fortunetelling");
		bitPositionArray.add("forumsMessageBoards");
		bitPositionArray.add("gambling");
		bitPositionArray.add("games");
		bitPositionArray.add("governmentMilitary");
		bitPositionArray.add("hacking");
		bitPositionArray.add("hate");
		bitPositionArray.add("healthFitness");
		bitPositionArray.add("homeFamily");
		bitPositionArray.add("hospitalsMedical");
		bitPositionArray.add("jobsEmployment");
		bitPositionArray.add("library");
		bitPositionArray.add("malware");
		bitPositionArray.add("marketing");
		bitPositionArray.add("movies");
		bitPositionArray.add("music");
		bitPositionArray.add("newsMedia");
		bitPositionArray.add("p2PFileSharing");
		bitPositionArray.add("phishing");
		bitPositionArray.add("piracy");
		bitPositionArray.add("podcasts");
		bitPositionArray.add("politics");
		bitPositionArray.add("pornographySexuality");
		bitPositionArray.add("proxy");
		bitPositionArray.add("radio");
		bitPositionArray.add("recreation");
		bitPositionArray.add("religious");
		bitPositionArray.add("ringtones");
		bitPositionArray.add("science");
		bitPositionArray.add("searchEngines");
		bitPositionArray.add("sexualEducation");
		bitPositionArray.add("socialNetworking");
		bitPositionArray.add("softwareTechnology");
		bitPositionArray.add("sports");
		bitPositionArray.add("trackersAnalytics");
		bitPositionArray.add("travel");
		bitPositionArray.add("uRLShortener");
		bitPositionArray.add("violence");
		bitPositionArray.add("weapons");
		bitPositionArray.add("weather");
		bitPositionArray.add("webmail");
	}

	/**
	 * Returns a new list, in bit order, of the names whose field is true; with alcohol, arts and
	 * webmail set it gives [alcohol, arts, webmail]. The caller owns the list, so adding to it
	 * changes nothing here until it is passed to setCategories.
	 */
	public List<String> getCategories() {
		List<String> list = new ArrayList<>();
		int size = bitPositionArray.size();
		Class<?> clazz = this.getClass();
		for (int i = 0; i < size; i++) {
			try {
				// getDeclaredField returns private fields too, and field.get needs no
				// setAccessible call because the calling code belongs to the class that declares
				// them.
				Field field = clazz.getDeclaredField(bitPositionArray.get(i));
				// The Object from field.get is cast to Boolean and unboxed for the comparison;
				// only true adds the name.
				if ((Boolean)field.get(this) == true) {
					list.add(bitPositionArray.get(i));
				}
			} catch (Exception e) {
			}
		}
		return list;
	}
	
	/**
	 * Makes the flags match the list exactly: each known name in it is set true and every other
	 * flag is set false, so this replaces rather than adds. A null list counts as empty and clears
	 * all flags; names not in bitPositionArray are ignored and duplicates have no extra effect.
	 */
	public void setCategories(List<String> list) {
		if (list == null) {
			list = new ArrayList<>();
		}
		int size = bitPositionArray.size();
		Class<?> clazz = this.getClass();
		for (int i = 0; i < size; i++) {
			try {
				Field field = clazz.getDeclaredField(bitPositionArray.get(i));
				// contains uses String.equals, so matching is exact and case-sensitive: "Alcohol"
				// would leave alcohol false.
				if (list.contains(bitPositionArray.get(i)) == true) {
					field.set(this, true);
				} else {
					// Writing false explicitly is what clears flags left on by earlier calls.
					field.set(this, false);
				}
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * Builds the default instance, then overwrites flags from the booleans HexBool decodes from
	 * hex, value i going to the field named at index i of bitPositionArray. Unlike setCategories
	 * it lets reflection exceptions through, and any exception HexBool raises for the string also
	 * reaches the caller.
	 */
	public KSCategories(String hex) throws NoSuchFieldException, SecurityException, IllegalArgumentException, IllegalAccessException {
		// this() is what fills bitPositionArray; the field initializer alone leaves it empty, its
		// size would be 0 and no flag would be set.
		this();
		HexBool hexBool = new HexBool(hex);
		boolean[] bools = hexBool.getBools();
		// Applies only as many bits as both sides have. A shorter hex leaves the remaining flags
		// at false. Extra decoded bits past the 58 names are dropped.
		int size = bools.length > bitPositionArray.size() ? bitPositionArray.size() : bools.length;
		Class<?> clazz = this.getClass();
		for (int i = 0; i < size; i++) {
			Field field = clazz.getDeclaredField(bitPositionArray.get(i));
			// The primitive bools[i] is boxed for field.set, which unboxes it into the boolean
			// field.
			field.set(this, bools[i]);
		}

	}
		
	/**
	 * Appends the 58 flags to a fresh HexBool in bitPositionArray order, one append per name, and
	 * returns the hex HexBool produces; the hex constructor reads values back in that same order.
	 * A missing field throws here instead of being skipped.
	 */
	public String toHex() throws IllegalArgumentException, IllegalAccessException, NoSuchFieldException, SecurityException {
		HexBool hexBool = new HexBool();
		int size = bitPositionArray.size();
		Class<?> clazz = this.getClass();
		for (int i = 0; i < size; i++) {
			Field field = clazz.getDeclaredField(bitPositionArray.get(i));
			hexBool.append((Boolean)field.get(this));
		}
		return hexBool.getHex();
	}
	/**
	 * The plain accessors from here on bypass reflection and bitPositionArray, yet read and write
	 * the same fields that toHex and getCategories read.
	 */
	public boolean isAdultThemes() {
		return adultThemes;
	}

	public void setAdultThemes(boolean adultThemes) {
		this.adultThemes = adultThemes;
	}

	public boolean isAdvertising() {
		return advertising;
	}

	public void setAdvertising(boolean advertising) {
		this.advertising = advertising;
	}

	public boolean isAlcohol() {
		return alcohol;
	}

	public void setAlcohol(boolean alcohol) {
		this.alcohol = alcohol;
	}

	public boolean isAnimeMangaWebcomic() {
		return animeMangaWebcomic;
	}

	public void setAnimeMangaWebcomic(boolean animeMangaWebcomic) {
		this.animeMangaWebcomic = animeMangaWebcomic;
	}
	
	public boolean isArts() {
		return arts;
	}

	public void setArts(boolean arts) {
		this.arts = arts;
	}

	public boolean isAuctions() {
		return auctions;
	}

	public void setAuctions(boolean auctions) {
		this.auctions = auctions;
	}

	public boolean isAutomobile() {
		return automobile;
	}

	public void setAutomobile(boolean automobile) {
		this.automobile = automobile;
	}

	public boolean isBlogs() {
		return blogs;
	}
	public void setBlogs(boolean blogs) {
		this.blogs = blogs;
	}

	public boolean isChatMessaging() {
		return chatMessaging;
	}
	public void setChatMessaging(boolean chatMessaging) {
		this.chatMessaging = chatMessaging;
	}

	public boolean isClassifieds() {
		return classifieds;
	}
	public void setClassifieds(boolean classifieds) {
		this.classifieds = classifieds;
	}

	public boolean isDating() {
		return dating;
	}
	public void setDating(boolean dating) {
		this.dating = dating;
	}

	public boolean isDownloadVendors() {
		return downloadVendors;
	}
	public void setDownloadVendors(boolean downloadVendors) {
		this.downloadVendors = downloadVendors;
	}
	
	public boolean isDrugs() {
		return drugs;
	}
	public void setDrugs(boolean drugs) {
		this.drugs = drugs;
	}

	public boolean isEcommerceShopping() {
		return ecommerceShopping;
	}
	public void setEcommerceShopping(boolean ecommerceShopping) {
		this.ecommerceShopping = ecommerceShopping;
	}

	public boolean isEducation() {
		return education;
	}
	public void setEducation(boolean education) {
		this.education = education;
	}

	public boolean isFileStorage() {
		return fileStorage;
	}
	public void setFileStorage(boolean fileStorage) {
		this.fileStorage = fileStorage;
	}

	public boolean isFinance() {
		return finance;
	}
	public void setFinance(boolean finance) {
		this.finance = finance;
	}
	public boolean isFortunetelling() {
		return fortunetelling;
	}
	public void setFortunetelling(boolean fortunetelling) {
		this.fortunetelling = fortunetelling;
	}
	public boolean isForumsMessageBoards() {
		return forumsMessageBoards;
	}
	public void setForumsMessageBoards(boolean forumsMessageBoards) {
		this.forumsMessageBoards = forumsMessageBoards;
	}
	public boolean isGambling() {
		return gambling;
	}
	public void setGambling(boolean gambling) {
		this.gambling = gambling;
	}
	public boolean isGames() {
		return games;
	}
	public void setGames(boolean games) {
		this.games = games;
	}
	public boolean isGovernmentMilitary() {
		return governmentMilitary;
	}
	public void setGovernmentMilitary(boolean governmentMilitary) {
		this.governmentMilitary = governmentMilitary;
	}
	public boolean isHacking() {
		return hacking;
	}
	public void setHacking(boolean hacking) {
		this.hacking = hacking;
	}
	public boolean isHate() {
		return hate;
	}
	public void setHate(boolean hate) {
		this.hate = hate;
	}
	public boolean isHealthFitness() {
		return healthFitness;
	}
	public void setHealthFitness(boolean healthFitness) {
		this.healthFitness = healthFitness;
	}
	public boolean isHomeFamily() {
		return homeFamily;
	}
	public void setHomeFamily(boolean homeFamily) {
		this.homeFamily = homeFamily;
	}
	public boolean isHospitalsMedical() {
		return hospitalsMedical;
	}
	public void setHospitalsMedical(boolean hospitalsMedical) {
		this.hospitalsMedical = hospitalsMedical;
	}
	public boolean isJobsEmployment() {
		return jobsEmployment;
	}
	public void setJobsEmployment(boolean jobsEmployment) {
		this.jobsEmployment = jobsEmployment;
	}
	public boolean isLibrary() {
		return library;
	}
	public void setLibrary(boolean library) {
		this.library = library;
	}
	public boolean isMalware() {
		return malware;
	}
	public void setMalware(boolean malware) {
		this.malware = malware;
	}
	public boolean isMarketing() {
		return marketing;
	}
	public void setMarketing(boolean marketing) {
		this.marketing = marketing;
	}
	public boolean isMovies() {
		return movies;
	}
	public void setMovies(boolean movies) {
		this.movies = movies;
	}
	public boolean isMusic() {
		return music;
	}
	public void setMusic(boolean music) {
		this.music = music;
	}
	public boolean isNewsMedia() {
		return newsMedia;
	}
	public void setNewsMedia(boolean newsMedia) {
		this.newsMedia = newsMedia;
	}
	public boolean isP2PFileSharing() {
		return p2PFileSharing;
	}
	/**
	 * The parameter is p2pFileSharing with a lowercase p, so it does not shadow the field
	 * p2PFileSharing and the assignment needs no this.
	 */
	public void setP2PFileSharing(boolean p2pFileSharing) {
		p2PFileSharing = p2pFileSharing;
	}
	public boolean isPhishing() {
		return phishing;
	}
	public void setPhishing(boolean phishing) {
		this.phishing = phishing;
	}
	public boolean isPiracy() {
		return piracy;
	}
	public void setPiracy(boolean piracy) {
		this.piracy = piracy;
	}
	public boolean isPodcasts() {
		return podcasts;
	}
	public void setPodcasts(boolean podcasts) {
		this.podcasts = podcasts;
	}
	public boolean isPolitics() {
		return politics;
	}
	public void setPolitics(boolean politics) {
		this.politics = politics;
	}
	public boolean isPornographySexuality() {
		return pornographySexuality;
	}
	public void setPornographySexuality(boolean pornographySexuality) {
		this.pornographySexuality = pornographySexuality;
	}
	public boolean isProxy() {
		return proxy;
	}
	public void setProxy(boolean proxy) {
		this.proxy = proxy;
	}
	public boolean isRadio() {
		return radio;
	}
	public void setRadio(boolean radio) {
		this.radio = radio;
	}
	public boolean isRecreation() {
		return recreation;
	}
	public void setRecreation(boolean recreation) {
		this.recreation = recreation;
	}
	public boolean isReligious() {
		return religious;
	}
	public void setReligious(boolean religious) {
		this.religious = religious;
	}
	public boolean isRingtones() {
		return ringtones;
	}
	public void setRingtones(boolean ringtones) {
		this.ringtones = ringtones;
	}
	public boolean isScience() {
		return science;
	}
	public void setScience(boolean science) {
		this.science = science;
	}
	public boolean isSearchEngines() {
		return searchEngines;
	}
	public void setSearchEngines(boolean searchEngines) {
		this.searchEngines = searchEngines;
	}
	public boolean isSexualEducation() {
		return sexualEducation;
	}
	public void setSexualEducation(boolean sexualEducation) {
		this.sexualEducation = sexualEducation;
	}
	public boolean isSocialNetworking() {
		return socialNetworking;
	}
	public void setSocialNetworking(boolean socialNetworking) {
		this.socialNetworking = socialNetworking;
	}
	public boolean isSoftwareTechnology() {
		return softwareTechnology;
	}
	public void setSoftwareTechnology(boolean softwareTechnology) {
		this.softwareTechnology = softwareTechnology;
	}
	public boolean isSports() {
		return sports;
	}
	public void setSports(boolean sports) {
		this.sports = sports;
	}
	public boolean isTrackersAnalytics() {
		return trackersAnalytics;
	}
	public void setTrackersAnalytics(boolean trackersAnalytics) {
		this.trackersAnalytics = trackersAnalytics;
	}
	public boolean isTravel() {
		return travel;
	}
	public void setTravel(boolean travel) {
		this.travel = travel;
	}
	public boolean isuRLShortener() {
		return uRLShortener;
	}
	public void setuRLShortener(boolean uRLShortener) {
		this.uRLShortener = uRLShortener;
	}
	public boolean isViolence() {
		return violence;
	}
	public void setViolence(boolean violence) {
		this.violence = violence;
	}
	public boolean isWeapons() {
		return weapons;
	}
	public void setWeapons(boolean weapons) {
		this.weapons = weapons;
	}
	public boolean isWeather() {
		return weather;
	}
	public void setWeather(boolean weather) {
		this.weather = weather;
	}
	public boolean isWebmail() {
		return webmail;
	}
	public void setWebmail(boolean webmail) {
		this.webmail = webmail;
	}


	/**
	 * Runs a sample pass through the conversions and prints the results: it sets alcohol, arts and
	 * webmail, encodes them, reads the names back, adds weather through setCategories, then builds
	 * a second instance from the earlier hex.
	 */
	public static void main(String arg[]) throws IllegalArgumentException, IllegalAccessException, NoSuchFieldException, SecurityException {
		KSCategories ks = new KSCategories();
		ks.setAlcohol(true);
		ks.setArts(true);
		ks.setWebmail(true);
		// hex is captured here, before weather is added, so ks2 later starts from the three-flag
		// state.
		String hex = ks.toHex();
		System.out.println(hex);
		List<String> list = ks.getCategories();
		// Prints [alcohol, arts, webmail], which are indexes 2, 4 and 57 in bit order.
		System.out.println(list);
		// Adding to the returned list works because getCategories built a new ArrayList for this
		// call.
		list.add("weather");
		// setCategories applies all four names, so weather turns on while the three already set
		// stay on.
		ks.setCategories(list);
		// weapons prints false since it was never in the list; weather and alcohol print true.
		System.out.println("weapons " + ks.isWeapons());
		System.out.println("weather " + ks.isWeather());
		System.out.println("alcohol " + ks.isAlcohol());
		// ks2 is decoded from the hex taken before weather was set and shares no state with ks;
		// the four prints below read alcohol, arts, webmail and weapons from it.
		KSCategories ks2 = new KSCategories(hex);
		System.out.println(ks2.isAlcohol());
		System.out.println(ks2.isArts());
		System.out.println(ks2.isWebmail());
		// weapons was off when hex was made.
		System.out.println(ks2.isWeapons());
	}
}
