/*
 * Sends the command from getCommandQ, then reposts itself on the listener's handler so it repeats
 * until removed.
 */
package com.elmetra.htcone.remote;

class RepeatPowerRunnable
	implements Runnable
{
	final RepeatPowerTouchListener vcl;
	RepeatPowerRunnable(RepeatPowerTouchListener vcl) {
		super();
		this.vcl = vcl;
	}

	@Override
	public void run() {
		    RemoteTvScreen.sendCommand(RemoteTvScreen.deviceConfig.getCommandQ());
		    vcl.handler.post(this);
		}
}
