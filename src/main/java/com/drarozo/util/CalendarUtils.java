/*
 * Prints the day of week and day of month for a fixed epoch-millisecond instant and for the
 * current time, both in the Asia/Calcutta time zone, so the two can be compared by eye.
 */
package com.drarozo.util;

import java.util.Calendar;
import java.util.TimeZone;

class CalendarUtils {
	public static void main(String[] args) throws Exception {
		String timezone = "Asia/Calcutta";
		TimeZone timeZone = TimeZone.getTimeZone(timezone);
		Calendar c1 = Calendar.getInstance(timeZone);
		c1.setTimeInMillis(1457070519947L);
		System.out.println("c1" + c1);
		
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and DATE is the day of the month
		// starting at 1, both in the calendar's time zone.
		int fsDayOfWeek = c1.get(Calendar.DAY_OF_WEEK);
		int fsdate = c1.get(Calendar.DATE);
		
		Calendar now = Calendar.getInstance(timeZone);
		
		now.setTimeInMillis(System.currentTimeMillis());

		int currentDayOfWeek = now.get(Calendar.DAY_OF_WEEK);
		int currentDate = now.get(Calendar.DATE);
		
		System.out.println("1. c1.get(Calendar.DAY_OF_WEEK) " + fsDayOfWeek );
		System.out.println("2. now.get(Calendar.DAY_OF_WEEK) " + currentDayOfWeek );
		System.out.println("3. c1.get(Calendar.DATE) " + fsdate );
		System.out.println("4.now.get(Calendar.DATE)) " + currentDate );
	}
}
