package com.elmetra.htcone.remote;

// Sends the command and schedules itself again until removed.
class HoldRepeatRunnable3 implements Runnable
{
final HoldTouchListener3 touchListener;

HoldRepeatRunnable3(HoldTouchListener3 touchListener)
{
	this.touchListener = touchListener;
}

@Override
public void run()
{
	RemoteMediaScreen.sendIrCommand(RemoteMediaScreen.remoteController.getSignal());
	// Reposts immediately until the listener removes it on release or cancel.
	touchListener.handler.post(this);
}
}
