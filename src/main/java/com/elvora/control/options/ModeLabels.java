/*
 * Mode label constants that match ModeOptions' strings; COOL is code 0x01 and DRY is 0x02, so
 * findCode gives a label's code and declaration order does not.
 */
package com.elvora.control.options;

/**
 * Identifies common labels for the mode feature.
 */
public class ModeLabels {

   public static final String AUTO = "Auto";
   public static final String DRY = "Dry";
   public static final String COOL = "Cool";
   public static final String FAN = "Fan";
   public static final String FEEL = "Feel";
   public static final String HEAT = "Heat";
   public static final String SMART = "Smart";
   public static final String OTHER = "Other";

   final ModeOptions options;

   public ModeLabels(ModeOptions options) {
      this.options = options;
   }
}
