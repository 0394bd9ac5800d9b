package com.drarozo.util;

import java.util.ArrayList;
import java.util.List;

/**
 * A sequence of flags written as lower-case hex, four flags a digit in append order: the first
 * flag is the highest bit of the first digit, and the last digit is padded with false.
 */
public class HexBool {

	private List<Boolean> bools = new ArrayList<Boolean>();

	public HexBool() {
	}

	/**
	 * Reads a hex string made by getHex, four flags for each digit.
	 */
	public HexBool(String hex) {
		for (char c : hex.toCharArray()) {
			int digit = Integer.parseInt(String.valueOf(c), 16);
			for (int bit = 3; bit >= 0; bit--) {
				bools.add(((digit >> bit) & 1) == 1);
			}
		}
	}

	public void append(boolean bool) {
		bools.add(bool);
	}

	public String getHex() {
		StringBuilder hex = new StringBuilder();
		for (int i = 0; i < bools.size(); i += 4) {
			int digit = 0;
			for (int j = i; j < i + 4; j++) {
				digit = digit << 1;
				if (j < bools.size() && bools.get(j)) {
					digit = digit | 1;
				}
			}
			hex.append(Integer.toHexString(digit));
		}
		return hex.toString();
	}

	public boolean[] getBools() {
		boolean[] result = new boolean[bools.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = bools.get(i);
		}
		return result;
	}
}
