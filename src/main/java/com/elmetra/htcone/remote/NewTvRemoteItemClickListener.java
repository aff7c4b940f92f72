/*
 * Opens the TV remote screen for a brand tapped in a list, as a new device with model file "0" and
 * the "n_vt" device type. The row text is the brand, and the side menu is closed after launch.
 */
package com.elmetra.htcone.remote;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class NewTvRemoteItemClickListener implements android.widget.AdapterView.OnItemClickListener {

   final  SectionFragment fragment;
    NewTvRemoteItemClickListener(SectionFragment sectionfragment)
    {
    	this.fragment = sectionfragment;
    }

    public void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
    {
        // Each row view is expected to be a TextView; its text is the brand name.
        TextView localTextView = (TextView)paramView;
        String str = localTextView.getText().toString();
        Intent localIntent = new Intent(MainScreen.instance, RemoteTvScreen.class);
        localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        localIntent.putExtra("deviceType", "n_vt");
        localIntent.putExtra("tvBrand", str);
        localIntent.putExtra("modelFile", "0");
        // The model name is a string resource looked up by its numeric id, the same one the
        // amplifier and box listeners use.
        localIntent.putExtra("modelName", this.fragment.getString(2131099848));
        localIntent.putExtra("fromMyDevices", "false");
        this.fragment.startActivity(localIntent);
        MainScreen.closeMenu();
    }
}
