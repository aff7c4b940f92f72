/*
 * Posted by SendBrandCodesTask onto the UI thread when the IR blaster throws. It shows a long,
 * centred hardwaretimeout toast, then finishes the activity held in activityContext.
 */
package com.elmetra.htcone.remote;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

class ShowToastAndFinish implements Runnable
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
