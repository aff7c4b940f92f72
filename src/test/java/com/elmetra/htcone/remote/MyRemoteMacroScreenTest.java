/*
 * Builds a macro in the old-format macro editor from a saved device's command, a delay, another
 * remote's button and a typed code, then edits, plays and saves it. Steps are added through the
 * Import/Export, delay and add dialogs, rearranged through each row's long-press menu, and checked
 * through the static actionNames and actionCodes lists. Saving writes three files next to the
 * remote's buttons: the button itself, its step names and its codes.
 */
package com.elmetra.htcone.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MyRemoteMacroScreenTest {

	@After
	public void tearDown() {
		IrHosts.reset();
	}

	private static void write(File file, String text) throws Exception {
		file.getParentFile().mkdirs();
		FileWriter writer = new FileWriter(file);
		writer.write(text);
		writer.close();
	}

	private static AlertDialog dialog() {
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void type(AlertDialog dialog, String text) {
		((EditText) ((LinearLayout) shadowOf(dialog).getView()).getChildAt(0)).setText(text);
	}

	private static void ok() {
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void click(MyRemoteMacroScreen screen, int id) {
		screen.findViewById(id).performClick();
	}

	/** Long-presses step row and picks item of the step menu (0 rename, 1 top, 2 up, 3 down, 4 bottom, 5 delete). */
	private static void stepMenu(ListView list, int row, int item) {
		// Calls the long-click listener directly with a view the adapter builds for that row; row
		// serves as both position and id.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(row, null, list), row, row);
		shadowOf(dialog()).clickOnItem(item);
	}

	@Test
	public void macroOfDeviceCommandDelayAndRemoteButtonIsEditedPlayedAndSavedToTheButton() throws Exception {
		IrHosts hosts = new IrHosts(RuntimeEnvironment.getApplication(), false, false, true);
		File app = RuntimeEnvironment.getApplication().getFilesDir().getParentFile();
		write(new File(app, "app_devices/Living TV"), "n_vt\nOrvana\n0");
		File remote = new File(app, "app_remotes/Den");
		write(new File(remote, "button001"), "Power\ndefault\n-16777216\ndefault\n38000,10,20,10,20\nCustom IR code: 38000,10,20,10,20");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyRemoteMacroScreen.class);
		intent.putExtra("goToTab", 0);
		intent.putExtra("remoteName", "Den");
		intent.putExtra("buttonName", "button002");
		MyRemoteMacroScreen screen = Robolectric.buildActivity(MyRemoteMacroScreen.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		// Import/Export: a saved device's command, then a remote's button; a delay in between
		click(screen, R.id.ie_button);
		// Entry 0 lists saved devices; then the device Living TV and its first command.
		shadowOf(dialog()).clickOnItem(0);
		shadowOf(dialog()).clickOnItem(0);
		shadowOf(dialog()).clickOnItem(0);
		click(screen, R.id.delay_button);
		type(dialog(), "0.3");
		ok();
		click(screen, R.id.ie_button);
		// Entry 1 lists remotes; then Den and its only button, Power.
		shadowOf(dialog()).clickOnItem(1);
		shadowOf(dialog()).clickOnItem(0);
		shadowOf(dialog()).clickOnItem(0);
		// A typed step: refused when malformed, else added
		click(screen, R.id.macro_add_button);
		// The malformed code is refused, so only four steps are listed below; the valid Pronto
		// code goes into the latest dialog.
		type(dialog(), "38000,1x");
		ok();
		type(dialog(), "0000 006D 0000 0001 000A 0014");
		ok();

		ListView list = screen.findViewById(R.id.macro_list);
		assertEquals(4, list.getCount());
		// Steps: move the device command down below the delay and back, rename it, delete the typed one
		stepMenu(list, 0, 3);
		assertEquals("Delay 0.3s", list.getItemAtPosition(0));
		stepMenu(list, 1, 1);
		stepMenu(list, 0, 0);
		type(dialog(), "TV on");
		ok();
		// Row 3 is the typed code; deleting it asks for confirmation.
		stepMenu(list, 3, 5);
		ok();
		assertEquals(Arrays.asList("TV on", "Delay 0.3s", "Power"), MyRemoteMacroScreen.actionNames);
		assertEquals(3, list.getCount());

		// Test plays the codes in order, the second one after the delay
		click(screen, R.id.macro_test_button);
		hosts.await(1);
		long first = System.currentTimeMillis();
		hosts.await(2);
		// The 0.3 s delay is checked with a 50 ms margin.
		assertTrue(System.currentTimeMillis() - first >= 250);
		assertTrue(hosts.sent.get(0).startsWith("consumer_ir 38000:9000,4500,553,553,"));
		// 10 and 20 cycles at 38000 Hz are about 263 and 526 µs.
		assertEquals("consumer_ir 38000:263,526,263,526", hosts.sent.get(1));

		click(screen, R.id.macro_save_button);
		type(dialog(), "Evening");
		ok();
		// The device command's stored code, compared with the first line of the codes file.
		String code = MyRemoteMacroScreen.actionCodes.get(0);
		// The button file holds the name, the style lines, 0 where a code would be and the Macro:
		// marker; the steps go to the actions and codes files, with the delay written as d0.3.
		assertEquals("Evening\ndefault\n-16777216\ndefault\n0\nMacro:", new String(Files.readAllBytes(new File(remote, "button002").toPath())));
		assertEquals("TV on\nDelay 0.3s\nPower", new String(Files.readAllBytes(new File(remote, "button002actions").toPath())));
		assertEquals(code + "\nd0.3\n38000,10,20,10,20", new String(Files.readAllBytes(new File(remote, "button002codes").toPath())));
		assertEquals(MyRemoteScreen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}
}
