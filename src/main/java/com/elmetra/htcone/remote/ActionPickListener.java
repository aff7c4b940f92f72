/*
 * Turns a pick from a list of labels into one new macro action. The name and the code both come
 * from the picked index, and the code is the text resolver.getTagText returns for this remote and
 * that index.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class ActionPickListener implements DialogInterface.OnClickListener {
	final DeviceFileSelectListener owner;
	final String[] labels;
	final RemoteConfig resolver;
	final String remoteName;
	final String suffix;

	ActionPickListener(DeviceFileSelectListener owner, String[] labels,
			RemoteConfig resolver, String remoteName, String suffix) {
		this.owner = owner;
		this.labels = labels;
		this.resolver = resolver;
		this.remoteName = remoteName;
		this.suffix = suffix;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String name = labels[which];
		String code = resolver.getTagText(remoteName, which);

		// For example, label "Power" with suffix "TV" becomes "Power (TV)".
		name = name + " (" + suffix + ")";

		// The name and code lists are parallel, so both are appended together to keep each name at
		// the same index as its code.
		MyRemoteMacroScreen.actionNames.add(name);
		MyRemoteMacroScreen.actionCodes.add(code);
		MyRemoteMacroScreen.actionsAdapter.add(name);
		MyRemoteMacroScreen.actionsAdapter.notifyDataSetChanged();
	}

}
