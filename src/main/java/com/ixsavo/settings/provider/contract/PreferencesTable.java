package com.ixsavo.settings.provider.contract;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Describes the tblPreferences table.
 */
public interface PreferencesTable extends BaseColumns {
	/**
	 * Each row stores one option as a name/value pair.
	 */
	public static final String PREFERENCES_TABLE = "tblPreferences";
	
	/** The name of the option */
	public static final String COLUMN_NAME = "name";
	/** The value for the option */	
	public static final String COLUMN_VALUE = "value";
	/** The URI for work with the table */
	public static final Uri PREFERENCES_URI = Uri.parse(
			"content://" + 
			SettingsContract.AUTHORITY + "/" + 
			PREFERENCES_TABLE); 
}
