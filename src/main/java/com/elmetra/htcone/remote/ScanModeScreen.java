/*
 * onCreate picks a transmitter by trying CIRControl, then the "irda" service, then
 * ConsumerIrManager, then the IrBlaster library, and records the result in static flags. It then
 * sets the screen idle on the first code group and builds the tabbed pager. The static helpers
 * below are what the scan page calls: setScanState updates the button and status text, startScan
 * starts at most one worker thread, and clearList resets the results. Each result row keeps its
 * brand and model at the same index in brandList and modelList, which selectListItem uses to open
 * RemoteTvScreen. Back asks for confirmation before leaving.
 */
package com.elmetra.htcone.remote;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.c.a.irblaster.IrBlaster;
import com.c.a.irblaster.IrBlasterCallback;
import com.htc.circontrol.CIRControl;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Scan mode: sends the key code of every brand's models of one code group in turn, so the user can
 * see which one the device answers to. The scan page, its handlers and the worker share the
 * statics below.
 */
public class ScanModeScreen extends FragmentActivity implements ActionBar.TabListener {

	// 0 idle, 1 running, 2 paused, 3 finished
	static int scanState = 0;
	// 1 while a worker thread runs; the worker sets it back to 0 when it ends
	static int scanWorkerState = 0;
	static Context activityContext;

	// Asset folder under ri/ of the chosen code group, and the key whose code is sent
	static String codeGroup;
	static String separator = File.separator;
	static String keyTag = "a";
	static String[] brandNames;
	/**
	 * brandCount is the length of brandNames once prepareScan has run.
	 */
	static int brandCount = 0;
	static int brandIndex = 0;
	static int modelIndex = 0;
	static String currentListItem;

	// Rows of the result list, with the brand and model of each row at the same index
	static ArrayAdapter<String> listAdapter;
	static List<String> brandList;
	static List<Integer> modelList;

	static ListView scanList;
	static Button scanButton;
	static Drawable scanButtonIcon;
	static TextView scanStatusText;

	/**
	 * Static handlers exist from class load, before any screen or worker thread is created.
	 */
	static Handler listHandler = new ScanResultHandler();
	static Handler scanFinishedHandler = new ScanErrorHandler();
	static Handler cirHandler = new ScanMessageHandler();

	/**
	 * Statics survive between screens, so onCreate resets the consumer IR and library flags before
	 * probing again.
	 */
	static boolean useConsumerIr = false;
	static boolean convertPattern = false;
	static boolean useHtcIr = false;
	static boolean useIrBlaster = false;
	static ConsumerIrManager irManager;
	static CIRControl htcIrControl;
	static Object irService;
	static Method irTransmitMethod;
	static IrBlaster irBlaster = null;

	public IrBlasterCallback irBlasterListener = new ScanCallbackListener(this);

	ViewPager viewPager;
	MainPagerAdapter pagerAdapter;

	// The dialog's entries in order (ScanPageFragment): reverse, samsung, beko_grundig, philips,
	// zenith, jvc, electrohome, zzz. The first is the TV remotes' own code data, all brands.
	static String codeGroupForIndex(int index) {
		// An index outside 0 to 7 throws ArrayIndexOutOfBoundsException; index 0 gives "n_vt", the
		// device type selectListItem always passes.
		String[] groups = {"n_vt", "s_sa", "s_bg", "s_ph", "s_ze", "s_jv", "s_eh", "s_zz"};
		return groups[index];
	}

	static void setScanState(int state, Context context) {
		scanState = state;
		// The button shows pause while a scan runs, and play for start, resume and restart
		scanButtonIcon = context.getResources().getDrawable(state == 1 ? R.drawable.ic_control_pause : R.drawable.ic_control_play);
		scanButton.setCompoundDrawablesWithIntrinsicBounds(scanButtonIcon, null, null, null);
		int[] texts = {R.string.scan_status_idle, R.string.scan_status_running, R.string.scan_status_paused, R.string.scan_status_finished};
		scanStatusText.setText(context.getString(texts[state]));
	}

	// The brands whose folders the worker looks for in the code group
	static void prepareScan(Context context) {
		brandNames = context.getResources().getStringArray(R.array.brands_tv);
		brandCount = brandNames.length;
	}

	// A worker still running (paused and resumed before it saw the pause) carries on by itself
	static void startScan(Context context) {
		// The flag is set before the thread starts, so a second call right after sees 1 and starts
		// nothing.
		if (scanWorkerState == 0) {
			scanWorkerState = 1;
			new Thread(new SendBrandCodesFallbackTask(context)).start();
		}
	}

	static void clearList(Context context) {
		// A fresh adapter over an empty list replaces the old one, and both parallel lists restart
		// with it, so row i keeps matching index i in each. scanList must be set first.
		listAdapter = new ArrayAdapter<String>(context, R.layout.longgreytextview, new ArrayList<String>());
		scanList.setAdapter(listAdapter);
		brandList = new ArrayList<String>();
		modelList = new ArrayList<Integer>();
	}

	// Opens the TV remote of the picked brand and model, where it can be used and saved
	static void selectListItem(int position, Context context) {
		// deviceType is always "n_vt", whatever codeGroup the scan used; position must be a valid
		// row, or get throws IndexOutOfBoundsException.
		Intent intent = new Intent(context, RemoteTvScreen.class);
		intent.putExtra("deviceType", "n_vt");
		intent.putExtra("tvBrand", brandList.get(position));
		// Model 12, for example, is passed as modelFile "12" and named with the
		// scanResult_modelString text followed by " 12". A "false" fromMyDevices makes
		// RemoteTvScreen non-simple, with its save row.
		intent.putExtra("modelFile", "" + modelList.get(position));
		intent.putExtra("modelName", context.getString(R.string.scanResult_modelString) + " " + modelList.get(position));
		intent.putExtra("fromMyDevices", "false");
		context.startActivity(intent);
	}

	public void detectIrSupport() {
		// Works the same way as RemoteTvScreen.detectIrMethod; on releases other than those named
		// below, convertPattern keeps its previous static value.
		useConsumerIr = true;
		try {
			irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
		} catch (NoClassDefFoundError e) {
			useConsumerIr = false;
		}
		if (useConsumerIr) useConsumerIr = irManager != null && irManager.hasIrEmitter();

		// Patterns are given in carrier cycles; API 21 and up and release "4.4.3" want microseconds,
		// on "4.4.4" the "ir_method" preference decides ("1", the default, means microseconds)
		String version = Build.VERSION.RELEASE;
		if (Build.VERSION.SDK_INT >= 21 || version.equals("4.4.3")) {
			convertPattern = true;
		} else if (version.equals("4.4.4")) {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
			convertPattern = prefs.getString("ir_method", "1").equals("1");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scan_mode_screen);
		final ActionBar actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setHomeButtonEnabled(false);
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);

		activityContext = this;

		// Transmitter setup falls through in order: CIRControl, the "irda" service,
		// ConsumerIrManager, then the IrBlaster; the worker picks the back end from these flags
		useConsumerIr = false;
		useIrBlaster = false;
		try {
			// Only a RuntimeException from CIRControl leads to the fallbacks; useHtcIr is assigned
			// on both paths.
			htcIrControl = new CIRControl(getApplicationContext(), cirHandler);
			htcIrControl.start();
			useHtcIr = true;
		} catch (RuntimeException e) {
			useHtcIr = false;
			try {
				// A null service makes getClass throw NullPointerException, and a missing
				// write_irsend gives NoSuchMethodException; both lead to the consumer IR probe.
				// When the lookup succeeds all three flags stay false, and irService with
				// irTransmitMethod is the only transmitter set up.
				irService = getSystemService("irda");
				irTransmitMethod = irService.getClass().getMethod("write_irsend", String.class);
			} catch (NoSuchMethodException | NullPointerException e1) {
				detectIrSupport();
				if (!useConsumerIr) {
					irBlaster = null;
					if (IrBlaster.ensureInstalled(this)) {
						irBlaster = IrBlaster.create(this, irBlasterListener);
					}
					if (irBlaster == null) {
						// With no transmitter at all the toast is shown and onCreate returns
						// before any scan state or pager is set up.
						Toast toast = Toast.makeText(this, getString(R.string.no_irda), Toast.LENGTH_LONG);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
						finish();
						return;
					}
					useIrBlaster = true;
				}
			}
		}

		// A new screen starts idle on the first code group
		scanState = 0;
		codeGroup = codeGroupForIndex(0);
		scanButtonIcon = getResources().getDrawable(R.drawable.ic_control_play);

		pagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager());
		viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new ActionBarTabPageListener(this, actionBar));
		// One tab per adapter page, so a tab's index equals its page index, which onTabSelected
		// passes to the pager.
		for (int i = 0; i < pagerAdapter.getCount(); i++) {
			actionBar.addTab(actionBar.newTab().setText(pagerAdapter.getPageTitle(i)).setTabListener(this));
		}
	}

	// Leaving asks first; ExitScanDialogClickListener stops the scan and closes the screen
	@Override
	public void onBackPressed() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getString(R.string.scan_exit_question));
		builder.setCancelable(true);
		// The OK listener receives both this screen and the builder itself.
		builder.setPositiveButton(getString(R.string.okay), new ExitScanDialogClickListener(this, builder));
		builder.setNegativeButton(getString(R.string.cancel), new NoOpScanDialogClickListener(this));
		builder.create().show();
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		viewPager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}
}
