/*
 * Tests MyRemoteScreen on a remote "Den" kept in the old format, with IrHosts recording each sent
 * code in ir.sent as a string such as "consumer_ir 38000:263,526". Each test opens the screen
 * through an intent carrying remoteName and works it through button long-press menus, the options
 * menu and the newest alert dialog. It then checks the button and tab files in the remote's
 * folder, or the screen a restart brings up. Many options relaunch the activity, so tests follow
 * the started intent to the new screen before checking it.
 */
package com.elmetra.htcone.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.htc.circontrol.CIRControl;
import com.htc.htcircontrol.HtcIrData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MyRemoteScreenTest {

	/**
	 * The application context; getDir on it gives the same folders the screens read and write.
	 */
	private Application app;
	private File remote;

	@Before
	public void createRemote() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// An old-format remote is its folder under "remotes" with no "remotes_new" twin.
		remote = new File(app.getDir("remotes", 0), "Den");
		remote.mkdir();
		// This saved device is the one Assign's device path lists as row 0.
		write(new File(app.getDir("devices", 0), "Living TV"), "n_vt\nOrvana\n0");
	}

	@After
	public void reset() {
		IrHosts.reset();
	}

	private static void write(File file, String text) throws Exception {
		FileWriter writer = new FileWriter(file);
		writer.write(text);
		writer.close();
	}

	private static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()));
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Opens the remote as the My remotes list does (or a reload, with its intent). */
	private static MyRemoteScreen open(Intent intent) {
		MyRemoteScreen screen = Robolectric.buildActivity(MyRemoteScreen.class, intent).setup().get();
		idle();
		return screen;
	}

	private MyRemoteScreen open() {
		// CLEAR_TOP matches how the My remotes list opens a remote; each call builds a fresh
		// activity.
		return open(new Intent(app, MyRemoteScreen.class).putExtra("remoteName", "Den").setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
	}

	/** The screen a listener restarted (tab dialogs reload the remote). */
	private static MyRemoteScreen reopened(MyRemoteScreen screen) {
		// Options that reload the remote start the activity again; this builds the activity from
		// that intent so checks see the reloaded state.
		return open(shadowOf(screen).getNextStartedActivity());
	}

	/** The current tab's page. */
	private static View page(MyRemoteScreen screen) {
		// FragmentPagerAdapter tags each page's fragment "android:switcher:<pager id>:<position>",
		// so this finds the fragment of the tab the static viewPager shows.
		return screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + MyRemoteScreen.viewPager.getCurrentItem()).getView();
	}

	private static Button button(MyRemoteScreen screen, int id) {
		return page(screen).findViewById(id);
	}

	private static AlertDialog dialog() {
		// Idling first lets a dialog opened by the previous step appear before it is fetched.
		idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void click(int which) {
		dialog().getButton(which).performClick();
		idle();
	}

	/** Long-presses a button and picks an item of its menu. */
	private static void buttonMenu(MyRemoteScreen screen, Button button, int item) {
		// performLongClick must report the press handled by the button's context menu; the chosen
		// item is then delivered straight to onContextItemSelected by its id.
		assertTrue(button.performLongClick());
		screen.onContextItemSelected(new RoboMenuItem(item));
		idle();
	}

	/** Waits for n codes and for the send to end. */
	private static void await(IrHosts ir, int n) throws Exception {
		ir.await(n);
		// Up to 500 polls of 10 ms, about five seconds, for MyRemoteScreen.busy to drop back to 0,
		// so the next step does not start while a send is still running.
		for (int i = 0; i < 500 && MyRemoteScreen.busy != 0; i++) {
			Thread.sleep(10);
		}
	}

	private static void type(String text) {
		((EditText) ((LinearLayout) shadowOf(dialog()).getView()).getChildAt(0)).setText(text);
	}

	private static void option(MyRemoteScreen screen, int id) {
		shadowOf(screen).clickMenuItem(id);
		idle();
	}

	@Test
	public void buttonsSendTheirDeviceCommandMacroAndCustomCode() throws Exception {
		// With this IrHosts setup codes go out through the consumer_ir path, as the sent strings
		// below show.
		IrHosts ir = new IrHosts(app, false, false, true);
		MyRemoteScreen screen = open();
		// Three tabs, opened on the second (no "tabstart")
		assertEquals(3, screen.getActionBar().getTabCount());
		assertEquals(1, MyRemoteScreen.viewPager.getCurrentItem());

		// Bind bt1 to the saved TV's first command: Assign, Device button, the device, the command
		Button power = button(screen, R.id.bt1);
		buttonMenu(screen, power, MyRemoteScreen.MENU_ASSIGN);
		shadowOf(dialog()).clickOnItem(0);
		shadowOf(dialog()).clickOnItem(0);
		shadowOf(dialog()).clickOnItem(0);
		String[] lines = read(new File(remote, "button101")).split("\n");
		assertEquals("Living TV: " + lines[0], lines[5]);
		assertEquals(lines[0], power.getText().toString());

		// A slot with nothing bound sends nothing; the bound one sends its code
		button(screen, R.id.bt2).performClick();
		power.performClick();
		await(ir, 1);
		assertEquals(1, ir.sent.size());
		assertTrue(ir.sent.get(0).startsWith("consumer_ir 38000:"));

		// As the macro and custom code screens write them: a macro plays its steps with their delays
		write(new File(remote, "button102"), "Evening\ndefault\n-16777216\ndefault\n0\nMacro:");
		write(new File(remote, "button102actions"), "A\nDelay 0.3s\nB");
		// Each line of the codes file is a frequency followed by counts, and d0.3 is a 0.3-second
		// pause between two codes.
		write(new File(remote, "button102codes"), "38000,10,20\nd0.3\n38000,30,40");
		write(new File(remote, "button103"), "Custom code\ndefault\n-16777216\ndefault\n36000,36,72\nCustom IR code: 36000,36,72");
		// The screen is opened again so it reads the button files written after it started.
		screen = open();
		ir.sent.clear();
		button(screen, R.id.bt2).performClick();
		ir.await(1);
		// The time is taken once the first code is out, so the gap to the second must cover the
		// 0.3 s pause; 250 ms leaves room for timing slack.
		long first = System.currentTimeMillis();
		await(ir, 2);
		assertTrue(System.currentTimeMillis() - first >= 250);
		button(screen, R.id.bt3).performClick();
		await(ir, 3);
		// Counts go out as microseconds at the carrier, count × 1000000 / frequency rounded. For
		// example, 10 cycles at 38000 Hz give 263.2, sent as 263, 40 give 1052.6, sent as 1053,
		// and 36 at 36000 Hz give exactly 1000.
		assertEquals("[consumer_ir 38000:263,526, consumer_ir 38000:789,1053, consumer_ir 36000:1000,2000]", ir.sent.toString());

		// A device's code copy cut short (the app killed while copying) offers no command instead of crashing
		for (File copy : app.getDir("mydevices", 0).listFiles()) {
			write(copy, "<codes><a>38000,10");
		}
		buttonMenu(screen, button(screen, R.id.bt4), MyRemoteScreen.MENU_ASSIGN);
		shadowOf(dialog()).clickOnItem(0);
		shadowOf(dialog()).clickOnItem(0);
		// The command list still shows a first row, but it cannot be picked.
		assertFalse(dialog().getListView().getAdapter().isEnabled(0));
	}

	@Test
	public void buttonMenuRenamesCopiesAndDeletesAButton() throws Exception {
		new IrHosts(app, false, false, true);
		// Of the button file's lines this test relies on index 0, the label, index 3, the text
		// size, index 4, the code, and index 5, the description.
		write(new File(remote, "button101"), "Power\ndefault\n-16777216\ndefault\n38000,10,20\nLiving TV: Power");
		MyRemoteScreen screen = open();
		Button power = button(screen, R.id.bt1);
		buttonMenu(screen, power, MyRemoteScreen.MENU_RENAME);
		type("On");
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals("On", power.getText().toString());
		// A text size that is no number leaves the button as it was
		buttonMenu(screen, power, MyRemoteScreen.MENU_TEXT_SIZE);
		type(".");
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals("default", read(new File(remote, "button101")).split("\n")[3]);
		// Copy, then paste onto bt2 (Assign's fourth item when the phone cannot learn)
		buttonMenu(screen, power, MyRemoteScreen.MENU_COPY);
		buttonMenu(screen, button(screen, R.id.bt2), MyRemoteScreen.MENU_ASSIGN);
		// With this IrHosts setup the phone cannot learn, so row 3 of Assign pastes the copied
		// button.
		shadowOf(dialog()).clickOnItem(3);
		assertEquals("On", button(screen, R.id.bt2).getText().toString());
		// Pasting copies the whole file, label and code included.
		assertEquals(read(new File(remote, "button101")), read(new File(remote, "button102")));
		buttonMenu(screen, power, MyRemoteScreen.MENU_DELETE);
		click(DialogInterface.BUTTON_POSITIVE);
		assertFalse(new File(remote, "button101").exists());
		// Delete restarts the screen, and in the reloaded page bt1 has no label.
		assertEquals("", button(reopened(screen), R.id.bt1).getText().toString());
	}

	@Test
	public void learningThroughHtcFillsTheCodeFieldAndSavingWritesTheButton() throws Exception {
		// This setup makes learning available, so row 3 of Assign becomes Learn IR code instead of
		// paste.
		IrHosts ir = new IrHosts(app, true, false, null);
		MyRemoteScreen screen = open();
		buttonMenu(screen, button(screen, R.id.bt4), MyRemoteScreen.MENU_ASSIGN);
		// Learn IR code, then the original remote is pressed at the phone
		shadowOf(dialog()).clickOnItem(3);
		// The received frame appears in the field as its frequency followed by its counts,
		// comma-separated.
		CIRControl.receive(new HtcIrData(1, 38000, new int[] {342, 171, 21}));
		idle();
		assertEquals("38000,342,171,21", MyRemoteScreen.learnedCodeField.getText().toString());
		// Text tries the code, OK saves it to the button
		click(DialogInterface.BUTTON_NEUTRAL);
		await(ir, 1);
		// The learned code goes out with its counts unchanged, unlike the consumer_ir codes
		// converted in the first test.
		assertEquals("[htc 38000:342,171,21]", ir.sent.toString());
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals("Custom code\ndefault\n-16777216\ndefault\n38000,342,171,21\nCustom IR code: 38000,342,171,21", read(new File(remote, "button104")));
	}

	@Test
	public void tabOptionsChangeTheFilesAndTheScreen() throws Exception {
		new IrHosts(app, false, false, true);
		MyRemoteScreen screen = open();
		// Layout of tab 1: basic, which has seven buttons
		option(screen, R.id.myremote_menu_tab_layout);
		// Row 1 is the basic layout, stored as "b" in tab1lay for the second tab, the one the
		// screen opens on.
		shadowOf(dialog()).clickOnItem(1);
		assertEquals("b", read(new File(remote, "tab1lay")));
		screen = reopened(screen);
		assertEquals(View.GONE, button(screen, R.id.bt8).getVisibility());
		// Background colour: the picker's OK keeps its starting grey
		option(screen, R.id.myremote_menu_tab_background);
		shadowOf(dialog()).clickOnItem(0);
		click(DialogInterface.BUTTON_POSITIVE);
		// tab1bg holds the colour as its decimal ARGB int.
		assertEquals(String.valueOf(Color.parseColor("#4D4D4D")), read(new File(remote, "tab1bg")));
		screen = reopened(screen);
		// The page's first child carries the tab background as a ColorDrawable.
		assertEquals(Color.parseColor("#4D4D4D"), ((ColorDrawable) ((ViewGroup) page(screen)).getChildAt(0).getBackground()).getColor());
		// Rename tab 1, four tabs, start on tab 0
		option(screen, R.id.myremote_menu_rename_tab);
		type("Lounge");
		click(DialogInterface.BUTTON_POSITIVE);
		screen = reopened(screen);
		option(screen, R.id.myremote_menu_tab_count);
		// Row 3 of the tab count dialog gives four tabs, one more than the row index.
		shadowOf(dialog()).clickOnItem(3);
		screen = reopened(screen);
		assertEquals("Lounge", screen.getActionBar().getTabAt(1).getText());
		assertEquals(4, screen.getActionBar().getTabCount());
		option(screen, R.id.myremote_menu_start_tab);
		shadowOf(dialog()).clickOnItem(0);
		// A fresh open() rather than the restart intent shows that the start tab is stored with
		// the remote and read when it opens.
		screen = open();
		assertEquals(0, MyRemoteScreen.viewPager.getCurrentItem());
		// Order: "Lounge" moves first, with its files
		option(screen, R.id.myremote_menu_order_tabs);
		// The test reorders the dialog's adapter directly, moving the item at 1 to position 0, and
		// then confirms.
		ArrayAdapter order = (ArrayAdapter) ((ListView) shadowOf(dialog()).getView()).getAdapter();
		Object lounge = order.getItem(1);
		order.remove(lounge);
		order.insert(lounge, 0);
		click(DialogInterface.BUTTON_POSITIVE);
		// Reordering moves the tab's files with it: the former tab 1 name and layout now sit in
		// tab0 and tab0lay.
		assertEquals("Lounge", read(new File(remote, "tab0")));
		assertEquals("b", read(new File(remote, "tab0lay")));
		screen = reopened(screen);
		assertEquals("Lounge", screen.getActionBar().getTabAt(0).getText());
		// Copy tab 0, paste it over tab 3
		option(screen, R.id.myremote_menu_copy_tab);
		// Row 0 copies the current tab, tab 0. After the pager moves to tab 3, row 1 pastes it
		// there and the positive button confirms the overwrite.
		shadowOf(dialog()).clickOnItem(0);
		MyRemoteScreen.viewPager.setCurrentItem(3);
		option(screen, R.id.myremote_menu_copy_tab);
		shadowOf(dialog()).clickOnItem(1);
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals("b", read(new File(remote, "tab3lay")));
		assertEquals("Lounge", reopened(screen).getActionBar().getTabAt(3).getText());
	}

	@Test
	public void renameAndDeleteOfTheRemoteReturnToMyRemotesWithTheListChanged() throws Exception {
		new IrHosts(app, false, false, true);
		MyRemoteScreen screen = open();
		option(screen, R.id.myremote_menu_rename);
		type("Lounge");
		click(DialogInterface.BUTTON_POSITIVE);
		// The rename returns to MainScreen, and building that activity from the intent refills the
		// static myRemotesAdapter, whose row 0 is then the new name.
		Robolectric.buildActivity(MainScreen.class, shadowOf(screen).getNextStartedActivity()).setup();
		assertEquals("Lounge", MainScreen.myRemotesAdapter.getItem(0));

		screen = open(new Intent(app, MyRemoteScreen.class).putExtra("remoteName", "Lounge"));
		option(screen, R.id.myremote_menu_delete);
		click(DialogInterface.BUTTON_POSITIVE);
		Intent back = shadowOf(screen).getNextStartedActivity();
		assertEquals("true", back.getStringExtra("goToMyRemotes"));
		Robolectric.buildActivity(MainScreen.class, back).setup();
		// A count of 1 leaves just the last row, the one MainScreenTest taps to create a remote,
		// so Lounge is gone from the list as well as from disk.
		assertEquals(1, MainScreen.myRemotesAdapter.getCount());
		assertFalse(new File(app.getDir("remotes", 0), "Lounge").exists());
	}

	@Test
	public void convertOpensTheNewFormatRemoteWithTheSameButtons() throws Exception {
		new IrHosts(app, false, false, true);
		write(new File(remote, "button101"), "Power\ndefault\n-16777216\ndefault\n38000,10,20\nLiving TV: Power");
		write(new File(remote, "button103"), "Custom code\ndefault\n-16777216\ndefault\n36000,36,72\nCustom IR code: 36000,36,72");
		MyRemoteScreen screen = open();
		// Convert asks for confirmation, then starts MyNewRemoteScreen for the new-format copy.
		option(screen, R.id.myremote_menu_convert);
		click(DialogInterface.BUTTON_POSITIVE);
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(MyNewRemoteScreen.class.getName(), next.getComponent().getClassName());
		MyNewRemoteScreen converted = Robolectric.buildActivity(MyNewRemoteScreen.class, next).setup().get();
		idle();
		// Page 1 of the converted remote's pager holds the buttons in its containerFrame.
		FrameLayout page = converted.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.remotePager + ":1").getView().findViewById(R.id.containerFrame);
		ArrayList<String> labels = new ArrayList<String>();
		for (int i = 0; i < page.getChildCount(); i++) {
			if (page.getChildAt(i) instanceof Button) labels.add(((Button) page.getChildAt(i)).getText().toString());
		}
		// The labels are sorted so the check does not depend on the order the buttons were added.
		Collections.sort(labels);
		assertEquals("[Custom code, Power]", labels.toString());
	}
}
