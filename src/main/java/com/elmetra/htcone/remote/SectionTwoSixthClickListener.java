/*
 * Sends the controller's timing string on each click of the page-two timing button, which has no
 * hold-to-repeat listener.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class SectionTwoSixthClickListener implements View.OnClickListener
{
final RemoteSectionFragment fragment;

SectionTwoSixthClickListener(RemoteSectionFragment fragment)
{
	this.fragment = fragment;
}

@Override
public void onClick(View v)
{
	RemoteMediaScreen.sendIrCommand(RemoteMediaScreen.remoteController.getTiming());
}
}
