/*
 * Handles the choice of a tab in a device's shortcut list: the edited button becomes a
 * shortcut_device button that holds the device name and the tapped list index as its tab. The undo
 * snapshot is saved before the button file is written.
 */
package com.elmetra.htcone.remote.newremote;

import android.content.DialogInterface;

class DeviceAssignClickListener implements DialogInterface.OnClickListener {
    final DeviceShortcutClickListener owner;
    final String name;

    DeviceAssignClickListener(DeviceShortcutClickListener owner, String name) {
        this.owner = owner;
        this.name = name;
    }
    public void onClick(DialogInterface dialog, int item) {
        ButtonConfig buttonConfig = new ButtonConfig(owner.owner.owner.file);
        String savedButtonType = buttonConfig.getType();
        buttonConfig.setType("shortcut_device");
        buttonConfig.setName(name);
        owner.owner.owner.button.setText(name);
        // As with a plain command assignment, only a button that was unassigned and still shows
        // the default grey text turns black.
        if (savedButtonType.equals("unassigned") && buttonConfig.getTextColor() == -6252135) {
            buttonConfig.setTextColor(-16777216);
            owner.owner.owner.button.setTextColor(-16777216);
        }
        buttonConfig.setShortcutDevice(name, item);
        buttonConfig.setActionShown(owner.owner.owner.screen.activity.getString(2131099760) + ": " + name);
        RemoteEditorActivity.saveHistoryFor(owner.owner.owner.screen, owner.owner.owner.file, owner.owner.owner.screen.viewPager.getCurrentItem(), false);
        buttonConfig.save(owner.owner.owner.file);
    }
}
