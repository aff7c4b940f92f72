/*
 * Holds one channel's number, name and icon in public mutable fields, which FavoriteChannelHelper
 * reads field by field to fill each favorite channel row.
 */
package com.ixsavo.settings.provider.contract;

import android.util.Log;

/**
 * A wrapper to encapsulate channel fields.
 */
public class Channel {
	public String channelNumber;
    public String channelName;
    public String icon;
    
    public Channel(String aNumber, String aName, String aIcon) {
    	channelNumber = aNumber;
    	channelName = aName;
    	icon = aIcon;
    }
    
    @Override
    public String toString() {
    	if (channelName == null) {
        	Log.e(SettingsContract.TAG, "The default" + 
        					   " [number: " + channelNumber + "] " + 
        					   " channel name is NULL.");
    		// Writes the empty string back into the field itself, so later reads of channelName
    		// after toString see "" instead of null.
    		channelName = new String("");
    	} // end of if
    	return "[channel name: " + channelName + "]; " +
    			"[channel number: " + channelNumber + "].";
    }
}
