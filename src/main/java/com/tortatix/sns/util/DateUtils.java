/*
 * Converts and compares Unix timestamps held as int seconds, using java.util.Calendar and Apache
 * Commons Lang date helpers in the JVM's default time zone and locale. Most methods multiply
 * seconds by 1000 as a long, build a Date or Calendar, and then compare calendar fields or cut the
 * time to a day boundary. todayStartAt and todayEndAt pass now() into dayBeginAt and dayEndAt.
 * Parsing and formatting create a new SimpleDateFormat on each call, so no formatter state is
 * shared between calls.
 */
package com.tortatix.sns.util;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils
{
	public static final int SECONDS_PER_MIN = 60;
	public static final int SECONDS_PER_HOUR = SECONDS_PER_MIN * 60;
	public static final int SECONDS_PER_DAY = SECONDS_PER_HOUR * 24;
	public static final int SECONDS_PER_WEEK = SECONDS_PER_DAY * 7;
	public static final int SECONDS_30_DAYS = SECONDS_PER_DAY * 30;
	public static final String DATE_FORM2 = "yyyy-MM-dd";

	
	/**
	 * 当前时间的unix时间戳(精确到秒)
	 * @return
	 */
	public static int now() {
		// Integer division drops the millisecond part before the cast to int, so 12,345 ms becomes
		// 12 s.
		return (int) (System.currentTimeMillis() / 1000);
	}
	
	/**
	 * 与当前时间加1小时的unix时间戳(精确到秒)
	 */
	public static int nextHour()
	{
		Calendar calendar = Calendar.getInstance();
		// Calendar.HOUR adds one hour to the current instant, and the result is cut to whole
		// seconds in the same way as now().
		calendar.add(Calendar.HOUR, 1);
		return (int) (calendar.getTimeInMillis() / 1000);
	}
	
	/**
	 * 判断两个时间戳是否是同一天
	 * @param time1
	 * @param time2
	 * @return
	 */
	public static boolean isSameDay(int time1, int time2)
	{
		Date d1 = new Date(1000l * time1);
		Date d2 = new Date(1000l * time2);
		// Compares era, year and day of year in the default time zone, so two instants one minute
		// apart differ if they fall on either side of local midnight.
		return org.apache.commons.lang3.time.DateUtils.isSameDay(d1, d2);
	}
	
	
	/**
	 * 判断两个时间戳是否在指定的n天之内
	 * @param time1
	 * @param time2
	 * @return
	 */
	public static boolean isWithinNDays(int time1, int time2, int n) {
		// The order of the arguments does not matter, and the bound is inclusive: with n = 1, a
		// gap of 86,400 s passes and 86,401 s does not.
		int duration = Math.abs(time2 - time1);
		if (duration <= n * SECONDS_PER_DAY) {
			return true;
		}
		return false;
	}

	
	/**
	 * 判断两个时间戳是否是同一周内
	 * @param time1
	 * @param time2
	 * @return
	 */
	public static boolean isSameWeek(int time1, int time2)
	{
		Calendar ca1 = Calendar.getInstance();
		Calendar ca2 = Calendar.getInstance();
		
		// With Monday as the first day, a week runs from Monday to Sunday, so the DAY_OF_WEEK set
		// below moves a Sunday back six days rather than forward one.
		ca1.setFirstDayOfWeek(Calendar.MONDAY);
		ca2.setFirstDayOfWeek(Calendar.MONDAY);
		
		ca1.setTimeInMillis(time1 * 1000L);
		ca2.setTimeInMillis(time2 * 1000L);
		
		// Both instants move to the Monday of their own week, and they share a week exactly when
		// those two Mondays have the same year, month and day.
		ca1.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
		ca2.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
		
		if(ca1.get(Calendar.YEAR) == ca2.get(Calendar.YEAR) && 
			ca1.get(Calendar.MONTH) == ca2.get(Calendar.MONTH) && 
			ca1.get(Calendar.DAY_OF_MONTH) == ca2.get(Calendar.DAY_OF_MONTH) )
			return true;
		else
			return false;
	}
	
	/**
	 * 判断两个时间戳是否在同一月内,不用精确到天
	 * @param time1
	 * @param time2
	 * @return
	 */
	public static boolean isSameMonth(int time1, int time2)
	{
		Calendar ca1 = Calendar.getInstance();
		Calendar ca2 = Calendar.getInstance();
		ca1.setTimeInMillis(time1 * 1000L);
		ca2.setTimeInMillis(time2 * 1000L);
		
		// The year must match as well, otherwise the same month in different years would count as
		// equal.
		if (ca1.get(Calendar.YEAR) == ca2.get(Calendar.YEAR) && ca1.get(Calendar.MONTH) == ca2.get(Calendar.MONTH))
			return true;
		else
			return false;
	}
	
	/**
	 * 判断两个时间戳是否在同一年内,不用精确到月
	 * @param time1
	 * @param time2
	 * @return
	 */
	public static boolean isSameYear(int time1, int time2)
	{
		Calendar ca1 = Calendar.getInstance();
		Calendar ca2 = Calendar.getInstance();
		ca1.setTimeInMillis(time1 * 1000L);
		ca2.setTimeInMillis(time2 * 1000L);
		
		if (ca1.get(Calendar.YEAR) == ca2.get(Calendar.YEAR))
			return true;
		else
			return false;
	}
	
	/**判断两个时间戳是否处在连续两天之内
	 * @param time1
	 * @param time2
	 * @return
	 */
	public boolean isContinuousTwoDays(int time1, int time2)
	{
		// Sorting the two values first lets callers pass the timestamps in either order.
		int t1 = Math.min(time1, time2);
		int t2 = Math.max(time1, time2);
		
		Calendar ca1 = Calendar.getInstance();
		Calendar ca2 = Calendar.getInstance();
		
		ca1.setTimeInMillis(t1 * 1000L);
		ca2.setTimeInMillis(t2 * 1000L);
		
		// The earlier instant moves forward one calendar day, and the result is true only when it
		// then lands on the later instant's date, so two times on the same day return false.
		ca1.add(Calendar.DAY_OF_MONTH, 1);
		
		if(ca1.get(Calendar.YEAR) == ca2.get(Calendar.YEAR) && 
			ca1.get(Calendar.MONTH) == ca2.get(Calendar.MONTH) && 
			ca1.get(Calendar.DAY_OF_MONTH) == ca2.get(Calendar.DAY_OF_MONTH) )
			return true;
		else
			return false;
	}
	
	/**
	 * 一天的其实时间的时间戳
	 * @param time
	 * @return
	 */
	public static int dayBeginAt(int time)
	{
		// truncate keeps the date and sets the time of day to zero, which gives local midnight at
		// the start of that day.
		return (int) (org.apache.commons.lang3.time.DateUtils.truncate(
				new Date(1000l * time), Calendar.DAY_OF_MONTH).getTime() / 1000);
	}
	
	/**
	 * 一天的结束时间的时间戳
	 * @param time
	 * @return
	 */
	public static int dayEndAt(int time)
	{
		// ceiling rounds up to the next local midnight, and subtracting one second gives the last
		// second of the same day: a time at 10:00 yields 23:59:59 of that day.
		return (int) (org.apache.commons.lang3.time.DateUtils.ceiling(
				new Date(1000l * time), Calendar.DAY_OF_MONTH).getTime() / 1000) - 1;
	}
	
	/**
	 * 今天的开始时间的时间戳
	 * @return
	 */
	public static int todayStartAt() {
		return dayBeginAt(now());
	}
	
	/**
	 * 今天的结束时间的时间戳
	 */
	public static int todayEndAt() {
		return dayEndAt(now());
	}
	
	/**
	 * 数据库timestamp转换为unix时间戳(精确到秒)
	 * @param timestamp
	 * @return
	 */
	public static int timestampToInt(Timestamp timestamp) {
		// Drops the millisecond part of the database timestamp.
		return (int)(timestamp.getTime() / 1000);
	}
	
	/**
	 * 将时间转换为时间戳
	 * @param time
	 * @return
	 */
	public static long parseTime(String time) {
		SimpleDateFormat sdf;
		// The result is in milliseconds, unlike the second-based methods here, and it stays -1
		// when parsing throws, after the stack trace is printed.
		long result = -1;
		try {
			sdf = new SimpleDateFormat(DATE_FORM2);
			if (sdf != null) {
				// The text is read as yyyy-MM-dd and gives local midnight of that date; parse
				// starts at the beginning of the string and ignores any text after the date.
				result = sdf.parse(time).getTime();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 将日期转换为指定格式的字符串
	 * @param date 日期
	 * @param dateFormat 指定格式
	 * @return
	 */
	public static String dateToString(Date date, String dateFormat) {
		// A new formatter on each call avoids sharing a SimpleDateFormat between threads, because
		// it is not thread-safe.
		SimpleDateFormat format = new SimpleDateFormat(dateFormat);
		return format.format(date);
	}	
	
	/**
	 * 将毫秒时间戳转换为"yyyy-MM-dd HH:mm:ss"格式的字符串
	 * @param millis milliseconds since the epoch, e.g. System.currentTimeMillis()
	 * @return
	 */
	public static String millisecond2String(long millis) {
		return dateToString(new Date(millis), "yyyy-MM-dd HH:mm:ss");
	}
	
	/**
	 * 将unix时间戳(精确到秒)转换为"yyyy-MM-dd HH:mm:ss"格式的字符串
	 * @param time seconds since the epoch, as now() returns
	 * @return
	 */
	public static String time22String(int time) {
		// Widen to long before multiplying, as in isSameDay.
		return millisecond2String(1000L * time);
	}
	
	/**
	 * 测试代码
	 * @param args
	 */
	public static void main(String[] args)
	{	
		// Prints the first and last second of today, then checks epoch 0 against now, then prints
		// the time thirty minutes ahead in seconds.
		int todayStartAt = todayStartAt();
		int todayEndAt = todayEndAt();

		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		System.out.println(format.format(new Date(1000L * todayStartAt)));
		System.out.println(format.format(new Date(1000L * todayEndAt)));
		
		System.out.println(isSameDay(0, now()));
		
		Calendar now = Calendar.getInstance();
		now.add(Calendar.MINUTE, 30);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		sdf.format(now.getTimeInMillis());
		System.out.println(now.getTimeInMillis() / 1000);
		
		int nowSeconds = DateUtils.now();
		System.out.println("is same day? " + nowSeconds + " -> 1440133559  " + DateUtils.isSameDay(nowSeconds, 1440133559));
	}
}
