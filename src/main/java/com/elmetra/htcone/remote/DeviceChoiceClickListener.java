package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.Toast;

class DeviceChoiceClickListener implements DialogInterface.OnClickListener {

    DeviceChoiceClickListener(NewInstanceMyNewRemoteScreen screen, String[] deviceChoiceStrings) {
        this.screen = screen;
        this.items = deviceChoiceStrings;
    }

    final NewInstanceMyNewRemoteScreen screen;

    final String[] items;

    /**
     * The chosen index becomes the start tab and is also used to look up items, so which must
     * be a valid index into items.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {

        // switch to the item the user selected
        NewInstanceMyNewRemoteScreen.remote.setStartTab(which);
        // show a toast naming the selected item
        Toast toast = Toast.makeText(
                NewInstanceMyNewRemoteScreen.context,
                screen.getString(R.string.toast_config_tab0) + " "
                        + items[which], Toast.LENGTH_SHORT);
        // center toast in view
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        // The dialog is closed only after the choice is applied and the toast naming the device is
        // shown.
        dialog.dismiss();

    }

}
