/*
 * Carries one course purchase order as a serializable bean: buyer and teacher ids, the course and
 * class bought, prices, coupon, payment and refund serial numbers, a status with an extra flag and
 * reason, and two timestamps. Every accessor stores or returns its value as given, so no relation
 * among the price fields is checked here, and whoever fills the bean must keep them consistent.
 */
package com.velsanex.course.bean;

import java.io.Serializable;
import java.sql.Timestamp;

public class UserOrder extends AbstractBean implements Serializable{
	/**
	 * The fixed serial version lets stored or sent orders deserialize across recompiles as long as
	 * the fields stay compatible.
	 */
	private static final long serialVersionUID = 20151201114201001L;
	
	private long userid; //买课学生id
	private long teacherid;
	/**
	 * The order number is a String, while the payment and refund serial numbers below are longs.
	 */
	private String orderId; //唯一订单号
	private Timestamp createDate; //创建订单时间
	private long courseId; //购买课程id
	private long classId ; //购买班级id
	/**
	 * All amount fields are ints; no unit is fixed in this class and negative values are not
	 * rejected.
	 */
	private int coursePrice; //商品价格
	private int couponPrice; //优惠券抵用金额
	private long couponSerialId; //优惠券编码
	private int realPrice; //实际支付
	private int teacherIncomePrice; //老师实际收入
	/**
	 * No status codes are defined in this class; any int is stored.
	 */
	private int status; //订单状态
	private long paySerialId; //购买者帐号支付在第三方平台的流水号 
	private int refundPrice; //退款金额
	private long refundSerialId; //退款在第三方平台的流水号
	private String mergeOrder; //购买者合并订单号（第三方支付平台使用）
	private Timestamp lastPayDate; //最终支付成功时间
	
	/**
	 * Goes with statusAddReason below: an int flag plus a free-text reason, neither of them
	 * checked.
	 */
	private int statusAddInfo; //订单不对情况需要打标
	private String statusAddReason; //订单不对原因
	
	
	public long getUserid() {
		return userid;
	}
	public void setUserid(long userid) {
		this.userid = userid;
	}
	public long getTeacherid() {
		return teacherid;
	}
	public void setTeacherid(long teacherid) {
		this.teacherid = teacherid;
	}
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public Timestamp getCreateDate() {
		return createDate;
	}
	/**
	 * The Timestamp object is stored by reference, so a later change made through another
	 * reference to it also changes this order's value.
	 */
	public void setCreateDate(Timestamp createDate) {
		this.createDate = createDate;
	}
	public long getCourseId() {
		return courseId;
	}
	public void setCourseId(long courseId) {
		this.courseId = courseId;
	}
	public long getClassId() {
		return classId;
	}
	public void setClassId(long classId) {
		this.classId = classId;
	}
	public int getCoursePrice() {
		return coursePrice;
	}
	public void setCoursePrice(int coursePrice) {
		this.coursePrice = coursePrice;
	}
	public int getCouponPrice() {
		return couponPrice;
	}
	public void setCouponPrice(int couponPrice) {
		this.couponPrice = couponPrice;
	}
	public long getCouponSerialId() {
		return couponSerialId;
	}
	public void setCouponSerialId(long couponSerialId) {
		this.couponSerialId = couponSerialId;
	}
	public int getRealPrice() {
		return realPrice;
	}
	public void setRealPrice(int realPrice) {
		this.realPrice = realPrice;
	}
	public int getTeacherIncomePrice() {
		return teacherIncomePrice;
	}
	public void setTeacherIncomePrice(int teacherIncomePrice) {
		this.teacherIncomePrice = teacherIncomePrice;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public long getPaySerialId() {
		return paySerialId;
	}
	public void setPaySerialId(long paySerialId) {
		this.paySerialId = paySerialId;
	}
	public int getRefundPrice() {
		return refundPrice;
	}
	public void setRefundPrice(int refundPrice) {
		this.refundPrice = refundPrice;
	}
	public long getRefundSerialId() {
		return refundSerialId;
	}
	public void setRefundSerialId(long refundSerialId) {
		this.refundSerialId = refundSerialId;
	}
	public String getMergeOrder() {
		return mergeOrder;
	}
	public void setMergeOrder(String mergeOrder) {
		this.mergeOrder = mergeOrder;
	}
	public Timestamp getLastPayDate() {
		return lastPayDate;
	}
	/**
	 * Stored by reference, like createDate.
	 */
	public void setLastPayDate(Timestamp lastPayDate) {
		this.lastPayDate = lastPayDate;
	}
	public int getStatusAddInfo() {
		return statusAddInfo;
	}
	public void setStatusAddInfo(int statusAddInfo) {
		this.statusAddInfo = statusAddInfo;
	}
	public String getStatusAddReason() {
		return statusAddReason;
	}
	public void setStatusAddReason(String statusAddReason) {
		this.statusAddReason = statusAddReason;
	}
	
}
