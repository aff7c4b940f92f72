/*
 * Shows a tabbed amplifier/AV remote and sends its keys as infrared. onCreate picks one sender
 * (HTC CIR control, else the platform consumer IR emitter, else the IR library), reads the device
 * from the intent extras and loads its codes into irCodes. It then loads the icons and builds the
 * pager whose pages read these static fields. sendCode is the shared entry for key presses: it
 * picks a sender by the same static flags and runs one transmit at a time on a new thread. Saved
 * devices also get rename and delete options in the menu.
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
 * The amplifier / AV remote: four pages of keys for one brand and model, read from
 * ri/deviceType/brand code/modelFile.xml.
 */
public class RemoteAmplifierAVScreen extends FragmentActivity implements ActionBar.TabListener
{
	/**
	 * Copied from the intent extras in onCreate; deviceType, the brand and modelFile together
	 * locate the codes.
	 */
	static String deviceType;
	static String tvBrand;
	static String modelFile;
	// The label above the keys (the brand); with isDefaultDevice off deviceName follows in brackets.
	static String modelName;
	// The model name: the saved device's file name in "devices" when opened from My devices.
	static String deviceName;
	// The model file, which names the saved copy of the codes in "mydevices".
	static String deviceId;
	// True when opened from My devices: no save row, no model name after the label.
	static boolean isDefaultDevice;
	/**
	 * Codes for the current model, rebuilt on every onCreate after a sender has been found.
	 */
	static RemoteConfig2 irCodes;

	/**
	 * All three are set to the newest instance in onCreate; being static, code outside the
	 * activity can read them.
	 */
	static Context context;
	static Context appContext;
	static Context screen;
	static Intent modelIntent;
	/**
	 * Fetched only when vibration is on, and sendCode touches it only under the same flag, so it
	 * may stay null.
	 */
	static Vibrator vibrator;
	static boolean vibrationEnabled;

	// consumer IR manager; convertCycles converts carrier cycles to microseconds
	static boolean hasIrEmitter = false;
	static boolean convertCycles = false;
	static ConsumerIrManager irManager;

	// HTC CIR Control
	static boolean useCirControl = false;
	static CIRControl htcIrControl;

	// IR library, when there is no emitter of the phone's own
	static IrBlaster controller = null;
	/**
	 * An instance field, so it already exists when onCreate passes it to IrBlaster.create.
	 */
	public IrBlasterCallback controllerListener = new RemoteCallbackAdapter(this);

	// sendingState guards the emitter and CIR sends, sending the library's
	static int sendingState = 0;
	static int sending = 0;

	/**
	 * Filled by loadIcons in onCreate at fixed dp sizes (64, 48 or 32); each new screen replaces
	 * them.
	 */
	static Drawable daIcon;
	static Drawable dbIcon;
	static Drawable dcIcon;
	static Drawable ddIcon;
	static Drawable deIcon;
	static Drawable dfIcon;
	static Drawable diaIcon;
	static Drawable dicIcon;
	static Drawable didIcon;
	static Drawable stopIcon;
	static Drawable recIcon;
	static Drawable volUpIcon;
	static Drawable volDownIcon;
	static Drawable muteIcon;
	static Drawable powerIcon;
	static Drawable jumpIcon;
	static Drawable pipIcon;
	static Drawable shuffleIcon;
	static Drawable repeatIcon;
	static Drawable renameIcon;
	static Drawable nextIcon;
	static Drawable fav1Icon;
	static Drawable fav2Icon;
	static Drawable fav3Icon;
	static Drawable fav4Icon;
	static Drawable key1Icon;
	static Drawable key2Icon;
	static Drawable key3Icon;
	static Drawable key4Icon;

	AmpSectionsPagerAdapter pagerAdapter;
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

		context = this;
		appContext = this;
		screen = this;

		// HTC CIR control first, then the consumer IR emitter, then the IR library; without any of
		// them the screen shows a toast and closes.
		try {
			// A RuntimeException from the constructor or start is taken as no HTC CIR support and
			// leads to the fallbacks in the catch.
			htcIrControl = new CIRControl(getApplicationContext(), cirHandler);
			htcIrControl.start();
			useCirControl = true;
		}
		catch (RuntimeException e) {
			useCirControl = false;
			// Runs only when CIR control fails, so with CIR control hasIrEmitter and convertCycles
			// keep whatever values they already had.
			detectIrMethod();
			if (!hasIrEmitter) {
				controller = null;
				// The library is used only when ensureInstalled reports it present; create may
				// still return null, and the check below treats both cases the same way.
				if (IrBlaster.ensureInstalled(this)) {
					controller = IrBlaster.create(this, controllerListener);
				}
				if (controller == null) {
					final Toast toast = Toast.makeText(context, getString(R.string.toast_no_irda), Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
					// finish only schedules the close, so return stops onCreate before it reads
					// extras or builds pages with no sender.
					finish();
					return;
				}
			}
		}

		// Get the remote settings; any "fromMyDevices" other than "false" is a saved device
		deviceType = getIntent().getStringExtra("deviceType");
		tvBrand = getIntent().getStringExtra("tvBrand");
		modelFile = getIntent().getStringExtra("modelFile");
		deviceName = getIntent().getStringExtra("modelName");
		// The extra must be present, or equals is called on null. Example: "false" gives
		// isDefaultDevice false, so the save row shows; "true" gives true.
		isDefaultDevice = !getIntent().getStringExtra("fromMyDevices").equals("false");
		modelName = tvBrand;
		deviceId = modelFile;

		// The brand folder, e.g. "nn12183oo" for "Sony", as the other device screens build it.
		final int n = tvBrand.length();
		// Needs tvBrand of at least two characters. The two int casts append character codes as
		// decimal numbers, while the other parts append the characters themselves.
		final String brandCode = "" + tvBrand.charAt(n - 2) + tvBrand.charAt(n - 2) + (int) tvBrand.charAt(n - 1) + (int) tvBrand.charAt(0) + tvBrand.charAt(1) + tvBrand.charAt(1);
		irCodes = new RemoteConfig2(getApplicationContext(), deviceType, brandCode, modelFile, isDefaultDevice);

		// A saved device shows its name and an icon in the action bar
		if (isDefaultDevice) {
			actionBar.setTitle("  " + deviceName);
			actionBar.setIcon(scaledIcon(R.drawable.ic_general_remote, 28));
			actionBar.setDisplayShowTitleEnabled(true);
			actionBar.setDisplayShowHomeEnabled(true);
		}

		// Screen orientation from the preference, or the device default saved as the preference
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
		// "0", also the value when unset, means no orientation has been chosen yet.
		final String orientation = sharedPref.getString("orientation", "0");
		if (orientation.equals("1")) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}
		else if (orientation.equals("2")) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}
		else {
			final boolean landscape = getResources().getBoolean(R.bool.isTablet);
			setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
			// Saving the choice makes later launches take the "1" or "2" branch. Example: on a
			// tablet the value becomes "2" and landscape is kept from then on.
			sharedPref.edit().putString("orientation", landscape ? "2" : "1").commit();
		}

		vibrationEnabled = sharedPref.getBoolean("vibration", false);
		if (vibrationEnabled) {
			vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		}

		// The icons are read by the pages, so they are loaded before the pager makes them.
		loadIcons();

		pagerAdapter = new AmpSectionsPagerAdapter(this, getSupportFragmentManager());
		viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setAdapter(pagerAdapter);
		// Keeps the action bar tab in step when the user swipes; onTabSelected does the reverse
		// and moves the pager when a tab is tapped.
		viewPager.setOnPageChangeListener(new ActionBarPageChangeListener3(this, actionBar));
		// One tab per page in the adapter's order, so a tab's position equals its page index.
		for (int i = 0; i < pagerAdapter.getCount(); i++) {
			actionBar.addTab(actionBar.newTab().setText(pagerAdapter.getPageTitle(i)).setTabListener(this));
		}
		// The default of 1 opens the second page; the first page is index 0.
		viewPager.setCurrentItem(getIntent().getIntExtra("goToTab", 1));

		// Reused by next model with new extras
		modelIntent = new Intent(context, RemoteAmplifierAVScreen.class);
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
		if (isDefaultDevice) {
			getMenuInflater().inflate(R.menu.menu_device, menu);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// isDefaultDevice is checked again, so these items act only on a saved device.
		if (isDefaultDevice && item.getItemId() == R.id.rename_device_option) {
			showRenameDialog();
			return true;
		}
		if (isDefaultDevice && item.getItemId() == R.id.delete_device_option) {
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
		// Prefilled with the current name and fully selected on focus, so typing replaces it.
		nameBox.setText(deviceName);
		nameBox.setSingleLine(true);
		nameBox.setSelectAllOnFocus(true);

		LinearLayout container = new LinearLayout(context);
		// 20 dp converted to pixels for the side padding; for example, at density 2.0 that is 40
		// px.
		final int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
		container.setPadding(margin, 0, margin, 0);
		container.addView(nameBox, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		builder.setView(container);

		builder.setCancelable(true);
		// The listener gets the EditText so it can read the entered name when the button is
		// pressed.
		builder.setPositiveButton(getString(R.string.set_option), new RenameDeviceListener3(this, nameBox));
		builder.setNegativeButton(getString(R.string.cancel_option), new CancelClickListener4(this));

		final AlertDialog dialog = builder.create();
		// Asks for the soft keyboard to show as soon as the dialog opens.
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		dialog.show();
	}

	/** 'Delete' */
	public void showDeleteDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// The device's name as the title shows which device will be deleted.
		builder.setTitle(deviceName);
		builder.setMessage(getString(R.string.delete_prompt));
		builder.setCancelable(true);
		builder.setPositiveButton(getString(R.string.delete_option), new DeleteDeviceListener3(this));
		builder.setNegativeButton(getString(R.string.cancel_option), new NoOpClickListener4(this));
		builder.create().show();
	}

	// Grey out and disable a button
	static void greyOutButton(Button button) {
		// At 0.2 alpha the button looks disabled; clearing the touch listener as well keeps any
		// touch-driven handler from running.
		button.setAlpha(0.2f);
		button.setClickable(false);
		button.setOnTouchListener(null);
	}

	// Send a "frequency,cycles,..." code on a background thread, one send at a time
	static void sendCode(String code) {
		// Emitter first, then CIR control, then the library, which has its own sending flag. In
		// each path a press that arrives while its flag is 1 is dropped, not queued, and only an
		// accepted press vibrates.
		if (hasIrEmitter) {
			if (sendingState == 0) {
				sendingState = 1;
				if (vibrationEnabled) vibrator.vibrate(20);
				// The transmit runs off the UI thread, so the key press returns at once.
				new Thread(new RawTimingTransmitter(code)).start();
			}
		}
		else if (useCirControl) {
			if (sendingState == 0) {
				sendingState = 1;
				if (vibrationEnabled) vibrator.vibrate(20);
				new Thread(new IrCodeTransmitter(code)).start();
			}
		}
		else {
			if (sending == 0) {
				sending = 1;
				if (vibrationEnabled) vibrator.vibrate(20);
				new Thread(new CsvSendTask(code)).start();
			}
		}
	}

	// Detect the consumer IR emitter, and whether its patterns are in microseconds
	public void detectIrMethod() {
		// Assumed present until one of the checks below fails.
		hasIrEmitter = true;
		try {
			irManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
		}
		catch (NoClassDefFoundError error) {
			hasIrEmitter = false;
		}
		if (hasIrEmitter) {
			// The service may be null or may report no emitter.
			hasIrEmitter = irManager != null && irManager.hasIrEmitter();
		}
		final String release = android.os.Build.VERSION.RELEASE;
		// Example: SDK 21+ or release 4.4.3 always converts, and 4.4.4 follows the preference. Any
		// other release leaves convertCycles unchanged, which is false on first use.
		if (android.os.Build.VERSION.SDK_INT >= 21 || release.equals("4.4.3")) {
			convertCycles = true;
		}
		else if (release.equals("4.4.4")) {
			// "ir_method" "1" (the default) means consumer IR in microseconds
			convertCycles = PreferenceManager.getDefaultSharedPreferences(this).getString("ir_method", "1").equals("1");
		}
	}

	private void loadIcons() {
		daIcon = scaledIcon(R.drawable.g_icon_arrow_down, 64);
		dbIcon = scaledIcon(R.drawable.g_icon_arrow_up, 64);
		dcIcon = scaledIcon(R.drawable.g_icon_arrow_right, 64);
		ddIcon = scaledIcon(R.drawable.g_icon_arrow_left, 64);
		deIcon = scaledIcon(R.drawable.key_enter, 64);
		dfIcon = scaledIcon(R.drawable.g_icon_ok, 64);
		diaIcon = scaledIcon(R.drawable.g_icon_play, 64);
		dicIcon = scaledIcon(R.drawable.g_icon_skip_forward, 64);
		didIcon = scaledIcon(R.drawable.g_icon_skip_back, 64);
		stopIcon = scaledIcon(R.drawable.g_icon_stop, 64);
		recIcon = scaledIcon(R.drawable.g_icon_record, 48);
		volUpIcon = scaledIcon(R.drawable.g_icon_volume_up, 48);
		volDownIcon = scaledIcon(R.drawable.g_icon_volume_down, 48);
		muteIcon = scaledIcon(R.drawable.g_icon_mute, 48);
		powerIcon = scaledIcon(R.drawable.g_icon_power, 48);
		jumpIcon = scaledIcon(R.drawable.g_icon_last, 48);
		pipIcon = scaledIcon(R.drawable.g_icon_zoom_up, 48);
		shuffleIcon = scaledIcon(R.drawable.g_icon_angle, 48);
		repeatIcon = scaledIcon(R.drawable.g_icon_rec_list, 48);
		renameIcon = scaledIcon(R.drawable.g_icon_save, 32);
		nextIcon = scaledIcon(R.drawable.slider_next, 32);
		fav1Icon = scaledIcon(R.drawable.buttonicon01, 64);
		fav2Icon = scaledIcon(R.drawable.buttonicon02, 64);
		fav3Icon = scaledIcon(R.drawable.buttonicon03, 64);
		fav4Icon = scaledIcon(R.drawable.buttonicon04, 64);
		key1Icon = scaledIcon(R.drawable.buttonicon05, 48);
		key2Icon = scaledIcon(R.drawable.buttonicon06, 48);
		key3Icon = scaledIcon(R.drawable.buttonicon07, 48);
		key4Icon = scaledIcon(R.drawable.buttonicon08, 48);
	}

	// The icon resources are bitmaps, scaled here to a size in dp
	private Drawable scaledIcon(int id, int dp) {
		// Square side in pixels; for example, 48 dp at density 3.0 is 144 px.
		final int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
		// The cast requires every resource passed in to load as a BitmapDrawable.
		Bitmap b = ((BitmapDrawable) getResources().getDrawable(id)).getBitmap();
		// Filtered scaling to size by size, so the source's aspect ratio is not kept.
		return new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(b, size, size, true));
	}

	// Handler passed to the HTC CIR control
	static Handler cirHandler = new IgnoreMessageHandler6();
}
