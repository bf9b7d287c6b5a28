/*
 * Runtime marker for methods or types. The data-source aspect checks it on the invoked DAO method
 * and sends that call to a randomly picked key instead of the master.
 */
package com.velsanex.course.support;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD,ElementType.TYPE})@Retention(RetentionPolicy.RUNTIME)
@Documented@Inherited
public @interface AllDataSource {
	
	/** 带此注解的方法随机分配到全部数据源；默认值 all
	*/
	String dataSource() default "all";
}
