// Stand-in for HTC's IR SDK class com.htc.circontrol.CIRControl (a device SDK that cannot be had), host side only.
// It plays a phone without HTC's CIR service unless a run sets htcPhone: then construction throws the
// RuntimeException the screens catch to try their next back end. On an "HTC phone" transmitIRCmd hands the frame
// to emitter (what plays the IR emitter), and learnIRCmd answers the Handler with message 1: the signal given to
// receive(), or after the timeout a null "Result" with an error code in arg1.
package com.htc.circontrol;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.htc.htcircontrol.HtcIrData;

import java.util.function.Consumer;

public class CIRControl {
	/** Set by a test or run (never by the app) to play an HTC phone. */
	public static volatile boolean htcPhone = false;
	/** What plays the IR emitter: gets every transmitted frame. */
	public static volatile Consumer<HtcIrData> emitter;

	private static final int MSG_LEARN = 1;
	// Any code but 20 (which the app shows as "switched off") is shown as a failed learn.
	private static final int ERR_LEARN_TIMEOUT = 2;
	private static volatile CIRControl learning;

	private final Handler handler;

	public CIRControl(Context context, Handler handler) {
		if (!htcPhone) {
			throw new RuntimeException("HTC CIR service not found");
		}
		this.handler = handler;
	}

	/** The service was reached by the constructor; nothing is left to start. */
	public void start() {
	}

	/** The app always passes false as the second argument. */
	public void transmitIRCmd(HtcIrData data, boolean dropPrevious) {
		Consumer<HtcIrData> e = emitter;
		if (e != null) {
			e.accept(data);
		}
	}

	/** Waits up to timeoutSeconds for a signal at the receiver; the answer always comes later, as message 1. */
	public void learnIRCmd(int timeoutSeconds) {
		learning = this;
		handler.sendMessageDelayed(learnAnswer(null, ERR_LEARN_TIMEOUT), timeoutSeconds * 1000L);
	}

	public void cancelCommand() {
		if (learning == this) {
			learning = null;
		}
		handler.removeMessages(MSG_LEARN, this);
	}

	/** Host side: a remote pointed at the phone; a learn still waiting (its timeout not yet due) takes the signal. */
	public static void receive(HtcIrData signal) {
		CIRControl c = learning;
		learning = null;
		if (c != null && c.handler.hasMessages(MSG_LEARN, c)) {
			c.handler.removeMessages(MSG_LEARN, c);
			c.handler.sendMessage(c.learnAnswer(signal, 0));
		}
	}

	private Message learnAnswer(HtcIrData result, int error) {
		Message msg = handler.obtainMessage(MSG_LEARN, error, 0, this);
		Bundle data = new Bundle();
		data.putSerializable("Result", result);
		msg.setData(data);
		return msg;
	}
}
