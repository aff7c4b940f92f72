package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Resets the learn handler's pending messages and shows a dialog telling the
 * user that learning failed.
 */
class ShowLearnFailedDialogListener implements DialogInterface.OnClickListener {
	
	final ButtonOptionsListener parent;
	
	/**
	 * Prepare the new ShowLearnFailedDialogListener by setting the parent
	 * listener. The parent is not used.
	 * 
	 * @param parent the parent listener
	 */
	ShowLearnFailedDialogListener(ButtonOptionsListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int id) {
		// Drops pending learn results (message 1) before posting message 2, so a late result
		// cannot act on this dialog.
		MyRemoteScreen.learnHandler.removeMessages(1);
		// A zero delay puts message 2 on the handler's queue instead of handling it inside this
		// click.
		MyRemoteScreen.learnHandler.sendMessageDelayed(
				MyRemoteScreen.learnHandler.obtainMessage(2), 0
				);
		
		AlertDialog.Builder adb = new AlertDialog.Builder(MyRemoteScreen.context);
		
		adb.setTitle(MyRemoteScreen.context
				.getResources()
				.getString(R.string.failed_caption)
				); 
		adb.setMessage(
				MyRemoteScreen.context
				.getResources()
				.getString(R.string.failed_message)
				);
		// Back closes the dialog without calling any listener.
		adb.setCancelable(true);  // The back button is allowed to do its thing
		adb.setPositiveButton(
				MyRemoteScreen.context
				.getResources()
				.getString(R.string.failed_confirm),
				new ConfirmNoOpClickListener(this)
				);
		
		AlertDialog failedDialog = adb.create();
		failedDialog.show(); 
	}
}
