package com.ixsavo.settings.provider.contract;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Describes the tblBrandNames table.
 * There is one brand name per language per device. 
 */
public interface BrandNamesTable extends BaseColumns {
	/**
	 * The table name is also the URI path segment that selects this table.
	 */
	public static final String BRAND_NAMES_TABLE = "tblBrandNames";
	/** The brand name for the specific [language, device] pair */
	public static final String BRAND_NAME_COLUMN = "brand_name";
	/** The device key for the brand name */	
	public static final String BRAND_DEVICE_ID_COLUMN = "device_id";
	/** The language Id for the brand name */		
	public static final String BRAND_LANG_ID_COLUMN = "lang_id";
	/** The URI for work with the table */
	public static final Uri BRAND_NAMES_URI = Uri.parse(
			"content://" + 
			SettingsContract.AUTHORITY + "/" + 
			BRAND_NAMES_TABLE); 
}
