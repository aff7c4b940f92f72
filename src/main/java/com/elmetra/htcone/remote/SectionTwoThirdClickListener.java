/*
 * Sends the controller's format string on each click; HoldTouchListener2 on the same button
 * repeats that string while it is held.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class SectionTwoThirdClickListener implements View.OnClickListener
{
final RemoteSectionFragment fragment;

SectionTwoThirdClickListener(RemoteSectionFragment fragment)
{
	this.fragment = fragment;
}

@Override
public void onClick(View v)
{
	RemoteMediaScreen.sendIrCommand(RemoteMediaScreen.remoteController.getFormat());
}
}
