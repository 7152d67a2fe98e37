/*
 * Logs OSGi service events to standard output while the bundle is active: start subscribes this
 * object as a service listener, stop unsubscribes it, and serviceChanged prints each event.
 */
package upm.hdmooc.servicewatcher;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.ServiceEvent;
import org.osgi.framework.ServiceListener;
import org.osgi.framework.ServiceReference;

public class Activator implements BundleActivator, ServiceListener {
	
	public void start(BundleContext bc) {
		System.out.println("Vigilancia de registro de servicios activada.");
		// With no filter given, events for every service in the framework reach serviceChanged.
		bc.addServiceListener(this);
	}
	
	public void stop(BundleContext bc) {
		bc.removeServiceListener(this);
		System.out.println("Vigilancia de registro de servicios desactivada.");
	}
	
	public void serviceChanged(ServiceEvent se) {
		ServiceReference sr = se.getServiceReference();
		// OBJECTCLASS holds the names the service was registered under; only the first is printed.
		String[] objectClasses = (String[])sr.getProperty(Constants.OBJECTCLASS);
		// Any other event type prints nothing.
		if (se.getType() == ServiceEvent.REGISTERED) {
			System.out.println("ServiceWatcher: Servicio de tipo " + objectClasses[0] + " registrado.");
		} else if (se.getType() == ServiceEvent.UNREGISTERING) {
			System.out.println("ServiceWatcher: Servicio de tipo " + objectClasses[0] + " desregistrado.");
		} else if (se.getType() == ServiceEvent.MODIFIED) {
			System.out.println("ServiceWatcher: Servicio de tipo " + objectClasses[0] + " modificado.");
		}
	}
}
