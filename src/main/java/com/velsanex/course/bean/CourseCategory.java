package com.velsanex.course.bean;

import java.io.Serializable;

/**
 * A node of the course category tree (table course_category). Each node points to its parent
 * through parentid and also carries its full path of ids.
 */
public class CourseCategory extends AbstractBean implements Serializable{

    /**
     * Changing this breaks deserialization of existing serialized data.
     */
    private static final long serialVersionUID = 20151201100001001L;

    /**
     * A fresh instance has id and parentid at 0, which reads as a first-level category, and a null
     * name and path.
     */
    public CourseCategory(){}

    /**
     * 分类id
     */
    private long id;

    /**
     * 分类名
     */
    private String name;

    /**
     * 上级分类id(一级分类为0)
     */
    private long parentid;

    /**
     * 分类路径: 从一级分类到自身的分类id,以逗号分隔
     */
    private String path;

    /**
     * CourseCategoryCache uses this both in the "category_" key and as the parentid when it lists
     * children.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 0 for a first-level category, which is how listFirstCourseCategory finds them.
     */
    public long getParentid() {
        return parentid;
    }

    public void setParentid(long parentid) {
        this.parentid = parentid;
    }

    /**
     * Callers split this on commas and parse each part as a long, so it must hold ids only.
     */
    public String getPath() {
        return path;
    }

    /**
     * For example, category 12 under 3 under first-level 1 holds "1,3,12".
     */
    public void setPath(String path) {
        this.path = path;
    }

}
