package com.ixsavo.settings.provider.contract;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

/**
 * This helper class is needed to relieve the client from 
 * providing the valid whereClause to perform the simple
 * operations on tblRooms table:
 * 1) 		getCurrentRoom
 * 2.1-2.3)	setCurrentRoom, setRoomIcon, setRoomName
 * 3.1-3.2)	getRoomIcon, getRoomName
 */
public class RoomHelper implements RoomsTable {
	
	/**
	 * Sets the current pointer to the appropriate value. 
	 * @param aRoomKey	the ID of an appropriate room.
	 * @return 			true if set was successful.
	 */
	public static boolean setCurrentRoom(Context aContext, int aRoomKey) {
		// 1. Get the current room key (if it exists).
		// 2. Set its field to false, update it in rooms DB.
		// 3. Set the new current room setted field to true, 
	    //    update it in rooms DB.
		boolean res = true; // Is successful?
		int noOfCurrentRows = 0;
		if (aContext != null) {
			// 1.
			int currentRoomKey = getCurrentRoom(aContext);
			ContentResolver cResolver = aContext.getContentResolver();
			// 2. 
			if (currentRoomKey != -1) {
				Log.d(SettingsContract.TAG, "Reset current field of the room " +
						   	   	   "[roomId: " + currentRoomKey + "].");
				ContentValues valuesWas = new ContentValues(1);
				valuesWas.put(CURRENT_ROOM_COLUMN, 0);
				noOfCurrentRows = cResolver.update(ROOMS_URI, valuesWas, ROOM_ID_COLUMN + "=" + currentRoomKey, null);
				if (noOfCurrentRows > 1 || noOfCurrentRows == 0) {
					String messageText = "Abnormal behavior. No row or more than one row updated.";
					Log.e(SettingsContract.TAG, messageText);
					// By now the old room may already be reset, so an exception here can leave no
					// room current.
					throw new IllegalStateException(messageText);
				} // end of if
			} else 
				Log.i(SettingsContract.TAG, "There is no currently selected room.");
			// 3. 
			Log.d(SettingsContract.TAG, "Set the room [roomId: " + aRoomKey + "] as current.");
			ContentValues valuesNew = new ContentValues(1);
			valuesNew.put(CURRENT_ROOM_COLUMN, 1);
			noOfCurrentRows = cResolver.update(ROOMS_URI, valuesNew, ROOM_ID_COLUMN + "=" + aRoomKey, null);
			if (noOfCurrentRows > 1 || noOfCurrentRows == 0) {
  				String messageText = "Abnormal behavior. No row or more than one row updated.";
				Log.e(SettingsContract.TAG, messageText);
				throw new IllegalStateException(messageText);
			} // end of if
		} else {
			Log.e(SettingsContract.TAG, "The Context is NULL. getCurrentDevice failed.");
			res = false;
		} // end of if-else
		
		return res;
	}
	
    /**
     * Sets the icon number - will be saved in the table.
     * @param aRoomKey - to identify the room in the table.
     * @param aIconName - to save into the table.
     */
    public static boolean setRoomIcon(Context aContext, int aRoomKey, int aIconName) {
    	boolean result = true;
    	// Negative room keys are refused and return false without touching the table.
    	if (aContext != null && aRoomKey >= 0) {
            // Create content pointer.
            ContentResolver cResolver = aContext.getContentResolver();
            Log.d(SettingsContract.TAG, "Set the number of the icon " + 
            				   "for the room [roomId: " + aRoomKey + "] " + 
            				   "as " + aIconName + ".");
            // Update the icon in the table.
            ContentValues valuesNew = new ContentValues(1);
            // The icon number is stored as text; getRoomIcon parses it back.
            valuesNew.put(ROOM_ICON_COLUMN, Integer.toString(aIconName));
            // Exactly one updated row counts as success; anything else throws.
            if (cResolver.update(ROOMS_URI, valuesNew, ROOM_ID_COLUMN + "=" + aRoomKey, null) != 1) {
  				String messageText = "Abnormal behavior. No row or more than one row updated.";
				Log.e(SettingsContract.TAG, messageText);
				throw new IllegalStateException(messageText);            	
            } // end of if
    	} else {
    		Log.e(SettingsContract.TAG, "Bad parameters. setRoomIcon failed.");
    		Log.e(SettingsContract.TAG, "The icon is not set.");
    		result = false;
    	} // end of if-else
    	return result;
    }
    
    /**
     * Sets the room name - will be saved in the table.
     * @param aRoomKey - to identify the room in the table.
     * @param aRoomName - to save into the table (the new room name).
     */
    public static boolean setRoomName(Context aContext, int aRoomKey, String aRoomName) {
    	boolean result = true;
    	if (aContext != null && aRoomKey >= 0 && aRoomName != null) {    		
            // Create content pointer.
            ContentResolver cResolver = aContext.getContentResolver();
            Log.d(SettingsContract.TAG, "Set the name of the room [roomId: " + aRoomKey + "] " + 
            				   "as " + aRoomName + ".");
            // Update the name in the table.
            ContentValues valuesNew = new ContentValues(1);
            valuesNew.put(ROOM_NAME_COLUMN, aRoomName);
            if (cResolver.update(ROOMS_URI, valuesNew, ROOM_ID_COLUMN + "=" + aRoomKey, null) != 1) {
  				String messageText = "Abnormal behavior. No row or more than one row updated.";
				Log.e(SettingsContract.TAG, messageText);
				throw new IllegalStateException(messageText);            	
            } // end of if
    	} else {
    		Log.e(SettingsContract.TAG, "Bad parameters. setRoomName failed.");
    		Log.e(SettingsContract.TAG, "The name is not set.");
    		result = false;
    	} // end of if-else   	
    	return result;
    }
    	
	/**
	 * Gets the ID of current room by asking the DB.
	 * @param aContext - The application context.
	 * @return The current room key, or -1, if unable to find the current one.
	 */
	public static int getCurrentRoom(Context aContext) {
		// 1. Get the cursor of rooms
		Cursor cursor = null;
		int roomId = -1;
		
		if (aContext != null) {
			ContentResolver cResolver = aContext.getContentResolver();
			
			try {
				// Several rows marked current count as failure, giving -1.
				String selection = CURRENT_ROOM_COLUMN + "=1"; // Yes, the current room!
				cursor = cResolver.query(ROOMS_URI, 
										 new String[] {ROOM_ID_COLUMN, CURRENT_ROOM_COLUMN}, 
										 selection, null, null);
				if (cursor != null && cursor.getCount() == 1 && cursor.moveToFirst()) {
					int roomIdIndex = cursor.getColumnIndex(ROOM_ID_COLUMN);
					roomId = cursor.getInt(roomIdIndex);
				} else
		        	Log.e(SettingsContract.TAG, "Problem with the query of the current room.");
			} finally {
				if (cursor != null) cursor.close();
			} // end of try-finally
			
		} else Log.e(SettingsContract.TAG, "The Context is NULL. getCurrentRoom failed.");
		
		return roomId;
	}
	
	/**
	 * Gets the name of the indicated room.
	 * @param aContext	The application context.
	 * @param aRoomKey	The ID of the indicated room.
	 * @return			The name or null if something goes wrong.
	 */
	public static String getRoomName(Context aContext, int aRoomKey) {
		// 1. Get the cursor of rooms
		Cursor cursor = null;
		
		if (aContext != null && aRoomKey >= 0) {
			ContentResolver cResolver = aContext.getContentResolver();
			
			try {
				String selection = ROOM_ID_COLUMN + "=" + aRoomKey;
				cursor = cResolver.query(ROOMS_URI, 
										 new String[] {ROOM_NAME_COLUMN}, 
										 selection, null, null);
				
				if (cursor != null && cursor.getCount() == 1 && cursor.moveToFirst()) {
					int roomNameIndex = cursor.getColumnIndex(ROOM_NAME_COLUMN);
					// Returning here still runs the finally block, so the cursor is closed.
					return cursor.getString(roomNameIndex);
				} else
		        	Log.e(SettingsContract.TAG, "Problem with the query of the current room.");
			} finally {
				if (cursor != null) cursor.close();
			} // end of try-finally
			
		} else Log.e(SettingsContract.TAG, "Bad parameters. getRoomName failed.");
		Log.e(SettingsContract.TAG, "The name is not extracted.");
		return null;
	}
	
	/**
	 * Gets the icon number of the indicated room.
	 * @param aContext	The application context.
	 * @param aRoomKey	The ID of the indicated room.
	 * @return			The icon number or -1 if something goes wrong.
	 */
	public static int getRoomIcon(Context aContext, int aRoomKey) {

		// 1. Get the cursor of rooms
		Cursor cursor = null;
		
		if (aContext != null && aRoomKey >= 0) {
			ContentResolver cResolver = aContext.getContentResolver();
			
			try {
				String selection = ROOM_ID_COLUMN + "=" + aRoomKey;
				cursor = cResolver.query(ROOMS_URI, 
										 new String[] {ROOM_ICON_COLUMN}, 
										 selection, null, null);
				if (cursor != null && cursor.getCount() == 1 && cursor.moveToFirst()) {
					int roomIconIndex = cursor.getColumnIndex(ROOM_ICON_COLUMN);
					String iconNumberStr = cursor.getString(roomIconIndex);
					if (iconNumberStr == null) {
			        	Log.e(SettingsContract.TAG, "There is no icon value in the Cursor.");
					} else {
						try {
							// A non-numeric stored value falls through to the -1 return.
							return Integer.parseInt(iconNumberStr);
						} catch (NumberFormatException exc) {
							exc.printStackTrace();
						} // end of try-catch
					} // end of if-else
				} else
		        	Log.e(SettingsContract.TAG, "Problem with the query of the current room.");
			} finally {
				if (cursor != null) cursor.close();
			} // end of try-finally
			
		} else Log.e(SettingsContract.TAG, "Bad parameters. getRoomIcon failed.");
		Log.e(SettingsContract.TAG, "The icon is not extracted.");
		return -1;

	}
}
