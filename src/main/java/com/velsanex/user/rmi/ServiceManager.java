package com.velsanex.user.rmi;

import com.caucho.hessian.client.HessianProxyFactory;
import com.velsanex.user.config.SystemConfigs;

import pwrd.id.webservice.intf.IPwrdID;

/**
 * Holds a single Hessian proxy for the ID service, built once when the class loads.
 */
public class ServiceManager {
    private static IPwrdID idService = null;

    private static HessianProxyFactory factory = new HessianProxyFactory();

    static {
        // A proxy that cannot be created (e.g. a bad service URL) fails the class load.
        try {
            idService = (IPwrdID) factory.create(IPwrdID.class,
                    SystemConfigs.PWRD_ID_SERVICE_URL);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static IPwrdID getIdService() {
        return idService;
    }
}
