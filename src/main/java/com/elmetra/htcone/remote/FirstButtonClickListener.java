/*
 * Sends the shared controller's gap string through RemoteMediaScreen.sendIrCommand each time the
 * page-one gap button is clicked.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class FirstButtonClickListener implements View.OnClickListener
{
final RemoteSectionFragment fragment;

FirstButtonClickListener(RemoteSectionFragment fragment)
{
	this.fragment = fragment;
}

@Override
public void onClick(View v)
{
	RemoteMediaScreen.sendIrCommand(RemoteMediaScreen.remoteController.getGap());
}
}
