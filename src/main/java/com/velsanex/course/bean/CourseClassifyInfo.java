package com.velsanex.course.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * One classify of the course_classify tree together with the names of its ancestors, each stored
 * under the ancestor's own level. Built by CourseClassifyCache, not read from a table.
 */
public class CourseClassifyInfo extends AbstractBean implements Serializable{

    /**
     * Changing this breaks deserialization of existing serialized data.
     */
    private static final long serialVersionUID = 20151121150902001L;

    /**
     * levelNames starts as an empty map, not null, so getName and setName work on a fresh
     * instance.
     */
    public CourseClassifyInfo(){}

    /**
     * 分类id
     */
    private int id;

    /**
     * 分类自身级别
     */
    private int nLevel;

    /**
     * 分类名
     */
    private String classifyName;

    /**
     * 各级上级分类名(级别 -> 分类名)
     */
    private Map<Integer, String> levelNames = new HashMap<Integer, String>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The lowercase n after get is part of the bean property name.
     */
    public int getnLevel() {
        return nLevel;
    }

    public void setnLevel(int nLevel) {
        this.nLevel = nLevel;
    }

    public String getClassifyName() {
        return classifyName;
    }

    /**
     * The classify's own name lives here, not in levelNames; CourseClassifyCache puts only
     * ancestor names into that map.
     */
    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    /**
     * Returns null for a level that has no name recorded, including the classify's own level.
     */
    public String getName(int level) {
        return levelNames.get(level);
    }

    /**
     * A later call for the same level replaces the earlier name.
     */
    public void setName(int level, String name) {
        levelNames.put(level, name);
    }

}
