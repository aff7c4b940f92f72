package com.ixsavo.settings.provider.contract;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Describes the tblDevices table.
 */
public interface DevicesTable extends BaseColumns {
	/**
	 * The table name doubles as the URI path segment.
	 */
	public static final String DEVICES_TABLE = "tblDevices";
	/** The default device name for the device */
	public static final String DEV_NAME_COLUMN = "device_name";
	/** The key id for the device */
	public static final String DEV_ID_COLUMN = "device_id";
	/** The default device type name for the device */	
	public static final String DEV_TYPE_NAME_COLUMN = "device_type_name";
	/** The brand of the device */	
	public static final String DEV_BRAND_COLUMN = "device_brand";
	/** The order id for the device */		
	public static final String DEV_ORDER_ID_COLUMN = "device_order";
	/** Is the device current in the room or not (1 or 0) */
	public static final String CURRENT_DEVICE_COLUMN = "current_device";
	/** Is the device selected or not (1 or 0) */
	public static final String SELECTED_COLUMN = "selected";
	/** The key id for the room that includes the device */
	public static final String ROOM_KEY_COLUMN = "room_key";
	/** The URI for work with the table */
	public static final Uri DEVICES_URI = Uri.parse(
			"content://" + 
			SettingsContract.AUTHORITY + "/" + 
			DEVICES_TABLE); 
	/**
	 * Same table with an extra NoRoom path segment.
	 */
	public static final Uri DEVICES_NO_ROOM_URI = Uri.parse(
			"content://" + 
			SettingsContract.AUTHORITY + "/" + 
			DEVICES_TABLE + "/NoRoom"); 
}
