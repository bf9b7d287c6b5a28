/*
 * MyBatis handler that maps a TIMESTAMP column to epoch seconds in an Integer and back. All three
 * read paths share toSeconds, and writes multiply the seconds by 1000 to build the Timestamp.
 */
package com.velsanex.user.typehandler;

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
 * 从mysql读取timestamp类型的值，并转换成int（以秒数表示）
 */
@MappedTypes(Integer.class)
@MappedJdbcTypes(JdbcType.TIMESTAMP)
public class Timestamp2IntTypeHandler implements TypeHandler<Integer> {

    /**
     * A NULL column gives null. Seconds beyond the int range wrap around.
     */
    @Override
    public Integer getResult(ResultSet rs, String columnName) throws SQLException {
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
        // Integer division truncates toward zero: 1500 ms gives 1, and -1500 ms gives -1.
        return t == null ? null : (int) (t.getTime() / 1000);
    }

    @Override
    public void setParameter(PreparedStatement stmt, int i, Integer parameter, JdbcType jdbcType) throws SQLException {
        if (parameter == null) {
            // A null parameter is written as the epoch instant, not as SQL NULL.
            stmt.setTimestamp(i, new Timestamp(0L));
        } else {
            // Widening to long first keeps large values exact: 2000000000 * 1000L is 2000000000000
            // ms, which an int product would overflow.
            stmt.setTimestamp(i, new Timestamp(parameter * 1000L));
        }
    }
}
