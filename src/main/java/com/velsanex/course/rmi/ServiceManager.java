/*
 * Builds one Hessian client proxy for the IPwrdID service from a configured URL at class load and
 * shares it statically. If creation throws, getIdService returns null.
 */
package com.velsanex.course.rmi;

import com.caucho.hessian.client.HessianProxyFactory;
import com.velsanex.course.config.SystemConfigs;

import pwrd.id.webservice.intf.IPwrdID;

public class ServiceManager{
	private static IPwrdID idService=null;
	private static HessianProxyFactory factory=new HessianProxyFactory();
	
	static{
		try{
			idService=(IPwrdID) factory.create(IPwrdID.class, SystemConfigs.PWRD_ID_SERVICE_URL);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static IPwrdID getIdService(){
		return idService;
	}
}
