/*
 * Runs a tabbed remote-control screen for a projector and sends IR codes through whichever
 * transmitter the device offers. onCreate tries the transports in a fixed order: CIRControl, then
 * the reflective "irda" service, then ConsumerIrManager, then the IrBlaster helper. It records the
 * one that works in static flags, and sendIrCommand reads those flags to pick a background
 * runnable for each code. The model, brand, flags, icons and controller all live in static fields
 * shared across the process, so onCreate must run before sendIrCommand or either dialog. Action
 * bar tabs and the ViewPager pages are kept in step in both directions.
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.htc.circontrol.CIRControl;

import java.lang.reflect.Method;

public class RemoteProjectorScreen extends FragmentActivity implements ActionBar.TabListener  {

	static String modelFile;
	static String modelName;
	/**
	 * True unless the "fromMyDevices" extra is exactly "false"; it gates the action bar title and
	 * icon and the rename and delete menu.
	 */
	static boolean fromMyDevices;
	static Intent selfIntent;
	
	static ConsumerIrManager consumerIrManager;
	static CIRControl cirControl;
	
	static int iconSize;
	static Drawable powerIcon;
	static Drawable sourcesIcon;
	static Drawable leftIcon;
	static Drawable rightIcon;
	static Drawable volUpIcon;
	static Drawable volDownIcon;
	static Drawable menuIcon;
	static Drawable exitIcon;
	static Drawable enterIcon;
	static Drawable keyboardIcon;
	static Drawable smallBlueIcon;
	static Drawable redIcon;
	static Drawable greenIcon;
	static Drawable yellowIcon;
	static Drawable blueIcon;
	static Drawable optionIcon;
	static Drawable muteIcon;
	static Drawable threeDIcon;
	static Drawable colorIcon;
	static Drawable keystoneIcon;
	static Drawable contrastIcon;
	
	static Context appContext;
	static Vibrator vibrator;
	static boolean vibrationEnabled;
	static Object irdaService;
	static Method irdaWriteMethod;
	static RemoteConfig4 remoteController;
	
	static String deviceType;
	static String tvBrand;
	/**
	 * Send guard: sendIrCommand drops any code while this is nonzero and sets it to 1 before
	 * starting a thread; nothing in this class sets it back to 0.
	 */
	static int sendBusy = 0;
	/**
	 * Transport flags, checked by sendIrCommand in this order: hasConsumerIr, useCirControl,
	 * useIrdaAlt, else the reflective irda service. Being static, they keep values from an earlier
	 * instance in the same process unless onCreate overwrites them.
	 */
	static boolean hasConsumerIr = false;
	static boolean useAltIrMethod = false;
	/**
	 * Stays null unless the ConsumerIr check fails and IrBlaster.create returns an instance.
	 */
	static com.c.a.irblaster.IrBlaster irBlaster = null;
	static boolean useIrdaAlt = false;
	static boolean useCirControl = false;
	static boolean useActionBarIcon = false;
    /**
     * Handed to the CIRControl constructor in initCirControl.
     */
    static Handler irHandler = new IgnoreMessageHandler();

	/**
	 * Listener given to IrBlaster.create in onCreate, built with this activity.
	 */
	public com.c.a.irblaster.IrBlasterCallback cirListener = new ProjectorCallbackListener(this);
	
	// Method used by the remote control to send an IR code to the Projector
	public static void sendIrCommand(String irSignal) {
		// The first true flag wins, so a device with a ConsumerIr emitter uses it even if another
		// flag is also set from an earlier run.
		if (hasConsumerIr) {
			if (sendBusy == 0) {
				sendBusy = 1;
				if (vibrationEnabled) vibrate();
				// Each accepted code gets its own thread, keeping transmission off the UI thread;
				// the vibration, if enabled, fires before the thread starts.
				new Thread(new PulseTransmitRunnable(irSignal)).start();
			}
		}
		else if (useCirControl) {
			if (sendBusy == 0) {
				sendBusy = 1;
				if (vibrationEnabled) vibrate();
				new Thread(new IrCommandTransmitRunnable(irSignal)).start();
			}
		}
		else if (useIrdaAlt) {
			if (sendBusy == 0) {
				sendBusy = 1;
				if (vibrationEnabled) vibrate();
				new Thread(new SendPulsesRunnable(irSignal)).start();
			}
		}
		else {
			if (sendBusy == 0) {
				sendBusy = 1;
				if (vibrationEnabled) vibrate();
				new Thread(new IrdaTransmitRunnable(irSignal)).start();
			}
		}
	}
	
	// Method used to disable the buttons
	static void disableButton(Button sendButton) {
		sendButton.setAlpha(.2f);
		sendButton.setClickable(false);
		// Clearing clickable alone is not enough, because an OnTouchListener still fires on a view
		// that is not clickable.
		sendButton.setOnTouchListener(null);
	}
	
	private void loadDrawables() {
		
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// 64 dp in pixels for the large keys; at a density of 2.0 this is 128 px, at 1.5 it is 96
		// px.
		int px1 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, metrics);

		// Each cast to BitmapDrawable requires the resource to be a bitmap; the bitmap is rescaled
		// with filtering into a new square drawable.
		Drawable tempDrawable = getResources().getDrawable(R.drawable.key_power);
		powerIcon = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(((BitmapDrawable) tempDrawable).getBitmap(), px1, px1, true));
		tempDrawable = getResources().getDrawable(R.drawable.key_sources);
		sourcesIcon = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(((BitmapDrawable) tempDrawable).getBitmap(), px1, px1, true));
		tempDrawable = getResources().getDrawable(R.drawable.key_volup);
		volUpIcon = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(((BitmapDrawable) tempDrawable).getBitmap(), px1, px1, true));
		tempDrawable = getResources().getDrawable(R.drawable.key_voldown);
		volDownIcon = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(((BitmapDrawable) tempDrawable).getBitmap(), px1, px1, true));
		tempDrawable = getResources().getDrawable(R.drawable.key_menu);
		menuIcon = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(((BitmapDrawable) tempDrawable).getBitmap(), px1, px1, true));
		tempDrawable = getResources().getDrawable(R.drawable.key_exit);
		exitIcon = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(((BitmapDrawable) tempDrawable).getBitmap(), px1, px1, true));
		tempDrawable = getResources().getDrawable(R.drawable.key_left);
		leftIcon = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(((BitmapDrawable) tempDrawable).getBitmap(), px1, px1, true));
		tempDrawable = getResources().getDrawable(R.drawable.key_right);
		rightIcon = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(((BitmapDrawable) tempDrawable).getBitmap(), px1, px1, true));
		tempDrawable = getResources().getDrawable(R.drawable.key_enter);
		enterIcon = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(((BitmapDrawable) tempDrawable).getBitmap(), px1, px1, true));
		
		// 32 dp for the small keys, for example 64 px at density 2.0.
		int px2 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, metrics);
		
		tempDrawable = getResources().getDrawable(R.drawable.keyboard);
		keyboardIcon = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(((BitmapDrawable) tempDrawable).getBitmap(), px2, px2, true));
		// key_blue is loaded twice: here at 32 dp for smallBlueIcon and again below at 64 dp for
		// blueIcon.
		tempDrawable = getResources().getDrawable(R.drawable.key_blue);
		smallBlueIcon = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(((BitmapDrawable) tempDrawable).getBitmap(), px2, px2, true));
		tempDrawable = getResources().getDrawable(R.drawable.key_red);
		// The coloured keys and the option key use px1 (64 dp) even though they sit among the 32
		// dp icons.
		redIcon = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(((BitmapDrawable) tempDrawable).getBitmap(), px1, px1, true));
		tempDrawable = getResources().getDrawable(R.drawable.key_green);
		greenIcon = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(((BitmapDrawable) tempDrawable).getBitmap(), px1, px1, true));
		tempDrawable = getResources().getDrawable(R.drawable.key_yellow);
		yellowIcon = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(((BitmapDrawable) tempDrawable).getBitmap(), px1, px1, true));
		tempDrawable = getResources().getDrawable(R.drawable.key_blue);
		blueIcon = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(((BitmapDrawable) tempDrawable).getBitmap(), px1, px1, true));
		tempDrawable = getResources().getDrawable(R.drawable.key_option);
		optionIcon = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(((BitmapDrawable) tempDrawable).getBitmap(), px1, px1, true));
		
		tempDrawable = getResources().getDrawable(R.drawable.key_mute);
		muteIcon = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(((BitmapDrawable) tempDrawable).getBitmap(), px2, px2, true));
		tempDrawable = getResources().getDrawable(R.drawable.key_3d);
		threeDIcon = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(((BitmapDrawable) tempDrawable).getBitmap(), px2, px2, true));
		tempDrawable = getResources().getDrawable(R.drawable.key_color);
		colorIcon = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(((BitmapDrawable) tempDrawable).getBitmap(), px2, px2, true));
		tempDrawable = getResources().getDrawable(R.drawable.key_keystone);
		keystoneIcon = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(((BitmapDrawable) tempDrawable).getBitmap(), px2, px2, true));
		tempDrawable = getResources().getDrawable(R.drawable.key_contrast);
		contrastIcon = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(((BitmapDrawable) tempDrawable).getBitmap(), px2, px2, true));
		
	}
	
	// Method used to provide vibrations if enabled
	private static void vibrate() {
		// 20 ms pulse. vibrator is fetched in onCreate only when the vibration preference is on,
		// and sendIrCommand calls this only under that same flag.
		vibrator.vibrate(20);
	}
	
	// Method used to show rename device dialog box
	public void showRenameDialog() {
		// appContext is this activity, assigned in onCreate, so the dialog needs onCreate to have
		// run.
		AlertDialog.Builder renameAlertBox = new AlertDialog.Builder(appContext);
		renameAlertBox.setMessage(getString(R.string.send_alertbox_rename));
        
        // Pre-filled with the current name and fully selected on focus, so typing replaces it.
        EditText newNameText = new EditText(appContext);
        newNameText.setText(modelName);
        newNameText.setSingleLine(true);
        newNameText.setSelectAllOnFocus(true);
        LinearLayout layout = new LinearLayout(appContext);
        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);                                       
        // 20 dp side padding, for example 40 px at density 2.0.
        int px = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, appContext.getResources().getDisplayMetrics());
        layout.setPadding(px,0,px,0);
        layout.addView(newNameText, parms);
        renameAlertBox.setView(layout);

        renameAlertBox.setCancelable(true);
        // The listener gets the EditText so it can read the typed name when OK is pressed.
        renameAlertBox.setPositiveButton(getString(R.string.oksymbol),
			new RenameDeviceClickListener(this, newNameText)
        );
        renameAlertBox.setNegativeButton(getString(R.string.cancel),
			new CancelClickListener(this)
        );
        
        AlertDialog dialog = renameAlertBox.create();
        // Forces the soft keyboard open as soon as the dialog shows.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.show();
	}
	
	// Method used to show device info dialog box
	public void showInfoDialog() {
		// Confirms deletion of the current model; the deletion itself happens in
		// DeleteDeviceClickListener.
		AlertDialog.Builder deviceAlertBox = new AlertDialog.Builder(appContext);
        
        deviceAlertBox.setTitle(modelName);
        deviceAlertBox.setMessage(getString(R.string.remote_alertbox_delete));
        deviceAlertBox.setCancelable(true);
        deviceAlertBox.setPositiveButton(getString(R.string.delete),
        		new DeleteDeviceClickListener(this)
        );
        deviceAlertBox.setNegativeButton(getString(R.string.cancel),
			new DismissClickListener(this)
        );
        AlertDialog dialog = deviceAlertBox.create();
        dialog.show();
	}
	
	public void initCirControl() {
		// If the constructor or start() throws a RuntimeException, useCirControl is not set here;
		// onCreate catches it and clears the flag.
		cirControl = new CIRControl(getApplicationContext(), irHandler);
		cirControl.start();
		useCirControl = true;
	}
	
	// Method use to get and store the IRDA service
	public void initIrdaService() {
		irdaService = getSystemService("irda");
		// write_irsend is looked up once with its single String parameter and cached, so it can be
		// invoked later without another lookup.
		Class<?>[] writeArgTypes = new Class<?>[] { String.class };
		try {
			irdaWriteMethod = irdaService.getClass().getMethod("write_irsend", writeArgTypes);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			throw new NullPointerException("write_irsend");
		}
	}
	
	// Method used to detect what IR transfer method is the correct one
	public void detectIrSupport() {
		// Starts as true and is cleared when the ConsumerIrManager class cannot be loaded, when
		// the service is null, or when the device reports no emitter.
		hasConsumerIr = true;

        try {
        	consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        } catch (NoClassDefFoundError error) {
        	hasConsumerIr = false;
        }
        if (hasConsumerIr) hasConsumerIr = consumerIrManager != null && consumerIrManager.hasIrEmitter();
        
        boolean isLollipop = false;
        if (Build.VERSION.SDK_INT >= 21) {
        	isLollipop = true;
        }
        
        String version = Build.VERSION.RELEASE;
        
        // useAltIrMethod becomes true on API 21 or later and on release "4.4.3". On "4.4.4" it
        // follows the "ir_method" preference, whose default "1" means true. On any other release
        // it keeps its previous static value, false in a fresh process.
        if( (isLollipop == true) || (version.equals("4.4.3")) ) {
			useAltIrMethod = true;
		} else if(version.equals("4.4.4")) {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
			String method = prefs.getString("ir_method", "1");
			if(method.equals("1")) {
				useAltIrMethod = true;
			} else {
				useAltIrMethod = false;
			}
		}
        
	}
	
	/** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_projector_screen);
        // Set up the action bar.
        final ActionBar actionBar = getActionBar();

        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        actionBar.setDisplayUseLogoEnabled(false);
    	actionBar.setDisplayShowTitleEnabled(false);
    	actionBar.setDisplayShowHomeEnabled(false);
        
    	// Assigned before transport setup because the failure toast and both dialogs use it.
    	appContext = this;
    	
    	// Fallback chain: CIRControl; on a RuntimeException, the irda service; on a
    	// NullPointerException from that, ConsumerIrManager; if there is no emitter, IrBlaster. If
    	// IrBlaster cannot be installed or created, a toast is shown and the activity finishes.
    	try {
	    	initCirControl();
		} catch(RuntimeException e) {
			useCirControl = false;
			try {
				// Only a NullPointerException moves on to detectIrSupport. That happens when
				// getSystemService("irda") returns null, or when the service has no
				// write_irsend method.
				initIrdaService();
			} catch (NullPointerException npe) {
	    		detectIrSupport();
	    		if (!hasConsumerIr) {
	    			irBlaster = null;
	    			// ensureInstalled returning false skips create and leaves irBlaster null.
	    			if (com.c.a.irblaster.IrBlaster.ensureInstalled(this)) {
	    				irBlaster = com.c.a.irblaster.IrBlaster.create(this, cirListener);
	    			}
	    			if (irBlaster == null) {
	    				Toast toast = Toast.makeText(appContext, getString(R.string.no_irda), Toast.LENGTH_LONG);
	    				toast.setGravity(Gravity.CENTER, 0, 0);
	    				toast.show();
	    				finish();
	    				// The return is needed because finish() does not stop the rest of onCreate
	    				// from running.
	    				return;
	    			} else {
	    				useIrdaAlt = true;
	    			}
	    		}
			}
		}
    	
    	// The string extras are used without null checks, and tvBrand needs at least two
    	// characters for the key below.
    	deviceType = getIntent().getStringExtra("deviceType");
    	tvBrand = getIntent().getStringExtra("tvBrand");
    	modelFile = getIntent().getStringExtra("modelFile");
    	modelName = getIntent().getStringExtra("modelName");
    	String tempFrom = getIntent().getStringExtra("fromMyDevices");
    	if (tempFrom.equals("false")) {
    		fromMyDevices = false;
    	} else {
    		fromMyDevices = true;
    	}
    	
    	// Build the key for the remote controller from characters of tvBrand
    	int tempLength = tvBrand.length();
    	// Concatenation runs left to right from the empty string, so the two int casts are
    	// appended as decimal code points. For tvBrand "abcd": charAt(2) twice gives "cc", 'd' is
    	// 100, 'a' is 97, charAt(1) twice gives "bb", so the key is "cc10097bb".
    	String projectorKey = "" + tvBrand.charAt(tempLength - 2) + tvBrand.charAt(tempLength - 2)
    			+ (int) tvBrand.charAt(tempLength - 1) + (int) tvBrand.charAt(0)
    			+ tvBrand.charAt(1) + tvBrand.charAt(1);
    	remoteController = new RemoteConfig4(getApplicationContext(), deviceType, projectorKey, modelFile, fromMyDevices);
    	
    	if (fromMyDevices) {
    		// Context.getDrawable(int), used in this branch, exists only from API 21.
    		if (Build.VERSION.SDK_INT >= 21) {
    			useActionBarIcon = true;
    		} else {
    			useActionBarIcon = false;
    		}
        	if (useActionBarIcon) {
        		// The title gets two leading spaces and the icon is rescaled to 28 dp, for example
        		// 56 px at density 2.0.
        		actionBar.setTitle("  " + modelName);
            	
            	iconSize = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, this.getResources().getDisplayMetrics());
            	Drawable tempDrawable = getDrawable(R.drawable.remote_icon);
            	if (tempDrawable != null) {
            		Bitmap tempBitmap = ((BitmapDrawable) tempDrawable).getBitmap();
            		actionBar.setIcon(new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(tempBitmap, iconSize, iconSize, true)));
            	}
        	} else {
        		actionBar.setIcon(R.drawable.remote_icon);
        		actionBar.setTitle(modelName);
        	}
        	
        	// Title and home were hidden at the top of onCreate; they are shown again only for
        	// saved devices.
        	actionBar.setDisplayShowTitleEnabled(true);
        	actionBar.setDisplayShowHomeEnabled(true);
    	}
    	
    	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
    	// "1" means portrait and "2" landscape. Any other value, including the default "0", picks
    	// by the isTablet resource and saves the choice, so later launches take one of the first
    	// two branches.
    	String tempOrientation = prefs.getString("orientation", "0");
    	if (tempOrientation.equals("1")) {
    		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    	} else if (tempOrientation.equals("2")) {
    		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    	} else {
    		boolean isTablet = getResources().getBoolean(R.bool.isTablet);
    		if (!isTablet) {
    			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    			SharedPreferences.Editor editor = prefs.edit();
    			editor.putString("orientation", "1");
    			editor.commit();
    		} else {
    			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    			SharedPreferences.Editor editor = prefs.edit();
    			editor.putString("orientation", "2");
    			editor.commit();
    		}
    	}
    	
    	// Off by default, in which case vibrator stays unset.
    	vibrationEnabled = prefs.getBoolean("vibration", false);
    	if (vibrationEnabled) {
    		vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
    	}

        pagerAdapter = new ScreenPagerAdapter(this, getSupportFragmentManager());
        // viewPager is assigned before any tab is added, so onTabSelected, which fires when the
        // first tab is added, finds it ready.
        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(pagerAdapter);
        
        // Moves the action bar selection when the user swipes; onTabSelected handles the opposite
        // direction.
        viewPager.setOnPageChangeListener(new ActionBarPageChangeListener(this, actionBar));

        // Add tabs
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            actionBar.addTab(
                actionBar.newTab().setText(pagerAdapter.getPageTitle(i)).setTabListener(this));
        }
        
        // Opens the page from the "goToTab" extra, defaulting to index 1, the second page.
        viewPager.setCurrentItem(getIntent().getIntExtra("goToTab", 1));
        
        // Intent that targets this same activity, kept in a static field.
        selfIntent = new Intent(appContext, RemoteProjectorScreen.class);
        
        // Icons are scaled last; nothing earlier in onCreate reads them.
        loadDrawables();
	        
    } // end onCreate() function
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	// The rename and info menu is inflated only for saved devices; true is returned in both
    	// cases.
    	if (fromMyDevices) {
	    	MenuInflater inflater = getMenuInflater();
	        inflater.inflate(R.menu.remote_main, menu);
    	}
    	return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	// Rename and info are handled only for saved devices; every other item goes to the
    	// superclass.
    	if (fromMyDevices) {
	    	switch (item.getItemId()) {
	    		case R.id.menu_remote_rename:
	    			showRenameDialog();
	    			return true;
	    		case R.id.menu_remote_info:
	    			showInfoDialog();
	    			return true;
	    		default:
	    			return super.onOptionsItemSelected(item);
	    	}
	    }
    	return super.onOptionsItemSelected(item);
    }

    // app variables
    ViewPager viewPager;
    ScreenPagerAdapter pagerAdapter;
    
    /**
     * Reselecting or leaving a tab needs no action; only selection moves the pager.
     */
    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        // when the given tab is selected, switch to the corresponding page in the ViewPager.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }
    
} // end RemoteProjectorScreen class
