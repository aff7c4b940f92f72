/*
 * Swing step label constants that match the strings SwingStepOptions stores, so findCode maps each
 * back to a code.
 */
package com.elvora.control.options;

public class SwingStepLabels {

   /**
    * Down steps run from DOWN_7 at 0x00 to DOWN_1 at 0x06, STANDARD sits at 0x07, and up steps
    * rise from UP_1 at 0x08 to UP_7 at 0x0e.
    */
   public static final String DOWN_7 = "Down 7";
   public static final String DOWN_6 = "Down 6";
   public static final String DOWN_5 = "Down 5";
   public static final String DOWN_4 = "Down 4";
   public static final String DOWN_3 = "Down 3";
   public static final String DOWN_2 = "Down 2";
   public static final String DOWN_1 = "Down 1";
   public static final String STANDARD = "Standard";
   public static final String UP_1 = "Up 1";
   public static final String UP_2 = "Up 2";
   public static final String UP_3 = "Up 3";
   public static final String UP_4 = "Up 4";
   public static final String UP_5 = "Up 5";
   public static final String UP_6 = "Up 6";
   public static final String UP_7 = "Up 7";


   final SwingStepOptions options;

   public SwingStepLabels(SwingStepOptions options) {
      this.options = options;
   }
}
