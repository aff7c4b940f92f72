/*
 * Sends the controller's repeat string on each click; HoldTouchListener4 on the same button
 * repeats that string while it is held.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class SectionTwoFifthClickListener implements View.OnClickListener
{
final RemoteSectionFragment fragment;

SectionTwoFifthClickListener(RemoteSectionFragment fragment)
{
	this.fragment = fragment;
}

@Override
public void onClick(View v)
{
	RemoteMediaScreen.sendIrCommand(RemoteMediaScreen.remoteController.getRepeat());
}
}
