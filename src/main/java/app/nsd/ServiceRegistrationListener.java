/*
 * Registration listener for network service discovery. It reports to DiscoveryRegistry, keyed by
 * tag, when registration fails or when the service is registered under a name other than
 * serviceName. Unregistration results are ignored.
 */
package app.nsd;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

public final class ServiceRegistrationListener implements NsdManager.RegistrationListener
{
    public final String serviceName;
    public final String tag;

    public ServiceRegistrationListener(String serviceName, String tag)
    {
        this.serviceName = serviceName;
        this.tag = tag;
    }

    @Override
    public final void onRegistrationFailed(NsdServiceInfo arg0, int arg1)
    {
        // The error code is not passed on; only the tag identifies which registration failed.
        DiscoveryRegistry.handleRegistrationFailure(tag);
    }
    
    @Override
    public final void onUnregistrationFailed(NsdServiceInfo arg0, int arg1)
    {
        
    }
    
    @Override
    public final void onServiceRegistered(NsdServiceInfo arg0)
    {
        // The system renamed the service on a conflict, so treat it as a failed registration
        if(!serviceName.equals(arg0.getServiceName()))
            DiscoveryRegistry.handleRegistrationFailure(tag);
    }
    
    @Override
    public final void onServiceUnregistered(NsdServiceInfo arg0)
    {

    }
}
