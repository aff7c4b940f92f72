package com.ixsavo.settings.provider.contract;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

/**
 * Each device can have only one brand name.
 */
public class BrandNameHelper implements BrandNamesTable {
	
 /**
  * Insert the brand name into the device.
  * @param aDeviceId The device key.
  * @param aLangId The identificator of the language of the brand name.
  * @param aBrandName The brand name.
  */
	public static Uri insertBrandName(Context context, int aDeviceId, String aLangId, String aBrandName) {
		// With a null language ID or brand name only the device ID is put, but the insert is still
		// attempted.
		Log.d(SettingsContract.TAG, "Insert the brand name into " + BRAND_NAMES_URI.toString() + 
						   " for the device [device ID : " + aDeviceId + " ].");
		
		Uri uri = null;
		if (context != null) {
	       ContentResolver cResolver = context.getContentResolver();	
	       ContentValues values = new ContentValues();
	       values.put(BRAND_DEVICE_ID_COLUMN, aDeviceId);
	       if (aLangId != null && aBrandName != null) {
	    	   values.put(BRAND_LANG_ID_COLUMN, aLangId);
	    	   values.put(BRAND_NAME_COLUMN, aBrandName);
	       } else Log.i(SettingsContract.TAG, "The language ID or the brand name is NULL." +
		    								" Can't add the brand name.");
		   // Returns null when the context is null; otherwise whatever the resolver's insert
		   // returns.
		   uri = cResolver.insert(BRAND_NAMES_URI, values); 	   
		} else Log.e(SettingsContract.TAG, "The Context is NULL. insertBrandName failed.");
		
		return uri;
	}
	
	/**
	 * Deletes every brand-name row of the device, in all languages, and returns the count (0 when
	 * the context is null).
	 */
	public static int deleteBrandsForDevice(Context aContext, int aDevId) {
		int deletedRows = 0;
		if (aContext != null) {
			ContentResolver cResolver = aContext.getContentResolver();
			deletedRows = cResolver.delete(BRAND_NAMES_URI, 
										   BRAND_DEVICE_ID_COLUMN + "=" + aDevId, null);
			Log.i(SettingsContract.TAG, deletedRows + " rows are deleted from " + BRAND_NAMES_URI);
		} else Log.e(SettingsContract.TAG, "The Context is NULL. deleteBrandsForDevice failed.");
		
		return deletedRows;
	}
	
	/**
	 * Gets the brand name for the [device, language] pair.
	 * @param aLangId The identificator of the language for the brand name.
	 * @param aDevId The device ID of the device.
	 * @return The brand name. 
	 */
	public static String getBrandName(Context aContext, String aLangId, int aDevId) {		
		Cursor cursor = null;
		String brandName = null;
		
		if (aContext != null) {
			ContentResolver cResolver = aContext.getContentResolver();			
			if (aLangId != null) {
				try {
					// The language ID is bound as an argument, while the integer device ID is
					// concatenated into the text, which keeps the clause well formed.
					String selection = 
							BRAND_LANG_ID_COLUMN + "=? AND " + 
							BRAND_DEVICE_ID_COLUMN + "=" + aDevId;
					cursor = cResolver.query(BRAND_NAMES_URI, 
											 new String[] {BRAND_NAME_COLUMN},
											 selection, new String[] {aLangId}, null);
					// Zero or several matching rows both count as failure, so a duplicated
					// [language, device] pair returns null, not the first name.
					if (cursor != null && cursor.getCount() == 1 && cursor.moveToFirst()) {
						int brandNameIndex = cursor.getColumnIndex(BRAND_NAME_COLUMN);
						brandName = cursor.getString(brandNameIndex);
						Log.d(SettingsContract.TAG, "[brand name : " + brandName + " ] " + 
										   "for the [devId : " + aDevId + "] " + 
										   "and [language : " + aLangId + " ].");
					} else 
						Log.e(SettingsContract.TAG, "Problem " +
										   "with the query of the brand name for " + 
										   "the [devId : " + aDevId + "] " + 
										   "and [language : " + aLangId + " ]. getBrandName failed.");

				} finally {
					if (cursor != null) cursor.close();
				} // end of try-finally			
			} else Log.i(SettingsContract.TAG, "The language ID is NULL. Can't get the brand name.");
		} else Log.e(SettingsContract.TAG, "The Context is NULL. getCurrentDevice failed.");

		// Null when the context or language ID is null, or when the lookup fails.
		return brandName;
	}
}
