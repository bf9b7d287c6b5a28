/*
 * Tests whether a whole string is eleven digits that begin with 1, using one pattern compiled
 * once.
 */
package com.tortatix.sns.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegUtils {
	
	private static Pattern mobilePattern = Pattern.compile("^[1]\\d{10}");
	
	public static boolean isMobileNumber(String mobile){
		Matcher m = mobilePattern.matcher(mobile);
		return m.matches();
	}
	
	
	public static void main(String[] args) {
		
		// Sample run: eleven digits match, ten digits do not.
		System.out.println(RegUtils.isMobileNumber("13812345678"));
		System.out.println(RegUtils.isMobileNumber("1381234567"));
	}
}
