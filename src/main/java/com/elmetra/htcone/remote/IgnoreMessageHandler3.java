/*
 * Handler that consumes messages whose what is 1, 2 or 6 and hands every other message to
 * Handler.handleMessage.
 */
package com.elmetra.htcone.remote;

import android.os.Handler;
import android.os.Message;

final class IgnoreMessageHandler3 extends Handler
{   @Override
	public void handleMessage(Message msg)
	{   switch (msg.what)
        {   case 6:
            case 2:
            case 1:
                break;
            default:
                super.handleMessage(msg);
        }
	}
}
