/*
 * Holds the state and static helpers for typing one custom IR code, testing it and storing it on a
 * button, shared with the pager fragments through static fields. onCreate reads the target from
 * the launching intent, picks exactly one IR back end and builds the tabbed pager. The fragments
 * then call normalizeCode, isValidCode (which sets needsConversion), convertCode and sendCode. The
 * import helpers create and remove remote folders, and prepareRemoteFile passes undo history to
 * MyRemoteMacroScreen.saveHistory. Because every field is static, onCreate must run before any
 * helper that reads context, activity or the back-end fields.
 */
package com.elmetra.htcone.remote;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.c.a.irblaster.IrBlaster;
import com.elmetra.htcone.remote.newremote.ButtonLayout;
import com.htc.circontrol.CIRControl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Custom IR code of one button: the typed code is checked, sent and saved to the button, in the old format (extras
 * remoteName, goToTab, buttonName, previousIRcode) or the new one (advancedRemote, historyIndex, xmlFilePath,
 * maxAllowedX, maxAllowedY); text files of button names and codes import as remotes.
 */
public class MyRemoteCustomIRScreen extends FragmentActivity implements ActionBar.TabListener {

	SectionsPagerAdapter4 pagerAdapter;
	ViewPager viewPager;
	// Both are this screen: the import classes use it as "activity", the others as "context".
	static Context context;
	static Context activity;

	/* The edit page */
	static EditText codeEdit;
	static String currentCode = "";
	static Button saveAsButton;
	static Drawable saveButtonIcon;
	static Drawable saveAsButtonIcon;
	static Drawable loadButtonIcon;
	// Set by isValidCode: the code is Pronto hex and is stored and sent as "freq,..."
	static boolean needsConversion = false;

	/* Where the code is saved */
	static boolean newRemoteMode;
	static String remoteName;
	static int tabIndex;
	static int historyIndex;
	static File customIrFile;
	static String remoteFilePath;

	/* Import: new-format remotes (in the page bounds below) from the new remote screen, old ones otherwise */
	static boolean useAsyncImport;
	static int viewLeft;
	static int viewTop;
	static int viewRight;
	static int viewBottom;

	/* IR back ends, tried in the order CIRControl, irda service, ConsumerIrManager, IrBlaster */
	static CIRControl htcIrControl;
	static Object irdaService;
	static Method irsendMethod;
	static ConsumerIrManager irManager;
	static boolean convertToMicroseconds = false;
	static IrBlaster irBlaster;
	// 0 when no code is being sent
	static int transmitBusy = 0;

	/** Blanks and line breaks become single spaces; the "freq,..." form loses its spaces. */
	static String normalizeCode(String code) {
		// trim runs first so no leading or trailing space survives; for example "  0000 006C\n
		// 0000 " becomes "0000 006C 0000".
		String result = code.trim().replaceAll("\\s+", " ");
		// A comma marks the "freq,..." form, where even single spaces are dropped: "38000, 100,
		// 200" becomes "38000,100,200".
		if (result.contains(",")) {
			result = result.replace(" ", "");
		}
		return result;
	}

	/**
	 * A code is either the app's "freq,n,n,..." (positive integers, at least two durations) or Pronto hex: words of
	 * four hex digits, "0000", a carrier word other than 0, the burst pair counts of the once and repeat sequences and
	 * exactly that many pairs. Sets needsConversion for Pronto hex.
	 */
	static boolean isValidCode(String code) {
		// The flag is reset first, so a comma code or a rejected code never keeps the value from
		// an earlier Pronto check.
		needsConversion = false;
		if (code.contains(",")) {
			String[] values = code.split(",");
			// The frequency plus two durations is the minimum: "38000,100,200" passes, "38000,100"
			// fails.
			if (values.length < 3) {
				return false;
			}
			try {
				for (String value : values) {
					// Zero, negative values and anything Integer.parseInt rejects (including
					// values too large for int) all make the code invalid.
					if (Integer.parseInt(value) <= 0) {
						return false;
					}
				}
			} catch (NumberFormatException e) {
				return false;
			}
			return true;
		}
		String[] words = code.split(" ");
		// Six words is the least possible: the four header words plus one burst pair.
		if (words.length < 6 || !words[0].equals("0000")) {
			return false;
		}
		int[] values = new int[words.length];
		try {
			for (int i = 0; i < words.length; i++) {
				// Each word must be exactly four characters, so "6C" is rejected even though it
				// parses as hex.
				if (words[i].length() != 4) {
					return false;
				}
				values[i] = Integer.parseInt(words[i], 16);
			}
		} catch (NumberFormatException e) {
			return false;
		}
		// values[1] is the carrier word, and values[2] and values[3] are the pair counts, each
		// pair taking two words. For example, "0000 006D 0001 0000 0010 0020" has 6 words, which
		// equals 4 + 2*(1+0), so it passes.
		if (values[1] == 0 || words.length != 4 + 2 * (values[2] + values[3])) {
			return false;
		}
		needsConversion = true;
		return true;
	}

	/** Pronto hex to "freq,n,n,...". */
	static String convertCode(String code) {
		// The conversion is done by ButtonLayout.convertIrCodes, the same routine the new-format
		// remote code uses.
		return ButtonLayout.convertIrCodes(code);
	}

	/** The code on a line of an import file. */
	static String extractCode(String line) {
		return normalizeCode(line);
	}

	/** Sends one "freq,n,n,..." code; a press while one is being sent is dropped. */
	static void sendCode(String code) {
		// transmitBusy is set before the thread starts, and nothing here sets it back to 0. Until
		// it is 0 again, every call is ignored.
		if (transmitBusy == 0) {
			// onCreate leaves every back-end field except the one it found null, so only one of
			// these branches can run.
			if (htcIrControl != null) {
				transmitBusy = 1;
				new Thread(new HtcIrTransmitTask(code)).start();
			} else if (irsendMethod != null) {
				try {
					irsendMethod.invoke(irdaService, code);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (irManager != null) {
				transmitBusy = 1;
				new Thread(new RawIrTransmitTask(code)).start();
			} else if (irBlaster != null) {
				transmitBusy = 1;
				new Thread(new IrFrameTransmitTask(code)).start();
			}
		}
	}

	/** Keeps the button's earlier state as the next undo step of the new-format remote screen. */
	static void prepareRemoteFile(File file, int tab, boolean added) {
		// historyIndex is both passed in and replaced by the returned value, so consecutive calls
		// make steps index+1, index+2 and so on.
		historyIndex = MyRemoteMacroScreen.saveHistory(context, historyIndex, file, tab, added);
	}

	/** The 96 button files of an old-format remote: button<tab 0-7><01-12>. */
	static String[] getButtonNames() {
		String[] names = new String[96];
		for (int tab = 0; tab < 8; tab++) {
			for (int button = 1; button <= 12; button++) {
				// For example, tab 3, button 7 goes to index 3*12+6 = 42 with the name
				// "button307", and button 12 gives "button312".
				names[tab * 12 + button - 1] = "button" + tab + (button < 10 ? "0" : "") + button;
			}
		}
		return names;
	}

	/** An imported old-format remote shows all 8 tabs. */
	static void prepareRemoteDir(File remote) {
		// writeText only prints IO errors, so the caller is not told when this write fails.
		writeText(new File(remote, "tabnum"), "8");
	}

	/** An imported new-format remote has no old-format buttons, like a remote made in My remotes. */
	static void prepareRemoteNewDir(File remote) {
		writeText(new File(remote, "only_advanced"), "");
	}

	/** Tab count becomes count, and the new last tab takes its name from custom_remote_tabs. */
	static void createTabEntry(File remote, int count) {
		// count must be between 1 and the length of custom_remote_tabs, or the array access
		// throws. For example, count 4 writes "4" to tabnum and names file "tab3" from entry 3.
		writeText(new File(remote, "tabnum"), String.valueOf(count));
		writeText(new File(remote, "tab" + (count - 1)), activity.getResources().getStringArray(R.array.custom_remote_tabs)[count - 1]);
	}

	/** Removes the remotes of a failed old-format import: name, name 2 ... name count. */
	static void removeImportedFiles(File remotes, String name, int count) {
		// The first remote has the bare name and the others are suffixed " 2" up to " count".
		// Count 3 removes name, name 2 and name 3; count 1 removes only name.
		deleteTree(new File(remotes, name));
		for (int i = 2; i <= count; i++) {
			deleteTree(new File(remotes, name + " " + i));
		}
	}

	/** Removes the remotes of a failed new-format import from both remote folders. */
	static void removeCreatedRemotes(ArrayList names, ArrayList namesNew) {
		// The lists are raw, so each element is cast to String; an element that is not a String
		// throws ClassCastException.
		for (Object name : names) {
			deleteTree(new File(activity.getDir("remotes", Context.MODE_PRIVATE), (String) name));
		}
		for (Object name : namesNew) {
			deleteTree(new File(activity.getDir("remotes_new", Context.MODE_PRIVATE), (String) name));
		}
	}

	/**
	 * Children are deleted depth first so each folder is already empty when its own delete runs.
	 * listFiles gives null for a plain file or a missing path, which then goes straight to delete.
	 * Failed deletes are not reported.
	 */
	static void deleteTree(File file) {
		File[] files = file.listFiles();
		if (files != null) {
			for (File child : files) {
				deleteTree(child);
			}
		}
		file.delete();
	}

	/**
	 * The text is written with the platform default charset and replaces any earlier content; IO
	 * errors are only printed.
	 */
	private static void writeText(File file, String text) {
		try {
			FileOutputStream out = new FileOutputStream(file);
			out.write(text.getBytes());
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_remote_custom_ir_screen);

		final ActionBar actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		context = this;
		activity = this;

		// Where to save: a button file of an old remote, or a button XML of a new one
		remoteName = getIntent().getStringExtra("remoteName");
		tabIndex = getIntent().getIntExtra("goToTab", 0);
		newRemoteMode = getIntent().getBooleanExtra("advancedRemote", false);
		historyIndex = getIntent().getIntExtra("historyIndex", 0);
		// onBackPressed compares the edit box against this value; null becomes "" so that
		// comparison cannot throw.
		currentCode = getIntent().getStringExtra("previousIRcode");
		if (currentCode == null) {
			currentCode = "";
		}
		if (newRemoteMode) {
			remoteFilePath = getIntent().getStringExtra("xmlFilePath");
		} else {
			// The old-format target is remotes/<remoteName>/<buttonName> in the app's private
			// storage.
			customIrFile = new File(new File(getDir("remotes", Context.MODE_PRIVATE), remoteName), getIntent().getStringExtra("buttonName"));
		}
		// Imported buttons are laid out in the new remote's page (the screen size when it is not known)
		useAsyncImport = newRemoteMode;
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		viewLeft = 0;
		viewTop = 0;
		// The extra is read twice. A value of 0 or a missing extra falls back to the display size,
		// so with no extra on a screen 1080 pixels wide, viewRight is 1080.
		viewRight = getIntent().getIntExtra("maxAllowedX", 0) > 0 ? getIntent().getIntExtra("maxAllowedX", 0) : metrics.widthPixels;
		viewBottom = getIntent().getIntExtra("maxAllowedY", 0) > 0 ? getIntent().getIntExtra("maxAllowedY", 0) : metrics.heightPixels;

		saveButtonIcon = getResources().getDrawable(android.R.drawable.ic_media_play);
		saveAsButtonIcon = getResources().getDrawable(android.R.drawable.ic_menu_save);
		loadButtonIcon = getResources().getDrawable(android.R.drawable.ic_menu_upload);

		// IR back end: CIRControl, else the irda service, else ConsumerIrManager, else the IrBlaster
		htcIrControl = null;
		irsendMethod = null;
		irManager = null;
		irBlaster = null;
		transmitBusy = 0;
		try {
			// Any RuntimeException from creating or starting CIRControl moves on to the irda
			// service.
			htcIrControl = new CIRControl(getApplicationContext(), new Handler());
			htcIrControl.start();
		} catch (RuntimeException e) {
			htcIrControl = null;
			try {
				irdaService = getSystemService("irda");
				// getSystemService gives null when there is no irda service. The getClass call
				// then throws NullPointerException, which lands in the same catch as a missing
				// write_irsend method.
				irsendMethod = irdaService.getClass().getMethod("write_irsend", String.class);
			} catch (Exception ex) {
				irsendMethod = null;
				irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
				// A manager without an emitter counts as absent.
				if (irManager != null && !irManager.hasIrEmitter()) {
					irManager = null;
				}
				// As in RemoteBoxScreen: the system IR takes microseconds from 4.4.3 on (on 4.4.4 when so set)
				String release = Build.VERSION.RELEASE;
				convertToMicroseconds = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP || release.equals("4.4.3")
						|| (release.equals("4.4.4") && PreferenceManager.getDefaultSharedPreferences(this).getString("ir_method", "1").equals("1"));
				if (irManager == null) {
					// The IrBlaster is the last resort; null from create means no IR path at all,
					// so the screen closes before the pager is built.
					irBlaster = IrBlaster.create(this, new IrCallbackStub(this));
					if (irBlaster == null) {
						Toast toast = Toast.makeText(this, getString(R.string.error_box_no_ir_device), Toast.LENGTH_LONG);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
						finish();
						return;
					}
				}
			}
		}

		pagerAdapter = new SectionsPagerAdapter4(this, getSupportFragmentManager());
		viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new TabPageChangeListener2(this, actionBar));
		for (int i = 0; i < pagerAdapter.getCount(); i++) {
			actionBar.addTab(actionBar.newTab().setText(pagerAdapter.getPageTitle(i)).setTabListener(this));
		}
	}

	/** Leaving with a changed code asks whether to save it first. */
	@Override
	public void onBackPressed() {
		// The blank check trims the text but the comparison with currentCode does not, so code
		// that only gained surrounding spaces still counts as changed.
		if (codeEdit == null || codeEdit.getText().toString().trim().length() == 0 || codeEdit.getText().toString().equals(currentCode)) {
			super.onBackPressed();
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(getString(R.string.macroir_save_before_leaving));
			builder.setPositiveButton(getString(R.string.macroir_save), new PerformClickListener(this));
			builder.setNegativeButton(getString(R.string.macroir_discard), new FinishDialogListener(this));
			builder.create().show();
		}
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		viewPager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}
}
