package com.elmetra.htcone.remote;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import com.htc.htcircontrol.HtcIrData;

/**
 * Receives the result of an IR learn request.
 * 
 * On message 1 the learned HtcIrData is stored and shown in the code input
 * field as frequency followed by the frame values. If nothing was learned
 * while the learn dialog is showing, an error is shown and learning starts
 * again.
 */
final class IrLearnHandler extends Handler {
	 
	@Override
    public void handleMessage(Message msg) {
     
    	// Message 1 carries the learned HtcIrData under "Result", or null when learning failed.
    	HtcIrData recData;
    	Bundle bdl = null;
        switch (msg.what) {
            case 1:
            	bdl = msg.getData();
            	recData = (HtcIrData) bdl.getSerializable("Result");
            	// Stored even when null, so a failed learn clears the previous result.
            	MyRemoteScreen.lastIrData = recData;
            	if (recData != null) {
            		// Gives "frequency,v1,v2,...", e.g. 38000 with frame {9000,4500} gives
            		// "38000,9000,4500".
            		String toastData = recData.getFrequency() + "";
            		int[] irData = recData.getFrame();
            		for (int i = 0, irDataLength = irData.length;
            				i < irDataLength; i++) {
            			int data = irData[i];
            			toastData += "," + data;
            		}
            		if (MyRemoteScreen.learnedCodeField != null) {
            			MyRemoteScreen.learnedCodeField.setText(toastData);
            		}
            	} else if (MyRemoteScreen.learnDialog != null && MyRemoteScreen.learnDialog.isShowing()) {
            		int errNr = msg.arg1;
            		String errorMessage = "";
            		switch (errNr) {
            			// Code 20 has its own message; every other code shows the general learn
            			// failure.
            			case 20:
            				errorMessage = MyRemoteScreen.learnDialog
            						.getContext()
            						.getString(R.string.SWITOFF_FAIL_error);
            				break;
            			default:
            				errorMessage = MyRemoteScreen.learnDialog
            						.getContext()
            						.getString(R.string.LEARN_FAIL_error);
            		}
        			Toast toast = Toast
        					.makeText(
        							MyRemoteScreen.learnDialog
        									.getContext(),
        							errorMessage,
        							Toast.LENGTH_SHORT);
        			toast.setGravity(Gravity.CENTER, 0, 0);
        			toast.show();
        			// Learning starts again, with 15 passed to learnIRCmd, until a result arrives
        			// or the dialog closes.
        			MyRemoteScreen.irController.learnIRCmd(15);
            	}
            	break;
            // Messages 2 and 6 are taken on purpose and do nothing.
            case 2: // fall through
            case 6:
            	break;
            default:
                super.handleMessage(msg);
        }
    }
}; // end IrLearnHandler class
