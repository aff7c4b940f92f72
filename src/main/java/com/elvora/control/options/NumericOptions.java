/*
 * Numeric option list with no table: a label is the decimal text of its code, and findCode parses
 * text and returns it only within NumericBounds.
 */
package com.elvora.control.options;

public final class NumericOptions extends OptionTable {

   @Override
   public String getLabel(int code) {
      return Integer.toString(code);
   }

   @Override
   public int findCode(String label) {
      if (label != null && label.length() > 0) {
         try {
            int code = Integer.parseInt(label);
            // For example, "72" gives 72, while "59" or "abc" gives INVALID.
            if (code >= NumericBounds.MIN_VALUE && code <= NumericBounds.MAX_VALUE) {
               return code;
            }
         } catch (Exception x) {
         }
      }
      return NumericOptions.INVALID;
   }

   @Override
   protected void populate() {
      // not used for numeric option list
   }
}
