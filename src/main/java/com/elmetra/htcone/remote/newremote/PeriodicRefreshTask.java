/*
 * Sends the owner's repeat IR code when it is non-empty, then reposts itself on repeatHandler
 * until the touch listener removes it.
 */
package com.elmetra.htcone.remote.newremote;

class PeriodicRefreshTask implements Runnable
{
	final RemoteEditorActivity owner;
	
	PeriodicRefreshTask (RemoteEditorActivity o)
	{
		owner = o;
	}
	
	@Override
	public void run()
	{
		if (!owner.repeatIrCode.equals (""))
		{
			RemoteEditorActivity.sendIrCode (owner.repeatIrCode);
		}
		
		//run again
		owner.repeatHandler.post (this);
	}
}
