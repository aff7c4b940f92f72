package com.ixsavo.settings.provider.contract;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Describes the tblFavoriteChannels table.
 * Stores the favorite TV channels of the devices.
 */
public interface FavoriteChannelsTable extends BaseColumns {
	/**
	 * The table name is also the URI path segment.
	 */
	public static final String FAVORITE_CHANNELS_TABLE = "tblFavoriteChannels";
	/** The number of the channel, assigned by the broadcaster*/
	public static final String CHANNEL_NUMBER_COLUMN = "channel_number";
	/** The name of the channel */
	public static final String CHANNEL_NAME_COLUMN = "channel_name";
	/** The icon path for the channel */	
	public static final String CHANNEL_ICON_COLUMN = "icon";
	/** The link to the device-key the channel belongs to */
	public static final String CHANNEL_DEVICE_ID_COLUMN = "device_id";	
	/** The order of channels for particular device */
	public static final String CHANNEL_ORDER_COLUMN = "channel_order";	
	/** The URI for work with the table */
	public static final Uri FAVORITE_CHANNELS_URI = Uri.parse(
			"content://" + 
			SettingsContract.AUTHORITY + "/" + 
			FAVORITE_CHANNELS_TABLE);
}
