/*
 * Opens RemoteAcScreen for the brand whose row was tapped, passing the row text as tvBrand along
 * with fixed extras: device type "n_ca", model file "0", the multi-button remote label as model
 * name, and fromMyDevices "false". It then tells MainScreen that a remote was opened.
 */
package com.elmetra.htcone.remote;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AcItemClickListener implements AdapterView.OnItemClickListener {

	final SectionFragment fragment;

	AcItemClickListener(final SectionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		// Get the name of the tapped brand
		String name = ((TextView) view).getText().toString();

		Intent i;
		i = new Intent(MainScreen.instance, RemoteAcScreen.class);
		// CLEAR_TOP reuses an existing RemoteAcScreen in the task and drops the activities above
		// it, so repeated taps do not stack screens.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("deviceType", "n_ca");
		i.putExtra("tvBrand", "" + name);
		i.putExtra("modelFile", "0");
		i.putExtra("modelName", fragment.getString(R.string.rdio_multi_button_remote));
		i.putExtra("fromMyDevices", "false");

		fragment.startActivity(i);
		MainScreen.onRemoteOpened();
	}
}
