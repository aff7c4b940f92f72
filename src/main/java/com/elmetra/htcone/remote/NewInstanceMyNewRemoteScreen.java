/*
 * Runs an editor screen for one remote. onCreate reads the remote name from the launching intent,
 * builds a RemoteEditorActivity into the static remote, and wires it to the action bar tabs, the
 * pager, twelve soft keys, a sound switch, and the header and history panels. If the name is
 * missing or unknown, it shows a toast and finishes instead. Menu items open dialogs, and each
 * dialog passes the user's choice to a listener object built with this activity. The static fields
 * context, remote and pager are set in onCreate and read by nearly every other method, so those
 * methods assume onCreate completed.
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

/**
 * Second instance of the new-format remote screen, opened by a remote shortcut from
 * MyNewRemoteScreen, so that both remotes keep their own statics on the back stack.
 */
public class NewInstanceMyNewRemoteScreen extends FragmentActivity implements ActionBar.TabListener {

	/**
	 * Resource ids offered by the icon picker. The same array is passed to DrawableGridAdapter, so
	 * list positions match the drawables built in showIconPicker.
	 */
	static final IntegerHolder iconChoices[] = {
		new IntegerHolder(R.drawable.control_fit),
		new IntegerHolder(R.drawable.control_minimize),
		new IntegerHolder(R.drawable.control_popup),
		new IntegerHolder(R.drawable.control_prime),
		new IntegerHolder(R.drawable.control_magic)
	};
	
	/**
	 * Set to the current instance in onCreate before any dialog or toast uses it. Every builder in
	 * this class takes its context from here.
	 */
	static Context context;
	
	/**
	 * Created in onCreate only when a remote name is present. It stays null after an early finish,
	 * which is why onCreateOptionsMenu checks for null.
	 */
	static RemoteEditorActivity remote;
	/**
	 * Height and width in pixels for the scaled action bar icon, set only on the isLollipop branch
	 * of onCreate.
	 */
	static int iconSize;
	
	/**
	 * Built lazily by the first showGrid call and reused after that. Later calls only toggle its
	 * visibility, so a tab colour change does not redraw the lines.
	 */
	FrameLayout gridOverlay;
	/**
	 * Layout that receives gridOverlay at child index 1. It is found in onCreate after the pager
	 * is set up.
	 */
	FrameLayout gridHost;
	
	SectionPagerAdapter2 pagerAdapter;
	/**
	 * Static so the grid and tab code can read the current page through the class without needing
	 * an instance.
	 */
	static CustomViewPager pager;
	
	ImageView lockIcon;
	LinearLayout panelTop;
	LinearLayout panelBottom;
	FrameLayout hintOverlay;
	/**
	 * Sized to the tab count in onCreate and handed to remote.setEmptyHints, one slot per tab.
	 */
	TextView[] keyLabels;

	private void showIconPicker() {
		
		// Converts the dp sizes to pixels for this screen's density. With density 1, itemSize is
		// 104 and paddingTop is 85, so topMargin is (104 - 85) / 2 = 9 after integer division.
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		int paddingTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 85, metrics);
		int paddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 57.773438F, metrics);
		int itemSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 104, metrics);
		int topMargin = (itemSize - paddingTop) / 2;
		
		Drawable drawables[] = new Drawable[iconChoices.length];
		
		// Each icon bitmap is rescaled to paddingLeft by paddingTop without filtering, so every
		// grid cell gets the same size whatever the source resolution. The cast to BitmapDrawable
		// assumes each resource decodes to a bitmap.
		for(int i=0;i<drawables.length;i++) {
			Bitmap dragIcon = ((BitmapDrawable)(getResources().getDrawable(iconChoices[i].value))).getBitmap();
			drawables[i] = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(dragIcon, paddingLeft, paddingTop, false));
		}
		
		// The adapter gets both the ids and the scaled drawables in the same order, so index i in
		// one matches index i in the other.
		DrawableGridAdapter adapter = new DrawableGridAdapter(NewInstanceMyNewRemoteScreen.this, context, android.R.layout.select_dialog_item, android.R.id.text1, NewInstanceMyNewRemoteScreen.iconChoices, itemSize, topMargin, drawables);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(getString(R.string.menu_remote_icon));
		builder.setCancelable(true);
		// The chosen position goes to RemoteOpenClickListener. The dialog has no buttons, so
		// tapping an item is the only action.
		builder.setAdapter(adapter, new RemoteOpenClickListener(NewInstanceMyNewRemoteScreen.this));
		AlertDialog dialog = builder.create();
		dialog.show();
		
	}

	/**
	 * Every soft key gets its own ButtonPressListener that carries its index, so the listener
	 * knows which of the twelve keys was pressed.
	 */
	public void bindButton(Button button, int key) {
		button.setOnClickListener(new ButtonPressListener(NewInstanceMyNewRemoteScreen.this, button, key));
	}
	
	/**
	 * On the first call this draws the overlay and registers its bands with remote. On later calls
	 * it only makes the existing overlay visible. Either way it marks the grid shown.
	 */
	final void showGrid() {
		
		if(gridOverlay!=null) {
			gridOverlay.setVisibility(View.VISIBLE);
			
		} else {
			
			FrameLayout.LayoutParams params;
			View newLine;
			
			int width = remote.getMaxX();
			int height = remote.getMaxY();
			// A cell is the key spacing minus a line on each side, rounded up to an even width so
			// that half a cell is exact. With lineSize 2 and spacing 30, the cell is 30 - 4 = 26
			// pixels, and the centre band starts at height / 2 - 13.
			int lineSize = getResources().getDimensionPixelSize(R.dimen.size_line_width);
			int lineFullSize = getResources().getDimensionPixelSize(R.dimen.size_key_spacing);
			int cellWidth = lineFullSize - (2*lineSize);
			
			if(cellWidth % 2 !=0) cellWidth++;
			int cellHeight = cellWidth;
			int startHeight = (( (height-0) / 2) - (cellHeight / 2));
			int startWidth = (((width-0) / 2) - (cellWidth / 2));
			
			// Semi-transparent black by default. The check below switches to semi-transparent
			// white when the current tab's background is dark.
			int lineColor = 0x55000000;
			
			int lit = remote.getTabBackgroundColor(pager.getCurrentItem());
	        if(lit!=android.graphics.Color.TRANSPARENT) {
	        	// Inverts the weighted luma of the tab colour, scaled 0 to 1. Black gives 1.0, so
	        	// the lines turn white. White gives 0.0, so the lines stay black. A transparent
	        	// tab keeps the default colour.
	        	double intensity = 1 -  ( (0.299 * Color.red(lit)) + (0.587*Color.green(lit)) + (0.114*Color.blue(lit))) / 255.0;
	        	if(intensity>0.75) lineColor = 0x55FFFFFF;
	        }
			
			gridOverlay = new FrameLayout(this);
			FrameLayout.LayoutParams overlayParams = new FrameLayout.LayoutParams(width, height);
			
			// Each view added here is a filled band cellHeight tall. The bands are spaced
			// cellHeight + lineSize apart, so the gaps between them show as the grid lines.
			ArrayList<Integer> rowLines = new ArrayList<Integer>();
			// Walks upward from the centre band. With height 1000 and a 26-pixel cell, bands start
			// at 487, 459, 431 and so on while the offset stays above zero, giving 2-pixel gaps.
			for(int i=startHeight;i>0;i-=(cellHeight+lineSize)) {
				newLine = new View(context);
				newLine.setBackgroundColor(lineColor);
				params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,cellHeight);
				params.topMargin = i;
				gridOverlay.addView(newLine, params);
				rowLines.add(Integer.valueOf(i));
			}
			
			// The first band below the centre starts one cell-half plus one line past the middle.
			// With height 1000 that is 500 + 13 + 2 = 515, which leaves a 2-pixel gap after the
			// centre band that ends at 513.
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
			// Column bands are inserted at index 0, so they sit behind the row bands already
			// added. The left-going loop mirrors the upward row loop, with widths instead of
			// heights.
			for(int j=startWidth;j>0;j-=(cellWidth+lineSize)) {
				newLine = new View(context);
				newLine.setBackgroundColor(lineColor);
				params = new FrameLayout.LayoutParams(cellWidth,FrameLayout.LayoutParams.MATCH_PARENT);
				params.leftMargin = j;
				gridOverlay.addView(newLine, 0, params);
				columnLines.add(Integer.valueOf(j));
			}
		
			int midBandWidth =  (((width-0) / 2) + (cellWidth / 2) + lineSize);
			// Right-hand column bands are appended rather than inserted, so they draw on top of
			// everything added before them.
			for(int j=midBandWidth;j<width;j+=(cellWidth+lineSize)) {
				newLine = new View(context);
				newLine.setBackgroundColor(lineColor);
				params = new FrameLayout.LayoutParams(cellWidth,FrameLayout.LayoutParams.MATCH_PARENT);
				params.leftMargin = j;
				gridOverlay.addView(newLine, params);
				columnLines.add(Integer.valueOf(j));
			}
			
			// Index 1 places the overlay above gridHost's first child. gridHost must therefore
			// already hold at least one child when this runs.
			gridHost.addView(gridOverlay, 1, overlayParams);
			
			// The upward and leftward loops produce descending offsets before the ascending ones,
			// so both lists are sorted into ascending order before remote receives them.
			Collections.sort(rowLines);
			Collections.sort(columnLines);
			
			remote.setGrid(rowLines, columnLines, cellHeight, lineSize);
		}
		
		remote.setGridShown(true);

	}
	
	/**
	 * onLoad true only hides the view and leaves remote's grid-shown flag unchanged. A user toggle
	 * passes false, which also clears the flag.
	 */
	void hideOverlay(boolean onLoad) {
		
		if(!onLoad) remote.setGridShown(false);

		if(gridOverlay!=null) {
			gridOverlay.setVisibility(View.GONE);
		}
	
	}

	public void showRowCountDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(getString(R.string.menu_title_rows));
		builder.setCancelable(true);
		// The preselected entry is getTabCount() - 1, so with three tabs the third entry (index 2)
		// is checked. The resource array must have at least that many entries.
		builder.setSingleChoiceItems(R.array.rowCount, remote.getTabCount() - 1, new TabSelectClickListener(NewInstanceMyNewRemoteScreen.this));
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	public void showEditListDialog() {
						
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(getString(R.string.menu_title_edit_list));
		builder.setCancelable(true);

		// Two copies of the tab names are kept. originalNames holds the order before editing, and
		// displayNames is the list given to the adapter and the list view. Both go to
		// TabReorderListener so it can compare them.
		final int rowCount = remote.getTabCount();
		final ArrayList<String> displayNames = new ArrayList<String>();
		final ArrayList<String> originalNames = new ArrayList<String>();
		
		for(int i=0;i<rowCount;i++) {
			String displayName = remote.getTabName(i, getString(R.string.defaultTabName));
			displayNames.add(displayName);
			originalNames.add(displayName);
		}
		
		// When two tabs share a name, the dialog is not shown at all and only a long toast
		// appears, so reordering never starts with duplicates.
		if(remote.hasDuplicates(displayNames)) {
			Toast toast = Toast.makeText(context, getString(R.string.rowsAlreadySorted), Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            
		} else {
			
			DynamicListView rowOrderList = new DynamicListView(context);
			StableIdArrayAdapter adaptor = new StableIdArrayAdapter(context, android.R.layout.simple_list_item_1, displayNames);
			rowOrderList.setAdapter(adaptor);
			rowOrderList.setItemList(displayNames);
			builder.setView(rowOrderList);
			
			// Cancel goes to a separate listener. Only the positive button passes both name lists
			// on.
			builder.setPositiveButton(getString(R.string.ok),  new TabReorderListener(NewInstanceMyNewRemoteScreen.this, originalNames, displayNames));
			
			builder.setNegativeButton(getString(R.string.cancel), new NoOpDialogClickListener2(NewInstanceMyNewRemoteScreen.this));
			AlertDialog dialog = builder.create();
			dialog.show();
		}
				
	}

	public void showTabPickerDialog() {
		
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(getString(R.string.menu_set_icon_tab));
        builder.setCancelable(true);
        int rowCount = remote.getTabCount();
        // Names come from remote, with the default tab name as the fallback. The current start tab
        // is preselected.
        String[] rows = new String[rowCount];
        for(int i=0;i<rowCount;i++) {
        	rows[i] = remote.getTabName(i, getString(R.string.defaultTabName));
        }
        
        // The listener receives the same rows array the dialog shows, so a chosen position can be
        // matched back to its name.
        builder.setSingleChoiceItems(rows, remote.getStartTab(), new DeviceChoiceClickListener(NewInstanceMyNewRemoteScreen.this, rows));
        AlertDialog dialog = builder.create();
        dialog.show();
		
	}
	
	public void showTabMenu() {
		
		// Options always refer to the page showing when the menu opens. Its index is fixed in the
		// listener, so later page swipes do not change which tab is affected.
		int index = pager.getCurrentItem();
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(getString(R.string.menu_tab_options));
		builder.setCancelable(true);
		
		// Picks one of two item arrays depending on whether the current tab has a background
		// image. TabOptionsListener receives whichever array was shown only through its position.
		String[] stringArr = remote.hasTabBackgroundImage(index) ? getResources().getStringArray(R.array.tabRemoveHide) : getResources().getStringArray(R.array.tabRemoveShow);
		
		builder.setItems(stringArr, new TabOptionsListener(NewInstanceMyNewRemoteScreen.this, index));
		builder.create().show();
	}
	
	public void showCopyDialog() {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(getResources().getString(R.string.copyButton));
		builder.setCancelable(true);
        
        String[] options = {getString(R.string.copyRow), getString(R.string.copyRowInactive)};
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The stored copyTab flag is passed to both adapters as greyLast. It defaults to false
        // when the preference has never been written.
        boolean greyLast = prefs.getBoolean("copyTab", false);
        boolean dualLine = remote.isLollipop();
        ArrayAdapter adapter;
        
        // isLollipop chooses the adapter. The plain toggleable list is used otherwise, and the
        // section header adapter when true.
        if(!dualLine) {
        	adapter = new ToggleableListAdapter2(NewInstanceMyNewRemoteScreen.this, context, android.R.layout.simple_list_item_1, options, greyLast);
        } else {
        	adapter = new SectionHeaderAdapter(NewInstanceMyNewRemoteScreen.this, context, options, greyLast);
        }

        String remoteName = remote.getRemoteName();
        
        builder.setAdapter(adapter, new CopyTabClickListener2(NewInstanceMyNewRemoteScreen.this, prefs, remoteName));
        
        AlertDialog dialog = builder.create();
        // The list view exists only after create(), so dividers are removed between create and
        // show, and only for the section header layout.
        if(dualLine) dialog.getListView().setDivider(null);
        dialog.show();
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_remote_editor_new);
			
		// Tab navigation mode must be set before tabs are added below. The title stays visible and
		// the home button is disabled.
		final ActionBar actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setHomeButtonEnabled(false);		
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		
	    // Assigned before the name check so the error toast below already has a context.
	    NewInstanceMyNewRemoteScreen.context = this;
		String remoteName = getIntent().getStringExtra("remoteName");

		// With no remoteName extra, the activity shows a short toast and finishes. remote is then
		// never built, and the rest of onCreate is skipped.
		if(remoteName==null) {
			
			Toast toast = Toast.makeText(context, getString(R.string.openRemoteError), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            finish();
            
		} else {
			
			remote = new RemoteEditorActivity(context, getIntent().getStringExtra("remoteName"));
			remote.newRemoteMode = true;
			
			// A name that remote does not know about also ends the activity, with a long toast.
			// initIr and all view wiring happen only after this check passes.
			if(!remote.remoteExists(remoteName)) {
							
				Toast toast = Toast.makeText(context, getString(R.string.remoteNotFound), Toast.LENGTH_LONG);
	            toast.setGravity(Gravity.CENTER, 0, 0);
	            toast.show();
	            finish();
				
			} else {
				
				remote.initIr();
				DisplayMetrics metrics = getResources().getDisplayMetrics();
				
				// The isLollipop branch pads the title with two spaces and scales the logo to
				// 28dp. Other cases use the unscaled logo resource and the bare name.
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
		        // Orientation preference: "1" locks portrait and "2" locks landscape. Any other
		        // value, including the default "0", chooses by the twoPaneLayout resource and
		        // writes back "1" or "2", so the choice is fixed from then on.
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
		        
		        // The adapter is attached before the tabs are added, because the tab count and
		        // titles are read from it.
		        pagerAdapter = new SectionPagerAdapter2(NewInstanceMyNewRemoteScreen.this, getSupportFragmentManager());
		        pager = (CustomViewPager) findViewById(R.id.remotePager);
		        pager.setAdapter(pagerAdapter);

		        pager.setOnPageChangeListener(new TabPageChangeListener4(NewInstanceMyNewRemoteScreen.this, actionBar));
				
				int count = pagerAdapter.getCount();
				// One action bar tab per pager page, with this activity as the listener, so tabs
				// and pages share the same indices.
				for(int i=0;i<count;i++) {
					
					actionBar.addTab(actionBar.newTab()
						.setText(pagerAdapter.getPageTitle(i))
						.setTabListener(NewInstanceMyNewRemoteScreen.this));
					
				}
				
				keyLabels = new TextView[remote.getTabCount()];
		        remote.setEmptyHints(keyLabels);
		        
		        panelTop = (LinearLayout) findViewById(R.id.remote_header_title);
		        hintOverlay = (FrameLayout) findViewById(R.id.remoteOverlay);
		        lockIcon = (ImageView) findViewById(R.id.closeOverlay);
				panelBottom = (LinearLayout) findViewById(R.id.history_panel);
				
				// Bar state 1 hides the bottom panel and shows the closed lock, 0 hides the top
				// panel, and any other value leaves both visible.
				int orientationSetting = remote.getBarState();
				if(orientationSetting==1) {
					panelBottom.setVisibility(View.GONE);
					lockIcon.setImageResource(R.drawable.lockclosed);
				} else if(orientationSetting==0) {
					panelTop.setVisibility(View.GONE);
				}
				
				hintOverlay.setOnClickListener(new ToggleViewClickListener(NewInstanceMyNewRemoteScreen.this));
				
				RelativeLayout historyOverlay = (RelativeLayout) findViewById(R.id.history_overlay);
				remote.setUndoBar(historyOverlay);
				// A positive historyIndex from the intent, as sent by the relaunch in
				// onOptionsItemSelected, is restored into remote. It reveals the history overlay
				// only when the remote is editable.
				int historyIndex = getIntent().getIntExtra("historyIndex", 0);
        		if(historyIndex>0) {
        			remote.setHistoryIndex(historyIndex);
        			if(remote.isEditable()) historyOverlay.setVisibility(View.VISIBLE);
        		}
				historyOverlay.setOnClickListener(new OpenLastRemoteClickListener(NewInstanceMyNewRemoteScreen.this));
				
		        // Soft keys 0 to 11 are bound by index, in the same order as their view ids.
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
		        
		        // For a non-editable remote, the switch starts unchecked, the history overlay is
		        // hidden and made unclickable, and key click sounds are turned off. The listener
		        // below receives the same views to toggle later.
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
		        
		        soundSwitch.setOnCheckedChangeListener(new SoundEffectToggleListener(NewInstanceMyNewRemoteScreen.this, historyOverlay, 
		        		keyButton0, keyButton1, keyButton2, 
		        		keyButton3, keyButton4, keyButton5, 
		        		keyButton6, keyButton7, keyButton8,
		        		keyButton9, keyButton10, keyButton11));

		        Button tabControlButton = (Button) findViewById(R.id.pagerButton);
		        // The pager button icon is scaled to 40dp and placed above the text, then the
		        // button is handed to remote.
		        Bitmap dragIcon = ((BitmapDrawable)(getResources().getDrawable(R.drawable.pager))).getBitmap();
                int sectionIconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, metrics);
                tabControlButton.setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(dragIcon, sectionIconSize, sectionIconSize, true)), null, null);
		        remote.setMultiSelectButton(tabControlButton);
		        
		        // Opens the tab named by the goToTab extra, falling back to the remote's start tab
		        // when the extra is absent.
		        pager.setCurrentItem(getIntent().getIntExtra("goToTab", remote.getStartTab()));
		        
		        remote.setViewPager(pager);

		        gridHost = (FrameLayout) findViewById(R.id.remote_layout);
				// Queued on gridHost's message queue, so LayoutSizeRunnable2 runs after onCreate
				// returns rather than during it.
				gridHost.post(new LayoutSizeRunnable2(NewInstanceMyNewRemoteScreen.this));
			
			}
		}
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		// Reads prefs through the static context, so this assumes onCreate has assigned it.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		boolean oldStyleCopy = prefs.getBoolean("copyButtonAdvanced", false);
		// Null remote means onCreate finished early. In that case the children menu is used, and
		// the sound item shows its "on" title.
		if(remote==null || remote.getBarState()==0) {
			if(oldStyleCopy) getMenuInflater().inflate(R.menu.activity_remote_editor_children_old, menu);
			else getMenuInflater().inflate(R.menu.activity_remote_editor_children, menu);
		} else {
			if(oldStyleCopy) getMenuInflater().inflate(R.menu.activity_remote_editor_old, menu);
			else getMenuInflater().inflate(R.menu.activity_remote_editor, menu);
		}
		
		// The title reflects remote's grid-shown flag. Each invalidateOptionsMenu call reruns this
		// so the label stays in step with the overlay.
		if(remote==null || !remote.isGridShown()) menu.findItem(R.id.menu_key_sound).setTitle(getString(R.string.keySoundOn));
		else menu.findItem(R.id.menu_key_sound).setTitle(getString(R.string.keySoundOff));
		
		return true;
	}
	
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
					
					// Toggles the overlay. For a non-editable remote it only sets the flag and
					// shows a toast, so no lines are drawn, but the menu title still flips.
					if(remote.isGridShown()) hideOverlay(false);
					else {
						
						if(remote.isEditable()) {
							showGrid();
						} else {
							remote.setGridShown(true);
							Toast toast = Toast.makeText(context, getString(R.string.noSoundColours), Toast.LENGTH_LONG);
				            toast.setGravity(Gravity.CENTER, 0, 0);
				            toast.show();
						}
						
					}
					invalidateOptionsMenu();
					return true;
					
			case R.id.menu_launch_advanced:
					// Hides the top panel and stores bar state 0. The menu is then rebuilt so the
					// children variant applies.
					panelTop.setVisibility(View.GONE);
					remote.setBarState(0);
					invalidateOptionsMenu();
					return true;
					
			case R.id.menu_help_close:
					
					// When isOnlyAdvanced is true, the switch-to-tabs entry is left out, giving
					// three items instead of four. The listener is told which layout it got so it
					// can map positions.
					boolean banner = remote.isOnlyAdvanced();
					
					String[] entries = banner ? new String[] {getString(R.string.menu_copy_remote), getString(R.string.menu_rename_remote), getString(R.string.menu_title_help)}
											: new String[] {getString(R.string.menu_copy_remote), getString(R.string.menu_rename_remote), getString(R.string.switch_to_tabs_mode), getString(R.string.menu_title_help)};
					
					AlertDialog.Builder builder = new AlertDialog.Builder(context);
					builder.setCancelable(true);
					builder.setItems(entries, new OptionsDialogClickListener(NewInstanceMyNewRemoteScreen.this, banner));
					builder.create().show();
										
					return true;
					
			case R.id.menu_launch_easy:
					// When pasting succeeds, the screen restarts itself with CLEAR_TOP and no
					// animation. It carries the name, current tab and history index so the new
					// instance opens at the same place. A failed paste only refreshes the menu.
					if(remote.pasteCopiedButtons(pager.getCurrentItem())) {
						
	 					Intent intent = new Intent(context, NewInstanceMyNewRemoteScreen.class);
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
					
			case R.id.menu_show_rows_advanced:
					// Shows both panels, opens the lock, and stores bar state 2, the value that
					// leaves both panels visible in onCreate.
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

		// Keeps the pager in step with a tapped tab. The reverse direction, pager to tab, is
		// handled by TabPageChangeListener4.
		pager.setCurrentItem(tab.getPosition());
				
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {		
	}

	public void showAddTabDialog() {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(getString(R.string.enterNewTabName));

		// Single-line input, padded 20dp on each side inside a wrapper layout. The same EditText
		// goes to NameEntryClickListener, which reads the entered name from it.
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
		
		builder.setPositiveButton(getString(R.string.ok), new NameEntryClickListener(NewInstanceMyNewRemoteScreen.this, userInput));
		builder.setNegativeButton(getString(R.string.cancel), new ExitDismissClickListener(NewInstanceMyNewRemoteScreen.this));
		
		AlertDialog alert = builder.create();
		// Forces the keyboard open as soon as the dialog appears. The mode is set on the window
		// between create and show.
		alert.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

		alert.show();
				
	}

	public void showRenameDialog() {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(getString(R.string.enterRemoteName));

		final EditText userInput = new EditText(context);
		// Pre-filled with the current name, and all of it is selected on focus, so typing replaces
		// it.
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
		
		builder.setPositiveButton(getString(R.string.ok), new RenameRemoteClickListener(NewInstanceMyNewRemoteScreen.this, userInput));
		builder.setNegativeButton(getString(R.string.cancel), new RenameCancelClickListener(NewInstanceMyNewRemoteScreen.this));
		
		AlertDialog alert = builder.create();
		alert.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

		alert.show();
				
	}
	
	public void showDeleteDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(remote.getRemoteName());
		builder.setMessage(getString(R.string.deleteRemoteMessage));
		builder.setCancelable(true);
		// Both buttons get their own listener objects. Back or tapping outside also closes the
		// dialog, since it is cancelable.
		builder.setPositiveButton(getString(R.string.delete), new DeleteRemoteClickListener(NewInstanceMyNewRemoteScreen.this));
		builder.setNegativeButton(getString(R.string.cancel), new DeleteCancelClickListener(NewInstanceMyNewRemoteScreen.this));
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	public void showResetDialog() {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(getString(R.string.titleReset));
		builder.setCancelable(true);
		builder.setMessage(getString(R.string.resetMessage));
		builder.setPositiveButton(getString(R.string.delete), new DeleteConfirmClickListener(NewInstanceMyNewRemoteScreen.this));
		builder.setNegativeButton(getString(R.string.cancel), new ExitCancelClickListener(NewInstanceMyNewRemoteScreen.this));
		AlertDialog dialog = builder.create();
		dialog.show();   
        
	}
	
	public void showHelpDialog() {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(getString(R.string.menu_title_help));
		
		// Joins every help entry with a blank line between them, then appends the legend text.
		String helpString = "";
        String[] helpStrings = getResources().getStringArray(R.array.helpText);
        int len = helpStrings.length;
        for(int i=0;i<len;i++) {
        	helpString+=helpStrings[i] + "\n\n";
        }
        
        helpString += getString(R.string.legendText);
        
        boolean banner = remote.isOnlyAdvanced();
        // When isOnlyAdvanced is true, the entry at index 32 and its trailing blank line are
        // removed from the joined text. The helpText array must therefore hold at least 33
        // entries.
        if(banner) {
        	helpString = helpString.replace(helpStrings[32] + "\n\n", "");
        }

		builder.setMessage(helpString);
		// Both buttons use the same listener type, so OK and close-help behave alike.
		builder.setPositiveButton(getString(R.string.ok), new ScreenDismissClickListener(NewInstanceMyNewRemoteScreen.this));
		builder.setNegativeButton(getString(R.string.closeHelp), new ScreenDismissClickListener(NewInstanceMyNewRemoteScreen.this));
		
		AlertDialog dialog = builder.create();
		dialog.show();
		
	}

	@Override
	public void onResume() {
		super.onResume();
		// Rebuilds the menu on every resume, so titles and the menu variant pick up any grid or
		// bar state changed while the screen was in the background.
		invalidateOptionsMenu();
	}

}
