package com.elvora.control.options;

/**
 * Identifies common labels for the power feature.
 */
public class PowerLabels {

   /**
    * Values must match PowerOptions labels, ignoring case, to resolve through findCode.
    */
   public static final String OFF = "Off";
   public static final String ON = "On";

   final PowerOptions options;

   public PowerLabels(PowerOptions options) {
      this.options = options;
   }
}
