/*
 * Collects every IR code the app sends, whichever back end it picks, into one list that tests wait
 * on. The constructor sets CIRControl's static switches and registers the irda and consumer_ir
 * system services as requested, so it must run before a screen looks them up. reset clears only
 * the CIRControl statics. All three back ends go through record, which also holds the sending
 * thread while holding is true, so that a send appears to still be running.
 */
package com.elmetra.htcone.remote;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.IConsumerIrService;

import com.htc.circontrol.CIRControl;

import org.robolectric.shadows.ShadowServiceManager;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The hosts of the IR back ends under Robolectric: the "consumer_ir" and "irda" system services and the emitter behind
 * the HTC CIRControl stand-in. Every code they receive is recorded in sent, as "consumer_ir 38000:263,526" (pattern),
 * "htc 38000:10,20" (frame) or "irda 38000,10,20" (the string as given).
 */
public class IrHosts {
	/**
	 * A copy-on-write list, so the sending thread can add to it while the test thread reads it or
	 * waits on it.
	 */
	public final List<String> sent = new CopyOnWriteArrayList<>();
	/** While true, a back end keeps the sending thread after recording its code (a send still running). */
	public volatile boolean holding;

	/**
	 * Registers the hosts; call before the first screen starts. htc: the phone has HTC's CIR service; irda: the "irda"
	 * service exists; emitter: what consumer_ir's hasIrEmitter() answers, null for no consumer_ir service at all.
	 */
	public IrHosts(Application app, boolean htc, boolean irda, Boolean emitter) {
		CIRControl.htcPhone = htc;
		// Each frame handed to CIRControl's emitter is recorded with its frequency and its cycle
		// counts joined by commas.
		CIRControl.emitter = data -> record("htc " + data.getFrequency() + ":" + join(data.getFrame()));
		if (irda) {
			shadowOf(app).setSystemService("irda", new Irda());
		}
		if (emitter == null) {
			// A null emitter makes the service unavailable. False instead registers a service
			// whose hasIrEmitter answers false.
			ShadowServiceManager.setServiceAvailability(Context.CONSUMER_IR_SERVICE, false);
		} else {
			ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, new ConsumerIr(emitter));
		}
	}

	/** Puts the HTC stand-in back to a phone without HTC's service (its switch outlives a test). */
	public static void reset() {
		CIRControl.htcPhone = false;
		CIRControl.emitter = null;
	}

	/** Waits (5 s at most) until n codes have arrived; returns what arrived. */
	public List<String> await(int n) throws InterruptedException {
		// Polls every 10 ms, 500 times at most. On timeout it returns what did arrive, so the
		// caller's assertion shows it. The list returned is the live list, not a copy.
		for (int i = 0; i < 500 && sent.size() < n; i++) {
			Thread.sleep(10);
		}
		return sent;
	}

	private void record(String code) {
		sent.add(code);
		// The code is added before the wait, so await already sees it while the sender is held. An
		// interrupt ends the hold at once.
		while (holding) {
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	private static String join(int[] values) {
		// Arrays.toString gives "[38, 76]". Removing the brackets and spaces leaves "38,76".
		return Arrays.toString(values).replaceAll("[\\[\\] ]", "");
	}

	/** The "irda" service: the screens find write_irsend(String) by reflection. */
	public class Irda {
		/**
		 * Public, because the screens find it by reflection. It is an inner class, so it records
		 * into this instance's list.
		 */
		public void write_irsend(String code) {
			record("irda " + code);
		}
	}

	private class ConsumerIr extends IConsumerIrService.Stub {
		private final boolean emitter;

		ConsumerIr(boolean emitter) {
			this.emitter = emitter;
		}

		@Override
		public boolean hasIrEmitter() {
			return emitter;
		}

		@Override
		public void transmit(String packageName, int carrierFrequency, int[] pattern) {
			record("consumer_ir " + carrierFrequency + ":" + join(pattern));
		}

		@Override
		public int[] getCarrierFrequencies() {
			// Not asked by the app.
			return new int[0];
		}
	}
}
