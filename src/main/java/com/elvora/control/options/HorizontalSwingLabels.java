/*
 * Label constants for horizontal swing, each matching a string in HorizontalSwingOptions so that
 * findCode maps it back to a code.
 */
package com.elvora.control.options;

public final class HorizontalSwingLabels {

   public static final String OFF = "Off";
   public static final String AUTO = "Auto";
   /**
    * Left positions count down toward the center: LEFT_5 is 0x02 and LEFT_1 is 0x06, followed by
    * the two left-center steps and CENTER at 0x09.
    */
   public static final String LEFT_5 = "Left 5";
   public static final String LEFT_4 = "Left 4";
   public static final String LEFT_3 = "Left 3";
   public static final String LEFT_2 = "Left 2";
   public static final String LEFT_1 = "Left 1";
   public static final String LEFT_CENTER_2 = "Left Center 2";
   public static final String LEFT_CENTER_1 = "Left Center 1";
   public static final String CENTER = "Center";
   /**
    * Right positions count up away from the center, so RIGHT_CENTER_1 is 0x0a and RIGHT_5 is 0x10.
    */
   public static final String RIGHT_CENTER_1 = "Right Center 1";
   public static final String RIGHT_CENTER_2 = "Right Center 2";
   public static final String RIGHT_1 = "Right 1";
   public static final String RIGHT_2 = "Right 2";
   public static final String RIGHT_3 = "Right 3";
   public static final String RIGHT_4 = "Right 4";
   public static final String RIGHT_5 = "Right 5";
   public static final String CHAOS = "Chaos";
   public static final String FULL_SWING = "Full Swing";

   final HorizontalSwingOptions options;

   public HorizontalSwingLabels(HorizontalSwingOptions options) {
      this.options = options;
   }
}
