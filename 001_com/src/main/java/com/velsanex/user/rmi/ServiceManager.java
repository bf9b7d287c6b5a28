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
        // Creating the proxy failed: the error is only printed, idService stays null, and
        // getIdService returns null for the life of the class.
        try {
            idService = (IPwrdID) factory.create(IPwrdID.class,
                    SystemConfigs.PWRD_ID_SERVICE_URL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static IPwrdID getIdService() {
        return idService;
    }
}
