/*
 * Client for a Binder service: each public method marshals its arguments into a synchronous
 * transaction on one IBinder given at construction. Every transaction follows the same steps:
 * obtain request and reply Parcels, write DESCRIPTOR as the interface token, write the arguments
 * in a fixed order, transact with the method's code, let readException rethrow any error the
 * service reported, then read the result if there is one. For methods that return a value, a null
 * binder or any caught exception leaves the default in place (1, 0, empty string or null) instead
 * of propagating. isConnected reports whether the binder is still alive.
 */
package com.elvora.control;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.util.List;

public class ControlProxy 
{
	// constants
	final static int 	TRANSACTION_sendIR = 1;
    /**
     * These transaction codes are a contract with the service, which dispatches on the number, so
     * renumbering one here without the service sends requests to the wrong handler.
     */
    final static int TRANSACTION_sendIRMacro = 2;
    final static int TRANSACTION_sendIRList = 3;
    final static int TRANSACTION_stopIR = 4;
    final static int TRANSACTION_getResultCodeString = 5;
    final static int TRANSACTION_getFunctionLabel = 6;
    final static int TRANSACTION_getAllFunctionLabels = 7;
    final static int TRANSACTION_getDevices = 8;
    final static int TRANSACTION_getCount = 9;
    final static int TRANSACTION_getDeviceAt = 10;
    final static int TRANSACTION_registerCallback = 11;
    final static int TRANSACTION_unregisterCallback = 12;
    final static int TRANSACTION_getLastResultcode = 13;
    final static int TRANSACTION_getFunctionLabelByDevice = 14;
    final static int TRANSACTION_getAllFunctionLabelsByDevice = 15;
    final static int TRANSACTION_sendIRData = 16;
    final static int TRANSACTION_sendIRRCPattern = 17;
    final static int TRANSACTION_sendIRWithLearnedData = 18;
    final static int TRANSACTION_registerSetupReadyCallback = 19;
    final static int TRANSACTION_unregisterSetupReadyCallback = 20;
    final static int TRANSACTION_getAirConDevices = 21;
    final static int TRANSACTION_activeAirConDevice = 22;
    final static int TRANSACTION_executeAirConState = 23;
	/**
	 * Sits outside the 1 to 23 sequence. Like the others, it must equal the code the service
	 * expects.
	 */
	final static int TRANSACTION_setSDKPermission = 101;
    /**
     * Written as the interface token at the start of every request; a receiver that calls
     * enforceInterface rejects a request whose token differs.
     */
    public static final String DESCRIPTOR = "com.elvora.control.IControl";    
    
    /**
     * Set only in the constructor. When it is null, every transaction method skips the call and
     * returns its default, and isConnected returns false.
     */
    private IBinder remote;
	
	public ControlProxy( IBinder impl )
	{
		this.remote = impl;
	}

	/**
	 * Sends the index and then the callback's binder so the service can reach the callback object
	 * later; a null callback is sent as a null binder. Returns the service's int, or 1 when the
	 * binder is null or the call fails.
	 */
	public int activeAirConDevice( int index, ACStateChangedCallback callback )
	{
   	    Parcel data = Parcel.obtain();
           Parcel reply = Parcel.obtain();
           int _result = 1;
           
           if ( remote != null )
           {
         	  try 
         	  {            
         		  data.writeInterfaceToken(DESCRIPTOR);
         		  data.writeInt( index );
         		  data.writeStrongBinder((callback != null ? callback.asBinder() : null));
         		  
         		  remote.transact( TRANSACTION_activeAirConDevice, data, reply, 0 );
         		  // readException must come before readInt because the reply starts with the
         		  // exception header. If the service threw, this rethrows the exception here, and
         		  // the catch below turns it into the default result.
         		  reply.readException();
         		  _result = reply.readInt();
         	  } 
         	  catch (Exception e) 
         	  {
         		  e.printStackTrace();
         		  Log.e("UEI.SmartControl", "IControl.activeAirConDevice error: " + e.toString());
         	  } 
         	  finally 
         	  {
         		  // Recycled in finally, after the result has been read out of reply, so the
         		  // pooled Parcels are returned on both success and failure.
         		  reply.recycle();
         		  data.recycle();
         	  }
           }
           return _result;
   		
   	}
	
	/**
	 * Each char array is followed by its own length int, so the receiver reads frequency, burst,
	 * burst length, interval, interval length, extra and extra length in exactly this order. The
	 * length ints travel as given, separately from the array sizes, and Parcel writes a null array
	 * as length -1.
	 */
	public int sendIRRCPattern( int carrier_freq, char[] burst, int burstlen, char[] interval, int intervallen, char[] extra, int extralen )
	{
           Parcel data = Parcel.obtain();
           Parcel reply = Parcel.obtain();
           int _result = 1;
           
           if ( remote != null )
           {
        	   try 
        	   {            
        		   data.writeInterfaceToken(DESCRIPTOR);
        		   data.writeInt( carrier_freq );
        		   data.writeCharArray( burst );
        		   data.writeInt( burstlen );
        		   data.writeCharArray( interval );
        		   data.writeInt( intervallen );
        		   data.writeCharArray( extra );
        		   data.writeInt( extralen );

        		   remote.transact( TRANSACTION_sendIRRCPattern, data, reply, 0 );
        		   reply.readException();
        		   _result = reply.readInt();
        	   } 
        	   catch (Exception e) 
        	   {
        		   e.printStackTrace();
        		   Log.e("UEI.SmartControl", "IControl.sendIRRCPattern error: " + e.toString());
        	   } 
        	   finally 
        	   {
        		   reply.recycle();
        		   data.recycle();
        	   }
           }

           return _result;    	
    }	
	
	/**
	 * Sets whether Sdk functions can be used by the given app
	 * @param licenseKey license key
	 * @param packageName the package name of the application
	 * @param allowed whether sdk should be enabled for that application
	 * @return integer result code of the operation, 1 if the call failed
	 */
	public int setSDKPermission( long licenseKey, String packageName, 
			boolean allowed )
	{	
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int _result = 1;
        
        if ( remote != null )
        {
      	  try 
      	  {            
      		  data.writeInterfaceToken(DESCRIPTOR);
      		  data.writeLong( licenseKey );
      		  data.writeString( packageName );
      		  // allowed is encoded as int 1 or 0 and comes after the 64-bit key and the package
      		  // name; the three must stay in this order.
      		  data.writeInt( allowed ? 1 : 0 );
      		  
      		  remote.transact( TRANSACTION_setSDKPermission, data, reply, 0 );
      		  reply.readException();
    		  _result = reply.readInt();
      	  } 
      	  catch (Exception e) 
      	  {
      		  e.printStackTrace();
      		  Log.e("UEI.SmartControl", "IControl.setSDKPermission error: " + e.toString());
      	  } 
      	  finally 
      	  {
      		  reply.recycle();
      		  data.recycle();
      	  }
        }
        
        return _result;	
	}
	
	/**
	 * Writes a presence flag before the action: 1 followed by the action's own parcel form, or 0
	 * alone for null, so the receiver knows whether an action follows. The catch takes every
	 * exception, RemoteException included, so callers see failure only as a result of 1.
	 */
	public int sendIR( IRAction action ) throws RemoteException
	{
        int _result = 1;
        
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        if ( remote != null )
        {
      	  try 
      	  {
      		  data.writeInterfaceToken(DESCRIPTOR);
      		  
			  if ( action != null )
			  {
				  data.writeInt( 1 );
				  action.writeToParcel( data, 0 );
			  }
			  else
			  {
				  data.writeInt( 0 );
			  }            
      		  
      		  remote.transact( TRANSACTION_sendIR, data, reply, 0 );
      		  reply.readException();
      		  _result = reply.readInt();
      	  } 
      	  catch (Exception e) 
      	  {
      		  e.printStackTrace();
      		  Log.e("UEI.SmartControl", "IControl.sendIR error: " + e.toString());
      	  } 
      	  finally 
      	  {
      		  reply.recycle();
      		  data.recycle();
      	  }
        }

        return _result;
	}
    

	/**
	 * writeTypedList writes the element count and then each element behind a null/non-null flag,
	 * and a null list goes as count -1. With the raw List type, an element that is not Parcelable
	 * fails only at runtime, inside the catch, leaving the result at 1.
	 */
	public int sendIRList( List IRActionList ) throws RemoteException
	{
		  Parcel data = Parcel.obtain();
          Parcel reply = Parcel.obtain();
          int _result = 1;
          
          if ( remote != null )
          {
        	  try 
        	  {            
        		  data.writeInterfaceToken(DESCRIPTOR);
        		  data.writeTypedList(IRActionList);
        		  remote.transact(TRANSACTION_sendIRList, data, reply, 0);
        		  reply.readException();
        		  _result = reply.readInt();
        	  } 
        	  catch (Exception e) 
        	  {
        		  e.printStackTrace();
        		  Log.e("UEI.SmartControl", "IControl.sendIRList error: " + e.toString());
        	  } 
        	  finally 
        	  {
        		  reply.recycle();
        		  data.recycle();
        	  }
          }

          return _result;	
	}

	/**
	 * Unlike the other int methods, this one defaults to 0. A null binder or a failed call
	 * therefore reads as a count of zero rather than as result 1.
	 */
	public int getCount()
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int _result = 0;
        
        if ( remote != null )
        {
      	  try 
      	  {            
      		  data.writeInterfaceToken(DESCRIPTOR);
      		  remote.transact(TRANSACTION_getCount, data, reply, 0);
      		  reply.readException();
      		  _result = reply.readInt();     			
      	  } 
      	  catch (Exception e) 
      	  {
      		  e.printStackTrace();
      		  Log.e("UEI.SmartControl", "IControl.getCount error: " + e.toString());
      	  } 
      	  finally 
      	  {
      		  reply.recycle();
      		  data.recycle();
      	  }
        }

        return _result;
    }

	/**
	 * createTypedArray rebuilds each AirConDevice through its CREATOR and yields null if the
	 * service wrote length -1. Null also comes back on a null binder or failure, so callers must
	 * handle null as well as an empty array.
	 */
	public AirConDevice[] getAirConDevices()
	{
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        AirConDevice[] _result = null;
        
        if ( remote != null )
        {
      	  try 
      	  {            
      		  data.writeInterfaceToken(DESCRIPTOR);
      		  remote.transact(TRANSACTION_getAirConDevices, data, reply, 0);
      		  reply.readException();
      		  _result = reply.createTypedArray(AirConDevice.CREATOR);
      	  } 
      	  catch (Exception e) 
      	  {
      		  e.printStackTrace();
      		  Log.e("UEI.SmartControl", "IControl.getAirConDevices error: " + e.toString());
      	  } 
      	  finally 
      	  {
      		  reply.recycle();
      		  data.recycle();
      	  }
        }

        return _result;		
	}
	
	/**
	 * Same reply shape as getAirConDevices but built with Device.CREATOR. Although RemoteException
	 * is declared, errors are caught and reported as a null array.
	 */
	public Device[] getDevices() throws RemoteException
	{
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        Device[] _result = null;
        
        if ( remote != null )
        {
        	try 
        	{            
        		data.writeInterfaceToken(DESCRIPTOR);
        		remote.transact(TRANSACTION_getDevices, data, reply, 0);
        		reply.readException();
        		_result = reply.createTypedArray(Device.CREATOR);
        	} 
        	catch (Exception e) 
        	{
        		e.printStackTrace();
        		Log.e("UEI.SmartControl", "IControl.getDevices error: " + e.toString());
        	} 
        	finally 
        	{
        		reply.recycle();
        		data.recycle();
        	}
        }

        return _result;		
	}
	
	/**
	 * The reply carries an int flag before the object: 0 yields null without reading further, and
	 * any other value means a Device follows for CREATOR to read. For example, a reply of 0 after
	 * a successful call returns null, the same value a failed call returns.
	 */
	public Device getDeviceAt( int index )
	{
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        Device _result = null;
        
        if ( remote != null )
        {
        	try 
        	{            
        		data.writeInterfaceToken(DESCRIPTOR);
        		data.writeInt( index );
        		
        		remote.transact(TRANSACTION_getDeviceAt, data, reply, 0);
        		reply.readException();

        		int dev = reply.readInt();
        		_result = ( dev != 0 ? ( Device )Device.CREATOR.createFromParcel( reply ) : null );
        	} 
        	catch (Exception e) 
        	{
        		e.printStackTrace();
        		Log.e("UEI.SmartControl", "IControl.getDeviceAt error: " + e.toString());
        	} 
        	finally 
        	{
        		reply.recycle();
        		data.recycle();
        	}
        }

        return _result;
	}
	
	/**
	 * Sends no arguments and returns the int the service replies with, or 1 when the binder is
	 * null or the query itself fails.
	 */
	public int getLastResultcode() throws RemoteException
	{
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int _result = 1;
        
        if ( remote != null )
        {
        	try 
        	{            
        		data.writeInterfaceToken(DESCRIPTOR);
        		remote.transact(TRANSACTION_getLastResultcode, data, reply, 0);
        		reply.readException();
        		_result = reply.readInt();     			
        	} 
        	catch (Exception e) 
        	{
        		e.printStackTrace();
        		Log.e("UEI.SmartControl", "IControl.getLastResultcode error: " + e.toString());
        	} 
        	finally 
        	{
        		reply.recycle();
        		data.recycle();
        	}
        }

        return _result;
	}
	
	/**
	 * Passes the numeric code and returns the service's string. readString gives null if the
	 * service wrote null, while a null binder or a failure gives the empty string, so callers can
	 * receive either value when no text comes back.
	 */
	public String getResultCodeString( int code )
	{
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String _result = "";
        
        if ( remote != null )
        {
        	try 
        	{
        		data.writeInterfaceToken(DESCRIPTOR);
        		data.writeInt( code );
        		remote.transact( TRANSACTION_getResultCodeString, data, reply, 0 );
        		reply.readException();
        		_result = reply.readString();     			
        	} 
        	catch (Exception e) 
        	{
        		e.printStackTrace();
        		Log.e("UEI.SmartControl", "IControl.getResultCodeString error: " + e.toString());
        	} 
        	finally 
        	{
        		reply.recycle();
        		data.recycle();
        	}
        }

        return _result;
	}
	
	/**
	 * Sends one int and returns the reply string, or the empty string on a null binder or failure.
	 */
	public String getFunctionLabel( int type )
	{
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String _result = "";
        
        if ( remote != null )
        {
        	try 
        	{            
        		data.writeInterfaceToken(DESCRIPTOR);
        		data.writeInt( type );
        		remote.transact(TRANSACTION_getFunctionLabel, data, reply, 0);
        		reply.readException();
        		_result = reply.readString();     			
        	} 
        	catch (Exception e) 
        	{
        		e.printStackTrace();
        		Log.e("UEI.SmartControl", "IControl.getFunctionLabel error: " + e.toString());
        	} 
        	finally 
        	{
        		reply.recycle();
        		data.recycle();
        	}
        }

        return _result;
	}
	
	/**
	 * deviceID is written before functionCode, and the service reads them in that order; swapping
	 * the two would still transact but would query the wrong pair.
	 */
	public String getFunctionLabelByDevice( int deviceID, int functionCode )
	{
          Parcel data = Parcel.obtain();
          Parcel reply = Parcel.obtain();
          String _result = "";
          
          if ( remote != null )
          {
        	  try 
        	  {            
        		  data.writeInterfaceToken(DESCRIPTOR);
        		  data.writeInt( deviceID );
        		  data.writeInt( functionCode );
        		  remote.transact(TRANSACTION_getFunctionLabelByDevice, data, reply, 0);
        		  reply.readException();
        		  _result = reply.readString();     			
        	  } 
        	  catch (Exception e) 
        	  {
        		  e.printStackTrace();
        		  Log.e("UEI.SmartControl", "IControl.getFunctionLabelByDevice error: " + e.toString());
        	  } 
        	  finally 
        	  {
        		  reply.recycle();
        		  data.recycle();
        	  }
          }

          return _result;
	}
	
	/**
	 * writeIntArray sends the length and then the values, or -1 for a null array.
	 * createStringArray returns null for a -1 length, and null is also the failure default.
	 */
	public String[] getAllFunctionLabels( int[] deviceTypes )
	{
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String[] _result = null;
        
        if ( remote != null )
        {
        	try 
        	{            
        		data.writeInterfaceToken(DESCRIPTOR);
        		data.writeIntArray( deviceTypes );
        		remote.transact(TRANSACTION_getAllFunctionLabels, data, reply, 0);
        		reply.readException();
        		_result = reply.createStringArray();     			
        	} 
        	catch (Exception e) 
        	{
        		e.printStackTrace();
        		Log.e("UEI.SmartControl", "IControl.getAllFunctionLabels error: " + e.toString());
        	} 
        	finally 
        	{
        		reply.recycle();
        		data.recycle();
        	}
        }

        return _result;
	}
	
	/**
	 * deviceID goes before the index array; the reply and the defaults behave as in
	 * getAllFunctionLabels.
	 */
	public String[] getAllFunctionLabelsByDevice( int deviceID, int[] indexes )
	{
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String[] _result = null;
        
        if ( remote != null )
        {
        	try 
        	{            
        		data.writeInterfaceToken(DESCRIPTOR);
        		data.writeInt( deviceID );
        		data.writeIntArray( indexes );
        		remote.transact(TRANSACTION_getAllFunctionLabelsByDevice, data, reply, 0);
        		reply.readException();
        		_result = reply.createStringArray();     			
        	} 
        	catch (Exception e) 
        	{
        		e.printStackTrace();
        		Log.e("UEI.SmartControl", "IControl.getAllFunctionLabelsByDevice error: " + e.toString());
        	} 
        	finally 
        	{
        		reply.recycle();
        		data.recycle();
        	}
        }

        return _result;
	}
	
	/**
	 * Encodes the action with the same presence flag as sendIR but under its own transaction code,
	 * so the service receives it as a separate request.
	 */
	public int sendIRMacro( IRAction action ) throws RemoteException
	{
        int _result = 1;
 
   	    Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        if ( remote != null )
        {
      	  try 
      	  {
    		  data.writeInterfaceToken(DESCRIPTOR);
    		  
    		  if ( action != null )
    		  {
    			  data.writeInt( 1 );
    			  action.writeToParcel( data, 0 );
    		  }
    		  else
    		  {
    			  data.writeInt( 0 );
    		  }
    		  remote.transact( TRANSACTION_sendIRMacro, data, reply, 0 );
    		  reply.readException();
    		  _result = reply.readInt();
      	  } 
      	  catch (Exception e) 
      	  {
      		  e.printStackTrace();
      		  Log.e("UEI.SmartControl", "IControl.sendIRMacro error: " + e.toString());
      	  } 
      	  finally 
      	  {
      		  reply.recycle();
      		  data.recycle();
      	  }
        }

        return _result;
	}
	
	/**
	 * Carries only the interface token. Because the transaction is synchronous, the result int is
	 * available only after the service has replied.
	 */
	public int stopIR() throws RemoteException
	{
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int _result = 1;
        
        if ( remote != null )
        {
        	try 
        	{            
        		data.writeInterfaceToken(DESCRIPTOR);
        		remote.transact( TRANSACTION_stopIR, data, reply, 0 );
        		reply.readException();
        		_result = reply.readInt();
        	} 
        	catch (Exception e) 
        	{
        		e.printStackTrace();
        		Log.e("UEI.SmartControl", "IControl.stopIR error: " + e.toString());
        	} 
        	finally 
        	{
        		reply.recycle();
        		data.recycle();
        	}
        }

        return _result;
	}
	
	/**
	 * outputType precedes the length-prefixed int array, and a null array is sent as length -1.
	 * Returns 1 on a null binder or failure.
	 */
	public int sendIRData( int outputType, int[] IRDatas ) throws RemoteException
	{
           Parcel data = Parcel.obtain();
           Parcel reply = Parcel.obtain();
           int _result = 1;
           
           if ( remote != null )
           {
        	   try 
        	   {            
        		   data.writeInterfaceToken(DESCRIPTOR);
        		   data.writeInt( outputType );
        		   data.writeIntArray( IRDatas );
        		   
        		   remote.transact( TRANSACTION_sendIRData, data, reply, 0 );
        		   reply.readException();
        		   _result = reply.readInt();
        	   } 
        	   catch (Exception e) 
        	   {
        		   e.printStackTrace();
        		   Log.e("UEI.SmartControl", "IControl.sendIR error: " + e.toString());
        	   } 
        	   finally 
        	   {
        		   reply.recycle();
        		   data.recycle();
        	   }
           }

           return _result;		

	}
	
	/**
	 * The whole learnedData array is written, and startIndex and length follow as plain ints
	 * rather than being used to slice it here. freqsanitize travels as 1 or 0, and the method
	 * returns 1 on a null binder or failure.
	 */
	public int sendIRWithLearnedData( byte[] learnedData, int startIndex, int length, boolean freqsanitize ) throws RemoteException
	{
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int _result = 1;
        
        if ( remote != null )
        {
      	  try 
      	  {
    		  data.writeInterfaceToken(DESCRIPTOR);
    		  data.writeByteArray( learnedData );
    		  data.writeInt( startIndex );
    		  data.writeInt( length );
    		  data.writeInt( freqsanitize ? 1 : 0 );
    		  remote.transact( TRANSACTION_sendIRWithLearnedData, data, reply, 0 );
    		  reply.readException();
    		  _result = reply.readInt();
      	  } 
      	  catch (Exception e) 
      	  {
      		  e.printStackTrace();
      		  Log.e("UEI.SmartControl", "IControl.sendIRWithLearnedData error: " + e.toString());
      	  } 
      	  finally 
      	  {
      		  reply.recycle();
      		  data.recycle();
      	  }
        }

        return _result;
	}
	
	/**
	 * Hands the service the callback's binder, or null for a null callback. The reply is read only
	 * for an exception, and a failure is logged without the caller being told.
	 */
	public void registerCallback(ControlCallback callback)
	{
          Parcel data = Parcel.obtain();
          Parcel reply = Parcel.obtain();
          if (remote != null)
          {
        	  try 
        	  {
        		  data.writeInterfaceToken(DESCRIPTOR);
        		  data.writeStrongBinder((callback != null ? callback.asBinder() : null));
        		  remote.transact( TRANSACTION_registerCallback, data, reply, 0 );
        		  reply.readException();
        	  } 
        	  catch (Exception e) 
        	  {
        		  e.printStackTrace();
        		  Log.e("UEI.SmartControl", "IControl.registerCallback error: " + e.toString());
        	  } 
        	  finally 
        	  {
        		  reply.recycle();
        		  data.recycle();
        	  }
          }		
	}
	
	/**
	 * Pass the same callback object used with registerCallback so that the same binder is sent. As
	 * with registration, failures are only logged.
	 */
	public void unregisterCallback(ControlCallback callback)
	{
           Parcel data = Parcel.obtain();
           Parcel reply = Parcel.obtain();
           if (remote != null)
           {
        	   try 
        	   {
        		   data.writeInterfaceToken(DESCRIPTOR);
        		   data.writeStrongBinder((callback != null ? callback.asBinder() : null));
        		   remote.transact( TRANSACTION_unregisterCallback, data, reply, 0);
        		   reply.readException();
        	   } 
        	   catch (Exception e) 
        	   {
        		   e.printStackTrace();
        		   Log.e("UEI.SmartControl", "IControl.unregisterCallback error: " + e.toString());
        	   } 
        	   finally 
        	   {
        		   reply.recycle();
        		   data.recycle();
        	   }
           }
	}
	
	/**
	 * Registers a SetupReadyCallback by its binder in the same way registerCallback does, under
	 * its own transaction code; failures are logged and not reported.
	 */
	public void registerSetupReadyCallback(SetupReadyCallback callback)
	{
           Parcel data = Parcel.obtain();
           Parcel reply = Parcel.obtain();
           if (remote != null)
           {
        	   try 
        	   {
        		   data.writeInterfaceToken(DESCRIPTOR);
        		   data.writeStrongBinder((callback != null ? callback.asBinder() : null));
        		   remote.transact( TRANSACTION_registerSetupReadyCallback, data, reply, 0 );
        		   reply.readException();
        	   } 
        	   catch (Exception e) 
        	   {
        		   e.printStackTrace();
        		   Log.e("UEI.SmartControl", "IControl.registerSetupReadyCallback error: " + e.toString());
        	   } 
        	   finally 
        	   {
        		   reply.recycle();
        		   data.recycle();
        	   }
           }
	}
	
	/**
	 * Counterpart of registerSetupReadyCallback. It sends the callback's binder, so the object
	 * passed at registration should be passed again here.
	 */
	public void unregisterSetupReadyCallback(SetupReadyCallback callback)
	{
           Parcel data = Parcel.obtain();
           Parcel reply = Parcel.obtain();
           if (remote != null)
           {
        	   try 
        	   {
        		   data.writeInterfaceToken(DESCRIPTOR);
        		   data.writeStrongBinder((callback != null ? callback.asBinder() : null));
        		   remote.transact( TRANSACTION_unregisterSetupReadyCallback, data, reply, 0 );
        		   reply.readException();
        	   } 
        	   catch (Exception e) 
        	   {
        		   e.printStackTrace();
        		   Log.e("UEI.SmartControl", "IControl.unregisterSetupReadyCallback error: " + e.toString());
        	   } 
        	   finally 
        	   {
        		   reply.recycle();
        		   data.recycle();
        	   }
           }
	}
	
	/**
	 * Uses the same presence-flag encoding of an IRAction as sendIR under the executeAirConState
	 * code. Unlike sendIR it declares no checked exception, though both report failure only as 1.
	 */
	public int executeAirConState( IRAction action )
	{
        int _result = 1;
 
   	    Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        if ( remote != null )
        {
      	  try 
      	  {
    		  data.writeInterfaceToken(DESCRIPTOR);
    		  
    		  if ( action != null )
    		  {
    			  data.writeInt( 1 );
    			  action.writeToParcel( data, 0 );
    		  }
    		  else
    		  {
    			  data.writeInt( 0 );
    		  }
    		  remote.transact( TRANSACTION_executeAirConState, data, reply, 0 );
    		  reply.readException();
    		  _result = reply.readInt();
      	  } 
      	  catch (Exception e) 
      	  {
      		  e.printStackTrace();
      		  Log.e("UEI.SmartControl", "IControl.executeAirConState error: " + e.toString());
      	  } 
      	  finally 
      	  {
      		  reply.recycle();
      		  data.recycle();
      	  }
        }

        return _result;
		
	}
	
	/**
	 * @return true if the connection with interface is alive. false if it is dead
	 */
	public boolean isConnected()
	{
		// isBinderAlive reflects the binder's state at this moment. The binder can die right
		// afterwards, so true here does not guarantee that the next transaction succeeds.
		return( remote != null ? remote.isBinderAlive() : false );
	}
    
}
