/*
 * Carries one class session of a course: its planned and actual start and end times, its ordering
 * numbers within the course, state, price and replay address. The bean is filled either through
 * the no-arg constructor and setters or through the positional constructor, and exposes each field
 * by a plain getter. The courseid field links a session to its course, but nothing here checks
 * that the course exists or that the times are in order.
 */
package com.velsanex.course.bean;

import java.io.Serializable;
import java.sql.Timestamp;

public class CourseClass  extends AbstractBean implements Serializable{

    private static final long serialVersionUID = 4788282865708142673L;

    /**
     * Leaves every field at its Java default: ids, sequence numbers and classState 0, price 0.0f,
     * times and strings null.
     */
    public CourseClass(){}

    /**
     * Positional: seqNum, dailySeqNum and dailySeqNumEnd are adjacent ints, and so are
     * lastmodified and classState, so swapping them compiles unnoticed. recordUrl is not a
     * parameter and stays null until setRecordUrl runs.
     */
    public CourseClass(long classid, long courseid, String className,
            Timestamp startTimePlan, Timestamp endTimePlan,
            Timestamp startTimeActual, Timestamp endTimeActual, int seqNum,
            int dailySeqNum,int dailySeqNumEnd, Timestamp createTime, int lastmodified, int classState, float price) {
        super();
        this.classid = classid;
        this.courseid = courseid;
        this.className = className;
        this.startTimePlan = startTimePlan;
        this.endTimePlan = endTimePlan;
        this.startTimeActual = startTimeActual;
        this.endTimeActual = endTimeActual;
        this.seqNum = seqNum;
        this.dailySeqNum = dailySeqNum;
        this.dailySeqNumEnd = dailySeqNumEnd;
        this.createTime = createTime;
        this.lastmodified = lastmodified;
        this.classState = classState;
        this.price = price;
    }
    
    /**
     * 班级id,Master
     */
    private long classid;
    
    /**
     * 课程id
     */
    private long courseid;
    

    /**
     * 班级名
     */
    private String className;
    

    /**
     * 计划开始时间
     */
    private Timestamp startTimePlan;
    

    /**
     * 计划结束时间
     */
    private Timestamp endTimePlan;
    

    /**
     * 实际开始时间
     */
    private Timestamp startTimeActual;
    

    /**
     * 实际结束时间
     */
    private Timestamp endTimeActual;
    

    /**
     * 全部课程中的序号
     */
    private int seqNum;
    

    /**
     * 同一课程中的序号(用于功能使用优先顺序，规则班级间顺序)
     */
    private int dailySeqNum;
    

    /**
     * 同一课程中的尾号(用于展示班级区别,应为第x课)
     */
    private int dailySeqNumEnd;
    

    /**
     * 创建时间
     */
    private Timestamp createTime;
    

    /**
     * 最后修改时间
     */
    private int lastmodified;
    
    /**
     * 该班级状态:0-开始报名,1-报名结束,2-正常开课,3-结束(ENUM) define 可以扩充-取消
     */
    private int classState;
    
    /**
     * 班级单价
     */
    private float price;
    
    /**
     * 回看地址
     */
    private String recordUrl;

    public long getClassid() {
        return classid;
    }

    public void setClassid(long classid) {
        this.classid = classid;
    }

    public long getCourseid() {
        return courseid;
    }

    public void setCourseid(long courseid) {
        this.courseid = courseid;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * Hands back the stored mutable Timestamp, not a copy, so changes made through it alter this
     * session's planned start; the other time accessors behave the same way.
     */
    public Timestamp getStartTimePlan() {
        return startTimePlan;
    }

    public void setStartTimePlan(Timestamp startTimePlan) {
        this.startTimePlan = startTimePlan;
    }

    public Timestamp getEndTimePlan() {
        return endTimePlan;
    }

    public void setEndTimePlan(Timestamp endTimePlan) {
        this.endTimePlan = endTimePlan;
    }

    public Timestamp getStartTimeActual() {
        return startTimeActual;
    }

    public void setStartTimeActual(Timestamp startTimeActual) {
        this.startTimeActual = startTimeActual;
    }

    public Timestamp getEndTimeActual() {
        return endTimeActual;
    }

    public void setEndTimeActual(Timestamp endTimeActual) {
        this.endTimeActual = endTimeActual;
    }

    public int getSeqNum() {
        return seqNum;
    }

    public void setSeqNum(int seqNum) {
        this.seqNum = seqNum;
    }

    public int getDailySeqNum() {
        return dailySeqNum;
    }

    public void setDailySeqNum(int dailySeqNum) {
        this.dailySeqNum = dailySeqNum;
    }

    public int getDailySeqNumEnd() {
        return dailySeqNumEnd;
    }

    public void setDailySeqNumEnd(int dailySeqNumEnd) {
        this.dailySeqNumEnd = dailySeqNumEnd;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    /**
     * An int value, while createTime and the four schedule times are Timestamps; it is stored
     * exactly as passed.
     */
    public int getLastmodified() {
        return lastmodified;
    }

    public void setLastmodified(int lastmodified) {
        this.lastmodified = lastmodified;
    }

    /**
     * The setter accepts any int; no order of transitions between states is enforced here.
     */
    public int getClassState() {
        return classState;
    }

    public void setClassState(int classState) {
        this.classState = classState;
    }

    /**
     * Per-session price as a float, so amounts like 0.1 are held approximately; CourseBasicInfo
     * carries its own priceTotal, and nothing here keeps the two in step.
     */
    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getRecordUrl() {
		return recordUrl;
	}

	public void setRecordUrl(String recordUrl) {
		this.recordUrl = recordUrl;
	}

}
