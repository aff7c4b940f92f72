/*
 * Holds three numeric value constants, 0 to 2, and the AirConController it was built with.
 */
package com.elvora.control;

public class AirConFunctionValues
{
    public static final int VALUE_NONE = 0;
    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;

    final AirConController controller;
    
    public AirConFunctionValues(AirConController acc) {
        controller = acc;
    }
}
