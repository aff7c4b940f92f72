/*
 * Reacts to taps on scan result rows. While a scan runs (state 1) it only shows a centred toast;
 * otherwise it passes the tapped row position to ScanModeScreen.selectListItem.
 */
package com.elmetra.htcone.remote;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class ListItemClickListener implements AdapterView.OnItemClickListener {
    final ScanPageFragment fragment;

    ListItemClickListener(ScanPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position,
                            long id) {
        // Context comes from the shared scanList that ScanPageFragment assigns, not from the
        // tapped view.
        final Context theContext=ScanModeScreen.scanList.getContext();
        if (ScanModeScreen.scanState==1) {
            final Toast toastToShow = Toast.makeText
                    (theContext, fragment.getString(R.string.info_toast_3), Toast.LENGTH_SHORT);
            toastToShow.setGravity(Gravity.CENTER, 0, 0);
            toastToShow.show();
        }
        else {
            ScanModeScreen.selectListItem(position, theContext);
        }
    }

}
