/*
 * Sends the command from getCommandS, then reposts itself on the listener's handler so it keeps
 * repeating until removed.
 */
package com.elmetra.htcone.remote;

class RepeatVolumeDownRunnable
	implements Runnable
{
	final RepeatVolumeDownTouchListener vcl;

	RepeatVolumeDownRunnable(RepeatVolumeDownTouchListener vcl) {
		super();
		this.vcl = vcl;
	}

	@Override
	public void run() {
		    RemoteTvScreen.sendCommand(RemoteTvScreen.deviceConfig.getCommandS());
		    vcl.handler.post(this);
		}
}
