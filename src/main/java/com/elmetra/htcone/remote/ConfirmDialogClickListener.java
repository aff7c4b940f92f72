/*
 * Reacts to a two-item choice by opening a second confirmation dialog. Index 0 leads to
 * ExportConfirmListener. Any other index shows the helper's backup info and offers OK
 * (BackupClickListener), a neutral backup-list-only option and cancel. The child listeners receive
 * this object and reach the screen and helper through its fields.
 */
package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.content.DialogInterface;

class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
	final MainDialogHelper helper;
	final MainScreen screen;
	
	ConfirmDialogClickListener(final MainScreen screen1, final MainDialogHelper helper1) {
		screen = screen1;
		helper = helper1;
	}
	
	@Override
	public void onClick(final DialogInterface dialog1, final int which1) {
		// Only index 0 takes this branch; every other index, e.g. 1, falls to the else.
		if (which1 == 0) {
			final AlertDialog.Builder builder1;
			final AlertDialog dialogBox1;
			// The builder uses the static MainScreen.instance as its context, while the strings
			// come from the screen field.
			builder1 = new AlertDialog.Builder(MainScreen.instance);
			builder1.setTitle(screen.getString(R.string.areYouSure));
			builder1.setMessage(screen.getString(R.string.thisWillCheckForPreviousBackup));
			builder1.setCancelable(true);
			builder1.setPositiveButton(screen.getString(R.string.okay), new ExportConfirmListener(this));
			builder1.setNegativeButton(screen.getString(R.string.cancel), new IgnoreClickListener(this));
			dialogBox1 = builder1.create();
			// Showing a dialog for an activity that is finishing can fail with a bad window token,
			// so the dialog is skipped in that case.
			if(!screen.isFinishing()) {
				dialogBox1.show();
			}
		} else {
			final AlertDialog.Builder builder1;
			final AlertDialog dialogBox1;
			builder1 = new AlertDialog.Builder(MainScreen.instance);
			builder1.setTitle(screen.getString(R.string.allConfirmation));
			builder1.setMessage(screen.getString(R.string.gitHubFilesWillBeDeleted)
					+ "\n" + helper.getBackupInfo() + "\n\n"
					+ screen.getString(R.string.continueQuestion));
			builder1.setCancelable(true);
			builder1.setPositiveButton(screen.getString(R.string.okay),
					new BackupClickListener(this));
			builder1.setNeutralButton(screen.getString(R.string.backupListOnly), new OpenWithClickListener(this));
			builder1.setNegativeButton(screen.getString(R.string.cancel),
					new CancelClickListener2(this));
			dialogBox1 = builder1.create();
			if(!screen.isFinishing()) {
				dialogBox1.show();
			}
		}
	}
}
