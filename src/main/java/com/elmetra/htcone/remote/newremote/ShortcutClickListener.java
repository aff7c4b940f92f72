/*
 * Handles a tap on a button of the remote being edited. In edit mode the tap only toggles
 * selection. Otherwise it reads the button's file through ButtonConfig and acts on the stored
 * type: it sends an IR code or a macro, opens a saved device's remote screen, switches tab or
 * opens another remote, or launches an installed app. A missing target gives a toast, and any
 * other type opens the button actions dialog.
 */
package com.elmetra.htcone.remote.newremote;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.elmetra.htcone.remote.MyNewRemoteScreen;
import com.elmetra.htcone.remote.MyRemoteScreen;
import com.elmetra.htcone.remote.NewInstanceMyNewRemoteScreen;
import com.elmetra.htcone.remote.RemoteAcScreen;
import com.elmetra.htcone.remote.RemoteAmplifierAVScreen;
import com.elmetra.htcone.remote.RemoteBoxScreen;
import com.elmetra.htcone.remote.RemoteDslrScreen;
import com.elmetra.htcone.remote.RemoteDvdBdScreen;
import com.elmetra.htcone.remote.RemoteMediaScreen;
import com.elmetra.htcone.remote.RemoteProjectorScreen;
import com.elmetra.htcone.remote.RemoteTvScreen;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

class ShortcutClickListener implements View.OnClickListener {
    final RemoteEditorActivity screen;
    final Button button;
    /**
     * This button's config file; it is read again on every tap, so anything the assign listeners
     * saved takes effect at the next tap.
     */
    final File file;

    ShortcutClickListener(RemoteEditorActivity editor, Button button, File file) {
        this.screen = editor;
        this.button = button;
        this.file = file;
    }

    public void onClick(View view) {
        // Edit mode never performs an action. A selected button is deselected, and any
        // other button is selected.
        if (screen.editMode) {
            if (screen.selectedButtons.containsKey(button)) {
                RemoteEditorActivity.deselectButtonFor(screen, button, file);
                return;
            }
            RemoteEditorActivity.selectButtonFor(screen, button, file);
            return;
        }
        ButtonConfig buttonConfig = new ButtonConfig(file);
        String buttonType = buttonConfig.getType();
        // Types are compared as exact strings, and the assign listeners write regular,
        // shortcut_device and shortcut_remote.
        if (buttonType.equals("regular")) {
            // regular and custom_IR_code buttons differ only in which stored field supplies the
            // code; macros go through sendRawCodeFor.
            RemoteEditorActivity.sendIrCode(buttonConfig.getIrCode());
        } else if (buttonType.equals("macro")) {
            RemoteEditorActivity.sendRawCodeFor(buttonConfig.getActionCodes());
        } else if (buttonType.equals("custom_IR_code")) {
            RemoteEditorActivity.sendIrCode(buttonConfig.getCustomIr());
        } else if (buttonType.equals("shortcut_device")) {
            // The shortcut stores only a device name and a tab index; the device file is read
            // again here for its type, brand and model.
            String shortcutDeviceName = buttonConfig.getShortcutDeviceName();
            int goToTab = buttonConfig.getShortcutDeviceTabIndex();
            File shortcutFile = new File(screen.activity.getDir("devices", 0), shortcutDeviceName);
            // If no device file with that name exists, control skips to the toast below.
            if (shortcutFile.exists()) {
                try {
                    FileInputStream fis = new FileInputStream(shortcutFile);
                    BufferedReader br = new BufferedReader(new InputStreamReader(fis));
                    String deviceType = br.readLine();
                    // The second and third lines go out as the tvBrand and modelFile extras; these
                    // are the lines DeviceOptionsClickListener reads as brand and model.
                    String modelCode = br.readLine();
                    String modelId = br.readLine();
                    Intent intent = null;
                    // n_va and n_ma open the same amplifier screen. An unknown type starts nothing
                    // but still closes the reader and returns.
                    if (deviceType.equals("n_vt")) {
                        intent = new Intent(screen.activity, RemoteTvScreen.class);
                    } else if (deviceType.equals("n_bt")) {
                        intent = new Intent(screen.activity, RemoteBoxScreen.class);
                    } else if (deviceType.equals("n_va")) {
                        intent = new Intent(screen.activity, RemoteAmplifierAVScreen.class);
                    } else if (deviceType.equals("n_ma")) {
                        intent = new Intent(screen.activity, RemoteAmplifierAVScreen.class);
                    } else if (deviceType.equals("n_db")) {
                        intent = new Intent(screen.activity, RemoteDvdBdScreen.class);
                    } else if (deviceType.equals("n_pm")) {
                        intent = new Intent(screen.activity, RemoteMediaScreen.class);
                    } else if (deviceType.equals("n_ca")) {
                        intent = new Intent(screen.activity, RemoteAcScreen.class);
                    } else if (deviceType.equals("n_rp")) {
                        intent = new Intent(screen.activity, RemoteProjectorScreen.class);
                    } else if (deviceType.equals("n_rl")) {
                        intent = new Intent(screen.activity, RemoteDslrScreen.class);
                    }
                    if (intent != null) {
                        // An existing instance of the
                        // target screen is brought forward instead of being stacked again.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("deviceType", deviceType);
                        intent.putExtra("tvBrand", modelCode);
                        intent.putExtra("modelFile", modelId);
                        intent.putExtra("modelName", shortcutDeviceName);
                        // goToTab carries the index saved by DeviceAssignClickListener, or 0 for
                        // n_ca and n_rl.
                        intent.putExtra("goToTab", goToTab);
                        // fromMyDevices is passed as the string "true", not as a boolean.
                        intent.putExtra("fromMyDevices", "true");
                        screen.activity.startActivity(intent);
                    }
                    br.close();
                    fis.close();
                    // Every path inside this block returns, so the not-found toast is reached only
                    // when the device file does not exist.
                    return;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                } catch (IOException e2) {
                    e2.printStackTrace();
                    return;
                }
            }
            Toast toast = Toast.makeText(screen.activity, screen.activity.getString(2131099756), 0);
            toast.setGravity(17, 0, 0);
            toast.show();
        } else if (buttonType.equals("shortcut_remote")) {
            // Remote shortcuts look in remotes_new first and then in remotes, matching
            // RemoteShortcutClickListener.
            String shortcutRemoteName = buttonConfig.getShortcutRemoteName();
            int shortcutRemoteTab = buttonConfig.getShortcutRemoteTabIndex();
            File shortcutRemoteFile = new File(screen.activity.getDir("remotes_new", 0), shortcutRemoteName);
            if (shortcutRemoteFile.exists()) {
                // A shortcut to the remote that is already open only moves the pager to the stored
                // tab, for example setCurrentItem(2) for tab 2, and starts no activity.
                if (shortcutRemoteName.equals(screen.remoteName)) {
                    screen.viewPager.setCurrentItem(shortcutRemoteTab);
                } else {
                    Intent intent2;
                    // In newRemoteMode the remote opens in MyNewRemoteScreen, otherwise in
                    // NewInstanceMyNewRemoteScreen; both receive the remote name and the tab.
                    if (screen.newRemoteMode) {
                        intent2 = new Intent(screen.activity, MyNewRemoteScreen.class);
                    } else {
                        intent2 = new Intent(screen.activity, NewInstanceMyNewRemoteScreen.class);
                    }
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent2.putExtra("remoteName", shortcutRemoteName);
                    intent2.putExtra("goToTab", shortcutRemoteTab);
                    screen.activity.startActivity(intent2);
                    // Leaving for another remote resets the undo steps (it reuses their folders). 4 is View.INVISIBLE.
                    if (screen.historyIndex > 0) {
                        screen.historyIndex = 0;
                        if (screen.undoBar != null) {
                            screen.undoBar.setVisibility(4);
                        }
                    }
                }
            } else if (new File(screen.activity.getDir("remotes", 0), shortcutRemoteName).exists()) {
                Intent intent3 = new Intent(screen.activity, MyRemoteScreen.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent3.putExtra("remoteName", shortcutRemoteName);
                intent3.putExtra("goToTab", shortcutRemoteTab);
                screen.activity.startActivity(intent3);
            } else {
                // A name found in neither directory gives a not-found toast and leaves the button
                // file unchanged.
                Toast remoteNotFoundToast = Toast.makeText(screen.activity, screen.activity.getString(2131099886), 0);
                remoteNotFoundToast.setGravity(17, 0, 0);
                remoteNotFoundToast.show();
            }
        } else if (buttonType.equals("shortcut_app")) {
            String packageName = buttonConfig.getApp();
            PackageManager pm = screen.activity.getPackageManager();
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher entry, which leads to the app-not-found toast.
            Intent appIntent = pm.getLaunchIntentForPackage(packageName);
            if (appIntent == null) {
                Toast appNotFoundToast = Toast.makeText(screen.activity, screen.activity.getString(2131099787), 0);
                appNotFoundToast.setGravity(17, 0, 0);
                appNotFoundToast.show();
            } else {
                appIntent.addCategory("android.intent.category.LAUNCHER");
                screen.activity.startActivity(appIntent);
            }
        } else {
            // Any type not matched above, including "unassigned", opens the button actions
            // dialog.
            RemoteEditorActivity.showButtonActionsFor(screen, button, file, screen.activity.getString(2131099853));
        }
    }
}
