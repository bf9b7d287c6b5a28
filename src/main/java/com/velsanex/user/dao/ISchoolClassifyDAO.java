/*
 * Lists school classify rows for one shool_type value and upserts a single classify row. Reads are
 * mapped through the result map named SchoolClassifyMap.
 */
package com.velsanex.user.dao;

import com.velsanex.user.bean.SchoolClassify;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.ResultMap;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Repository;

@Repository
public interface ISchoolClassifyDAO {
	/**
	 * The insert in the upsert returns true when MySQL reports affected rows. An existing row that
	 * already holds the same name and shool_type reports 0 rows, and the method then returns
	 * false.
	 */
	static final String TABLE_NAME = "`school_classify`";
	
	/**
	 * 查询所有学校分类
	 */
	@Select("select * from "+TABLE_NAME+" where `shool_type`=#{nSchoolType}")
	@ResultMap("SchoolClassifyMap")
	List<SchoolClassify> listSchoolClassifies(int nSchoolType);
	
	/**
	 * 添加，修改学校分类
	 * @param schoolClassify
	 * @return
	 */
	@Insert("insert into "+TABLE_NAME
			+"(`id`,`name`,`shool_type`)"
			+" values (#{id},#{name},#{shoolType})"
			+" on duplicate key update "
			+"`name`=#{name}"
			+",`shool_type`=#{shoolType}")
	boolean insertOrUpdateSchoolClassify(SchoolClassify schoolClassify);
}
