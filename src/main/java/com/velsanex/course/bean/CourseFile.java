/*
 * Describes one file attached to a course, with its storage address, display settings, PDF
 * conversion results, size, owner and upload source. Instances are built either empty and filled
 * through setters or through the positional constructor, which covers only part of the fields.
 * Getters return exactly what was stored, with no checks on types, orders or sizes.
 */
package com.velsanex.course.bean;

import java.io.Serializable;
import java.sql.Timestamp;

public class CourseFile  extends AbstractBean implements Serializable{

    private static final long serialVersionUID = -397166534947905070L;
    
    public CourseFile(){}

    /**
     * Assigns eleven fields positionally; fromwhere, filename, size and userId are not parameters
     * and stay 0, null, 0 and 0 until their setters run. fileType, displayType and displayOrder
     * are adjacent ints, so a swapped argument still compiles.
     */
    public CourseFile(long fileid, long courseid, String fileUrl,
            int fileType, int displayType, int displayOrder,
            Timestamp addToCourseTime, int pdfConversionType,
            String pdfConversionUrl, int pdfConversionTime, Timestamp lastmodified) {
        super();
        this.fileid = fileid;
        this.courseid = courseid;
        this.fileUrl = fileUrl;
        this.fileType = fileType;
        this.displayType = displayType;
        this.displayOrder = displayOrder;
        this.addToCourseTime = addToCourseTime;
        this.pdfConversionType = pdfConversionType;
        this.pdfConversionUrl = pdfConversionUrl;
        this.pdfConversionTime = pdfConversionTime;
        this.lastmodified = lastmodified;
    }
    /**
	 * 来源  0-web  1-ios  2-Android
	 */
	private int fromwhere;
    
    /**
     * 文件id
     */
    private long fileid;
    
    /**
     * 课程id
     */
    private long courseid;
    
    /**
     * 文件存放地址
     */
    private String fileUrl;

    /**
     * 文件名称
     */
    private String filename;

    /**
     * 文件类型
     */
    private int fileType;

    /**
     * 展示状态
     */
    private int displayType;

    /**
     * 展示优先级
     */
    private int displayOrder;

    /**
     * 添加到课程的时间
     */
    private Timestamp addToCourseTime;

    /**
     * pdf格式转换类型
     */
    private int pdfConversionType;

    /**
     * pdf转换文件存放地址
     */
    private String pdfConversionUrl;

    /**
     * pdf转换时间
     */
    private int pdfConversionTime;

    /**
     * 最后修改时间
     */
    private Timestamp lastmodified;
    
    /**
     * 文件大小
     */
    private long size;
    
    /**
     * 用户id
     */
    private long userId;
    
    

    public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	/**
	 * Held as a long, so sizes beyond the int limit of about 2 GiB fit without overflow; the
	 * setter takes any value, including negative ones.
	 */
	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public long getFileid() {
        return fileid;
    }

    public void setFileid(long fileid) {
        this.fileid = fileid;
    }

    public long getCourseid() {
        return courseid;
    }

    public void setCourseid(long courseid) {
        this.courseid = courseid;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    /**
     * Here lastmodified is a Timestamp, whereas pdfConversionTime is an int; the getter returns
     * the stored mutable object rather than a copy.
     */
    public Timestamp getLastmodified() {
        return lastmodified;
    }

    public void setLastmodified(Timestamp lastmodified) {
        this.lastmodified = lastmodified;
    }

    public Timestamp getAddToCourseTime() {
        return addToCourseTime;
    }

    public void setAddToCourseTime(Timestamp addToCourseTime) {
        this.addToCourseTime = addToCourseTime;
    }

    public int getPdfConversionType() {
        return pdfConversionType;
    }

    public void setPdfConversionType(int pdfConversionType) {
        this.pdfConversionType = pdfConversionType;
    }

    public String getPdfConversionUrl() {
        return pdfConversionUrl;
    }

    public void setPdfConversionUrl(String pdfConversionUrl) {
        this.pdfConversionUrl = pdfConversionUrl;
    }

    public int getPdfConversionTime() {
        return pdfConversionTime;
    }

    public void setPdfConversionTime(int pdfConversionTime) {
        this.pdfConversionTime = pdfConversionTime;
    }
    /**
     * Not set by the positional constructor, so a bean built through it has a null name until
     * setFilename is called.
     */
    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }
	/**
	 * An unset field reads 0, the same as the first listed source code, so this bean alone cannot
	 * tell an unset source from an explicit one.
	 */
	public int getFromwhere() {
		return fromwhere;
	}

	public void setFromwhere(int fromwhere) {
		this.fromwhere = fromwhere;
	}
}
