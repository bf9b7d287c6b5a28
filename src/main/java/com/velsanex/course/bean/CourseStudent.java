/*
 * Records one student's enrolment in a class of a course, keyed by course, class and student uid,
 * with sign-up time, type, status, referrer and payment number. It is a plain bean: no method
 * checks the status or type codes, so any int is stored.
 */
package com.velsanex.course.bean;

import java.io.Serializable;
import java.sql.Timestamp;

public class CourseStudent  extends AbstractBean implements Serializable{

    private static final long serialVersionUID = -4359844956208247659L;
    
    public CourseStudent(){}

    /**
     * Covers every field except billid, which stays null until setBillid runs; courseid, classid
     * and studentUid are adjacent longs, so their order must match exactly.
     */
    public CourseStudent(long courseid, long classid, long studentUid,
            Timestamp signupTime, int signupType, long recommandUid,
            int signupStatus) {
        super();
        this.courseid = courseid;
        this.classid = classid;
        this.studentUid = studentUid;
        this.signupTime = signupTime;
        this.signupType = signupType;
        this.recommandUid = recommandUid;
        this.signupStatus = signupStatus;
    }

    /**
     * 课程id  Master
     */
    private long courseid;
    
    /**
     * 班级id  Master
     */
    private long classid;
    
    /**
     * 学员uid Master
     */
    private long studentUid;
    
    /**
     * 报名时间
     */
    private Timestamp signupTime;
    
    /**
     * 报名类型:0表示购买进来的(普通用户),1表示老师(创建者)添加  Master
     */
    private int signupType;
    
    /**
     * 推荐人(预留)
     */
    private long recommandUid;
    
    /**
     * 1:正常上课(包含通过申请);2:已申请(没有通过申请,在报名流程中)
     */
    private int signupStatus;
    /**
     * 支付编号
     */
    private String billid;

    public long getCourseid() {
        return courseid;
    }

    public void setCourseid(long courseid) {
        this.courseid = courseid;
    }

    public long getClassid() {
        return classid;
    }

    public void setClassid(long classid) {
        this.classid = classid;
    }

    public long getStudentUid() {
        return studentUid;
    }

    public void setStudentUid(long studentUid) {
        this.studentUid = studentUid;
    }

    /**
     * Returns the stored Timestamp object itself, so mutating it changes this enrolment's sign-up
     * time.
     */
    public Timestamp getSignupTime() {
        return signupTime;
    }

    public void setSignupTime(Timestamp signupTime) {
        this.signupTime = signupTime;
    }

    public int getSignupType() {
        return signupType;
    }

    public void setSignupType(int signupType) {
        this.signupType = signupType;
    }

    public long getRecommandUid() {
        return recommandUid;
    }

    public void setRecommandUid(long recommandUid) {
        this.recommandUid = recommandUid;
    }

    public int getSignupStatus() {
        return signupStatus;
    }

    public void setSignupStatus(int signupStatus) {
        this.signupStatus = signupStatus;
    }

    public String getBillid() {
        return billid;
    }

    public void setBillid(String billid) {
        this.billid = billid;
    }
    
    
}
