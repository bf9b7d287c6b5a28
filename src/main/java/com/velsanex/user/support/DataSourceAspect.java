/*
 * Before each method of a type in the dao package runs, stores a data source key in
 * DataSourceContextHolder, which DynamicDataSource returns as its routing key. The key is the
 * master key by default, or a random key from the full list when the method carries AllDataSource.
 */
package com.velsanex.user.support;

import java.lang.reflect.Method;
import java.util.Random;

import javax.annotation.PostConstruct;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Aspect
public class DataSourceAspect {
    @Autowired
    private DataSourceKeySet keySet;

    private Random r = new Random();

    private String[] allDataSourceKey;

    @PostConstruct
    public void init() {
        // Cached once at startup; an empty array would make nextInt throw on the first marked
        // call.
        allDataSourceKey = keySet.getAllDataSourceKey();
    }

    /**
     * Only intercepts DAO interfaces in the dao package.
     */
    @Pointcut("execution(* com.velsanex.user.dao.*.*(..))")
    public void pointcut() {
    }

    @Before("pointcut()")
    public void beforeSetAllDataSource(JoinPoint jp) {
        MethodSignature ms = (MethodSignature) jp.getSignature();
        Method method = ms.getMethod();
        String key = keySet.getMasterDataSourceKey();

        if (method.isAnnotationPresent(AllDataSource.class)) {
            // Each key is equally likely: with three keys, nextInt(3) yields 0, 1 or 2.
            key = allDataSourceKey[r.nextInt(allDataSourceKey.length)];
        }

        DataSourceContextHolder.setDataSource(key);
    }
}
