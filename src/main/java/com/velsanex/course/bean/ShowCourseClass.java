/*
 * Pairs a course's basic data with one of its class sessions for display, keeping the two ids
 * alongside the nested objects.
 */
package com.velsanex.course.bean;

import java.io.Serializable;

public class ShowCourseClass extends AbstractBean implements Serializable{

    private static final long serialVersionUID = -3040152725514677526L;
    
    public ShowCourseClass(){}

    /**
     * Stores the given references, not copies, and does not compare classid or courseid with the
     * ids inside courseClass or courseBasicInfo, so mismatched values are kept as passed; later
     * changes to those objects show through this wrapper.
     */
    public ShowCourseClass(long classid, long courseid,
            CourseBasicInfo courseBasicInfo, CourseClass courseClass) {
        super();
        this.classid = classid;
        this.courseid = courseid;
        this.courseBasicInfo = courseBasicInfo;
        this.courseClass = courseClass;
    }

    private long classid;

    private long courseid;
    
    private CourseBasicInfo courseBasicInfo;
    
    private CourseClass courseClass;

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

    public CourseBasicInfo getCourseBasicInfo() {
        return courseBasicInfo;
    }

    public void setCourseBasicInfo(CourseBasicInfo courseBasicInfo) {
        this.courseBasicInfo = courseBasicInfo;
    }

    public CourseClass getCourseClass() {
        return courseClass;
    }

    public void setCourseClass(CourseClass courseClass) {
        this.courseClass = courseClass;
    }

    
}
