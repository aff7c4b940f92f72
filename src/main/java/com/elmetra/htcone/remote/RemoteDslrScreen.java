/*
 * Runs a tabbed infrared remote screen for a camera, choosing at startup one of four ways to send
 * IR codes and keeping that choice in static flags that sendCommand reads on each button press.
 * onCreate tries CIRControl first, then the reflective "irda" service, then ConsumerIrManager,
 * then an IrBlaster add-on, and closes the screen if none works. It then reads the device
 * description from the launching Intent and builds the RemoteConfigSecondary sender. It also
 * applies orientation and vibration preferences and fills the ViewPager, adding one action bar tab
 * per page. Edit and delete menu entries open rename and delete dialogs only for saved devices.
 */
package com.elmetra.htcone.remote;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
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

import com.c.a.irblaster.IrBlaster;
import com.c.a.irblaster.IrBlasterCallback;
import com.htc.circontrol.CIRControl;

import java.lang.reflect.Method;

public class RemoteDslrScreen extends FragmentActivity implements ActionBar.TabListener {
	
	/**
	 * Built at the end of onCreate with this class as its target; nothing in this class starts it.
	 */
	static Intent selfIntent;
	static String deviceType;
	static String tvBrand;
	static String modelFile;
	static String modelName;
	static boolean fromMyDevices;
	static Button firstButton;
	static Button secondButton;
	SectionsPagerAdapter7 pagerAdapter;
	ViewPager viewPager;
	static Context appContext;
	static int highPendingCount;
	static int highPendingIndex;
	/**
	 * Built in onCreate from the Intent extras and the code derived from the brand string; static,
	 * so it is shared by every part of the screen that reads it.
	 */
	static RemoteConfigSecondary irRemoteSender;
	static Handler handler = new DslrMessageHandler();	
	/**
	 * Send gate: 0 means idle, and sendCommand sets it to 1 before starting a worker thread. This
	 * class never sets it back to 0, so while it stays non-zero every further sendCommand call is
	 * dropped.
	 */
	static int sendingState = 0;
    
    // IR support via ConsumerIrManager
    static boolean hasConsumerIr = false;
    static ConsumerIrManager consumerIrManager;
    static boolean useSdkIr = false;
    
    // IR support via the reflective "irda" service
    static Object irdaService;
    static Method writeIrsendMethod;
    
    // IR support via HTC CIRControl
    static CIRControl cirControl;
    static boolean cirControlActive = false;
    static boolean isLollipop = false;
    
    // Fallback IR blaster
 	static boolean useAlternateIr = false;
 	static IrBlaster billingHelper = null;	
  	
  	 // Vibration support
    static Vibrator vibrator;
    static boolean vibrationEnabled;   
    
    // Action bar icon size and scaled drawables
 	static int iconSize;
 	static Drawable largeDrawable1;
 	static Drawable largeDrawable2;
 	static Drawable smallDrawable1;
 	static Drawable smallDrawable2;
 	static Drawable smallDrawable3; 
    
	/**
	 * Checks the IR flags in a fixed order: ConsumerIrManager, then CIRControl, then the irda
	 * service unless the IrBlaster path is active, then IrBlaster. Each branch runs only when
	 * sendingState is 0. It then vibrates if that is enabled and sends the hex code on a new
	 * thread, so the UI thread never waits for the emitter.
	 */
	public static void sendCommand(String hex) {
		if (hasConsumerIr) {
			if (sendingState == 0) {
				sendingState = 1;
				if (vibrationEnabled) {
					vibrate();
				}
				new Thread(new IrCodeSendRunnable(hex)).start();
			}
		} else if (cirControlActive) {			
			if (sendingState == 0) {
				sendingState = 1;
				if (vibrationEnabled) {
					vibrate();
				}
				new Thread(new IrDataSendRunnable(hex)).start();
			}
		} else if (useAlternateIr == false) {
			if (sendingState == 0) {
				sendingState = 1;
				if (vibrationEnabled) {
					vibrate();
				}
				new Thread(new IrdaSendRunnable(hex)).start();
			}
		} else {
			if (sendingState == 0) {
				sendingState = 1;
				if (vibrationEnabled) {
					vibrate();
				}
				new Thread(new SendSequenceRunnable(hex)).start();
			}				
		}		
	}
    
    /**
     * Greys the button to 20% opacity and drops its click and touch handling, so it stays visible
     * but does nothing.
     */
    static void disableButton(Button transparentButton) {
    	transparentButton.setAlpha(0.2f);
    	transparentButton.setClickable(false);
    	transparentButton.setOnTouchListener(null);
	}
	
	/**
	 * Only reached when vibrationEnabled is true, which is also the only case in which onCreate
	 * fetches the vibrator, so it is not null here.
	 */
	private static void vibrate() {
		vibrator.vibrate(20);
	}
	
	/**
	 * Converts density-independent sizes to pixels before scaling: at a density of 2.0, the 128 dp
	 * size becomes 256 px and the 32 dp size becomes 64 px. The BitmapDrawable casts need each
	 * resource to be a plain bitmap; any other drawable type throws ClassCastException.
	 */
	private void loadScaledDrawables() {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		int sideLarge = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 128, dm);
		Drawable drawable1 = getResources().getDrawable(R.drawable.camera_menu);
		Bitmap bitmap1 = ((BitmapDrawable) drawable1).getBitmap();
		largeDrawable1 = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap1, sideLarge, sideLarge, true));
		Drawable drawable2 = getResources().getDrawable(R.drawable.camera_mode);
		Bitmap bitmap2 = ((BitmapDrawable) drawable2).getBitmap();
		largeDrawable2 = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap2, sideLarge, sideLarge, true));
		
		int sideSmall = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, dm);
		Drawable drawable3 = getResources().getDrawable(R.drawable.connector_port);
		Bitmap bitmap3 = ((BitmapDrawable) drawable3).getBitmap();
		smallDrawable1 = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap3, sideSmall, sideSmall, true));
		Drawable drawable4 = getResources().getDrawable(R.drawable.camera_f_number);
		Bitmap bitmap4 = ((BitmapDrawable) drawable4).getBitmap();
		smallDrawable2 = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap4, sideSmall, sideSmall, true));
		Drawable drawable5 = getResources().getDrawable(R.drawable.slider_next);
		Bitmap bitmap5 = ((BitmapDrawable) drawable5).getBitmap();
		smallDrawable3 = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap5, sideSmall, sideSmall, true));		
	}
	
	/**
	 * Builds a one-line text field holding the current model name, fully selected on focus and
	 * padded 20 dp on each side. Save passes the field to RenameDeviceListener4, and the keyboard
	 * is forced open as the dialog appears.
	 */
	public void showEditDialog() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(appContext);
		alertDialog.setMessage(getString(R.string.rename));
		final EditText nameInput = new EditText(appContext);
		nameInput.setText(modelName);
		nameInput.setSingleLine(true);
		nameInput.setSelectAllOnFocus(true);
		LinearLayout layout = new LinearLayout(appContext);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		DisplayMetrics displayMetrics = appContext.getResources().getDisplayMetrics();
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, displayMetrics);
		layout.setPadding(padding, 0, padding, 0);		
		layout.addView(nameInput, layoutParams);
		alertDialog.setView(layout);
		alertDialog.setCancelable(true);
		alertDialog.setPositiveButton(getString(R.string.save), new RenameDeviceListener4(this, nameInput));
		alertDialog.setNegativeButton(getString(R.string.cancel), new NoOpDialogListenerDslr(this));
		AlertDialog renameDialog = alertDialog.create();
		renameDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		renameDialog.show();
	}
	
	/**
	 * The dialog is titled with the model name, and only the Delete button hands off to
	 * DeleteDeviceListener4.
	 */
	public void showConfirmDialog() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(appContext);
		alertDialog.setTitle(modelName);
		alertDialog.setMessage(getString(R.string.will_delete));
		alertDialog.setCancelable(true);
		alertDialog.setPositiveButton(getString(R.string.delete), new DeleteDeviceListener4(this));
		alertDialog.setNegativeButton(getString(R.string.cancel), new NoOpDialogListenerDelete(this));
		AlertDialog confirmDeleteDialog = alertDialog.create();
		confirmDeleteDialog.show();
	}
	
	/**
	 * cirControlActive is set only after start returns, so a RuntimeException from the constructor
	 * or from start leaves it false, and onCreate moves on to the irda path.
	 */
	public void startCirControl() {
		cirControl = new CIRControl(getApplicationContext(), handler);
		cirControl.start();
		cirControlActive = true;
	}
	
	public void initIrda() {
		// If the "irda" service is missing, getSystemService returns null and getClass throws a
		// NullPointerException. onCreate relies on that exception to move on to the next IR
		// method. A missing write_irsend method prints a stack trace and is raised the same way.
		irdaService = this.getSystemService("irda");
		Class<?> serviceClass = irdaService.getClass();

		Class<?> params[] = new Class[1];
		params[0] = String.class;
		
		try {
			writeIrsendMethod = serviceClass.getMethod("write_irsend", params);
		} catch (NoSuchMethodException e1) {
			e1.printStackTrace();
			throw new NullPointerException("write_irsend");
		}
	}
	
	/**
	 * hasConsumerIr starts true and is cleared when the ConsumerIrManager class is absent, when
	 * the service is null, or when the device reports no emitter.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public void detectIrSupport() {
		hasConsumerIr = true;
		try {
			consumerIrManager = (ConsumerIrManager)getSystemService(Context.CONSUMER_IR_SERVICE);	
		} catch (NoClassDefFoundError ex) {
			hasConsumerIr = false;
		}		
		if (hasConsumerIr) {
			hasConsumerIr = consumerIrManager != null && consumerIrManager.hasIrEmitter();
		}
    	
    	// useSdkIr is true on SDK 21 or later and on release 4.4.3. On 4.4.4 it follows the
    	// "ir_method" preference, where the default "1" means true. On any other release it keeps
    	// its earlier value, which starts out false.
    	boolean isKitkat = android.os.Build.VERSION.SDK_INT >= 21;
    	String os = android.os.Build.VERSION.RELEASE;  		
    	if (isKitkat || os.equals("4.4.3")) {
			useSdkIr = true;
    	} else if (os.equals("4.4.4")) {
    		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
    		String extra = prefs.getString("ir_method", "1");
    		if (extra.equals("1")) {
    			useSdkIr = true;
    		} else {
    			useSdkIr = false;
    		}
    	}		
	}
	
	/**
	 * Passed to IrBlaster.create in onCreate, so the add-on reports its events to this screen
	 * through ScreenCallbacks.
	 */
	public IrBlasterCallback purchaseListener = new ScreenCallbacks(this);
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);	        
        setContentView(R.layout.screen_remote_dslr);
        
        final ActionBar actionBar = getActionBar();
 	   	actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
 	   	actionBar.setDisplayHomeAsUpEnabled(false);
 	   	actionBar.setHomeButtonEnabled(false);
 	   	actionBar.setDisplayUseLogoEnabled(false);
    	actionBar.setDisplayShowTitleEnabled(false);
    	actionBar.setDisplayShowHomeEnabled(false);        
        // Stored statically so the static helpers and the dialogs can use this activity as their
        // Context.
        appContext = this;
        
        // IR method
        try {
			startCirControl();
		} catch (RuntimeException ex) {
			cirControlActive = false;
			try {
				initIrda();
			} catch (NullPointerException obj) {
				detectIrSupport();
				if (!hasConsumerIr) {
			    	billingHelper = null;
			    	// The IrBlaster path is used only when the add-on is installed and create
			    	// returns a non-null instance; either failure counts as having no IR method.
			    	boolean setupSuccessful = IrBlaster.ensureInstalled(this);
			    	if (setupSuccessful) {
			    		billingHelper = IrBlaster.create(this, purchaseListener);
			    	}
			    	if (billingHelper != null) {
			    		useAlternateIr = true;
			    	} else {
			    		Toast toast = Toast.makeText(appContext, getString(R.string.no_ir_method), Toast.LENGTH_LONG);
			    		toast.setGravity(Gravity.CENTER, 0, 0);
			    		toast.show();
			    		finish();
			    		return;
			    	}
				} 
			}
		}
        
        Intent source = getIntent();
        deviceType = source.getStringExtra("deviceType");    
        tvBrand = source.getStringExtra("tvBrand");    
        modelFile = source.getStringExtra("modelFile");    
        modelName = source.getStringExtra("modelName");    
        // Any value other than the exact string "false" counts as a saved device. If the extra is
        // missing, equals is called on null and throws.
        String myVal = source.getStringExtra("fromMyDevices");
        if (myVal.equals("false")) {
        	fromMyDevices = false;
        } else {
        	fromMyDevices = true;        	
        }   	
        
        // Code built from characters of the brand string
        int length = tvBrand.length();
        String uniqueCode = "" + tvBrand.charAt(length - 2) + tvBrand.charAt(length - 2) 
    		+ (int) (tvBrand.charAt(length - 1)) 
    		+ (int) (tvBrand.charAt(0))
    		+ tvBrand.charAt(1) + tvBrand.charAt(1);
    	irRemoteSender = new RemoteConfigSecondary(getApplicationContext(), 
    			deviceType, uniqueCode, modelFile, fromMyDevices);	
    	
    	if (fromMyDevices) {	    	    	    	
    		// Set icon and title of action bar
    		isLollipop = android.os.Build.VERSION.SDK_INT >= 21;
        	// On SDK 21 and later the title gets two leading spaces, and the icon is scaled to 28
        	// dp instead of using the resource at its own size.
        	if (isLollipop) {
        		actionBar.setTitle("  " + modelName);
        	} else {
        		actionBar.setTitle(modelName);
        	}
    		if (isLollipop) {
				iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, getResources().getDisplayMetrics());
				Drawable myDeviceDrawable = getDrawable(R.drawable.ic_camera_enhance_voilet);
				if (myDeviceDrawable != null) {
					Bitmap myDeviceBitmap = ((BitmapDrawable)myDeviceDrawable).getBitmap();
					actionBar.setIcon(new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(myDeviceBitmap, iconSize, iconSize, true)));
	        	}
			} else {
				actionBar.setIcon(R.drawable.ic_camera_enhance_voilet);
			}

    		actionBar.setDisplayShowTitleEnabled(true);
    		actionBar.setDisplayShowHomeEnabled(true);
    	}
        			
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);	
		String orientation = prefs.getString("orientation", "0");
		// "1" forces portrait and "2" forces landscape. The default "0" lets the doublePortrait
		// resource choose, and that choice is then saved as "1" or "2", so later launches take one
		// of the fixed branches.
		if (orientation.equals("1")) {
			// portrait
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		} else if (orientation.equals("2")) {
			// landscape
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		} else {
			boolean doublePortrait = getResources().getBoolean(R.bool.doublePortrait);
			if (doublePortrait == false) {
				// portrait
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		        Editor editor = prefs.edit();
				editor.putString("orientation", "1");
				editor.commit();
			} else {
				// landscape
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
				Editor editor = prefs.edit();
				editor.putString("orientation", "2");
				editor.commit();
			}
		}
		
		// Vibration support
		vibrationEnabled = prefs.getBoolean("vibration", false);
		if (vibrationEnabled) {
			vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		}
        
        // The adapter must be attached before the tabs are built, because the tab loop reads its
        // page count and titles.
        pagerAdapter = new SectionsPagerAdapter7(this, getSupportFragmentManager());     
        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(pagerAdapter);       
        viewPager.setOnPageChangeListener(new ActionBarPageListener(this, actionBar));           
        
        int pageCount = pagerAdapter.getCount();
        // Adds one tab per adapter page, in page order, so a tab's position equals its page index.
        // onTabSelected relies on that match.
        for (int i = 0; i < pageCount; i++) {
            actionBar.addTab(
	            actionBar.newTab()
	                    .setText(pagerAdapter.getPageTitle(i))
	                    .setTabListener(this)); 
        }   
        
        selfIntent = new Intent(appContext, RemoteDslrScreen.class);
        
        // Scaled drawables
     	loadScaledDrawables();        
        
    }
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The edit and delete menu appears only for saved devices. Returning true still shows an
		// options menu, which is empty otherwise.
		if (fromMyDevices) {
			MenuInflater inflater = getMenuInflater();
			inflater.inflate(R.menu.menu_edit_delete, menu);
		}
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		
		// Edit and delete are handled only for saved devices. Every other item, and every item on
		// a screen for an unsaved device, goes to the superclass.
		if (fromMyDevices) {
			switch (item.getItemId()) {
			case R.id.edit:
				showEditDialog();
				break;
			case R.id.delete:
				showConfirmDialog();
				break;
			default:
				result = super.onOptionsItemSelected(item);			
			}		
		} else {
			result = super.onOptionsItemSelected(item);
		}		
		return result;
	}
	
	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
		// Moves the pager to the page at the tab's position, which matches because tabs were added
		// in page order.
		viewPager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
	}     
	
}
