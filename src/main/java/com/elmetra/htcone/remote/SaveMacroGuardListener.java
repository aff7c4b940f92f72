/*
 * Handles the macro action button by showing a centered toast when no actions exist. Otherwise it
 * calls MyRemoteMacroScreen.processMacroActions.
 */
package com.elmetra.htcone.remote;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

class SaveMacroGuardListener implements View.OnClickListener {
	final RemoteSectionFragment2 fragment;

	SaveMacroGuardListener(RemoteSectionFragment2 fragment) {
		this.fragment = fragment;
	}

	public void onClick(View v) {
		if (MyRemoteMacroScreen.actionNames.size() == 0) {
			Toast toast = Toast.makeText(MyRemoteMacroScreen.context, fragment.getString(R.string.no_actions_present),
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else {
			MyRemoteMacroScreen.processMacroActions();
		}
	}

}
