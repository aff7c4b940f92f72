package com.elvora.control.options;

/**
 * Identifies common codes for the continuous option list feature.
 */
public final class ContinuousCodes {

   /**
    * The special codes 0 and 1 sit below MIN_VALUE, so they cannot collide with numeric values.
    */
   public static final int CONT_DOWN = 0;
   public static final int CONT_UP = 1;
   public static final int MIN_VALUE = 10;
   public static final int MAX_VALUE = 32;

   final ContinuousOptions options;

   public ContinuousCodes(ContinuousOptions options) {
      this.options = options;
   }
}
