/*
 * Records the link between one student uid and one school: how and when the student joined, the
 * link's status, and running purchase, refund and class-date totals. Only the implicit no-arg
 * constructor exists, so instances start with numbers at 0 and Timestamps at null and are filled
 * through setters. No counter is derived from another here, so the code that writes them must keep
 * buyCourses, the two return counts and the price totals consistent.
 */
package com.velsanex.user.bean;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * schoolId 和 学生uid 是组合查询的
 *
 */
public class SchoolsStudent extends AbstractBean implements Serializable {

	private static final long serialVersionUID = 20151125185901002L;
	private long userid; //LONG(16)  l学生UID,与用户表uid相同
	private long schoolId; //LONG(16)  l学校的 ID
	private int joinType; //INT(8)   l0：从个人进行关联的老师；1：从渠道关联的老师；2：从教学系统增加的老师
	private Timestamp joinDate; //TIMESTAMP  l加入学校的日期
	private int status; //INT(8)   l状态：1：表示正常。2：表示已经通过学校申请关闭。3：表示已经通过个人申请关闭。
	private int buyCourses;//INT(8)	累计购买课程数	累计购买课程数l
	
	
	private int returnCoursesFull;//INT(8)	累计退全款课程数	累计退全款课程数l

	private int returnCoursesPart;//INT(8)	累计退部分款课程数	累计退部分款课程数l
	/**
	 * Unset dates stay null rather than holding a sentinel time, so readers must handle null for a
	 * student with no purchase or class yet.
	 */
	private Timestamp firstBuyDate;//timestamp	最早购买日期	最早购买日期l
	private Timestamp lastBuyDate;//timestamp	最近购买日期	最近购买日期l
	/**
	 * Money totals are long integers, so sums stay exact; the unit is whatever the writer stores.
	 */
	private long buyPrices ;//BIGINT(16)	累计购买金额	累计购买金额l
	private long refundPrices;//bigint(16)	累计退款金额	累计退款金额l
	private Timestamp lastInclassDate;//timestamp	最近上课日期	最近上课日期l
	
	public long getUserid() {
		return userid;
	}
	public void setUserid(long userid) {
		this.userid = userid;
	}
	public long getSchoolId() {
		return schoolId;
	}
	public void setSchoolId(long schoolId) {
		this.schoolId = schoolId;
	}
	public int getJoinType() {
		return joinType;
	}
	public void setJoinType(int joinType) {
		this.joinType = joinType;
	}
	public Timestamp getJoinDate() {
		return joinDate;
	}
	public void setJoinDate(Timestamp joinDate) {
		this.joinDate = joinDate;
	}
	/**
	 * Returns the raw int; nothing limits it to the listed status codes, so an unexpected value
	 * passes through unchanged.
	 */
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public int getBuyCourses() {
		return buyCourses;
	}
	public void setBuyCourses(int buyCourses) {
		this.buyCourses = buyCourses;
	}
	public int getReturnCoursesFull() {
		return returnCoursesFull;
	}
	public void setReturnCoursesFull(int returnCoursesFull) {
		this.returnCoursesFull = returnCoursesFull;
	}
	public int getReturnCoursesPart() {
		return returnCoursesPart;
	}
	public void setReturnCoursesPart(int returnCoursesPart) {
		this.returnCoursesPart = returnCoursesPart;
	}
	public Timestamp getFirstBuyDate() {
		return firstBuyDate;
	}
	public void setFirstBuyDate(Timestamp firstBuyDate) {
		this.firstBuyDate = firstBuyDate;
	}
	public Timestamp getLastBuyDate() {
		return lastBuyDate;
	}
	public void setLastBuyDate(Timestamp lastBuyDate) {
		this.lastBuyDate = lastBuyDate;
	}
	public long getBuyPrices() {
		return buyPrices;
	}
	public void setBuyPrices(long buyPrices) {
		this.buyPrices = buyPrices;
	}
	public long getRefundPrices() {
		return refundPrices;
	}
	public void setRefundPrices(long refundPrices) {
		this.refundPrices = refundPrices;
	}
	public Timestamp getLastInclassDate() {
		return lastInclassDate;
	}
	public void setLastInclassDate(Timestamp lastInclassDate) {
		this.lastInclassDate = lastInclassDate;
	}
	
}
