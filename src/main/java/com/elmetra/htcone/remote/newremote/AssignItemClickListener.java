package com.elmetra.htcone.remote.newremote;

import android.content.DialogInterface;

import com.elmetra.htcone.remote.RemoteConfig;

/**
 * Turns the edited button into a "regular" IR button using the chosen command's code, then saves
 * it and redraws it.
 */
class AssignItemClickListener implements DialogInterface.OnClickListener {
    final DeviceOptionsClickListener owner;
    final String[] items;
    final RemoteConfig codes;
    final String deviceType;
    final String deviceName;

    AssignItemClickListener(DeviceOptionsClickListener owner, String[] items, RemoteConfig codes, String deviceType, String deviceName) {
        this.owner = owner;
        this.items = items;
        this.codes = codes;
        this.deviceType = deviceType;
        this.deviceName = deviceName;
    }
    public void onClick(DialogInterface dialog, int item) {
        String tagLabel = items[item];
        String thisTagIr = codes.getTagText(deviceType, item);
        ButtonConfig buttonConfig = new ButtonConfig(owner.owner.file);
        String savedButtonType = buttonConfig.getType();
        buttonConfig.setType("regular");
        buttonConfig.setName(tagLabel);
        owner.owner.button.setText(tagLabel);
        // The default grey text (-6252135, 0xFFA09999) on an unassigned button becomes black
        // (-16777216, 0xFF000000). A custom colour is kept.
        if (savedButtonType.equals("unassigned") && buttonConfig.getTextColor() == -6252135) {
            buttonConfig.setTextColor(-16777216);
            owner.owner.button.setTextColor(-16777216);
        }
        buttonConfig.setIrCode(thisTagIr);
        buttonConfig.setActionShown(deviceName+": "+tagLabel);
        // The undo snapshot is taken before the button file is saved, and the view is refreshed only after both
        // writes.
        RemoteEditorActivity.saveHistoryFor(owner.owner.screen, owner.owner.file, owner.owner.screen.viewPager.getCurrentItem(), false);
        buttonConfig.save(owner.owner.file);
        RemoteEditorActivity.deselectButtonFor(owner.owner.screen, owner.owner.button, owner.owner.file);
    }
}
