package com.elvora.crypto;

public class XorMask
{
    private static final String XOR_KEY = "\u00017954ndsfjkhaklfdjkl4e798\t4 .\"~154f\njhfkhg87498htQQ42293";
    private static final int XOR_KEY_LENGTH = XOR_KEY.length();

    /**
     * XORs each byte with the key, starting a third of the way into the key.
     */
    public static byte[] applyXorMask(byte[] obfuscatedAirConSetupList)
    {        
        byte[] binary = new byte[obfuscatedAirConSetupList.length];
        
        int keyPointer = XOR_KEY_LENGTH / 3;
        
        for (int i = 0, len = obfuscatedAirConSetupList.length; i < len; i++)
        {
            byte B = obfuscatedAirConSetupList[i];
            char keyChar = XOR_KEY.charAt(keyPointer % XOR_KEY_LENGTH);
            binary[i] = (byte) ((byte) keyChar ^ B);
            
            keyPointer++;
        }
        
        return binary;
    }
}
