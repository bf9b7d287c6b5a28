package com.velsanex.course.bean;

import java.io.Serializable;

/**
 * Record that a user has already been reminded of a class (table send_user_course_remind). uid
 * together with classid forms the key.
 */
public class HadSendUserCourseRemind extends AbstractBean implements Serializable{

    /**
     * Changing this breaks deserialization of existing serialized data.
     */
    private static final long serialVersionUID = 20150908002L;

    /**
     * The no-argument form leaves uid, classid and lastmodified at 0 until the setters run.
     */
    public HadSendUserCourseRemind(){}

    /**
     * lastmodified is the send time in seconds.
     */
    public HadSendUserCourseRemind(long uid, long classid, int lastmodified) {
        super();
        this.uid = uid;
        this.classid = classid;
        this.lastmodified = lastmodified;
    }

    /**
     * 用户uid  Master
     */
    private long uid;

    /**
     * 班级id  Master
     */
    private long classid;

    /**
     * 提醒发送时间(秒)
     */
    private int lastmodified;

    /**
     * Together with getClassid this identifies the reminder, so two records with the same pair
     * stand for one reminder.
     */
    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getClassid() {
        return classid;
    }

    public void setClassid(long classid) {
        this.classid = classid;
    }

    /**
     * The insert writes only uid and classid, so a row read back from the table carries whatever
     * the table holds in this column.
     */
    public int getLastmodified() {
        return lastmodified;
    }

    /**
     * Seconds, not milliseconds; for example System.currentTimeMillis() / 1000, cast to int.
     */
    public void setLastmodified(int lastmodified) {
        this.lastmodified = lastmodified;
    }

}
