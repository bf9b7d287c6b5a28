/*
 * Runtime marker that DataSourceAspect looks for on the intercepted DAO method itself; a
 * type-level mark is not checked there.
 */
package com.velsanex.user.support;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 方法打了该标注，说明该方法会从所有数据源中随机选取一个读取数据
 */
@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Inherited
public @interface AllDataSource {
    // The aspect checks only whether the mark is present and never reads this value.
    public String dataSource() default "all";
}
