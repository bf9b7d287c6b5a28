package com.velsanex.course.support;

import java.lang.reflect.Method;
import java.util.Random;

import javax.annotation.PostConstruct;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Chooses the routing key before each DAO call; the key is read later by DynamicDataSource.
 */
@Component@Aspect
public class DataSourceAspect {
	
	@Autowired
	private DataSourceKeySet keySet;
	private Random r=new Random();
	private String[] allDataSourceKey;
	
	@PostConstruct
	public void init(){
		// Cached once after injection, so changes made to the key set later are not seen.
		allDataSourceKey=keySet.getAllDataSourceKey();
	}
	
	/**
	 * Matches the DAO interfaces in the dao package.
	 */
	@Pointcut("execution(* com.velsanex.course.dao.*.*(..))")
	public void pointcut(){}
	
	/**
	 * Every matched call resets the key, so an earlier call's choice never leaks into the next
	 * one.
	 */
	@Before("pointcut()")
	public void beforeSetAllDataSource(JoinPoint jp){
		MethodSignature ms=(MethodSignature)jp.getSignature();
		Method method=ms.getMethod();
		String key=keySet.getMasterDataSourceKey();
		if(method.isAnnotationPresent(AllDataSource.class)){
			// Uniform random pick across all keys; an empty array makes nextInt throw
			// IllegalArgumentException.
			key=allDataSourceKey[r.nextInt(allDataSourceKey.length)];
		}		
		DataSourceContextHolder.setDataSource(key);
	}
	
	/**
	 * Puts the master key back after each call, so a connection opened outside a DAO call (a
	 * transaction's) never gets a random read key left by an earlier call.
	 */
	@After("pointcut()")
	public void afterSetMasterDataSource(JoinPoint jp){
		DataSourceContextHolder.setDataSource(keySet.getMasterDataSourceKey());
	}
}
