/*
 * MyBatis mapper for certificate records attached to teacher or school certification requests.
 * Rows are fetched singly by certificate URL, listed by uid filtered on to_auth_type, or written
 * through one MySQL upsert. A URL lookup returns null on no match and throws if several rows share
 * the URL.
 */
package com.velsanex.user.dao;

import com.velsanex.user.bean.AuthCertificateInfo;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.ResultType;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Repository;

/**
 * 对应出表auth_certificate的数据库操作类
 * 
 */
@Repository
public interface IAuthCertificateInfoDAO 
{
	/**
	 * The annotated SQL spells the table name out, so editing this constant does not change these
	 * queries.
	 */
	String TABLE_NAME = "auth_certificate";
	
	/**通过地址获取证件信息
	 * @param strurl
	 * @return
	 */
	@Select("select * from auth_certificate where `certificate_url`=#{strurl}")
	@ResultType(AuthCertificateInfo.class)
	public AuthCertificateInfo getAuthCertificateInfoByUrl(@Param("strurl")String strurl);
	
	/**根据uid获取证件列表
	 * @param uid
	 * @param type
	 * @return
	 */
	@Select("select * from auth_certificate where `uid`=#{uid} and to_auth_type=#{type}")
	@ResultType(AuthCertificateInfo.class)
	public List<AuthCertificateInfo> listAuthCertificateInfoByUid(@Param("uid")long uid, @Param("type")int type);
	
	/**
	 * On a key conflict the listed columns are overwritten. certificate_url is not among them, so
	 * a matched row keeps its stored URL. By default MySQL reports zero affected rows when the
	 * values are unchanged, and that comes back as false.
	 */
	@Insert("insert into auth_certificate(`uid`,`certificate_url`,`certificate_name`,`certificate_type`,`certificate_status`,`upload_date`,`check_uid`,`check_date`,`refuse_reason`,`to_auth_type`) " +
			"values (#{uid},#{certificateUrl},#{certificateName},#{certificateType},#{certificateStatus},#{uploadDate},#{checkUid},#{checkDate},#{refuseReason},#{toAuthType}) " +
			"on duplicate key update `uid`=#{uid},`certificate_name`=#{certificateName},`certificate_type`=#{certificateType},`certificate_status`=#{certificateStatus}," +
			"`upload_date`=#{uploadDate},`check_uid`=#{checkUid},`check_date`=#{checkDate},`refuse_reason`=#{refuseReason},`to_auth_type`=#{toAuthType}")
	public boolean insertOrUpdateAuthCertificateInfo(AuthCertificateInfo authCertificateInfo);
	
}
