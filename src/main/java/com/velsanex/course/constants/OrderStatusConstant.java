package com.velsanex.course.constants;

/**
 * 定义订单状态常数
 * 
 *
 */
public class OrderStatusConstant
{
	/** 0.取消订单*/
	public static final int cancel = 0;
	
	/** 1.待支付*/
	public static final int topay = 1;
	
	/** 2.已支付*/
	public static final int hadpay = 2;
	
	/** 3.已支付给老师*/
	public static final int paytoteacher = 3;
	
	/** 4.自动退款*/
	public static final int autocancel = 4;
	
	/** 10.退款处理中*/
	public static final int refunding = 10;
	
	/**11.已退款*/
	public static final int refunded = 11;
}
