/*
 * Shows an old-format remote from its folder and sends the codes of its buttons. The static
 * helpers (setupButton, updateButton, applyBackground, sendButtonCommand) turn button and tab
 * files into the look and action of the views. onCreate checks the folder and picks an IR path
 * with startIr, closing the screen when there is none. It then sets the lock state, orientation
 * and vibration before building the tabs. The options and long-press menus only open dialogs whose
 * listeners write the files. reload reopens the screen on the current tab so pages are rebuilt
 * from those files. onCreate must set the static fields before any page is built.
 */
package com.elmetra.htcone.remote;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.c.a.irblaster.IrBlaster;
import com.c.a.irblaster.IrBlasterCallback;
import com.c.a.irblaster.IrCodeData;
import com.elmetra.htcone.remote.newremote.ButtonLayout;
import com.htc.circontrol.CIRControl;
import com.htc.htcircontrol.HtcIrData;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;

/**
 * An old-format remote: up to eight tabs of twelve buttons, kept as files in one folder,
 * remotes/<remoteName>. Each button is a six-line file "button<tab><slot>" (label, background and
 * icon, text colour, text size, code, caption); a macro button adds "...actions" and "...codes".
 * Tab files: "tabnum", "tabstart", "tab<N>" (name), "tab<N>lay" (layout), "tab<N>bg" (colour),
 * "tab<N>bgBitmap" and "tab<N>bgBitmapScale" (image).
 */
public class MyRemoteScreen extends FragmentActivity implements ActionBar.TabListener {

	static Context context;
	static String remoteName;
	/* The remote's folder; every tab and button file lives in it */
	static File remoteDir;
	static ViewPager viewPager;
	SectionsPagerAdapter5 pagerAdapter;

	/* A locked remote has no long-press menus; some slots repeat while held instead */
	static boolean locked;
	/**
	 * True from Lollipop on; it picks ToggleableListAdapter over ToggleableArrayAdapter in the
	 * copy and paste tab dialog.
	 */
	static boolean dividedList;
	/**
	 * setBackground exists from Jelly Bean (API 16) on; older versions use setBackgroundDrawable.
	 */
	static boolean useSetBackground;

	/* 0 while no send is running. A press is dropped while a send runs. */
	static int busy = 0;
	static ConsumerIrManager consumerIr;
	static boolean useConsumerIr;
	/**
	 * Set only on the fallback path of startIr, where ConsumerIrManager may be the sender.
	 */
	static boolean scalePulses;
	static CIRControl irController;
	static boolean useHtcIr;
	// The irda service's write_irsend, found by reflection
	static Method transmitMethod;
	static Object transmitTarget;
	static IrBlaster blaster;
	// True when the IrBlaster sends; the irda path is taken while it is false
	static boolean useReflection;
	/**
	 * The vibrator is only fetched when vibration is on, and every use checks vibrationEnabled
	 * first.
	 */
	static Vibrator vibrator;
	static boolean vibrationEnabled;

	/* Learning: HTC (irEnabled) answers through irLearnHandler, the IrBlaster (learnEnabled) through the blaster callback */
	static boolean irEnabled;
	static boolean learnEnabled;
	static AlertDialog learnDialog;
	static EditText learnedCodeField;
	static HtcIrData lastIrData;
	static Handler irLearnHandler = new IrLearnHandler();
	static Handler learnHandler = new RemoteMessageHandler();
	static AlertDialog learnHintDialog;
	static AlertDialog learnFailedDialog;
	static IrCodeData learnInfo;
	static Runnable activeTask;

	/* Button images; the label is what line 2 of a button file stores, the last entry is "no image" */
	static final IconItem[] buttonItems = {
		new IconItem(R.drawable.g_icon_power, "g_icon_power"), new IconItem(R.drawable.g_icon_volume_up, "g_icon_volume_up"),
		new IconItem(R.drawable.g_icon_volume_down, "g_icon_volume_down"), new IconItem(R.drawable.g_icon_channel_up, "g_icon_channel_up"),
		new IconItem(R.drawable.g_icon_channel_down, "g_icon_channel_down"), new IconItem(R.drawable.g_icon_mute, "g_icon_mute"),
		new IconItem(R.drawable.g_icon_projector_off, "g_icon_projector_off"), new IconItem(R.drawable.g_icon_power_off, "g_icon_power_off"),
		new IconItem(R.drawable.g_icon_power_on, "g_icon_power_on"), new IconItem(R.drawable.g_icon_eject, "g_icon_eject"),
		new IconItem(R.drawable.g_icon_menu, "g_icon_menu"), new IconItem(R.drawable.g_icon_home_menu, "g_icon_home_menu"),
		new IconItem(R.drawable.g_icon_top_menu, "g_icon_top_menu"), new IconItem(R.drawable.g_icon_setup, "g_icon_setup"),
		new IconItem(R.drawable.g_icon_subtitle, "g_icon_subtitle"), new IconItem(R.drawable.g_icon_ok, "g_icon_ok"),
		new IconItem(R.drawable.g_icon_back, "g_icon_back"), new IconItem(R.drawable.g_icon_exit, "g_icon_exit"),
		new IconItem(R.drawable.g_icon_last, "g_icon_last"), new IconItem(R.drawable.g_icon_format, "g_icon_format"),
		new IconItem(R.drawable.g_icon_input, "g_icon_input"), new IconItem(R.drawable.g_icon_guide, "g_icon_guide"),
		new IconItem(R.drawable.g_icon_rec_list, "g_icon_rec_list"), new IconItem(R.drawable.g_icon_angle, "g_icon_angle"),
		new IconItem(R.drawable.g_icon_info, "g_icon_info"), new IconItem(R.drawable.g_icon_arrow_up, "g_icon_arrow_up"),
		new IconItem(R.drawable.g_icon_arrow_down, "g_icon_arrow_down"), new IconItem(R.drawable.g_icon_arrow_left, "g_icon_arrow_left"),
		new IconItem(R.drawable.g_icon_arrow_right, "g_icon_arrow_right"), new IconItem(R.drawable.g_icon_play, "g_icon_play"),
		new IconItem(R.drawable.g_icon_pause, "g_icon_pause"), new IconItem(R.drawable.g_icon_record, "g_icon_record"),
		new IconItem(R.drawable.g_icon_rewind, "g_icon_rewind"), new IconItem(R.drawable.g_icon_fast_forward, "g_icon_fast_forward"),
		new IconItem(R.drawable.g_icon_stop, "g_icon_stop"), new IconItem(R.drawable.g_icon_skip_back, "g_icon_skip_back"),
		new IconItem(R.drawable.g_icon_skip_forward, "g_icon_skip_forward"), new IconItem(R.drawable.g_icon_mode_fan, "g_icon_mode_fan"),
		new IconItem(R.drawable.g_icon_mode_heat, "g_icon_mode_heat"), new IconItem(R.drawable.g_icon_mode_cool, "g_icon_mode_cool"),
		new IconItem(R.drawable.g_icon_mode_dry, "g_icon_mode_dry"), new IconItem(R.drawable.g_icon_zoom_up, "g_icon_zoom_up"),
		new IconItem(R.drawable.g_icon_zoom_down, "g_icon_zoom_down"), new IconItem(R.drawable.g_icon_shutter, "g_icon_shutter"),
		new IconItem(0, "default")
	};

	/* The button the long-press menu works on */
	String selectedButton;
	/**
	 * Set equal to selectedButton when the long-press menu opens.
	 */
	String fileName;
	/**
	 * The long-pressed button, passed to the listeners so they can restyle it in place.
	 */
	Button previewView;

	/* Size of the remote's area, for the conversion to the new format */
	int layoutWidth;
	int layoutHeight;

	/* Long-press menu items */
	static final int MENU_ASSIGN = 1, MENU_RENAME = 2, MENU_TEXT_SIZE = 3, MENU_TEXT_COLOUR = 4,
			MENU_BACKGROUND = 5, MENU_IMAGE = 6, MENU_COPY = 7, MENU_DELETE = 8;

	/**
	 * This field initializer runs before onCreate, so the listener already exists when startIr
	 * passes it to IrBlaster.create.
	 */
	public IrBlasterCallback blasterListener = new RemoteStateListener(this);

	/**
	 * Sends what the button file holds: a macro (a "codes" file beside it) is played step by step,
	 * any other code is sent once. A slot without a file has nothing bound to it and does nothing.
	 */
	static void sendButtonCommand(String key, Button button) {
		File buttonFile = new File(remoteDir, key);
		if (!buttonFile.exists()) {
			return;
		}
		// readButtonFile always returns six entries, so lines[4] and lines[5] can be read even for
		// a short file.
		String[] lines = readButtonFile(buttonFile);
		if (new File(remoteDir, key + "codes").exists()) {
			if (busy == 0) {
				busy = 1;
				if (vibrationEnabled) vibrator.vibrate(20);
				new Thread(new ScriptPlayer(key + "codes")).start();
			}
		} else if (lines[4].startsWith("l") && !useReflection) {
			// A code learned by the IrBlaster can only be sent by it; the caption says so.
			Toast toast = Toast.makeText(context, lines[5], Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else {
			sendCode(lines[4]);
		}
	}

	/**
	 * Sends one code through the first available path: ConsumerIrManager, HTC CIRControl, the irda
	 * service, then the IrBlaster.
	 */
	static void sendCode(String code) {
		// busy is set before the thread starts, so a second press during a send is dropped. The
		// order here differs from the order startIr probes in, but startIr turns on exactly one
		// path. irda runs when useReflection is false and neither useConsumerIr nor useHtcIr is
		// set.
		if (busy == 0) {
			busy = 1;
			if (vibrationEnabled) vibrator.vibrate(20);
			if (useConsumerIr) {
				new Thread(new PulseTransmitter(code)).start();
			} else if (useHtcIr) {
				new Thread(new IrCommandTransmitter(code)).start();
			} else if (!useReflection) {
				new Thread(new IrdaCommandSender(code)).start();
			} else {
				new Thread(new CommandSender(code)).start();
			}
		}
	}

	/**
	 * Shows the button file "key" on a freshly inflated button. Slots the tab's layout does not
	 * have are hidden: the basic layout has 7, the number pad 9 and the media layout 11.
	 */
	static void setupButton(String key, Button button, String layout) {
		// The key rides on the button so the long-press menu knows which file it edits.
		button.setTag(key);
		// The key is "button", a tab digit and a two-digit slot, so substring(7) is the slot:
		// "button305" gives 5.
		int slot = Integer.parseInt(key.substring(7));
		// Any layout other than "", "b", "m" and "d" counts as the number pad; "" and "d" hide
		// nothing.
		boolean numpad = !layout.equals("") && !layout.equals("b") && !layout.equals("m") && !layout.equals("d");
		// For example, slot 8 is hidden on layout "b" and shown on the number pad, while slot 10
		// is hidden on the number pad.
		if ((layout.equals("b") && slot > 7) || (layout.equals("m") && slot > 11) || (numpad && slot > 9)) {
			button.setVisibility(View.GONE);
			return;
		}
		File buttonFile = new File(remoteDir, key);
		// A slot without a file keeps the look the layout inflated it with.
		if (buttonFile.exists()) {
			String[] lines = readButtonFile(buttonFile);
			// The last argument marks a code learned by the IrBlaster (starting with "l") when the
			// IrBlaster is not the sender here.
			updateButton(button, key, layout, lines[0], lines[1], lines[2], lines[3], lines[4], lines[5],
					lines[4].startsWith("l") && !useReflection);
		}
	}

	/**
	 * On a locked remote, the button repeats its command while held.
	 */
	static void configureLockedButton(String key, Button button) {
		button.setOnTouchListener(new RepeatTouchListener2(key, button));
	}

	/**
	 * Applies the six values of a button file to the button. A code that cannot be sent here
	 * (unsupported) dims the button.
	 */
	static void updateButton(Button button, String key, String layout, String label, String bgAndIcon, String textColor,
			String textSize, String code, String caption, boolean unsupported) {
		button.setText(label);
		String[] bg = bgAndIcon.split(" ");
		if (!bg[0].equals("default") && !bg[0].equals("")) {
			// newDrawable plus mutate gives this button its own drawable, so the colour filter
			// does not tint other buttons that share the same constant state.
			Drawable background = button.getBackground().getConstantState().newDrawable();
			background.mutate();
			// MULTIPLY tints the button's default art by the colour rather than replacing it.
			background.setColorFilter(Integer.parseInt(bg[0]), PorterDuff.Mode.MULTIPLY);
			if (useSetBackground) {
				button.setBackground(background);
			} else {
				button.setBackgroundDrawable(background);
			}
		}
		if (!textColor.equals("")) {
			button.setTextColor(Integer.parseInt(textColor));
		}
		if (!textSize.equals("default") && !textSize.equals("")) {
			button.setTextSize(TypedValue.COMPLEX_UNIT_PX, Float.parseFloat(textSize));
		}
		// Any earlier image is cleared first, so the button shows none unless a label matches
		// below.
		button.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		for (int i = 0; bg.length > 1 && i < buttonItems.length - 1; i++) {
			if (buttonItems[i].label.equals(bg[1])) {
				applyButtonImage(context, button, key, Integer.parseInt(key.substring(7)), i, textSize, unsupported);
			}
		}
		// An alpha of 0.2 dims a code this phone cannot send; any other button is restored to full
		// opacity.
		button.setAlpha(unsupported ? 0.2f : 1.0f);
	}

	/**
	 * Puts image buttonItems[which] above the button's label, 32dp square.
	 */
	static void applyButtonImage(Context ctx, Button button, String key, int slot, int which, String textSize, boolean unsupported) {
		// The 32dp size is converted to pixels, for example 64 pixels at a display density of 2.0.
		int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, ctx.getResources().getDisplayMetrics());
		Drawable image = ctx.getResources().getDrawable(buttonItems[which].iconRes);
		image.setBounds(0, 0, size, size);
		button.setCompoundDrawables(null, image, null, null);
	}

	/**
	 * Tab background: the colour in file "key" ("tab<N>bg"), or the image beside it, which fills the
	 * tab for scale option 0 and sits whole in the middle otherwise.
	 */
	static void applyBackground(View root, String key) {
		File colourFile = new File(remoteDir, key);
		if (colourFile.exists()) {
			// The colour file holds a decimal int. An image, when present, replaces that colour as
			// the background.
			root.setBackgroundColor(Integer.parseInt(readFile(colourFile)));
		}
		File bitmapFile = new File(remoteDir, key + "Bitmap");
		Bitmap bitmap = bitmapFile.exists() ? BitmapFactory.decodeFile(bitmapFile.getAbsolutePath()) : null;
		if (bitmap != null) {
			BitmapDrawable image = new BitmapDrawable(root.getResources(), bitmap);
			// A missing scale file reads as "", which is not "0", so the image is centred; only an
			// explicit "0" keeps the default fill.
			if (!readFile(new File(remoteDir, key + "BitmapScale")).equals("0")) {
				image.setGravity(Gravity.CENTER);
			}
			if (useSetBackground) {
				root.setBackground(image);
			} else {
				root.setBackgroundDrawable(image);
			}
		}
	}

	/**
	 * The whole text of a file, lines joined by "\n"; "" when it cannot be read.
	 */
	static String readFile(File file) {
		StringBuilder text = new StringBuilder();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
			String line;
			while ((line = reader.readLine()) != null) {
				// The separator goes before every line except the first, so a trailing newline is
				// not kept: "a\nb\n" reads as "a\nb".
				text.append(text.length() == 0 ? "" : "\n").append(line);
			}
			reader.close();
		} catch (IOException e) {
			// A missing file only prints the exception, so callers get "" instead of an error.
			e.printStackTrace();
		}
		return text.toString();
	}

	static int readIntFromFile(File file) {
		// trim drops spaces and newlines. Anything else that is not a number, including "" from an
		// unreadable file, throws NumberFormatException.
		return Integer.parseInt(readFile(file).trim());
	}

	/**
	 * A tab name file. The placeholder "m0l3t@g!_<n>" (written when an unnamed tab moves) reads as
	 * the default name of tab n.
	 */
	static String readStringFromFile(File file, Context ctx) {
		String name = readFile(file);
		// For example, "m0l3t@g!_3" becomes the upper-cased title_section1 string, a space and
		// "3". The length check needs at least one character after the nine-character prefix.
		if (name.startsWith("m0l3t@g!_") && name.length() > 9) {
			name = ctx.getString(R.string.title_section1).toUpperCase(Locale.getDefault()) + " " + name.substring(9);
		}
		return name;
	}

	/* The six lines of a button file; missing lines are "" */
	private static String[] readButtonFile(File file) {
		// A split limit of -1 keeps trailing empty lines. copyOf pads to exactly six entries with
		// nulls or cuts extra lines, and the loop turns the nulls into "". A missing file gives
		// six empty lines.
		String[] lines = Arrays.copyOf(readFile(file).split("\n", -1), 6);
		for (int i = 0; i < 6; i++) {
			if (lines[i] == null) lines[i] = "";
		}
		return lines;
	}

	/**
	 * The target is overwritten, and an IOException while copying goes to the caller.
	 */
	static void copyFile(File source, File target) throws IOException {
		FileInputStream in = new FileInputStream(source);
		FileOutputStream out = new FileOutputStream(target);
		byte[] buffer = new byte[8192];
		int read;
		while ((read = in.read(buffer)) != -1) {
			out.write(buffer, 0, read);
		}
		in.close();
		out.close();
	}

	static int calculateInSampleSize(int width, int height, int reqWidth, int reqHeight) {
		// For example, 4000x3000 with a request of 1000x750: the halves are 2000 and 1500, which
		// gives 2. Then 2000/2 = 1000 is not above 1000, so 2 is returned and the image decodes at
		// 2000x1500.
		int inSampleSize = 1;
		if (height > reqHeight || width > reqWidth) {
			int halfHeight = height / 2;
			int halfWidth = width / 2;
			// The largest power of two that keeps both sides above the requested size.
			while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth) {
				inSampleSize *= 2;
			}
		}
		return inSampleSize;
	}

	/**
	 * Writes this remote in the new format into remotes_new/<remoteName> (the folder must exist):
	 * newremote ButtonLayout turns each tab's button files into XML buttons laid out in this
	 * screen's area, and the tab files are copied as they are.
	 */
	void convertToNewRemote() {
		// Mode 0 is Context.MODE_PRIVATE, the same folder the listeners use for remotes_new.
		File newDir = new File(getDir("remotes_new", 0), remoteName);
		// As TabMenuListener: 1 portrait, 2 landscape phone, 3 landscape tablet
		int screenType = 1;
		// Only orientation "2" (forced landscape) changes the type; "0" and "1" keep type 1.
		if (PreferenceManager.getDefaultSharedPreferences(this).getString("orientation", "0").equals("2")) {
			screenType = getResources().getBoolean(R.bool.isTablet) ? 3 : 2;
		}
		ButtonLayout converter = new ButtonLayout(this, remoteDir, 0, 0, layoutWidth, layoutHeight, screenType);
		int tabCount = pagerAdapter.getCount();
		// The suffix "" copies the tab name file "tab<N>"; the layout file "tab<N>lay" is not in
		// this list.
		String[] tabFiles = {"", "bg", "bgBitmap", "bgBitmapScale"};
		// One IOException stops the rest of the copy, and files already written stay where they
		// are.
		try {
			for (int tab = 0; tab < tabCount; tab++) {
				converter.loadTabButtons(newDir, tab);
				for (String suffix : tabFiles) {
					File file = new File(remoteDir, "tab" + tab + suffix);
					if (file.exists()) copyFile(file, new File(newDir, file.getName()));
				}
			}
			for (String name : new String[] {"tabnum", "tabstart"}) {
				File file = new File(remoteDir, name);
				if (file.exists()) copyFile(file, new File(newDir, name));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The IR path: HTC CIRControl first, then the irda service, then ConsumerIrManager, then the
	 * IrBlaster (as RemoteBoxScreen). False when the phone has none.
	 */
	private boolean startIr() {
		// Every flag is cleared first, because the static fields keep the values of an earlier
		// screen.
		useHtcIr = irEnabled = useConsumerIr = useReflection = learnEnabled = false;
		try {
			irController = new CIRControl(getApplicationContext(), irLearnHandler);
			irController.start();
			useHtcIr = irEnabled = true;
		} catch (RuntimeException e) {
			try {
				transmitTarget = getSystemService("irda");
				transmitMethod = transmitTarget.getClass().getMethod("write_irsend", String.class);
			} catch (NoSuchMethodException | NullPointerException ex) {
				consumerIr = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
				useConsumerIr = consumerIr != null && consumerIr.hasIrEmitter();
				// Patterns are in microseconds from Android 4.4.3 on (4.4.4: the "ir_method" setting, "1" = system IR)
				String release = Build.VERSION.RELEASE;
				scalePulses = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP || release.equals("4.4.3")
						|| (release.equals("4.4.4") && PreferenceManager.getDefaultSharedPreferences(this).getString("ir_method", "1").equals("1"));
				if (!useConsumerIr) {
					// ensureInstalled is checked first, and false there means no blaster.
					// useReflection and learnEnabled then both follow whether a blaster exists.
					blaster = IrBlaster.ensureInstalled(this) ? IrBlaster.create(this, blasterListener) : null;
					useReflection = learnEnabled = blaster != null;
					// This is the only place that can return false: there is no ConsumerIrManager
					// with an emitter and no IrBlaster. Every other path returns true.
					return useReflection;
				}
			}
		}
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_remote_screen);

		final ActionBar actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setHomeButtonEnabled(false);
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);

		context = this;
		remoteName = getIntent().getStringExtra("remoteName");
		// A null name becomes "" only so the File can be built; the check below still rejects it.
		remoteDir = new File(getDir("remotes", 0), remoteName == null ? "" : remoteName);

		// A missing name and a missing folder show different messages, and both close the screen
		// before any IR or pager setup.
		if (remoteName == null || !remoteDir.isDirectory()) {
			Toast toast = Toast.makeText(this, getString(remoteName == null ? R.string.openRemoteError : R.string.remoteNotFound), Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			finish();
			return;
		}
		if (!startIr()) {
			Toast toast = Toast.makeText(this, getString(R.string.error_box_no_ir_device), Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			finish();
			return;
		}
		actionBar.setTitle(remoteName);
		// The lock state is the existence of the "dontedit" file, which the lock menu item creates
		// or deletes.
		locked = new File(remoteDir, "dontedit").exists();
		dividedList = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
		useSetBackground = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Orientation "0" leaves the orientation to the system.
		String orientation = prefs.getString("orientation", "0");
		if (orientation.equals("1")) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		} else if (orientation.equals("2")) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}
		vibrationEnabled = prefs.getBoolean("vibration", false);
		if (vibrationEnabled) {
			vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		}

		pagerAdapter = new SectionsPagerAdapter5(this, getSupportFragmentManager());
		viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new TabPageChangeListener3(this, actionBar));
		int tabCount = pagerAdapter.getCount();
		for (int i = 0; i < tabCount; i++) {
			actionBar.addTab(actionBar.newTab().setText(pagerAdapter.getPageTitle(i)).setTabListener(this));
		}

		// The start tab is 1 unless "tabstart" says otherwise; "goToTab" from a reload wins.
		File tabstart = new File(remoteDir, "tabstart");
		// A tabstart file that does not hold a number throws NumberFormatException here.
		int startTab = tabstart.exists() ? readIntFromFile(tabstart) : 1;
		viewPager.setCurrentItem(getIntent().getIntExtra("goToTab", startTab));

		FrameLayout frame = (FrameLayout) findViewById(R.id.my_remote_frame);
		// The runnable is queued on the frame, so it runs after onCreate returns rather than
		// during it.
		frame.post(new LayoutSizeRunnable(this, frame));
	}

	/* Reopens this remote on the current tab, so the pages are built again from the files */
	private void reload() {
		Intent intent = new Intent(this, MyRemoteScreen.class);
		// CLEAR_TOP keeps a second copy of this screen from stacking on top of the first; goToTab
		// keeps the current page.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("remoteName", remoteName);
		intent.putExtra("goToTab", viewPager.getCurrentItem());
		startActivity(intent);
	}

	private String[] tabNames() {
		String[] names = new String[pagerAdapter.getCount()];
		for (int i = 0; i < names.length; i++) {
			names[i] = pagerAdapter.getPageTitle(i).toString();
		}
		return names;
	}

	/* A one-line text field inside a padded container, as the other rename dialogs */
	private EditText addInput(AlertDialog.Builder builder, String text) {
		EditText input = new EditText(this);
		input.setSingleLine(true);
		input.setText(text);
		input.setSelectAllOnFocus(true);
		LinearLayout container = new LinearLayout(this);
		// The padding is 20dp on each side, for example 40 pixels at a display density of 2.0.
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
		container.setPadding(padding, 0, padding, 0);
		container.addView(input, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		builder.setView(container);
		return input;
	}

	private void show(AlertDialog.Builder builder, boolean keyboard) {
		AlertDialog dialog = builder.create();
		if (keyboard) {
			// The keyboard is forced open for the dialogs that have a text field.
			dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}
		dialog.show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.my_remote_screen_menu, menu);
		// The lock item is titled for the action it will take, not for the current state.
		menu.findItem(R.id.myremote_menu_lock).setTitle(locked ? R.string.myremote_unlock : R.string.myremote_lock);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int tab = viewPager.getCurrentItem();
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(true);
		switch (item.getItemId()) {
		case R.id.myremote_menu_tab_layout:
			String layout = readFile(new File(remoteDir, "tab" + tab + "lay"));
			// The layout text maps to a list position: "" is 0, "b" is 1, "m" is 2 and "d" is 3.
			// Any other value, such as a number pad, checks item 4. A missing file reads as "" and
			// checks item 0.
			int checked = Arrays.asList("", "b", "m", "d").indexOf(layout);
			builder.setTitle(R.string.myremote_tab_layout);
			builder.setSingleChoiceItems(R.array.myremote_tab_layouts, checked < 0 ? 4 : checked, new TabLayoutChoiceListener(this));
			show(builder, false);
			return true;
		case R.id.myremote_menu_tab_background:
			builder.setTitle(R.string.myremote_tab_background);
			builder.setItems(R.array.myremote_tab_backgrounds, new TabBackgroundChoiceListener(this, "tab" + tab + "bg", tab));
			show(builder, false);
			return true;
		case R.id.myremote_menu_start_tab:
			String[] names = tabNames();
			File tabstart = new File(remoteDir, "tabstart");
			builder.setTitle(R.string.myremote_start_tab);
			// The checked item is the stored start tab, or 1 when the file is missing.
			builder.setSingleChoiceItems(names, tabstart.exists() ? readIntFromFile(tabstart) : 1, new TabStartSelectListener(this, names));
			show(builder, false);
			return true;
		case R.id.myremote_menu_tab_count:
			builder.setTitle(R.string.myremote_tab_count);
			// Item i of the counts list stands for i+1 tabs, so a current count of 3 checks item
			// 2.
			builder.setSingleChoiceItems(R.array.myremote_tab_counts, pagerAdapter.getCount() - 1,
					new TabModeSaveListener(this, new File(remoteDir, "tabnum")));
			show(builder, false);
			return true;
		case R.id.myremote_menu_rename_tab:
			builder.setMessage(R.string.enterNewTabName);
			builder.setPositiveButton(R.string.ok, new NewTabNameListener(this, addInput(builder, pagerAdapter.getPageTitle(tab).toString())));
			builder.setNegativeButton(R.string.cancel, new RemoteScreenCancelListener(this));
			show(builder, true);
			return true;
		case R.id.myremote_menu_order_tabs:
			ArrayList<String> oldTabs = new ArrayList<String>(Arrays.asList(tabNames()));
			ArrayList<String> newTabs = new ArrayList<String>(oldTabs);
			// TabSwapListener finds each tab by its name, so the names must differ.
			if (new HashSet<String>(oldTabs).size() < oldTabs.size()) {
				// Duplicate names show this message and no order dialog.
				Toast toast = Toast.makeText(this, getString(R.string.rowsAlreadySorted), Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return true;
			}
			DynamicListView orderList = new DynamicListView(this);
			// The adapter and the drag list share newTabs, so dragging reorders the very list
			// TabSwapListener compares with oldTabs.
			orderList.setAdapter(new StableIdArrayAdapter(this, android.R.layout.simple_list_item_1, newTabs));
			orderList.setItemList(newTabs);
			builder.setTitle(R.string.myremote_order_tabs);
			builder.setView(orderList);
			builder.setPositiveButton(R.string.ok, new TabSwapListener(this, oldTabs, newTabs));
			builder.setNegativeButton(R.string.cancel, new RemoteScreenDismissListener(this));
			show(builder, false);
			return true;
		case R.id.myremote_menu_copy_tab:
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
			String[] options = {getString(R.string.myremote_copy_tab), getString(R.string.myremote_paste_tab)};
			// Paste is offered only while a tab is copied.
			boolean copied = prefs.getBoolean("copyTab", false);
			ArrayAdapter adapter = dividedList ? new ToggleableListAdapter(this, this, options, copied)
					: new ToggleableArrayAdapter(this, this, android.R.layout.simple_list_item_1, options, copied);
			builder.setTitle(R.string.myremote_copy_paste_tab);
			builder.setAdapter(adapter, new CopyTabClickListener(this, prefs));
			show(builder, false);
			return true;
		case R.id.myremote_menu_lock:
			// The toggle only creates or deletes "dontedit"; reload rebuilds the screen so locked
			// and the menus follow the new state.
			File lockFile = new File(remoteDir, "dontedit");
			try {
				if (locked) lockFile.delete();
				else lockFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			reload();
			return true;
		case R.id.myremote_menu_rename:
			builder.setMessage(R.string.enterRemoteName);
			builder.setPositiveButton(R.string.ok, new RenameRemoteListener2(this, addInput(builder, remoteName)));
			builder.setNegativeButton(R.string.cancel, new RenameDialogNoOpListener(this));
			show(builder, true);
			return true;
		case R.id.myremote_menu_delete:
			builder.setTitle(remoteName);
			builder.setMessage(R.string.deleteRemoteMessage);
			builder.setPositiveButton(R.string.delete, new DeleteRemoteListener2(this));
			builder.setNegativeButton(R.string.cancel, new DeleteDialogNoOpListener(this));
			show(builder, false);
			return true;
		case R.id.myremote_menu_convert:
			builder.setTitle(R.string.myremote_convert);
			builder.setMessage(R.string.myremote_convert_message);
			// The listener gets the target folder remotes_new/<remoteName>, which
			// convertToNewRemote needs to exist.
			builder.setPositiveButton(R.string.ok, new NewRemoteConfirmListener(this, new File(getDir("remotes_new", 0), remoteName)));
			builder.setNegativeButton(R.string.cancel, new NewRemoteDismissListener(this));
			show(builder, false);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, view, menuInfo);
		// The pressed button and its key are kept on the activity, because onContextItemSelected
		// only receives the menu item.
		previewView = (Button) view;
		selectedButton = (String) view.getTag();
		fileName = selectedButton;
		File buttonFile = new File(remoteDir, selectedButton);
		// Assign is always offered; the styling, copy and delete items appear only when the slot
		// has a file.
		menu.add(0, MENU_ASSIGN, 0, R.string.myremote_assign);
		if (buttonFile.exists()) {
			// The caption tells what the button is bound to
			String[] lines = readButtonFile(buttonFile);
			menu.setHeaderTitle(lines[5].equals("") ? lines[0] : lines[5]);
			menu.add(0, MENU_RENAME, 0, R.string.myremote_rename_button);
			menu.add(0, MENU_TEXT_SIZE, 0, R.string.myremote_text_size);
			menu.add(0, MENU_TEXT_COLOUR, 0, R.string.myremote_text_colour);
			menu.add(0, MENU_BACKGROUND, 0, R.string.myremote_button_colour);
			menu.add(0, MENU_IMAGE, 0, R.string.myremote_button_image);
			menu.add(0, MENU_COPY, 0, R.string.myremote_copy_button);
			menu.add(0, MENU_DELETE, 0, R.string.myremote_delete_button);
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		File buttonFile = new File(remoteDir, selectedButton);
		String[] lines = readButtonFile(buttonFile);
		// Appending " default" makes sure bg[1] exists: "123" gives ["123", "default"] and ""
		// gives ["", "default"].
		String[] bg = (lines[1] + " default").split(" ");
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(true);
		switch (item.getItemId()) {
		case MENU_ASSIGN:
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
			// ButtonOptionsListener: 0 device, 1 macro, 2 custom code, 3 learn (when possible), then paste
			ArrayList<String> choices = new ArrayList<String>(Arrays.asList(getString(R.string.myremote_assign_device),
					getString(R.string.myremote_assign_macro), getString(R.string.myremote_assign_custom)));
			ArrayList<Integer> icons = new ArrayList<Integer>(Arrays.asList(R.drawable.my_devices_buttonicon01,
					R.drawable.ic_media_play_forward, R.drawable.keyboard));
			// Without a learning path, paste is at index 3; with one, it moves to 4.
			if (irEnabled || learnEnabled) {
				choices.add(getString(R.string.myremote_assign_learn));
				icons.add(R.drawable.remote_icon);
			}
			if (prefs.getBoolean("copyButton", false)) {
				choices.add(getString(R.string.myremote_paste_button));
				icons.add(R.drawable.plus);
			}
			builder.setTitle(R.string.myremote_assign);
			builder.setAdapter(new IconArrayAdapter2(this, this, choices, icons), new ButtonOptionsListener(this, selectedButton, previewView, prefs));
			builder.setNegativeButton(R.string.cancel, new AddRemoteNoOpListener(this));
			show(builder, false);
			return true;
		case MENU_RENAME:
			builder.setMessage(R.string.enter_name_for_button);
			// Each listener gets every other line unchanged so it can rewrite the whole six-line
			// file.
			builder.setPositiveButton(R.string.ok, new SaveTextListener(this, addInput(builder, lines[0]), bg[0], bg[1], lines[2], lines[3], lines[4], lines[5]));
			builder.setNegativeButton(R.string.cancel, new NoOpClickListener3(this));
			show(builder, true);
			return true;
		case MENU_TEXT_SIZE:
			builder.setMessage(R.string.myremote_text_size_message);
			// A stored "default" is shown as an empty field.
			EditText size = addInput(builder, lines[3].equals("default") ? "" : lines[3]);
			size.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			builder.setPositiveButton(R.string.ok, new TextSizeListener(this, size, lines[0], bg[0], bg[1], lines[2], lines[4], lines[5]));
			builder.setNegativeButton(R.string.cancel, new NoOpClickListener3(this));
			show(builder, true);
			return true;
		case MENU_TEXT_COLOUR:
			// An empty colour line opens the picker on black.
			int textColor = lines[2].equals("") ? Color.BLACK : Integer.parseInt(lines[2]);
			new yuku.ambilwarna.AmbilWarnaDialog(this, textColor, new TextColorListener(this, lines[0], bg[0], bg[1], lines[3], lines[4], lines[5])).show();
			return true;
		case MENU_BACKGROUND:
			// With no colour stored, or "default", the picker opens on light grey.
			int bgColor = bg[0].equals("default") || bg[0].equals("") ? Color.LTGRAY : Integer.parseInt(bg[0]);
			new yuku.ambilwarna.AmbilWarnaDialog(this, bgColor, new BackgroundColorListener(this, lines[0], bg[1], lines[2], lines[3], lines[4], lines[5])).show();
			return true;
		case MENU_IMAGE:
			// The last entry, "default", has no drawable and is left out of the picker.
			int count = buttonItems.length - 1;
			Drawable[] drawables = new Drawable[count];
			int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
			for (int i = 0; i < count; i++) {
				// Each icon is scaled to 32dp square; the cast expects every icon resource to be a
				// bitmap.
				Bitmap icon = ((BitmapDrawable) getResources().getDrawable(buttonItems[i].iconRes)).getBitmap();
				drawables[i] = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(icon, iconSize, iconSize, true));
			}
			builder.setTitle(R.string.myremote_button_image);
			builder.setAdapter(new DrawableArrayAdapter(this, android.R.layout.select_dialog_item, android.R.id.text1, buttonItems, count, this, drawables),
					new SaveButtonSelectionListener(this, previewView, selectedButton, selectedButton, lines[3],
							lines[4].startsWith("l") && !useReflection, lines[0], lines[1], lines[2], lines[4], lines[5]));
			builder.setNegativeButton(R.string.cancel, new ScreenNoOpClickListener(this));
			show(builder, false);
			return true;
		case MENU_COPY:
			// The clipboard of one button, pasted through ButtonOptionsListener
			File actions = new File(remoteDir, selectedButton + "actions");
			SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
			editor.putBoolean("copyButton", true);
			editor.putString("copyButtonText", readFile(buttonFile));
			editor.putBoolean("copyButtonMacro", actions.exists());
			editor.putString("copyButtonActions", readFile(actions));
			editor.putString("copyButtonCodes", readFile(new File(remoteDir, selectedButton + "codes")));
			editor.commit();
			Toast toast = Toast.makeText(this, getString(R.string.myremote_button_copied), Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			return true;
		case MENU_DELETE:
			builder.setTitle(lines[0]);
			builder.setMessage(R.string.myremote_delete_button_message);
			builder.setPositiveButton(R.string.delete, new DeleteRemoteConfirmListener(this));
			builder.setNegativeButton(R.string.cancel, new NoOpClickListener2(this));
			show(builder, false);
			return true;
		default:
			return super.onContextItemSelected(item);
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
