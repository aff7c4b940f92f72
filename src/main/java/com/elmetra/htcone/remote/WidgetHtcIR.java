/*
 * Wraps the application context for widget sends through CIRControl and starts one background task
 * per accepted click. start() must succeed before any send, since the tasks use the static
 * cirControl. The two flags allow at most one single-code send and one macro in flight, and a
 * click that arrives while its flag is 1 is ignored, not queued. Nothing here sets a flag back to
 * 0.
 */
package com.elmetra.htcone.remote;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;

import com.htc.circontrol.CIRControl;

import java.io.File;

/**
 * The widgets' sender on HTC phones: HTC's CIR service plays a button's code or macro. The
 * controller, its handlers and the busy flags are static, so they outlive a click and are shared
 * by the send tasks.
 */
class WidgetHtcIR extends ContextWrapper {
	static CIRControl cirControl;
	// CIRControl posts its answers here; the widgets never learn, so they are dropped.
	static Handler handler = new SafeMessageHandler();
	static Handler cirHandler = new FilteredMessageHandler();
	/** 1 while a macro plays (HtcIrFileTask, HtcIrStringTask); a click meanwhile is dropped. */
	static int busy = 0;
	/** 1 while a single code is sent (IrSendTask). */
	static int sendState = 0;

	WidgetHtcIR(Context context) {
		// The application context outlives the broadcast that caused the send, so the background
		// task can keep using it after onReceive returns.
		super(context.getApplicationContext());
	}

	/**
	 * True on a phone with HTC's CIR service: the controller starts (the constructor or start()
	 * throws elsewhere) and is kept for the tasks.
	 */
	static boolean start(Context context) {
		if (cirControl == null) {
			try {
				CIRControl control = new CIRControl(context.getApplicationContext(), handler);
				control.start();
				// Assigned only after start() returns, so a failed start leaves cirControl null
				// and the next call tries again; on a phone without the service, every call
				// repeats the attempt.
				cirControl = control;
			} catch (RuntimeException e) {
			}
		}
		return cirControl != null;
	}

	void sendIrCommands(String code) {
		// The flag is checked and set on the caller's thread before the task starts, so a second
		// click during a send is dropped.
		if (sendState == 0) {
			sendState = 1;
			new Thread(new IrSendTask(this, code)).start();
		}
	}

	void sendIrFile(File file, String fileName) {
		if (busy == 0) {
			busy = 1;
			new Thread(new HtcIrFileTask(this, file, fileName)).start();
		}
	}

	void sendIrText(String irText) {
		if (busy == 0) {
			busy = 1;
			new Thread(new HtcIrStringTask(this, irText)).start();
		}
	}
}
