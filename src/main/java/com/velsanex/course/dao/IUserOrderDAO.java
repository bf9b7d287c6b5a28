/*
 * Maps order reads and writes on the pay_order table through MyBatis annotations. The lookups come
 * in a user-side set keyed on userid and a teacher-side set keyed on teacherid. Each set pairs a
 * count query with a list query, optionally filtered by status or by an inclusive create_date
 * range. The list queries return only order_id values, newest first, and getUserOrder turns an id
 * into a full row. insertOrUpdateOrder inserts a new row, or on a duplicate key rewrites only the
 * status, payment, refund, coupon, price and note columns, keeping ids, course, teacher and
 * creation date as first written.
 */
package com.velsanex.course.dao;

import com.velsanex.course.bean.OrderQueryExample;
import com.velsanex.course.bean.UserOrder;

import java.sql.Timestamp;
import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.ResultMap;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Repository;

/**
 * The counts and lists pair up so a caller can compute pages. The paged lists use MySQL limit
 * offset,count, so start=20 and rows=10 return the 21st to 30th ids. listMyOrders,
 * listMyOrdersStatus and listOrdersByCourseId return every match unpaged.
 */
@Repository
public interface IUserOrderDAO{
	/**
	 * Interface fields are implicitly static final. As a compile-time constant it can be
	 * concatenated into the annotation SQL strings, and the backticks quote it as a MySQL
	 * identifier.
	 */
	static final String TABLE_NAME="`pay_order`";
	
	/**
	 * With a single unannotated parameter MyBatis binds it whatever the placeholder is called, so
	 * #{orderid} still receives orderId. The UserOrderMap result map shapes the row, and no match
	 * returns null.
	 */
	@ResultMap("UserOrderMap")@Select("select * from "+TABLE_NAME+" where `order_id`=#{orderid}")
	UserOrder getUserOrder(String orderId);
	
	/**
	 * 计算我的订单数量
	 * @param userId
	 */
	@Select("select count(*) from "+TABLE_NAME+" where `userid`=#{userId}")
	int countMyOrder(long userId);

	/**
	 * 列出订单 时间排序
	 * @param userId
	 */
	@Select("select order_id from "+TABLE_NAME+" where `userid`=#{userid} order by `create_date` desc")
	List<String> listMyOrders(@Param(value="userid")long userId);
	
	/**
	 * 计算我的订单数量
	 * @param userId
	 */
	@Select("select count(*) from "+TABLE_NAME+" where `userid`=#{userid} and status=#{status}")
	int countMyOrderStatus(@Param(value="userid")long userId,@Param(value="status")int status);

	/**
	 * 列出订单 时间排序
	 * @param userId
	 */
	@Select("select order_id from "+TABLE_NAME+" where `userid`=#{userid} and status=#{status} order by `create_date` desc")
	List<String> listMyOrdersStatus(@Param(value="userid")long userId,@Param(value="status")int status);
	
	/**
	 * 计算我的订单数量
	 * @param userId
	 */
	@Select("select count(*) from "+TABLE_NAME+" where `userid`=#{userid} and create_date>=#{begin} and create_date<=#{end}")
	int countMyOrderTimes(@Param(value="userid")long userId,@Param(value="begin")Timestamp begin,@Param(value="end")Timestamp end);

	/**
	 * 列出订单 时间排序
	 * @param userId
	 * @param begin 筛选开始时间
	 * @param end 筛选结束时间
	 * @param start 分页开始
	 * @param rows 分页条目
	 */
	@Select("select order_id from "+TABLE_NAME+" where `userid`=#{userid} and create_date>=#{begin} and create_date<=#{end}  order by `create_date` desc limit #{start},#{rows}")
	List<String> listMyOrdersTimes(@Param(value="userid")long userId
			,@Param(value="begin")Timestamp begin,@Param(value="end")Timestamp end,@Param(value="start")int start,@Param(value="rows")int rows);
	
	/**
	 * 插入-新增
	 * 若已存在 就更新
	 * @param order
	 */
	@Insert("insert into "+TABLE_NAME+
			"(userid,order_id,teacherid,create_date,course_id,class_id,course_price,coupon_price,coupon_serial_id,real_price,teacher_income_price,status,pay_serial_id,"
			+ "refund_price,refund_serial_id,merge_order,last_pay_date,status_add_info,status_add_reason) "
			+ "values (#{userid},#{orderId},#{teacherid},#{createDate},#{courseId},#{classId},#{coursePrice},#{couponPrice},#{couponSerialId},#{realPrice},#{teacherIncomePrice},"
			+ "#{status},#{paySerialId},#{refundPrice},#{refundSerialId},#{mergeOrder},#{lastPayDate},#{statusAddInfo},#{statusAddReason}) "
			+ " on duplicate key update `status`=#{status},`pay_serial_id`=#{paySerialId},`refund_price`=#{refundPrice},"
			+ "`refund_serial_id`=#{refundSerialId},merge_order=#{mergeOrder},coupon_price=#{couponPrice},real_price=#{realPrice},teacher_income_price=#{teacherIncomePrice},"
			+ "coupon_serial_id=#{couponSerialId},last_pay_date=#{lastPayDate},status_add_info=#{statusAddInfo},status_add_reason=#{statusAddReason}")
	boolean insertOrUpdateOrder(UserOrder order);
	
	/**
	 * 计算我的订单数量---老师的
	 * @param userId
	 */
	@Select("select count(*) from "+TABLE_NAME+" where `teacherid`=#{userId}")
	int countMyOrderTeacher(long userId);

	/**
	 * 列出订单---老师的 时间排序
	 * @param userId
	 * @param start 分页开始
	 * @param rows 分页条目
	 */
	@Select("select order_id from "+TABLE_NAME+" where `teacherid`=#{userid} order by `create_date` desc limit #{start},#{rows}")
	List<String> listMyOrdersTeacher(@Param(value="userid")long userId,@Param(value="start")int start,@Param(value="rows")int rows);
	
	/**
	 * 计算我的订单数量
	 * @param userId
	 */
	@Select("select count(*) from "+TABLE_NAME+" where `teacherid`=#{userid} and status=#{status}")
	int countMyOrderStatusTeacher(@Param(value="userid")long userId,@Param(value="status")int status);

	/**
	 * 列出订单 时间排序
	 * @param userId
	 * @param start 分页开始
	 * @param rows 分页条目
	 */
	@Select("select order_id from "+TABLE_NAME+" where `teacherid`=#{userid} and status=#{status} order by `create_date` desc limit #{start},#{rows}")
	List<String> listMyOrdersStatusTeacher(@Param(value="userid")long userId,@Param(value="status")int status,@Param(value="start")int start,@Param(value="rows")int rows);
	
	/**
	 * 计算我的订单数量---老师的
	 * @param userId
	 */
	@Select("select count(*) from "+TABLE_NAME+" where `teacherid`=#{userid} and create_date>=#{begin} and create_date<=#{end}")
	int countMyOrderTimesTeacher(@Param(value="userid")long userId,@Param(value="begin")Timestamp begin,@Param(value="end")Timestamp end);

	/**
	 * 列出订单---老师的 时间排序
	 * @param userId
	 * @param begin 筛选开始时间
	 * @param end 筛选结束时间
	 * @param start 分页开始
	 * @param rows 分页条目
	 */
	@Select("select order_id from "+TABLE_NAME+" where `teacherid`=#{userid} and create_date>=#{begin} and create_date<=#{end}  order by `create_date` desc limit #{start},#{rows}")
	List<String> listMyOrdersTimesTeacher(@Param(value="userid")long userId
			,@Param(value="begin")Timestamp begin,@Param(value="end")Timestamp end,@Param(value="start")int start,@Param(value="rows")int rows);
	
	/**
	 * 获取订单列表 by courseId
	 * @param courseid
	 */
	@Select("select order_id from "+TABLE_NAME+" where `course_id`=#{courseid} ")
	List<String> listOrdersByCourseId(@Param(value="courseid")long courseid);
	
	/**
	 * 获取超过支付时间的未支付订单
	 * @param now
	 */
	@ResultMap("UserOrderMap")@Select("select * from "+TABLE_NAME+" where last_pay_date<=#{now} and status=1")
	List<UserOrder> listOrdersPassTimeNotPay(@Param(value="now")Timestamp now);
	
	/**
	 * Carries no SQL annotation, so MyBatis must resolve it to a mapped statement whose namespace
	 * is this interface and whose id is listSearchOrder, with its filters taken from the
	 * OrderQueryExample.
	 */
	List<String> listSearchOrder(OrderQueryExample example);	
}
