/*
 * Checks each IR back end on its own, by choosing which hosts IrHosts registers. consumer_ir
 * receives durations in microseconds, CIRControl receives the frequency with the raw cycle counts,
 * and irda receives the stored string unchanged. When no back end can send, the screen shows a
 * toast and finishes. Screens are started directly with the extras MainScreen would give them:
 * model 0, not opened from My devices. Static flags on the screens and on IrController outlive a
 * test in the same JVM, so some tests clear them first, and reset puts CIRControl back after each
 * test.
 */
package com.elmetra.htcone.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Each IR back end gets what the code computes from a stored code "freq,n1,n2,...". */
@RunWith(RobolectricTestRunner.class)
public class IrBackEndsTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@After
	public void noHtcPhone() {
		IrHosts.reset();
	}

	private static Intent deviceIntent(Class<? extends Activity> screen, String deviceType, String brand) {
		return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("deviceType", deviceType)
				.putExtra("tvBrand", brand).putExtra("modelFile", "0").putExtra("modelName", "Remote")
				.putExtra("fromMyDevices", "false");
	}

	@Test
	public void consumerIrGetsMicrosecondsAndPressesDuringASendAreDropped() throws Exception {
		IrHosts hosts = new IrHosts(app, false, false, true);
		Robolectric.buildActivity(RemoteBoxScreen.class, deviceIntent(RemoteBoxScreen.class, "n_bt", "Boxtera")).setup();
		// holding keeps the first send's thread inside record, so the second command arrives while
		// a send is still running and must be dropped.
		hosts.holding = true;
		RemoteBoxScreen.sendCommand("38000,38,76");
		hosts.await(1);
		RemoteBoxScreen.sendCommand("38000,19,19");
		hosts.holding = false;
		// Waits up to 5 s for sendState to come back to 0, so the third command is not dropped as
		// well.
		for (int i = 0; i < 500 && RemoteBoxScreen.sendState != 0; i++) Thread.sleep(10);
		RemoteBoxScreen.sendCommand("40000,40,80");
		// Only the first and third codes arrive. 38,76 at 38000 and 40,80 at 40000 both become
		// 1000,2000 microseconds.
		assertEquals(Arrays.asList("consumer_ir 38000:1000,2000", "consumer_ir 40000:1000,2000"), hosts.await(2));
	}

	@Test
	public void htcGetsTheCycleCounts() throws Exception {
		// A null emitter means no consumer_ir service at all, so the AC screen has to fall back to
		// CIRControl.
		IrHosts hosts = new IrHosts(app, true, false, null);
		RemoteAcScreen.hasIrEmitter = false; // as in a new process: the static outlives other tests' screens
		Robolectric.buildActivity(RemoteAcScreen.class, deviceIntent(RemoteAcScreen.class, "n_ca", "Climavo")).setup();
		RemoteAcScreen.sendCode("38000,38,76");
		// The frame carries the counts 38,76 as stored, with no conversion.
		assertEquals(Arrays.asList("htc 38000:38,76"), hosts.await(1));
	}

	@Test
	public void irdaGetsTheCodeString() throws Exception {
		IrHosts hosts = new IrHosts(app, false, true, null);
		IrController.consumerIrAvailable = false; // as in a new process
		// Calls IrController directly, without any screen, once consumer_ir has been marked
		// unavailable.
		new IrController(app).sendIrCommands("38000,38,76");
		assertEquals(Arrays.asList("irda 38000,38,76"), hosts.await(1));
	}

	@Test
	public void noConsumerIrServiceAndNoOtherBackEndToastsAndCloses() {
		new IrHosts(app, false, false, null);
		Activity screen = Robolectric.buildActivity(RemoteTvScreen.class,
				deviceIntent(RemoteTvScreen.class, "n_vt", "Orvana")).setup().get();
		// With no consumer_ir service the message is toast_no_irda. With a service that has no
		// emitter, in the next test, it is no_ir_method.
		assertEquals(screen.getString(R.string.toast_no_irda), ShadowToast.getTextOfLatestToast());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void noEmitterAndNoOtherBackEndToastsAndCloses() {
		new IrHosts(app, false, false, false);
		Activity screen = Robolectric.buildActivity(RemoteDslrScreen.class,
				deviceIntent(RemoteDslrScreen.class, "n_rl", "Camvera")).setup().get();
		assertEquals(screen.getString(R.string.no_ir_method), ShadowToast.getTextOfLatestToast());
		assertTrue(screen.isFinishing());
	}
}
