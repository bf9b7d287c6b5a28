/*
 * Collects order search criteria (order number, course name, buyer name, creation time range,
 * teacher and student uid) into one serializable object with no logic of its own. Unlike most
 * beans here it does not extend AbstractBean, and it only stores the values it is given.
 */
package com.velsanex.course.bean;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * @see 订单查询工具类,根据订单编号,学生,老师,时间范围,课程名
 *
 */
public class OrderQueryExample implements Serializable{

    private static final long serialVersionUID = -8407315136254590319L;
    
    public OrderQueryExample(){}

    /**
     * 订单编号
     */
    private String orderKey;

    /**
     * 课程名称
     */
    private String courseName;

    /**
     * 购买方(学生名)
     */
    private String buyerName;

    /**
     * 创建时间区间(时间段 from)
     */
    private Timestamp dateBegin;

    /**
     * 创建时间区间(时间段 to)
     */
    private Timestamp dateEnd;

    /**
     * 老师id
     */
    private long teacheruid;
    
    /**
     * 学生id
     */
    private long studentuid;

    public String getOrderKey() {
        return orderKey;
    }

    public void setOrderKey(String orderKey) {
        this.orderKey = orderKey;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    /**
     * dateBegin and dateEnd are independent; nothing checks that the begin precedes the end, and
     * either may be null.
     */
    public Timestamp getDateBegin() {
        return dateBegin;
    }

    public void setDateBegin(Timestamp dateBegin) {
        this.dateBegin = dateBegin;
    }

    public Timestamp getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(Timestamp dateEnd) {
        this.dateEnd = dateEnd;
    }

    /**
     * Primitive long, so an unset teacher criterion reads 0 rather than null, unlike the String
     * and Timestamp criteria; the same holds for studentuid.
     */
    public long getTeacheruid() {
        return teacheruid;
    }

    public void setTeacheruid(long teacheruid) {
        this.teacheruid = teacheruid;
    }

    public long getStudentuid() {
        return studentuid;
    }

    public void setStudentuid(long studentuid) {
        this.studentuid = studentuid;
    }
    
    


}
