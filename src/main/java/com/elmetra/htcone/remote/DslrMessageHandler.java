/*
 * Handler that takes messages whose what is 1, 2 or 6 without acting on them, and passes every
 * other code to the base Handler.
 */
package com.elmetra.htcone.remote;

import android.os.Handler;
import android.os.Message;

final class DslrMessageHandler extends Handler {
    public void handleMessage(final Message msg) {
        switch (msg.what)
        {
        case 1:
            break;

        case 2:
            break;

        case 6:
            break;

        default:
            super.handleMessage(msg);
        }
    }
}
