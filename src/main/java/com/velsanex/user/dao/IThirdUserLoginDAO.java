/*
 * Maps an external login, identified by openuid together with logintype, to a local uid in
 * third_user_login. A login flow reads the row by that pair and writes it back through the upsert,
 * which rebinds the uid.
 */
package com.velsanex.user.dao;

import com.velsanex.user.bean.ThirdUserLogin;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.ResultMap;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Repository;

@Repository
public interface IThirdUserLoginDAO {
	
	static final String TABLE_NAME = "third_user_login";
	/**
	 * Both openuid and the login type must match. The same openuid under another logintype is a
	 * different row.
	 */
	@Select("select * from "+TABLE_NAME+" where `openuid`=#{openuid} and `logintype`=#{ntype}")
	@ResultMap("ThirdUserKeyMap")
	ThirdUserLogin getThirdUserLogin(@Param("openuid") String openuid,@Param("ntype") int ntype);
	
	
	/**
	 * openuid and logintype are absent from the update list, so a second save for the same pair
	 * keeps them. It replaces uid and the four strbark and nDatabark fields.
	 */
	@Insert("insert into "+TABLE_NAME
			+"(`openuid`,`uid`,`logintype`,`strbark1`,`strbark2`,`nDatabark1`"
			+",`nDatabark2`) "
			+"values (#{openuid},#{uid},#{logintype}"
			+",#{strbark1},#{strbark2},#{nDatabark1}"
			+",#{nDatabark2}) "
			+"on duplicate key update "
			+"`uid`=#{uid}"
			+",`strbark1`=#{strbark1}"
			+",`strbark2`=#{strbark2}"
			+",`nDatabark1`=#{nDatabark1}"
			+",`nDatabark2`=#{nDatabark2}")
	public boolean insertOrUpdateThirdUserLogin(ThirdUserLogin thirdUserLogin);
}
