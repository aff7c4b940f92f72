// Stand-in for the QRemote app's settings provider (authority com.lge.qremote.settings.provider, contract
// com.ixsavo.settings.provider.contract), host side only. It keeps the contract's tables that IrBlaster and the
// contract's helpers it calls read and write (tblDevices, tblRooms) in an in-memory SQLite
// database. tblDevices is read together with its room, each device's room key as its room_id (-1 for no room), so a
// selection may name room columns as DeviceHelper's do; tblDevices/NoRoom is the devices table alone.
// Writes go to the table named by the path.
package com.ixsavo.settings.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.ixsavo.settings.provider.contract.DevicesTable;

public class SettingsProvider extends ContentProvider {
	private SQLiteDatabase db;

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE tblDevices (device_id INTEGER PRIMARY KEY, device_name TEXT, device_type_name TEXT,"
				+ " device_brand TEXT, device_order INTEGER, current_device INTEGER, selected INTEGER, room_key INTEGER)");
		db.execSQL("CREATE TABLE tblRooms (room_id INTEGER PRIMARY KEY, room_name TEXT)");
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		String table = uri.getPathSegments().get(0);
		if (DevicesTable.DEVICES_URI.equals(uri)) {
			table = "(SELECT tblDevices.*, room_key AS room_id, room_name FROM tblDevices LEFT JOIN tblRooms ON room_key = tblRooms.room_id)";
		}
		return db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		long id = db.insert(uri.getPathSegments().get(0), null, values);
		return id == -1 ? null : ContentUris.withAppendedId(uri, id);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return db.update(uri.getPathSegments().get(0), values, selection, selectionArgs);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return db.delete(uri.getPathSegments().get(0), selection, selectionArgs);
	}

	@Override
	public String getType(Uri uri) {
		// Nobody asks.
		return null;
	}
}
