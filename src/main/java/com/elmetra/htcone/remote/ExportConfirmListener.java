/*
 * Handles OK on the export confirmation. It lists the devices and remotes folders, and if both are
 * empty it shows a centred toast. Otherwise it starts UpdateCheckTask with the parent's helper.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.Toast;

class ExportConfirmListener implements DialogInterface.OnClickListener {
	final ConfirmDialogClickListener parentListener;
	
	ExportConfirmListener(final ConfirmDialogClickListener parentListener1) {
		parentListener = parentListener1;
	}
	
	@Override
	public void onClick(final DialogInterface dialog1, final int which1) {
		// getDir creates each folder if missing, so an empty folder yields a zero-length list.
		final String[] fileNamesTemp1 = parentListener.screen.getDir("devices", 0)
				.list();
		final String[] fileNamesTemp2 = parentListener.screen.getDir("remotes",
				0).list();
		// Only when both folders are empty is the toast shown; a single device or remote is enough
		// to run the task.
		if (fileNamesTemp1.length == 0 && fileNamesTemp2.length == 0) {
			final Toast toast1 = Toast
					.makeText(
							MainScreen.instance,
							parentListener.screen.getString(R.string.nothingToSaveBecauseNoDevicesAreFound),
							Toast.LENGTH_SHORT);
			toast1.setGravity(Gravity.CENTER_VERTICAL
					| Gravity.CENTER_HORIZONTAL, 0, 0);
			toast1.show();
		} else {
			// Run the task in the background so the UI doesn't lock up.
			new UpdateCheckTask(parentListener.helper)
					.execute();
		}
	}
}
