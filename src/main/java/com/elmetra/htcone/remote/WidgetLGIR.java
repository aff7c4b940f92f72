/*
 * Sends widget codes, macro files and macro text through the shared static IrBlaster driver, each
 * on a new thread. All three kinds share one busy flag, so a single-code click is also dropped
 * while a macro plays. The flag is only ever set here.
 */
package com.elmetra.htcone.remote;

import android.content.Context;
import android.content.ContextWrapper;

import com.c.a.irblaster.IrBlaster;

import java.io.File;

/**
 * The widgets' sender through LG's IrBlaster. The driver is made once (it binds the IR service
 * then) and kept in a static with the busy flag the send tasks clear.
 */
class WidgetLGIR extends ContextWrapper {
	static IrBlaster irDriver = null;
	/** 1 while a task sends; a click meanwhile is dropped. */
	static int busy = 0;

	/** The first one made asks for the driver; it stays null when the IR service is not installed. */
	WidgetLGIR(Context context) {
		super(context.getApplicationContext());
		if (irDriver == null) {
			// A null result leaves irDriver null, so the next instance asks again; later instances
			// reuse the first driver and its listener.
			irDriver = IrBlaster.create(this, new LgIrListenerAdapter(this));
		}
	}

	void sendIrCommands(String code) {
		if (busy == 0) {
			busy = 1;
			new Thread(new LgIrStringTask(this, code)).start();
		}
	}

	void sendIrFile(File file, String fileName) {
		if (busy == 0) {
			busy = 1;
			new Thread(new LgIrFileTask(this, file, fileName)).start();
		}
	}

	void sendIrText(String irText) {
		if (busy == 0) {
			busy = 1;
			new Thread(new LgIrStringSendTask(this, irText)).start();
		}
	}
}
