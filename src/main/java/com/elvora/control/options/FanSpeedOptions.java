/*
 * Fan speed table mapping codes 0x00 to 0x0b to labels; the base constructor calls populate, and
 * the base class does both lookups.
 */
package com.elvora.control.options;

import java.util.Hashtable;

public final class FanSpeedOptions extends OptionTable {

   @Override
   protected void populate() {
      this.labels = new Hashtable();
      // Codes not listed here make getLabel return null.
      this.labels.put(0x00, "Auto");
      this.labels.put(0x01, "Very Low");
      this.labels.put(0x02, "Low");
      this.labels.put(0x03, "Medium");
      this.labels.put(0x04, "Low High");
      this.labels.put(0x05, "High");
      this.labels.put(0x06, "Very High");
      this.labels.put(0x07, "Quiet");
      this.labels.put(0x08, "Super Quiet");
      this.labels.put(0x09, "Breeze");
      this.labels.put(0x0a, "Long");
      this.labels.put(0x0b, "Static");
   }
}
