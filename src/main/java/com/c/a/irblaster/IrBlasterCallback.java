package com.c.a.irblaster;

/**
 * Callback of an IrBlaster instance. The calls come from the service's binder threads, not from
 * the UI thread.
 */
public interface IrBlasterCallback {

    /**
     * The setup service reported that it is ready.
     */
    public void onReady();

    /**
     * Result of IR learning as the setup service reports it: 0 means a code was learned and can
     * be read with getLearnedData, 12 learning failed, 13 learning timed out, 14 learning aborted.
     * @param status result code
     */
    public void onStatus(int status);

    /**
     * Progress of IR learning as the setup service reports it.
     * @param progress progress value
     */
    public void onProgress(int progress);

    /**
     * The setup service could not be initialized or reported it is not ready.
     * @param code result code
     */
    public void onError(int code);
}
