/*
 * Sends the db code, then reposts itself on the touch listener's repeatHandler, so it keeps
 * repeating until that listener removes it.
 */
package com.elmetra.htcone.remote;

class RepeatRunnable implements Runnable {
    final RepeatTouchListener3 touchListener;

    RepeatRunnable(RepeatTouchListener3 pRepeatTouchListener3) {
        this.touchListener = pRepeatTouchListener3;
    }

    @Override
    public void run() {
        RemoteAmplifierAVScreen.sendCode(RemoteAmplifierAVScreen.irCodes.dbCode());
        this.touchListener.repeatHandler.post(this);
    }
}
