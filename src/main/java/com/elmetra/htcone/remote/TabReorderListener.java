/*
 * On confirming the tab-order dialog, compares the old and new tab name lists slot by slot and
 * moves each changed tab to its new index through the shared remote. It also updates stored
 * pending-copy tab indexes and builds a permutation array (new index, or -1 for unchanged) to
 * remap undo history. It then calls restoreTempFiles and restarts MyNewRemoteScreen with the same
 * remote name and history index.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;

class TabReorderListener implements android.content.DialogInterface.OnClickListener {
    final NewInstanceMyNewRemoteScreen owner;
    final ArrayList oldOrder;
    final ArrayList newOrder;

    TabReorderListener(NewInstanceMyNewRemoteScreen owner, ArrayList oldOrder, ArrayList newOrder) {
        this.owner = owner;
        this.oldOrder = oldOrder;
        this.newOrder = newOrder;
    }

    public void onClick(DialogInterface dialogueInterface, int i) {
        // newOrder must be at least as long as oldOrder, or newOrder.get throws.
        int elementCount = oldOrder.size();
        int newPosition;
        int oldPosition;
        int permutation[] = new int[elementCount];
        // Pending copy state is read once from the default preferences; the defaults mean no copy
        // is pending.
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

        // Reuses the click parameter i as the loop counter, since its passed value is not needed.
        for (i = 0; i < elementCount; i++){
            // Example: old [A,B,C] and new [B,A,C] move slot 0 to 1 and slot 1 to 0 and leave slot
            // 2, giving permutation {1,0,-1}.
            if (!oldOrder.get(i).equals(newOrder.get(i))){
                oldPosition = i;
                // indexOf returns the first match, so duplicate tab names map to the same new
                // position.
                newPosition = newOrder.indexOf(oldOrder.get(i));
                // moveTabToTemp runs for each changed slot, and restoreTempFiles runs once after
                // the loop, so every move is issued before the restore.
                NewInstanceMyNewRemoteScreen.remote.moveTabToTemp(oldPosition, newPosition);
                permutation[i] = newPosition;
                // A pending advanced tab copy from this remote that points at slot i is moved to
                // the stored index newPosition.
                if (copyTab == true && newRemoteName.equals(copyTabRemote) && i == copyTabIndex && copyTabMode.equals("advanced")){
                    // The local copyTabIndex is not refreshed after this commit, so only the
                    // original slot matches and a moved index cannot match again on a later slot.
                    editor = sharedPreferences.edit();
                    editor.putInt("copyTabIndex", newPosition);
                    editor.commit();
                }
                // The advanced button copy index is updated with no mode check, unlike the tab
                // copy above.
                if (copyButtonAdvanced == true && newRemoteName.equals(copyButtonAdvancedRemote) && i == copyButtonAdvancedTab){
                    editor = sharedPreferences.edit();
                    editor.putInt("copyButtonAdvancedTabIndex", newPosition);
                    editor.commit();
                }
            }
            else{
                // -1 marks a slot whose tab kept its position.
                permutation[i] = -1;
            }
        }

        // History is remapped only when getHistoryIndex is above 0.
        if(NewInstanceMyNewRemoteScreen.remote.getHistoryIndex() > 0){
            NewInstanceMyNewRemoteScreen.remote.remapHistoryTabs(permutation);
        }

        NewInstanceMyNewRemoteScreen.remote.restoreTempFiles();
        // CLEAR_TOP reuses an existing MyNewRemoteScreen in the task and finishes the activities
        // above it, and the extras reload the same remote at its history index.
        Intent intent = new Intent(NewInstanceMyNewRemoteScreen.context, MyNewRemoteScreen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("remoteName", newRemoteName);
        intent.putExtra("historyIndex", NewInstanceMyNewRemoteScreen.remote.getHistoryIndex());
        owner.startActivity(intent);
    }
}
