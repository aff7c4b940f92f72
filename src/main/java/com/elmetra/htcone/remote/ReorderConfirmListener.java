/*
 * Applies a confirmed tab reorder to the current remote. Each tab whose position changed is moved
 * to its new index, and its new index is recorded in a translation array. Stored copy-tab and
 * copy-button tab indices that pointed at a moved tab are rewritten. After the loop, history tabs
 * are remapped when the history index is above zero, the temporary moves are restored, and
 * MyNewRemoteScreen is restarted with the remote name and history index.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;

class ReorderConfirmListener implements DialogInterface.OnClickListener {
    MyNewRemoteScreen screen;
    /**
     * oldOrder and newOrder hold the same entries. newOrder must be at least as long as oldOrder,
     * because it is read at every index of oldOrder.
     */
    ArrayList oldOrder;
    ArrayList newOrder;

   ReorderConfirmListener(MyNewRemoteScreen s, ArrayList o, ArrayList n) {
        screen = s;
        oldOrder = o;
        newOrder = n;
    }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // translation[i] holds the new position of the tab at old index i, or -1 if the tab
            // did not move. For example, old [A,B,C] and new [B,A,C] give [1,0,-1].
            int[] translation = new int[oldOrder.size()];
        	SharedPreferences mainPrefs = PreferenceManager.getDefaultSharedPreferences(MyNewRemoteScreen.context);
            // Preferences are read once before the loop. Later checks compare the old index i
            // against these original values, so a rewritten index cannot match again.
            boolean copyTab = mainPrefs.getBoolean("copyTab", false);
            String copyTabRemote = mainPrefs.getString("copyTabRemote", "");
            int copyTabIndex = mainPrefs.getInt("copyTabIndex", -1);
            String copyTabMode = mainPrefs.getString("copyTabMode", "basic");
            String currentRemote = MyNewRemoteScreen.remote.getRemoteName();
            boolean copyButtonAdvanced = mainPrefs.getBoolean("copyButtonAdvanced", false);
            String copyButtonAdvancedRemoteName = mainPrefs.getString("copyButtonAdvancedRemoteName", "");
	        int copyButtonAdvancedTabIndex = mainPrefs.getInt("copyButtonAdvancedTabIndex", -1);
        	
            
            for (int i = 0; i < oldOrder.size(); i++) {
                if (!oldOrder.get(i).equals(newOrder.get(i))) {
                    // indexOf returns the first equal entry, so duplicate entries all map to the
                    // same position.
                    int pos = newOrder.indexOf(oldOrder.get(i));
                    // Every changed tab is moved before restoreTempFiles runs after the loop.
                    MyNewRemoteScreen.remote.moveTabToTemp(i, pos);
                    translation[i] = pos;
                    
                    //Now, we have to correct all the array index preference keys.
                        if (copyTab && currentRemote.equals(copyTabRemote) && (i == copyTabIndex)){
                        	// The copy-tab index is rewritten only in advanced mode. In basic mode
                        	// it is left as stored.
                        	if (copyTabMode.equals("advanced")) {
		                        SharedPreferences.Editor edit = mainPrefs.edit();
		                        edit.putInt("copyTabIndex", pos);
		                        edit.commit();
                        	}
                        }
                        if (copyButtonAdvanced && currentRemote.equals(copyButtonAdvancedRemoteName) && (i == copyButtonAdvancedTabIndex)) {
	                        SharedPreferences.Editor edit = mainPrefs.edit();
	                        edit.putInt("copyButtonAdvancedTabIndex", pos);
	                        edit.commit();
                        }
                } else {
                    translation[i] = -1;
                }
            }
            // Remapping happens only when the history index is above zero.
            if (MyNewRemoteScreen.remote.getHistoryIndex() > 0) MyNewRemoteScreen.remote.remapHistoryTabs(translation);
            MyNewRemoteScreen.remote.restoreTempFiles();
            Intent myIntent = new Intent(MyNewRemoteScreen.context, MyNewRemoteScreen.class);
            // CLEAR_TOP drops the activities above any existing MyNewRemoteScreen so the remote is
            // shown again in its new tab order.
            myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            myIntent.putExtra("remoteName", currentRemote);
            myIntent.putExtra("historyIndex", MyNewRemoteScreen.remote.getHistoryIndex());
            screen.startActivity(myIntent);
        }
    }
