package com.velsanex.course.constants;

/**
 * 退课程保留比例常数
 * 
 *
 */
public class RefundCourseRateConstants
{
	/**学生手动取消或退款情况的退款比例*/
	/** 课程开始之前手动退款的退款比例*/
	public static final int studentrefund_notbegin = 
									5;
	
	/** 老师无端停课：开课前三天内，退款比例0.05*/
	public static final int teacherstopcourse_whensigning = 
						5;
	
	/** 老师无端停课：报名截止时间到开课这段时期超过总结课时的三分之一，退款比例0.15*/
	public static final int teacherstopcourse_waitprocess= 
						15;
	
	/** 老师无端停课：开课后，退款比例0.5*/
	public static final int teacherstopcourse_processing = 
						50;
}
