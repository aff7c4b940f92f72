package com.ixsavo.settings.provider.contract;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Describes the tblRooms table.
 */
public interface RoomsTable extends BaseColumns {
	/**
	 * The table name is also the URI path segment.
	 */
	public static final String ROOMS_TABLE = "tblRooms";
	/** The key id for the room */
	public static final String ROOM_ID_COLUMN = "room_id";
	/** The name of the room */
	public static final String ROOM_NAME_COLUMN = "room_name";
	/** The icon number of the room, stored as a string */	
	public static final String ROOM_ICON_COLUMN = "icon";
	/** 1 as a true value, 0 as an false one */		
	public static final String CURRENT_ROOM_COLUMN = "current_room";
	/** The URI for work with the table */
	public static final Uri ROOMS_URI = Uri.parse(
			"content://" + 
			SettingsContract.AUTHORITY + "/" + 
			ROOMS_TABLE); 
}
