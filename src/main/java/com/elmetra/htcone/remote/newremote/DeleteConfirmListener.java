package com.elmetra.htcone.remote.newremote;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

// Confirmed that we want to delete the selected buttons
class DeleteConfirmListener implements DialogInterface.OnClickListener {
	
	/**
	 * Deletion reads the selection through the menu listener's screen at click time, not when the
	 * dialog is built.
	 */
	private final AlignmentMenuListener alignMenu;
	
	// Set the parent listener so we have access to its screen
	DeleteConfirmListener(AlignmentMenuListener alignMenu) {
		this.alignMenu = alignMenu;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Create a temporary ArrayList to store the XML files of the selected buttons
		ArrayList<File> thisList2 = new ArrayList<File>();
		
		// Populate the temporary list with the files of the buttons which are selected
		Iterator<Map.Entry<Button, File>> it2 = alignMenu.screen.selectedButtons.entrySet().iterator();
		while (it2.hasNext()) {
			Map.Entry<Button, File> thisEntry = it2.next();
			File valueFile = thisEntry.getValue();
			thisList2.add(valueFile);
		}
		
		// Save the info copied above to the history
		alignMenu.screen.saveHistoryBatch(thisList2, alignMenu.screen.viewPager.getCurrentItem(), false);
		
		// Delete the button(s)
		it2 = alignMenu.screen.selectedButtons.entrySet().iterator();
		// Each view is removed from its parent, then its file is deleted. The result of delete()
		// is ignored.
		while (it2.hasNext()) {
			Map.Entry<Button, File> thisEntry = it2.next();
			Button button = thisEntry.getKey();
			((ViewGroup) button.getParent()).removeView(button);
			File fileToDelete = thisEntry.getValue();
			fileToDelete.delete();
		}
		// Clear out the selected buttons and get rid of the placeholder
		alignMenu.screen.selectedButtons.clear();
		alignMenu.screen.multiSelectButton.setVisibility(View.GONE);
		alignMenu.screen.updateEmptyHint(alignMenu.screen.viewPager.getCurrentItem());
	}
	
}
