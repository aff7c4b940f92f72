/*
 * Opens the remote screen for a device the user saved before. The tapped row's text names a file
 * in the app's private devices folder, whose lines give device type, brand and model file. These
 * values go into the intent with fromMyDevices "true", the same extra keys the new-device
 * listeners use.
 */
package com.elmetra.htcone.remote;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

class SavedDeviceClickListener implements android.widget.AdapterView.OnItemClickListener {

   final  SectionFragment fragment;

    SavedDeviceClickListener(SectionFragment sectionfragment)
    {
    	this.fragment = sectionfragment;
    }

    public void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
    {
        TextView localTextView = (TextView)paramView;
        String str1 = localTextView.getText().toString();
        // Mode 0 is Context.MODE_PRIVATE; the row text is both the file name and, later, the
        // modelName extra.
        File localFile = new File(MainScreen.instance.getDir("devices", 0), str1);
        try
        {
            // Saved device file: device type, brand and model file, one per line
            FileInputStream localFileInputStream = new FileInputStream(localFile);
            BufferedReader localBufferedReader = new BufferedReader(new InputStreamReader(localFileInputStream));
            // Lines are read in order: device type, brand, model file. A missing line gives null,
            // and a missing type is treated as an empty type that matches nothing.
            String str2 = localBufferedReader.readLine();
            if (str2 == null)
            {
                str2 = "";
            }
            // Brand and model file may be null if the file has fewer lines; they are passed on as
            // they are.
            String str3 = localBufferedReader.readLine();
            String str4 = localBufferedReader.readLine();
            Intent localIntent = null;
            // Both "n_va" and "n_ma" open the amplifier screen. Any type not matched here leaves
            // the intent null, and no screen is opened.
            if (str2.equals("n_vt"))
            {
                localIntent = new Intent(MainScreen.instance, RemoteTvScreen.class);
            }
            else if (str2.equals("n_bt"))
            {
                localIntent = new Intent(MainScreen.instance, RemoteBoxScreen.class);
            }
            else if ((str2.equals("n_va")) || (str2.equals("n_ma")))
            {
                localIntent = new Intent(MainScreen.instance, RemoteAmplifierAVScreen.class);
            }
            else if (str2.equals("n_db"))
            {
                localIntent = new Intent(MainScreen.instance, RemoteDvdBdScreen.class);
            }
            else if (str2.equals("n_pm"))
            {
                localIntent = new Intent(MainScreen.instance, RemoteMediaScreen.class);
            }
            else if (str2.equals("n_ca"))
            {
                localIntent = new Intent(MainScreen.instance, RemoteAcScreen.class);
            }
            else if (str2.equals("n_rp"))
            {
                localIntent = new Intent(MainScreen.instance, RemoteProjectorScreen.class);
            }
            else if (str2.equals("n_rl"))
            {
                localIntent = new Intent(MainScreen.instance, RemoteDslrScreen.class);
            }
            // Unknown types close both streams and return before any extras are set.
            if (localIntent == null)
            {
                localBufferedReader.close();
                localFileInputStream.close();
                return;
            }
            localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            localIntent.putExtra("deviceType", str2);
            localIntent.putExtra("tvBrand", str3);
            localIntent.putExtra("modelFile", str4);
            localIntent.putExtra("modelName", str1);
            localIntent.putExtra("fromMyDevices", "true");
            // Streams are closed before the activity starts, so the file is not held open by the
            // new screen.
            localBufferedReader.close();
            localFileInputStream.close();
            this.fragment.startActivity(localIntent);
            MainScreen.closeMenu();
        }
        catch (FileNotFoundException localFileNotFoundException)
        {
            // A missing file or read error is only logged; no screen opens and the menu stays
            // open.
            localFileNotFoundException.printStackTrace();
        }
        catch (IOException localIOException)
        {
            localIOException.printStackTrace();
        }
    }
}
