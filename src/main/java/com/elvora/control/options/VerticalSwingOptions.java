/*
 * Vertical swing table of twenty codes, 0x00 to 0x13, built by populate when the base constructor
 * runs; the base class does both lookups over it.
 */
package com.elvora.control.options;

import java.util.Hashtable;

public final class VerticalSwingOptions extends OptionTable {

   @Override
   protected void populate() {
      this.labels = new Hashtable();
      // Off and Auto come before the positional steps, so positions start at 0x02.
      this.labels.put(0x00, "Off");
      this.labels.put(0x01, "Auto");
      this.labels.put(0x02, "Down 5");
      this.labels.put(0x03, "Down 4");
      this.labels.put(0x04, "Down 3");
      this.labels.put(0x05, "Down 2");
      this.labels.put(0x06, "Down 1");
      this.labels.put(0x07, "Down Center 2");
      this.labels.put(0x08, "Down Center 1");
      this.labels.put(0x09, "Center");
      this.labels.put(0x0a, "Up Center 1");
      this.labels.put(0x0b, "Up Center 2");
      this.labels.put(0x0c, "Up 1");
      this.labels.put(0x0d, "Up 2");
      this.labels.put(0x0e, "Up 3");
      this.labels.put(0x0f, "Up 4");
      this.labels.put(0x10, "Up 5");
      // The three full-range entries follow the last up position.
      this.labels.put(0x11, "Full Up");
      this.labels.put(0x12, "Full Down");
      this.labels.put(0x13, "Full Swing");
   }
}
