package com.drarozo.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * Id and date text helpers shared by the beans and utilities.
 */
public class Utils {

	/**
	 * A random id as 32 lower-case hex characters, the form of the ids stored in the indexes.
	 */
	public static String generateUUID() {
		return UUID.randomUUID().toString().replace("-", "");
	}

	/**
	 * The date as "yyyy-MM-dd HH:mm:ss" in the JVM default zone, the form the tools parse back.
	 */
	public static String toString(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
	}
}
