/*
 * Drives MainScreen end to end under Robolectric. Each test starts the activity, drains the main
 * looper, then acts as a user would through list taps, menu items and the newest alert dialog. It
 * then checks preferences, files under the getDir folders and the intents the screen started.
 * Prompts that depend on the clock are reached by moving ShadowSystemClock between two starts. The
 * backup test serves the update reply from a local HTTP server and runs AsyncTasks inline, so
 * backup and restore results can be checked right after the clicks.
 */
package com.elmetra.htcone.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;

// The app's classes read the clock that ShadowSystemClock moves.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.elmetra.htcone.remote")
public class MainScreenTest {

	/**
	 * setup() takes the activity through create, start and resume; the idle that follows runs
	 * whatever those steps posted to the main looper before the test looks.
	 */
	private static MainScreen start(Intent intent) {
		MainScreen screen = Robolectric.buildActivity(MainScreen.class, intent).setup().get();
		idle();
		return screen;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static SharedPreferences prefs(MainScreen screen) {
		return PreferenceManager.getDefaultSharedPreferences(screen);
	}

	/** Taps a row of a page's list as the user would. */
	private static void tap(MainScreen screen, int page, int listId, int row) {
		screen.viewPager.setCurrentItem(page);
		idle();
		ListView list = screen.findViewById(listId);
		// getView builds a row view from the adapter, so the click carries a real view even though
		// the list was never laid out; the row is passed as both position and id.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		idle();
	}

	private static AlertDialog dialog() {
		// Only the newest dialog is reachable, so a check on a dialog must come before any action
		// that opens another.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void click(int button) {
		dialog().getButton(button).performClick();
		idle();
	}

	@Test
	public void launcherShowsTenTabsAndTheLicenceRefusalEndsInTheForceExitDialogADayLater() {
		MainScreen screen = start(new Intent());
		assertEquals(10, MainScreen.actionBar.getTabCount());
		assertEquals("MY REMOTES", MainScreen.actionBar.getTabAt(0).getText());
		assertEquals("DSLR", MainScreen.actionBar.getTabAt(9).getText());
		// The first refusal only starts the timer.
		assertTrue(prefs(screen).getLong("firstNotLicensedTime", -1) > 0);
		assertNull(dialog());

		// Twenty-five hours puts this second start more than a day after the time stored by the
		// first refusal.
		ShadowSystemClock.advanceBy(Duration.ofHours(25));
		screen = start(new Intent());
		assertEquals(screen.getString(R.string.license_refused), shadowOf(dialog()).getMessage());
		click(AlertDialog.BUTTON_POSITIVE);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void myRemotesRefusesAnEmptyNameAndCreatesANamedRemote() {
		MainScreen screen = start(new Intent());
		// The empty name goes first: it gives the no_remote_name toast and creates nothing, so the
		// second pass opens the name dialog again from the same last row.
		for (String name : new String[] { "", "Living room" }) {
			tap(screen, 0, R.id.myremotes_list, MainScreen.myRemotesAdapter.getCount() - 1);
			// The name dialog's view is a LinearLayout whose first child is the EditText.
			EditText input = (EditText) ((LinearLayout) shadowOf(dialog()).getView()).getChildAt(0);
			input.setText(name);
			click(AlertDialog.BUTTON_POSITIVE);
		}
		assertEquals(screen.getString(R.string.no_remote_name), ShadowToast.getTextOfLatestToast());
		// A new remote is a folder under remotes_new holding an only_advanced file, and it takes
		// row 0 of the list.
		assertTrue(new File(screen.getDir("remotes_new", 0), "Living room/only_advanced").exists());
		assertEquals("Living room", MainScreen.myRemotesAdapter.getItem(0));
		Intent opened = shadowOf(screen).getNextStartedActivity();
		assertEquals(MyNewRemoteScreen.class.getName(), opened.getComponent().getClassName());
		assertEquals("Living room", opened.getStringExtra("remoteName"));
	}

	@Test
	public void myDevicesOpensASavedDeviceInItsScreen() throws Exception {
		MainScreen screen = start(new Intent());
		FileWriter device = new FileWriter(new File(screen.getDir("devices", 0), "Bedroom box"));
		device.write("n_bt\nBoxtera\n2\n");
		device.close();
		// A screen that saved a device sends the user back to My devices.
		screen = start(new Intent().putExtra("goToMyDevices", "true"));
		assertEquals(1, screen.viewPager.getCurrentItem());
		tap(screen, 1, R.id.mydevices_list, 0);
		Intent opened = shadowOf(screen).getNextStartedActivity();
		assertEquals(RemoteBoxScreen.class.getName(), opened.getComponent().getClassName());
		// The device file's second and third lines become tvBrand and modelFile, and its file name
		// becomes modelName.
		assertEquals("Boxtera", opened.getStringExtra("tvBrand"));
		assertEquals("2", opened.getStringExtra("modelFile"));
		assertEquals("Bedroom box", opened.getStringExtra("modelName"));
		assertEquals("true", opened.getStringExtra("fromMyDevices"));
	}

	@Test
	public void settingsDialogsWriteTheirPreferences() {
		MainScreen screen = start(new Intent());
		int[] items = { R.id.main_ir_method, R.id.main_orientation, R.id.main_vibration, R.id.main_startup_tab };
		for (int item : items) {
			shadowOf(screen).clickMenuItem(item);
			// Row 3 is picked for the start-up tab, row 1 for orientation and row 0 for the rest;
			// the stored values need not be row indexes, since row 1 of orientation stores "2".
			shadowOf(dialog()).clickOnItem(item == R.id.main_startup_tab ? 3 : item == R.id.main_orientation ? 1 : 0);
			idle();
		}
		SharedPreferences prefs = prefs(screen);
		assertEquals("0", prefs.getString("ir_method", null));
		assertEquals("2", prefs.getString("orientation", null));
		assertTrue(prefs.getBoolean("vibration", false));
		// Row 3 of the start-up tab dialog stores "BOX" as startUpSelection and also decides which
		// tab the next start opens on.
		assertEquals("BOX", prefs.getString("startUpSelection", null));
		// The next start opens on the chosen tab.
		assertEquals(3, start(new Intent()).viewPager.getCurrentItem());
	}

	@Test
	public void ratingPromptAfterThreeDaysLeadsToTheStorePage() {
		MainScreen screen = start(new Intent());
		assertNull(dialog());
		// Four days moves the second start past the three-day wait that the test name refers to.
		ShadowSystemClock.advanceBy(Duration.ofDays(4));
		screen = start(new Intent());
		assertEquals(screen.getString(R.string.rating_question), shadowOf(dialog()).getMessage());
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals(screen.getString(R.string.rating_ask), shadowOf(dialog()).getMessage());
		click(AlertDialog.BUTTON_POSITIVE);
		// Both answers are stored as preferences before the store page is opened for this package.
		assertTrue(prefs(screen).getBoolean("ratingLoveIt", false));
		assertTrue(prefs(screen).getBoolean("ratingSure", false));
		Intent store = shadowOf(screen).getNextStartedActivity();
		assertEquals("http://play.google.com/store/apps/details?id=com.elmetra.htcone.remote", store.getDataString());
	}

	@Test
	public void backupChecksTheUpdateServerAndRestoreBringsTheDevicesBack() throws Exception {
		// Port 0 asks the system for a free port, read back below through getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/latest.txt", exchange -> {
			// The reply is two lines, version then download link, the form checkForUpdate reads
			// line by line.
			byte[] body = "3.2.0\nhttp://localhost/remote-3.2.0.apk\n".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		// Running AsyncTasks inline makes the backup, the server request and the restore finish
		// within the clicks below.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		MainScreen screen = start(new Intent());
		// vibration is set so the backup's settings entry carries a value that the restore must
		// bring back as a boolean.
		prefs(screen).edit().putString("updateUrl", "http://localhost:" + server.getAddress().getPort() + "/latest.txt")
				.putBoolean("vibration", true).commit();
		File device = new File(screen.getDir("devices", 0), "Hall TV");
		// The saved device gives the backup one entry under devices/ for the restore to bring
		// back.
		new FileWriter(device).append("n_vt\nOrvana\n0\n").close();

		shadowOf(screen).clickMenuItem(R.id.main_backup);
		// Row 0 is the backup choice; the positive button of the dialog that follows writes the
		// backup and asks the server.
		shadowOf(dialog()).clickOnItem(0);
		idle();
		click(AlertDialog.BUTTON_POSITIVE);
		// The server can stop here because the reply was already read during the click.
		server.stop(0);
		// The result dialog shows the version from the reply's first line.
		assertTrue(shadowOf(dialog()).getMessage().toString().contains("3.2.0"));

		device.delete();
		// With the device gone and every preference cleared, only the backup can bring them back.
		prefs(screen).edit().clear().commit();
		shadowOf(screen).clickMenuItem(R.id.main_backup);
		shadowOf(dialog()).clickOnItem(1);
		idle();
		// Row 1 opens the restore confirmation; its message counts the entries directly under
		// devices/ in the backup, one here.
		assertTrue(shadowOf(dialog()).getMessage().toString().contains("1 devices"));
		click(AlertDialog.BUTTON_POSITIVE);
		assertTrue(device.exists());
		assertTrue(prefs(screen).getBoolean("vibration", false));
		assertEquals(screen.getString(R.string.restore_completed), ShadowToast.getTextOfLatestToast());

		// A backup whose device entry is damaged restores nothing and says so: the saved device stays
		File backup = new File(screen.getExternalFilesDir(null), "backup.mltg");
		byte[] zip = Files.readAllBytes(backup.toPath());
		// ISO-8859-1 maps each byte to one char, so the index is the byte offset of the name; the
		// first match is the entry's local header, which comes before the central directory. In a
		// local header the two bytes before the name hold the extra field length, and the next
		// line adds its low byte to land on the first byte of compressed data.
		int name = new String(zip, "ISO-8859-1").indexOf("devices/Hall TV");
		// 0xff starts a deflate block of the invalid type 3
		zip[name + "devices/Hall TV".length() + (zip[name - 2] & 0xff)] = (byte) 0xff;
		Files.write(backup.toPath(), zip);
		shadowOf(screen).clickMenuItem(R.id.main_backup);
		shadowOf(dialog()).clickOnItem(1);
		idle();
		click(AlertDialog.BUTTON_POSITIVE);
		// The device keeps its text because the restore reads every entry through before emptying
		// any folder, so the damaged entry fails first.
		assertEquals("n_vt\nOrvana\n0\n", new String(Files.readAllBytes(device.toPath())));
		assertEquals(screen.getString(R.string.restore_failed), ShadowToast.getTextOfLatestToast());
	}
}
