/*
 * Shows a tabbed air-conditioner remote and picks, once per launch, how infrared codes leave the
 * device. onCreate tries HTC's CIRControl first, then an "irda" system service reached by
 * reflection, then the platform ConsumerIrManager, then the external IrBlaster helper, and closes
 * with a toast if none of these is available. The outcome is kept in static flags that sendCode
 * reads on every key press to choose a send task, which runs on its own thread. Icons, the device
 * config and the preferences read here are also held in static fields, so they outlive a single
 * activity instance.
 */
package com.elmetra.htcone.remote;

import android.app.ActionBar;
import android.app.ActionBar.Tab;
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
import android.widget.LinearLayout.LayoutParams;
import android.widget.Toast;

import com.c.a.irblaster.IrBlaster;
import com.c.a.irblaster.IrBlasterCallback;
import com.htc.circontrol.CIRControl;

import java.lang.reflect.Method;

public class RemoteAcScreen extends FragmentActivity implements ActionBar.TabListener
{
	/** The adapter that provides the fragments for each of the tabs. */
	SectionsPagerAdapter6 pagerAdapter;
	
	/** The ViewPager for applying the pager adapter to views */
	ViewPager viewPager;
	
	/**
	 * Model file, display name and saved-device flag, copied from the launching intent in
	 * onCreate.
	 */
	static String modelFile;
	static String modelName;
	static boolean fromMyDevices;
	/**
	 * Either CODE_SENDER_IDLE or CODE_SENDER_SENDING; sendCode starts a transmission only when
	 * this is idle and then sets it to sending.
	 */
	static int sendState = 0;
	
	/**
	 * An intent that starts this same activity, built at the end of onCreate.
	 */
	static Intent selfIntent;
	
	/**
	 * Set by detectIrEmitter, which runs only after both the CIRControl and irda attempts have
	 * failed.
	 */
	static boolean hasIrEmitter = false;
	/**
	 * True on API 21 or later or on release "4.4.3", and follows the "ir_method" preference on
	 * "4.4.4"; on other releases it keeps its previous value.
	 */
	static boolean irMethodEnabled = false;
	static ConsumerIrManager consumerIrManager;
	
	static CIRControl cirControl;

	/**
	 * Created only when no built-in emitter is found and IrBlaster.ensureInstalled succeeds;
	 * usingExternalIr is then set to true.
	 */
	static IrBlaster externalIrHelper = null;
	static boolean usingExternalIr = false;
	/**
	 * Set to true only after CIRControl.start() returns without throwing.
	 */
	static boolean cirStarted = false;
	
	static boolean isLollipop = false;
	
	/**
	 * Callback handed to IrBlaster.create when the external helper is used.
	 */
	public IrBlasterCallback irListener = new AcStateListener(this);
		
	/**
	 * Pixel size of the action-bar icon, set only on the saved-device path on API 21 or later.
	 */
	static int iconSize;
	/**
	 * Ten key icons scaled to 64dp and two small icons scaled to 32dp, filled by loadScaledIcons.
	 */
	static Drawable keyIcon1;
	static Drawable keyIcon2;
	static Drawable keyIcon3;
	static Drawable keyIcon4;
	static Drawable keyIcon5;
	static Drawable keyIcon6;
	static Drawable keyIcon7;
	static Drawable keyIcon8;
	static Drawable keyIcon9;
	static Drawable keyIcon10;
	
	static Drawable smallIcon1;
	static Drawable smallIcon2;
	
	static Context appContext;
	static Vibrator vibrator;
	/**
	 * Read once from the "vibration" preference (default false); vibrator is fetched only when
	 * this is true.
	 */
	static boolean vibrationEnabled;
	
	/**
	 * The reflected write_irsend(String) method and the service object it is called on, set by
	 * findIrdaMethod.
	 */
	static Method writeIrsendMethod;
	static Object irdaService;
	
	/**
	 * Handler passed to the CIRControl constructor.
	 */
	static Handler irHandler = new IgnoreMessageHandler3();
	
	static IrDeviceConfig remoteController;
	
	static String deviceType;
	static String tvBrand;
    
    @Override
	protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_remote_ac_screen);
        
        ActionBar myActionBar = this.getActionBar();
        
        myActionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        myActionBar.setDisplayHomeAsUpEnabled(false);
        myActionBar.setHomeButtonEnabled(false);
        myActionBar.setDisplayUseLogoEnabled(false);
        myActionBar.setDisplayShowTitleEnabled(false);
        myActionBar.setDisplayShowHomeEnabled(false);
        
        appContext = this;
	
        try
        {        	
	    	// If this throws a RuntimeException, the irda service is tried next.
	    	startCirControl();	        	
        }
        catch(RuntimeException e)
        {
        	// These flags are static and can still be true from an earlier instance, so the CIR
        	// path is cleared explicitly before the fallbacks are tried.
        	cirStarted = false;
        	
        	try
        	{
        		// findIrdaMethod throws NullPointerException when no "irda" service exists, which
        		// is what moves on to the ConsumerIrManager check. A missing write_irsend method
        		// is logged and then raised the same way, so it also reaches the fallbacks.
        		findIrdaMethod();        	
        	}
        	catch(NullPointerException e2)
        	{	        	
	        	detectIrEmitter();	        		        	
	        	
	        	// With neither the irda service nor a ConsumerIrManager emitter, the only option
	        	// left is the external helper.
	        	if(!hasIrEmitter)
	        	{	        		
	        		externalIrHelper = null;
	        		
	        		if(IrBlaster.ensureInstalled(this))
                	{
                		externalIrHelper = IrBlaster.create(this, irListener);
                	}
                	
                	if(externalIrHelper == null)
                	{
                		Toast tst = Toast.makeText(appContext, getString(R.string.installIrBlasterMsg), Toast.LENGTH_LONG);
                		tst.setGravity(Gravity.CENTER, 0, 0);
                		tst.show();
                		// The return is needed so that the intent extras, the pager and the tabs
                		// are not set up on an activity that is already finishing.
                		finish();
                		return;
                	}
                	else
                	{
                		usingExternalIr = true;
                	}
	        	}
        	}
        }
        
        deviceType = getIntent().getStringExtra("deviceType");
        tvBrand = getIntent().getStringExtra("tvBrand");
        
        modelFile = getIntent().getStringExtra("modelFile");          
        
        modelName = getIntent().getStringExtra("modelName");
        
        // The "fromMyDevices" extra must be present; only the exact string "false" selects false,
        // and any other value, "true" included, selects true.
        if(getIntent().getStringExtra("fromMyDevices").equals("false"))
        {
        	fromMyDevices = false;
        }
        else
        {
        	fromMyDevices = true;
        } 
                        
        // tvBrand needs at least two characters, because the config key reads charAt(strLen - 2)
        // and charAt(1).
        int strLen = tvBrand.length();
                                
        // the key passed to the device config is built from characters of the brand name
        remoteController = new IrDeviceConfig(getApplicationContext(), deviceType, "" + tvBrand.charAt(strLen - 2) + tvBrand.charAt(strLen - 2) + ((int) tvBrand.charAt(strLen - 1)) + ((int) tvBrand.charAt(0)) + tvBrand.charAt(1) + tvBrand.charAt(1), modelFile, fromMyDevices);
                
        if(fromMyDevices)
        {
        	// isLollipop is computed only for saved devices; otherwise it keeps its earlier static
        	// value.
        	isLollipop = (Build.VERSION.SDK_INT >= 21);
        	
        	if(isLollipop)
        	{
        		myActionBar.setTitle("  " + modelName);
            	// Context.getDrawable(int) needs API 21, so it is called only inside this branch.
            	// At a density of 3.0, 28dp gives 84px.
            	iconSize = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, getResources().getDisplayMetrics());
            	Drawable drwIcon = getDrawable(R.drawable.elmetra_launcher_actionbar);
            	if(drwIcon != null)
            	{
            		// The cast assumes the launcher resource decodes to a BitmapDrawable.
            		Bitmap bmpIcon = ((BitmapDrawable)drwIcon).getBitmap();
            		myActionBar.setIcon(new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bmpIcon, iconSize, iconSize, true)));
            	}
        	}
        	else
        	{
        		myActionBar.setIcon(R.drawable.elmetra_launcher_actionbar);
        		myActionBar.setTitle(modelName);
        	}
        	
        	// Undoes the hiding done at the top of onCreate, so only saved devices show a title
        	// and icon.
        	myActionBar.setDisplayShowTitleEnabled(true);
        	myActionBar.setDisplayShowHomeEnabled(true);
        }
        
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(RemoteAcScreen.this);
        String defaultOrientation = mPrefs.getString("orientation", "0");

        // Orientation preference: "1" means portrait, "2" means landscape, and anything else,
        // including the default "0", is decided by the isTablet resource.
        if(defaultOrientation.equals("1")) // portrait
        {
        	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
        else if(defaultOrientation.equals("2")) // landscape
        {
        	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        else
        {
        	if(!getResources().getBoolean(R.bool.isTablet))
            {
    			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    			
    			// Stores the choice so that the next launch takes the explicit "1" branch. On a
    			// phone, "0" leads to portrait and stores "1".
    			SharedPreferences.Editor editor = mPrefs.edit();				
    			editor.putString("orientation", "1");
    			editor.commit();
            }
            else
            {
            	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            	
            	SharedPreferences.Editor editor = mPrefs.edit();				
    			editor.putString("orientation", "2");
    			editor.commit();
            }
        }
        
        vibrationEnabled = mPrefs.getBoolean("vibration", false);
        
        if(vibrationEnabled)
        {
        	vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        }
        
        pagerAdapter = new SectionsPagerAdapter6(this, getSupportFragmentManager());
        
        viewPager = (ViewPager)findViewById(R.id.acRemoteController);
		viewPager.setAdapter(pagerAdapter);
		
		// Page swipes are reported to ActionBarTabListener, which is given the action bar.
		viewPager.setOnPageChangeListener(new ActionBarTabListener(this, myActionBar));
		
		int tabCount = pagerAdapter.getCount();
		
		// Tabs are added in page order, so a tab's position equals the page index that
		// onTabSelected passes to the pager.
		for(int tabNo=0; tabNo < tabCount; tabNo++)
		{
			myActionBar.addTab(myActionBar.newTab().setText(pagerAdapter.getPageTitle(tabNo)).setTabListener(this));
		}
         
		selfIntent = new Intent(appContext, RemoteAcScreen.class);
		
		loadScaledIcons();
    }
    
    /**
     * Decodes each drawable as a bitmap, scales it to a square of the dp size converted to pixels,
     * and stores the result in the static icon fields.
     */
    private void loadScaledIcons()
	{	
		DisplayMetrics metrics = getResources().getDisplayMetrics();

		// The (int) casts truncate: at a density of 2.0, 64dp gives 128px, and 32dp later gives
		// 64px.
		float scaledBP = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, metrics);
		
		Drawable tmpDrw = getResources().getDrawable(R.drawable.power_a);
		Bitmap tmpBmp = ((BitmapDrawable)tmpDrw).getBitmap();
		keyIcon1 = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(tmpBmp, (int)scaledBP, (int)scaledBP, true));
		
		tmpDrw = getResources().getDrawable(R.drawable.volume_up);
		tmpBmp = ((BitmapDrawable)tmpDrw).getBitmap();
		keyIcon2 = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(tmpBmp, (int)scaledBP, (int)scaledBP, true));
		
		tmpDrw = getResources().getDrawable(R.drawable.volume_down);
		tmpBmp = ((BitmapDrawable)tmpDrw).getBitmap();
		keyIcon3 = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(tmpBmp, (int)scaledBP, (int)scaledBP, true));
		
		tmpDrw = getResources().getDrawable(R.drawable.power);
		tmpBmp = ((BitmapDrawable)tmpDrw).getBitmap();
		keyIcon4 = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(tmpBmp, (int)scaledBP, (int)scaledBP, true));
		
		tmpDrw = getResources().getDrawable(R.drawable.vol_non_mute);
		tmpBmp = ((BitmapDrawable)tmpDrw).getBitmap();
		keyIcon5 = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(tmpBmp, (int)scaledBP, (int)scaledBP, true));
		
		tmpDrw = getResources().getDrawable(R.drawable.hot);
		tmpBmp = ((BitmapDrawable)tmpDrw).getBitmap();
		keyIcon6 = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(tmpBmp, (int)scaledBP, (int)scaledBP, true));
		
		tmpDrw = getResources().getDrawable(R.drawable.cold);
		tmpBmp = ((BitmapDrawable)tmpDrw).getBitmap();
		keyIcon7 = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(tmpBmp, (int)scaledBP, (int)scaledBP, true));
		
		tmpDrw = getResources().getDrawable(2130837593);
		tmpBmp = ((BitmapDrawable)tmpDrw).getBitmap();
		keyIcon8 = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(tmpBmp, (int)scaledBP, (int)scaledBP, true));
		
		tmpDrw = getResources().getDrawable(R.drawable.up_arrow);
		tmpBmp = ((BitmapDrawable)tmpDrw).getBitmap();
		keyIcon9 = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(tmpBmp, (int)scaledBP, (int)scaledBP, true));
		
		tmpDrw = getResources().getDrawable(R.drawable.down_arrow);
		tmpBmp = ((BitmapDrawable)tmpDrw).getBitmap();
		keyIcon10 = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(tmpBmp, (int)scaledBP, (int)scaledBP, true));
		
		scaledBP = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, metrics);
		
		tmpDrw = getResources().getDrawable(R.drawable.minus);
		tmpBmp = ((BitmapDrawable)tmpDrw).getBitmap();
		smallIcon1 = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(tmpBmp, (int)scaledBP, (int)scaledBP, true));
		
		tmpDrw = getResources().getDrawable(R.drawable.plus);
		tmpBmp = ((BitmapDrawable)tmpDrw).getBitmap();
		smallIcon2 = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(tmpBmp, (int)scaledBP, (int)scaledBP, true));
	}
    
    /**
     * Chooses a transmit task by checking, in order, hasIrEmitter (ConsumerIrManager), cirStarted
     * (CIRControl), the irda reflection path when usingExternalIr is false, and the external
     * helper otherwise. A press that arrives while sendState is not idle is dropped without a
     * vibration.
     */
    public static void sendCode(String sendCode)
	{	
    	
    	if(hasIrEmitter)
		{
    		// The state is set to sending before the thread starts, so a second call made in the
    		// meantime finds it busy.
    		if(sendState == CODE_SENDER_IDLE)
			{
    			sendState = CODE_SENDER_SENDING;
    			
	    		if(vibrationEnabled)
				{			
	    			// Safe to call here because vibrator was fetched in onCreate whenever
	    			// vibrationEnabled is true.
	    			vibrate();
				}
	    		
	    		Thread sendThread = new Thread(new IrSendTask2(sendCode));
            	sendThread.start();
            	// Clearing the local reference does not stop the thread, which runs until its task
            	// returns.
            	sendThread = null;
			}      	       		
    	}
    	else
    	{
			if(cirStarted)
			{
				if(sendState == CODE_SENDER_IDLE)
				{
					sendState = CODE_SENDER_SENDING;
	    			
		    		if(vibrationEnabled)
					{			
		    			vibrate();
					}
		    		
		    		Thread sendThread = new Thread(new HtcIrSendTask(sendCode));
	            	sendThread.start();
	            	sendThread = null;
				}	
			}
			else
			{			
				// With CIR and the built-in emitter both unavailable, usingExternalIr separates
				// the irda reflection path from the IrBlaster path.
				if(!usingExternalIr)
				{
					if(sendState == CODE_SENDER_IDLE)
					{
						sendState = CODE_SENDER_SENDING;
		    			
			    		if(vibrationEnabled)
						{			
			    			vibrate();
						}
			    		
			    		Thread sendThread = new Thread(new SendIrdaTask(sendCode));
		        		sendThread.start();
		        		sendThread = null;
					}	
				}
				else
				{
					if(sendState == CODE_SENDER_IDLE)
					{
						sendState = CODE_SENDER_SENDING;
		    			
			    		if(vibrationEnabled)
						{			
			    			vibrate();
						}
			    		
			    		Thread sendThread = new Thread(new ScaledIrTransmitTask(sendCode));
		    			sendThread.start();
		    			sendThread = null;
					}	
				}
			}
    	}
	}
    
    /**
     * Fades the button and removes both click and touch handling, so it can no longer send.
     */
    static void disableButton(Button button)
	{
		button.setAlpha(0.2f);
		button.setClickable(false);
		button.setOnTouchListener(null);
	}
    
    private static void vibrate()
	{
		// A 20 ms pulse as press feedback.
		vibrator.vibrate(20);
	}
    
    /**
     * Rename dialog: the field is prefilled with modelName and selects all of it on focus, with
     * 20dp side padding. RenameDeviceListener2 receives the field when the store button is
     * pressed.
     */
    public void showNameDialog()
	{		
		AlertDialog.Builder mainDialogBuilder = new AlertDialog.Builder(appContext);
		mainDialogBuilder.setMessage(getString(R.string.menuRenameDev));
		
		final EditText editText = new EditText(appContext);
		editText.setText(modelName);
		editText.setSingleLine(true);
		editText.setSelectAllOnFocus(true);
		
		LinearLayout ll = new LinearLayout(appContext);		
		LayoutParams p = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		float tmpPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, appContext.getResources().getDisplayMetrics());
		ll.setPadding((int) tmpPadding, 0, (int) tmpPadding, 0);
		ll.addView(editText, p);
		mainDialogBuilder.setView(ll);
		
		mainDialogBuilder.setCancelable(true);
		mainDialogBuilder.setPositiveButton(getString(R.string.storeButton), new RenameDeviceListener2(RemoteAcScreen.this, editText));
		mainDialogBuilder.setNegativeButton(getString(R.string.cancelButton), new CancelDialogListener(RemoteAcScreen.this));
							
		AlertDialog alert = mainDialogBuilder.create();
		// Forces the soft keyboard to show as soon as the dialog opens.
		alert.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		alert.show();
	}
	
	/**
	 * Asks to confirm removal of the saved device. Proceeding is handled by DeleteDeviceListener2.
	 */
	public void showInfoDialog()
	{				
		AlertDialog.Builder mainDialogBuilder = new AlertDialog.Builder(appContext);
		mainDialogBuilder.setTitle(modelName);
		mainDialogBuilder.setMessage(getString(R.string.removeDevMsg));
		mainDialogBuilder.setCancelable(true);
		mainDialogBuilder.setPositiveButton(getString(R.string.proceedButton), new DeleteDeviceListener2(RemoteAcScreen.this));
		mainDialogBuilder.setNegativeButton(getString(R.string.cancelButton), new DismissDialogListener(RemoteAcScreen.this));
							
		AlertDialog alert = mainDialogBuilder.create();
		alert.show();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		if(fromMyDevices)
		{
			getMenuInflater().inflate(R.menu.acremote, menu);
		}
		return true;
	}
	 
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{		
		boolean res = true;
		
		// The rename and remove ids are handled only for saved devices; every other case goes to
		// the default handling.
		if(fromMyDevices)
		{
		    switch(item.getItemId())
		    {
				case R.id.menuRename:
					
					showNameDialog();
					
	    			break;
				case R.id.menuRemove:
					
	    			showInfoDialog();
	    			
	    			break;
	    			
				default:
					
					res = super.onOptionsItemSelected(item);
					
					break;
		    }
		}
		else
		{
			res = super.onOptionsItemSelected(item);
		}
	    
	    return res;
	}
	
	// BEGIN TAB CALLBACKS
	
	@Override
	public void onTabSelected(Tab tab, FragmentTransaction fragmentTransaction)
	{
		// Keeps the pager in step with the action-bar tab that was tapped.
		viewPager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(Tab tab, FragmentTransaction fragmentTransaction) {		
	}
	
	@Override
	public void onTabReselected(Tab tab, FragmentTransaction fragmentTransaction) {		
	}
	
	// END TAB CALLBACKS
	
	public void startCirControl()
	{
		// Uses the application context and the static irHandler. Any exception from the
		// constructor or from start() leaves cirStarted untouched.
		cirControl = new CIRControl(this.getApplicationContext(), irHandler);
		
		cirControl.start();
		
		cirStarted = true;
	}
	
	public void findIrdaMethod()
	{
		// Returns null when no "irda" service exists, so getClass() on the next line raises the
		// NullPointerException that onCreate catches.
		irdaService = this.getSystemService("irda");
		Class c = irdaService.getClass();
		
		// The lookup matches only a public write_irsend that takes a single String.
		Class[] cArgs = new Class[1];
        cArgs[0] = String.class;
        
        try
        {
			writeIrsendMethod = c.getMethod("write_irsend", cArgs);
		} catch (NoSuchMethodException e)
		{
			e.printStackTrace();
			throw new NullPointerException("write_irsend not found");
		}
	}
	
	public void detectIrEmitter()
	{		
		// Starts as true and is cleared if ConsumerIrManager cannot be loaded, if the service is
		// null, or if it reports no emitter.
		hasIrEmitter = true;
		
		try
		{
			consumerIrManager = (ConsumerIrManager)getSystemService(Context.CONSUMER_IR_SERVICE);
		}
		catch(java.lang.NoClassDefFoundError e)
		{
			hasIrEmitter = false;
		}
		
        if(hasIrEmitter)
        {
        	hasIrEmitter = consumerIrManager != null && consumerIrManager.hasIrEmitter();
        }     
        
        boolean enabledOnLolipop = (Build.VERSION.SDK_INT >= 21);
		
		String currVersion = Build.VERSION.RELEASE;
		
		if(enabledOnLolipop || currVersion.equals("4.4.3"))
		{
			irMethodEnabled = true;
		}
		else
		{
			// On "4.4.4" the "ir_method" preference decides, and only "1" (also the default)
			// enables the method.
			if(currVersion.equals("4.4.4"))
			{		
				SharedPreferences settingsPreferences = PreferenceManager.getDefaultSharedPreferences(this);
				String irMethod = settingsPreferences.getString("ir_method", "1");
				
				if(irMethod.equals("1"))
				{
					irMethodEnabled = true;
				}
				else
				{
					irMethodEnabled = false;
				}
			}
		}
	}
	
	/**
	 * sendState starts at 0, which is CODE_SENDER_IDLE.
	 */
	public static final int CODE_SENDER_IDLE = 0;
	public static final int CODE_SENDER_SENDING = 1;
	
}
