/*
 * Handles the choice of a tab in another remote's tab list: the edited button becomes a
 * shortcut_remote button holding the remote name and the tapped index as its tab. The undo
 * snapshot is saved before the button file is written.
 */
package com.elmetra.htcone.remote.newremote;

import android.content.DialogInterface;

class RemoteAssignClickListener implements DialogInterface.OnClickListener {
    final RemoteShortcutClickListener owner;
    final String name;

    RemoteAssignClickListener(RemoteShortcutClickListener owner, String name) {
        this.owner = owner;
        this.name = name;
    }
    public void onClick(DialogInterface dialog, int item) {
        ButtonConfig buttonConfig = new ButtonConfig(owner.owner.owner.file);
        String savedButtonType = buttonConfig.getType();
        buttonConfig.setType("shortcut_remote");
        buttonConfig.setName(name);
        owner.owner.owner.button.setText(name);
        if (savedButtonType.equals("unassigned") && buttonConfig.getTextColor() == -6252135) {
            buttonConfig.setTextColor(-16777216);
            owner.owner.owner.button.setTextColor(-16777216);
        }
        // The list index equals the tab index because RemoteShortcutClickListener builds the list
        // from tab 0 up to the tab count minus one, in order.
        buttonConfig.setShortcutRemote(name, item);
        buttonConfig.setActionShown(owner.owner.owner.screen.activity.getString(2131099888)+": "+name);
        RemoteEditorActivity.saveHistoryFor(owner.owner.owner.screen, owner.owner.owner.file, owner.owner.owner.screen.viewPager.getCurrentItem(), false);
        buttonConfig.save(owner.owner.owner.file);
    }
}
