/*
 * Keeps the editor state for one macro: an ordered list of step names and codes in static lists
 * that the pager fragments edit, test and save. onCreate reads the target button from the intent
 * and preloads the steps when an existing new-format macro is edited. It then picks one IR back
 * end, which applyMacro uses to send a single code. processMacroActions plays a snapshot of all
 * steps on its own thread. The code checks reuse MyRemoteCustomIRScreen's helpers, and saveHistory
 * writes the numbered undo folders used by both editors.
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
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Toast;

import com.c.a.irblaster.IrBlaster;
import com.elmetra.htcone.remote.newremote.ButtonConfig;
import com.htc.circontrol.CIRControl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Macro editor of one button: a list of steps (IR codes and "d<seconds>" delays) that is tested here and saved to
 * the button, in the old format (extras remoteName, goToTab, buttonName) or the new one (advancedRemote,
 * historyIndex, xmlFilePath, editMacro).
 */
public class MyRemoteMacroScreen extends FragmentActivity implements ActionBar.TabListener {

	MacroPagerAdapter pagerAdapter;
	ViewPager viewPager;
	static Context context;

	/* The macro's steps: names shown in the list and their codes, always the same length */
	static ArrayList<String> actionNames = new ArrayList<String>();
	static ArrayList<String> actionCodes = new ArrayList<String>();
	static ArrayAdapter<String> actionsAdapter;
	/**
	 * This is copied from MyRemoteCustomIRScreen.needsConversion after each isValidMacro call.
	 */
	static boolean needsConversion = false;
	static boolean useSimpleListItems = false;

	/* Where the macro is saved */
	static boolean isNewRemote;
	static String remoteName;
	static int currentTab;
	static int historyIndex;
	static File buttonFile;
	static File actionsFile;
	static File codesFile;
	static String buttonPath;

	static Drawable addIcon;
	static Drawable importExportIcon;
	static Drawable delayIcon;
	static Drawable testIcon;
	static Drawable saveIcon;
	static Button saveButton;

	/* IR back ends, tried in the order CIRControl, irda service, ConsumerIrManager, IrBlaster */
	static CIRControl htcIrControl;
	static Method transmitMethod;
	static Object transmitTarget;
	static ConsumerIrManager irManager;
	static IrBlaster irSender;
	static boolean useHtcIrData = false;
	static boolean useIrManager = false;
	// True when neither CIRControl nor the irda service is there, so the IrBlaster is used.
	static boolean useReflection = false;
	/**
	 * This is computed only when neither CIRControl nor the irda service is found; otherwise it
	 * keeps whatever value it had before.
	 */
	static boolean useMicroseconds = false;
	/* 0 when no macro (macroRunning) or single code (transmitState) is being sent */
	static int macroRunning = 0;
	static int transmitState = 0;

	/** Typed codes are checked, cleaned and converted as in the custom IR screen. */
	static String cleanMacro(String macro) {
		return MyRemoteCustomIRScreen.normalizeCode(macro);
	}

	static boolean isValidMacro(String macro) {
		// isValidCode stores its Pronto flag in MyRemoteCustomIRScreen's static field, so the flag
		// is copied right after the call, before another check can overwrite it.
		boolean valid = MyRemoteCustomIRScreen.isValidCode(macro);
		needsConversion = MyRemoteCustomIRScreen.needsConversion;
		return valid;
	}

	static String convertMacro(String macro) {
		return MyRemoteCustomIRScreen.convertCode(macro);
	}

	/** Sends one typed code at once, without adding it to the steps. */
	static void applyMacro(String code) {
		// These branches test the flags in a different order from the one onCreate probes in, but
		// onCreate sets at most one of useHtcIrData and useIrManager. The irda method runs only
		// when useReflection is false and neither of those is set. The irda path never sets
		// transmitState.
		if (transmitState == 0) {
			if (useIrManager) {
				transmitState = 1;
				new Thread(new RawIrTransmitTask2(code)).start();
			} else if (useHtcIrData) {
				transmitState = 1;
				new Thread(new IrDataTransmitTask(code)).start();
			} else if (!useReflection) {
				try {
					transmitMethod.invoke(transmitTarget, code);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				transmitState = 1;
				new Thread(new SignalTransmitRunnable(code)).start();
			}
		}
	}

	/** Plays every step in order ("test"); a press while a macro is playing is dropped. */
	static void processMacroActions() {
		if (macroRunning == 0) {
			macroRunning = 1;
			// The thread plays a copy of actionCodes, so edits made during playback do not change
			// it. macroRunning stays 1 until something sets it back, and presses are ignored until
			// then.
			new Thread(new MacroPlaybackRunnable(new ArrayList<String>(actionCodes))).start();
		}
	}

	/** Shows the step names again after they were renamed, moved or deleted. */
	static void refreshMacros() {
		// The adapter was given its own copy of the names in onCreate, so it must be refilled from
		// actionNames after every change.
		actionsAdapter.clear();
		actionsAdapter.addAll(actionNames);
		actionsAdapter.notifyDataSetChanged();
	}

	/** First line of an old-format button file: its name. */
	static String readButtonName(File file) {
		String name = "";
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
			// readLine gives null for an empty file, so the result can be null; after an IO error
			// it stays "".
			name = reader.readLine();
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return name;
	}

	/** Number of tabs held in a "tabnum" file (3 when it cannot be read). */
	static int readTabCount(File file) {
		int count = 3;
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
			// Only IOException falls back to 3; a line that is not a number throws
			// NumberFormatException to the caller.
			count = Integer.parseInt(reader.readLine().trim());
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return count;
	}

	/** Keeps the button's earlier state as the next undo step of the new-format remote screen. */
	static void recordHistory(File file, int tab, boolean added) {
		// The returned index replaces historyIndex, so each call adds the next step.
		historyIndex = saveHistory(context, historyIndex, file, tab, added);
	}

	/**
	 * The undo step of RemoteEditorActivity.saveHistory: history/<index>/<tab>_<button> holds a copy of the file, or
	 * is empty with "_d" added when the button is new; at most 20 steps are kept. Returns the new index.
	 */
	static int saveHistory(Context context, int index, File file, int tab, boolean added) {
		// For example, index 20 becomes 21, folder 1 is deleted and folder 21 is made, leaving
		// folders 2 to 21: the newest 20 steps.
		index++;
		File dir = context.getDir("history", 0);
		if (index > 20) {
			MyRemoteCustomIRScreen.deleteTree(new File(dir, String.valueOf(index - 20)));
		}
		File stepDir = new File(dir, String.valueOf(index));
		// A folder already at this number is cleared first, so the step holds only this one entry.
		MyRemoteCustomIRScreen.deleteTree(stepDir);
		stepDir.mkdirs();
		// For example, tab 2 and file button205 give "2_button205", or "2_button205_d" when added
		// is true.
		String name = tab + "_" + file.getName();
		File entry = new File(stepDir, added ? name + "_d" : name);
		try {
			entry.createNewFile();
			// A new button has no earlier content, so its entry stays empty; otherwise the file is
			// copied byte for byte. IO errors are printed and the new index is still returned.
			if (!added) {
				FileInputStream in = new FileInputStream(file);
				FileOutputStream out = new FileOutputStream(entry);
				byte[] buffer = new byte[8192];
				int read;
				while ((read = in.read(buffer)) != -1) {
					out.write(buffer, 0, read);
				}
				in.close();
				out.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return index;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_remote_macro_screen);

		final ActionBar actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		context = this;

		// Where to save: a button file of an old remote, or a button XML of a new one
		remoteName = getIntent().getStringExtra("remoteName");
		currentTab = getIntent().getIntExtra("goToTab", 0);
		isNewRemote = getIntent().getBooleanExtra("advancedRemote", false);
		historyIndex = getIntent().getIntExtra("historyIndex", 0);
		// The lists are replaced rather than cleared, because the static fields may still hold the
		// steps of an earlier session.
		actionNames = new ArrayList<String>();
		actionCodes = new ArrayList<String>();
		if (isNewRemote) {
			buttonPath = getIntent().getStringExtra("xmlFilePath");
			ButtonConfig config = new ButtonConfig(new File(buttonPath));
			// An existing macro is edited from its own steps
			if (getIntent().getBooleanExtra("editMacro", false) && config.getType().equals("macro")) {
				// Names and codes are both stored one per line and split the same way, so step i
				// of one list pairs with step i of the other.
				actionNames.addAll(Arrays.asList(config.getActionNames().split("\n")));
				actionCodes.addAll(Arrays.asList(config.getActionCodes().split("\n")));
			}
		} else {
			File remoteDir = new File(getDir("remotes", Context.MODE_PRIVATE), remoteName);
			String buttonName = getIntent().getStringExtra("buttonName");
			buttonFile = new File(remoteDir, buttonName);
			// An old-format macro spans three files: the button file plus <buttonName>actions and
			// <buttonName>codes beside it.
			actionsFile = new File(remoteDir, buttonName + "actions");
			codesFile = new File(remoteDir, buttonName + "codes");
		}
		// The adapter gets a copy of the names, which is why refreshMacros has to refill it.
		actionsAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>(actionNames));
		useSimpleListItems = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;

		addIcon = getResources().getDrawable(android.R.drawable.ic_menu_add);
		importExportIcon = getResources().getDrawable(android.R.drawable.ic_menu_upload);
		delayIcon = getResources().getDrawable(android.R.drawable.ic_menu_recent_history);
		testIcon = getResources().getDrawable(android.R.drawable.ic_media_play);
		saveIcon = getResources().getDrawable(android.R.drawable.ic_menu_save);

		// IR back end: CIRControl, else the irda service, else ConsumerIrManager, else the IrBlaster
		useHtcIrData = false;
		useIrManager = false;
		useReflection = false;
		// The busy flags are static and outlive an earlier screen, so they are cleared here before
		// the first press.
		macroRunning = 0;
		transmitState = 0;
		try {
			htcIrControl = new CIRControl(getApplicationContext(), new Handler());
			htcIrControl.start();
			useHtcIrData = true;
		} catch (RuntimeException e) {
			try {
				transmitTarget = getSystemService("irda");
				transmitMethod = transmitTarget.getClass().getMethod("write_irsend", String.class);
			} catch (Exception ex) {
				// From here on, useReflection only means the irda service is missing; useIrManager
				// decides between ConsumerIrManager and the IrBlaster.
				useReflection = true;
				irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
				useIrManager = irManager != null && irManager.hasIrEmitter();
				// As in RemoteBoxScreen: the system IR takes microseconds from 4.4.3 on (on 4.4.4 when so set)
				String release = Build.VERSION.RELEASE;
				useMicroseconds = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP || release.equals("4.4.3")
						|| (release.equals("4.4.4") && PreferenceManager.getDefaultSharedPreferences(this).getString("ir_method", "1").equals("1"));
				if (!useIrManager) {
					// The IrBlaster is tried only without a ConsumerIrManager that has an emitter;
					// null from create closes the screen before the pager is built.
					irSender = IrBlaster.create(this, new MacroCallbackAdapter(this));
					if (irSender == null) {
						Toast toast = Toast.makeText(this, getString(R.string.error_box_no_ir_device), Toast.LENGTH_LONG);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
						finish();
						return;
					}
				}
			}
		}

		pagerAdapter = new MacroPagerAdapter(this, getSupportFragmentManager());
		viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new MacroPageChangeListener(this, actionBar));
		for (int i = 0; i < pagerAdapter.getCount(); i++) {
			actionBar.addTab(actionBar.newTab().setText(pagerAdapter.getPageTitle(i)).setTabListener(this));
		}
	}

	/** Leaving with unsaved steps asks whether to save them first. */
	@Override
	public void onBackPressed() {
		// Any steps at all count as unsaved, even ones loaded unchanged from an existing macro;
		// only an empty list leaves without asking.
		if (actionNames.size() == 0) {
			super.onBackPressed();
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(getString(R.string.macroir_save_before_leaving));
			builder.setPositiveButton(getString(R.string.macroir_save), new RetryClickListener(this));
			builder.setNegativeButton(getString(R.string.macroir_discard), new FinishOnClickListener(this));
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
