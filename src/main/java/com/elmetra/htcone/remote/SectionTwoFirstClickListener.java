/*
 * Sends the controller's protocol string on each click of the page-two protocol button, which has
 * no hold-to-repeat listener.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class SectionTwoFirstClickListener implements View.OnClickListener
{
final RemoteSectionFragment fragment;

SectionTwoFirstClickListener(RemoteSectionFragment fragment)
{
	this.fragment = fragment;
}

@Override
public void onClick(View v)
{
	RemoteMediaScreen.sendIrCommand(RemoteMediaScreen.remoteController.getProtocol());
}
}
