/*
 * Sends the command from getCommandR, then reposts itself on the listener's handler so it repeats
 * until removed.
 */
package com.elmetra.htcone.remote;

class RepeatMuteRunnable
	implements Runnable
{
	final RepeatMuteTouchListener vcl;

	RepeatMuteRunnable(RepeatMuteTouchListener vcl) {
		super();
		this.vcl = vcl;
	}

	@Override
	public void run() {
		    RemoteTvScreen.sendCommand(RemoteTvScreen.deviceConfig.getCommandR());
		    vcl.handler.post(this);
		}
}
