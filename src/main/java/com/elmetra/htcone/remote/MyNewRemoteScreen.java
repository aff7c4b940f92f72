/*
 * Opens one named remote for editing, linking action-bar tabs to a ViewPager, and turns
 * options-menu choices into dialogs whose button and item handlers are separate listener classes
 * given this activity. The static fields context, remote and pager are set in onCreate and read by
 * every dialog and by showGrid, so those methods rely on onCreate having reached its final branch.
 * The alignment grid overlay is built on the first showGrid call and only shown or hidden after
 * that. Its sorted band offsets are handed to remote.setGrid.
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
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.elmetra.htcone.remote.newremote.CustomViewPager;
import com.elmetra.htcone.remote.newremote.RemoteEditorActivity;

import java.util.ArrayList;
import java.util.Collections;

public class MyNewRemoteScreen extends FragmentActivity implements ActionBar.TabListener {

	
	/**
	 * Five drawable ids wrapped in IndexHolder. Their order is the order of the icon picker list,
	 * and showIconPicker reads each one's value to load and scale the bitmap.
	 */
	static final IndexHolder iconChoices[] = {
		new IndexHolder(R.drawable.control_fit),
		new IndexHolder(R.drawable.control_minimize),
		new IndexHolder(R.drawable.control_popup),
		new IndexHolder(R.drawable.control_prime),
		new IndexHolder(R.drawable.control_magic)
	};
	
	/**
	 * Static, so it outlives one activity instance. onCreate sets it to this activity before its
	 * first Toast, and every dialog builder uses it.
	 */
	static Context context;
	
	/**
	 * Assigned only when the intent carries a remote name, so onCreateOptionsMenu checks it for
	 * null.
	 */
	static RemoteEditorActivity remote;
	/**
	 * Set only on the isLollipop path in onCreate, as 28 dp in pixels for the scaled action-bar
	 * logo.
	 */
	static int iconSize;
	
	/**
	 * Null until the first showGrid call builds it. After that, showGrid and hideOverlay only
	 * change its visibility.
	 */
	FrameLayout gridOverlay;
	/**
	 * Container found at the end of onCreate. showGrid inserts the overlay into it at child index
	 * 1.
	 */
	FrameLayout gridHost;
	
	SectionPagerAdapter pagerAdapter;
	static CustomViewPager pager;
	
	ImageView lockIcon;
	LinearLayout panelTop;
	LinearLayout panelBottom;
	FrameLayout hintOverlay;
	/**
	 * One slot per tab, sized from getTabCount and handed to remote.setEmptyHints.
	 */
	TextView[] keyLabels;
	
	
	/**
	 * Each icon is scaled to 57.773438 dp wide and 85 dp high, and each list item is 104 dp.
	 * topMargin is half the leftover height. At density 2.0 that gives 115 px wide (the int cast
	 * truncates 115.55), 170 px high, items of 208 px and a topMargin of (208 - 170) / 2 = 19.
	 */
	private void showIconPicker() {
		
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		int paddingTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 85, metrics);
		int paddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 57.773438F, metrics);
		int itemSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 104, metrics);
		int topMargin = (itemSize - paddingTop) / 2;
		
		Drawable drawables[] = new Drawable[iconChoices.length];
		
		for(int i=0;i<drawables.length;i++) {
			// The cast needs each iconChoices resource to load as a BitmapDrawable.
			Bitmap dragIcon = ((BitmapDrawable)(getResources().getDrawable(iconChoices[i].value))).getBitmap();
			// Passing false as the filter flag scales without bilinear filtering.
			drawables[i] = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(dragIcon, paddingLeft, paddingTop, false));
		}
		
		IconArrayAdapter adapter = new IconArrayAdapter(MyNewRemoteScreen.this, context, android.R.layout.select_dialog_item, android.R.id.text1, MyNewRemoteScreen.iconChoices, itemSize, topMargin, drawables);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(getString(R.string.menu_remote_icon));
		builder.setCancelable(true);
		builder.setAdapter(adapter, new TabMenuListener(MyNewRemoteScreen.this));
		AlertDialog dialog = builder.create();
		dialog.show();
		
	}
	
	
		
	
	/**
	 * Each key gets its own listener that holds the button and its index, so one listener class
	 * serves all twelve soft keys.
	 */
	public void bindButton(Button button, int key) {
		button.setOnClickListener(new ButtonSelectListener(MyNewRemoteScreen.this, button, key));
	}
	
	/**
	 * The views added here are translucent bands one cell thick, with gaps of lineSize between
	 * them. One band is centred on the middle of the remote area, and the others step outward from
	 * it in both directions. The overlay is built once. Later calls only make it visible again, so
	 * a changed tab colour or size does not rebuild it.
	 */
	final void showGrid() {
		
		if(gridOverlay!=null) {
			gridOverlay.setVisibility(View.VISIBLE);
			
		} else {
			
			FrameLayout.LayoutParams params;
			View newLine;
			
			int width = remote.getMaxX();
			int height = remote.getMaxY();
			int lineSize = getResources().getDimensionPixelSize(R.dimen.size_line_width);
			int lineFullSize = getResources().getDimensionPixelSize(R.dimen.size_key_spacing);
			// The cell is the key spacing less a line on each side. For example, a spacing of 50
			// and a line of 2 give 46.
			int cellWidth = lineFullSize - (2*lineSize);
			
			// An odd width is rounded up so that cellWidth / 2 is exact. For example, 47 becomes
			// 48. Height uses the same value, so cells are square.
			if(cellWidth % 2 !=0) cellWidth++;
			int cellHeight = cellWidth;
			int startHeight = (( (height-0) / 2) - (cellHeight / 2));
			int startWidth = (((width-0) / 2) - (cellWidth / 2));
			
			// ARGB value with alpha 0x55: translucent black.
			int lineColor = 0x55000000;
			
			// Light lines on dark tab backgrounds
			int lit = remote.getTabBackgroundColor(pager.getCurrentItem());
	        // A transparent tab keeps the dark bands.
	        if(lit!=android.graphics.Color.TRANSPARENT) {
	        	// intensity is one minus the weighted brightness, so darker backgrounds score
	        	// higher. For example, a background of 0x202020 has brightness 32, giving 1 -
	        	// 32/255 ≈ 0.87 > 0.75, so white bands are used. Any brightness below 63.75
	        	// switches to white.
	        	double intensity = 1 -  ( (0.299 * Color.red(lit)) + (0.587*Color.green(lit)) + (0.114*Color.blue(lit))) / 255.0;
	        	if(intensity>0.75) lineColor = 0x55FFFFFF;
	        }
			
			gridOverlay = new FrameLayout(this);
			FrameLayout.LayoutParams overlayParams = new FrameLayout.LayoutParams(width, height);
			
			ArrayList<Integer> rowLines = new ArrayList<Integer>();
			for(int i=startHeight;i>0;i-=(cellHeight+lineSize)) {
				newLine = new View(context);
				newLine.setBackgroundColor(lineColor);
				params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,cellHeight);
				params.topMargin = i;
				gridOverlay.addView(newLine, params);
				rowLines.add(Integer.valueOf(i));
			}
			
			// Top of the first band below the centre band: the centre band ends at height/2 +
			// cell/2, plus one line gap. With the numbers above, that is 500 + 23 + 2 = 525, then
			// 573 and onward while below height.
			int midBandHeight = ((height-0) / 2) + (cellHeight / 2) + lineSize;
			
			for(int i=midBandHeight;i<height;i+=(cellHeight+lineSize)) {
				newLine = new View(context);
				newLine.setBackgroundColor(lineColor);
				params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,cellHeight);
				params.topMargin = i;
				gridOverlay.addView(newLine, params);
				rowLines.add(Integer.valueOf(i));
			}
			
							
			ArrayList<Integer> columnLines = new ArrayList<Integer>();
			// Left-hand columns are inserted at index 0, so they are drawn beneath everything
			// already in the overlay. The right-hand columns below are appended and drawn on top.
			for(int j=startWidth;j>0;j-=(cellWidth+lineSize)) {
				newLine = new View(context);
				newLine.setBackgroundColor(lineColor);
				params = new FrameLayout.LayoutParams(cellWidth,FrameLayout.LayoutParams.MATCH_PARENT);
				params.leftMargin = j;
				gridOverlay.addView(newLine, 0, params);
				columnLines.add(Integer.valueOf(j));
			}
		
			int midBandWidth =  (((width-0) / 2) + (cellWidth / 2) + lineSize);
			for(int j=midBandWidth;j<width;j+=(cellWidth+lineSize)) {
				newLine = new View(context);
				newLine.setBackgroundColor(lineColor);
				params = new FrameLayout.LayoutParams(cellWidth,FrameLayout.LayoutParams.MATCH_PARENT);
				params.leftMargin = j;
				gridOverlay.addView(newLine, params);
				columnLines.add(Integer.valueOf(j));
			}
			
			// Index 1 places the overlay above the host's first child. The host must already have
			// at least one child here.
			gridHost.addView(gridOverlay, 1, overlayParams);
			
			// The lists are filled outward from the centre in two directions, so they are out of
			// order until sorted here. Both must be ascending before they are handed to
			// setGrid.
			Collections.sort(rowLines);
			Collections.sort(columnLines);
			
			// cellHeight serves for both axes because cells are square.
			remote.setGrid(rowLines, columnLines, cellHeight, lineSize);
		}
		
		// Reached on both the build path and the re-show path.
		remote.setGridShown(true);
		
		
		
	}
	
	/**
	 * With onLoad true only the view is hidden, and the remote's grid flag keeps its stored value.
	 * The menu path passes false so the flag is cleared too.
	 */
	void hideOverlay(boolean onLoad) {
		
		// Visibility is GONE rather than INVISIBLE, so the overlay takes no layout space while
		// hidden.
		if(!onLoad) remote.setGridShown(false);
		
		
		if(gridOverlay!=null) {
			gridOverlay.setVisibility(View.GONE);
		}
	
	}
	
	
	/**
	 * The preselected item is the tab count minus one, so 3 tabs check item 2. A count of 0 gives
	 * -1, which setSingleChoiceItems treats as nothing checked.
	 */
	public void showRowCountDialog() {
		// Set up the select dialog
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(getString(R.string.menu_title_rows));
		builder.setCancelable(true);
		builder.setSingleChoiceItems(R.array.rowCount, remote.getTabCount() - 1, new TabSelectListener(MyNewRemoteScreen.this));
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	/**
	 * Opens a reorderable list of tab names, or only a toast if two names match.
	 */
	public void showEditListDialog() {
						
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(getString(R.string.menu_title_edit_list));
		builder.setCancelable(true);
		
		
		
		final int rowCount = remote.getTabCount();
		// The same list object goes to the adapter, to the list view and to
		// ReorderConfirmListener, so any changes those views make to it are what the listener
		// sees. originalNames is a separate list that keeps the starting order.
		final ArrayList<String> displayNames = new ArrayList<String>();
		final ArrayList<String> originalNames = new ArrayList<String>();
		
		for(int i=0;i<rowCount;i++) {
			// Tabs without a stored name show the defaultTabName string.
			String displayName = remote.getTabName(i, getString(R.string.defaultTabName));
			displayNames.add(displayName);
			originalNames.add(displayName);
		}
		
		// If two tabs share a name, no dialog is shown at all, only a toast. The builder
		// created above is then discarded.
		if(remote.hasDuplicates(displayNames)) {
			//Duplicate names
			Toast toast = Toast.makeText(context, getString(R.string.rowsAlreadySorted), Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            
		} else {
			
			DynamicListView rowOrderList = new DynamicListView(context);
			StableIdArrayAdapter adaptor = new StableIdArrayAdapter(context, android.R.layout.simple_list_item_1, displayNames);
			rowOrderList.setAdapter(adaptor);
			rowOrderList.setItemList(displayNames);
			builder.setView(rowOrderList);
			
			// The listener gets both the starting order and the edited order, so it can compare
			// them.
			builder.setPositiveButton(getString(R.string.ok),  new ReorderConfirmListener(MyNewRemoteScreen.this, originalNames, displayNames));
			
			builder.setNegativeButton(getString(R.string.cancel), new ConfirmNoOpListener(MyNewRemoteScreen.this));
			AlertDialog dialog = builder.create();
			dialog.show();
		}
				
	}
	

	/**
	 * Single-choice list of tab names with the current start tab checked. The listener is given
	 * the same rows array, so it can turn a clicked index into a name.
	 */
	public void showTabPickerDialog() {
		
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(getString(R.string.menu_set_icon_tab));
        builder.setCancelable(true);
        int rowCount = remote.getTabCount();
        String[] rows = new String[rowCount];
        for(int i=0;i<rowCount;i++) {
        	rows[i] = remote.getTabName(i, getString(R.string.defaultTabName));
        }
        
        builder.setSingleChoiceItems(rows, remote.getStartTab(), new SelectedItemToastListener(MyNewRemoteScreen.this, rows));
        AlertDialog dialog = builder.create();
        dialog.show();
		
	}
	
	/**
	 * The item list depends on whether the current tab has a background image. The index is
	 * captured when the menu opens, so the listener acts on that tab even if the pager moves.
	 */
	public void showTabMenu() {
		
		int index = pager.getCurrentItem();
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(getString(R.string.menu_tab_options));
		builder.setCancelable(true);
		
		String[] stringArr = remote.hasTabBackgroundImage(index) ? getResources().getStringArray(R.array.tabRemoveHide) : getResources().getStringArray(R.array.tabRemoveShow);
		
		builder.setItems(stringArr, new RemoteOptionsDialogListener(MyNewRemoteScreen.this, index));
		builder.create().show();
	}
	
	/**
	 * Two copy options. The copyTab preference is passed to the adapter as greyLast, and the
	 * adapter type depends on isLollipop. The listener gets the preferences and the remote name.
	 */
	public void showCopyDialog() {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(getResources().getString(R.string.copyButton));
		builder.setCancelable(true);
        
        String[] options = {getString(R.string.copyRow), getString(R.string.copyRowInactive)};
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        boolean greyLast = prefs.getBoolean("copyTab", false);
        boolean dualLine = remote.isLollipop();
        ArrayAdapter adapter;
        
        if(!dualLine) {
        	adapter = new DisabledRowsArrayAdapter(MyNewRemoteScreen.this, context, android.R.layout.simple_list_item_1, options, greyLast);
        } else {
        	adapter = new TwoLineDisabledRowsAdapter(MyNewRemoteScreen.this, context, options, greyLast);
        }
       
        
        String remoteName = remote.getRemoteName();
        
        builder.setAdapter(adapter, new PasteTabListener(MyNewRemoteScreen.this, prefs, remoteName));
        
        AlertDialog dialog = builder.create();
        // getListView is available only after create(). The divider is dropped only for the
        // two-line adapter.
        if(dualLine) dialog.getListView().setDivider(null);
        dialog.show();
		
	}
	
	
	
	/**
	 * finish() does not end this method, so each failure path is an if branch with all setup in
	 * the final else. Only a remote that was named and found gets its views and listeners set up.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_remote_editor_new);
			
		final ActionBar actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setHomeButtonEnabled(false);		
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		
	    // Must come before the Toasts below, which read the static field.
	    MyNewRemoteScreen.context = this;
		String remoteName = getIntent().getStringExtra("remoteName");
		
		
		if(remoteName==null) {
			
			Toast toast = Toast.makeText(context, getString(R.string.openRemoteError), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            finish();
            
		} else {
			
			// Reads the same extra as remoteName, which is known to be non-null here.
			remote = new RemoteEditorActivity(context, getIntent().getStringExtra("remoteName"));
			
			if(!remote.remoteExists(remoteName)) {
							
				Toast toast = Toast.makeText(context, getString(R.string.remoteNotFound), Toast.LENGTH_LONG);
	            toast.setGravity(Gravity.CENTER, 0, 0);
	            toast.show();
	            finish();
				
			} else {
				
				// The IR back end is picked once per screen; a remote without one can still be edited.
				remote.initIr();
				DisplayMetrics metrics = getResources().getDisplayMetrics();
				
				// This branch prefixes the title with two spaces and scales the logo to 28 dp with
				// filtering. It calls the Activity getDrawable(int), which is an API 21 method.
				if(remote.isLollipop()) {
					actionBar.setTitle("  " + remote.getRemoteName());
					
					iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, metrics);
					
					Drawable iconDrawable = getDrawable(R.drawable.rip_logo);
					if(iconDrawable!=null) {
						Bitmap dragIcon = ((BitmapDrawable)(iconDrawable)).getBitmap();
						actionBar.setIcon(new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(dragIcon, iconSize, iconSize, true)));
					}
				
				} else {
					actionBar.setIcon(R.drawable.rip_logo);
					actionBar.setTitle(remote.getRemoteName());
				}
				
				SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
		        // "1" gives portrait and "2" gives landscape. Any other value, including the
		        // default "0", chooses from twoPaneLayout and saves "1" or "2", so later launches
		        // take the first two branches. commit() writes synchronously.
		        String orientationPref = sharedPref.getString("orientation", "0"); 
		        
				if(orientationPref.equals("1")) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
				else if(orientationPref.equals("2")) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
				else {
					if(!getResources().getBoolean(R.bool.twoPaneLayout)) {
						setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
						SharedPreferences.Editor editor = sharedPref.edit();
						editor.putString("orientation", "1");
						editor.commit();
						
					} else {
						setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
						SharedPreferences.Editor editor = sharedPref.edit();
						editor.putString("orientation", "2");
						editor.commit();
					}
				}
		        
		        pagerAdapter = new SectionPagerAdapter(MyNewRemoteScreen.this, getSupportFragmentManager());
		        pager = (CustomViewPager) findViewById(R.id.remotePager);
		        pager.setAdapter(pagerAdapter);
		        
		        
		        
		        // Pager swipes go to TabPageChangeListener, which is given the action bar. Tab
		        // taps come back through onTabSelected, which moves the pager.
		        pager.setOnPageChangeListener(new TabPageChangeListener(MyNewRemoteScreen.this, actionBar));
				
				int count = pagerAdapter.getCount();
				// One action-bar tab per adapter page, titled from getPageTitle, with this
				// activity as the listener.
				for(int i=0;i<count;i++) {
					
					actionBar.addTab(actionBar.newTab()
						.setText(pagerAdapter.getPageTitle(i))
						.setTabListener(MyNewRemoteScreen.this));
					
				}
				
				keyLabels = new TextView[remote.getTabCount()];
		        remote.setEmptyHints(keyLabels);
		        
		        panelTop = (LinearLayout) findViewById(R.id.remote_header_title);
		        hintOverlay = (FrameLayout) findViewById(R.id.remoteOverlay);
		        lockIcon = (ImageView) findViewById(R.id.closeOverlay);
				panelBottom = (LinearLayout) findViewById(R.id.history_panel);
				
				// State 1 hides the bottom panel and shows the closed lock. State 0 hides the top
				// panel. Any other value, such as the 2 set by menu_show_rows_advanced, leaves
				// both panels visible.
				int orientationSetting = remote.getBarState();
				if(orientationSetting==1) {
					panelBottom.setVisibility(View.GONE);
					lockIcon.setImageResource(R.drawable.lockclosed);
				} else if(orientationSetting==0) {
					panelTop.setVisibility(View.GONE);
				}
				
				hintOverlay.setOnClickListener(new ToggleVisibilityListener(MyNewRemoteScreen.this));
				
				RelativeLayout historyOverlay = (RelativeLayout) findViewById(R.id.history_overlay);
				remote.setUndoBar(historyOverlay);
				// Only a positive index from a relaunch is restored, and the overlay is shown only
				// for an editable remote.
				int historyIndex = getIntent().getIntExtra("historyIndex", 0);
        		if(historyIndex>0) {
        			remote.setHistoryIndex(historyIndex);
        			if(remote.isEditable()) historyOverlay.setVisibility(View.VISIBLE);
        		}
				historyOverlay.setOnClickListener(new OpenTabListener(MyNewRemoteScreen.this));
				
		        // Twelve soft keys, ids soft_key0 to soft_key11, each bound to the matching index
		        // 0 to 11.
		        Button keyButton0 = (Button) findViewById(R.id.soft_key0);
		        bindButton(keyButton0, 0);
		        
		        Button keyButton1 = (Button) findViewById(R.id.soft_key1);
		        bindButton(keyButton1, 1);
		        
		        Button keyButton2 = (Button) findViewById(R.id.soft_key2);
		        bindButton(keyButton2, 2);
		        
		        Button keyButton3 = (Button) findViewById(R.id.soft_key3);
		        bindButton(keyButton3, 3);
		        
		        Button keyButton4 = (Button) findViewById(R.id.soft_key4);
		        bindButton(keyButton4, 4);
		        
		        Button keyButton5 = (Button) findViewById(R.id.soft_key5);
		        bindButton(keyButton5, 5);
		        
		        Button keyButton6 = (Button) findViewById(R.id.soft_key6);
		        bindButton(keyButton6, 6);
		        
		        Button keyButton7 = (Button) findViewById(R.id.soft_key7);
		        bindButton(keyButton7, 7);
		        
		        Button keyButton8 = (Button) findViewById(R.id.soft_key8);
		        bindButton(keyButton8, 8);
		        
		        Button keyButton9 = (Button) findViewById(R.id.soft_key9);
		        bindButton(keyButton9, 9);
		        
		        Button keyButton10 = (Button) findViewById(R.id.soft_key10);
		        bindButton(keyButton10, 10);
		        
		        Button keyButton11 = (Button) findViewById(R.id.soft_key11);
		        bindButton(keyButton11, 11);
		        
		        Switch soundSwitch = (Switch) findViewById(R.id.soundSwitch);
		        
		        // For a remote that is not editable, the switch starts off, the history overlay is
		        // hidden and not clickable, and every key is silenced. This runs after the history
		        // block, so it overrides nothing shown there.
		        if(!remote.isEditable()) {
		        	soundSwitch.setChecked(false);
		        	historyOverlay.setClickable(false);
		        	historyOverlay.setVisibility(View.INVISIBLE);
		        	keyButton0.setSoundEffectsEnabled(false);
		        	keyButton1.setSoundEffectsEnabled(false);
		        	keyButton2.setSoundEffectsEnabled(false);
		        	keyButton3.setSoundEffectsEnabled(false);
		        	keyButton4.setSoundEffectsEnabled(false);
		        	keyButton5.setSoundEffectsEnabled(false);
		        	keyButton6.setSoundEffectsEnabled(false);
		        	keyButton7.setSoundEffectsEnabled(false);
		        	keyButton8.setSoundEffectsEnabled(false);
		        	keyButton9.setSoundEffectsEnabled(false);
		        	keyButton10.setSoundEffectsEnabled(false);
		        	keyButton11.setSoundEffectsEnabled(false);
		        }
		        
		        // The listener gets the overlay and all twelve buttons, so toggling can change
		        // each of them.
		        soundSwitch.setOnCheckedChangeListener(new SoundEffectsToggleListener(MyNewRemoteScreen.this, historyOverlay, 
		        		keyButton0, keyButton1, keyButton2, 
		        		keyButton3, keyButton4, keyButton5, 
		        		keyButton6, keyButton7, keyButton8,
		        		keyButton9, keyButton10, keyButton11));
		        
		        
		        Button tabControlButton = (Button) findViewById(R.id.pagerButton);
		        // The pager icon is scaled to 40 dp with filtering and set as the button's top
		        // drawable.
		        Bitmap dragIcon = ((BitmapDrawable)(getResources().getDrawable(R.drawable.pager))).getBitmap();
                int sectionIconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, metrics);
                tabControlButton.setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(dragIcon, sectionIconSize, sectionIconSize, true)), null, null);
		        remote.setMultiSelectButton(tabControlButton);
		        
		        // A goToTab extra overrides the remote's start tab. menu_launch_easy sets it when
		        // relaunching, so the same tab reopens.
		        pager.setCurrentItem(getIntent().getIntExtra("goToTab", remote.getStartTab()));
		        
		        remote.setViewPager(pager);
		        
		        
		        gridHost = (FrameLayout) findViewById(R.id.remote_layout);
				// post queues the runnable on the UI thread, so it runs after onCreate returns
				// rather than during it.
				gridHost.post(new PostLayoutRunnable(MyNewRemoteScreen.this));
			
			}
		}
		
	}
	
	/**
	 * One of four menus is picked: the "children" menus when remote is null or its bar state is 0,
	 * and each set has an "old" variant when copyButtonAdvanced is set. Every menu inflated here
	 * must contain menu_key_sound, because its title is set next.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		boolean oldStyleCopy = prefs.getBoolean("copyButtonAdvanced", false);
		if(remote==null || remote.getBarState()==0) {
			if(oldStyleCopy) getMenuInflater().inflate(R.menu.activity_remote_editor_children_old, menu);
			else getMenuInflater().inflate(R.menu.activity_remote_editor_children, menu);
		} else {
			if(oldStyleCopy) getMenuInflater().inflate(R.menu.activity_remote_editor_old, menu);
			else getMenuInflater().inflate(R.menu.activity_remote_editor, menu);
		}
		
		// Title shows keySoundOn while the grid flag is off, and keySoundOff while it is on.
		if(remote==null || !remote.isGridShown()) menu.findItem(R.id.menu_key_sound).setTitle(getString(R.string.keySoundOn));
		else menu.findItem(R.id.menu_key_sound).setTitle(getString(R.string.keySoundOff));
		
		return true;
	}
	
	/**
	 * Each handled item returns true. Items that change the grid flag or bar state call
	 * invalidateOptionsMenu, so the menu is rebuilt by onCreateOptionsMenu.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		
		switch (item.getItemId()) {
		
			case R.id.menu_show_rows:
					showRowCountDialog();
					return true;
					
			case R.id.menu_order_rows:
					showEditListDialog();
					return true;
					
			case R.id.menu_set_icon_tab:
					showTabPickerDialog();
					return true;
					
			case R.id.menu_remote_icon:
					showIconPicker();
					return true;
					
			case R.id.menu_tab_options:
					showTabMenu();
					return true;
					
			case R.id.menu_paste_tab:
					showCopyDialog();
					return true;
					
			case R.id.menu_new_tab:
					showAddTabDialog();
					return true;
					
			case R.id.menu_key_sound:
					
					// If the flag is on, it is cleared and the overlay hidden.
					if(remote.isGridShown()) hideOverlay(false);
					else {
						
						if(remote.isEditable()) {
							showGrid();
						} else {
							// A remote that is not editable only sets the flag and never builds
							// the overlay. A later hideOverlay(false) then clears the flag while
							// gridOverlay may still be null.
							remote.setGridShown(true);
							Toast toast = Toast.makeText(context, getString(R.string.noSoundColours), Toast.LENGTH_LONG);
				            toast.setGravity(Gravity.CENTER, 0, 0);
				            toast.show();
						}
						
					}
					invalidateOptionsMenu();
					return true;
					
			case R.id.menu_launch_advanced:
					// Bar state 0 makes the next menu build use the "children" menu resources.
					panelTop.setVisibility(View.GONE);
					remote.setBarState(0);
					invalidateOptionsMenu();
					return true;
					
			case R.id.menu_help_close:
					
					// The flag goes to the listener because the lists differ from the third
					// position on. With the banner set, index 2 is help; without it, index 2 is
					// switch_to_tabs_mode.
					boolean banner = remote.isOnlyAdvanced();
					
					String[] entries = banner ? new String[] {getString(R.string.menu_copy_remote), getString(R.string.menu_rename_remote), getString(R.string.menu_title_help)}
											: new String[] {getString(R.string.menu_copy_remote), getString(R.string.menu_rename_remote), getString(R.string.switch_to_tabs_mode), getString(R.string.menu_title_help)};
					
					AlertDialog.Builder builder = new AlertDialog.Builder(context);
					builder.setCancelable(true);
					builder.setItems(entries, new MenuActionListener(MyNewRemoteScreen.this, banner));
					builder.create().show();
										
					return true;
					
			case R.id.menu_launch_easy:
					// A successful paste relaunches this activity on itself with CLEAR_TOP and no
					// animation. It passes the name, the current tab and the history index, which
					// onCreate reads back. overridePendingTransition(0, 0) removes the transition.
					// On failure only the menu is refreshed.
					if(remote.pasteCopiedButtons(pager.getCurrentItem())) {
						
	 					Intent intent = new Intent(context, MyNewRemoteScreen.class);
	 					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
	 					intent.putExtra("remoteName", remote.getRemoteName());
	 					intent.putExtra("goToTab", pager.getCurrentItem());
	 					intent.putExtra("historyIndex", remote.getHistoryIndex());
	 					startActivity(intent);
	 					overridePendingTransition(0, 0);
					} else {
						invalidateOptionsMenu();
					}
					return true;
					
			// Bar state 2 leaves both panels visible, as onCreate also does for that value.
			case R.id.menu_show_rows_advanced:
					panelTop.setVisibility(View.VISIBLE);
					panelBottom.setVisibility(View.VISIBLE);
					lockIcon.setImageResource(R.drawable.lockopened);
					remote.setBarState(2);
					invalidateOptionsMenu();
					return true;

			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {

		// Keeps the pager on the tab chosen in the action bar.
		pager.setCurrentItem(tab.getPosition());
				
	}
	
	

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {		
	}
	
	
		
	
	/**
	 * The EditText is wrapped in a LinearLayout with 20 dp side padding. The soft-input mode is
	 * set before show(), so the keyboard opens with the dialog. RenameTabListener reads the typed
	 * text from userInput.
	 */
	public void showAddTabDialog() {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(getString(R.string.enterNewTabName));

		final EditText userInput = new EditText(context);
		userInput.setSingleLine(true);
		userInput.setSelectAllOnFocus(true);
		
		LinearLayout ll = new LinearLayout(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
		ll.setPadding(padding, 0, padding, 0);
		ll.addView(userInput, lp);
		
		builder.setView(ll);
		builder.setCancelable(true);
		
		builder.setPositiveButton(getString(R.string.ok), new RenameTabListener(MyNewRemoteScreen.this, userInput));
		builder.setNegativeButton(getString(R.string.cancel), new DismissListener3(MyNewRemoteScreen.this));
		
		AlertDialog alert = builder.create();
		alert.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

		alert.show();
				
	}
	
	
	/**
	 * Pre-filled with the current name and set to select all on focus, so typing replaces it. The
	 * keyboard is forced open as in showAddTabDialog.
	 */
	public void showRenameDialog() {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(getString(R.string.enterRemoteName));

		final EditText userInput = new EditText(context);
		userInput.setText(remote.getRemoteName());
		userInput.setSingleLine(true);
		userInput.setSelectAllOnFocus(true);
		
		LinearLayout ll = new LinearLayout(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
		ll.setPadding(padding, 0, padding, 0);
		ll.addView(userInput, lp);
		
		builder.setView(ll);
		builder.setCancelable(true);
		
		builder.setPositiveButton(getString(R.string.ok), new RenameRemoteListener(MyNewRemoteScreen.this, userInput));
		builder.setNegativeButton(getString(R.string.cancel), new RenameCancelListener(MyNewRemoteScreen.this));
		
		AlertDialog alert = builder.create();
		alert.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

		alert.show();
				
	}
	
	/**
	 * Confirmation dialog titled with the remote name. Only the positive button passes on to a
	 * listener that acts.
	 */
	public void showDeleteDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(remote.getRemoteName());
		builder.setMessage(getString(R.string.deleteRemoteMessage));
		builder.setCancelable(true);
		builder.setPositiveButton(getString(R.string.delete), new ResetRemotesListener(MyNewRemoteScreen.this));
		builder.setNegativeButton(getString(R.string.cancel), new IgnoreClickListener2(MyNewRemoteScreen.this));
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	
	/**
	 * Confirmation dialog for a reset, cancellable by back or the negative button.
	 */
	public void showResetDialog() {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(getString(R.string.titleReset));
		builder.setCancelable(true);
		builder.setMessage(getString(R.string.resetMessage));
		builder.setPositiveButton(getString(R.string.delete), new DeleteRemoteListener(MyNewRemoteScreen.this));
		builder.setNegativeButton(getString(R.string.cancel), new CloseDialogListener(MyNewRemoteScreen.this));
		AlertDialog dialog = builder.create();
		dialog.show();   
        
	}
	
	/**
	 * Joins every helpText entry with a blank line after each, then appends the legend. For
	 * example, entries A and B give "A\n\nB\n\n" plus the legend.
	 */
	public void showHelpDialog() {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(getString(R.string.menu_title_help));
		
		String helpString = "";
        String[] helpStrings = getResources().getStringArray(R.array.helpText);
        int len = helpStrings.length;
        for(int i=0;i<len;i++) {
        	helpString+=helpStrings[i] + "\n\n";
        }
        
        helpString += getString(R.string.legendText);
        
        boolean banner = remote.isOnlyAdvanced();
        if(banner) {
        	// Removes entry 32 and its separator, so helpText must have at least 33 entries.
        	// replace drops every occurrence of that text, including any identical text elsewhere.
        	helpString = helpString.replace(helpStrings[32] + "\n\n", "");
        }
        
        
		builder.setMessage(helpString);
		builder.setPositiveButton(getString(R.string.ok), new CloseDialogListener2(MyNewRemoteScreen.this));
		builder.setNegativeButton(getString(R.string.closeHelp), new HelpCloseListener(MyNewRemoteScreen.this));
		
		AlertDialog dialog = builder.create();
		dialog.show();
		
	}
	
	
	
	/**
	 * The menu is rebuilt each time the screen returns, so its resources and titles follow the
	 * current bar state, grid flag and preferences.
	 */
	@Override
	public void onResume() {
		super.onResume();
		invalidateOptionsMenu();
	}
	
	
	
}
