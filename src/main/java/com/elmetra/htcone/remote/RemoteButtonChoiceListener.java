/*
 * Handles the choice of a remote while configuring a single-button widget. A folder of that name
 * under remotes_new marks an advanced remote; otherwise the plain one under remotes is read. The
 * remote's addable buttons are gathered into two parallel lists, files and labels, and the labels
 * are shown in a second dialog. A tap there goes to SingleButtonFileClickListener or
 * AdvancedButtonFileClickListener with the file list and remote name, and a cancel goes to the
 * matching cancel listener. Those child listeners read this object's context, configure activity
 * and widget id.
 */
package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.Toast;

import com.elmetra.htcone.remote.newremote.ButtonConfig;

import java.io.File;
import java.util.ArrayList;

class RemoteButtonChoiceListener implements DialogInterface.OnClickListener {
	final Context context;
	/**
	 * Remote names in dialog order, so which1 indexes them directly.
	 */
	final String[] fileNames;
	final WidgetSingleButtonConfigure configureActivity;
	final int widgetId;

	RemoteButtonChoiceListener(final WidgetSingleButtonConfigure configureActivity1,
			final String[] fileNames1, final Context context1, final int widgetId1) {
		configureActivity = configureActivity1;
		fileNames = fileNames1;
		context = context1;
		widgetId = widgetId1;
	}

	public void onClick(final DialogInterface dialog1, final int which1) {
		final String fileName1 = fileNames[which1];
		// Its existence alone picks the advanced branch.
		final File advancedFile1 = new File(configureActivity.getDir("remotes_new", 0), fileName1);
		if(!advancedFile1.exists()) {
			final File file1 = new File(configureActivity.getDir("remotes", 0), fileName1);
			// Three tabs are assumed when no tabnum file exists; otherwise readTabCount supplies
			// the count.
			int numTabs1 = 3;
			final File tabnumFile1 = new File(file1, "tabnum");
			if (tabnumFile1.exists()) {
				numTabs1 = WidgetSingleButtonConfigure.readTabCount(tabnumFile1);
			}
			final ArrayList<Object> buttonFiles1 = new ArrayList<Object>();
			final ArrayList<CharSequence> listItems1 = new ArrayList<CharSequence>();
			// Up to 12 positions are probed per tab. For tab 1, position 7 gives button107 and
			// position 11 gives button111.
			for (int n1 = 0; n1 < numTabs1; n1++) {
				// Check the buttons on this tab
				for (int j1 = 1; j1 <= 9; j1++) {
					final File buttonFile1 = new File(file1, "button" + n1 + "0" + j1);
					if (buttonFile1.exists()) {
						// Files and labels are always added in pairs, keeping index i of each list
						// in step for the click listener.
						buttonFiles1.add(buttonFile1);
						listItems1.add(configureActivity.getButtonLabel(buttonFile1));
					}
				}
				for (int j1 = 10; j1 <= 12; j1++) {
					final File buttonFile1 = new File(file1, "button" + n1 + j1);
					if (buttonFile1.exists()) {
						buttonFiles1.add(buttonFile1);
						listItems1.add(configureActivity.getButtonLabel(buttonFile1));
					}
				}
			}
			// With no buttons found, a long toast is shown and the configure activity finishes,
			// ending setup.
			if (listItems1.size() == 0) {
				final Toast toast1 = Toast.makeText(context, configureActivity.getString(R.string.noAddableButtons),
						Toast.LENGTH_LONG);
				toast1.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, 0, 0);
				toast1.show();
				configureActivity.finish();
			} else {
				// Show dialog with remote buttons.
				final AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
				builder1.setTitle(configureActivity.getString(R.string.selectButton));
				builder1.setCancelable(true);
				final CharSequence[] fileNamesTemp1 = new String[listItems1.size()];
				listItems1.toArray(fileNamesTemp1);
				builder1.setItems(fileNamesTemp1, new
				 SingleButtonFileClickListener(this, buttonFiles1, fileName1));
				builder1.setOnCancelListener(new
				 SingleButtonFileCancelListener(this));
				final AlertDialog alert1 = builder1.create();
				alert1.show();
			}
		} else { // advanced remote
			// In advanced remotes each tab's buttons are separate config files in a tabButtons<n>
			// folder.
			final ArrayList<Object> buttonFiles1 = new ArrayList<Object>();
			final ArrayList<CharSequence> listItems1 = new ArrayList<CharSequence>();
			int numTabs1 = 3;
			final File tabnumFile1 = new File(advancedFile1, "tabnum");
			if(tabnumFile1.exists()) {
				numTabs1 = WidgetSingleButtonConfigure.readTabCount(tabnumFile1);
			}
			for(int n1 = 0; n1 < numTabs1; n1++) {
				final File buttonFolder1 = new File(advancedFile1, "tabButtons" + n1);
				if(buttonFolder1.exists()) {
					// listFiles returns null if the path cannot be listed, hence the check. Its
					// order is not sorted, so labels appear in file-system order.
					final File[] bFiles1 = buttonFolder1.listFiles();
					if(bFiles1 != null) {
						for(final File bFile1 : bFiles1) {
							final ButtonConfig bc1 = new ButtonConfig(bFile1);
							// getType is called with equals on its result, so it must return a
							// non-null string for every file here.
							final String action1 = bc1.getType();
							if(action1.equals("regular") ||
									action1.equals("macro") ||
									action1.equals("custom_IR_code")) {
								buttonFiles1.add(bFile1);
								listItems1.add(bc1.getLabel());
							}
						}
					}
				}
			}
			// Same empty case as the plain branch: a toast is shown, then the activity finishes.
			if(listItems1.size() == 0) {
				final Toast toast1 = Toast.makeText(
						context,
						configureActivity
								.getString(R.string.noAddableButtons),
						Toast.LENGTH_LONG);
				toast1.setGravity(
						Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL,
						0, 0);
				toast1.show();
				configureActivity.finish();
			} else {
				// Show dialog with remote buttons.
				final AlertDialog.Builder builder1 = new AlertDialog.Builder(
						context);
				builder1.setTitle(configureActivity
						.getString(R.string.selectButton));
				builder1.setCancelable(true);
				final CharSequence[] fileNamesTemp1 = new String[listItems1
						.size()];
				listItems1.toArray(fileNamesTemp1);
				builder1.setItems(fileNamesTemp1, new
				 AdvancedButtonFileClickListener(this, buttonFiles1, fileName1));
				builder1.setOnCancelListener(new
				 AdvancedButtonFileCancelListener(this));
				final AlertDialog alert1 = builder1.create();
				alert1.show();
			}
		}
	}
}
