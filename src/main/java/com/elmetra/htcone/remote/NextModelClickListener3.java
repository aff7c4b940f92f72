/*
 * Click handler that moves the box remote to the next numbered model. It parses the current model
 * file as an integer and adds one. If the session has an asset for that number, it relaunches
 * through the screen's shared intent with that model and a generic name. Otherwise it shows a
 * toast and relaunches with model "0" and the generic TV name.
 */
package com.elmetra.htcone.remote;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

class NextModelClickListener3 implements View.OnClickListener {
    final RemoteSectionFragment3 fragment;

    NextModelClickListener3(RemoteSectionFragment3 fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        // modelFile must be a decimal integer string: "12" gives 13, and a non-numeric value
        // throws NumberFormatException.
        int nextModel = Integer.parseInt(RemoteBoxScreen.modelFile) + 1;

        if (RemoteBoxScreen.remoteSession.assetExists(nextModel)) {
            RemoteBoxScreen.selfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            RemoteBoxScreen.selfIntent.putExtra("deviceType", RemoteBoxScreen.deviceType);
            RemoteBoxScreen.selfIntent.putExtra("tvBrand", RemoteBoxScreen.tvBrand);
            RemoteBoxScreen.selfIntent.putExtra("modelFile", String.valueOf(nextModel));
            // For model 13 the name is the generic device label followed by " 13".
            RemoteBoxScreen.selfIntent.putExtra("modelName", fragment.getString(R.string.device_generic) + " " + nextModel);
            RemoteBoxScreen.selfIntent.putExtra("fromMyDevices", "false");
            fragment.startActivity(RemoteBoxScreen.selfIntent);
        } else {
            Toast toast = Toast.makeText(RemoteBoxScreen.appContext, fragment.getString(R.string.toast_not_more_assets), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.BOTTOM, 0, 0);
            toast.show();

            RemoteBoxScreen.selfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            RemoteBoxScreen.selfIntent.putExtra("deviceType", RemoteBoxScreen.deviceType);
            RemoteBoxScreen.selfIntent.putExtra("tvBrand", RemoteBoxScreen.tvBrand);
            // Once no higher asset exists, the sequence wraps back to model 0.
            RemoteBoxScreen.selfIntent.putExtra("modelFile", "0");
            RemoteBoxScreen.selfIntent.putExtra("modelName", fragment.getString(R.string.device_generic_tv));
            RemoteBoxScreen.selfIntent.putExtra("fromMyDevices", "false");
            fragment.startActivity(RemoteBoxScreen.selfIntent);
        }
    }
}
