/*
 * Handles taps on the scan page's brand button and picks its response from
 * ScanModeScreen.scanState. In state 0 it opens the brand list, and a choice there goes to
 * BrandSelectListener. In state 1 (scan running) it only shows a centred toast. In any other state
 * it first shows a warning; confirming runs BrandSwitchDialogListener, which reopens the list
 * wired to ScanItemSelectListener, and cancelling runs DismissListener2. The fragment, button and
 * labels are kept here so those dialog listeners can reach them through parent.
 */
package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

class BrandButtonClickListener implements View.OnClickListener {
    final ScanPageFragment fragment;
    /**
     * Button whose text is replaced by the label of the chosen brand.
     */
    final Button button;
    /**
     * Brand labels in dialog order; the chosen index also picks the code group through
     * codeGroupForIndex.
     */
    final String items[];

    BrandButtonClickListener(ScanPageFragment fragment, Button button, String[] items) {
        this.fragment = fragment;
        this.button = button;
        this.items = items;
    }

    @Override
    public void onClick(final View v) {
        final Context theContext = button.getContext();
        if (ScanModeScreen.scanState==0) {
            final AlertDialog.Builder brandSelectDialog = new AlertDialog.Builder(ScanModeScreen.activityContext);
            brandSelectDialog.setTitle(fragment.getString(R.string.brand_select_title));
            brandSelectDialog.setCancelable(true);
            brandSelectDialog.setItems(items, new BrandSelectListener(this));
            AlertDialog preselectDialog = brandSelectDialog.create();
            preselectDialog.show();
        }
        else {
            if (ScanModeScreen.scanState==1) {
                final Toast toastToShow = Toast.makeText
                        (theContext, fragment.getString(R.string.info_toast_2), Toast.LENGTH_SHORT);
                toastToShow.setGravity(Gravity.CENTER, 0, 0);
                toastToShow.show();
            }
            else {
                final AlertDialog.Builder brandSelectDialog = new AlertDialog.Builder(ScanModeScreen.activityContext);
                brandSelectDialog.setMessage(fragment.getString(R.string.warning_dialog_text));
                brandSelectDialog.setCancelable(true);
                brandSelectDialog.setPositiveButton(fragment.getString(R.string.warning_dialog_ok),
                        new BrandSwitchDialogListener(this, theContext));

                brandSelectDialog.setNegativeButton(fragment.getString(R.string.warning_dialog_cancel),new DismissListener2(this));

                AlertDialog preselectDialog = brandSelectDialog.create();
                preselectDialog.show();
            }
        }
    }
}
