/*
 * Table of twelve codes, 0x00 to 0x0b, each stored as a text label; findCode matches the text
 * exactly apart from case, so "1" returns 0x02, not 0x01.
 */
package com.elvora.control.options;

import java.util.Hashtable;

public final class TemperatureOptions extends OptionTable {

   @Override
   protected void populate() {
      this.labels = new Hashtable();
      this.labels.put(0x00, "Off");
      this.labels.put(0x01, "1/2");
      this.labels.put(0x02, "1");
      this.labels.put(0x03, "2");
      this.labels.put(0x04, "3");
      this.labels.put(0x05, "4");
      this.labels.put(0x06, "5");
      this.labels.put(0x07, "6");
      this.labels.put(0x08, "7");
      this.labels.put(0x09, "8");
      this.labels.put(0x0a, "9");
      this.labels.put(0x0b, "10");
   }
}
