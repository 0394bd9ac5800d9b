/*
 * Checks the category and schedule helpers. It compares the lines printed by KSCategories.main,
 * captured through TestNode.printed, with the expected round trip. It also checks HexBool's
 * four-flags-a-digit encoding, the mapping between category names and hex, and the day map of a
 * TimedDimension.
 */
package com.drarozo.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.drarozo.TestNode;
import com.drarozo.util.HexBool;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class KSCategoriesTest {

	@Test
	public void mainRoundTripsFlagsNamesAndHex() throws Exception {
		// Each printed line is one step of main, and all nine are expected in this order.
		String printed = TestNode.printed(() -> KSCategories.main(new String[0]));
		assertEquals(Arrays.asList("280000000000004", "[alcohol, arts, webmail]", "weapons false", "weather true",
				"alcohol true", "true", "true", "true", "false"), Arrays.asList(printed.split("\n")));
	}

	@Test
	public void hexHoldsFourFlagsADigitFirstFlagHighest() throws Exception {
		HexBool hex = new HexBool();
		// Flags 1,0,0,1 make the digit 9. The fifth flag is the top bit of a second digit padded
		// to binary 1000, which is 8.
		for (boolean flag : new boolean[] {true, false, false, true, true}) {
			hex.append(flag);
		}
		// the last digit is padded with false
		assertEquals("98", hex.getHex());
		assertArrayEquals(new boolean[] {true, false, false, true, true, false, false, false}, new HexBool("98").getBools());

		KSCategories categories = new KSCategories();
		// Only known names are kept, and matching is case-sensitive. "Weather" and "unknown" are
		// dropped, while "weather" is a known name in main's output.
		categories.setCategories(Arrays.asList("adultThemes", "webmail", "Weather", "unknown"));
		assertEquals(Arrays.asList("adultThemes", "webmail"), categories.getCategories());
		assertEquals("800000000000004", categories.toHex());
		// a shorter hex sets the flags it holds and leaves the rest false
		assertEquals(Arrays.asList("adultThemes", "blogs"), new KSCategories("81").getCategories());
		// Setting null categories is expected to leave an empty list, not null.
		categories.setCategories(null);
		assertTrue(categories.getCategories().isEmpty());
	}

	@Test
	public void timedDimensionDayMapHoldsTheSevenDays() {
		KloudShieldProfile.TimedDimension time = new KloudShieldProfile.TimedDimension();
		// Day 9 lies outside the seven keys 0 to 6 and is ignored. The map still holds exactly
		// seven days.
		time.days = Arrays.asList(1, 3, 9);
		Map<Integer, Boolean> dayMap = time.getDayMap();
		assertEquals(7, dayMap.size());
		assertTrue(dayMap.get(1) && dayMap.get(3));
		assertFalse(dayMap.get(0) || dayMap.get(2) || dayMap.get(6));

		Map<Integer, Boolean> set = new HashMap<Integer, Boolean>();
		set.put(5, true);
		set.put(2, true);
		set.put(4, false);
		set.put(8, true);
		// Only true entries that are in range are kept, in ascending order. 5 and 2 give [2, 5], 4
		// is false, and 8 is out of range.
		time.setDayMap(set);
		assertEquals(Arrays.asList(2, 5), time.days);
		// A null map is expected to clear days to an empty list.
		time.setDayMap(null);
		assertTrue(time.days.isEmpty());
	}
}
