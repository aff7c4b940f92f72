/*
 * Lists the installed apps that have their own launcher icon and lets the user pick one. The
 * lookup runs off the UI thread, bracketed by a progress dialog. onPreExecute opens the dialog.
 * doInBackground hands off to loadApps, which fills the parallel appLabels and packageNames
 * arrays. onPostExecute hands off to showResult, which closes the dialog and shows the labels as a
 * list. The list's ShortcutAppClickListener later reads those arrays, plus the button b and file f
 * kept here, by the tapped index.
 */
package com.elmetra.htcone.remote.newremote;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.Button;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class AppListTask extends AsyncTask<Void, Void, Boolean> {

	ProgressDialog pd;
	final RemoteEditorActivity G;
	Button b;
	File f;
	/**
	 * appLabels[k] and packageNames[k] describe the same app; loadApps writes both in one pass, so
	 * their lengths and order always match.
	 */
	String appLabels[];
	String packageNames[];

	public AppListTask(RemoteEditorActivity g, Button b, File f) {
		G = g;
		this.b = b;
		this.f = f;
	}

	protected Boolean loadApps(Void... v) {
		PackageManager pm = G.context.getPackageManager();

		// Keyed by package name, so a package is stored at most once.
		Map<String, String> appsAndPackages = new LinkedHashMap<String, String>();
		// Get all installed packages
		List<PackageInfo> packages = pm
				.getInstalledPackages(PackageManager.GET_META_DATA);
		// Reference icon: an app whose launch activity reports an icon equal to this one is left
		// out.
		Drawable d1 = pm.getDefaultActivityIcon();

		for (PackageInfo pi : packages) {
			try {
				// A null intent means the package has no launchable activity, so it is skipped.
				Intent i = pm.getLaunchIntentForPackage(pi.packageName);
				if (i != null) {
					Drawable d2 = pm.getActivityIcon(i);
					if (d2 != null) {
						// Only keep apps with their own launcher icon
						if (!d1.equals(d2)) {
							String appName = pi.applicationInfo.loadLabel(pm)
									.toString();
							String packageName = pi.packageName;
							appsAndPackages.put(packageName, appName);
						}
					}
				}
			} catch (PackageManager.NameNotFoundException e1) {
				e1.printStackTrace();
			}
		}

		Map<String, String> sortedApps = RemoteEditorActivity
				.sortMap(appsAndPackages);

		// create the list
		appLabels = new String[sortedApps.size()];
		packageNames = new String[sortedApps.size()];
		int i = 0;
		// The arrays follow whatever order the map returned by sortMap iterates in.
		for (Map.Entry<String, String> app : sortedApps.entrySet()) {
			packageNames[i] = app.getKey();
			appLabels[i] = app.getValue();
			i++;
		}

		return true;
	}

	protected void showResult(Boolean result) {
		pd.dismiss();
		AlertDialog.Builder builder = new AlertDialog.Builder(G.context);
		builder.setTitle(G.context.getString(2131099917));
		builder.setCancelable(true);
		builder.setItems(appLabels, new ShortcutAppClickListener(this));
		AlertDialog alert = builder.create();
		// The dialog is only shown while the activity is still alive, since the task may finish
		// after the user has left.
		if (!G.activity.isFinishing())
			alert.show();
	}

	@Override
	protected Boolean doInBackground(Void... v) {
		return loadApps(v);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		showResult(result);
	}

	@Override
	protected void onPreExecute() {
		pd = ProgressDialog.show(G.context, null,
				G.context.getString(2131099834), true);
	}
}
