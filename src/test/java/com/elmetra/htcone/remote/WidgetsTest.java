/*
 * Tests the single-button and shortcut widgets end to end under Robolectric. A test may first
 * register IR hosts and write remote or device files into the app's private dirs. add then creates
 * the widget in the shadow AppWidgetManager and starts its configure activity, choose answers the
 * configure dialogs in order, and click presses the widget's view. The test checks what the IR
 * hosts recorded or which activity the app started. After every test, IrHosts and the static
 * senders of WidgetHtcIR and WidgetLGIR are cleared, so one test's sender is not reused by the
 * next.
 */
package com.elmetra.htcone.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.c.a.irblaster.IrBlasterHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;

/** The home-screen widgets, added and configured as a launcher does, then clicked. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
	/**
	 * Id of the widget added last; click always presses that one.
	 */
	private int id;

	@After
	public void reset() {
		IrHosts.reset();
		WidgetHtcIR.cirControl = null;
		WidgetLGIR.irDriver = null;
	}

	private static void write(File file, String text) throws Exception {
		// Creates the remote's folder on first use. FileWriter uses the platform's default
		// charset.
		file.getParentFile().mkdirs();
		FileWriter writer = new FileWriter(file);
		writer.write(text);
		writer.close();
	}

	/** Old-format remote "Den": tab 0 slot 1 Power (38000,38,76), slot 2 a macro of two codes. */
	private void oldRemote() throws Exception {
		File den = new File(app.getDir("remotes", 0), "Den");
		// Sent through ConsumerIrManager as 38000:1000,2000, since 38 cycles at 38 kHz last 38 /
		// 38000 s = 1000 µs, and 76 cycles last 2000 µs.
		write(new File(den, "button001"), "Power\ndefault\n-16777216\ndefault\n38000,38,76\nTV: Power");
		write(new File(den, "button002"), "Movie\ndefault\n-16777216\ndefault\n0\nMacro:");
		// The macro's two codes are sent in order. In the tests below, the line between them
		// produces no send of its own.
		write(new File(den, "button002codes"), "38000,38,76\nd0.01\n40000,40,80");
	}

	/** The launcher adds the widget, then starts its configure activity with the widget's id. */
	private Activity add(Class<? extends AppWidgetProvider> provider, int layout, Class<? extends Activity> configure) {
		id = widgets.createWidget(provider, layout);
		Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClass(app, configure)
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
		// setup runs the configure activity's onCreate, onStart and onResume, so its first dialog
		// is showing when add returns.
		return Robolectric.buildActivity(configure, intent).setup().get();
	}

	private static void choose(int item) {
		// Clicks an item of the latest dialog, which is the one the previous choice opened. idle
		// lets the next dialog or the widget update happen.
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void click() {
		// getViewFor gives the widget's view as last updated; performClick fires its click, and
		// idle delivers the resulting broadcast or activity start.
		widgets.getViewFor(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void aChosenButtonIsSavedShownAndSendsItsCode() throws Exception {
		IrHosts hosts = new IrHosts(app, false, false, true);
		oldRemote();
		Activity configure = add(WidgetSingleButton.class, R.layout.widget_single_button, WidgetSingleButtonConfigure.class);
		// Both choices are index 0; with only Den on disk they lead to its first button, Power, as
		// the label check below shows.
		choose(0);
		choose(0);
		assertEquals(Activity.RESULT_OK, shadowOf(configure).getResultCode());
		assertEquals("Power", ((TextView) widgets.getViewFor(id)).getText().toString());
		click();
		assertEquals(Arrays.asList("consumer_ir 38000:1000,2000"), hosts.await(1));
	}

	@Test
	public void aNewFormatMacroButtonPlaysItsCodes() throws Exception {
		IrHosts hosts = new IrHosts(app, false, false, true);
		// Hall is made in both remotes and remotes_new; its button comes only from the XML file in
		// remotes_new.
		new File(app.getDir("remotes", 0), "Hall").mkdirs();
		write(new File(app.getDir("remotes_new", 0), "Hall/tabButtons0/button1"), "<button><name>Movie</name>"
				+ "<type>macro</type><action_codes>38000,38,76\nd0.01\n40000,40,80</action_codes></button>");
		add(WidgetSingleButton.class, R.layout.widget_single_button, WidgetSingleButtonConfigure.class);
		choose(0);
		choose(0);
		click();
		// 40000,40,80 is 1000 and 2000 µs at 40 kHz, so both codes give the same durations.
		assertEquals(Arrays.asList("consumer_ir 38000:1000,2000", "consumer_ir 40000:1000,2000"), hosts.await(2));
	}

	@Test
	public void onAnHtcPhoneTheHtcSenderPlaysTheMacro() throws Exception {
		IrHosts hosts = new IrHosts(app, true, false, null);
		oldRemote();
		add(WidgetSingleButton.class, R.layout.widget_single_button, WidgetSingleButtonConfigure.class);
		choose(0);
		// Index 1 picks Den's second button, the macro. The HTC sender receives cycles
		// unconverted, so the lines keep 38,76 and 40,80.
		choose(1);
		click();
		assertEquals(Arrays.asList("htc 38000:38,76", "htc 40000:40,80"), hosts.await(2));
	}

	@Test
	public void withTheIrBlasterTheLgSenderSends() throws Exception {
		new IrHosts(app, false, false, null);
		IrBlasterHost host = new IrBlasterHost(app);
		oldRemote();
		add(WidgetSingleButton.class, R.layout.widget_single_button, WidgetSingleButtonConfigure.class);
		choose(0);
		choose(0);
		click();
		// Polls up to 500 × 10 ms = 5 s for the first emitted pattern; on timeout the assertion
		// sees an empty list.
		for (int i = 0; i < 500 && host.service.emitted.isEmpty(); i++) {
			Thread.sleep(10);
		}
		assertEquals(Arrays.asList("pattern 38000:1000,2000"), host.service.emitted);
	}

	@Test
	public void aShortcutOpensTheSavedDeviceOrTheRemote() throws Exception {
		write(new File(app.getDir("devices", 0), "Living TV"), "n_vt\nOrvana\n0");
		add(WidgetShortcut.class, R.layout.widget_shortcut, WidgetShortcutConfigure.class);
		choose(0);
		choose(0);
		click();
		// The widget starts activities from the application, so the intent is read from the app's
		// shadow, not from an activity's.
		Intent device = shadowOf(app).getNextStartedActivity();
		assertEquals(RemoteTvScreen.class.getName(), device.getComponent().getClassName());
		assertEquals("Orvana", device.getStringExtra("tvBrand"));
		assertEquals("Living TV", device.getStringExtra("modelName"));
		assertEquals("true", device.getStringExtra("fromMyDevices"));

		// A second widget is added. id now refers to it, and the first widget stays in the
		// manager.
		new File(app.getDir("remotes", 0), "Hall").mkdirs();
		new File(app.getDir("remotes_new", 0), "Hall").mkdirs();
		add(WidgetShortcut.class, R.layout.widget_shortcut, WidgetShortcutConfigure.class);
		// Index 1 in the first dialog picks remotes instead of saved devices, as the result below
		// shows; Hall is then item 0.
		choose(1);
		choose(0);
		click();
		Intent remote = shadowOf(app).getNextStartedActivity();
		assertEquals(MyNewRemoteScreen.class.getName(), remote.getComponent().getClassName());
		assertEquals("Hall", remote.getStringExtra("remoteName"));
	}

	@Test
	public void cancellingTheConfigurationLeavesNoWidget() {
		Activity configure = add(WidgetShortcut.class, R.layout.widget_shortcut, WidgetShortcutConfigure.class);
		ShadowDialog.getLatestDialog().cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(configure.isFinishing());
		// A configure activity that ends with RESULT_CANCELED tells the launcher to drop the new
		// widget; that result is all this test checks.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(configure).getResultCode());
	}
}
