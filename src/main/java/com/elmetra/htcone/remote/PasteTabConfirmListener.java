/*
 * Overwrites the current tab of the open remote with a copy of the tab recorded on the clipboard.
 * The current tab's name, background, background scale, bitmap and layout files are deleted. The
 * copied name is then written, and the source tab's files that exist are copied across; the bitmap
 * is copied only together with its scale file. The twelve button slots are then cleared and
 * refilled the same way. Finally the clipboard keys are removed and the remote screen is
 * relaunched on the current tab, even when source and target are the same tab and nothing is
 * copied.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

class PasteTabConfirmListener implements DialogInterface.OnClickListener {

	final CopyTabClickListener parent;
	/**
	 * These hold the source remote, tab index, tab display name and source remote directory, all
	 * captured when the paste dialog was built.
	 */
	final String remoteName;
	final int tabIndex;
	final String tabText;
	final File remoteDir;
	
	PasteTabConfirmListener(CopyTabClickListener parent, String remoteName, int tabIndex, String tabText, File remoteDir) {
		this.parent = parent;
		this.remoteName = remoteName;
		this.tabIndex = tabIndex;
		this.tabText = tabText;
		this.remoteDir = remoteDir;
	}
	
	// Paste the copied tab
	@Override
	public void onClick(DialogInterface dialog, int which) {

		// Get the current tab
		int currentTab = MyRemoteScreen.viewPager.getCurrentItem();

		// If the copied tab and current tab are the same tab skip this tab
		if (!(MyRemoteScreen.remoteName.equals(this.remoteName) && currentTab == this.tabIndex)) {

			// Get the files of the current tab
			File thisTab = new File(MyRemoteScreen.remoteDir, "tab" + currentTab);
			File thisTabBg = new File(MyRemoteScreen.remoteDir, "tab" + currentTab + "bg");
			File thisTabBgScale = new File(MyRemoteScreen.remoteDir, "tab" + currentTab + "bgBitmapScale");
			File thisTabBgBitmap = new File(MyRemoteScreen.remoteDir, "tab" + currentTab + "bgBitmap");
			File thisTabLay = new File(MyRemoteScreen.remoteDir, "tab" + currentTab + "lay");

			// Clear tab files
			thisTab.delete();
			// Deleting every target file first means any file the source tab lacks ends up absent
			// instead of being kept from the old tab.
			thisTabBg.delete();
			thisTabBgScale.delete();
			thisTabBgBitmap.delete();
			thisTabLay.delete();

			// Add the tabText
			try {
				// The name file is written from the stored display name, so a source tab with no
				// name file still gets its fallback label, such as the tab label and 3, saved as a
				// real name.
				FileOutputStream fos = new FileOutputStream(thisTab);
				fos.write(this.tabText.getBytes());
				fos.close();

				// Check if each tab file exists and copy it
				File copiedTabBg = new File(this.remoteDir, "tab" + this.tabIndex + "bg");
				if (copiedTabBg.exists()) {
					MyRemoteScreen.copyFile(copiedTabBg, thisTabBg);
				}
				File copiedTabBgScale = new File(this.remoteDir, "tab" + this.tabIndex + "bgBitmapScale");
				// The bitmap file is copied only when its scale file exists in the source.
				if (copiedTabBgScale.exists()) {
					MyRemoteScreen.copyFile(copiedTabBgScale, thisTabBgScale);
					File copiedTabBgBitmap = new File(this.remoteDir, "tab" + this.tabIndex + "bgBitmap");
					if (copiedTabBgBitmap.exists()) {
						MyRemoteScreen.copyFile(copiedTabBgBitmap, thisTabBgBitmap);
					}
				}
				File copiedTabLay = new File(this.remoteDir, "tab" + this.tabIndex + "lay");
				if (copiedTabLay.exists()) {
					MyRemoteScreen.copyFile(copiedTabLay, thisTabLay);
				}
			} catch (IOException e) {
				// A failure here leaves the later tab files uncopied, but the button loop below
				// still runs.
				e.printStackTrace();
			}

			// Copy every button of the tab
			int maxButton = 12;
			// Button slots run from 1 to 12 on every tab.
			for (int i = 1; i <= maxButton; i++) {
				// Slot numbers are zero-padded to two digits with a fixed locale, so slot 3 of tab
				// 2 becomes button203, with button203actions and button203codes for a macro.
				String buttonNumber = String.format(Locale.US, "%02d", i);

				// Get the name of each current button
				File thisButton = new File(MyRemoteScreen.remoteDir, "button" + currentTab + buttonNumber);
				File thisButtonActions = new File(MyRemoteScreen.remoteDir, "button" + currentTab + buttonNumber
						+ "actions");
				File thisButtonCodes = new File(MyRemoteScreen.remoteDir, "button" + currentTab + buttonNumber
						+ "codes");

				// Clear the current button files
				thisButton.delete();
				// All three target files are cleared for each slot, so a slot that is empty in the
				// source ends up empty here too.
				thisButtonActions.delete();
				thisButtonCodes.delete();

				// Copy the button files
				try {

					// Check if each button file exists and copy it
					File copiedButton = new File(this.remoteDir, "button" + this.tabIndex + buttonNumber);
					File copiedButtonActions = new File(this.remoteDir, "button" + this.tabIndex + buttonNumber
							+ "actions");
					File copiedButtonCodes = new File(this.remoteDir, "button" + this.tabIndex + buttonNumber + "codes");

					if (copiedButton.exists()) {
						MyRemoteScreen.copyFile(copiedButton, thisButton);
					}
					if (copiedButtonActions.exists()) {
						MyRemoteScreen.copyFile(copiedButtonActions, thisButtonActions);
					}
					if (copiedButtonCodes.exists()) {
						MyRemoteScreen.copyFile(copiedButtonCodes, thisButtonCodes);
					}
				} catch (IOException e) {
					// Each slot has its own try block, so one failed copy only skips the rest of
					// that slot.
					e.printStackTrace();
				}
			}
		}

		// Clear the copy flag
		SharedPreferences.Editor editor = this.parent.preferences.edit();
		// The clipboard keys are removed whether or not anything was copied.
		editor.remove("copyTab");
		editor.remove("copyTabIndex");
		editor.remove("copyTabRemote");
		editor.remove("copyTabMode");
		editor.commit();

		// Refresh the remote screen
		Intent intent = new Intent(MyRemoteScreen.context, MyRemoteScreen.class);
		// Relaunching with the remote name and current tab makes the screen reload the pasted
		// files.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("remoteName", MyRemoteScreen.remoteName);
		intent.putExtra("goToTab", currentTab);
		this.parent.remoteScreen.startActivity(intent);
	}
	
}
