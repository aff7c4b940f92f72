/*
 * Loads a byte token from the class-path resource assets/util, or from a stream the caller
 * supplies, passes it through XorMask.applyXorMask and keeps the result in memory. Either
 * constructor performs the whole load immediately. getToken later returns decoder.encodeToBase64
 * of the kept bytes, or null when nothing was kept. Logging happens only when the static
 * debugEnabled flag is true.
 */
package com.c.a.irblaster;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

class TokenInitializer
{
    private static final String TAG = "Initializer";
    private static boolean debugEnabled = false;
    private com.elvora.timekey.TimedEncryptor decoder = null; 
    private byte[] token = null;

    public TokenInitializer()
    {
        decoder = new com.elvora.timekey.TimedEncryptor(); 
        InputStream istream = openTokenStream();
        if (istream != null)
        {
            parseToken(istream);
        }
        else
        {
            if (debugEnabled)
            {
                Log.d(TAG, "Problem with resources to initialize additional functionalities (e.g. learning) of IR blaster.");
            }
        }
    }
    
    
    /**
     * Construct a token initializer.
     * @param istream InputStream indicates the stream of token.
     */
    public TokenInitializer(InputStream istream)
    {
        decoder = new com.elvora.timekey.TimedEncryptor();  
        
        // A null argument falls back to the class-path resource, so new TokenInitializer(null)
        // behaves like the no-argument constructor.
        if (null == istream)
        {
            istream = openTokenStream(); 
        }  
        
        if (istream != null)
        {
            parseToken(istream);
        }
        else
        {
            if (debugEnabled)
            {
                Log.d(TAG, "Problem with resources to initialize additional functionalities (e.g. learning) of IR blaster.");
            }
        }       
    }

    /*
     * Parse Token from the InputStream and decode the token.
     */
    private void parseToken(InputStream istream)
    {     
        if (debugEnabled)
        {
            Log.d(TAG, "parseToken start");
        }

        byte[] tokenData = null;
        try
        {       
            tokenData = new byte[istream.available()];
            istream.read(tokenData);   
            // The stream is closed here, so a stream supplied by the caller cannot be reused after
            // construction.
            istream.close();  
            
            tokenData = com.elvora.crypto.XorMask.applyXorMask(tokenData);  

        }
        catch (IOException e)
        {
            e.printStackTrace();
            if (debugEnabled)
            {
                Log.d(TAG, "parseToken fail");
            }
        }
        
        // A null or zero-length result leaves token null, so getToken keeps returning null.
        if (tokenData != null && tokenData.length > 0)
        {
            token = tokenData;
        }
        else
        {
            if (debugEnabled)
            {
                Log.w(TAG, "Token of additional functionalities had initialization problem.");
            }  
        }         
        
        if (debugEnabled)
        {
            Log.d(TAG, "parseToken OK");
        } 
    }
    
    public String getToken()
    {
        String tokenBase64 = null;
        if (token != null)
        { 
            tokenBase64 = decoder.encodeToBase64(token);
        }
        return tokenBase64;    
    }
    
    protected InputStream openTokenStream()
    {
        InputStream istream = null;
        // Uses the thread's context class loader when one is set, otherwise the loader of Class.
        // getResourceAsStream returns null when the resource is absent, and the constructors treat
        // that as having no token.
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader(); 
        if (classLoader == null)
        {
            classLoader = Class.class.getClassLoader();
        }   
        istream = classLoader.getResourceAsStream("assets/util");
        return istream;        
    } 
    
}
