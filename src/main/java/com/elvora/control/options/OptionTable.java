package com.elvora.control.options;

import java.util.Iterator;
import java.util.Map;

/**
 * The base class for all option tables.
 */
public abstract class OptionTable {

   /** identifies an invalid or not found option */
   public static final int INVALID = -1;

   protected Map labels = null;

   /**
    * populate runs from the base constructor, before subclass field initialisers, so
    * implementations must only touch labels.
    */
   public OptionTable() {
      this.populate();
   }

   protected abstract void populate();

   /**
    * Returns the label associated with the code.
    *
    * @param code the code of the associated label to retrieve.
    * @return the label associated with code.
    */
   public String getLabel(int code) {
      // Returns null for an unknown code, and an empty string only when no table was populated.
      return labels != null ? (String) labels.get(code) : "";
   }

   /**
    * Returns the code associated with the label.
    *
    * @param label the label of the associated code to retrieve.
    * @return the code associated with label.
    */
   public int findCode(String label) {
      // Null or empty labels never match, so they return INVALID without scanning.
      if (label == null || label.length() <= 0) {
         return INVALID;
      }

      if (labels != null) {
         // Linear scan of every entry; the first case-insensitive match wins, so duplicate labels
         // make the result depend on map iteration order.
         for (Iterator i = labels.keySet().iterator(); i.hasNext(); ) {
            int key = ((Integer) i.next()).intValue();
            String result = (String) this.labels.get(key);
            if (result.compareToIgnoreCase(label) == 0) {
               return key;
            }
         }
      }
      return INVALID;
   }
}
