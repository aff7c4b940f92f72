package com.ixsavo.settings.provider.contract;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;

/**
 * This class implements 'the device logics', like device name changing.
 */
public class DeviceHelper implements DevicesTable, RoomsTable {
	
	/**
	 * Gets the order index for a new device in the room.
	 * @param aContext The application context.
	 * @param aRoomKey The key ID of the room.
	 * @return The device order; always 0. 
	 */
	protected static int getDeviceIndex(Context aContext, int aRoomKey) {
		// Every new device gets order 0, so devices in one room are not ordered by this value.
		return 0;
	}
	
	/**
	 * Builds "<aDevName> <n>" with the smallest n not yet used by devices of the same type in the
	 * room; for existing names "TV 1" and "TV 3" it returns "TV 2", and with none it returns "TV
	 * 1".
	 */
	protected static String getNextDeviceName(Context aContext, String aDevName, 
									       String aDevTypeName, int aRoomId) {
		// 1. Get the cursor of the same devices in the room.
		// 2. Create the array of unique numbers.
		// 3. Find the lowest empty closest one.
		String name = null;
		Cursor cursor = null;
		ArrayList<Integer> uniqueNameList = new ArrayList<Integer>();
		
		if (aContext != null) {
			ContentResolver cResolver = aContext.getContentResolver();
			
			try {
				String selection = 
						ROOM_ID_COLUMN + "=" + aRoomId + " AND " + 
						DEV_TYPE_NAME_COLUMN + "=?";
				cursor = cResolver.query(DEVICES_URI, 
										 new String[] {DEV_ID_COLUMN, DEV_NAME_COLUMN}, 
										 selection, new String[] {String.valueOf(aDevTypeName)}, 
										 DEV_ID_COLUMN + " ASC");
				int uniqueNumber;
				if (cursor != null && cursor.getCount() > 0) {
					uniqueNumber = -1;
					while (cursor.moveToNext()) {									
						String devName = cursor.getString(cursor.getColumnIndex(DEV_NAME_COLUMN));
						// The number is taken after the last space, so a base name with spaces
						// still matches as a whole.
						int numberIndex = devName.lastIndexOf(" ");
						if (numberIndex != -1) {
							String deviceNameBase = devName.substring(0, numberIndex);
							// Is the same device name?
							if (aDevName.equals(deviceNameBase)) {
								String numberstring = devName.substring(numberIndex + 1);
								try {
									// Names whose suffix is not an integer are skipped and do not
									// reserve a number.
									int number = Integer.parseInt(numberstring);
									uniqueNameList.add(number);
								} catch (NumberFormatException exc) {
									exc.printStackTrace();
									Log.i(SettingsContract.TAG, "Continue.");
								} // end of try-catch
							} else
								Log.i(SettingsContract.TAG, "The found device [deviceName : " + deviceNameBase + " ] " + 
												   "does not correspond to " +
												   "the original [deviceName : " + aDevName + " ]. " +  
												   "Skip it.");
						} else 
							Log.i(SettingsContract.TAG, "The substring with the consequent number in the name " + 
											   "is not found. Continue.");
					} // end of while
						// After the loop now we have the number array of unique numbers.
					for (int i = 1; i <= cursor.getCount(); i++) {
						if (!uniqueNameList.contains(i)) {
							uniqueNumber = i;
							break;
						} // end of if
					} // end of for
					if (uniqueNumber == -1) {
						// There is no empty numbers among names.
						// Increase the current by one
						Log.d(SettingsContract.TAG, "No empty numbers among device names.");
						// All of 1..count are used, so count + 1 is the next free number.
						uniqueNumber = cursor.getCount() + 1;
					} else {
						Log.d(SettingsContract.TAG, "The empty number for the device name is " + uniqueNumber);
					} // end of if-else
				} else {
					uniqueNumber = 1;
					Log.i(SettingsContract.TAG, "The empty Cursor of devices in the room [roomId: " + aRoomId + "] " + 
									   "for the device type [device type: " + aDevTypeName + "].");
				} // end of if-else
				name = new String(aDevName + " " + uniqueNumber);
				Log.i(SettingsContract.TAG, "As the device name returns " + aDevName + "].");
			} finally {			
				if (cursor != null) cursor.close();
			} // end of try-finally
		} else {
			Log.e(SettingsContract.TAG, "The Context is NULL. getNextDeviceName failed.");
			// Without a context no number is added.
			name = aDevName; // There is ONLY the device name will be returned.
			Log.i(SettingsContract.TAG, "As the device name returns " + name + ".");
		} // end of if-else
		
		return name;
	}

	/** 
	 * Inserts the device based on the provided parameters.
	 * @param aDevId The key ID of a special device.
	 * @param aDevName The base device name.
	 * @param aDevType The device type name, or null, if missed.
	 * @param aDevBrand The brand of the device, or null, if missed.
	 * @param aDevCurrent the new device is current or not.
	 * @param aSelected the new device is selected or not.
	 * @param aRoomId The key ID of a special room.
	 * @return The URI for the inserted device.  
	 */
	public static Uri insertDevice(Context aContext, int aDevId, String aDevName, 
								   String aDevType, String aDevBrand, 
								   boolean aDevCurrent, boolean aSelected, 
								   int aRoomId) {
		Log.d(SettingsContract.TAG, "Insert the device into " + DEVICES_URI.toString());
		Uri uri = null;

		if (aContext != null) {
			ContentResolver cResolver = aContext.getContentResolver();	
			ContentValues values = new ContentValues();
			values.put(DEV_ID_COLUMN, aDevId);
			
			if (aDevType != null ) {
				// Name and type are stored only together; with a null type the row gets neither.
				values.put(DEV_NAME_COLUMN, getNextDeviceName(aContext, aDevName, aDevType, aRoomId));
				values.put(DEV_TYPE_NAME_COLUMN, aDevType);
			} else {
				Log.i(SettingsContract.TAG, "The device type name is NULL." +
								   " Can't add device_name and device_type_name" +
								   "fields in the table.");
			}

			if (aDevBrand != null) values.put(DEV_BRAND_COLUMN, aDevBrand);
			else Log.i(SettingsContract.TAG, "The device brand is NULL." +
								   " Can't add device_brandfield in the table.");

			values.put(DEV_ORDER_ID_COLUMN, getDeviceIndex(aContext, aRoomId));
			values.put(CURRENT_DEVICE_COLUMN, aDevCurrent ? 1 : 0);
			values.put(SELECTED_COLUMN, aSelected ? 1 : 0);
			values.put(ROOM_KEY_COLUMN, aRoomId);
			
			uri = cResolver.insert(DEVICES_URI, values); 
		} else Log.e(SettingsContract.TAG, "The Context is NULL. insertDevice failed.");

		return uri;
	}

	/**
	 * Keeps at most one current device per room: clears the old one, then marks the new one.
	 * Throws IllegalStateException if either update touches zero or several rows.
	 */
	public static boolean setCurrentDevice(Context aContext, int aCurrentDevKey, int aRoomId) {
		boolean res = true; // Is successful?
		int noOfCurrentRows = 0;
		if (aContext != null) {
	        // 0. Reset current field of the current device in the room, if it exists.
	        // 1. Set the new current device in the room.
			ContentResolver cResolver = aContext.getContentResolver();
			// 1.
			int currentDevKey = getCurrentDevice(aContext, aRoomId);
			// 2.
			if (currentDevKey != -1) {
				Log.d(SettingsContract.TAG, "Reset current field of the device " + 
					   		   	   "[deviceId: " + currentDevKey + "].");
				ContentValues valuesWas = new ContentValues(1);
				valuesWas.put(CURRENT_DEVICE_COLUMN, 0);
				// The reset is matched by device ID only, not by room.
				noOfCurrentRows = cResolver.update(DEVICES_URI, valuesWas, 
												   DEV_ID_COLUMN + "=" + currentDevKey, null);
				if (noOfCurrentRows > 1 || noOfCurrentRows == 0) {
					String messageText = "Abnormal behavior. No row or more than " +
										 "one row updated " +
										 "[updatedRows: " + noOfCurrentRows + "].";
					Log.e(SettingsContract.TAG, messageText);
					// By now the old device may already be reset, so an exception here can leave
					// the room with no current device.
					throw new IllegalStateException(messageText);
				} // end of if
			} else 
				Log.i(SettingsContract.TAG, "There is no currently selected device in the room [roomId: " + aRoomId + "].");
			// 3.
			Log.d(SettingsContract.TAG, "Set the device [deviceId: " + aCurrentDevKey + "] " + 
							   "as the current in the room [roomId: " + aRoomId + "].");
			ContentValues valuesNew = new ContentValues(1);
			valuesNew.put(CURRENT_DEVICE_COLUMN, 1);
			noOfCurrentRows = cResolver.update(DEVICES_URI, valuesNew, 
											   DEV_ID_COLUMN + "=" + aCurrentDevKey, null);
			if (noOfCurrentRows > 1 || noOfCurrentRows == 0) { 
				String messageText = "Abnormal behavior. No row or more than one row updated " +
  									 	"[updatedRows: " + noOfCurrentRows + "].";
				Log.e(SettingsContract.TAG, messageText);
				throw new IllegalStateException(messageText);
			} // end of if
		} else {
			Log.e(SettingsContract.TAG, "The Context is NULL. setCurrentDevice failed.");
			res = false;
		} // end of if-else

		// False only when the context is null; every other failure throws.
		return res;
	}
	
	/**
	 * Deletes the device with the given ID. 
	 * @param aId The ID of the device (device_id in the table).
	 * @return The number of deleted rows.
	 */
	public static int deleteDevice(Context aContext, int aId) {
		int deletedRows = 0;
		if (aContext != null) {
			ContentResolver cResolver = aContext.getContentResolver();
			deletedRows = cResolver.delete(DEVICES_URI, 
										   DEV_ID_COLUMN + "=" + aId, null);
			Log.i(SettingsContract.TAG, deletedRows + " rows are deleted from " + DEVICES_URI);
		} else Log.e(SettingsContract.TAG, "The Context is NULL. deleteDevice failed.");
		
		return deletedRows;
	}
	
	/**
	 * Gets the current device key that included in the room.
	 * @param aContext The application context.
	 * @param aRoomId The key ID of a special room.
	 * @return The key of the current device included in the room. 
	 */
	public static int getCurrentDevice(Context aContext, int aRoomId) {
		Cursor cursor = null;
		// -1 means none found, including when several rows are marked current.
		int devId = -1;

		if (aContext != null) {
			ContentResolver cResolver = aContext.getContentResolver();
			try {
				String selection = 
				ROOM_ID_COLUMN + "=" + aRoomId + " AND " + 
				CURRENT_DEVICE_COLUMN + "=1"; // Yes, the current device!
				cursor = cResolver.query(DEVICES_URI, 
										 new String[] {DEV_ID_COLUMN}, 
										 selection, null, null);
				if (cursor != null && cursor.getCount() == 1 && cursor.moveToFirst()) {
					int devKeyIndex = cursor.getColumnIndex(DEV_ID_COLUMN);
					devId = cursor.getInt(devKeyIndex);
					Log.d(SettingsContract.TAG, "[devId: " + devId + "] is the current device " +  
									   "in the room [roomId: " + aRoomId + "].");
				} else
		        	Log.e(SettingsContract.TAG,
		        			"Problem with the query of the current device in the room " +
		        			"[roomId: " + aRoomId + "]. " +
		        			"getCurrentDevice failed.");
			} finally {
				if (cursor != null) cursor.close();
			} // end of try-finally
		} else Log.e(SettingsContract.TAG, "The Context is NULL. getCurrentDevice failed.");
		
		return devId;
	}
	
}
