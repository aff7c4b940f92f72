package com.elvora.control.options;

/**
 * Identifies common codes for the power feature.
 */
public class PowerCodes {

   /**
    * Must stay equal to the keys used in PowerOptions.
    */
   public static final int OFF = 0;
   public static final int ON = 1;

   final PowerOptions options;

   public PowerCodes(PowerOptions options) {
      this.options = options;
   }
}
