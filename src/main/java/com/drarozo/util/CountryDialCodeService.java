/*
 * Maps two-letter country codes to international dialing prefixes, held as digit strings without a
 * plus sign in a table that the static initializer fills once when the class loads.
 * getCountryDialCode upper-cases its argument before the lookup, so "in" and "IN" both give "91",
 * and a code not in the table gives null. getCompleteDialCodeList returns the table itself rather
 * than a copy.
 */
package com.drarozo.util;

import java.util.HashMap;
import java.util.Map;

public class CountryDialCodeService {
	
	/**
	 * Several keys share a value, e.g. "US", "CA", "DO" and "PR" all map to "1", and "KZ" and "RU"
	 * both map to "7", so a prefix cannot be turned back into a single country.
	 */
	private static final Map<String, String> map = new HashMap<String, String>(); 
	
	static {

		// Every key is stored upper-case, which is why a lookup must upper-case its key first.
		map.put("US", "1");
		map.put("GB", "44");

		map.put("AF", "93");
		map.put("AL", "355");
		map.put("DZ", "213");
		// Values range from one to four digits, so code that strips a prefix from a phone number
		// must use the whole value, e.g. "1684" and not just "1".
		map.put("AS", "1684");
		map.put("AD", "376");
		map.put("AO", "244");
		map.put("AI", "1264");
		map.put("AG", "1268");
		map.put("AR", "54");
		map.put("AM", "374");
		map.put("AW", "297");
		map.put("AU", "61");
		map.put("AT", "43");
		map.put("AZ", "994");
		map.put("BS", "1242");
		map.put("BH", "973");
		map.put("BD", "880");
		map.put("BB", "1246");
		map.put("BY", "375");
		map.put("BE", "32");
		map.put("BZ", "501");
		map.put("BJ", "229");
		map.put("BM", "1441");
		map.put("BT", "975");
		map.put("BO", "591");
		map.put("BA", "387");
		map.put("BW", "267");
		map.put("BR", "55");
		map.put("IO", "246");
		map.put("VG", "1284");
		map.put("BN", "673");
		map.put("BG", "359");
		map.put("BF", "226");
		map.put("BI", "257");
		map.put("KH", "855");
		map.put("CM", "237");
		map.put("CA", "1");
		map.put("CV", "238");
		// "BQ" and "CW" share "599"; likewise "GP", "BL" and "MF" share "590", and "IT" and "VA"
		// share "39".
		map.put("BQ", "599");
		map.put("KY", "1345");
		map.put("CF", "236");
		map.put("TD", "235");
		map.put("CL", "56");
		map.put("CN", "86");
		map.put("CO", "57");
		map.put("KM", "269");
		map.put("CD", "243");
		map.put("CG", "242");
		map.put("CK", "682");
		map.put("CR", "506");
		map.put("CI", "225");
		map.put("HR", "385");
		map.put("CU", "53");
		map.put("CW", "599");
		map.put("CY", "357");
		map.put("CZ", "420");
		map.put("DK", "45");
		map.put("DJ", "253");
		map.put("DM", "1767");
		map.put("DO", "1");
		map.put("EC", "593");
		map.put("EG", "20");
		map.put("SV", "503");
		map.put("GQ", "240");
		map.put("ER", "291");
		map.put("EE", "372");
		map.put("ET", "251");
		map.put("FK", "500");
		map.put("FO", "298");
		map.put("FJ", "679");
		map.put("FI", "358");
		map.put("FR", "33");
		map.put("GF", "594");
		map.put("PF", "689");
		map.put("GA", "241");
		map.put("GM", "220");
		map.put("GE", "995");
		map.put("DE", "49");
		map.put("GH", "233");
		map.put("GI", "350");
		map.put("GR", "30");
		map.put("GL", "299");
		map.put("GD", "1473");
		map.put("GP", "590");
		map.put("GU", "1671");
		map.put("GT", "502");
		map.put("GN", "224");
		map.put("GW", "245");
		map.put("GY", "592");
		map.put("HT", "509");
		map.put("HN", "504");
		map.put("HK", "852");
		map.put("HU", "36");
		map.put("IS", "354");
		map.put("IN", "91");
		map.put("ID", "62");
		map.put("IR", "98");
		map.put("IQ", "964");
		map.put("IE", "353");
		map.put("IL", "972");
		map.put("IT", "39");
		map.put("JM", "1876");
		map.put("JP", "81");
		map.put("JO", "962");
		map.put("KZ", "7");
		map.put("KE", "254");
		map.put("KI", "686");
		map.put("KW", "965");
		map.put("KG", "996");
		map.put("LA", "856");
		map.put("LV", "371");
		map.put("LB", "961");
		map.put("LS", "266");
		map.put("LR", "231");
		map.put("LY", "218");
		map.put("LI", "423");
		map.put("LT", "370");
		map.put("LU", "352");
		map.put("MO", "853");
		map.put("MK", "389");
		map.put("MG", "261");
		map.put("MW", "265");
		map.put("MY", "60");
		map.put("MV", "960");
		map.put("ML", "223");
		map.put("MT", "356");
		map.put("MH", "692");
		map.put("MQ", "596");
		map.put("MR", "222");
		map.put("MU", "230");
		map.put("MX", "52");
		map.put("FM", "691");
		map.put("MD", "373");
		map.put("MC", "377");
		map.put("MN", "976");
		map.put("ME", "382");
		map.put("MS", "1664");
		map.put("MA", "212");
		map.put("MZ", "258");
		map.put("MM", "95");
		map.put("NA", "264");
		map.put("NR", "674");
		map.put("NP", "977");
		map.put("NL", "31");
		map.put("NC", "687");
		map.put("NZ", "64");
		map.put("NI", "505");
		map.put("NE", "227");
		map.put("NG", "234");
		map.put("NU", "683");
		map.put("NF", "672");
		map.put("KP", "850");
		map.put("MP", "1670");
		map.put("NO", "47");
		map.put("OM", "968");
		map.put("PK", "92");
		map.put("PW", "680");
		map.put("PS", "970");
		map.put("PA", "507");
		map.put("PG", "675");
		map.put("PY", "595");
		map.put("PE", "51");
		map.put("PH", "63");
		map.put("PL", "48");
		map.put("PT", "351");
		map.put("PR", "1");
		map.put("QA", "974");
		map.put("RE", "262");
		map.put("RO", "40");
		map.put("RU", "7");
		map.put("RW", "250");
		map.put("BL", "590");
		map.put("SH", "290");
		map.put("KN", "1869");
		map.put("LC", "1758");
		map.put("MF", "590");
		map.put("PM", "508");
		map.put("VC", "1784");
		map.put("WS", "685");
		map.put("SM", "378");
		map.put("ST", "239");
		map.put("SA", "966");
		map.put("SN", "221");
		map.put("RS", "381");
		map.put("SC", "248");
		map.put("SL", "232");
		map.put("SG", "65");
		map.put("SX", "1721");
		map.put("SK", "421");
		map.put("SI", "386");
		map.put("SB", "677");
		map.put("SO", "252");
		map.put("ZA", "27");
		map.put("KR", "82");
		map.put("SS", "211");
		map.put("ES", "34");
		map.put("LK", "94");
		map.put("SD", "249");
		map.put("SR", "597");
		map.put("SZ", "268");
		map.put("SE", "46");
		map.put("CH", "41");
		map.put("SY", "963");
		map.put("TW", "886");
		map.put("TJ", "992");
		map.put("TZ", "255");
		map.put("TH", "66");
		map.put("TL", "670");
		map.put("TG", "228");
		map.put("TK", "690");
		map.put("TO", "676");
		map.put("TT", "1868");
		map.put("TN", "216");
		map.put("TR", "90");
		map.put("TM", "993");
		map.put("TC", "1649");
		map.put("TV", "688");
		map.put("VI", "1340");
		map.put("UG", "256");
		map.put("UA", "380");
		map.put("AE", "971");
		// These repeat the "GB" and "US" entries at the top with the same values; each put
		// replaces the earlier one, so the table keeps a single entry for each and no lookup
		// changes.
		map.put("GB", "44");
		map.put("US", "1");
		map.put("UY", "598");
		map.put("UZ", "998");
		map.put("VU", "678");
		map.put("VA", "39");
		map.put("VE", "58");
		map.put("VN", "84");
		map.put("WF", "681");
		map.put("YE", "967");
		map.put("ZM", "260");
		map.put("ZW", "263");

	}

	/**
	 * countryCode must not be null, since toUpperCase is called on it without a check.
	 */
	public static String getCountryDialCode(String countryCode) {
		return map.get(countryCode.toUpperCase());
	}
	
	/**
	 * The returned map is the live table, so a caller that adds or removes entries changes the
	 * results of getCountryDialCode for every other caller.
	 */
	public static Map<String, String> getCompleteDialCodeList() {
		return map;
	}
}
