/*
 * Handles the backup dialog's button in one of two ways, chosen by host.helper.hasBackup(). With
 * no backup yet, it checks that it can write by creating and deleting a probe file in the app's
 * external files directory, then shows a centred toast reporting the result. With a backup
 * present, it starts a RestoreDataTask on the same helper.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

class BackupClickListener implements DialogInterface.OnClickListener {

	final ConfirmDialogClickListener host;

	BackupClickListener(final ConfirmDialogClickListener host) {
		this.host = host;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {

		if (!host.helper.hasBackup()) {

			Toast toast;
			File tempFile = new File(MainScreen.instance.getExternalFilesDir(null), "backup.mltg");
			// Only an IOException counts as a failure here. A false return from createNewFile, as
			// when the file already exists, still takes the success branch.
			boolean errorOccured = false;
			try {
				tempFile.createNewFile();
			} catch (IOException e) {
				errorOccured = true;
			}
			if (errorOccured) {
				toast = Toast.makeText(MainScreen.instance, host.screen.getString(R.string.cannot_write_to_external_storage),
						Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			} else {
				// The probe file is only a write test, so it is removed before the success message
				// is shown.
				tempFile.delete();
				toast = Toast.makeText(MainScreen.instance, host.screen.getString(R.string.your_data_will_be_backup_up),
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}

		} else {

			new RestoreDataTask(host.helper).execute();

		}
	}
}
