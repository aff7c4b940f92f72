// Stand-in for the Google Play licensing library's checker (LVL LicenseChecker; its obfuscated name is not in the
// tree, and neither the library nor its licence server can be had). The server of this stand-in refuses every
// app: each check answers "don't allow" (n.b) with reason NOT_LICENSED, on the main thread, as the library hands
// the answer over from the server connection. No key is taken and nothing lets a check pass.
package com.b.a.a.a;

import android.content.Context;
import android.os.Handler;

public class LicenseChecker {

	/** The reason the server gives for a refusal. */
	public static final int NOT_LICENSED = 0x0231;

	private final Handler handler;

	/**
	 * The library's constructor also takes a Policy and a Base64 public key; this one takes only
	 * the Context.
	 */
	public LicenseChecker(Context context) {
		handler = new Handler(context.getMainLooper());
	}

	/** Asks the server whether this package is licensed; the answer comes back through the callback. */
	public synchronized void checkAccess(final n callback) {
		handler.post(new Runnable() {
			public void run() {
				callback.b(NOT_LICENSED);
			}
		});
	}

	/** Drops an answer not yet delivered (the library unbinds from the server here). */
	public synchronized void onDestroy() {
		handler.removeCallbacksAndMessages(null);
	}
}
