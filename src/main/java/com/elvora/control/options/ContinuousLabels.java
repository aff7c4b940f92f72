package com.elvora.control.options;

/**
 * Identifies common labels for the continuous option list feature.
 */
public final class ContinuousLabels {

   /**
    * Must match, ignoring case, the literals ContinuousOptions.findCode compares against.
    */
   public static final String CONTINUOUS_DOWN = "Cont Down";
   public static final String CONTINUOUS_UP = "Cont Up";

   final ContinuousOptions options;

   public ContinuousLabels(ContinuousOptions options) {
      this.options = options;
   }
}
