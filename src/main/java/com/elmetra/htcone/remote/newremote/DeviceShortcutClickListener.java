/*
 * Handles the choice of a device while a button is being made into a device shortcut. Only the
 * first line of the device file, its type, is read; the type decides which entries the follow-up
 * list offers, and DeviceAssignClickListener saves the choice. For types n_ca and n_rl the button
 * is saved at once as a shortcut to tab 0 and no second dialog appears. The list is shown only
 * while the activity is not finishing.
 */
package com.elmetra.htcone.remote.newremote;

import android.app.AlertDialog;
import android.content.DialogInterface;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

class DeviceShortcutClickListener implements DialogInterface.OnClickListener {
    final ShortcutTypeClickListener owner;
    final String[] items;

    DeviceShortcutClickListener(ShortcutTypeClickListener owner, String[] items) {
        this.owner = owner;
        this.items = items;
    }
    public void onClick(DialogInterface dialog, int item) {
        String deviceName = items[item];
        File deviceFile = new File(owner.owner.screen.activity.getDir("devices", 0), deviceName);
        // deviceType starts empty, so a device file that cannot be opened matches none of the type
        // tests below.
        String deviceType = "";
        try {
            FileInputStream fstream = new FileInputStream(deviceFile);
            BufferedReader br = new BufferedReader(new InputStreamReader(fstream));
            deviceType = br.readLine();
            br.close();
            fstream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        String[] items = null;
        // The position picked in this list is stored as the tab index sent as goToTab when the
        // shortcut is used, so order matters: for n_vt the third entry stores index 2.
        if (deviceType.equals("n_vt")) {
            items = new String[]{owner.owner.screen.activity.getString(2131099890), owner.owner.screen.activity.getString(2131099892), owner.owner.screen.activity.getString(2131099893)};
        } else if (deviceType.equals("n_bt")) {
            items = new String[]{owner.owner.screen.activity.getString(2131099890), owner.owner.screen.activity.getString(2131099892), owner.owner.screen.activity.getString(2131099893), owner.owner.screen.activity.getString(2131099894)};
        } else if (deviceType.equals("n_va")) {
            // n_va and n_ma offer the same four entries.
            items = new String[]{owner.owner.screen.activity.getString(2131099891), owner.owner.screen.activity.getString(2131099892), owner.owner.screen.activity.getString(2131099893), owner.owner.screen.activity.getString(2131099889)};
        } else if (deviceType.equals("n_ma")) {
            items = new String[]{owner.owner.screen.activity.getString(2131099891), owner.owner.screen.activity.getString(2131099892), owner.owner.screen.activity.getString(2131099893), owner.owner.screen.activity.getString(2131099889)};
        } else if (deviceType.equals("n_db")) {
            // n_db and n_pm likewise share one list.
            items = new String[]{owner.owner.screen.activity.getString(2131099890), owner.owner.screen.activity.getString(2131099892), owner.owner.screen.activity.getString(2131099893), owner.owner.screen.activity.getString(2131099889)};
        } else if (deviceType.equals("n_pm")) {
            items = new String[]{owner.owner.screen.activity.getString(2131099890), owner.owner.screen.activity.getString(2131099892), owner.owner.screen.activity.getString(2131099893), owner.owner.screen.activity.getString(2131099889)};
        } else if (deviceType.equals("n_ca")) {
            items = new String[]{owner.owner.screen.activity.getString(2131099879)};
        } else if (deviceType.equals("n_rp")) {
            items = new String[]{owner.owner.screen.activity.getString(2131099891), owner.owner.screen.activity.getString(2131099892), owner.owner.screen.activity.getString(2131099893)};
        } else if (deviceType.equals("n_rl")) {
            items = new String[]{owner.owner.screen.activity.getString(2131099884)};
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.owner.screen.activity);
        builder.setTitle(owner.owner.screen.activity.getString(2131099923));
        builder.setCancelable(true);
        // DeviceAssignClickListener gets this listener, and through it the editor, the button and
        // its file.
        builder.setItems(items, new DeviceAssignClickListener(this, deviceName));
        // A single-entry type needs no choice: the steps DeviceAssignClickListener would take are
        // done here with tab 0, and the method returns before the dialog is created.
        if (deviceType.equals("n_ca") || deviceType.equals("n_rl")) {
            ButtonConfig buttonConfig = new ButtonConfig(this.owner.owner.file);
            String savedButtonType = buttonConfig.getType();
            buttonConfig.setType("shortcut_device");
            buttonConfig.setName(deviceName);
            this.owner.owner.button.setText(deviceName);
            // Only an unassigned button that still has the default grey text is turned black, both
            // in the file and on screen.
            if (savedButtonType.equals("unassigned") && buttonConfig.getTextColor() == -6252135) {
                buttonConfig.setTextColor(-16777216);
                this.owner.owner.button.setTextColor(-16777216);
            }
            buttonConfig.setShortcutDevice(deviceName, 0);
            buttonConfig.setActionShown(owner.owner.screen.activity.getString(2131099760)+": "+deviceName);
            // Snapshot first, then save, in the same order the other assign listeners use.
            RemoteEditorActivity.saveHistoryFor(this.owner.owner.screen, this.owner.owner.file, this.owner.owner.screen.viewPager.getCurrentItem(), false);
            buttonConfig.save(this.owner.owner.file);
            return;
        }
        AlertDialog dialog1 = builder.create();
        if (!this.owner.owner.screen.activity.isFinishing()) {
            dialog1.show();
        }
    }
}
