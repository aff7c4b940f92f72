/*
 * Defines integer status codes from -2 up to 32 and turns any code into a fixed English message
 * through describeError. Codes without a case, including the reserved 3 and 4 and any number
 * outside the table, fall back to the generic "Error".
 */
package com.elvora.control;

public class ErrorMessages {
	
	 
	//begin error code
	public static final int ONLINE_CODE_UNSUPPORTED = 24;
	public static final int ONLINE_ACCESS_DENIED = 25;
	public static final int ONLINE_PARAMETERS_INVALID = 26;
	public static final int ONLINE_ACCESS_LIMIT_REACHED = 27;
	public static final int IR_PORT_DISABLED = 28;
	public static final int PARTIAL_CONFIG_IMPORTED = 29;
	public static final int RESTORED_DEFAULTS = 30;
	public static final int CODESET_NOT_FOUND = 31;
	public static final int CUSTOMIZED_DEVICE_DELETED = 32;
	/**
	 * Negative codes report the service not being activated or registered; 0 alone means success.
	 */
	public static final int NOT_ACTIVATED = -1;
	public static final int NOT_REGISTERED= -2;
	public static final int SUCCESS = 0;
	public static final int ERROR = 1;
  	public static final int NOT_FOUND = 2;
  	/**
  	 * 3 and 4 have no message of their own, so describeError returns "Error" for them.
  	 */
  	public static final int RESERVED_3 =3;
 	public static final int RESERVED_4 = 4;
	public static final int DUPLICATE = 5;
	public static final int INVALID_SESSION_ID = 6;
	/**
	 * Codes 7 to 21 cover memory, device limits, services, database, IR learning and firmware
	 * update conditions.
	 */
	public static final int OUT_OF_MEMORY = 7;
	public static final int MAX_DEVICES_REACHED = 8;
	public static final int SERVICES_NOT_READY = 9;
	public static final int INVALID_AUTH_KEY = 10;
	public static final int DATABASE_OPEN_ERROR = 11;
	public static final int LEARNING_FAILED = 12;
	public static final int LEARNING_TIMED_OUT = 13;
	public static final int LEARNING_ABORTED = 14;
	public static final int MAX_LEARNED_FUNCTIONS_REACHED = 15;
	public static final int MODEL_SEARCH_LOCKED = 16;
	public static final int FIRMWARE_UPDATE_IN_PROGRESS = 17;
	public static final int INVALID_FIRMWARE_DATA = 18;
	public static final int INVALID_SECURE_FLASH_COMMAND = 19;
	public static final int BAD_MEMORY = 20;
	public static final int FIRMWARE_UPDATE_TIMED_OUT = 21;
	/**
	 * 22 and 23 complete the online group that continues with 24 to 27 above.
	 */
	public static final int ONLINE_AUTH_FAILED = 22;
	public static final int ONLINE_SERVICE_UNAVAILABLE = 23;
	
	//end of error code
	public static String describeError(int errorCode ){
		// Returned for any code the switch does not match, e.g. describeError(3) or
		// describeError(99).
		String error = "Error";
		
		// The cases come in a different order than the constants, but each label is distinct, so
		// the order has no effect.
		switch(errorCode){
			case NOT_ACTIVATED:
	    		error = "Quickset Services Not Activated";
	    		break;				
			case NOT_REGISTERED:
				error = "Quickset Services Not Registered";
				break;
			case SUCCESS:
				error = "Success";
				break;
			case ERROR:
				error = "Error";
				break;
		  	case NOT_FOUND:
				error =  "Not found";
				break;
			case DUPLICATE:
	   			error = "Duplcate";
				break;
			case INVALID_SESSION_ID:
				error = "Invalid Session ID";
				break;
			case OUT_OF_MEMORY:
	    		// Messages are returned verbatim, so callers showing them to users get exactly
	    		// these strings.
	    		error = "Out of Memory in UEI Blaster" ;
				break;
			case MAX_DEVICES_REACHED:
				error = "Maximum Devices Allowed Has Reached";
				break;
			case SERVICES_NOT_READY:
				error =  "Quickset Services are not ready";
				break;
			case ONLINE_CODE_UNSUPPORTED:
				error = "Online code is not supported.";
				break;
			case ONLINE_ACCESS_DENIED:
				error = "Online access is denied.";
				break;
			case ONLINE_PARAMETERS_INVALID:
				error = "Online parameters are invalid.";
				break;
			case ONLINE_ACCESS_LIMIT_REACHED:
				error = "Online access limit has reached."; 
				break; 
			case INVALID_AUTH_KEY:
				error = "Invalid Authentication Key";
				break;
			case DATABASE_OPEN_ERROR:
				error =  "Error on opening Database";
				break;
			case LEARNING_FAILED:
				error = "IR Learning is Failed";
				break;		
			case LEARNING_TIMED_OUT:
				error = "IR Learning is Timed Out";
				break;	
			case LEARNING_ABORTED:
				error = "IR Learning is Aborted";
				break;		
			case MAX_LEARNED_FUNCTIONS_REACHED:
				error = "Maximum Learned Functions Allowed Has Reached"; 
				break;
			case MODEL_SEARCH_LOCKED:
				error = "Model Search is Locked";
				break;
			case FIRMWARE_UPDATE_IN_PROGRESS:
				error =  "Firmware update is in progress";
				break;
			case INVALID_FIRMWARE_DATA:
				error = "Invalid firmware data";
				break;
			case INVALID_SECURE_FLASH_COMMAND:
				error = "Invalid secure flash load command";
				break;
			case BAD_MEMORY:
				error = "Bad memory";    
				break;
			case FIRMWARE_UPDATE_TIMED_OUT:
				error = "Firmware update timed out";
				break;
			case ONLINE_AUTH_FAILED:
				error = "Failed to authenticate user for online access.";
				break;
			case ONLINE_SERVICE_UNAVAILABLE:
				error = "Online service is not available.";
				break;
			case IR_PORT_DISABLED:
				error  = "IR Port is disabled.";
				break;
			// PARTIAL_CONFIG_IMPORTED and RESTORED_DEFAULTS read as outcomes rather than outright
			// failures, yet describeError treats them like any other code.
			case PARTIAL_CONFIG_IMPORTED:
				error = "Partial configuration is imported!";
				break;
			case RESTORED_DEFAULTS:
				error = "Device has restored to default functions.";
				break;
			case CODESET_NOT_FOUND:
				error = "Device codeset is not found in DB.";
				break;
			case CUSTOMIZED_DEVICE_DELETED:
				error = "Customized device with learned data is deleted.";
				break;
		}
	    return error;
	}
}
