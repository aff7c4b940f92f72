package com.ixsavo.settings.provider.contract;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

/**
 * This class implements the logics connected with channels manipulation,
 * like inserting the default favorite channels of a device.
 */
public class FavoriteChannelHelper implements FavoriteChannelsTable {
	
	/**
	 * Gets the default channels based on the country and the broadcaster.
	 * @param aBrand	The broadcaster within the country.
	 * @return	The array of default channels; no defaults are generated here, so null.
	 */
	protected static ArrayList getDefaultChannels(Context aActivity, String aCountry, String aBrand) {
		ArrayList<Channel> defChannels = null;
		return defChannels;
	}

	/**
	 * Adds the default channels of the particular broadcaster to the list.
	 * @param aList	The list to add the channels to.
	 * @param aBroadcaster	The broadcaster within the country.
	 */
	private static void addChannelNumbersForBroadcaster(ArrayList aList, String aBroadcaster) {
		if ("LG U+".equals(aBroadcaster) || 
			"U+".equals(aBroadcaster) || 
			"MyLGTV".equals(aBroadcaster)) {
			addDefaultChannels(aList,
							   new String[] {"5", "7", "26", "9", "14", 
											 "11", "24", "73", "74", "17", 
											 "25", "75", "32", "31", "50"});
		} else if ("olleh TV".equals(aBroadcaster) || 
				   "SkyLife".equals(aBroadcaster) || 
				   "Olleh-Skylife".equals(aBroadcaster) || 
				   "Qook TV".equals(aBroadcaster) || 
				   "Qook-SkyLife".equals(aBroadcaster)) {
			addDefaultChannels(aList,
		   					   new String[] {"5", "7", "31", "9", "3", 
												"11", "24", "44", "42", "45",
												"23", "46", "62", "65", "53"});
		} else if ("SK Broadband".equals(aBroadcaster) || 
					"SK BTV".equals(aBroadcaster) || 
					"SKBtv".equals(aBroadcaster)) {
			addDefaultChannels(aList,
							   new String[] {"5", "7", "20", "9", "1", 
											 "11", "24", "67", "65", "17", 
											 "25", "75", "34", "33", "41"});
		} // end of if-else if..
	}
	
	/**
	 * Converts the channel number array to the list of
	 * channels - consisting of channel names and icon names.
	 * @param aList	The list of broadcaster's default channels.
	 * @param aNumArr the array of channel numbers.
	 */
	private static void addDefaultChannels(ArrayList aList, String[] aNumArr) {
			// Arrays of any other length are ignored; position i maps to a fixed channel name, so
			// order matters.
			if (aNumArr.length == 15) {
				aList.add(new Channel(aNumArr[0], "SBS", "text://SBS"));
				aList.add(new Channel(aNumArr[1], "KBS2", "text://KBS2"));
				aList.add(new Channel(aNumArr[2], "OBS", "text://OBS"));
				aList.add(new Channel(aNumArr[3], "KBS1", "text://KBS1"));
				aList.add(new Channel(aNumArr[4], "EBS", "text://EBS"));
				aList.add(new Channel(aNumArr[5], "MBC", "text://MBC"));
				aList.add(new Channel(aNumArr[6], "YTN", "text://YTN"));
				aList.add(new Channel(aNumArr[7], "MBC DramaNet", "text://MBC DramaNet"));
				aList.add(new Channel(aNumArr[8], "KBS Drama", "text://KBS Drama"));
				aList.add(new Channel(aNumArr[9], "tvN", "text://tvN"));
				aList.add(new Channel(aNumArr[10], "NesY", "text://NesY"));
				aList.add(new Channel(aNumArr[11], "SBS Plus", "text://SBS Plus"));
				aList.add(new Channel(aNumArr[12], "OCN", "text://OCN"));
				aList.add(new Channel(aNumArr[13], "CH CGV", "text://CH CGV"));
				aList.add(new Channel(aNumArr[14], "SBS ESPN", "text://SBS ESPN"));
			} // end of if
	}
	
    /**
     * Inserts each default channel with its list position as channel_order. aActivity must not be
     * null. Returns true when a list existed, even if single inserts failed.
     */
    public static boolean insertFavoriteChannels(Context aActivity, int aDevId, String aRegionName, String aBroadcaster) {
    	boolean result = false;
    	ArrayList<Channel> defChannelList = getDefaultChannels(aActivity, aRegionName, aBroadcaster);
    	ContentResolver cResolver = aActivity.getContentResolver();
    	ContentValues values;
    	if (defChannelList != null) {
        	for (int i = 0; i < defChannelList.size(); i++) {
		    	Log.d(SettingsContract.TAG, "Insert the favorite channel " + 
		    					   defChannelList.get(i).toString() + 
			    				   " for the device " + "[deviceId: " + aDevId + "] " + 
			    				   "into " + FAVORITE_CHANNELS_URI);
		    		values = new ContentValues(5);
		    		values.put(CHANNEL_NUMBER_COLUMN, defChannelList.get(i).channelNumber);
		    		values.put(CHANNEL_NAME_COLUMN, defChannelList.get(i).channelName);
		    		values.put(CHANNEL_ICON_COLUMN, defChannelList.get(i).icon);
		    		values.put(CHANNEL_DEVICE_ID_COLUMN, aDevId);
		    		values.put(CHANNEL_ORDER_COLUMN, i);
		    		
		    		if (cResolver.insert(FAVORITE_CHANNELS_URI, values) == null)
		    			Log.e(SettingsContract.TAG, "Failed to insert the row.");
        	} // end of for
        	// Clears the list returned by getDefaultChannels once its rows are inserted.
        	defChannelList.clear();
        	result = true;
    	} else {
    		Log.e(SettingsContract.TAG, "The default favorite channels were not generated. It's NULL.");
    	} // end of if-else
    	
    	return result;
    }
}
