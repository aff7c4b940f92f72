/*
 * Sends the command from getCommandT, then reposts itself on the listener's handler so it keeps
 * repeating until removed.
 */
package com.elmetra.htcone.remote;

class RepeatVolumeUpRunnable
	implements Runnable
{
	final RepeatVolumeUpTouchListener vcl;

	RepeatVolumeUpRunnable(RepeatVolumeUpTouchListener vcl) {
		super();
		this.vcl = vcl;
	}

	@Override
	public void run() {
		    RemoteTvScreen.sendCommand(RemoteTvScreen.deviceConfig.getCommandT());
		    vcl.handler.post(this);
		}
}
