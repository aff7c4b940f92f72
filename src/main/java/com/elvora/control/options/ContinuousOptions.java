/*
 * Option list for a continuous range with no label table: two named codes plus plain numbers, so
 * both lookups override the base class.
 */
package com.elvora.control.options;

/**
 * Options for a continuous option list.
 */
public final class ContinuousOptions extends OptionTable {

   @Override
   public String getLabel(int code) {
      if (code == ContinuousCodes.CONT_DOWN) {
         return "Cont Down";
      } else if (code == ContinuousCodes.CONT_UP) {
         return "Cont Up";
      }
      // Any other code, in range or not, is shown as decimal text; for example, 24 gives "24".
      return Integer.toString(code);
   }

   @Override
   public int findCode(String label) {
      if (label != null && label.length() > 0) {
         if (label.compareToIgnoreCase("Cont Down") == 0) {
            return ContinuousCodes.CONT_DOWN;
         } else if (label.compareToIgnoreCase("Cont Up") == 0) {
            return ContinuousCodes.CONT_UP;
         } else {
            try {
               int code = Integer.parseInt(label);
               // Numbers outside 10 to 32, such as "9" or "40", give INVALID, and non-numeric text
               // makes parseInt throw, which also ends at INVALID.
               if (code >= ContinuousCodes.MIN_VALUE && code <= ContinuousCodes.MAX_VALUE) {
                  return code;
               }
            } catch (Exception x) {
            }
         }
      }
      return ContinuousOptions.INVALID;
   }

   @Override
   protected void populate() {
      // not used for continuous option list
   }
}
