/*
 * Handler that consumes messages whose what is 1, 2 or 6 without action and passes every other
 * code to the default Handler.handleMessage.
 */
package com.elmetra.htcone.remote;

import android.os.Handler;
import android.os.Message;

final class IgnoreMessageHandler6 extends Handler {
    IgnoreMessageHandler6() {
    }

    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;

        switch (what) {
            case 1:
                break;
            case 2:
                break;
            case 6:
                break;
            default:
                super.handleMessage(msg);
                break;
        }

    }
}
