package com.velsanex.course.bean;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * A user's comment and score on a class of a course (table course_comment).
 */
public class CourseComment extends AbstractBean implements Serializable{

    /**
     * Changing this breaks deserialization of existing serialized data.
     */
    private static final long serialVersionUID = 20151208100001001L;

    /**
     * createTime is preset to now, because the insert writes create_time from this field and no
     * caller sets it. Every other field keeps its Java default of 0 or null.
     */
    public CourseComment(){
        this.createTime = new Timestamp(System.currentTimeMillis());
    }

    /**
     * 评价id(由id服务分配)
     */
    private long id;

    /**
     * 评价人uid
     */
    private long uid;

    /**
     * 课程id
     */
    private long courseid;

    /**
     * 课节id
     */
    private long classid;

    /**
     * 评价内容
     */
    private String content;

    /**
     * 评分
     */
    private Integer score;

    /**
     * 创建时间
     */
    private Timestamp createTime;

    /**
     * 回复的评价id(0表示不是回复)
     */
    private long parentId;

    public long getId() {
        return id;
    }

    /**
     * addCourseComment in CourseCommentCache overwrites this with a new id from the id service, so
     * a value set earlier is lost on that path.
     */
    public void setId(long id) {
        this.id = id;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Boxed, so it is null until set; CourseCommentCache unboxes it after an insert.
     */
    public Integer getScore() {
        return score;
    }

    /**
     * Must be non-null before CourseCommentCache.insertCourseComment, which unboxes it only after
     * the row is written.
     */
    public void setScore(Integer score) {
        this.score = score;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public long getParentId() {
        return parentId;
    }

    /**
     * 0 means not a reply. Because the field is a primitive long, a new comment is top-level
     * unless this is set.
     */
    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

}
