/*
 * Sends the shared controller's code string through RemoteMediaScreen.sendIrCommand whenever the
 * page-one code button it is attached to is clicked.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class SectionOneSecondClickListener implements View.OnClickListener
{
final RemoteSectionFragment fragment;

SectionOneSecondClickListener(RemoteSectionFragment fragment)
{
	this.fragment = fragment;
}

@Override
public void onClick(View v)
{
	RemoteMediaScreen.sendIrCommand(RemoteMediaScreen.remoteController.getCode());
}
}
