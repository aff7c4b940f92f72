/*
 * Pairs an integer code with its byte payload, and stores an empty array instead of null so
 * readers need no null check.
 */
package com.c.a.irblaster;

public class IrCodeData
{  
    public int code = 0;
    public byte[] data = null; 
    
    public IrCodeData(int code, byte[] codeData)
    {
        this.code = code;
        this.data = codeData;
        if(this.data == null)
        {
            this.data = new byte[0];
        }
    }  

}
