/*
 * Carries a course name and id with the publisher's uid as a small serializable payload; unlike
 * the other beans here it does not extend AbstractBean.
 */
package com.velsanex.course.bean;

import java.io.Serializable;

public class CourseMessage implements Serializable{

	private static final long serialVersionUID = 1L;
	
    //课程名
	private String course_name;
	//课程id
    private long  courseid;
    //发布人
    private long sid;
	
	public String getCourse_name() {
		return course_name;
	}
	public void setCourse_name(String course_name) {
		this.course_name = course_name;
	}
	public long getCourseid() {
		return courseid;
	}
	public void setCourseid(long courseid) {
		this.courseid = courseid;
	}
	public long getSid() {
		return sid;
	}
	public void setSid(long sid) {
		this.sid = sid;
	}
    
}
