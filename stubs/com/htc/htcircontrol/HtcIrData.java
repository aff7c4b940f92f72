// Stand-in for HTC's IR SDK class com.htc.htcircontrol.HtcIrData (a device SDK that cannot be had): one IR code,
// its carrier frequency and its frame of carrier-cycle counts, as CIRControl sends it and hands back a learned one.
package com.htc.htcircontrol;

import java.io.Serializable;

public class HtcIrData implements Serializable {
	private static final long serialVersionUID = 1L;

	private final int frequency;
	private final int[] frame;

	/** The app always passes 1 as the first argument (taken here as a repeat count; one send either way). */
	public HtcIrData(int repeatCount, int frequency, int[] frame) {
		this.frequency = frequency;
		this.frame = frame;
	}

	public int getFrequency() {
		return frequency;
	}

	public int[] getFrame() {
		return frame;
	}
}
