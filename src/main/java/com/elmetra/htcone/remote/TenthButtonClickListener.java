/*
 * Sends the controller's getKeyP string on each click of the page-one tenth button, which is
 * disabled when that string is empty.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class TenthButtonClickListener implements View.OnClickListener
{
final RemoteSectionFragment fragment;

TenthButtonClickListener(RemoteSectionFragment fragment)
{
	this.fragment = fragment;
}

@Override
public void onClick(View v)
{
	RemoteMediaScreen.sendIrCommand(RemoteMediaScreen.remoteController.getKeyP());
}
}
