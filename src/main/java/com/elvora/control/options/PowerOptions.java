/*
 * Power table with two codes: 0x00 for Off and 0x01 for On.
 */
package com.elvora.control.options;

import java.util.Hashtable;

public final class PowerOptions extends OptionTable {

   @Override
   protected void populate() {
      this.labels = new Hashtable();
      this.labels.put(0x00, "Off");
      this.labels.put(0x01, "On");
   }
}
