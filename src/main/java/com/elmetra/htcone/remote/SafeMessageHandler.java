/*
 * Handler that silently drops messages whose what is 1, 2 or 6. All other codes go to the default
 * Handler handling.
 */
package com.elmetra.htcone.remote;

import android.os.Handler;
import android.os.Message;

final class SafeMessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                case 2:
                case 6:
                    return;
                default:
                    super.handleMessage(msg);
            }
        }
    }
