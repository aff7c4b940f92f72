package com.c.a.irblaster;

/**
 * Public result codes. The numbers have gaps (2 to 6 and 16 are not defined), so do not treat them
 * as a continuous range.
 */
public class ErrorCodes
{
    /**
     * Success. 
     */
    public final static int SUCCESS = 0;
    /**
     * Error. 
     */
    public final static int ERROR = 1; 
    /**
     * Out of memory in IRBlaster. 
     */
    public final static int OUT_OF_MEMORY = 7;
    /**
     * Maximum devices allowed has reached. 
     */
    public final static int MAX_DEVICES_REACHED = 8;
    /**
     * SDK services are not ready during the initialization process. 
     */
    public final static int SDK_NOT_READY = 9;
    /**
     * Invalid authentication key.
     */
    public final static int INVALID_AUTH_KEY = 10;
    /**
     * Error opening database. 
     */
    public final static int DATABASE_ERROR = 11;
    /**
     * IR learning is failed. 
     */
    public final static int LEARNING_FAILED = 12;
    /**
     * IR learning is timed out. 
     */
    public final static int LEARNING_TIMED_OUT = 13;
    /**
     * IR learning is aborted. 
     */
    public final static int LEARNING_ABORTED = 14;
    /**
     * Maximum learned functions allowed has reached.
     */
    public final static int MAX_LEARNED_FUNCTIONS_REACHED = 15; 
    /*
     * Cannot delete this device.
     */
    public final static int DELETE_NOT_ALLOWED = 17;
    /**
     * IR port is disabled by MDM policy
     */
    public final static int IR_PORT_DISABLED = 18;

    /**
     * Codes with no case here, including the gaps, return the generic "Error." text.
     */
    public static String getErrorMessage(int errorCode)
    {
        // This default covers every code not listed below, so this method never returns null.
        String errorMsg = "Error.";
        switch (errorCode)
        {
            case SUCCESS:
                errorMsg = "Success.";
                break;
            case ERROR:
                errorMsg = "Error.";
                break;
            case OUT_OF_MEMORY:
                errorMsg = "Out of Memory in IRBlaster.";
                break;
            case MAX_DEVICES_REACHED:
                errorMsg = "Maximum devices allowed has reached.";
                break;
            case SDK_NOT_READY:
                errorMsg = "SDK services are not ready during the initialization process.";
                break;
            case INVALID_AUTH_KEY:
                errorMsg = "Invalid Authentication Key.";
                break;
            case DATABASE_ERROR:
                errorMsg = "Error occurred while opening database.";
                break;
            case LEARNING_FAILED:
                errorMsg = "IR learning is failed.";
                break;
            case LEARNING_TIMED_OUT:
                errorMsg = "IR learning is timed out.";
                break;
            case LEARNING_ABORTED:
                errorMsg = "IR learning is aborted.";
                break;
            case MAX_LEARNED_FUNCTIONS_REACHED:
                errorMsg = "Maximum learned functions allowed has reached.";
                break;  
            // DELETE_NOT_ALLOWED (17) has a message here, but ErrorCodeMapper never produces it.
            case DELETE_NOT_ALLOWED:
                errorMsg = "Cannot delete this device.";
                break; 
            case IR_PORT_DISABLED:
                errorMsg = "IR port is disabled by MDM policy.";
                break;

        }

        return errorMsg;
    }
}
