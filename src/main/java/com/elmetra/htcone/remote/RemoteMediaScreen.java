/*
 * Runs a tabbed remote-control screen for one device, picks a way to send infrared codes, and
 * sends them from a background thread. In onCreate it tries the IR routes in a fixed order:
 * CIRControl, then the "irda" system service, then ConsumerIrManager, then the IrBlaster helper.
 * It closes the screen if none is found. It then reads the device details from the launching
 * intent, builds a RemoteConfigLoader2, applies the orientation and vibration preferences, links
 * action bar tabs to a ViewPager, and pre-scales the button icons. Almost all state is held in
 * static fields, so the static sendIrCommand can choose a route and pace sends with no instance.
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
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.c.a.irblaster.IrBlaster;
import com.c.a.irblaster.IrBlasterCallback;
import com.htc.circontrol.CIRControl;

import java.lang.reflect.Method;

/**
 * Static fields keep the values of the last onCreate that assigned them. Fields that one launch
 * leaves untouched keep what an earlier instance set.
 */
public class RemoteMediaScreen extends FragmentActivity implements ActionBar.TabListener {
  /**
   * Set only on the Android 5.0+ path for My Devices: 28dp in pixels, for example 56 at density
   * 2.0. Otherwise it stays 0.
   */
  static int iconSize;
	/**
	 * Points at the activity itself, assigned early in onCreate. The dialogs and the "not
	 * supported" toast are built on it, so it must be set before they run.
	 */
	static Context appContext;
	
	/**
	 * Set to true only after startCirControl returns without throwing. It is the second choice in
	 * sendIrCommand.
	 */
	static boolean cirControlActive = false;
	/**
	 * Intent for reopening this screen.
	 */
	static Intent restartIntent;
	
	//Pre-scaled icons, created in loadDrawables().
	static Drawable largeIconM;
	static Drawable largeIconN;
	static Drawable largeIconO;
	static Drawable largeIconP;
	static Drawable largeIconQ;
	static Drawable largeIconR;
	static Drawable smallIconS;
	static Drawable smallIconT;

	/**
	 * All these icons are square: large ones are 64dp, small ones 32dp and medium ones 48dp, in
	 * pixels of the current display. They stay null until loadDrawables has run.
	 */
	static Drawable largeIconU;
	static Drawable largeIconV;
	static Drawable largeIconW;
	static Drawable largeIconX;
	static Drawable largeIconY;
	static Drawable smallIconZ;
	static Drawable smallIconAa;
	static Drawable smallIconAb;
	static Drawable smallIconAc;
	static Drawable smallIconAd;
	static Drawable smallIconAe;
	static Drawable smallIconAf;
	static Drawable smallIconAg;
	static Drawable largeIconAh;
	static Drawable largeIconAi;
	static Drawable largeIconAl;
	static Drawable largeIconAm;
	static Drawable mediumIconAj;
	static Drawable mediumIconAk;
	static Drawable mediumIconAn;
	static Drawable mediumIconAo;

	static ConsumerIrManager consumerIrManager;
	/**
	 * 0 means free. sendIrCommand sets it to 1 and ignores every call made while it is non-zero;
	 * it never clears the flag itself.
	 */
	static int sendBusy = 0;			//Prevents multiple IR transmissions simultaneously.
	static Object irdaService;
	/**
	 * Filled by initIrdaMethod: the irda service's public write_irsend method, which takes one
	 * String.
	 */
	static Method writeIrsendMethod;
	/**
	 * True only when detectIrSupport got a non-null ConsumerIrManager that reports an emitter. It
	 * has first priority in sendIrCommand.
	 */
	static boolean hasIrEmitter = false;
	/**
	 * Left unchanged unless detectIrSupport matches an SDK or release rule, so it is false on a
	 * first launch that matches none.
	 */
	static boolean useNewIrMethod = false;
	/**
	 * Becomes true only when onCreate managed to create purchaseHelper, which routes sends to
	 * TransmitIrTask.
	 */
	static boolean purchased = false;
	static IrBlaster purchaseHelper = null;
	/**
	 * Handed to IrBlaster.create together with this activity.
	 */
	public IrBlasterCallback purchaseListener = new PurchaseListener(this);
	SectionsPagerAdapter pagerAdapter;		//The ViewPager's adapter, which provides the pages to the view pager widget.
	ViewPager viewPager;
	static Vibrator vibrator;
	static boolean vibrationEnabled;
	static boolean materialDesign = false;		//Whether the Android 5.0 style is used.

	static boolean fromMyDevices;
	static CIRControl cirControl;
	/**
	 * Passed to the CIRControl constructor in startCirControl.
	 */
	static Handler irHandler = new IgnoreMessageHandler4();
	/**
	 * Built in onCreate from the intent extras plus the submodel string made from tvBrand.
	 */
	static RemoteConfigLoader2 remoteController;
	static String deviceType;
	static String tvBrand;
	static String modelFile;
	static String modelName;

  /**
   * Picks the route in priority order: ConsumerIrManager emitter, CIRControl, the irda or default
   * task, then the IrBlaster task. Each route does the same steps: claim the busy flag, vibrate if
   * enabled, and start a new thread with the code. A call that finds sendBusy non-zero is dropped,
   * not queued.
   */
  public static void sendIrCommand(String irCode) {
    if (hasIrEmitter) {
      //If device supports ConsumerIrManager API, use that.
      if (sendBusy == 0) {
        // The flag is claimed on the calling thread before the worker starts, so a second tap that
        // comes before the worker runs already sees it as busy.
        sendBusy = 1;
        if (vibrationEnabled) {
          vibrate();
        }
        new Thread(new IrSendTaskA(irCode)).start();
      }
    } else if (cirControlActive) {
      //No ConsumerIrManager support, use CIR control if the service is present (for HTC One hack).
      if (sendBusy == 0) {
        sendBusy = 1;
        if (vibrationEnabled) {
          vibrate();
        }
        new Thread(new IrSendTaskB(irCode)).start();
      }
    } else if (!purchased) {
      //Devices without the IR Blaster add-on.
      if (sendBusy == 0) {
        // On a first launch where initIrdaMethod succeeded, hasIrEmitter, cirControlActive and
        // purchased all keep their defaults, so sends from that route end up here.
        sendBusy = 1;
        if (vibrationEnabled) {
          vibrate();
        }
        new Thread(new IrSendTaskC(irCode)).start();
      }
    } else {
      //Devices supported by the IR Blaster add-on.
      if (sendBusy == 0) {
        sendBusy = 1;
        if (vibrationEnabled) {
          vibrate();
        }
        // Reached only when purchased is true, which means onCreate created the IrBlaster helper.
        new Thread(new TransmitIrTask(irCode)).start();
      }
    }
  }

	

	/**
	 * Convenience method for disabling buttons.
	 */
	static void disableButton(Button b) {
		// At 20% opacity the button stays visible but ignores input, because it is no longer
		// clickable and its touch listener is removed.
		b.setAlpha(0.2f);
		b.setClickable(false);
		b.setOnTouchListener(null);
	}

	/**
	 * Every resource loaded here must be a BitmapDrawable, or the cast throws ClassCastException.
	 * Each image is decoded once and stored as a new scaled BitmapDrawable in a static field.
	 */
	private void loadDrawables() {
		//Create scaled copies of the button icons.
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		// applyDimension multiplies the dp value by the display density and the cast truncates the
		// result. At density 1.5, 64dp gives 96 pixels, 32dp gives 48 and 48dp gives 72.
		int size64 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, displayMetrics);

		Drawable icon = getResources().getDrawable(2130837614);
		Bitmap bitmap = ((BitmapDrawable) icon).getBitmap();
		largeIconM = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, size64, size64, true));
		icon = getResources().getDrawable(2130837588);
		bitmap = ((BitmapDrawable) icon).getBitmap();
		largeIconP = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, size64, size64, true));
		icon = getResources().getDrawable(2130837587);
		bitmap = ((BitmapDrawable) icon).getBitmap();
		largeIconQ = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, size64, size64, true));
		icon = getResources().getDrawable(2130837635);
		bitmap = ((BitmapDrawable) icon).getBitmap();
		largeIconN = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, size64, size64, true));
		icon = getResources().getDrawable(2130837634);
		bitmap = ((BitmapDrawable) icon).getBitmap();
		largeIconO = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, size64, size64, true));
		icon = getResources().getDrawable(2130837610);
		bitmap = ((BitmapDrawable) icon).getBitmap();
		largeIconR = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, size64, size64, true));

		// The small size is half the large one, for example 48 pixels at density 1.5.
		int size32 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, displayMetrics);
		icon = getResources().getDrawable(2130837622);
		bitmap = ((BitmapDrawable) icon).getBitmap();
		smallIconS = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, size32, size32, true));
		icon = getResources().getDrawable(2130837584);
		bitmap = ((BitmapDrawable) icon).getBitmap();
		smallIconT = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, size32, size32, true));

		icon = getResources().getDrawable(2130837585);
		bitmap = ((BitmapDrawable) icon).getBitmap();
		largeIconU = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, size64, size64, true));
		icon = getResources().getDrawable(2130837582);
		bitmap = ((BitmapDrawable) icon).getBitmap();
		largeIconV = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, size64, size64, true));
		icon = getResources().getDrawable(2130837583);
		bitmap = ((BitmapDrawable) icon).getBitmap();
		largeIconW = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, size64, size64, true));
		// This is the same resource as smallIconT, scaled to 64dp instead of 32dp, so the two
		// fields hold two sizes of one image.
		icon = getResources().getDrawable(2130837584);
		bitmap = ((BitmapDrawable) icon).getBitmap();
		largeIconX = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, size64, size64, true));
		icon = getResources().getDrawable(2130837611);
		bitmap = ((BitmapDrawable) icon).getBitmap();
		largeIconY = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, size64, size64, true));

		icon = getResources().getDrawable(2130837605);
		bitmap = ((BitmapDrawable) icon).getBitmap();
		smallIconZ = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, size32, size32, true));
		icon = getResources().getDrawable(2130837599);
		bitmap = ((BitmapDrawable) icon).getBitmap();
		smallIconAa = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, size32, size32, true));
		icon = getResources().getDrawable(2130837586);
		bitmap = ((BitmapDrawable) icon).getBitmap();
		smallIconAb = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, size32, size32, true));
		icon = getResources().getDrawable(2130837623);
		bitmap = ((BitmapDrawable) icon).getBitmap();
		smallIconAc = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, size32, size32, true));
		icon = getResources().getDrawable(2130837629);
		bitmap = ((BitmapDrawable) icon).getBitmap();
		smallIconAd = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, size32, size32, true));
		icon = getResources().getDrawable(2130837600);
		bitmap = ((BitmapDrawable) icon).getBitmap();
		smallIconAe = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, size32, size32, true));
		icon = getResources().getDrawable(2130837618);
		bitmap = ((BitmapDrawable) icon).getBitmap();
		smallIconAf = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, size32, size32, true));
		icon = getResources().getDrawable(2130837598);
		bitmap = ((BitmapDrawable) icon).getBitmap();
		smallIconAg = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, size32, size32, true));

		icon = getResources().getDrawable(2130837613);
		bitmap = ((BitmapDrawable) icon).getBitmap();
		largeIconAh = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, size64, size64, true));
		icon = getResources().getDrawable(2130837612);
		bitmap = ((BitmapDrawable) icon).getBitmap();
		largeIconAi = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, size64, size64, true));
		icon = getResources().getDrawable(2130837620);
		bitmap = ((BitmapDrawable) icon).getBitmap();
		largeIconAl = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, size64, size64, true));
		icon = getResources().getDrawable(2130837595);
		bitmap = ((BitmapDrawable) icon).getBitmap();
		largeIconAm = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, size64, size64, true));

		// The medium size, for example 72 pixels at density 1.5.
		int size48 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, displayMetrics);
		icon = getResources().getDrawable(2130837628);
		bitmap = ((BitmapDrawable) icon).getBitmap();
		mediumIconAn = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, size48, size48, true));
		icon = getResources().getDrawable(2130837619);
		bitmap = ((BitmapDrawable) icon).getBitmap();
		mediumIconAo = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, size48, size48, true));
		icon = getResources().getDrawable(2130837626);
		bitmap = ((BitmapDrawable) icon).getBitmap();
		mediumIconAj = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, size48, size48, true));
		icon = getResources().getDrawable(2130837627);
		bitmap = ((BitmapDrawable) icon).getBitmap();
		mediumIconAk = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, size48, size48, true));
	}

	/**
	 * Causes phone to vibrate.
	 */
	private static void vibrate() {
		// A 20 ms pulse. vibrator is assigned only when the vibration preference was on in
		// onCreate, and callers check vibrationEnabled, which is set in the same place.
		vibrator.vibrate(20);
	}

	/**
	 * Triggered by the Rename option in the menu.
	 */
	public void showRenameDialog() {
		// Built on the static appContext, so onCreate must have run first.
		AlertDialog.Builder alertbox = new AlertDialog.Builder(appContext);
		alertbox.setMessage(getString(R.string.enter_name));
		EditText input = new EditText(appContext);
		// The field is pre-filled with the current name and selects all of it on focus, so typing
		// replaces the old name instead of adding to it.
		input.setText(modelName);
		input.setSingleLine(true);
		input.setSelectAllOnFocus(true);
		LinearLayout container = new LinearLayout(appContext);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// A 20dp side margin in pixels, for example 40 at density 2.0, applied as padding around
		// the text field.
		int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, appContext.getResources().getDisplayMetrics());

		container.setPadding(margin, 0, margin, 0);
		container.addView(input, params);
		alertbox.setView(container);

		alertbox.setCancelable(true);
		// The OK listener is given the EditText so it can read the entered text when the button is
		// pressed.
		alertbox.setPositiveButton(getString(R.string.ok), new RenameDeviceListener6(this, input));
		alertbox.setNegativeButton(getString(R.string.cancel), new CancelClickListener5(this));

		AlertDialog ad = alertbox.create();
		// This must come after create(), because it acts on the built dialog's window. It makes
		// the keyboard appear as soon as the dialog opens.
		ad.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		ad.show();
	}

	/**
	 * Triggered by the Delete option in the menu.
	 */
	public void showConfirmDialog() {
		AlertDialog.Builder alertbox = new AlertDialog.Builder(appContext);
		alertbox.setTitle(modelName);
		alertbox.setMessage(getString(R.string.are_you_sure));
		alertbox.setCancelable(true);
		alertbox.setPositiveButton( getString(R.string.delete), new DeleteDeviceListener6(this));
		alertbox.setNegativeButton(getString(R.string.cancel), new DismissClickListener3(this));
		AlertDialog ad = alertbox.create();
		ad.show();
	}

	/**
	 * Load cirControl, the HTC IR service.
	 */
	public void startCirControl() {
		// The application context is used, not the activity. If the constructor or start() throws
		// a RuntimeException, onCreate catches it, and the flag below is never set.
		cirControl = new CIRControl(this.getApplicationContext(), irHandler);
		cirControl.start();
		cirControlActive = true;
	}

	/**
	 * Get the irda service and find its write_irsend method.
	 */
	@SuppressWarnings("unchecked")
	public void initIrdaMethod() {
		// If the service is absent and this returns null, the getClass call throws
		// NullPointerException. onCreate handles that exactly like a missing method.
		irdaService = getSystemService("irda");
		Class irsclass = irdaService.getClass();
		Class paramtypes[] = new Class[1];
		paramtypes[0] = String.class;
		try
		{
			// A missing write_irsend method is logged and raised the same way.
			writeIrsendMethod = irsclass.getMethod("write_irsend", paramtypes);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			// The only handler is onCreate's NullPointerException catch. This rethrow is what
			// moves it on to detectIrSupport.
			throw new NullPointerException("write_irsend");
		}
	}

	/**
	 * Check the device has infrared and what method it can use to send it.
	 */
	public void detectIrSupport() {
		// Starts from true and is only narrowed from here: first by whether the class loads, then
		// by the manager's own answer.
		hasIrEmitter = true;
		try {
			consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
		} catch (java.lang.NoClassDefFoundError e) {
			// On platforms that lack the ConsumerIrManager class, the cast fails with
			// NoClassDefFoundError instead of returning null.
			hasIrEmitter = false;
		}
		if (hasIrEmitter) {
			// Both conditions are needed: a null manager or one that reports no emitter leaves the
			// flag false.
			hasIrEmitter = consumerIrManager != null && consumerIrManager.hasIrEmitter();
		}

		//Work out which method should be used for sending IR.
		boolean versionGT2 = Build.VERSION.SDK_INT >= 21;
		String release = Build.VERSION.RELEASE;

		// Traced: SDK 21 or higher, or release "4.4.3", gives true. Release "4.4.4" uses the
		// ir_method preference, where "1" (also the default) gives true and anything else gives
		// false. Any other release leaves the flag as it was.
		if (versionGT2 || release.equals("4.4.3")) {
			useNewIrMethod = true;
		}
		else if (release.equals("4.4.4")) {
			String irReadMode = PreferenceManager.getDefaultSharedPreferences(this).getString("ir_method", "1");
			if (irReadMode.equals("1")) {
				useNewIrMethod = true;
			} else {
				useNewIrMethod = false;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Content view and action bar set-up come before any exit, so finish() below runs on a
		// fully created activity.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_remote_media_screen);

		// Set up the action bar.
		final ActionBar actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setHomeButtonEnabled(false);
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);

		// Assigned before the IR probing, because the toast in the last fallback is built on
		// appContext.
		appContext = this;

		//Get IR sending method (we hope one is present).
		try {
			// Each fallback runs only when the one before it throws: a RuntimeException leads to
			// the irda lookup, and a NullPointerException from that leads to ConsumerIrManager
			// detection.
			startCirControl();
		} catch (java.lang.RuntimeException e) {
			cirControlActive = false;
			try {
				initIrdaMethod();
			} catch (java.lang.NullPointerException npe) {
				detectIrSupport();
				if (!hasIrEmitter) {
					//No proper IR emitter on the device and not an HTC One :-(
					purchaseHelper = null;
					// create is tried only when ensureInstalled returns true. A null result from
					// either step leaves purchaseHelper null.
					if (IrBlaster.ensureInstalled(this)) {
						purchaseHelper = IrBlaster.create(this, purchaseListener);
					}
					if (purchaseHelper == null) {
		      			Toast toast = Toast.makeText(appContext, getString(R.string.ir_not_supported), Toast.LENGTH_LONG);
		      			toast.setGravity(Gravity.CENTER, 0, 0);
		      			toast.show();
						// Finishing and returning skips the rest of onCreate, so no pager or tabs
						// are built without a way to send IR.
						finish();
						return;
					}
					purchased = true;
				}
			}
		}

		// All these extras are required. A null tvBrand or fromMyDevices makes the code below
		// throw.
		deviceType = getIntent().getStringExtra("deviceType");
		tvBrand = getIntent().getStringExtra("tvBrand");
		modelFile = getIntent().getStringExtra("modelFile");
		modelName = getIntent().getStringExtra("modelName");
		String fmd = getIntent().getStringExtra("fromMyDevices");
		// Only the exact string "false" gives false; any other value gives true.
		if (fmd.equals("false")) {
		  fromMyDevices = false;
		} else {
		  fromMyDevices = true;
		}
		//Put the submodel string together from characters of tvBrand.
		int len = tvBrand.length();
		// tvBrand needs at least two characters. The end character and the first one are appended
		// as decimal code numbers, not as letters. For example, "Abcd" gives "cc" + "100" + "65" +
		// "b" + "b" = "cc10065bb".
		int f = (int) tvBrand.charAt(len - 1);
		int e = (int) tvBrand.charAt(0);
		String submodel = "" + tvBrand.charAt(len - 2);
		submodel = submodel + submodel;
		submodel += f;
		submodel += e;
		submodel += tvBrand.charAt(1);
		submodel += tvBrand.charAt(1);
		remoteController = new RemoteConfigLoader2(getApplicationContext(), deviceType, submodel, modelFile, fromMyDevices);

		if (fromMyDevices) {
			// Also recorded in the static materialDesign for code outside this method.
			materialDesign = Build.VERSION.SDK_INT >= 21;		//On Android 5.0 or above.
			if (materialDesign) {
		    actionBar.setTitle("  " + modelName);
        // The action bar icon is rescaled to 28dp here only. The older path passes the resource id
        // and it is used at its own size.
        iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, getResources().getDisplayMetrics());
			  Drawable actionBarDrawable = getDrawable(2130837716);
			  // getDrawable can return null, and then the action bar keeps its default icon.
			  if (actionBarDrawable != null) {				
				  Bitmap bitmap = ((BitmapDrawable) actionBarDrawable).getBitmap();
				  Drawable newIcon = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, true));
				  actionBar.setIcon(newIcon);
			  }
			} else {
				actionBar.setIcon(2130837716);
				actionBar.setTitle(modelName);
			}
			actionBar.setDisplayShowTitleEnabled(true);
			actionBar.setDisplayShowHomeEnabled(true);
		}

		//Set orientation based on preference (if any one of the two options are chosen, there is no need to check device type);
    SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
	  // "0" means no choice has been made. The bool resource decides once, and the result is saved
	  // as "1" or "2", so later launches take the first two branches.
	  String orientation = sharedPrefs.getString("orientation", "0");
		if (orientation.equals("1")) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		} else if (orientation.equals("2")) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		} else {
			//Default behaviour, taken from a bool resource.
			if (!getResources().getBoolean(2131230721)) {
				// A false resource value means portrait, and that choice is saved so it is not
				// worked out again.
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
				SharedPreferences.Editor editor = sharedPrefs.edit();
				editor.putString("orientation", "1");
				editor.commit();
			} else {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE); 
				SharedPreferences.Editor editor = sharedPrefs.edit();
				editor.putString("orientation", "2");
				editor.commit();
			}
		}

		//Set vibrationEnabled based on preference, and start a vibrator.
		vibrationEnabled = sharedPrefs.getBoolean("vibration", false);
		if (vibrationEnabled) {
			// The vibrator is fetched only when vibration is on, which matches the guard in
			// sendIrCommand.
			vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);		
		}

		//Create the adapter that will return a fragment for each of the sections of the application.
		pagerAdapter = new SectionsPagerAdapter(this, getSupportFragmentManager());

		//Set up the ViewPager with the sections adapter.
		viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setAdapter(pagerAdapter);
		// The page listener is given the action bar so page swipes and tabs can stay linked.
		viewPager.setOnPageChangeListener(new ActionBarPageChangeListener4(this, actionBar));

		//For each of the sections, add a tab to the action bar.
		int count = pagerAdapter.getCount();
		// Tabs are added in page order, so a tab's position equals its page index, which
		// onTabSelected relies on. Afterwards the goToTab extra chooses the starting page,
		// defaulting to index 1, the second page.
		for (int i = 0; i < count; i++) {
			actionBar.addTab(actionBar.newTab().setText(pagerAdapter.getPageTitle(i)).setTabListener(this));
		}

		//Go to whatever page was passed in by the intent.
		viewPager.setCurrentItem(getIntent().getIntExtra("goToTab", 1));

		// The intent carries no extras. Whatever uses it must add deviceType, tvBrand and the
		// other extras that onCreate reads.
		restartIntent = new Intent(appContext, RemoteMediaScreen.class);

		// Runs last, so the icon fields are still null during everything above.
		loadDrawables();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		if (fromMyDevices) {
			// Rename and Delete appear only for devices opened from My Devices.
			// onOptionsItemSelected checks the same flag again.
			getMenuInflater().inflate(R.menu.remote_media_screen, menu);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean soisHandled = true;
		if (fromMyDevices) {
		  switch (item.getItemId()) {
		  case R.id.action_rename_device:
			  showRenameDialog();
			  break;

		  case R.id.action_delete_device:
			  showConfirmDialog();
			  break;

		  default:
			  // Items other than rename and delete go to the default handling.
			  soisHandled = super.onOptionsItemSelected(item);
			  break;
		  }
		} else {
		  soisHandled = super.onOptionsItemSelected(item);
		}
		return soisHandled;
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
		//When the given tab is selected, switch to the corresponding page in the ViewPager.
		viewPager.setCurrentItem(tab.getPosition());
	}

	/**
	 * Unselecting or reselecting needs no action, because the pager already shows the right page.
	 */
	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {}
}
