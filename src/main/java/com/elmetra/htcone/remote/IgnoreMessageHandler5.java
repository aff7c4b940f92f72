/*
 * Drops messages whose what is 1, 2 or 6 and passes any other code to the base Handler.
 */
package com.elmetra.htcone.remote;

import android.os.Handler;
import android.os.Message;

final class IgnoreMessageHandler5 extends Handler {

    public void handleMessage(Message message) {
        switch (message.what) {
            default:
                super.handleMessage(message);
            case 1:
            case 2:
            case 6:
                break;
        }
    }

}
