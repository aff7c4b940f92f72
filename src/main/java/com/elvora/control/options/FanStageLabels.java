/*
 * Label constants for fan stages that match the strings FanStageOptions stores; findCode on SWING
 * returns 0x09, and stage numbers run one above their codes, so STAGE_1 maps to 0x00.
 */
package com.elvora.control.options;

public final class FanStageLabels {

   public static final String STAGE_1 = "Stage 1";
   public static final String STAGE_2 = "Stage 2";
   public static final String STAGE_3 = "Stage 3";
   public static final String STAGE_4 = "Stage 4";
   public static final String STAGE_5 = "Stage 5";
   public static final String STAGE_6 = "Stage 6";
   public static final String STAGE_7 = "Stage 7";
   public static final String FIXED_WIND = "Fixed Wind";
   public static final String NATURAL_FLOW = "Natural Flow";
   public static final String SWING = "Swing";

   final FanStageOptions options;

   public FanStageLabels(FanStageOptions options) {
      this.options = options;
   }
}
