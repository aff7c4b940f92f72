/*
 * Hosts a tabbed remote-control activity and sends IR commands through one of four transmit paths,
 * each run on a worker thread. onCreate tries the paths in a fixed order: HTC CIR control first,
 * then the reflected "irda" service, then ConsumerIrManager, then the third-party IrBlaster; if
 * none is available it shows a toast and finishes. It then reads the intent extras, builds the
 * RemoteConfig3 session, applies the orientation and vibration preferences, and wires the
 * ViewPager to action-bar tabs. Last, it loads the scaled icons. State lives in static fields so
 * helper classes can reach it, and sendCommand uses the static sendState flag to admit one send at
 * a time.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.c.a.irblaster.IrBlaster;
import com.c.a.irblaster.IrBlasterCallback;
import com.htc.circontrol.CIRControl;

import java.lang.reflect.Method;

public class RemoteBoxScreen extends FragmentActivity implements ActionBar.TabListener {	
	 
	/**
	 * One page per action-bar tab; onCreate builds a tab for each page the adapter reports.
	 */
	DevicePagerAdapter pagerAdapter;
    ViewPager viewPager;
    static String modelFile;
    static String modelName;
    /**
     * True unless the "fromMyDevices" extra equals "false"; it gates the action-bar title, the
     * icon and the rename/delete menu.
     */
    static boolean fromMyDevices;
    /**
     * Intent that targets this activity class, built at the end of onCreate.
     */
    static Intent selfIntent;
    
    static ConsumerIrManager consumerIrManager;
    static CIRControl cirControl;
    
    static int iconSize;	// Used to scale up icons on Android versions 5+
	
	/* Scaled button icons, loaded once and shared between remotes */
	static Drawable largeButtonIcon1;
	static Drawable largeButtonIcon2;
	static Drawable largeButtonIcon3;
	static Drawable largeButtonIcon4;
	static Drawable largeButtonIcon5;
	static Drawable largeButtonIcon6;
	static Drawable smallButtonIcon1;
	static Drawable smallButtonIcon2;
	static Drawable largeButtonIcon7;
	static Drawable largeButtonIcon8;
	static Drawable largeButtonIcon9;
	static Drawable largeButtonIcon10;
	static Drawable largeButtonIcon11;
	static Drawable smallButtonIcon3;
	static Drawable smallButtonIcon4;
	static Drawable smallButtonIcon5;
	static Drawable smallButtonIcon6; 
	static Drawable largeButtonIcon12;
	static Drawable largeButtonIcon13;
	static Drawable mediumButtonIcon3;
	static Drawable mediumButtonIcon4;
	static Drawable xlButtonIcon1;
	static Drawable xlButtonIcon2;
	static Drawable mediumButtonIcon1;
	static Drawable mediumButtonIcon2;
    
    /* This flag prevents multiple commands being sent
     * at the same time. 0 indicates the sending process is not
     * currently running. */
    static int sendState = 0;
    /**
     * Holds the activity itself, assigned in onCreate, and serves as the context for both dialogs.
     */
    static Context appContext;
    
    /* Vibration data */
    static Vibrator vibrator;
    static boolean vibrationEnabled;
    
    // Reflection access to the legacy irda service
    static Object irdaService;
    /**
     * The write_irsend method taking one String, cached by initIrdaService for reflective calls.
     */
    static Method irsendMethod;
    /**
     * True only when ConsumerIrManager loads, is non-null and reports an emitter. It is checked
     * first in sendCommand.
     */
    static boolean hasIrEmitter = false;
    static boolean useSystemIr = false;
    static IrBlaster thirdPartyIr = null;
	/**
	 * Set only when IrBlaster.create returned an instance; it selects the last branch of
	 * sendCommand.
	 */
	static boolean useThirdPartyIr = false;
	/**
	 * Set after CIRControl.start() returns, and reset to false when onCreate catches a
	 * RuntimeException from that setup.
	 */
	static boolean cirStarted = false;
	
	/* Device type and brand passed in by the launching intent */
    static String deviceType;
	static String tvBrand;
	/**
	 * Assigned only on the fromMyDevices path of onCreate. detectIrCapabilities uses a local of
	 * the same name, not this field.
	 */
	static boolean isLollipop = false;
	
    /**
     * Chooses the transmitter by checking flags in order: hasIrEmitter, then cirStarted, then
     * useThirdPartyIr. Each branch admits a command only while sendState is 0. It sets the flag to
     * 1, vibrates on the caller's thread and starts a new thread with the pronto string. Calls
     * that arrive while sendState is nonzero are dropped, not queued.
     */
    public static void sendCommand (String pronto) {
    	if (hasIrEmitter == true) {
    		
    		if (sendState == 0) {
	    		sendState = 1;
	    		if (vibrationEnabled) vibrate();
	    		new Thread(new BoxLegacyTransmitRunnable(pronto)).start();
	    	}
			
		}else if (cirStarted == true) {
			if (sendState == 0) {
				sendState = 1;
				if (vibrationEnabled) vibrate();
				new Thread(new BoxIrDataTransmitRunnable(pronto)).start();
			}
		} else if (useThirdPartyIr == false) {
			if (sendState == 0) {
				sendState = 1;
				if (vibrationEnabled) vibrate();
				
				new Thread(new EmitterSendTask(pronto)).start();
			}
		} else {
	    	if (sendState == 0) {
	    		sendState = 1;
	    		
	    		if (vibrationEnabled) vibrate();
	    		
	    		new Thread (new BoxCommandSendRunnable(pronto)).start();
	    	}
		}
	}
    
    /**
     * Dims the button to 20% opacity and removes both click and touch handling, so it looks and
     * acts inert even if it was driven only by a touch listener.
     */
    static void disableButton(Button button) {
		button.setAlpha(0.2f);	// Disable button
		button.setClickable(false);
		button.setOnTouchListener(null);				
	}
    
    /**
     * Each icon is loaded, unwrapped to its bitmap and rescaled to a square of the current pixel
     * size. The result is wrapped in a new BitmapDrawable stored in a static field. The local
     * iconSize shadows the static field, so the Lollipop action-bar size set in onCreate is left
     * alone. The casts require every resource to be a bitmap drawable, or a ClassCastException
     * follows.
     */
    private void loadDrawables() {
    	DisplayMetrics metrics = getResources().getDisplayMetrics();
    	Bitmap bitmap;
    	Bitmap resized;
    	
         // Get large button size icon in pixels
    	int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, metrics);
		       
    	// Each drawable is scaled to the current icon size for better quality
    	largeButtonIcon1 = getResources().getDrawable(R.drawable.buttonicon01);
		bitmap = ((BitmapDrawable) largeButtonIcon1).getBitmap();
		resized = Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, true);
		largeButtonIcon1 = new BitmapDrawable(getResources(), resized);
    	largeButtonIcon4 = getResources().getDrawable(R.drawable.buttonicon04);
		bitmap = ((BitmapDrawable) largeButtonIcon4).getBitmap();
		resized = Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, true);
		largeButtonIcon4 = new BitmapDrawable(getResources(), resized);
    	largeButtonIcon5 = getResources().getDrawable(R.drawable.buttonicon05);
		bitmap = ((BitmapDrawable) largeButtonIcon5).getBitmap();
		resized = Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, true);
		largeButtonIcon5 = new BitmapDrawable(getResources(), resized);
    	largeButtonIcon2 = getResources().getDrawable(R.drawable.buttonicon02);
		bitmap = ((BitmapDrawable) largeButtonIcon2).getBitmap();
		resized = Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, true);
		largeButtonIcon2 = new BitmapDrawable(getResources(), resized);
    	largeButtonIcon3 = getResources().getDrawable(R.drawable.buttonicon03);
		bitmap = ((BitmapDrawable) largeButtonIcon3).getBitmap();
		resized = Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, true);
		largeButtonIcon3 = new BitmapDrawable(getResources(), resized);
    	largeButtonIcon6 = getResources().getDrawable(R.drawable.buttonicon06);
		bitmap = ((BitmapDrawable) largeButtonIcon6).getBitmap();
		resized = Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, true);
		largeButtonIcon6 = new BitmapDrawable(getResources(), resized);
    	// Make smaller scale
        iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, metrics);
        smallButtonIcon1 = getResources().getDrawable(R.drawable.buttonicon07);  
		bitmap = ((BitmapDrawable) smallButtonIcon1).getBitmap();
		resized = Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, true);
		smallButtonIcon1 = new BitmapDrawable(getResources(), resized);
        smallButtonIcon2 = getResources().getDrawable(R.drawable.buttonicon08);
		bitmap = ((BitmapDrawable) smallButtonIcon2).getBitmap();
		resized = Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, true);
		smallButtonIcon2 = new BitmapDrawable(getResources(), resized);
        // Make larger
        iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, metrics);
        largeButtonIcon7 = getResources().getDrawable(R.drawable.buttonicon09);  
		bitmap = ((BitmapDrawable) largeButtonIcon7).getBitmap();
		resized = Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, true);
		largeButtonIcon7 = new BitmapDrawable(getResources(), resized);
        largeButtonIcon8 = getResources().getDrawable(R.drawable.buttonicon10);
		bitmap = ((BitmapDrawable) largeButtonIcon8).getBitmap();
		resized = Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, true);
		largeButtonIcon8 = new BitmapDrawable(getResources(), resized);
        largeButtonIcon9 = getResources().getDrawable(R.drawable.buttonicon11);  
		bitmap = ((BitmapDrawable) largeButtonIcon9).getBitmap();
		resized = Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, true);
		largeButtonIcon9 = new BitmapDrawable(getResources(), resized);
        // Loads buttonicon08, the same resource as smallButtonIcon2, but scales it to the large
        // size here.
        largeButtonIcon10 = getResources().getDrawable(R.drawable.buttonicon08);
		bitmap = ((BitmapDrawable) largeButtonIcon10).getBitmap();
		resized = Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, true);
		largeButtonIcon10 = new BitmapDrawable(getResources(), resized);
        largeButtonIcon11 = getResources().getDrawable(R.drawable.buttonicon012);  
		bitmap = ((BitmapDrawable) largeButtonIcon11).getBitmap();
		resized = Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, true);
		largeButtonIcon11 = new BitmapDrawable(getResources(), resized);
        // Make smaller again
        iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, metrics);
        smallButtonIcon3 = getResources().getDrawable(R.drawable.buttonicon013);  
		bitmap = ((BitmapDrawable) smallButtonIcon3).getBitmap();
		resized = Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, true);
		smallButtonIcon3 = new BitmapDrawable(getResources(), resized);
		smallButtonIcon4 = getResources().getDrawable(R.drawable.buttonicon014);  
		bitmap = ((BitmapDrawable) smallButtonIcon4).getBitmap();
		resized = Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, true);
		smallButtonIcon4 =  new BitmapDrawable(getResources(), resized);
		smallButtonIcon5 = getResources().getDrawable(R.drawable.buttonicon015);  
		bitmap = ((BitmapDrawable) smallButtonIcon5).getBitmap();
		resized = Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, true);
		smallButtonIcon5 = new BitmapDrawable(getResources(), resized);
		smallButtonIcon6 = getResources().getDrawable(R.drawable.buttonicon016);  
		bitmap = ((BitmapDrawable) smallButtonIcon6).getBitmap();
		resized = Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, true);
		smallButtonIcon6 = new BitmapDrawable(getResources(), resized);
		
		// Make larger
		iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, metrics);
		largeButtonIcon12 = getResources().getDrawable(R.drawable.buttonicon017);  
		bitmap = ((BitmapDrawable) largeButtonIcon12).getBitmap();
		resized = Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, true);
		largeButtonIcon12 = new BitmapDrawable(getResources(), resized);
		largeButtonIcon13 = getResources().getDrawable(R.drawable.buttonicon018);  
		bitmap = ((BitmapDrawable) largeButtonIcon13).getBitmap();
		resized = Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, true);
		largeButtonIcon13 = new BitmapDrawable(getResources(), resized);
        // XL icons use the large size as well
        iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, metrics);
        xlButtonIcon1 = getResources().getDrawable(R.drawable.modemediumbuttonicon01);  
		bitmap = ((BitmapDrawable) xlButtonIcon1).getBitmap();
		resized = Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, true);
		xlButtonIcon1 = new BitmapDrawable(getResources(), resized);
    	xlButtonIcon2 = getResources().getDrawable(R.drawable.modemediumbuttonicon02);
		bitmap = ((BitmapDrawable) xlButtonIcon2).getBitmap();
		resized = Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, true);
		xlButtonIcon2 = new BitmapDrawable(getResources(), resized);
    	// Medium icons (a bit smaller)
    	iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, metrics);
    	mediumButtonIcon1 = getResources().getDrawable(R.drawable.modesmallbuttonicon01);
		bitmap = ((BitmapDrawable) mediumButtonIcon1).getBitmap();
		resized = Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, true);
		mediumButtonIcon1 = new BitmapDrawable(getResources(), resized);
    	
    	mediumButtonIcon2 = getResources().getDrawable(R.drawable.modesmallbuttonicon02);
		bitmap = ((BitmapDrawable) mediumButtonIcon2).getBitmap();
		resized = Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, true);
		mediumButtonIcon2 = new BitmapDrawable(getResources(), resized);
    	
    	mediumButtonIcon3 = getResources().getDrawable(R.drawable.modesmallbuttonicon03);
		bitmap = ((BitmapDrawable) mediumButtonIcon3).getBitmap();
		resized = Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, true);
		mediumButtonIcon3 = new BitmapDrawable(getResources(), resized);
    	
    	mediumButtonIcon4 = getResources().getDrawable(R.drawable.modesmallbuttonicon04);
		bitmap = ((BitmapDrawable) mediumButtonIcon4).getBitmap();
		resized = Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, true);
		mediumButtonIcon4 = new BitmapDrawable(getResources(), resized);
    }
	
	/**
	 * Buzzes for 20 ms. The vibrator is fetched only when the preference is on, so callers check
	 * vibrationEnabled first, as sendCommand does.
	 */
	private static void vibrate() {
		vibrator.vibrate(20);
	}
	
	/**
	 * Prompts for a new name for the saved remote. The field is prefilled with modelName and
	 * selects all text on focus, so typing replaces the old name. The OK listener receives both
	 * the activity and the EditText so it can read the entered text.
	 */
	public void showRenameDialog() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
	       
		builder.setMessage(this.getString(R.string.box_dialog_rename_text));		
       
		final EditText input = new EditText(appContext);
		input.setText(modelName);
		input.setSingleLine(true);
		input.setSelectAllOnFocus(true);
		
		// The EditText is wrapped in a LinearLayout so padding can inset it from the dialog edges,
		// since the dialog fills its custom view edge to edge.
		LinearLayout container = new LinearLayout(appContext);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		
		// Pad the input box by 20dp on each side
		int marginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, appContext.getResources().getDisplayMetrics());
		container.setPadding(marginPx, 0, marginPx, 0);
		
		container.addView(input, params);
		builder.setView(container);
       
		builder.setCancelable(true);
               
		builder.setPositiveButton(getString(R.string.alert_ok_button_text), new BoxRenameDialogClickListener(this, input));
		builder.setNegativeButton(getString(R.string.alert_cancel_button_text), new BoxDialogCancelClickListener(this));
		
		AlertDialog dialog = builder.create();
		// Show keyboard
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		dialog.show();
	}
	
	/**
	 * Confirms deletion, with the remote's name as the title. Confirm and cancel each go to a
	 * listener that holds this activity.
	 */
	public void showDeleteDialog() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
       
		builder.setTitle(modelName);
		builder.setMessage(this.getString(R.string.box_dialog_delete_title));
		       
		builder.setCancelable(true);
		builder.setPositiveButton(getString(R.string.alert_delete_button_confirm), new BoxDeleteDialogClickListener(this));
		builder.setNegativeButton(getString(R.string.alert_cancel_button_text), new BoxDeleteCancelClickListener(this));
		
		AlertDialog alert = builder.create();
		alert.show();
	}
	/**
	 * Passes the shared static handler to CIRControl. cirStarted is set only after start()
	 * returns, so a constructor or start failure leaves the flag for onCreate's catch to clear.
	 */
	public void startCirControl() {
		cirControl = new CIRControl(getApplicationContext(), handler);
		cirControl.start();
		cirStarted = true;
	}
	/**
	 * The "write_irsend" method is looked up once and cached for later reflective calls. If it is
	 * missing, a NullPointerException is thrown as for a missing service.
	 */
	public void initIrdaService() {
		// getSystemService returns null when no "irda" service exists. The getClass call then
		// throws a NullPointerException, which onCreate catches to move on to the next transmit
		// path.
		irdaService = getSystemService("irda");
		Class cls = irdaService.getClass();
		Class[] args = new Class[1];
		args[0] = String.class;
		try {
			irsendMethod = cls.getMethod("write_irsend", args);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			throw new NullPointerException("write_irsend");
		}

	}
	/**
	 * Starts from hasIrEmitter = true and lowers it on failure. The emitter only counts as present
	 * if the ConsumerIrManager class loads, the service is non-null and it reports an emitter.
	 */
	public void detectIrCapabilities() {
		hasIrEmitter = true;
		try {

			consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
		} catch (NoClassDefFoundError e) {
			hasIrEmitter = false;
		}
		if (hasIrEmitter == true) {
			hasIrEmitter = consumerIrManager != null && consumerIrManager.hasIrEmitter();
		}

		// useSystemIr becomes true on Lollipop and later or on release 4.4.3. On 4.4.4 it follows
		// the "ir_method" preference, which defaults to "1" (true). Any other release leaves the
		// field as it was.
		boolean isLollipop = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
		String release = Build.VERSION.RELEASE;
		if (isLollipop == false && release.equals("4.4.3") == false) {
			if (release.equals("4.4.4")) { // On 4.4.4 the IR method comes from the settings
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
				String irMethod = prefs.getString("ir_method", "1");
				if (irMethod.equals("1")) {
					useSystemIr = true;
				}
				else {
					useSystemIr = false;
				}
			}
		}
		else {
			useSystemIr = true;
		}

		
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.box_screen_main);
        
        // Tabbed action bar without title or home icon
        final ActionBar actionBar = getActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
		
        // Assigned before any fallback runs, because the error toast below uses appContext.
        appContext = this;

        
        
		// Transmit-path cascade: each failure moves on to the next option. CIR failure
		// (RuntimeException) leads to the irda reflection, whose failure (NullPointerException)
		// leads to ConsumerIrManager detection. When that finds no emitter, the third-party
		// blaster is tried. If that yields nothing, the activity finishes and returns before any
		// intent or UI setup, so nothing later in onCreate runs.
		try {
			startCirControl();
		}
		catch (RuntimeException e)
		{
			cirStarted = false;
			try {
				initIrdaService();
			} catch (NullPointerException ex) {
				detectIrCapabilities();
				if (hasIrEmitter == false) {
					
					thirdPartyIr = null;
					if (IrBlaster.ensureInstalled(this)) {
						thirdPartyIr = IrBlaster.create(this, thirdPartyListener);
					}
					if (thirdPartyIr != null) {
						useThirdPartyIr = true;
					} else {
						Toast toast = Toast.makeText(appContext, getString(R.string.error_box_no_ir_device), Toast.LENGTH_LONG);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
						finish();
						return;
					}
				}
			}
		}
		
		
		// Every string extra below is used without a null check. A missing "fromMyDevices" or
		// "tvBrand" extra throws when it is dereferenced.
		deviceType = getIntent().getStringExtra("deviceType");
		tvBrand = getIntent().getStringExtra("tvBrand");
		
		
		// Pull out the file and name
        modelFile = getIntent().getStringExtra("modelFile");
        modelName = getIntent().getStringExtra("modelName");
        // Any value other than the exact string "false", including different casing, counts as
        // true.
        if (getIntent().getStringExtra("fromMyDevices").equals("false")) {
        	fromMyDevices = false;
        }
        else {
        	fromMyDevices = true;
        }
  
		// tvBrand needs at least two characters. For "ABCD": model1 is 'C', model2 is 68 (the code
		// of 'D') and model3 is 65 (the code of 'A'). Both rlCode values are 'B'.
		char model1 = tvBrand.charAt(tvBrand.length() - 2);
		int model2 = (int) tvBrand.charAt(tvBrand.length() - 1);
		int model3 = (int) tvBrand.charAt(0);
		char rlCode1 = tvBrand.charAt(1);
		char rlCode2 = tvBrand.charAt(1);
		// The leading "" makes this string concatenation. The chars append as characters and the
		// ints as decimal numbers, so "ABCD" gives "CC6865BB".
		String brandCode = "" + model1 + model1 + model2 + model3 + rlCode1 + rlCode2;

        // Built after the extras are read, because it takes the device type, derived code, model
        // file and origin flag.
        remoteSession = new RemoteConfig3(getApplicationContext(), deviceType, brandCode, modelFile, fromMyDevices);
        
        if (fromMyDevices) {
        	// Set the device picture and name against the action
            
            isLollipop = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
            if (isLollipop) {	
                // Two leading spaces set the title text apart from the icon on Lollipop.
                actionBar.setTitle("  " + modelName);
        		
        		// Lollipop needs a specific icon size
            	iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, getResources().getDisplayMetrics());
            
        		// Context.getDrawable(int) exists only from Lollipop on, which this branch
        		// guarantees. The null check skips the icon if loading yields nothing.
        		Drawable actionBarImage = getDrawable(R.drawable.my_devices_buttonicon01);
        		
        		if (actionBarImage != null) {
        			Bitmap bitmap = ((BitmapDrawable) actionBarImage).getBitmap();
        			Bitmap resized = Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, true);
        			actionBarImage = new BitmapDrawable(getResources(), resized);
        			actionBar.setIcon(actionBarImage);
        		}
        	}
        	
        	else {
        		actionBar.setIcon(R.drawable.my_devices_buttonicon01);
        		actionBar.setTitle(modelName);
        	}
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);

        }
         
      
        
      //load orientation preferences
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        
        // Values "1" and "2" force portrait or landscape. Anything else, including the default
        // "0", picks an orientation from the remote_is_portrait resource and writes the matching
        // "1" or "2" back. Later launches then take a forced branch.
        String currentOrientation = prefs.getString("orientation", "0");
        if (currentOrientation.equals("1")) {
        	// Force orientation to portrait
        	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
        else if (currentOrientation.equals("2")) {
        	// Force orientation to landscape
        	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        else {
        	// Switch orientation to defaults
        	if (this.getResources().getBoolean(R.bool.remote_is_portrait) == true) {
        		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        		SharedPreferences.Editor editor = prefs.edit();
				editor.putString("orientation", "1");
				editor.commit();
        	}
        	else {
        		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        		SharedPreferences.Editor editor = prefs.edit();
    			editor.putString("orientation", "2");
    			editor.commit();
        	}
        }
        // Vibration is off by default, and the Vibrator service is fetched only when it is on.
        vibrationEnabled = prefs.getBoolean("vibration", false);
		if (vibrationEnabled) {
			vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		}

        pagerAdapter = new DevicePagerAdapter(this, this.getSupportFragmentManager());	
        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(pagerAdapter);

        // Page swipes go to this listener together with the action bar, while onTabSelected moves
        // the pager for tab taps.
        viewPager.setOnPageChangeListener(new BoxActionBarPageChangeListener(this, actionBar));
                
        // Add all the tabs
        int tabCount = pagerAdapter.getCount();
        for (int i = 0; i < tabCount; i++) {
        	actionBar.addTab(actionBar.newTab()
        			.setText(pagerAdapter.getPageTitle(i))
        			.setTabListener(this)
    		);
        }
        
        // Go to the requested tab
        viewPager.setCurrentItem(getIntent().getIntExtra("goToTab", 1));
        

        selfIntent = new Intent(appContext, RemoteBoxScreen.class);
    	
        // Runs last, so the static icons are filled only on launches that reach the end of
        // onCreate.
        loadDrawables();
    } 
   

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The rename/delete menu is inflated only for remotes opened from the saved-devices list.
		// True is still returned, so the menu is shown, empty otherwise.
		if (fromMyDevices) {
			getMenuInflater().inflate(R.menu.my_remote_actionbar_menu, menu);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// Same gate as the menu. Without it, item ids are not matched and go straight to the
		// superclass.
		if (fromMyDevices) {
			switch (item.getItemId()) {
			case R.id.box_menu_rename_button:
				showRenameDialog();
				return true;
			case R.id.box_menu_delete_button:
				showDeleteDialog();
				return true;
			default:
				return super.onOptionsItemSelected(item);
			}
		}
		
		else {
			return super.onOptionsItemSelected(item);
		}
       
    }
	

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
		
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		// Tab index and page index match because the tabs are added in adapter order starting at
		// 0.
		viewPager.setCurrentItem(tab.getPosition());
		
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
		
	}

	/**
	 * Assigned in onCreate before the pager is built, and shared statically with the other classes
	 * of the remote.
	 */
	static RemoteConfig3 remoteSession;

	/**
	 * Field initializers run during construction, so this listener already exists when onCreate
	 * passes it to IrBlaster.create.
	 */
	public IrBlasterCallback thirdPartyListener = new BoxCallbackListener (this);
    
    /**
     * A single handler for the class, created at class initialization and handed to each
     * CIRControl instance.
     */
    static Handler handler = new BoxMessageHandler();
}
