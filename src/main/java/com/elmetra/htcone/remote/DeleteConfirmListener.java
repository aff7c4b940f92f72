package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Deletes the new-format copy of the current remote and opens MyRemoteScreen in place of this screen.
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {
	private final DeleteRemoteListener parent;

	DeleteConfirmListener(DeleteRemoteListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		MyNewRemoteScreen.remote.deleteRemoteDir();
		
		// Navigate back to My Remotes page
		Intent intent = new Intent(MyNewRemoteScreen.context, MyRemoteScreen.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Only the new-format folder is deleted, so MyRemoteScreen opens the remote's tabs version.
		intent.putExtra("remoteName", MyNewRemoteScreen.remote.getRemoteName());
		parent.screen.startActivity(intent);
		// This screen is finished so back does not return to the deleted remote.
		parent.screen.finish();
	}
}
