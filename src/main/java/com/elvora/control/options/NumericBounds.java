/*
 * Inclusive range, 60 to 88, that NumericOptions.findCode accepts for parsed numbers.
 */
package com.elvora.control.options;

public final class NumericBounds {

   public static final int MIN_VALUE = 60;
   public static final int MAX_VALUE = 88;

   final NumericOptions options;

   public NumericBounds(NumericOptions options) {
      this.options = options;
   }
}
