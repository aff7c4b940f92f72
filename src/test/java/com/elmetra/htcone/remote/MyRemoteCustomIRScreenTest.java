/*
 * Runs the custom IR code screen for both remote formats: it checks and sends a typed code, saves
 * it into a button file, and imports a text file of named codes as a new remote. Codes are typed
 * into the static codeEdit field and then the save, save-as or load button is clicked. Save-as and
 * load go on through an AlertDialog, and load finishes in the background, so tests either poll or
 * make AsyncTask run inline. Results are read straight from the files under the app's data folder.
 */
package com.elmetra.htcone.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.elmetra.htcone.remote.newremote.ButtonConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MyRemoteCustomIRScreenTest {
	private static final String PRONTO = "0000 006D 0000 0002 0157 00AB 0015 0040";
	/**
	 * getDir names its folders app_<name> inside the data folder, so app_remotes here is what
	 * getDir("remotes") returns.
	 */
	private final File app = RuntimeEnvironment.getApplication().getFilesDir().getParentFile();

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

	private static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()));
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static AlertDialog dialog() {
		idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static MyRemoteCustomIRScreen start(Intent intent) {
		// Every start is for the remote Den, tab 0, with no previous code; the caller adds the
		// button's own extras.
		intent.setClass(RuntimeEnvironment.getApplication(), MyRemoteCustomIRScreen.class);
		intent.putExtra("goToTab", 0);
		intent.putExtra("remoteName", "Den");
		intent.putExtra("previousIRcode", "");
		MyRemoteCustomIRScreen screen = Robolectric.buildActivity(MyRemoteCustomIRScreen.class, intent).setup().get();
		idle();
		return screen;
	}

	/** Types the code, presses button (saveButton sends, saveAsButton names and saves) and confirms the name. */
	private static void press(MyRemoteCustomIRScreen screen, String code, int button) {
		MyRemoteCustomIRScreen.codeEdit.setText(code);
		screen.findViewById(button).performClick();
		if (button == R.id.saveAsButton) {
			dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			idle();
		}
	}

	/** Load: picks the only file of the import list, Hall.txt holding text. */
	private static void load(MyRemoteCustomIRScreen screen, String text) throws Exception {
		// Hall.txt is the only file in the external files folder, so it is the import list's first
		// item, and the new remote takes its name.
		write(new File(screen.getExternalFilesDir(null), "Hall.txt"), text);
		screen.findViewById(R.id.loadAndSetNameButton).performClick();
		shadowOf(dialog()).clickOnItem(0);
	}

	@Test
	public void typedCodeIsCheckedSentAndSavedToAnOldFormatButton() throws Exception {
		IrHosts hosts = new IrHosts(RuntimeEnvironment.getApplication(), false, false, true);
		new File(app, "app_remotes/Den").mkdirs();
		MyRemoteCustomIRScreen screen = start(new Intent().putExtra("buttonName", "button003"));

		// Differs from PRONTO only in its fourth word; it is refused with a toast and nothing is
		// sent.
		press(screen, "0000 006D 0000 0003 0157 00AB 0015 0040", R.id.saveButton);
		assertEquals("This IR code is not valid.", ShadowToast.getTextOfLatestToast());
		press(screen, PRONTO, R.id.saveButton);
		// The Pronto code is sent at 38028 Hz, with its lengths in microseconds.
		assertEquals("consumer_ir 38028:9020,4497,552,1683", hosts.await(1).get(0));

		press(screen, PRONTO, R.id.saveAsButton);
		// In the old format, the code line holds carrier cycles with a trailing comma and the last
		// line describes the code; -16777216 is the same text colour the new-format test reads
		// back.
		assertEquals("Custom IR\ndefault\n-16777216\ndefault\n38028,343,171,21,64,\nCustom IR code: " + PRONTO,
				read(new File(app, "app_remotes/Den/button003")));
		assertEquals(MyRemoteScreen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void typedCodeIsSavedToANewFormatButtonAfterAnUndoStep() throws Exception {
		new IrHosts(RuntimeEnvironment.getApplication(), false, false, true);
		File button = new File(app, "app_remotes_new/Den/tabButtons0/button4");
		// The button starts as the app's template asset, read through a path relative to the
		// module.
		write(button, read(new File("src/main/assets/new_remote_button.xml")));
		String before = read(button);
		MyRemoteCustomIRScreen screen = start(new Intent().putExtra("advancedRemote", true).putExtra("maxAllowedX", 720)
				.putExtra("maxAllowedY", 1000).putExtra("historyIndex", 2).putExtra("xmlFilePath", button.getPath()));

		// Spaces in the typed code are dropped when it is stored.
		press(screen, "38000, 342, 171, 21, 64", R.id.saveAsButton);
		ButtonConfig config = new ButtonConfig(button);
		assertEquals("custom_IR_code", config.getType());
		assertEquals("38000,342,171,21,64", config.getCustomIr());
		assertEquals(-16777216, config.getTextColor());
		// With historyIndex 2, the file's content from before the save is kept as history step 3,
		// and the relaunched editor is given historyIndex 3.
		assertEquals(before, read(new File(app, "app_history/3/0_button4")));
		Intent back = shadowOf(screen).getNextStartedActivity();
		assertEquals(MyNewRemoteScreen.class.getName(), back.getComponent().getClassName());
		assertEquals(3, back.getIntExtra("historyIndex", 0));
	}

	@Test
	public void importedFileBecomesRemotesInMyRemotesAndABadLineIsReportedByNumber() throws Exception {
		new IrHosts(RuntimeEnvironment.getApplication(), false, false, true);
		MyRemoteCustomIRScreen screen = start(new Intent().putExtra("buttonName", "button003"));

		// Stop's code is the import file's seventh line, counting the blank one; the whole import
		// is refused and no remote folder is made.
		load(screen, "Power\n38000,342,171,21,64\n\nMute\n" + PRONTO + "\nStop\n38000,0x2\n");
		String progress = screen.getString(R.string.screen_my_custom_ir_dialog_load_progress);
		// Loading runs off the main thread, so this polls for up to 5 s until the progress toast
		// is replaced.
		for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast().equals(progress); i++) {
			Thread.sleep(10);
			idle();
		}
		assertEquals("The file has an invalid IR code on line 7", ShadowToast.getTextOfLatestToast());
		assertFalse(new File(app, "app_remotes/Hall").exists());

		load(screen, "Power\n38000,342,171,21,64\n\nMute\n" + PRONTO + "\n");
		Intent next = null;
		for (int i = 0; i < 500 && next == null; i++) {
			Thread.sleep(10);
			idle();
			next = shadowOf(screen).getNextStartedActivity();
		}
		assertEquals("38028,343,171,21,64,", read(new File(app, "app_remotes/Hall/button002")).split("\n")[4]);
		// The started intent leads back to the main screen, whose My remotes list must now include
		// Hall.
		Robolectric.buildActivity(MainScreen.class, next).setup();
		idle();
		assertTrue(MainScreen.myRemotesAdapter.getPosition("Hall") >= 0);
	}

	@Test
	public void newFormatImportStoresTheCodeWhereCustomCodeButtonsReadIt() throws Exception {
		new IrHosts(RuntimeEnvironment.getApplication(), false, false, true);
		// Runs AsyncTasks inline, so the import has finished once load returns and the looper
		// idles.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		File button = new File(app, "app_remotes_new/Den/tabButtons0/button4");
		write(button, read(new File("src/main/assets/new_remote_button.xml")));
		MyRemoteCustomIRScreen screen = start(new Intent().putExtra("advancedRemote", true).putExtra("maxAllowedX", 720)
				.putExtra("maxAllowedY", 1000).putExtra("historyIndex", 0).putExtra("xmlFilePath", button.getPath()));

		load(screen, "Power\n38000,342,171,21,64\n");
		idle();
		// In the new format the first entry becomes button0 of Hall's tab 0.
		ButtonConfig imported = new ButtonConfig(new File(app, "app_remotes_new/Hall/tabButtons0/button0"));
		assertEquals("custom_IR_code", imported.getType());
		assertEquals("38000,342,171,21,64", imported.getCustomIr());
	}
}
