/*
 * Describes one teacher's membership in one school: the join route and date, an approval status
 * with refusal reason and handling date, a publish and enrol permission flag, and order and money
 * totals for the current contract period. It has only the implicit no-arg constructor, so it is
 * filled through setters, and each getter returns the stored value unchecked. status, refuseReason
 * and optDate are independent fields, so setting a refusal status does not by itself record a
 * reason or a date.
 */
package com.velsanex.user.bean;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * 对应于schoolsTeacher 表
 * 这个表和TeacherBasicInfo 表构成的 TeacherUserID 是 代表一个 对应的老师，可以存在重复的
 */
public class SchoolsTeacher extends AbstractBean implements Serializable {

	private static final long serialVersionUID = 20151125172101001L;
	private long userid; //LONG(16) l老师UID，与用户表uid相同
	private long schoolId; //SHORT(32) l学校机构的 ID
	private int joinType; //INT(8)  l0：从个人进行关联的老师；1：从渠道关联的老师；2：从教学系统增加的老师
	private Timestamp joinDate; //TIMESTAMP l加入学校的日期
	private int status; //INT(8)  1：表示正常；2：表示待审批；3：表示拒绝加入；4、表示已经通过个人申请关闭
	private String refuseReason; //VARCHAR(260) l拒绝加入课时的原因
	private Timestamp optDate; //TIMESTAMP l处理的日期
	/**
	 * Kept as an int rather than a boolean, so values other than 0 and 1 are accepted and returned
	 * as stored.
	 */
	private int haveRight; //INT(8)  1表示可以发布课程或者进行招生；0表示不可以发布课程或者进行招生
	/**
	 * The period counters below are separate from this date; nothing here resets them when the
	 * contract end moves, so clearing them for a new period is up to the writer.
	 */
	private Timestamp contractEndTime; //TIMESTAMP  l当前合同的终止时间
	private int orderCounts; //INT(8)                       l最近一个合同周期的订单数量
	private int returnOrderCountsFull; //INT(8)	l最近一个合同周期退全款订单数量
	private int returnOrderCountsPart; //INT(8)	l最近一个合同周期退部分款订单数量
	/**
	 * Income and refund totals are long, so money sums stay exact as integers.
	 */
	private long incomeTotal; //BIGINT(16)	l最近一个合同周期总收入
	private long refundTotal; //BIGINT(16)	l最近一个合同周期退款总额
	
	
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
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public String getRefuseReason() {
		return refuseReason;
	}
	public void setRefuseReason(String refuseReason) {
		this.refuseReason = refuseReason;
	}
	public Timestamp getOptDate() {
		return optDate;
	}
	public void setOptDate(Timestamp optDate) {
		this.optDate = optDate;
	}
	public int getHaveRight() {
		return haveRight;
	}
	public void setHaveRight(int haveRight) {
		this.haveRight = haveRight;
	}
	public Timestamp getContractEndTime() {
		return contractEndTime;
	}
	public void setContractEndTime(Timestamp contractEndTime) {
		this.contractEndTime = contractEndTime;
	}
	public int getOrderCounts() {
		return orderCounts;
	}
	public void setOrderCounts(int orderCounts) {
		this.orderCounts = orderCounts;
	}
	public int getReturnOrderCountsFull() {
		return returnOrderCountsFull;
	}
	public void setReturnOrderCountsFull(int returnOrderCountsFull) {
		this.returnOrderCountsFull = returnOrderCountsFull;
	}
	public int getReturnOrderCountsPart() {
		return returnOrderCountsPart;
	}
	public void setReturnOrderCountsPart(int returnOrderCountsPart) {
		this.returnOrderCountsPart = returnOrderCountsPart;
	}
	public long getIncomeTotal() {
		return incomeTotal;
	}
	public void setIncomeTotal(long incomeTotal) {
		this.incomeTotal = incomeTotal;
	}
	public long getRefundTotal() {
		return refundTotal;
	}
	public void setRefundTotal(long refundTotal) {
		this.refundTotal = refundTotal;
	}
	
	
}
