/*
 * Translates a raw integer status from the service into one of the ErrorCodes constants, so
 * callers deal with a single set of codes. Any input the switch does not list falls back to
 * ErrorCodes.ERROR.
 */
package com.c.a.irblaster;

class ErrorCodeMapper
{  
    // Maps the service's error codes to ErrorCodes values; unknown codes become ERROR.
    public static int mapErrorCode(int uei_code)
    {
        // Starts at ERROR, so any unlisted input, such as 3 or a negative value, returns 1 without
        // needing a default branch.
        int code = ErrorCodes.ERROR;      
        
        switch (uei_code)
        {
            // For 0 and for 7 through 15, the result has the same numeric value as the input.
            case 0:
                code = ErrorCodes.SUCCESS;
                break;            
            case 7:   
                code = ErrorCodes.OUT_OF_MEMORY;
                break; 
            case 8:                             
                code = ErrorCodes.MAX_DEVICES_REACHED;
                break; 
            case 9:                             
                code = ErrorCodes.SDK_NOT_READY;
                break; 
            case 10:                             
                code = ErrorCodes.INVALID_AUTH_KEY;
                break; 
            case 11:                             
                code = ErrorCodes.DATABASE_ERROR;
                break; 
            case 12:                             
                code = ErrorCodes.LEARNING_FAILED;
                break; 
            case 13:                             
                code = ErrorCodes.LEARNING_TIMED_OUT;
                break; 
            case 14:                             
                code = ErrorCodes.LEARNING_ABORTED;
                break; 
            case 15:                             
                code = ErrorCodes.MAX_LEARNED_FUNCTIONS_REACHED;
                break;  
            // Unlike the cases above, this input does not equal its result: 28 maps to
            // IR_PORT_DISABLED, whose value is 18.
            case 28:
                code = ErrorCodes.IR_PORT_DISABLED;
                break;
        }        
        
        return code;        
    }
}
