/*
 * Starts an embedded Felix framework, installs the bundle compiled into target/classes, and checks
 * the exact console text it prints while a Runnable service is registered, modified and
 * unregistered.
 */
package upm.hdmooc.servicewatcher;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;
import org.apache.felix.framework.Felix;
import org.junit.Test;
import org.osgi.framework.*;

public class ActivatorTest {

	@Test
	public void informaDeLosServicios() throws Exception {
		Felix felix = new Felix(Collections.singletonMap(Constants.FRAMEWORK_STORAGE, "target/felix-cache"));
		felix.start();
		BundleContext bc = felix.getBundleContext();
		Bundle bundle = bc.installBundle("reference:file:target/classes");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Output is redirected before the bundle starts so the activation message is captured too.
		System.setOut(new PrintStream(out));
		bundle.start();
		ServiceRegistration sr = bc.registerService(Runnable.class, () -> {}, null);
		// Even with null properties this fires a modification event, producing the "modificado"
		// line.
		sr.setProperties(null);
		sr.unregister();
		bundle.stop();
		String s = "ServiceWatcher: Servicio de tipo java.lang.Runnable ";
		// Using %n keeps the expected line separators matching the platform's.
		assertEquals(String.format("Vigilancia de registro de servicios activada.%n%sregistrado.%n%smodificado.%n"
				+ "%sdesregistrado.%nVigilancia de registro de servicios desactivada.%n", s, s, s), out.toString());
	}
}
