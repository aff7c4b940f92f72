/*
 * Background task for RemoteEditorActivity: invokes its reflected irsendMethod on its irdaService
 * with one frame, then sets runState back to 0 so the editor can send again.
 */
package com.elmetra.htcone.remote.newremote;

import java.lang.reflect.InvocationTargetException;

/**
 * Sends one comma-separated IR frame through the "irda" service, which takes the text unchanged.
 */
final class IrdaSendTask implements Runnable
{
	final String frameData;

	IrdaSendTask(String data)
	{
		frameData = data;
	}

	@Override
	public void run()
	{
		try
		{
			// Both statics must be filled by the activity before this task runs.
			RemoteEditorActivity.irsendMethod.invoke(RemoteEditorActivity.irdaService, frameData);
		}

		catch (IllegalArgumentException e)
		{
			e.printStackTrace();
		}

		catch (IllegalAccessException e)
		{
			e.printStackTrace();
		}

		catch (InvocationTargetException e)
		{
			e.printStackTrace();
		}

		RemoteEditorActivity.runState = 0;
	}
}
