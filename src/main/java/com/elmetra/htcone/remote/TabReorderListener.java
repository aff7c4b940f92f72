package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;

/**
 * Applies a reordered tab list when the dialog is confirmed, saves the remote and reopens the
 * editor screen.
 */
class TabReorderListener implements android.content.DialogInterface.OnClickListener {
    final NewInstanceMyNewRemoteScreen owner;
    final ArrayList currentOrder;
    final ArrayList originalOrder;

    TabReorderListener(NewInstanceMyNewRemoteScreen owner, ArrayList currentOrder, ArrayList originalOrder) {
        this.owner = owner;
        this.currentOrder = currentOrder;
        this.originalOrder = originalOrder;
    }

    public void onClick(DialogInterface dialogueInterface, int i) {
        int elementCount = currentOrder.size();
        int originalPosition;
        int postPosition;
        int permutation[] = new int[elementCount];
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(NewInstanceMyNewRemoteScreen.context);
        boolean copyTab = sharedPreferences.getBoolean("copyTab", false);
        String copyTabRemote = sharedPreferences.getString("copyTabRemote", "");
        int copyTabIndex = sharedPreferences.getInt("copyTabIndex", -1);
        String copyTabMode = sharedPreferences.getString("copyTabMode", "basic");
        SharedPreferences.Editor editor;
        String newRemoteName = NewInstanceMyNewRemoteScreen.remote.getRemoteName();
        boolean copyButtonAdvanced = sharedPreferences.getBoolean("copyButtonAdvanced", false);
        String copyButtonAdvancedRemote = sharedPreferences.getString("copyButtonAdvancedRemoteName", "");
        int copyButtonAdvancedTab = sharedPreferences.getInt("copyButtonAdvancedTabIndex", -1);

        // Both lists must have the same size and hold the same tab names; unchanged slots are
        // marked -1 in permutation.
        for (i = 0; i < elementCount; i++){
            if (!((String)currentOrder.get(i)).equals(originalOrder.get(i))){
                postPosition = i;
                // indexOf returns the first match, so duplicate tab names map to the same original
                // position.
                originalPosition = originalOrder.indexOf(currentOrder.get(i));
                NewInstanceMyNewRemoteScreen.remote.moveTabToTemp(postPosition, originalPosition);
                permutation[i] = originalPosition;
                // A pending advanced tab copy from this remote that points at slot i is moved to
                // the stored index originalPosition.
                if (copyTab == true && newRemoteName.equals(copyTabRemote) && i == copyTabIndex && copyTabMode.equals("advanced")){
                    editor = sharedPreferences.edit();
                    editor.putInt("copyTabIndex", originalPosition);
                    editor.commit();
                }
                if (copyButtonAdvanced == true && newRemoteName.equals(copyButtonAdvancedRemote) && i == copyButtonAdvancedTab){
                    editor = sharedPreferences.edit();
                    editor.putInt("copyButtonAdvancedTabIndex", originalPosition);
                    editor.commit();
                }
            }
            else{
                permutation[i] = -1;
            }
        }

        // The order is applied to stored history only once there is history past index 0.
        if(NewInstanceMyNewRemoteScreen.remote.getHistoryIndex() > 0){
            NewInstanceMyNewRemoteScreen.remote.remapHistoryTabs(permutation);
        }

        NewInstanceMyNewRemoteScreen.remote.restoreTempFiles();
        Intent intent = new Intent(NewInstanceMyNewRemoteScreen.context, MyNewRemoteScreen.class);
        // CLEAR_TOP reuses an editor already on the back stack instead of stacking another.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("remoteName", newRemoteName);
        intent.putExtra("historyIndex", NewInstanceMyNewRemoteScreen.remote.getHistoryIndex());
        owner.startActivity(intent);
    }
}
