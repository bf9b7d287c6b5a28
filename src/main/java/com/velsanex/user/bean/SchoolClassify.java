package com.velsanex.user.bean;

import java.io.Serializable;

/**
 * One school classification; shoolType is the school type the classification belongs to.
 */
public class SchoolClassify extends AbstractBean implements Serializable {

	private static final long serialVersionUID = 20151122172501001L;

	/**
	 * An int, the same type as AuthSchoolInfo.classify and UserBasicInfo.schoolClassify.
	 */
	private int id;			//分类id
	private String name;	//分类名称
	/**
	 * Spelled shoolType to match the shool_type column and the #{shoolType} of the DAO.
	 */
	private int shoolType;	//学校类型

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

	public int getShoolType() {
		return shoolType;
	}

	public void setShoolType(int shoolType) {
		this.shoolType = shoolType;
	}

	/**
	 * Same field as getShoolType, under the name SchoolClassifyCache uses.
	 */
	public int getSchooltype() {
		// There is no setSchooltype, so the schooltype property is read-only, and writes by
		// property name must use shoolType.
		return shoolType;
	}
}
