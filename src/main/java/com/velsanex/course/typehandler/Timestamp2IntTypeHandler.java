package com.velsanex.course.typehandler;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import org.apache.ibatis.type.JdbcType;
import org.apache.ibatis.type.MappedJdbcTypes;
import org.apache.ibatis.type.MappedTypes;
import org.apache.ibatis.type.TypeHandler;

/**
 * Date<->秒时间戳<br/>
 * 使用方法：<br/>	
 *     	
 *      <resultMap id="testMap" type="com.velsanex.test.bean.Test">
	        <result column="create_date" property="createDate" typeHandler="com.velsanex.course.typehandler.Timestamp2IntTypeHandler"/>
	    </resultMap>
 
		<select id="testtimestamp" resultMap="testMap">
			select create_date from test  
		</select>
		
		<insert id="inserttest">
			insert into test(create_date) values(#{createDate,typeHandler=com.velsanex.course.typehandler.Timestamp2IntTypeHandler})
		</insert>
 *
 */
@MappedTypes(Integer.class)
@MappedJdbcTypes(JdbcType.TIMESTAMP)
public class Timestamp2IntTypeHandler implements TypeHandler<Integer> {
	
	/**
	 * Converts the column to whole seconds since the epoch; a SQL NULL column gives null.
	 */
	@Override
	public Integer getResult(ResultSet rs, String columnName) throws SQLException {
		// Milliseconds divided by 1000 drops the fraction, e.g. 1500000000999 ms becomes
		// 1500000000; the int cast overflows after 2147483647 seconds.
		return toSeconds(rs.getTimestamp(columnName));
	}
	
	@Override
	public Integer getResult(ResultSet rs, int columnIndex) throws SQLException {
		return toSeconds(rs.getTimestamp(columnIndex));
	}
	
	@Override
	public Integer getResult(CallableStatement cs, int columnIndex) throws SQLException {
		return toSeconds(cs.getTimestamp(columnIndex));
	}
	
	private static Integer toSeconds(Timestamp t) {
		return t == null ? null : (int) (t.getTime()/1000);
	}
	
	/**
	 * Seconds are multiplied by 1000 as a long so large values do not overflow int arithmetic.
	 */
	@Override
	public void setParameter(PreparedStatement stmt, int index, Integer parameter, JdbcType jdbcType)
			throws SQLException {
		// null 写入为纪元时间 0
		if(parameter==null)
			stmt.setTimestamp(index, new Timestamp(0));
		else
			stmt.setTimestamp(index, new Timestamp(1000L*parameter));
	}

}
