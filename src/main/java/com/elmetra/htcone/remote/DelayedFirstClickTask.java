/*
 * Waits highPendingCount seconds on a background thread, then clicks firstButton on the UI thread,
 * which sends the first code after a delay.
 */
package com.elmetra.htcone.remote;

import android.os.AsyncTask;

class DelayedFirstClickTask extends AsyncTask<Object, Void, Long>
{
	private Long waitDelay(Object... params)
	{
		try
		{
			// Seconds become milliseconds, so 5 sleeps 5000 ms. An interrupt only ends the wait
			// early, and the click still follows.
			Thread.sleep(RemoteDslrScreen.highPendingCount*1000);                	
		}
		catch (InterruptedException e)
		{	e.printStackTrace();	}
		return null;
	}

	private void clickButton(Long result)
	{	RemoteDslrScreen.firstButton.performClick();	}

	protected Long doInBackground(Object... params)
	{	return waitDelay(params); }

	protected void onPostExecute(Long result)
	{	clickButton(result); }
}
