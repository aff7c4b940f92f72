/*
 * Sets up the launcher activity and keeps static references that other classes read: the activity
 * itself, the application context, the action bar and one row adapter per page. onCreate loads the
 * lists, builds the pager with one tab per page, picks the start page, starts the licence check
 * and posts HideProgressRunnable. The menu opens one single-choice or item dialog per setting,
 * each with its own listener class. The rating methods chain dialogs that share ratingEditor and
 * ratingDialog.
 */
package com.elmetra.htcone.remote;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.b.a.a.a.LicenseChecker;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The launcher: ten tabs (My remotes, My devices and the brand lists of the eight device types), the settings
 * menu, the backup / restore dialog, the rating prompt and the licence check.
 */
public class MainScreen extends FragmentActivity implements ActionBar.TabListener
{
	/**
	 * The last created MainScreen; closeMenu casts it to Activity, so onCreate must have set it
	 * first.
	 */
	static Context instance;
	static Context appContext;
	static ActionBar actionBar;

	// The rows of the ten pages; SectionFragment sets them on its list when it builds a page
	static ArrayAdapter<String> myRemotesAdapter;
	static ArrayAdapter<String> myDevicesAdapter;
	static ArrayAdapter<String> tvAdapter;
	static ArrayAdapter<String> boxAdapter;
	static ArrayAdapter<String> amplifierAdapter;
	static ArrayAdapter<String> dvdBdAdapter;
	static ArrayAdapter<String> mediaAdapter;
	static ArrayAdapter<String> airconAdapter;
	static ArrayAdapter<String> projectorAdapter;
	static ArrayAdapter<String> dslrAdapter;

	SectionsPagerAdapter3 sectionsPagerAdapter;
	ViewPager viewPager;
	MainDialogHelper dialogHelper;
	LicenseChecker licenseChecker;
	AlertDialog ratingDialog;
	SharedPreferences.Editor ratingEditor;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(R.layout.tabbed_remote_layout);
		setProgressBarIndeterminateVisibility(true);

		actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		instance = this;
		appContext = getApplicationContext();

		// The adapters are filled before the pager is built, so each page finds its adapter when
		// SectionFragment builds it.
		loadLists();

		// Create tabs for the pages
		sectionsPagerAdapter = new SectionsPagerAdapter3(this, getSupportFragmentManager());
		viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setAdapter(sectionsPagerAdapter);
		viewPager.setOnPageChangeListener(new MainPagerAdapter2(this));
		// Tabs are added in page order, so a tab's position is also its page index in
		// onTabSelected.
		for (int tab_index = 0; tab_index < sectionsPagerAdapter.getCount(); tab_index++) {
			actionBar.addTab(actionBar.newTab().setText(sectionsPagerAdapter.getPageTitle(tab_index)).setTabListener(this));
		}

		// The start-up tab of the settings, unless another screen sends the user back to a list (String extras)
		int startTab = PreferenceManager.getDefaultSharedPreferences(this).getInt("startUpTab", 0);
		// goToMyRemotes is checked first and wins when both extras are "true"; any other value
		// keeps the saved tab.
		if ("true".equals(getIntent().getStringExtra("goToMyRemotes"))) {
			startTab = 0;
		}
		else if ("true".equals(getIntent().getStringExtra("goToMyDevices"))) {
			startTab = 1;
		}
		viewPager.setCurrentItem(startTab);

		dialogHelper = new MainDialogHelper(this);

		// The licence check runs behind the screen; LicenseCallback's timers decide what a refusal does
		licenseChecker = new LicenseChecker(this);
		licenseChecker.checkAccess(new LicenseCallback(this));

		// The spinner stops once the pages are up; 1 (show the rating prompt when due) only for a new screen
		new Handler().post(new HideProgressRunnable(this, savedInstanceState == null));
	}

	@Override
	protected void onDestroy()
	{
		// The checker is released before the activity is torn down.
		licenseChecker.onDestroy();
		super.onDestroy();
	}

	// Saved remotes (and the row that adds one), saved devices, and the brands of each device type
	void loadLists()
	{
		myRemotesAdapter = rowsAdapter(sortedNames(getDir("remotes", 0)));
		// Added after the sorted names, so the add row is always last.
		myRemotesAdapter.add(getString(R.string.rdio_add_simple_remote));
		myDevicesAdapter = rowsAdapter(sortedNames(getDir("devices", 0)));
		tvAdapter = rowsAdapter(Arrays.asList(getResources().getStringArray(R.array.brands_tv)));
		boxAdapter = rowsAdapter(Arrays.asList(getResources().getStringArray(R.array.brands_box)));
		amplifierAdapter = rowsAdapter(Arrays.asList(getResources().getStringArray(R.array.brands_amplifier)));
		dvdBdAdapter = rowsAdapter(Arrays.asList(getResources().getStringArray(R.array.brands_dvdbd)));
		mediaAdapter = rowsAdapter(Arrays.asList(getResources().getStringArray(R.array.brands_media)));
		airconAdapter = rowsAdapter(Arrays.asList(getResources().getStringArray(R.array.brands_aircon)));
		projectorAdapter = rowsAdapter(Arrays.asList(getResources().getStringArray(R.array.brands_projector)));
		dslrAdapter = rowsAdapter(Arrays.asList(getResources().getStringArray(R.array.brands_dslr)));
	}

	ArrayAdapter<String> rowsAdapter(List<String> rows)
	{
		// Copied into an ArrayList because ArrayAdapter's add and remove throw on the fixed-size
		// list that Arrays.asList returns.
		return new ArrayAdapter<String>(this, R.layout.longgreytextview, new ArrayList<String>(rows));
	}

	static List<String> sortedNames(File folder)
	{
		String[] names = folder.list();
		// Natural String order is case-sensitive: "Zeta" sorts before "alpha".
		Arrays.sort(names);
		return Arrays.asList(names);
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		// Keeps the pager in step with the tab bar.
		viewPager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) { }

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) { }

	// Hide the keyboard a search icon forced open and the menu, as a list row opens another screen
	static void closeMenu()
	{
		// Works on the most recent MainScreen even when called from another class.
		final Activity activity = (Activity) instance;
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
		activity.closeOptionsMenu();
	}

	static void onRemoteOpened()
	{
		closeMenu();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.main_screen, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(item.getTitle());
		switch (item.getItemId())
		{
		case R.id.main_ir_method:
			// ir_method is stored as text and its number is the checked index, so the default "1"
			// checks the second method.
			builder.setSingleChoiceItems(R.array.ir_methods, Integer.parseInt(prefs.getString("ir_method", "1")),
					new IrMethodDialogClickListener(this, prefs));
			builder.setNegativeButton(getString(R.string.cancel), new DialogDismissListener(this));
			break;
		case R.id.main_orientation:
			// Stored as "1" portrait, "2" landscape; "0" (nothing chosen yet) checks no item
			builder.setSingleChoiceItems(R.array.orientations, Integer.parseInt(prefs.getString("orientation", "0")) - 1,
					new OrientationChoiceListener(this, prefs));
			builder.setNegativeButton(getString(R.string.cancel), new DismissMainListener(this));
			break;
		case R.id.main_vibration:
			// true checks item 0; false or unset checks item 1.
			builder.setSingleChoiceItems(R.array.vibration_choices, prefs.getBoolean("vibration", false) ? 0 : 1,
					new VibrationChoiceListener(this, prefs));
			builder.setNegativeButton(getString(R.string.cancel), new MainScreenCancelListener(this));
			break;
		case R.id.main_startup_tab:
			final String[] tabNames = new String[sectionsPagerAdapter.getCount()];
			for (int tab_index = 0; tab_index < tabNames.length; tab_index++) {
				tabNames[tab_index] = sectionsPagerAdapter.getPageTitle(tab_index).toString();
			}
			// startUpTab is an int page index, the same number onCreate passes to setCurrentItem.
			builder.setSingleChoiceItems(tabNames, prefs.getInt("startUpTab", 0), new StartUpTabChoiceListener(this, tabNames));
			builder.setNegativeButton(getString(R.string.cancel), new NoOpMainClickListener(this));
			break;
		case R.id.main_scan:
			// Opens a screen instead of a dialog, so it returns before the shared show below.
			startActivity(new Intent(this, ScanModeScreen.class));
			return true;
		case R.id.main_backup:
			// setItems closes the dialog on a tap and hands the chosen index to
			// ConfirmDialogClickListener along with the helper.
			builder.setItems(R.array.backup_choices, new ConfirmDialogClickListener(this, dialogHelper));
			builder.setNegativeButton(getString(R.string.cancel), new NoOpDialogClickListener(this));
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		// Shows whichever dialog the cases above prepared.
		builder.create().show();
		return true;
	}

	// Called by HideProgressRunnable when the pages are up; 1 for a new screen, 0 for one made again
	void onLoadingFinished(int newScreen)
	{
		if (newScreen == 1) {
			showRatingDialogIfDue();
		}
	}

	// The rating prompt: first 3 days after the first start, once more 30 days later if the app was not rated
	void showRatingDialogIfDue()
	{
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		final long now = System.currentTimeMillis();
		final long firstStart = prefs.getLong("firstStartTime", -1);
		// Kept in a field so the listener classes and the follow-up dialogs all write to one
		// editor.
		ratingEditor = prefs.edit();
		// The first call only records the start time; no prompt is shown on it.
		if (firstStart == -1) {
			ratingEditor.putLong("firstStartTime", now);
			ratingEditor.commit();
		}
		else if (!prefs.getBoolean("ratingDialogShowed", false)) {
			// 259200000 ms is 3 days: a check 4 days after the first start (345600000 ms) shows
			// the first prompt.
			if (now - firstStart > 259200000) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage(getString(R.string.rating_question));
				builder.setPositiveButton(getString(R.string.rating_love_it), new RatingDialogListener2(this, ratingEditor));
				builder.setNegativeButton(getString(R.string.rating_not_now), new RatingDialogListener3(this, ratingEditor));
				builder.setOnCancelListener(new RatingCancelListener(this, ratingEditor));
				// Stored so the later steps can dismiss or replace the dialog on screen.
				ratingDialog = builder.show();
			}
		}
		else if (!prefs.getBoolean("ratingSure", false) && !prefs.getBoolean("ratingDialogShowed2", false)
				&& now - prefs.getLong("ratingDialogShowedTimeMillis", now) > 2592000000L) {
			// Reached only after the first prompt was marked shown. A missing show time defaults
			// to now, which gives 0 ms, so nothing appears until that time is stored. 2592000000
			// ms is 30 days and needs a long literal because it exceeds the int range.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(getString(R.string.rating_question));
			builder.setPositiveButton(getString(R.string.rating_love_it), new RatingDialogClickListener(this, ratingEditor));
			builder.setNeutralButton(getString(R.string.rating_later), new RatingLaterClickListener(this, ratingEditor));
			builder.setNegativeButton(getString(R.string.rating_not_really), new RatingNotReallyClickListener(this, ratingEditor));
			builder.setOnCancelListener(new RatingCancelListener2(this, ratingEditor));
			ratingDialog = builder.show();
		}
	}

	// "Love it" on the first prompt: ask for a rating
	void onRatingLoveIt()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getString(R.string.rating_ask));
		// Unlike the first prompt, this follow-up has no cancel listener.
		builder.setPositiveButton(getString(R.string.rating_sure), new RateAppClickListener(this, ratingEditor));
		builder.setNegativeButton(getString(R.string.rating_no_thanks), new RatingDialogListener3(this, ratingEditor));
		ratingDialog = builder.show();
	}

	// "Love it" on the second prompt: the question goes, the request for a rating comes
	void dismissRatingDialog()
	{
		// The field must already hold a shown dialog, as set by showRatingDialogIfDue.
		ratingDialog.dismiss();
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getString(R.string.rating_ask));
		builder.setPositiveButton(getString(R.string.rating_sure), new RatingSureClickListener(this, ratingEditor));
		builder.setNeutralButton(getString(R.string.rating_later), new RatingDismissClickListener(this, ratingEditor));
		// Three answers here against two in onRatingLoveIt; every listener gets the same editor.
		builder.setNegativeButton(getString(R.string.rating_no_thanks), new RatingDialogListener(this, ratingEditor));
		ratingDialog = builder.show();
	}

	// "Later" or "Not really" on the second prompt: it is not shown again
	void onRatingDeclined()
	{
		final Toast toast = Toast.makeText(this, getString(R.string.rating_declined), Toast.LENGTH_SHORT);
		// Centred rather than at the default position near the bottom.
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	// Called by LicenseCallback when the licence was refused too long: the only way on is to leave the app
	void showForceExitDialog(boolean retry)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.license_title));
		// retry picks the not-checked text, otherwise the refused text.
		builder.setMessage(getString(retry ? R.string.license_not_checked : R.string.license_refused));
		// Not cancelable, so back and outside taps do not close it; only the exit button leads on.
		builder.setCancelable(false);
		builder.setOnKeyListener(new MenuKeyListener(this));
		builder.setPositiveButton(getString(R.string.license_exit), new ExitConfirmClickListener(this));
		builder.show();
	}
}
