/*
 * Handler for the save button. It normalizes and validates the typed code and sends it with
 * MyRemoteCustomIRScreen.sendCode, converting it first when needsConversion is set. An invalid
 * code shows a centered toast. Nothing is written to a file here.
 */
package com.elmetra.htcone.remote;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

class ValidateAndSaveListener implements View.OnClickListener {
        final CustomIrEditFragment dat;
        ValidateAndSaveListener(final CustomIrEditFragment d) {
            dat = d;
        }

        @Override
        public void onClick(View v) {
            String str = MyRemoteCustomIRScreen.normalizeCode(MyRemoteCustomIRScreen.codeEdit.getText().toString());
            if (MyRemoteCustomIRScreen.isValidCode(str)) {
                // Conversion affects only the transmitted text. The edit field keeps what the user
                // typed.
                if (MyRemoteCustomIRScreen.needsConversion) MyRemoteCustomIRScreen.sendCode(MyRemoteCustomIRScreen.convertCode(str));
                else MyRemoteCustomIRScreen.sendCode(str);
            } else {
                Toast errorToast = Toast.makeText(MyRemoteCustomIRScreen.context, dat.getString(R.string.custom_ir_edit_feature_toast_invalid), Toast.LENGTH_SHORT);
                errorToast.setGravity(Gravity.CENTER, 0, 0);
                errorToast.show();
            }
        }
    }
