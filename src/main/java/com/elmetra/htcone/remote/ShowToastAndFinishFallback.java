/*
 * Posted by SendBrandCodesFallbackTask onto the UI thread after an IR blaster failure. It shows
 * the hardwaretimeout toast centred and long, then closes the activity in activityContext.
 */
package com.elmetra.htcone.remote;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

class ShowToastAndFinishFallback implements Runnable
{
    @Override
    public void run() {
        final Toast toastToShow = Toast.makeText
                (ScanModeScreen.activityContext, ScanModeScreen.activityContext.getString(R.string.hardwaretimeout),
                        Toast.LENGTH_LONG);
        toastToShow.setGravity(Gravity.CENTER, 0, 0);
        toastToShow.show();
        ((Activity)ScanModeScreen.activityContext).finish();
    }
}
