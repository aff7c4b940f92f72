/*
 * Drives the new-format remote editor through its own views, dialogs and menus under Robolectric,
 * then checks the button files it writes under remotes_new/Den and what undo restores. Each test
 * starts from the empty remote that createRemote makes. Helpers place a button by picking a shape
 * and touching the page, open a button's edit or assign list, and reread the saved ButtonConfig
 * from disk. Most editor actions relaunch the activity, so tests call restart or undo to open the
 * screen from the intent the last action started before they look at the page again. IrHosts
 * records the IR codes that clicks send, and its static state is cleared after each test.
 */
package com.elmetra.htcone.remote;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.Switch;

import com.elmetra.htcone.remote.newremote.ButtonConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The new-format remote and its editor, on a remote made as the My remotes tab makes one. */
@RunWith(RobolectricTestRunner.class)
public class MyNewRemoteScreenTest {

	private Application app;
	/**
	 * Records the codes that buttons send; tests read them through await and sent.
	 */
	private IrHosts ir;
	private MyNewRemoteScreen screen;
	/**
	 * The new-format folder of the remote under test; every ButtonConfig path and existence check
	 * below is resolved against it.
	 */
	private File dir;

	@Before
	public void createRemote() {
		app = RuntimeEnvironment.getApplication();
		ir = new IrHosts(app, false, false, true);
		// As CreateRemoteClickListener makes it.
		new File(app.getDir("remotes", 0), "Den").mkdir();
		dir = new File(app.getDir("remotes_new", 0), "Den");
		// The only_advanced folder marks a remote made in the new format;
		// resetDropsOnlyTheNewFormat deletes it to reach the other menu.
		new File(dir, "only_advanced").mkdirs();
		screen = start(new Intent(app, MyNewRemoteScreen.class).putExtra("remoteName", "Den"));
	}

	@After
	public void reset() {
		IrHosts.reset();
	}

	private static MyNewRemoteScreen start(Intent intent) {
		// setup runs create, start, post-create, resume and the first layout, and idling then runs
		// whatever the screen posted to the main looper, so its pages exist before the test reads
		// them.
		MyNewRemoteScreen s = Robolectric.buildActivity(MyNewRemoteScreen.class, intent).setup().get();
		idle();
		return s;
	}

	/** Starts the screen the last action restarted. */
	private void restart() {
		// getNextStartedActivity removes the intent it returns, so each relaunch can be read only
		// once.
		screen = start(shadowOf(screen).getNextStartedActivity());
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void touch(View v, int action, float x, float y) {
		// Down and event times are both zero and the meta state is empty; the coordinates are
		// relative to v, and idling afterwards lets handlers posted by the touch run before the
		// caller checks results.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
		idle();
	}

	private static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void click(int button) {
		dialog().getButton(button).performClick();
		idle();
	}

	private static void item(int which) {
		shadowOf(dialog()).clickOnItem(which);
		idle();
	}

	/**
	 * Walks from the dialog's custom view by child index at each level, so dialogView(2, 1) is the
	 * second child of the third child; with no indices it returns the custom view itself.
	 */
	private static View dialogView(int... path) {
		View v = shadowOf(dialog()).getView();
		for (int i : path) {
			v = ((ViewGroup) v).getChildAt(i);
		}
		return v;
	}

	private FrameLayout page() {
		// FragmentPagerAdapter tags each page fragment as android:switcher:<pager id>:<position>,
		// so this finds the current page's fragment and its containerFrame, where placed buttons
		// are added.
		return (FrameLayout) screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.remotePager + ":"
				+ MyNewRemoteScreen.pager.getCurrentItem()).getView().findViewById(R.id.containerFrame);
	}

	/** The newest button on the page. */
	private Button placed() {
		// Relies on a new button being appended as the frame's last child.
		return (Button) page().getChildAt(page().getChildCount() - 1);
	}

	private ButtonConfig config(int n) {
		// Reads the file again on every call, so asserts see what the screen last saved; the
		// folder number follows the current page, which is 1 when the screen opens, hence the
		// tabButtons1 paths below.
		return new ButtonConfig(new File(dir, "tabButtons" + MyNewRemoteScreen.pager.getCurrentItem() + "/button" + n));
	}

	/** Picks the first shape key, then touches the page there. */
	private Button addButton(int x, int y) {
		// soft_key0 arms shape 0. The down and up at one point then place a button whose saved
		// posX equals x; dragMovesButtonOntoTheGrid shows posX is the button's centre, left plus
		// half the width.
		screen.findViewById(R.id.soft_key0).performClick();
		touch(page(), MotionEvent.ACTION_DOWN, x, y);
		touch(page(), MotionEvent.ACTION_UP, x, y);
		return placed();
	}

	/** Selects the button (edit mode), picks an item of its menu, then an entry of the list it opens. */
	private void menu(Button b, int id, int entry) {
		// A click in edit mode opens the button's popup menu; the shadow only records it, so the
		// item listener is called directly with the item of the given id.
		b.performClick();
		PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
		shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(id));
		item(entry);
	}

	private void edit(Button b, int entry) {
		// Entries of this list as the tests use them: 1 text colour, 2 delete, 3 corners, 4 width,
		// 5 background colour, 6 label, 8 icon.
		menu(b, R.id.rename, entry);
	}

	/** The assign list of an unassigned button. */
	private void assign(Button b, int entry) {
		// Entries as used here: 0 device command, 1 macro editor, 2 custom code editor, 3
		// shortcut.
		menu(b, R.id.settings, entry);
	}

	/** Taps the colour picker's darkest corner and accepts it. */
	private void pickBlack() {
		// The picker's saturation and brightness square is a library view, so its id is looked up
		// by name; touching x 0 at the full height picks the darkest colour, which the tests read
		// back as 0xFF000000.
		View square = dialog().findViewById(app.getResources().getIdentifier("ambilwarna_viewSatBri", "id", app.getPackageName()));
		touch(square, MotionEvent.ACTION_DOWN, 0, square.getHeight());
		click(DialogInterface.BUTTON_POSITIVE);
	}

	private void undo() {
		// The history overlay undoes the last saved step and relaunches the screen, hence the
		// restart.
		screen.findViewById(R.id.history_overlay).performClick();
		restart();
	}

	@Test
	public void addButtonThenUndo() {
		addButton(100, 60);
		assertEquals(0, config(0).getShape());
		assertEquals(100, config(0).getPosX());
		assertEquals(60, config(0).getPosY());
		undo();
		assertFalse(new File(dir, "tabButtons1/button0").exists());
		// The page holds two views besides buttons, so a count of 2 means no button is left.
		assertEquals(2, page().getChildCount());
	}

	@Test
	public void dragMovesButtonOntoTheGrid() {
		Button b = addButton(100, 60);
		// After this menu item the grid overlay is read as the second child of remote_layout; its
		// full-height children are the column lines, each at its leftMargin.
		shadowOf(screen).clickMenuItem(R.id.menu_key_sound);
		FrameLayout grid = (FrameLayout) ((ViewGroup) screen.findViewById(R.id.remote_layout)).getChildAt(1);
		List<Integer> columns = new ArrayList<>();
		for (int i = 0; i < grid.getChildCount(); i++) {
			FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) grid.getChildAt(i).getLayoutParams();
			if (p.height == ViewGroup.LayoutParams.MATCH_PARENT) {
				columns.add(p.leftMargin);
			}
		}
		Collections.sort(columns);
		// The first line more than 60 px right of the button's left edge; get throws if no line is
		// that far, failing the test.
		int line = columns.stream().filter(c -> c > b.getLeft() + 60).findFirst().get();
		// Two pixels past a column's edge (lines are 1 px here): the button is pulled onto a column edge.
		int dx = line + 1 + 2 - b.getLeft();
		// Touches start at the button's own origin and move by dx only, so the drag is purely
		// horizontal.
		touch(b, MotionEvent.ACTION_DOWN, 0, 0);
		touch(b, MotionEvent.ACTION_MOVE, dx, 0);
		touch(b, MotionEvent.ACTION_UP, dx, 0);
		int left = ((FrameLayout.LayoutParams) b.getLayoutParams()).leftMargin;
		// Snapping may leave the left edge one pixel right of a line or put the right edge on a
		// line. For example, with a line at 180 and the button's left at 40, dx is 143, the
		// dragged left edge would be 183, and it snaps to 181.
		assertTrue(columns.contains(left - 1) || columns.contains(left + b.getWidth()));
		assertEquals(left + b.getWidth() / 2, config(0).getPosX());
		undo();
		// Undo restores the position saved when the button was placed.
		assertEquals(100, config(0).getPosX());
	}

	@Test
	public void buttonEditsAreSavedAndUndone() {
		Button b = addButton(100, 60);
		edit(b, 6);
		((EditText) dialogView(0)).setText("Power");
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals("Power", config(0).getLabel());
		edit(b, 1);
		pickBlack();
		assertEquals(0xFF000000, config(0).getTextColor());
		edit(b, 5);
		pickBlack();
		// The background colour is stored as the decimal string of the int, unlike the text
		// colour.
		assertEquals(String.valueOf(0xFF000000), config(0).getBgColor());
		edit(b, 8);
		item(0);
		assertEquals("g_icon_power", config(0).getIcon());
		edit(b, 3);
		// Picks the third corner option; its neutral button opens four rows, each with a number
		// field as its second child.
		item(2);
		click(DialogInterface.BUTTON_NEUTRAL);
		for (int i = 0; i < 4; i++) {
			((EditText) dialogView(i, 1)).setText("7");
		}
		click(DialogInterface.BUTTON_POSITIVE);
		assertArrayEquals(new int[] {7, 7, 7, 7}, config(0).getRadius());
		int width = config(0).getWidth();
		edit(b, 4);
		((SeekBar) dialogView(2)).setProgress(width + 10);
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals(width + 10, config(0).getWidth());
		// Undo reverts only the width change and the corner radii set earlier stay, so history is
		// kept step by step.
		undo();
		assertEquals(width, config(0).getWidth());
		assertTrue(config(0).hasCustomCorners());
	}

	@Test
	public void deleteButtonThenUndo() {
		Button b = addButton(100, 60);
		edit(b, 2);
		// Delete asks for confirmation before the file and the view are removed.
		click(DialogInterface.BUTTON_POSITIVE);
		assertFalse(new File(dir, "tabButtons1/button0").exists());
		assertEquals(2, page().getChildCount());
		undo();
		assertEquals(100, config(0).getPosX());
		// Undo writes the file back and puts the button back as the page's third child.
		assertEquals(3, page().getChildCount());
	}

	private void saveDevice() throws IOException {
		// The shortcut test expects this file's second line, Kalo, to arrive as the tvBrand extra.
		Files.write(new File(app.getDir("devices", 0), "Box").toPath(), "n_bt\nKalo\n0\n".getBytes());
	}

	@Test
	public void deviceCommandIsSentHeldRepeatsAndRemoteReopens() throws Exception {
		saveDevice();
		// Assign entry 0, then the first device and its first command, make the button a regular
		// one.
		assign(addButton(100, 60), 0);
		item(0);
		item(0);
		assertEquals("regular", config(0).getType());
		((Switch) screen.findViewById(R.id.soundSwitch)).setChecked(false);
		placed().performClick();
		// The first code is sent as consumer_ir at 38000 Hz; only its leading lengths are checked.
		assertTrue(ir.await(1).get(0).startsWith("consumer_ir 38000:9000,4500,"));
		// Held: the repeat task posts itself again at once, so the looper is stepped, not idled.
		placed().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		// Capped at 200 steps with a 2 ms pause each, so a repeat that stops early fails the size
		// check instead of hanging.
		for (int i = 0; i < 200 && ir.sent.size() < 3; i++) {
			shadowOf(Looper.getMainLooper()).runOneTask();
			Thread.sleep(2);
		}
		// The up event ends the repeat before the count is checked.
		touch(placed(), MotionEvent.ACTION_UP, 1, 1);
		assertTrue(ir.sent.size() >= 3);
		// A fresh launch reads everything back from disk: the label comes from the saved config
		// and the switch keeps its off state.
		screen = start(new Intent(app, MyNewRemoteScreen.class).putExtra("remoteName", "Den"));
		assertEquals(config(0).getLabel(), placed().getText().toString());
		assertFalse(((Switch) screen.findViewById(R.id.soundSwitch)).isChecked());
	}

	@Test
	public void macroAndCustomCodeOpenTheirEditors() {
		Button b = addButton(100, 60);
		assign(b, 1);
		// The macro editor is told through xmlFilePath which button file to edit.
		Intent macro = shadowOf(screen).getNextStartedActivity();
		assertEquals(MyRemoteMacroScreen.class.getName(), macro.getComponent().getClassName());
		assertEquals(new File(dir, "tabButtons1/button0").getPath(), macro.getStringExtra("xmlFilePath"));
		assign(b, 2);
		assertEquals(MyRemoteCustomIRScreen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void macroButtonPlaysItsCodes() throws Exception {
		addButton(100, 60);
		ButtonConfig c = config(0);
		// As the macro editor saves it.
		c.setType("macro");
		// Steps are separated by newlines; d0.01 is a delay between the two codes and is not sent.
		c.setActionCodes("38000,10,20\nd0.01\n38000,30,40");
		c.save(new File(dir, "tabButtons1/button0"));
		((Switch) screen.findViewById(R.id.soundSwitch)).setChecked(false);
		placed().performClick();
		// Lengths are carrier cycles turned into microseconds at 38000 Hz: 10 cycles is about 263
		// µs, 20 is 526, 30 is 789 and 40 is 1053.
		assertEquals("[consumer_ir 38000:263,526, consumer_ir 38000:789,1053]", ir.await(2).toString());
	}

	@Test
	public void shortcutsOpenDeviceRemoteAndApp() throws Exception {
		saveDevice();
		new File(app.getDir("remotes", 0), "Attic").mkdir();
		new File(app.getDir("remotes_new", 0), "Attic").mkdir();
		// Installs a package with a launcher activity, so the app list the shortcut offers has
		// exactly one entry.
		PackageInfo tv = new PackageInfo();
		tv.packageName = "com.example.tv";
		tv.applicationInfo = new ApplicationInfo();
		tv.applicationInfo.nonLocalizedLabel = "A TV";
		shadowOf(app.getPackageManager()).installPackage(tv);
		ComponentName tvMain = new ComponentName(tv.packageName, "Main");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(tvMain);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(tvMain, launcher);
		// The three buttons are placed at different x and kept by reference, because placed()
		// returns only the newest.
		Button device = addButton(60, 60), remote = addButton(160, 60), tvApp = addButton(260, 60);
		// Shortcut, device kind, the device Box, then the third target tab, which arrives as
		// goToTab 2.
		assign(device, 3);
		item(0);
		item(0);
		item(2);
		// Shortcut, remote kind, Attic (listed first), then tab 1, which the second screen opens
		// on.
		assign(remote, 3);
		item(1);
		item(0);
		item(1);
		// Runs AsyncTasks inline, so the app list is filled before the next dialog is read.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Shortcut, app kind, then the only installed app.
		assign(tvApp, 3);
		item(2);
		item(0);
		((Switch) screen.findViewById(R.id.soundSwitch)).setChecked(false);
		device.performClick();
		Intent started = shadowOf(screen).getNextStartedActivity();
		assertEquals(RemoteBoxScreen.class.getName(), started.getComponent().getClassName());
		assertEquals("Kalo", started.getStringExtra("tvBrand"));
		assertEquals(2, started.getIntExtra("goToTab", 0));
		tvApp.performClick();
		assertEquals(tv.packageName, shadowOf(screen).getNextStartedActivity().getComponent().getPackageName());
		remote.performClick();
		started = shadowOf(screen).getNextStartedActivity();
		assertEquals("Attic", started.getStringExtra("remoteName"));
		// The second screen edits the other remote as the first one does.
		NewInstanceMyNewRemoteScreen second = Robolectric.buildActivity(NewInstanceMyNewRemoteScreen.class, started).setup().get();
		idle();
		assertEquals(1, NewInstanceMyNewRemoteScreen.pager.getCurrentItem());
		second.findViewById(R.id.soft_key0).performClick();
		// The second screen has its own fragment manager, so its page is looked up there rather
		// than through page().
		View page = second.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.remotePager + ":1").getView();
		touch(page.findViewById(R.id.remote), MotionEvent.ACTION_DOWN, 100, 60);
		touch(page.findViewById(R.id.remote), MotionEvent.ACTION_UP, 100, 60);
		// The new button lands in Attic's folder, not in Den's.
		assertEquals(100, new ButtonConfig(new File(app.getDir("remotes_new", 0), "Attic/tabButtons1/button0")).getPosX());
	}

	@Test
	public void tabsAreAddedRenamedRecolouredGivenAnImageCopiedAndPasted() throws Exception {
		// Entry 3 of the tab count list gives four tabs.
		shadowOf(screen).clickMenuItem(R.id.menu_show_rows);
		item(3);
		restart();
		assertEquals(4, screen.getActionBar().getTabCount());
		shadowOf(screen).clickMenuItem(R.id.menu_new_tab);
		((EditText) dialogView(0)).setText("Lounge");
		click(DialogInterface.BUTTON_POSITIVE);
		restart();
		assertEquals("Lounge", screen.getActionBar().getTabAt(1).getText());
		// Tab options entry 0 is the background colour; it is read back through the static remote
		// that the relaunched screen loaded.
		shadowOf(screen).clickMenuItem(R.id.menu_tab_options);
		item(0);
		pickBlack();
		restart();
		assertEquals(0xFF000000, MyNewRemoteScreen.remote.getTabBackgroundColor(1));
		// A small PNG in the app's external files folder is the only file the image chooser lists,
		// picked with entries 1, 0 and 0.
		FileOutputStream png = new FileOutputStream(new File(app.getExternalFilesDir(null), "wall.png"));
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		png.close();
		shadowOf(screen).clickMenuItem(R.id.menu_tab_options);
		item(1);
		item(0);
		item(0);
		restart();
		assertTrue(MyNewRemoteScreen.remote.hasTabBackgroundImage(1));
		addButton(100, 60);
		// Paste-tab entry 0 copies the current tab with its button; on page 3, entry 1 pastes it
		// there after confirmation.
		shadowOf(screen).clickMenuItem(R.id.menu_paste_tab);
		item(0);
		MyNewRemoteScreen.pager.setCurrentItem(3);
		idle();
		shadowOf(screen).clickMenuItem(R.id.menu_paste_tab);
		item(1);
		click(DialogInterface.BUTTON_POSITIVE);
		restart();
		assertEquals("Lounge", screen.getActionBar().getTabAt(3).getText());
		// config(0) now reads page 3's folder, so the copy carries the button's position.
		assertEquals(100, config(0).getPosX());
		assertTrue(MyNewRemoteScreen.remote.hasTabBackgroundImage(3));
	}

	@Test
	public void tabsAreReorderedByDragging() {
		addButton(100, 60);
		shadowOf(screen).clickMenuItem(R.id.menu_order_rows);
		idle();
		// The order dialog's view is a DynamicListView of the tabs; row 1 is the tab that holds
		// the button.
		DynamicListView list = (DynamicListView) shadowOf(dialog()).getView();
		View row = list.getChildAt(1);
		int y = row.getTop() + row.getHeight() / 2;
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
		// Advances the clock past the long-press timeout so the list picks the row up for dragging
		// before the move.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
		// Moves down one row height plus 2 px, across the next row, swapping rows 1 and 2.
		touch(list, MotionEvent.ACTION_MOVE, 10, y + row.getHeight() + 2);
		touch(list, MotionEvent.ACTION_UP, 10, y + row.getHeight() + 2);
		click(DialogInterface.BUTTON_POSITIVE);
		restart();
		// The button's folder moves with its tab, from tabButtons1 to tabButtons2.
		assertTrue(new File(dir, "tabButtons2/button0").exists());
		// Tabs keep their names: the one named Tab 2 is now at index 2 and Tab 3 at index 1.
		assertEquals(MyNewRemoteScreen.remote.getTabName(2, "Tab"), "Tab 2");
		assertEquals(MyNewRemoteScreen.remote.getTabName(1, "Tab"), "Tab 3");
	}

	@Test
	public void resetDropsOnlyTheNewFormat() {
		// A remote converted from the tabs format offers reset in its menu.
		new File(dir, "only_advanced").delete();
		// Entry 2 of this menu is reset, and two confirmations follow.
		shadowOf(screen).clickMenuItem(R.id.menu_help_close);
		item(2);
		click(DialogInterface.BUTTON_POSITIVE);
		click(DialogInterface.BUTTON_POSITIVE);
		assertFalse(dir.exists());
		assertTrue(new File(app.getDir("remotes", 0), "Den").exists());
		// Reset lands on the old-format screen, whose folder under remotes is kept.
		assertEquals(MyRemoteScreen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}
}
