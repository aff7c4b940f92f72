/*
 * Sends the controller's signal string on each click; HoldTouchListener3 on the same button
 * repeats that string while it is held.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class SectionTwoFourthClickListener implements View.OnClickListener
{
final RemoteSectionFragment fragment;

SectionTwoFourthClickListener(RemoteSectionFragment fragment)
{
	this.fragment = fragment;
}

@Override
public void onClick(View v)
{
	RemoteMediaScreen.sendIrCommand(RemoteMediaScreen.remoteController.getSignal());
}
}
