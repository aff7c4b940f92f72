/*
 * Fan stage table filled by populate when the base constructor runs, mapping 0x00 to 0x09; label
 * lookups ignore case, so "swing" also finds 0x09.
 */
package com.elvora.control.options;

import java.util.Hashtable;

public final class FanStageOptions extends OptionTable {

   @Override
   protected void populate() {
      this.labels = new Hashtable();
      this.labels.put(0x00, "Stage 1");
      this.labels.put(0x01, "Stage 2");
      this.labels.put(0x02, "Stage 3");
      this.labels.put(0x03, "Stage 4");
      this.labels.put(0x04, "Stage 5");
      this.labels.put(0x05, "Stage 6");
      this.labels.put(0x06, "Stage 7");
      this.labels.put(0x07, "Fixed Wind");
      this.labels.put(0x08, "Natural Flow");
      this.labels.put(0x09, "Swing");
   }
}
