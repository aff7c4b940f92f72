/*
 * Runs the TV remote activity. onCreate first picks a transmitter: CIRControl, else the consumer
 * IR emitter, else the IrBlaster library. It then reads brand and model from the intent extras,
 * builds the DeviceConfig and fills a tabbed pager whose pages read the static fields. Because
 * that state is static, it always describes the most recently created screen. Keys call
 * sendCommand, which starts one background send task for the transmitter that was found and drops
 * presses while a send is flagged as running. For saved devices the options menu opens rename and
 * delete dialogs built around deviceFileName.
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
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.c.a.irblaster.IrBlaster;
import com.c.a.irblaster.IrBlasterCallback;
import com.htc.circontrol.CIRControl;

/**
 * The TV remote: three pages of keys for one brand and model, read from ri/deviceType/brand code/modelFile.xml.
 */
public class RemoteTvScreen extends FragmentActivity implements ActionBar.TabListener
{
	/**
	 * Raw intent extras; tvBrand is also the source of the brand folder code built in onCreate.
	 */
	static String deviceType;
	static String tvBrand;
	static String modelFile;
	// Shown above the keys; with simpleMode off the model name follows in brackets.
	static String deviceTitle;
	// The model name: the saved device's file name in "devices" when opened from My devices.
	static String deviceFileName;
	// The model file, which names the saved copy of the codes in "mydevices".
	static String deviceKey;
	// True when opened from My devices: no save row, no model name after the title.
	static boolean simpleMode;
	/**
	 * Built in onCreate from the type, the brand folder code, the model file and simpleMode; every
	 * new screen replaces it.
	 */
	static DeviceConfig deviceConfig;

	/**
	 * Both point at the last created screen; the rename and delete dialogs use context as their
	 * owner.
	 */
	static Context context;
	static Context activity;
	static Intent intent;
	static Vibrator vibrator;
	/**
	 * Read once per onCreate. vibrator is only fetched when this is true, and sendCommand checks
	 * this flag before using vibrator.
	 */
	static boolean vibrationEnabled;

	// consumer IR manager; frequencyScaled converts carrier cycles to microseconds
	static boolean hasIrEmitter = false;
	static boolean frequencyScaled = false;
	static ConsumerIrManager consumerIr;

	// HTC CIR Control
	static boolean useCirControl = false;
	static CIRControl htcIrTransmitter;

	// IR library, when there is no emitter of the phone's own
	static IrBlaster device = null;
	/**
	 * An instance field, initialised before onCreate runs, so it is ready when IrBlaster.create
	 * receives it.
	 */
	public IrBlasterCallback deviceListener = new RemoteEventListener(this);

	// sendState guards the emitter and CIR sends, sendInProgress the library's
	static int sendState = 0;
	/**
	 * Both flags are 0 when free. sendCommand sets 1 before starting a thread, and a press seen
	 * while the matching flag is nonzero is dropped, not queued.
	 */
	static int sendInProgress = 0;

	/**
	 * Filled by loadIcons before the pager is created. Sizes in dp are 64 for the main keys, 48
	 * for menu, home, back and OK, and 32 for save and next.
	 */
	static Drawable iconButton1;
	static Drawable iconButton2;
	static Drawable iconButton3;
	static Drawable iconButton4;
	static Drawable iconButton5;
	static Drawable iconButton6;
	static Drawable iconButton7;
	static Drawable iconButton8;
	static Drawable iconButton9;
	static Drawable iconButton10;
	static Drawable iconButton11;
	static Drawable iconButton12;
	static Drawable iconButton13;
	static Drawable iconButton14;
	static Drawable iconButton15;
	static Drawable iconButton16;
	static Drawable iconButton17;

	SectionsPagerAdapter2 pagerAdapter;
	ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.tabbed_remote_layout);

		final ActionBar actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setHomeButtonEnabled(false);
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);

		// Set before transmitter setup so the failure toast below has a context to use.
		context = this;
		activity = this;

		// HTC CIR control first, then the consumer IR emitter, then the IR library; without any of
		// them the screen shows a toast and closes.
		try {
			// Only a RuntimeException from CIRControl's constructor or start leads to the
			// fallbacks. cirHandler is a static initialised at class load, so it already exists
			// here.
			htcIrTransmitter = new CIRControl(getApplicationContext(), cirHandler);
			htcIrTransmitter.start();
			useCirControl = true;
		}
		catch (RuntimeException e) {
			useCirControl = false;
			// detectIrMethod runs only when CIR fails, so with CIR working hasIrEmitter keeps
			// whatever an earlier screen left, false by default.
			detectIrMethod();
			if (!hasIrEmitter) {
				device = null;
				// create is tried only when ensureInstalled returns true; a null device on either
				// path ends the screen.
				if (IrBlaster.ensureInstalled(this)) {
					device = IrBlaster.create(this, deviceListener);
				}
				if (device == null) {
					final Toast toast = Toast.makeText(context, getString(R.string.toast_no_irda), Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
					// Returning here stops onCreate before any extras or views are read, so the
					// statics below keep the previous screen's values.
					finish();
					return;
				}
			}
		}

		// Get the remote settings; any "fromMyDevices" other than "false" is a saved device
		deviceType = getIntent().getStringExtra("deviceType");
		tvBrand = getIntent().getStringExtra("tvBrand");
		modelFile = getIntent().getStringExtra("modelFile");
		deviceFileName = getIntent().getStringExtra("modelName");
		// The extra must be present, because a null would make the equals call throw. Only the
		// exact string "false" leaves simpleMode off, which shows the save row and the model name.
		simpleMode = !getIntent().getStringExtra("fromMyDevices").equals("false");
		deviceTitle = tvBrand;
		deviceKey = modelFile;

		// The brand folder, e.g. "nn12183oo" for "Sony", as the other device screens build it.
		final int n = tvBrand.length();
		// tvBrand needs at least two characters, or charAt throws StringIndexOutOfBoundsException.
		// The two int casts add character codes as decimal digits, not characters.
		final String brandCode = "" + tvBrand.charAt(n - 2) + tvBrand.charAt(n - 2) + (int) tvBrand.charAt(n - 1) + (int) tvBrand.charAt(0) + tvBrand.charAt(1) + tvBrand.charAt(1);
		deviceConfig = new DeviceConfig(getApplicationContext(), deviceType, brandCode, modelFile, simpleMode);

		// A saved device shows its name and an icon in the action bar
		if (simpleMode) {
			actionBar.setTitle("  " + deviceFileName);
			// The icon is made 28 dp square by scaledIcon. Title and home display are turned back
			// on here after being switched off above.
			actionBar.setIcon(scaledIcon(R.drawable.ic_general_remote, 28));
			actionBar.setDisplayShowTitleEnabled(true);
			actionBar.setDisplayShowHomeEnabled(true);
		}

		// Screen orientation from the preference, or the device default saved as the preference
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
		// "1" means portrait and "2" landscape; anything else, including the default "0", falls to
		// the device default.
		final String orientation = sharedPref.getString("orientation", "0");
		if (orientation.equals("1")) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}
		else if (orientation.equals("2")) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}
		else {
			// R.bool.isTablet picks the default: true gives landscape and stores "2", false gives
			// portrait and stores "1", so later screens take an explicit branch above.
			final boolean landscape = getResources().getBoolean(R.bool.isTablet);
			setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
			sharedPref.edit().putString("orientation", landscape ? "2" : "1").commit();
		}

		vibrationEnabled = sharedPref.getBoolean("vibration", false);
		if (vibrationEnabled) {
			vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		}

		// The icons are read by the pages, so they are loaded before the pager makes them.
		loadIcons();

		pagerAdapter = new SectionsPagerAdapter2(this, getSupportFragmentManager());
		viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new ActionBarPageChangeListener2(this, actionBar));
		// One tab per adapter page, titled by the adapter, so a tab's index equals its page index
		// and onTabSelected can pass tab.getPosition straight to the pager.
		for (int i = 0; i < pagerAdapter.getCount(); i++) {
			actionBar.addTab(actionBar.newTab().setText(pagerAdapter.getPageTitle(i)).setTabListener(this));
		}
		// Without a goToTab extra the screen opens on page index 1, the second page.
		viewPager.setCurrentItem(getIntent().getIntExtra("goToTab", 1));

		// Reused by next model with new extras
		intent = new Intent(activity, RemoteTvScreen.class);
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		viewPager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) { }

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) { }

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Rename and delete are for saved devices only
		if (simpleMode) {
			// Without simpleMode nothing is inflated, and onOptionsItemSelected also checks
			// simpleMode before acting on an item.
			getMenuInflater().inflate(R.menu.menu_device, menu);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Both items need simpleMode as well as a matching id; anything else goes to the
		// superclass.
		if (simpleMode && item.getItemId() == R.id.rename_device_option) {
			showRenameDialog();
			return true;
		}
		if (simpleMode && item.getItemId() == R.id.delete_device_option) {
			showDeleteDialog();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/** 'Rename' */
	public void showRenameDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(getString(R.string.rename_prompt));

		final EditText nameBox = new EditText(context);
		// The box starts with the current name, selected on focus so that typing replaces it;
		// RenameDeviceListener receives the same box for the positive button.
		nameBox.setText(deviceFileName);
		nameBox.setSingleLine(true);
		nameBox.setSelectAllOnFocus(true);

		LinearLayout container = new LinearLayout(context);
		// 20 dp of side padding converted to pixels, e.g. 60 px at a display density of 3.
		final int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
		container.setPadding(margin, 0, margin, 0);
		container.addView(nameBox, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		builder.setView(container);

		builder.setCancelable(true);
		builder.setPositiveButton(getString(R.string.set_option), new RenameDeviceListener(this, nameBox));
		builder.setNegativeButton(getString(R.string.cancel_option), new CancelListener(this));

		final AlertDialog dialog = builder.create();
		// Asks for the soft keyboard to be shown as soon as the dialog opens.
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		dialog.show();
	}

	/** 'Delete' */
	public void showDeleteDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(deviceFileName);
		builder.setMessage(getString(R.string.delete_prompt));
		builder.setCancelable(true);
		builder.setPositiveButton(getString(R.string.delete_option), new DeleteDeviceListener(this));
		builder.setNegativeButton(getString(R.string.cancel_option), new DismissListener(this));
		builder.create().show();
	}

	// Grey out and disable a button
	static void disableButton(Button button) {
		// Alpha 0.2 greys the button; clearing clickable and removing the touch listener stop both
		// click and touch handling on it.
		button.setAlpha(0.2f);
		button.setClickable(false);
		button.setOnTouchListener(null);
	}

	// Send a "frequency,cycles,..." code on a background thread, one send at a time
	static void sendCommand(String command) {
		// The emitter is checked before CIR, and the library comes last. Each path vibrates for 20
		// ms only when vibration is on, then hands the raw command string to its own task class on
		// a new thread.
		if (hasIrEmitter) {
			if (sendState == 0) {
				sendState = 1;
				if (vibrationEnabled) vibrator.vibrate(20);
				new Thread(new InfraredSendTask(command)).start();
			}
		}
		else if (useCirControl) {
			if (sendState == 0) {
				sendState = 1;
				if (vibrationEnabled) vibrator.vibrate(20);
				new Thread(new IrDataSendTask(command)).start();
			}
		}
		else {
			// The library path keeps its own flag, sendInProgress, so its busy state is separate
			// from sendState.
			if (sendInProgress == 0) {
				sendInProgress = 1;
				if (vibrationEnabled) vibrator.vibrate(20);
				new Thread(new ParseAndSendLevelsRunnable(command)).start();
			}
		}
	}

	// Detect the consumer IR emitter, and whether its patterns are in microseconds
	public void detectIrMethod() {
		// Assumed present at first; a NoClassDefFoundError for ConsumerIrManager, a null service
		// or hasIrEmitter() returning false clears it.
		hasIrEmitter = true;
		try {
			consumerIr = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
		}
		catch (NoClassDefFoundError error) {
			hasIrEmitter = false;
		}
		if (hasIrEmitter) {
			hasIrEmitter = consumerIr != null && consumerIr.hasIrEmitter();
		}
		final String release = android.os.Build.VERSION.RELEASE;
		// API 21 and up, or release "4.4.3", always scale. On any other release below 21 but
		// "4.4.4", frequencyScaled keeps its previous static value, false unless set earlier.
		if (android.os.Build.VERSION.SDK_INT >= 21 || release.equals("4.4.3")) {
			frequencyScaled = true;
		}
		else if (release.equals("4.4.4")) {
			// "ir_method" "1" (the default) means consumer IR in microseconds
			frequencyScaled = PreferenceManager.getDefaultSharedPreferences(this).getString("ir_method", "1").equals("1");
		}
	}

	private void loadIcons() {
		iconButton1 = scaledIcon(R.drawable.g_icon_info, 64);
		iconButton2 = scaledIcon(R.drawable.g_icon_channel_up, 64);
		iconButton3 = scaledIcon(R.drawable.g_icon_channel_down, 64);
		iconButton4 = scaledIcon(R.drawable.g_icon_arrow_up, 64);
		iconButton5 = scaledIcon(R.drawable.g_icon_arrow_down, 64);
		iconButton6 = scaledIcon(R.drawable.g_icon_last, 64);
		iconButton7 = scaledIcon(R.drawable.g_icon_save, 32);
		iconButton8 = scaledIcon(R.drawable.slider_next, 32);
		iconButton9 = scaledIcon(R.drawable.g_icon_power, 64);
		iconButton10 = scaledIcon(R.drawable.g_icon_mute, 64);
		iconButton11 = scaledIcon(R.drawable.g_icon_volume_down, 64);
		iconButton12 = scaledIcon(R.drawable.g_icon_volume_up, 64);
		iconButton13 = scaledIcon(R.drawable.g_icon_input, 64);
		iconButton14 = scaledIcon(R.drawable.g_icon_menu, 48);
		iconButton15 = scaledIcon(R.drawable.g_icon_home_menu, 48);
		iconButton16 = scaledIcon(R.drawable.g_icon_back, 48);
		iconButton17 = scaledIcon(R.drawable.g_icon_ok, 48);
	}

	// The icon resources are bitmaps, scaled here to a size in dp
	private Drawable scaledIcon(int id, int dp) {
		// Converts dp to pixels for this display, e.g. 64 dp at density 2.0 gives 128. The bitmap
		// is stretched to that square, and the cast throws ClassCastException if the resource is
		// not a BitmapDrawable.
		final int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
		Bitmap b = ((BitmapDrawable) getResources().getDrawable(id)).getBitmap();
		return new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(b, size, size, true));
	}

	// Handler passed to the HTC CIR control
	static Handler cirHandler = new IgnoreMessageHandler5();
}
