/*
 * Waits highPendingIndex seconds on a background thread, then clicks secondButton on the UI
 * thread, which sends the second code after a delay.
 */
package com.elmetra.htcone.remote;

import android.os.AsyncTask;

class DelayedSecondClickTask extends AsyncTask<Object, Void, Long>
{
	private Long waitDelay(Object... params)
	{
		try
		{
			// Seconds become milliseconds, so 3 sleeps 3000 ms. An interrupt only ends the wait
			// early, and the click still follows.
			Thread.sleep(RemoteDslrScreen.highPendingIndex*1000);                	
		}
		catch (InterruptedException e)
		{	e.printStackTrace();	}
		return null;
	}

	private void clickButton(Long result)
	{	RemoteDslrScreen.secondButton.performClick();	}

	protected Long doInBackground(Object... params)
	{	return waitDelay(params); }

	protected void onPostExecute(Long result)
	{	clickButton(result); }
}
