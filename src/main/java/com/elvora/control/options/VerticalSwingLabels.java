/*
 * Label constants for vertical swing, each equal to a string in VerticalSwingOptions so that
 * findCode turns it into a code.
 */
package com.elvora.control.options;

/**
 * Identifies common labels for the vertical swing feature.
 */
public final class VerticalSwingLabels {

   public static final String OFF = "Off";
   public static final String AUTO = "Auto";
   /**
    * Down positions count toward the center: DOWN_5 is 0x02 and DOWN_1 is 0x06, then the two
    * down-center steps come before CENTER at 0x09.
    */
   public static final String DOWN_5 = "Down 5";
   public static final String DOWN_4 = "Down 4";
   public static final String DOWN_3 = "Down 3";
   public static final String DOWN_2 = "Down 2";
   public static final String DOWN_1 = "Down 1";
   public static final String DOWN_CENTER_2 = "Down Center 2";
   public static final String DOWN_CENTER_1 = "Down Center 1";
   public static final String CENTER = "Center";
   /**
    * Up positions mirror this, running from UP_CENTER_1 at 0x0a to UP_5 at 0x10.
    */
   public static final String UP_CENTER_1 = "Up Center 1";
   public static final String UP_CENTER_2 = "Up Center 2";
   public static final String UP_1 = "Up 1";
   public static final String UP_2 = "Up 2";
   public static final String UP_3 = "Up 3";
   public static final String UP_4 = "Up 4";
   public static final String UP_5 = "Up 5";
   /**
    * The three full-range labels take the last codes, 0x11 to 0x13.
    */
   public static final String FULL_UP = "Full Up";
   public static final String FULL_DOWN = "Full Down";
   public static final String FULL_SWING = "Full Swing";

   final VerticalSwingOptions options;

   public VerticalSwingLabels(VerticalSwingOptions options) {
      this.options = options;
   }
}
