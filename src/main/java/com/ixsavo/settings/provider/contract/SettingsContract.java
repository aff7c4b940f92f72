package com.ixsavo.settings.provider.contract;

import android.net.Uri;

/**
 * Class SettingsContract is the main contract class, storing the content Uri of the contracts provider with its classes. 
 * It provides all needed for other contracts functionality. 
 * Each table is described by an interface derived from {@link android.provider.BaseColumns}.
 */
public final class SettingsContract {
	/**
	 * Shared log tag for all helpers in this package.
	 */
	protected static final String TAG = "QRemoteSettingsContract";

	// Base URI
	public static final String AUTHORITY = "com.lge.qremote.settings.provider";
	/**
	 * Every table URI repeats this authority and appends its table name, so changing the authority
	 * changes the URI of every table.
	 */
	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/");
	
}
