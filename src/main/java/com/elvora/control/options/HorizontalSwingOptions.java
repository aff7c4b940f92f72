/*
 * Horizontal swing table of nineteen codes, 0x00 to 0x12, built by populate when the base
 * constructor runs; the base class does the lookups.
 */
package com.elvora.control.options;

import java.util.Hashtable;

public final class HorizontalSwingOptions extends OptionTable {

   @Override
   protected void populate() {
      this.labels = new Hashtable();
      // Off and Auto take the two lowest codes, ahead of the positional steps.
      this.labels.put(0x00, "Off");
      this.labels.put(0x01, "Auto");
      this.labels.put(0x02, "Left 5");
      this.labels.put(0x03, "Left 4");
      this.labels.put(0x04, "Left 3");
      this.labels.put(0x05, "Left 2");
      this.labels.put(0x06, "Left 1");
      this.labels.put(0x07, "Left Center 2");
      this.labels.put(0x08, "Left Center 1");
      this.labels.put(0x09, "Center");
      this.labels.put(0x0a, "Right Center 1");
      this.labels.put(0x0b, "Right Center 2");
      this.labels.put(0x0c, "Right 1");
      this.labels.put(0x0d, "Right 2");
      this.labels.put(0x0e, "Right 3");
      this.labels.put(0x0f, "Right 4");
      this.labels.put(0x10, "Right 5");
      // Chaos and Full Swing follow the last right position, at 0x11 and 0x12.
      this.labels.put(0x11, "Chaos");
      this.labels.put(0x12, "Full Swing");
   }
}
