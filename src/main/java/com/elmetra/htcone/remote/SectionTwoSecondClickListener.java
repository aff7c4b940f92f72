/*
 * Sends the controller's frequency string on each click; HoldTouchListener1 on the same button
 * repeats that string while it is held.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class SectionTwoSecondClickListener implements View.OnClickListener
{
final RemoteSectionFragment fragment;

SectionTwoSecondClickListener(RemoteSectionFragment fragment)
{
	this.fragment = fragment;
}

@Override
public void onClick(View v)
{		
	RemoteMediaScreen.sendIrCommand(RemoteMediaScreen.remoteController.getFrequency());
}
}
