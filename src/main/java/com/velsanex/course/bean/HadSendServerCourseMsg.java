/*
 * Records that a course notice of a given type has been sent for a course and class, plus an extra
 * string that carries a satisfaction reply. The constructor fills all six fields; the no-arg form
 * leaves them at 0 or null for setter-based filling.
 */
package com.velsanex.course.bean;

import java.io.Serializable;

public class HadSendServerCourseMsg  extends AbstractBean implements Serializable{

    private static final long serialVersionUID = -3102787633725729071L;
    
    public HadSendServerCourseMsg(){}
    
    /**
     * messagetype and lastmodified are adjacent ints, and courseid and classid are adjacent longs,
     * so positional mistakes compile without error.
     */
    public HadSendServerCourseMsg(long courseid, long classid, int messagetype,
            int lastmodified, long nDataBark,String strBark) {
        super();
        this.courseid = courseid;
        this.classid = classid;
        this.messagetype = messagetype;
        this.lastmodified = lastmodified;
        this.nDataBark = nDataBark;
        this.strBark=strBark;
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
     * 消息类型(上课前一天晚8点7,班级第一节课上课前,班级最后一堂课上课结束后1小时3,回满意度1)  Master
     */
    private int messagetype;
    
    /**
     * 最后修改时间
     */
    private int lastmodified;

    /**
     * 数据唯一标识(与messagetype作为主键)
     */
    private long nDataBark;
    
    /**
     * 扩展字段(回满意度给服务器提交的值)
     */
    private String strBark;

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

    public int getMessagetype() {
        return messagetype;
    }

    public void setMessagetype(int messagetype) {
        this.messagetype = messagetype;
    }

    public int getLastmodified() {
        return lastmodified;
    }

    public void setLastmodified(int lastmodified) {
        this.lastmodified = lastmodified;
    }

    public long getnDataBark() {
        return nDataBark;
    }

    public void setnDataBark(long nDataBark) {
        this.nDataBark = nDataBark;
    }

    public String getStrBark() {
        return strBark;
    }

    public void setStrBark(String strBark) {
        this.strBark = strBark;
    }
    
    
}
