/*
 * Swing step table of fifteen codes, 0x00 to 0x0e, built by populate during base construction and
 * searched by the base class lookups.
 */
package com.elvora.control.options;

import java.util.Hashtable;

public final class SwingStepOptions extends OptionTable {

   @Override
   protected void populate() {
      this.labels = new Hashtable();
      this.labels.put(0x00, "Down 7");
      this.labels.put(0x01, "Down 6");
      this.labels.put(0x02, "Down 5");
      this.labels.put(0x03, "Down 4");
      this.labels.put(0x04, "Down 3");
      this.labels.put(0x05, "Down 2");
      this.labels.put(0x06, "Down 1");
      // Standard at 0x07 is the midpoint, with seven steps on each side.
      this.labels.put(0x07, "Standard");
      this.labels.put(0x08, "Up 1");
      this.labels.put(0x09, "Up 2");
      this.labels.put(0x0a, "Up 3");
      this.labels.put(0x0b, "Up 4");
      this.labels.put(0x0c, "Up 5");
      this.labels.put(0x0d, "Up 6");
      this.labels.put(0x0e, "Up 7");
   }
}
