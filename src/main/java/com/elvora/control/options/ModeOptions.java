/*
 * Mode table mapping codes 0x00 to 0x07 to labels, filled when the base constructor calls
 * populate; for example, findCode("heat") returns 0x05.
 */
package com.elvora.control.options;

import java.util.Hashtable;

public final class ModeOptions extends OptionTable {

   @Override
   protected void populate() {
      this.labels = new Hashtable();
      this.labels.put(0x00, "Auto");
      this.labels.put(0x01, "Cool");
      this.labels.put(0x02, "Dry");
      this.labels.put(0x03, "Fan");
      this.labels.put(0x04, "Feel");
      this.labels.put(0x05, "Heat");
      this.labels.put(0x06, "Smart");
      this.labels.put(0x07, "Other");
   }
}
