/*
 * Checks IrBlaster against IrBlasterHost in three cases. A code the service receives comes back
 * through getLearnedData and is emitted when sent back. A pattern sent before the session is set
 * up returns 1. ensureInstalled, with the host app absent, asks for a download by starting a
 * service. Calls turns each callback into a short string so the tests can compare the latest one.
 */
package com.c.a.irblaster;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The IrBlaster SDK path: learning, no QRemote app; WidgetsTest sends a pattern through it. */
@RunWith(RobolectricTestRunner.class)
public class IrBlasterTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/** The callback's calls as text: "ready", "status 0", "progress 50", "error 9". */
	static class Calls implements IrBlasterCallback {
		/**
		 * A copy-on-write list, so reading it while a callback adds to it never throws
		 * ConcurrentModificationException.
		 */
		final List<String> calls = new CopyOnWriteArrayList<>();

		public void onReady() {
			calls.add("ready");
		}

		public void onStatus(int status) {
			calls.add("status " + status);
		}

		public void onProgress(int progress) {
			calls.add("progress " + progress);
		}

		public void onError(int code) {
			calls.add("error " + code);
		}
	}

	private static Activity caller() {
		return Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void aLearnedSignalComesBackAndIsSent() throws Exception {
		IrBlasterHost host = new IrBlasterHost(app);
		Calls callback = new Calls();
		IrBlaster blaster = host.connect(caller(), callback);

		assertEquals(0, blaster.syncDevices());
		// The service receives code 7 with three bytes. The callback's newest entry must then be
		// "status 0" before getLearnedData is asked.
		host.service.receive(7, new byte[] {10, 20, 30});
		assertEquals("status 0", callback.calls.get(callback.calls.size() - 1));
		IrCodeData learned = blaster.getLearnedData();
		assertEquals(7, learned.code);
		assertArrayEquals(new byte[] {10, 20, 30}, learned.data);
		assertEquals(0, blaster.sendLearnedData(learned.data, learned.code, 200, true));
		// The service records a learned send as "learned" followed by the code and the bytes
		// joined by commas.
		assertEquals(Arrays.asList("learned 7:10,20,30"), host.service.emitted);
	}

	@Test
	public void aPatternSentBeforeTheServiceConnectsFails() {
		new IrBlasterHost(app);
		// Calls create directly instead of connect, so the main looper is never idled and the
		// session is not yet set up when the pattern is sent.
		IrBlaster blaster = IrBlaster.create(caller(), new Calls());
		assertEquals(1, blaster.sendIrPattern(38000, new int[] {1000, 2000}));
	}

	@Test
	public void withoutQRemoteTheDownloadIsAsked() {
		// No IrBlasterHost is built here, so the host package is not installed and ensureInstalled
		// answers false.
		assertFalse(IrBlaster.ensureInstalled(app));
		Intent asked = shadowOf(app).getNextStartedService();
		assertEquals("com.lge.qremote", asked.getStringExtra("packagename"));
		assertEquals("download", asked.getStringExtra("type"));
	}
}
