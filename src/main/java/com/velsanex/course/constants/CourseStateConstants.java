package com.velsanex.course.constants;

/**
 * 课程状态常数
 * 
 *
 */
public class CourseStateConstants
{
	/** 0.已创建*/
	public static final int had_created = 0;
	
	/** 5.报名中*/
	public static final int besignuping = 5;
	
	/** 6.报名结束*/
	public static final int endsignup = 6;
	
	/** 7.人数及时间不够自动取消课程*/
	public static final int autocancel = 7;
	
	/** 10.已开课*/
	public static final int processing = 10;
	
	/** 30. 课程结束*/
	public static final int COURSE_FINISH = 30;
	
	/** 40. 课程已结算*/
	public static final int COURSE_BALANCE = 40;
	
	/** 41. 课程已退款*/
	public static final int COURSE_CANCEL_REFUND = 41;
	
	/** 100. 课程已被禁止*/
	public static final int COURSE_FORBID = 100;
	
	/** 200. 课程已删除*/
	public static final int COURSE_DELETE = 200;
	
	
	/*********************************************************************************
	 * 课堂状态
	 ********************************************************************************/
	/**未开始*/
	public static final int COURSE_NOT_BEGIN = 15;
	/**进行中*/
	public static final int COURSE_IS_PROCESSING = 16;
	/**课程已结束*/
	public static final int COURSE_END = 17;
	/**课程已被取消*/
	public static final int COURSE_CLASS_CANCEL = 20;
}
