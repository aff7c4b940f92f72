/*
 * Opens the list of commands for a saved device when the user picks it, and dims commands that
 * have no stored code. The first three lines of the device file give its type, brand and model.
 * The type chooses the string array that lists the commands, and the brand and model build the
 * RemoteConfig that supplies each command's code. Tapping an enabled row passes the list, the
 * codes and the device to AssignItemClickListener, which writes the button. The dialog is shown
 * only while the activity is not finishing.
 */
package com.elmetra.htcone.remote.newremote;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListAdapter;

import com.elmetra.htcone.remote.RemoteConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

class DeviceOptionsClickListener implements DialogInterface.OnClickListener {
    final OptionsDialogListener owner;
    final String[] items;

    DeviceOptionsClickListener(OptionsDialogListener owner, String[] items) {
        this.owner = owner;
        this.items = items;
    }
    public void onClick(DialogInterface dialog, int item) {
        String deviceName = items[item];
        // Each device is a file in the app-private "devices" directory, named by the device name
        // shown in the list.
        File deviceFile = new File(owner.screen.activity.getDir("devices", 0), deviceName);
        String deviceType = "";
        String tvBrand = "";
        String[] items = null;
        String tvModel = "";
        ListAdapter tagAdapter;
        try {
            FileInputStream fstream = new FileInputStream(deviceFile);
            BufferedReader br = new BufferedReader(new InputStreamReader(fstream));
            deviceType = br.readLine();
            tvBrand = br.readLine();
            tvModel = br.readLine();
            br.close();
            fstream.close();
            if (deviceType.equals("n_vt")) {
                items = owner.screen.activity.getResources().getStringArray(2131296264);
            } else if (deviceType.equals("n_bt")) {
                items = owner.screen.activity.getResources().getStringArray(2131296258);
            } else if (deviceType.equals("n_va")) {
                items = owner.screen.activity.getResources().getStringArray(2131296257);
            } else if (deviceType.equals("n_ma")) {
                items = owner.screen.activity.getResources().getStringArray(2131296257);
            } else if (deviceType.equals("n_db")) {
                items = owner.screen.activity.getResources().getStringArray(2131296260);
            } else if (deviceType.equals("n_pm")) {
                items = owner.screen.activity.getResources().getStringArray(2131296261);
            } else if (deviceType.equals("n_ca")) {
                items = owner.screen.activity.getResources().getStringArray(2131296256);
            } else if (deviceType.equals("n_rp")) {
                items = owner.screen.activity.getResources().getStringArray(2131296263);
            } else if (deviceType.equals("n_rl")) {
                items = owner.screen.activity.getResources().getStringArray(2131296259);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            items = null;
        } catch (IOException e2) {
            e2.printStackTrace();
            items = null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.screen.activity);
        builder.setTitle(new StringBuilder(String.valueOf(owner.screen.activity.getResources().getString(2131099916))).append(" (").append(deviceName).append(")").toString());
        builder.setCancelable(true);
        // The brand line must have at least two characters for the key below. For a brand line
        // "abcd" the key is "cc" + 100 + "a" + "bb", giving "cc100abb": the next-to-last character
        // twice, the numeric code of the last character, then the first character and the second
        // character twice.
        int inputCodeLen = tvBrand.length();
        // the code key is assembled from characters of the stored brand line
        RemoteConfig thisTvCodes = new RemoteConfig(owner.screen.activity, deviceType, "" + tvBrand.charAt(inputCodeLen - 2) + tvBrand.charAt(inputCodeLen - 2) + (int) tvBrand.charAt(inputCodeLen - 1) + (int) tvBrand.charAt(0) + tvBrand.charAt(1) + tvBrand.charAt(1), tvModel);
        int len = items.length;
        boolean[] disabledItems = new boolean[len];
        int i = 0;
        // Row i is disabled when RemoteConfig returns an empty tag text for index i, so the flags
        // line up with items by position.
        while (i < len) {
            boolean onlyPlus4;
            if (thisTvCodes.getTagText(deviceType, i).length() != 0) {
                onlyPlus4 = false;
            } else {
                onlyPlus4 = true;
            }
            disabledItems[i] = onlyPlus4;
            i++;
        }
        DialogInterface.OnClickListener onItemClickListener = new AssignItemClickListener(this, items, thisTvCodes, deviceType, deviceName);
        // On Lollipop and later this chooses the custom list adapter and removes dividers. Otherwise the
        // platform simple_list_item_1 row (17367043) is used.
        if (owner.screen.lollipop) {
            // Both adapters get the same labels and flags; each dims disabled rows to 20% opacity
            // and reports them as not enabled, so the list ignores taps on them.
            tagAdapter = new DimmableListAdapter(this, owner.screen.activity, items, disabledItems, len);
        } else {
            tagAdapter = new DimmableArrayAdapter(this, owner.screen.activity, 17367043, items, disabledItems, items);
        }
        builder.setAdapter(tagAdapter, onItemClickListener);
        AlertDialog dialog1 = builder.create();
        if (owner.screen.lollipop) {
            dialog1.getListView().setDivider(null);
        }
        // Checking isFinishing keeps the dialog from being shown over an activity that is closing.
        if (!owner.screen.activity.isFinishing()) {
            dialog1.show();
        }
    }
}
