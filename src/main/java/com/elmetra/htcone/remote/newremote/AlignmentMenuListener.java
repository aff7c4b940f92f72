package com.elmetra.htcone.remote.newremote;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.elmetra.htcone.remote.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/*
 * Handles the items of the alignment popup menu for the selected buttons.
 */
class AlignmentMenuListener implements PopupMenu.OnMenuItemClickListener {
	
	/**
	 * Shared with the delete confirm and cancel listeners, which read the selection and tab bar
	 * through it.
	 */
	final RemoteEditorActivity screen;
	
	// Set the parent listener's screen so we have access to it
	AlignmentMenuListener(RemoteEditorActivity screen) {
		this.screen = screen;
	}

	// Called when a menu item is clicked
	@Override
	public boolean onMenuItemClick(final MenuItem item) {
		boolean worked = false;
		
		// Which menu item was clicked?
		switch (item.getItemId()) {
		
		// Align vertical center
		case R.id.alignment_btn_popup_verticalcenter: {
			// We use the first saved button's position as a base to center on
			int refFloat = 0;
			// The reference is whichever entry the map's iterator yields first; the order depends
			// on the map type behind buttonFiles.
			Iterator<Map.Entry<Button, File>> it = screen.selectedButtons.entrySet().iterator();
			if (it.hasNext()) {
				Map.Entry<Button, File> thisEntry = it.next();
				File referenceFile = thisEntry.getValue();
				// With no selected buttons refFloat stays 0, but the loops below then do nothing,
				// so the value is never used.
				refFloat = new ButtonConfig(referenceFile).getPosY();
			}
			
			// Create a temporary ArrayList to store the XML files of the selected buttons
			ArrayList<File> thisList = new ArrayList<File>();
			
			// Populate the temporary list with the files of the buttons which are selected
			it = screen.selectedButtons.entrySet().iterator();
			// Every entry in buttonFiles is a selected button, so the whole map is copied.
			while (it.hasNext()) {
				Map.Entry<Button, File> thisEntry = it.next();
				File valueFile = thisEntry.getValue();
				thisList.add(valueFile);
			}
			
			// Save the info copied above to the history
			screen.saveHistoryBatch(thisList, screen.viewPager.getCurrentItem(), false);
			
			// Align buttons depending on settings
			it = screen.selectedButtons.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<Button, File> thisEntry = it.next();
				File fileToSave = thisEntry.getValue();
				ButtonConfig buttonDetails = new ButtonConfig(fileToSave);
				
				// get button dimensions
				int thisButtonH = buttonDetails.getHeight();
				
				// Positions are button centres; the clamp keeps the whole button inside
				// minY..maxY. For example, with a height of 40, minY 0 and a reference of 10, the
				// centre becomes 20.
				int fixedFloatPos = refFloat;
				
				// Handle button positions that extend beyond the screen after aligning
				if (fixedFloatPos - (thisButtonH / 2) < screen.minY) fixedFloatPos = screen.minY + (thisButtonH / 2);
				else if (fixedFloatPos + (thisButtonH / 2) > screen.maxY) fixedFloatPos = screen.maxY - (thisButtonH / 2);
				
				// Save the new position and move the button
				buttonDetails.setPosition(buttonDetails.getPosX(), fixedFloatPos);
				// The file is saved before the view moves, so the stored position and the
				// on-screen margin agree.
				buttonDetails.save(fileToSave);
				Button button = thisEntry.getKey();
				FrameLayout.LayoutParams buttonParams = (FrameLayout.LayoutParams) button.getLayoutParams();
				// The top margin is the top edge: centre minus half the height, using integer
				// division.
				buttonParams.topMargin = fixedFloatPos - (thisButtonH / 2);
				button.setLayoutParams(buttonParams);
			}
		
			worked = true;
			
			} break;
			
		// Line the buttons up side by side, to the left and right of the first one
		case R.id.alignment_btn_popup_horizontalcenter: {
			// We use the first saved button's position as a base
			int anchorFixed = 0;
			// Left and right chains are tracked separately. anchorFloat is the leftmost placed
			// centre and anchorFixed is the rightmost, each with the width of that button.
			int anchorFloat = 0;
			int anchorFixedWidth = 0;
			int anchorFloatWidth = 0;
			int refToCheck = 0;
			int refY = 0;
				
			// Initialize using the first saved button's position to set the reference dimensions and positions
			Iterator<Map.Entry<Button, File>> it = screen.selectedButtons.entrySet().iterator();
			if (it.hasNext()) {
				Map.Entry<Button, File> thisEntry = it.next();
				File valueFile = thisEntry.getValue();
				ButtonConfig buttonDetails = new ButtonConfig(valueFile);
				refToCheck = buttonDetails.getPosX();
				anchorFloatWidth = buttonDetails.getWidth();
				refY = buttonDetails.getPosY();
				anchorFixed = refToCheck;
				anchorFloat = refToCheck;
				anchorFixedWidth = anchorFloatWidth;
			}
			
			// Create a temporary ArrayList to store the XML files of the selected buttons
			ArrayList<File> thisList = new ArrayList<File>();
			
			// Populate the temporary list with the files of the buttons which are selected
			it = screen.selectedButtons.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<Button, File> thisEntry = it.next();
				File valueFile = thisEntry.getValue();
				thisList.add(valueFile);
			}
			
			// Save the info copied above to the history
			screen.saveHistoryBatch(thisList, screen.viewPager.getCurrentItem(), false);
			
			// Align buttons depending on settings
			boolean firstRun = true;
			it = screen.selectedButtons.entrySet().iterator();
			// The first entry is the anchor and is skipped, so it never moves. This relies on the
			// iterator giving the same first entry as the one read above.
			while (it.hasNext()) {
				Map.Entry<Button, File> thisEntry = it.next();
				
				if (!firstRun) {
					File fileToSave = thisEntry.getValue();
					ButtonConfig buttonDetails = new ButtonConfig(fileToSave);
					
					int buttonData2W = buttonDetails.getWidth();
					int buttonData2H = buttonDetails.getHeight();
					
					int fixedFloatPos;
				
					// Place the button next to the last one on its side of the first button
					if (buttonDetails.getPosX() < refToCheck) {
						// This makes the buttons touch edge to edge. For example, an anchor
						// centred at 200 with width 60 and a new button of width 40 gives a centre
						// of 200 - 30 - 20 = 150.
						fixedFloatPos = anchorFloat - (anchorFloatWidth / 2) - (buttonData2W / 2);
						anchorFloat = fixedFloatPos;
						anchorFloatWidth = buttonData2W;
					} else {
						// For example, an anchor at 200 with width 60 and a new button of width 40
						// gives 200 + 30 + 20 = 250.
						fixedFloatPos = anchorFixed + (anchorFixedWidth / 2) + (buttonData2W / 2);
						anchorFixed = fixedFloatPos;
						anchorFixedWidth = buttonData2W;
					}
					
					// Handle button positions that extend beyond the screen after aligning
					if (fixedFloatPos - (buttonData2W / 2) < screen.minX) fixedFloatPos = screen.minX + (buttonData2W / 2);
					else if (fixedFloatPos + (buttonData2W / 2) > screen.maxX) fixedFloatPos = screen.maxX - (buttonData2W / 2);
					
					// The Y is clamped per button, because heights differ and a tall button may
					// not fit at the anchor's Y.
					int buttonData2Y;
					// Handle a button's Y (top) being before the allowed area
					if (refY - (buttonData2H / 2) < screen.minY) buttonData2Y = screen.minY + (buttonData2H / 2);
					// Else if the button's Y (bottom) is after the allowed area
					else if (refY + (buttonData2H / 2) > screen.maxY) buttonData2Y = screen.maxY - (buttonData2H / 2);
					// Otherwise, everything is fine, just use the first button's Y
					else buttonData2Y = refY;
						
					// The anchor chain keeps the unclamped position, so a clamped button can
					// overlap the next one placed on that side.
					buttonDetails.setPosition(fixedFloatPos, buttonData2Y);
					buttonDetails.save(fileToSave);
					Button button = thisEntry.getKey();
					FrameLayout.LayoutParams buttonParams2 = (FrameLayout.LayoutParams) button.getLayoutParams();
					// Move the button
					buttonParams2.leftMargin = fixedFloatPos - (buttonData2W / 2);
					buttonParams2.topMargin = buttonData2Y - (buttonDetails.getHeight() / 2);
					button.setLayoutParams(buttonParams2);
					
				} else firstRun = false;
			}
		
			worked = true;
			
			} break;
			
		// Align the buttons' centers to the first button's X
		case R.id.alignment_btn_popup_alignleft: {
			// We use the first saved button's position as a base to align to
			int refFloat = 0;
			Iterator<Map.Entry<Button, File>> it = screen.selectedButtons.entrySet().iterator();
			if (it.hasNext()) {
				Map.Entry<Button, File> thisEntry = it.next();
				File referenceFile = thisEntry.getValue();
				ButtonConfig referenceButton = new ButtonConfig(referenceFile);
				refFloat = referenceButton.getPosX();
			}
			
			// Create a temporary ArrayList to store the XML files of the selected buttons
			ArrayList<File> thisList = new ArrayList<File>();
			
			// Populate the temporary list with the files of the buttons which are selected
			it = screen.selectedButtons.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<Button, File> thisEntry = it.next();
				File valueFile = thisEntry.getValue();
				thisList.add(valueFile);
			}
			
			// Save the info copied above to the history
			screen.saveHistoryBatch(thisList, screen.viewPager.getCurrentItem(), false);
			
			// Align buttons depending on settings
			it = screen.selectedButtons.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<Button, File> thisEntry = it.next();
				File fileToSave = thisEntry.getValue();
				ButtonConfig buttonDetails = new ButtonConfig(fileToSave);
				int thisButtonW = buttonDetails.getWidth();
				// Only X changes here. Centres are aligned, not left edges.
				int refFixedPos = refFloat;
				
				if (refFixedPos - (thisButtonW / 2) < screen.minX) refFixedPos = screen.minX + (thisButtonW / 2);
				else if (refFixedPos + (thisButtonW / 2) > screen.maxX) refFixedPos = screen.maxX - (thisButtonW / 2);
					
				buttonDetails.setPosition(refFixedPos, buttonDetails.getPosY());
				buttonDetails.save(fileToSave);
				Button button = thisEntry.getKey();
				FrameLayout.LayoutParams buttonParams = (FrameLayout.LayoutParams) button.getLayoutParams();
				buttonParams.leftMargin = refFixedPos - (thisButtonW / 2);
				button.setLayoutParams(buttonParams);
			}
		
			worked = true;
			
			} break;
			
		// Stack the buttons above and below the first one
		case R.id.alignment_btn_popup_alignbottom: {
			// We use the first saved button's position as a base
			int refY = 0;
			// This mirrors the horizontal case on the Y axis. refFloat grows upward (smaller Y)
			// and refFixed grows downward.
			int refFixed = 0;
			int refFloat = 0;
			int refFixedH = 0;
			int refFloatH = 0;
			int refX = 0;
			Iterator<Map.Entry<Button, File>> it = screen.selectedButtons.entrySet().iterator();
			if (it.hasNext()) {
				Map.Entry<Button, File> thisEntry = it.next();
				File valueFile = thisEntry.getValue();
				ButtonConfig buttonDetails = new ButtonConfig(valueFile);
				refY = buttonDetails.getPosY();
				refFloatH = buttonDetails.getHeight();
				refX = buttonDetails.getPosX();
				refFixed = refY;
				refFloat = refY;
				refFixedH = refFloatH;
			}
			
			// Create a temporary ArrayList to store the XML files of the selected buttons
			ArrayList<File> thisList = new ArrayList<File>();
			
			// Populate the temporary list with the files of the buttons which are selected
			it = screen.selectedButtons.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<Button, File> thisEntry = it.next();
				File valueFile = thisEntry.getValue();
				thisList.add(valueFile);
			}
			
			screen.saveHistoryBatch(thisList, screen.viewPager.getCurrentItem(), false);
			
			// Align buttons depending on settings
			boolean firstRun = true;
			it = screen.selectedButtons.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<Button, File> thisEntry = it.next();
				
				// The first entry is the anchor and keeps its position.
				if (!firstRun) {
					File fileToSave = thisEntry.getValue();
					ButtonConfig buttonDetails = new ButtonConfig(fileToSave);
					int buttonData2W = buttonDetails.getWidth();
					int buttonData2H = buttonDetails.getHeight();
					
					int fixedFloatPos;
				
					// Place the button next to the last one on its side of the first button
					if (buttonDetails.getPosY() < refY) {
						fixedFloatPos = refFloat - (refFloatH / 2) - (buttonData2H / 2);
						refFloat = fixedFloatPos;
						refFloatH = buttonData2H;
					} else {
						fixedFloatPos = refFixed + (refFixedH / 2) + (buttonData2H / 2);
						refFixed = fixedFloatPos;
						refFixedH = buttonData2H;
					}
					
					int buttonData2X;
					
					// Handle a button's X (left) being before the allowed area
					if (refX - (buttonData2W / 2) < screen.minX) buttonData2X = screen.minX + (buttonData2W / 2);
					// Else if the button's X (right) is after the allowed area
					else if (refX + (buttonData2W / 2) > screen.maxX) buttonData2X = screen.maxX - (buttonData2W / 2);
					// Otherwise, everything is fine, just use the first button's X
					else buttonData2X = refX;
					
					// Handle button positions that extend beyond the screen after aligning
					if (fixedFloatPos - (buttonData2H / 2) < screen.minY) fixedFloatPos = screen.minY + (buttonData2H / 2);
					else if (fixedFloatPos + (buttonData2H / 2) > screen.maxY) fixedFloatPos = screen.maxY - (buttonData2H / 2);
						
					// The chain variables above keep the value from before clamping; only the
					// saved and displayed Y use the clamped one.
					int buttonData2Y = fixedFloatPos;
					
					buttonDetails.setPosition(buttonData2X, buttonData2Y);
					buttonDetails.save(fileToSave);
					Button button = thisEntry.getKey();
					FrameLayout.LayoutParams buttonParams = (FrameLayout.LayoutParams) button.getLayoutParams();
					buttonParams.leftMargin = buttonData2X - (buttonDetails.getWidth() / 2);
					buttonParams.topMargin = buttonData2Y - (buttonData2H / 2);
					button.setLayoutParams(buttonParams);
					
				} else firstRun = false;
				
			}
			
			worked = true;
			
			} break;
		
		// Set up to copy button(s) to another tab (or component)
		case R.id.alignment_btn_popup_copy_multiple_buttons: {
			
			// These preferences mark a pending multi-button copy, picked up later when the copy is
			// pasted elsewhere.
			SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(screen.context).edit();
			prefsEditor.putBoolean("copyButtonAdvanced", true);
			prefsEditor.putBoolean("copyButtonAdvancedSingleButton", false);
			prefsEditor.putString("copyButtonAdvancedRemoteName", screen.remoteName);
			prefsEditor.putInt("copyButtonAdvancedTabIndex", screen.viewPager.getCurrentItem());
			
			String copyButtonAdvancedFileName = "";
			Iterator<Map.Entry<Button, File>> it = screen.selectedButtons.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<Button, File> thisEntry = it.next();
				File fileToSave = thisEntry.getValue();
				
				// File names are joined with "_", so a name that itself contains "_" cannot be
				// split back apart unambiguously.
				copyButtonAdvancedFileName += fileToSave.getName() + "_";
			}
			
			// Trim the last underscore
			if (copyButtonAdvancedFileName.length() > 0) copyButtonAdvancedFileName = copyButtonAdvancedFileName.substring(0, copyButtonAdvancedFileName.length() - 1);
			
			prefsEditor.putString("copyButtonAdvancedFileName", copyButtonAdvancedFileName);
			// commit() writes synchronously, so the flags are stored before the menu and layout
			// refresh.
			prefsEditor.commit();
			Toast msg = Toast.makeText(screen.context, screen.context.getString(R.string.settings_copy_buttons_advanced_formattedToast), Toast.LENGTH_LONG);
			msg.setGravity(Gravity.CENTER, 0, 0);
			msg.show();
			
			// Refresh the options menu and the layout
			((Activity) screen.context).invalidateOptionsMenu();
			screen.clearSelection();
			
			worked = true;
			
			} break;
		
		// Delete button(s)
		case R.id.alignment_btn_popup_delete_button_s: {
			AlertDialog.Builder builder2 = new AlertDialog.Builder(screen.context);
			builder2.setMessage(screen.context.getString(R.string.confirmation_delete_button));
			builder2.setCancelable(true);
			builder2.setPositiveButton(screen.context.getString(R.string.confirmation_delete_button_positive), new DeleteConfirmListener(this));
			builder2.setNegativeButton(screen.context.getString(R.string.button_cancel), new AlignmentCancelListener(this));
			
			AlertDialog confirmationDialog2 = builder2.create();
			// A dialog shown on a finishing activity can throw a window error, so showing it is
			// skipped.
			if (!screen.activity.isFinishing()) {
				confirmationDialog2.show();
			}
			
			// Returns true even though deletion only happens after confirmation.
			worked = true;
			
			} break;
		}
		
		return worked;
	}
	
}
