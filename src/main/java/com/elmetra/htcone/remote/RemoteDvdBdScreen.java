/*
 * Hosts a tabbed infrared remote screen: onCreate picks an IR output, loads the remote
 * configuration named by the launch intent, applies the orientation and vibration settings, builds
 * the pager tabs and prescales the icons. The chosen output is kept in static flags. sendCode
 * reads those flags on every key press and starts one background send task, guarded by the shared
 * sendBusy flag. Outputs are tried in this order: the HTC CIR control, a reflected system "irda"
 * service, the platform consumer IR manager, then an external IR library. If none works the screen
 * closes. Rename and delete menu actions exist only when the screen was opened from the user's own
 * device list.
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
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.htc.circontrol.CIRControl;

import java.lang.reflect.Method;

public class RemoteDvdBdScreen extends FragmentActivity implements ActionBar.TabListener
{
	/**
	 * Zero means idle. sendCode sets it to 1 before starting a send and ignores presses while it
	 * is nonzero, so presses during a send are dropped rather than queued. This class only ever
	 * sets it to 1.
	 */
	static int sendBusy=0;
	static String modelFile;
	static String modelName;
	static Context appContext;
	/**
	 * Built in onCreate from the intent extras and replaced each time the screen is created.
	 */
	static RemoteConfigLoader remoteController;
	/**
	 * True unless the "fromMyDevices" extra is exactly "false". It gates the action bar title, the
	 * options menu and the menu actions.
	 */
	static boolean isMyDevice;
	static Vibrator vibrator;
	static boolean vibrationEnabled;
	static String deviceType;
	static String tvBrand;

	RemoteDvdBdPagerAdapter tabPagerAdapter;
	ViewPager viewPager;
	
	// use reflection to access the legacy IR service
	static Object irdaService;
	/**
	 * Set by initIrdaMethod to the service's write_irsend(String) method.
	 */
	static Method irdaWriteMethod;

	//consumer IR manager
	static boolean hasIrEmitter = false;
	static boolean useConsumerIr = false;
	static ConsumerIrManager consumerIrManager;
	
	// use the IR library for IR output
	static boolean useLibraryIr = false;
	/**
	 * Assigned in onCreate only on the library path, where useLibraryIr is then set to true.
	 */
	static com.c.a.irblaster.IrBlaster libraryIrConnection = null;
	
	// HTC CIR Control
	static boolean useCirControl=false;
	/**
	 * Started with uiHandler; useCirControl becomes true only after its start call returns without
	 * throwing.
	 */
	static CIRControl cirControl;
	
	// Scaled icons
	static int iconSizeLarge;
	/**
	 * Filled by loadScaledIcons at the end of each onCreate: large icons are 64dp, medium 48dp and
	 * small 32dp, converted to pixels.
	 */
	static Drawable largeIcon1;
	static Drawable largeIcon2;
	static Drawable largeIcon3;
	static Drawable largeIcon4;
	static Drawable largeIcon5;
	static Drawable largeIcon6;
	static Drawable largeIcon7;
	static Drawable smallIcon1;
	static Drawable smallIcon2;
	static Drawable largeIcon8;
	static Drawable largeIcon9;
	static Drawable largeIcon10;
	static Drawable largeIcon11;
	static Drawable largeIcon12;
	static Drawable smallIcon3;
	static Drawable smallIcon4;
	static Drawable smallIcon5;
	static Drawable smallIcon6;
	static Drawable smallIcon7;
	static Drawable smallIcon8;
	static Drawable smallIcon9;
	static Drawable smallIcon10;
	static Drawable largeIcon13;
	static Drawable largeIcon14;
	static Drawable mediumIcon1;
	static Drawable mediumIcon2;
	static Drawable largeIcon15;
	static Drawable largeIcon16;
	static Drawable mediumIcon3;
	static Drawable mediumIcon4;
	
	// Intent for this screen, and whether the API level is 21 or higher
	static Intent selfIntent;
	/**
	 * Assigned only on the my-devices path; otherwise it keeps its previous value, false at first.
	 */
	static boolean hasNewApi=false;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
	   super.onCreate(savedInstanceState);

	   setContentView(R.layout.tabbed_remote_layout);

	   final ActionBar actionBar = getActionBar();
	   // Every part of the action bar header is hidden here; the my-devices branch below turns the
	   // title and home area back on.
	   actionBar.setNavigationMode(android.app.ActionBar.NAVIGATION_MODE_TABS);
	   actionBar.setDisplayHomeAsUpEnabled(false);
	   actionBar.setHomeButtonEnabled(false);
	   actionBar.setDisplayUseLogoEnabled(false);
	   actionBar.setDisplayShowTitleEnabled(false);
	   actionBar.setDisplayShowHomeEnabled(false);
	   
	   // Stored before the output setup because the failure toast below and the dialogs later use
	   // it.
	   appContext=this;
		
		//Try to get nice HTC one
		try {
			// Each failure falls through to the next output. A RuntimeException from the CIR
			// control leads to the reflected irda service. Failures there surface as
			// NullPointerException and lead to consumer IR detection. With no emitter found, the
			// external library is tried.
			startCirControl();
		}
		catch(RuntimeException e) {
			useCirControl=false;
			try {
				initIrdaMethod();
			} catch (NullPointerException e2) {
				detectIrMethod();
				
				if(!hasIrEmitter) {
					libraryIrConnection = null;
					// The library is tried only when ensureInstalled reports true. create receives
					// connectionListener, which already exists because instance fields are
					// initialised before onCreate runs.
					if (com.c.a.irblaster.IrBlaster.ensureInstalled(this)) {
						libraryIrConnection = com.c.a.irblaster.IrBlaster.create(this, connectionListener);
						}
					// With no output at all, a centred toast is shown and the screen finishes
					// before any extras are read, so nothing below runs.
					if (libraryIrConnection == null) {
						final Toast toast = Toast.makeText(appContext, getString(R.string.toast_no_irda), Toast.LENGTH_LONG);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
						finish();
						return;
					}
					useLibraryIr=true;
				}
			}
		}
		
		// Get the remote settings
		deviceType = getIntent().getStringExtra("deviceType");
		tvBrand = getIntent().getStringExtra("tvBrand");
		modelFile = getIntent().getStringExtra("modelFile");
		modelName = getIntent().getStringExtra("modelName");
		if (getIntent().getStringExtra("fromMyDevices").equals("false")) {
			isMyDevice=false;
			}
		else {
			isMyDevice=true;
			}
		
		final int stringLength = tvBrand.length();
		// The leading "" makes every part append as text instead of summing. The seed is: the
		// second-to-last character twice, the last and first characters as decimal code points,
		// then the second character twice. For "Abcd" that is c, c, 100, 65, b, b, giving
		// "cc10065bb".
		final String seed =
						"" + tvBrand.charAt(stringLength-2) + tvBrand.charAt(stringLength-2) + (int) tvBrand.charAt(stringLength-1) + (int) tvBrand.charAt(0) + tvBrand.charAt(1) + tvBrand.charAt(1);
		remoteController = new RemoteConfigLoader(
				getApplicationContext(), 
				deviceType, 
				seed,
				modelFile,
				isMyDevice
				);
		
		
		// If this is a 'my remotes' layout, set the icon and text in the action bar
		if (isMyDevice) {
			// On API 21+ the shared icon is scaled to 28dp and the title gets two leading spaces;
			// older versions use the icon resource unscaled.
			hasNewApi = android.os.Build.VERSION.SDK_INT >= 21;
			if (hasNewApi) {
				actionBar.setTitle("  "+modelName);
				iconSizeLarge = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, getResources().getDisplayMetrics());
				Drawable d = getDrawable(R.drawable.ic_general_remote);
				if (d != null)
				{
					
					// The drawable must be a BitmapDrawable, otherwise this cast throws
					// ClassCastException.
					Bitmap b = ((BitmapDrawable) d).getBitmap();
					actionBar.setIcon(new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(b, iconSizeLarge, iconSizeLarge, true)));
				}
			}
			else {
				actionBar.setIcon(R.drawable.ic_general_remote);
				actionBar.setTitle(modelName);
			}
			actionBar.setDisplayShowTitleEnabled(true);
			actionBar.setDisplayShowHomeEnabled(true);
		}
		
		// Set the screen orientation from the preference, or from the device default if it is not set
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
		final String overridePref = sharedPref.getString("orientation", "0");
		if (overridePref.equals("1")) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
			}
		else if (overridePref.equals("2")) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
			}
		else {
			// Any stored value other than "1" or "2", including the default "0", is resolved once
			// from the hasThumbsUp resource and written back, so later launches take an explicit
			// branch.
			if (!getResources().getBoolean(R.bool.hasThumbsUp)) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
				SharedPreferences.Editor editor=sharedPref.edit();
				editor.putString("orientation","1");
				editor.commit();
				}
			else {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
				SharedPreferences.Editor editor=sharedPref.edit();
				editor.putString("orientation","2");
				editor.commit();
				}
			}
		
		//Vibrator settings
		vibrationEnabled=sharedPref.getBoolean("vibration", false);
		if (vibrationEnabled) {
			// The vibrator is fetched only when vibration is enabled, so vibrate must be called
			// only under that flag, as sendCode does.
			vibrator=(Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
			}
		
		// Create tabs for the fragments
		tabPagerAdapter = new RemoteDvdBdPagerAdapter(this, getSupportFragmentManager());

		viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setAdapter(tabPagerAdapter);
		// Tab clicks drive the pager through onTabSelected; pager page changes go to a
		// PageChangeListener holding the action bar.
		viewPager.setOnPageChangeListener(new PageChangeListener(this, actionBar));

		// Adds one tab per adapter page in page order, so a tab position equals its page index,
		// which onTabSelected relies on.
		for (int tab_index=0; tab_index<tabPagerAdapter.getCount(); tab_index++) {
			actionBar.addTab(
					actionBar.newTab().setText(tabPagerAdapter.getPageTitle(tab_index)).setTabListener(this)
					);
		}
		
		// Without a "goToTab" extra the pager opens on index 1, the second page.
		final int jumpToTab = getIntent().getIntExtra("goToTab", 1);
		viewPager.setCurrentItem(jumpToTab);
		
		selfIntent=new Intent(appContext,RemoteDvdBdScreen.class);
		
		// Runs on every create, replacing the static drawables with ones sized for the current
		// display.
		loadScaledIcons();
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
		// Screens not opened from the device list get an empty menu, but still return true.
		if (isMyDevice) {
			final MenuInflater inflater = getMenuInflater();
			inflater.inflate(R.menu.menu_device, menu);
			}
		return true;
	}
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Rename and delete are handled only for my-devices screens; every other item, and every
		// item elsewhere, goes to the superclass.
		if (isMyDevice) {
			switch (item.getItemId())
			{
			case R.id.rename_device_option:
				showRenameDialog();
				return true;
			case R.id.delete_device_option:
				showConfirmDialog();
				return true;
			default:
				return super.onOptionsItemSelected(item);
			}
		}
		else {
			return super.onOptionsItemSelected(item);
		}
	}
	
	
	/** 'Rename' */
	public void showRenameDialog()
	{
		// Built on appContext, which onCreate set to this activity, so the dialog gets an activity
		// window.
		android.app.AlertDialog.Builder alert_box = new android.app.AlertDialog.Builder(appContext);
		alert_box.setMessage(getString(R.string.rename_prompt));
		
		final EditText nameBox = new EditText(appContext);
		nameBox.setText(modelName);
		nameBox.setSingleLine(true);
		nameBox.setSelectAllOnFocus(true);

		LinearLayout container = new LinearLayout(appContext);
		final LinearLayout.LayoutParams container_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// 20dp of side padding in pixels, for example 60 at a density of 3.0, keeps the text field
		// off the dialog edges.
		final int margin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, appContext.getResources().getDisplayMetrics());
		container.setPadding(margin, 0, margin, 0);
		container.addView(nameBox, container_params);
		alert_box.setView(container);


		alert_box.setCancelable(true);
		// The listener receives the EditText itself, so it can read whatever text is present when
		// the button is pressed, not only the starting name.
		alert_box.setPositiveButton(getString(R.string.set_option), new RenameDeviceListener5(this, nameBox));
		alert_box.setNegativeButton(getString(R.string.cancel_option), new CancelDialogListener2(this));
		
		final android.app.AlertDialog dialog_box = alert_box.create();
		// Shows the keyboard as soon as the dialog opens; the name is already preselected through
		// setSelectAllOnFocus.
		dialog_box.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		dialog_box.show();
	}
	
	/** 'Delete' */
	public void showConfirmDialog()
	{
		android.app.AlertDialog.Builder alert_box = new android.app.AlertDialog.Builder(appContext);
		alert_box.setTitle(modelName);
		alert_box.setMessage(getString(R.string.delete_prompt));
		alert_box.setCancelable(true);
		alert_box.setPositiveButton(getString(R.string.delete_option), new DeleteDeviceListener5(this));
		alert_box.setNegativeButton(getString(R.string.cancel_option), new DialogDismissListener2(this));
		
		final android.app.AlertDialog dialog_box = alert_box.create();
		dialog_box.show();
	}
	
	
	// Grey out and disable a button
	static void disableButton(final Button theButton) {
		// Dims the button to 20% opacity. The touch listener is cleared too, because
		// setClickable(false) alone does not stop an OnTouchListener from receiving touches.
		theButton.setAlpha((float) 0.2);
		theButton.setClickable(false);
		theButton.setOnTouchListener(null);
	}
	
	
	// Vibrate the device
	private static void vibrate() {
		// Vibrates for 20 ms. vibrator is assigned only when vibration was enabled during
		// onCreate.
		vibrator.vibrate(20);
	}
	
	// Callback for the IR library connection
	public com.c.a.irblaster.IrBlasterCallback connectionListener = new ScreenCallbackListener(this);
	
	// Send an IR code on a background thread with the available output method
	public static void sendCode(String rawIrCommand) {
		// Outputs are checked in a fixed order: consumer IR emitter, CIR control, reflected irda
		// service, then the library. Each branch takes the busy flag, vibrates if enabled and
		// sends on a new thread, so the calling thread does not wait for the transmission.
		if (hasIrEmitter) {
			if (sendBusy == 0) {
				sendBusy=1;
				if (vibrationEnabled) vibrate();
				new Thread(new RawIrSendTask(rawIrCommand)).start();
			}
		}
		else if (useCirControl) {
			if (sendBusy == 0) {
				sendBusy=1;
				if (vibrationEnabled) vibrate();
				new Thread(new IrDataSendTask2(rawIrCommand)).start();
			}
		}
		else if (!useLibraryIr) {
			if (sendBusy == 0) {
				sendBusy=1;
				if (vibrationEnabled) vibrate();
				new Thread(new SendIrdaTask2(rawIrCommand)).start();
			}
		}
		else {
			if (sendBusy == 0) {
				sendBusy=1;
				if (vibrationEnabled) vibrate();
				new Thread(new DvdSendRunnable(rawIrCommand)).start();
			}
		}
	}

	
	public void startCirControl() {
			// useCirControl is set only if both construction and start return normally. Otherwise
			// onCreate catches the RuntimeException and resets the flag.
			cirControl = new CIRControl(this.getApplicationContext(), uiHandler);
			cirControl.start();
			useCirControl=true;
		}
	
	// reflect the methods to send the IR signal
	public void initIrdaMethod() {
        // If the platform has no "irda" service this is null, and getClass throws
        // NullPointerException. onCreate treats that as the signal to try consumer IR.
        irdaService = getSystemService("irda");
        @SuppressWarnings("rawtypes")
		final Class irdaClass = irdaService.getClass();
		@SuppressWarnings("rawtypes")
		final
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
			// A missing method is raised as a NullPointerException too, so onCreate falls back.
			irdaWriteMethod = irdaClass.getMethod("write_irsend", paramTypes);
		} catch (final NoSuchMethodException e1) {
			e1.printStackTrace();
			throw new NullPointerException("write_irsend");
		}
    }
	
	// Detect how to output IR
	public void detectIrMethod() {
		// Starts true and is cleared if the ConsumerIrManager class cannot be loaded, if the
		// service is null, or if it reports no emitter.
		hasIrEmitter=true;
		try {
			consumerIrManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
		}
		catch (NoClassDefFoundError error) {
			hasIrEmitter=false;
		}
		if (hasIrEmitter) {
			hasIrEmitter=consumerIrManager != null && consumerIrManager.hasIrEmitter();
		}
		
		boolean lollipopApi = android.os.Build.VERSION.SDK_INT >= 21;
		String currentVersion = android.os.Build.VERSION.RELEASE;
		// Release strings are compared exactly. On any other pre-21 release, useConsumerIr keeps
		// its current value.
		if (lollipopApi || currentVersion.equals("4.4.3")) {
			// Always use consumer IR on API 21+ and on 4.4.3
			useConsumerIr=true;
		}
		else if (currentVersion.equals("4.4.4")) {
			// Use setting to determine if we use IR libraries or consumer IR
			SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
			// The default "1" selects consumer IR; any other stored value sets useConsumerIr to
			// false.
			final String irMethodPref = sharedPref.getString("ir_method", "1");
			if (irMethodPref.equals("1")) {
				useConsumerIr=true;
			}
			else {
				useConsumerIr=false;
			}
		}
	}
	
	private void loadScaledIcons() {
		
		// Pixels per dp on this display. At a density of 3.0, large icons become 192px, medium
		// 144px and small 96px; the int cast truncates any fraction.
		final float pxlScale = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
		
		int iconSize=(int)(64*pxlScale);
		
		// Large icons
		Drawable d1 = getResources().getDrawable(R.drawable.ic_control_eject);
		// Each resource must be a BitmapDrawable, or the cast throws ClassCastException and
		// onCreate fails at its last step.
		Bitmap b1 = ((BitmapDrawable) d1).getBitmap();
		largeIcon1 = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(b1, iconSize, iconSize, true));

		Drawable d2 = getResources().getDrawable(R.drawable.ic_control_right);
		Bitmap b2 = ((BitmapDrawable) d2).getBitmap();
		largeIcon2 = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(b2, iconSize, iconSize, true));
		
		Drawable d5 = getResources().getDrawable(R.drawable.ic_control_left);
		Bitmap b5 = ((BitmapDrawable) d5).getBitmap();
		largeIcon5 = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(b5, iconSize, iconSize, true));

		Drawable d6 = getResources().getDrawable(R.drawable.ic_control_pause);
		Bitmap b6 = ((BitmapDrawable) d6).getBitmap();
		largeIcon6 = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(b6, iconSize, iconSize, true));

		Drawable d3 = getResources().getDrawable(R.drawable.ic_up_arrow_circle);
		Bitmap b3 = ((BitmapDrawable) d3).getBitmap();
		largeIcon3 = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(b3, iconSize, iconSize, true));

		Drawable d4 = getResources().getDrawable(R.drawable.ic_down_arrow_circle);
		Bitmap b4 = ((BitmapDrawable) d4).getBitmap();
		largeIcon4 = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(b4, iconSize, iconSize, true));

		Drawable d7 = getResources().getDrawable(R.drawable.ic_stop);
		Bitmap b7 = ((BitmapDrawable) d7).getBitmap();
		largeIcon7 = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(b7, iconSize, iconSize, true));
		
		// Small icons
		iconSize=(int)(32*pxlScale);
		
		Drawable d51 = getResources().getDrawable(R.drawable.ic_media_play_forward);
		Bitmap b51 = ((BitmapDrawable) d51).getBitmap();
		smallIcon1 = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(b51, iconSize, iconSize, true));

		Drawable d52 = getResources().getDrawable(R.drawable.ic_arrow_45_right);
		Bitmap b52 = ((BitmapDrawable) d52).getBitmap();
		smallIcon2 = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(b52, iconSize, iconSize, true));
		
		// Large icons
		iconSize=(int)(64*pxlScale);
		
		Drawable d8 = getResources().getDrawable(R.drawable.ic_arrow_45_left);
		Bitmap b8 = ((BitmapDrawable) d8).getBitmap();
		largeIcon8 = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(b8, iconSize, iconSize, true));
		
		Drawable d9 = getResources().getDrawable(R.drawable.ic_arrow_315_left);
		Bitmap b9 = ((BitmapDrawable) d9).getBitmap();
		largeIcon9 = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(b9, iconSize, iconSize, true));

		Drawable d10 = getResources().getDrawable(R.drawable.ic_arrow_315_right);
		Bitmap b10 = ((BitmapDrawable) d10).getBitmap();
		largeIcon10 = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(b10, iconSize, iconSize, true));

		Drawable d11 = getResources().getDrawable(R.drawable.ic_arrow_45_right);
		Bitmap b11 = ((BitmapDrawable) d11).getBitmap();
		largeIcon11 = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(b11, iconSize, iconSize, true));
		
		Drawable d12 = getResources().getDrawable(R.drawable.ic_control_play);
		Bitmap b12 = ((BitmapDrawable) d12).getBitmap();
		largeIcon12 = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(b12, iconSize, iconSize, true));
		
		// Small icons
		iconSize=(int)(32*pxlScale);
		
		Drawable d31 = getResources().getDrawable(R.drawable.ic_arrow_left);
		Bitmap b31 = ((BitmapDrawable) d31).getBitmap();
		smallIcon3 = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(b31, iconSize, iconSize, true));
		
		Drawable d41 = getResources().getDrawable(R.drawable.ic_arrow_up_left);
		Bitmap b41 = ((BitmapDrawable) d41).getBitmap();
		smallIcon4 = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(b41, iconSize, iconSize, true));

		Drawable d53 = getResources().getDrawable(R.drawable.ic_arrow_up);
		Bitmap b53 = ((BitmapDrawable) d53).getBitmap();
		smallIcon5 = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(b53, iconSize, iconSize, true));

		Drawable d54 = getResources().getDrawable(R.drawable.ic_arrow_up_right);
		Bitmap b54 = ((BitmapDrawable) d54).getBitmap();
		smallIcon6 = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(b54, iconSize, iconSize, true));

		Drawable d55 = getResources().getDrawable(R.drawable.ic_arrow_right);
		Bitmap b55 = ((BitmapDrawable) d55).getBitmap();
		smallIcon7 = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(b55, iconSize, iconSize, true));

		Drawable d56 = getResources().getDrawable(R.drawable.ic_arrow_down_right);
		Bitmap b56 = ((BitmapDrawable) d56).getBitmap();
		smallIcon8 = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(b56, iconSize, iconSize, true));

		Drawable d57 = getResources().getDrawable(R.drawable.ic_arrow_down);
		Bitmap b57 = ((BitmapDrawable) d57).getBitmap();
		smallIcon9 = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(b57, iconSize, iconSize, true));

		Drawable d58 = getResources().getDrawable(R.drawable.ic_arrow_down_left);
		Bitmap b58 = ((BitmapDrawable) d58).getBitmap();
		smallIcon10 = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(b58, iconSize, iconSize, true));

		// Large icons
		iconSize=(int)(64*pxlScale);
		
		Drawable d13 = getResources().getDrawable(R.drawable.ic_double_arrow_left);
		Bitmap b13 = ((BitmapDrawable) d13).getBitmap();
		largeIcon13 = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(b13, iconSize, iconSize, true));

		Drawable d14 = getResources().getDrawable(R.drawable.ic_double_arrow_up);
		Bitmap b14 = ((BitmapDrawable) d14).getBitmap();
		largeIcon14 = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(b14, iconSize, iconSize, true));

		Drawable d15 = getResources().getDrawable(R.drawable.ic_arrow_thick_left);
		Bitmap b15 = ((BitmapDrawable) d15).getBitmap();
		largeIcon15 = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(b15, iconSize, iconSize, true));
		
		Drawable d16 = getResources().getDrawable(R.drawable.ic_arrow_thick_up);
		Bitmap b16 = ((BitmapDrawable) d16).getBitmap();
		largeIcon16 = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(b16, iconSize, iconSize, true));

		// Medium icons
		iconSize=(int)(48*pxlScale);
		
		Drawable d35 = getResources().getDrawable(R.drawable.ic_exclamation_diamond);
		Bitmap b35 = ((BitmapDrawable) d35).getBitmap();
		mediumIcon3 = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(b35, iconSize, iconSize, true));

		Drawable d36 = getResources().getDrawable(R.drawable.ic_question_diamond);
		Bitmap b36 = ((BitmapDrawable) d36).getBitmap();
		mediumIcon4 = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(b36, iconSize, iconSize, true));
		
		Drawable d64 = getResources().getDrawable(R.drawable.ic_arrow_circle_left);
		Bitmap b64 = ((BitmapDrawable) d64).getBitmap();
		mediumIcon1 = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(b64, iconSize, iconSize, true));

		Drawable d65 = getResources().getDrawable(R.drawable.ic_arrow_circle_right);
		Bitmap b65 = ((BitmapDrawable) d65).getBitmap();
		mediumIcon2 = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(b65, iconSize, iconSize, true));
	}
	
	
	// Handler passed to the HTC CIR control
	static Handler uiHandler = new IgnoreCodesHandler();
}
