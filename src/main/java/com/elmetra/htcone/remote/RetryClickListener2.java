/*
 * Resends the learned data stored by the state listener through the blaster when the hint dialog's
 * neutral button is clicked.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class RetryClickListener2 implements View.OnClickListener
{
	RetryClickListener2(final ShowRetryDialog showRetryDialog)
	{
	}

	@Override
	public void onClick(final View view)
	{
		MyRemoteScreen.blaster.sendLearnedData(MyRemoteScreen.learnInfo.data, MyRemoteScreen.learnInfo.code, 200, true);
	}
}
