/*
 * Represents one node of a course category tree: a category points to its parent through
 * higherLevelId and records its own depth in selfLevel, while the bean itself holds no tree logic.
 */
package com.velsanex.course.bean;

import java.io.Serializable;

public class CourseClassifys  extends AbstractBean implements Serializable{

    private static final long serialVersionUID = 20151121150901001L;
    
    public CourseClassifys(){
        
    }
    /**
     * Sets all four fields at once; the no-arg constructor instead leaves id, selfLevel and
     * higherLevelId at 0 and name null.
     */
    public CourseClassifys(int id, String name, int selfLevel,
            int higherLevelId) {
        super();
        this.id = id;
        this.name = name;
        this.selfLevel = selfLevel;
        this.higherLevelId = higherLevelId;
    }

    /**
     * 分类id
     */
    private int id;

    /**
     * 分类名
     */
    private String name;
    
    /**
     * 自身级别(>0,父级)
     */
    private int selfLevel;
    
    /**
     * 上级分类id
     * 顶级id为1
     */
    private int higherLevelId;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSelfLevel() {
        return selfLevel;
    }

    public void setSelfLevel(int selfLevel) {
        this.selfLevel = selfLevel;
    }

    public int getHigherLevelId() {
        return higherLevelId;
    }

    public void setHigherLevelId(int higherLevelId) {
        this.higherLevelId = higherLevelId;
    }
    
    
    

}
