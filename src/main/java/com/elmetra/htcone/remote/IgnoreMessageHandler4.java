/*
 * Handler that swallows messages whose what is 1, 2 or 6 and passes every other code on to the
 * default Handler implementation.
 */
package com.elmetra.htcone.remote;

import android.os.Handler;
import android.os.Message;

final class IgnoreMessageHandler4 extends Handler{
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                return;
            case 2:
                return;
            case 6:
                return;
        }
        super.handleMessage(msg);
    }
}
