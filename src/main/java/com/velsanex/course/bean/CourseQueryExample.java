package com.velsanex.course.bean;

import java.io.Serializable;

/**
 * 课程查询工具类,按老师,学校,学生,课程名,课程状态,报名状态筛选课程明细.
 *
 * Every field is a boxed type or string, so null stands for "no filter on this field". Which
 * fields a list honours is up to its mapper XML statement: the teacher list filters on
 * teacherUid, the school list on schoolId, the student list on studentUid.
 */
public class CourseQueryExample implements Serializable{

    /**
     * Changing this breaks deserialization of already serialized instances.
     */
    private static final long serialVersionUID = 5215093806337815409L;

    /**
     * All filters start null, so a bare instance restricts a list only by what its mapper
     * statement requires.
     */
    public CourseQueryExample(){}

    /**
     * 老师uid
     */
    private Long teacherUid;

    /**
     * 学校id
     */
    private Long schoolId;

    /**
     * 学生uid
     */
    private Long studentUid;

    /**
     * 课程名(模糊匹配)
     */
    private String courseName;

    /**
     * 课程状态(course_status)
     */
    private Integer courseStatus;

    /**
     * 报名状态(学生课程列表用)
     */
    private Integer signupStatus;

    public Long getTeacherUid() {
        return teacherUid;
    }

    public void setTeacherUid(Long teacherUid) {
        this.teacherUid = teacherUid;
    }

    public Long getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(Long schoolId) {
        this.schoolId = schoolId;
    }

    public Long getStudentUid() {
        return studentUid;
    }

    public void setStudentUid(Long studentUid) {
        this.studentUid = studentUid;
    }

    public String getCourseName() {
        return courseName;
    }

    /**
     * Passed to the mapper as given; no wildcard characters are added here.
     */
    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public Integer getCourseStatus() {
        return courseStatus;
    }

    /**
     * Boxed, so a status of 0 is a real filter and only null turns it off.
     */
    public void setCourseStatus(Integer courseStatus) {
        this.courseStatus = courseStatus;
    }

    public Integer getSignupStatus() {
        return signupStatus;
    }

    /**
     * Only the student list uses this. The teacher and school lists take the same class and leave
     * it unread.
     */
    public void setSignupStatus(Integer signupStatus) {
        this.signupStatus = signupStatus;
    }

}
