/*
 * Keeps timestamps in the default shared preferences across calls to the three callback methods,
 * and asks MainScreen for a forced-exit dialog once a waiting period runs out. Method a records
 * allowTime once and clears both pending markers. Method b starts or checks a timer whose key and
 * length depend on whether reason is 2306. A value of -1 means a key is unset, and -2 marks a
 * timer that has already triggered, which keeps the dialog coming back on later calls.
 */
package com.elmetra.htcone.remote;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

import com.b.a.a.a.n;

class LicenseCallback implements n {

	final MainScreen screen;

	LicenseCallback(final MainScreen screen) {
		this.screen = screen;
	}

	@Override
	public void a(final int reason) {
		// Nothing is read or written once the screen is finishing.
		if (!screen.isFinishing()) {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(screen);
			// Remember when the app was first allowed and clear any earlier
			// denial markers
			if (prefs.getLong("allowTime", -1) == -1) {
				Editor editor2 = prefs.edit();
				editor2.putLong("allowTime", System.currentTimeMillis());
				editor2.commit();
			}
			if (prefs.getLong("firstNotLicensedTime", -1) != -1) {
				Editor editor3 = prefs.edit();
				editor3.remove("firstNotLicensedTime");
				editor3.commit();
			}
			if (prefs.getLong("firstRetryTime", -1) != -1) {
				Editor editor4 = prefs.edit();
				editor4.remove("firstRetryTime");
				editor4.commit();
			}
		}
	}

	@Override
	public void b(final int reason) {
		if (!screen.isFinishing()) {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(screen);
			// Any reason other than 2306 starts the firstNotLicensedTime timer on the first call.
			// The exit dialog is forced once more than 86400000 ms (24 hours) have passed.
			// Math.abs makes a clock moved backwards count as elapsed time too.
			if (reason != 2306) {
				long lastCheck = prefs.getLong("firstNotLicensedTime", -1);
				if (lastCheck == -1) {
					Editor editor = prefs.edit();
					editor.putLong("firstNotLicensedTime", System.currentTimeMillis());
					editor.commit();
				} else {
					long checkTime = Math.abs(System.currentTimeMillis() - lastCheck);
					// For example, a stored 1000 with a current time of 86401001 gives 86400001,
					// which is over the limit. A stored -2 always passes, so every later call
					// repeats the dialog.
					if (checkTime > 86400000 || lastCheck == -2) {
						screen.showForceExitDialog(false);
						Editor editor = prefs.edit();
						editor.putLong("firstNotLicensedTime", -2);
						editor.commit();
					}
				}
			} else if (reason == 2306) {
				// For reason 2306, a firstNotLicensedTime timer already running is still enforced,
				// but no new one is started.
				long lastCheck = prefs.getLong("firstNotLicensedTime", -1);
				if (lastCheck != -1) {
					long checkTime = Math.abs(System.currentTimeMillis() - lastCheck);
					if (checkTime > 86400000 || lastCheck == -2) {
						screen.showForceExitDialog(false);
						Editor editor = prefs.edit();
						editor.putLong("firstNotLicensedTime", -2);
						editor.commit();
					}
				} else {
					// Initial retry behavior
					lastCheck = prefs.getLong("allowTime", -1);
					long checkTime = prefs.getLong("firstRetryTime", -1);
					// The retry window is 259200000 ms (3 days) if allowTime was never stored and
					// 2592000000 ms (30 days) once method a has run. The second literal needs the
					// l suffix because it exceeds the int range.
					long lastCheckTime = (lastCheck == -1 ? 259200000 : 2592000000l);
					if (checkTime == -1) {
						Editor editor = prefs.edit();
						editor.putLong("firstRetryTime", System.currentTimeMillis());
						editor.commit();
					} else if (Math.abs(System.currentTimeMillis() - checkTime) > lastCheckTime || checkTime == -2) {
						// Only this retry-window expiry passes true; the other two paths pass
						// false.
						screen.showForceExitDialog(true);
						Editor editor = prefs.edit();
						editor.putLong("firstRetryTime", -2);
						editor.commit();
					}
				}
			}
		}
	}

	@Override
	public void c(final int reason) {
		if (screen.isFinishing()) {

		}
	}
}
