/*
 * Handles learn results. For message 1, a returned HtcIrData is stored and written into
 * nameEditText as comma-separated text. If no data came back while the first dialog is showing, an
 * error toast appears and learnIRCmd is called again with 15. Messages 2 and 6 are ignored.
 */
package com.elmetra.htcone.remote.newremote;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import com.htc.htcircontrol.HtcIrData;

final class IrLearnHandler extends Handler
{
	@Override
	public void handleMessage(Message msg)
	{
		int what = msg.what;

		switch (what)
		{
			case 1: // Learn
				Bundle bnd = msg.getData();
				RemoteEditorActivity.htcIrData = (HtcIrData)bnd.getSerializable("Result");
				
				if (RemoteEditorActivity.htcIrData != null)
				{
					int frequency = RemoteEditorActivity.htcIrData.getFrequency();
					// Example: a frequency of 38000 and a frame of {342, 171} give
					// "38000,342,171", the same comma layout that the transmit runnables parse.
					String out = "" + frequency;
					int[] frame = RemoteEditorActivity.htcIrData.getFrame();
					
					for (int i : frame)
						out = out + "," + i;
					
					if (RemoteEditorActivity.nameEditText != null)
					{
						RemoteEditorActivity.nameEditText.setText(out);
					}
				}			

				else if (RemoteEditorActivity.firstDialog != null && RemoteEditorActivity.firstDialog.isShowing())
				{
					int err = msg.arg1;
					String errStr;
					
					// Error 20 gets its own message, and any other code gets a general one.
					switch (err)
					{
						case 20:
							errStr = RemoteEditorActivity.firstDialog.getContext().getString(2131099813);
							break;
							
						default:
							errStr = RemoteEditorActivity.firstDialog.getContext().getString(2131099812);
							break;
					}
					
					Toast alertToast = Toast.makeText(RemoteEditorActivity.firstDialog.getContext(), errStr, Toast.LENGTH_SHORT);
					alertToast.setGravity(Gravity.CENTER, 0, 0);	
					alertToast.show();
					RemoteEditorActivity.cirControl.learnIRCmd(15);
				}
				
				break;				
			
			case 2:
				break;					
			
			case 6:
				break;				

			default:
				super.handleMessage(msg);
				break;
		}
	}
};
