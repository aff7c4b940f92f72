/*
 * Runs the same five scenarios on each of the eight device screens. Each parameter row names the
 * screen, its asset type, its first brand, its MainScreen list and the view ids the scenarios
 * touch. Every scenario reaches its screen as a user would: it builds MainScreen, taps the first
 * row of a list and builds the activity from the intent that tap started, so a screen always gets
 * the extras MainScreen puts. The expected output is computed separately from the model's XML
 * asset and compared with what IrHosts recorded. IrHosts is built before each test with a
 * consumer_ir emitter present, and reset afterwards because CIRControl's switches are static.
 */
package com.elmetra.htcone.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The eight device screens as MainScreen's brand tabs and My devices open them, sending through the consumer_ir
 * stand-in, on the IR codes of src/main/assets/ri (the first brand of each list has models 0 to 2; in every model 0
 * the second code is empty).
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class DeviceScreensTest {

	@ParameterizedRobolectricTestRunner.Parameters(name = "{1}")
	public static Collection<Object[]> screens() {
		// screen, type, first brand, its list in MainScreen (tabs 2 to 9 in this order), a key and its tag, the key
		// whose code is empty (the second tag), a hold key (0: none), next model, save as device, menu rename, delete
		return Arrays.asList(new Object[][] {
			{RemoteTvScreen.class, "n_vt", "Orvana", R.id.tv_list, R.id.powerButton, "q", R.id.keyBButton, R.id.volumeUpButton,
				R.id.nextModelButton, R.id.renameButton, R.id.rename_device_option, R.id.delete_device_option},
			{RemoteBoxScreen.class, "n_bt", "Boxtera", R.id.box_list, R.id.orangebutton1, "a", R.id.orangebutton2, R.id.orangebutton3,
				R.id.orangebutton11, R.id.orangebutton10, R.id.box_menu_rename_button, R.id.box_menu_delete_button},
			{RemoteAmplifierAVScreen.class, "n_va", "Ampora", R.id.amplifier_list, R.id.fab_power, "wb", R.id.extraoptions2, R.id.db,
				R.id.next, R.id.rename, R.id.rename_device_option, R.id.delete_device_option},
			{RemoteDvdBdScreen.class, "n_db", "Blurano", R.id.dvdbd_list, R.id.pagebtn_a, "aa", R.id.pagebtn_b, R.id.pagebtn_c,
				R.id.model_number_button, R.id.ifu_button, R.id.rename_device_option, R.id.delete_device_option},
			{RemoteMediaScreen.class, "n_pm", "Mediqo", R.id.media_list, R.id.analysis_protocol_button, "a", R.id.analysis_frequency_button,
				R.id.analysis_format_button, R.id.next_model, R.id.rename_device, R.id.action_rename_device,
				R.id.action_delete_device},
			{RemoteAcScreen.class, "n_ca", "Aerquin", R.id.aircon_list, R.id.button_a, "aa", R.id.button_b, 0,
				R.id.btnNextModel, R.id.btnRename, R.id.menuRename, R.id.menuRemove},
			{RemoteProjectorScreen.class, "n_rp", "Beamora", R.id.projector_list, R.id.buttonA, "aa", R.id.buttonB, R.id.buttonC,
				R.id.modelSelectButton, R.id.remoteMenu, R.id.menu_remote_rename, R.id.menu_remote_info},
			{RemoteDslrScreen.class, "n_rl", "Camvera", R.id.dslr_list, R.id.codebutton1, "a", R.id.codebutton2, 0,
				R.id.modelplusbutton, R.id.renamebutton, R.id.edit, R.id.delete},
		});
	}

	private final Class<? extends Activity> screen;
	private final String type, brand, keyTag;
	/**
	 * A holdKey of 0 marks a screen without a repeat key. The hold scenario then presses the plain
	 * key instead and expects no send while it is held.
	 */
	private final int list, key, emptyKey, holdKey, next, save, rename, delete;
	private final Application app = RuntimeEnvironment.getApplication();
	private IrHosts hosts;

	public DeviceScreensTest(Class<? extends Activity> screen, String type, String brand, int list, int key, String keyTag,
			int emptyKey, int holdKey, int next, int save, int rename, int delete) {
		this.screen = screen;
		this.type = type;
		this.brand = brand;
		this.list = list;
		this.key = key;
		this.keyTag = keyTag;
		this.emptyKey = emptyKey;
		this.holdKey = holdKey;
		this.next = next;
		this.save = save;
		this.rename = rename;
		this.delete = delete;
	}

	@Before
	public void emitter() {
		// With htc and irda off and the emitter on, only consumer_ir takes codes, so every
		// recorded code starts with "consumer_ir".
		hosts = new IrHosts(app, false, false, true);
	}

	@After
	public void reset() {
		IrHosts.reset();
	}

	/** Starts what the last tap started (MainScreen's lists, next model) and returns it. */
	private Activity follow() {
		// getNextStartedActivity takes the oldest intent not yet taken, so it must be the one the
		// last tap started. A leftover intent would fail the class check.
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		idle();
		return activity;
	}

	/** Taps the first row of a list of MainScreen (the first brand of a brand tab, or a saved device) and follows it. */
	private Activity fromMainScreen(int page, int listId) {
		// Empties the queue of started intents, so the follow after the tap reads that tap's own
		// intent.
		while (shadowOf(app).getNextStartedActivity() != null) {
			// what the screens started before (MainScreen after a save, rename or delete)
		}
		// goToMyDevices opens MainScreen on page 1, but setCurrentItem below picks the page that
		// is used.
		MainScreen main = Robolectric.buildActivity(MainScreen.class, new Intent().putExtra("goToMyDevices", "true")).setup().get();
		main.viewPager.setCurrentItem(page);
		idle();
		ListView rows = main.findViewById(listId);
		// performItemClick needs a row view, so the adapter builds a new one for row 0, with
		// position and id both 0.
		rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
		idle();
		return follow();
	}

	private Activity newDevice() {
		// The page is the list's index in tab order plus 2, because tabs 0 and 1 hold My remotes
		// and My devices. For example, box_list has index 1 and so is on page 3.
		int page = Arrays.asList(R.id.tv_list, R.id.box_list, R.id.amplifier_list, R.id.dvdbd_list, R.id.media_list,
				R.id.aircon_list, R.id.projector_list, R.id.dslr_list).indexOf(list) + 2;
		return fromMainScreen(page, list);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** What the consumer_ir stand-in gets for a tag of a model file: the cycles converted to microseconds. */
	private String expected(String model, String tag) throws Exception {
		// Builds the asset folder from the brand's letters. For "Orvana": 'n', 'n', then 'a' and
		// 'O' as the ints 97 and 79, then 'r', 'r', which gives "nn9779rr". The ints are written
		// as decimal digits because the expression is already a String.
		String folder = "" + brand.charAt(brand.length() - 2) + brand.charAt(brand.length() - 2)
				+ (int) brand.charAt(brand.length() - 1) + (int) brand.charAt(0) + brand.charAt(1) + brand.charAt(1);
		try (InputStream in = app.getAssets().open("ri/" + type + "/" + folder + "/" + model + ".xml")) {
			// With "\\A" as the delimiter, next() returns the whole file. The pattern takes the
			// first element with this tag, and the assertion fails when the tag is absent.
			Matcher m = Pattern.compile("<" + tag + ">([^<]*)</" + tag + ">").matcher(new Scanner(in).useDelimiter("\\A").next());
			assertTrue(m.find());
			String[] cycles = m.group(1).split(",");
			StringBuilder out = new StringBuilder("consumer_ir " + cycles[0] + ":");
			for (int i = 1; i < cycles.length; i++) {
				// Turns each count after the frequency into round(1000000 × count ÷ frequency),
				// rounding by adding 0.5 before the cast truncates. For example, "38000,38,76"
				// gives "consumer_ir 38000:1000,2000".
				out.append(i > 1 ? "," : "").append((int) (1000000f * Integer.parseInt(cycles[i]) / Integer.parseInt(cycles[0]) + 0.5));
			}
			return out.toString();
		}
	}

	/** Types a name into the open dialog and presses its positive button. */
	private static void answer(String name) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		View view = shadowOf(dialog).getView();
		// Follows first children down until it reaches an EditText. Every view on that path must
		// be a ViewGroup, or the cast throws.
		while (!(view instanceof EditText)) {
			view = ((ViewGroup) view).getChildAt(0);
		}
		((EditText) view).setText(name);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	private File device(String name) {
		// A saved device is a plain file named after the device, in the app's "devices" directory.
		// It holds the type, the brand and the model number on three lines.
		return new File(app.getDir("devices", 0), name);
	}

	@Test
	public void brandOpensModel0_keySendsItsCode_emptyKeyDisabled() throws Exception {
		Activity activity = newDevice();
		activity.findViewById(key).performClick();
		// await(1) returns the whole list, so this equality also proves that exactly one code had
		// arrived.
		assertEquals(Arrays.asList(expected("0", keyTag)), hosts.await(1));
		View empty = activity.findViewById(emptyKey);
		assertFalse(empty.isClickable());
		// The key whose code is empty stays on screen but cannot be clicked and is dimmed to alpha
		// 0.2.
		assertEquals(0.2f, empty.getAlpha(), 0.001f);
	}

	@Test
	public void holdingARepeatKeySendsUntilRelease() throws Exception {
		// the AC and DSLR pages have no repeat key: a held key of theirs sends once, on release
		View button = newDevice().findViewById(holdKey != 0 ? holdKey : key);
		// Sends only ACTION_DOWN. Running the looper one task at a time lets whatever the screen
		// posts while the key is held run. The loop stops at 3 sends or after 200 steps.
		button.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		for (int i = 0; i < 200 && hosts.sent.size() < 3; i++) {
			looper.runOneTask();
			Thread.sleep(5);
		}
		// A repeat key must have sent at least three codes while held. A screen without one must
		// have sent nothing before release.
		assertTrue(holdKey != 0 ? hosts.sent.size() >= 3 : hosts.sent.isEmpty());
		button.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
		// After ACTION_UP the count is taken, then compared again after another idle and 100 ms,
		// so no send may go on after release. The HashSet check proves that every send was the
		// same code.
		idle();
		Thread.sleep(100);
		int sent = hosts.sent.size();
		idle();
		Thread.sleep(100);
		assertEquals(sent, hosts.sent.size());
		assertEquals(1, new HashSet<>(hosts.sent).size());
	}

	@Test
	public void nextModelMovesOnAndWrapsWithItsToast() {
		Activity activity = newDevice();
		// The toast count is taken first. Before each tap it must still match, so the steps 0 to 1
		// and 1 to 2 show no toast. Only the wrap from 2 back to 0 adds exactly one.
		int toasts = ShadowToast.shownToastCount();
		for (String model : new String[] { "1", "2", "0" }) {
			assertEquals(toasts, ShadowToast.shownToastCount());
			activity.findViewById(next).performClick();
			activity = follow();
			assertEquals(model, activity.getIntent().getStringExtra("modelFile"));
		}
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
	}

	@Test
	public void saveAsDeviceWritesTheDevicesFile_takenNameRefused_MyDevicesReopensIt() throws Exception {
		// Saves from model 1, reached by one tap on next model, so the file's last line reads 1
		// and not the default 0.
		newDevice().findViewById(next).performClick();
		Activity activity = follow();
		activity.findViewById(save).performClick();
		answer("Living room");
		assertEquals(type + "\n" + brand + "\n1", new String(Files.readAllBytes(device("Living room").toPath())));
		String savedToast = ShadowToast.getTextOfLatestToast();
		// Saving again under the same name must show a toast that differs from the success toast.
		activity.findViewById(save).performClick();
		answer("Living room");
		assertNotEquals(savedToast, ShadowToast.getTextOfLatestToast());
		// Page 1 is My devices. Opening the saved device and pressing the key must send model 1's
		// code, which shows the model number was read back from the file.
		Activity saved = fromMainScreen(1, R.id.mydevices_list);
		saved.findViewById(key).performClick();
		assertEquals(Arrays.asList(expected("1", keyTag)), hosts.await(1));
	}

	@Test
	public void renameAndDeleteASavedDevice() throws Exception {
		// Writes the three-line file directly, so rename and delete are exercised without going
		// through the save dialog.
		Files.write(device("Kitchen").toPath(), (type + "\n" + brand + "\n0").getBytes());
		shadowOf(fromMainScreen(1, R.id.mydevices_list)).clickMenuItem(rename);
		answer("Garage");
		assertTrue(device("Garage").exists());
		assertFalse(device("Kitchen").exists());
		shadowOf(fromMainScreen(1, R.id.mydevices_list)).clickMenuItem(delete);
		// Delete asks for confirmation first, and the file is gone only after the positive button.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(device("Garage").exists());
	}
}
