/*
 * Label constants for fan speed whose text equals the strings FanSpeedOptions stores, so passing
 * one to findCode returns its code; for example, BREEZE gives 0x09.
 */
package com.elvora.control.options;

/**
 * Identifies common labels for the fan speed feature.
 */
public class FanSpeedLabels {

   /**
    * Each value must stay equal, ignoring case, to its table entry, or findCode returns INVALID
    * for it.
    */
   public static final String AUTO = "Auto";
   public static final String VERY_LOW = "Very Low";
   public static final String LOW = "Low";
   public static final String MEDIUM = "Medium";
   public static final String LOW_HIGH = "Low High";
   public static final String HIGH = "High";
   public static final String VERY_HIGH = "Very High";
   public static final String QUIET = "Quiet";
   public static final String SUPER_QUIET = "Super Quiet";
   public static final String BREEZE = "Breeze";
   public static final String LONG = "Long";
   public static final String STATIC = "Static";

   final FanSpeedOptions options;

   public FanSpeedLabels(FanSpeedOptions options) {
      this.options = options;
   }
}
