/*
 * Runs one IrBlaster session from start to end and prints each step's result instead of asserting
 * it. It connects through IrBlasterHost, learns a set-top box, adds a TV through the add-device
 * screen that the host's service answers, renames the TV and moves it to another room, then sets
 * its state, sends a key and removes it. It ends by formatting three AirConState values. The
 * blaster field is shared with show and result, which print the device list or a result's text
 * after each call. It is set only when connect returns, so those helpers must not run before that.
 */
package com.c.a.irblaster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Parcel;

import com.elvora.control.AirConController;
import com.elvora.control.AirConState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The example of the IrBlaster SDK's own calls (README): the caller's part, on the host's stand-ins (IrBlasterHost),
 * printing what IrBlaster answers. Not a test: its name keeps it out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class IrBlasterExample {
	private IrBlaster blaster;

	@Test
	public void run() throws Exception {
		IrBlasterHost host = new IrBlasterHost(RuntimeEnvironment.getApplication());
		Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
		IrBlasterTest.Calls callback = new IrBlasterTest.Calls();
		blaster = host.connect(caller, callback);
		System.out.println("IrBlaster.create: the callback got " + callback.calls);

		blaster.learnDevice("STB", "Boxtera", "S1234");
		show("a set-top box learned");
		blaster.addTvDeviceToRoom();
		// Host: QRemote's add-device screen opens; there the user picks an Orvana TV.
		int tv = host.service.addDevice(shadowOf(caller).getNextStartedActivity(), "Orvana", "Power", "Volume up");
		show("a TV added by category, in room 1");
		blaster.renameDevice(tv, "Bedroom TV");
		show("the TV renamed");
		blaster.renameDevice(tv, 2);
		show("the TV moved to room 2");
		result("setDeviceState(TV, 3)", blaster.setDeviceState(tv, 3));
		// Java evaluates the arguments from left to right, so the key's label is read and built
		// into the text before sendIr runs.
		result("sendIr(TV, key 1 '" + blaster.getDeviceProperty(tv, 1) + "')", blaster.sendIr(new ActionData(tv, 1, 0)));
		System.out.println("  the service emitted " + host.service.emitted + ", keeps states " + host.service.states);
		result("forceRemoveDevice(TV)", blaster.forceRemoveDevice(tv));
		show("the TV removed");
		result("removeDevice(99), an unknown id", blaster.removeDevice(99));

		System.out.println("AirConController.formatState: mode " + AirConController.formatState(AirConController.MODE, state(1, 1))
				+ ", temperature " + AirConController.formatState(AirConController.TEMP, state(24, 2))
				+ ", fan speed " + AirConController.formatState(AirConController.SPEED, state(3, 5)));
	}

	private void show(String step) {
		System.out.println(step + ": remaining slots " + blaster.getRemainingSlots());
		for (DeviceData device : blaster.getDevices()) {
			String room = blaster.getRoomNameForDevice(device.id);
			System.out.println("  device " + device.id + " " + device.a + " '" + device.name + "' in "
					+ (room == null ? "no room" : "room " + room));
		}
	}

	private void result(String call, int code) {
		System.out.println(call + " -> " + code + " " + blaster.describeResult(code));
	}

	/**
	 * Writes an int, a null string and an int, then rewinds to position 0. Without the rewind,
	 * createFromParcel would start reading past the written data.
	 */
	private static AirConState state(int valueId, int valueType) {
		Parcel parcel = Parcel.obtain();
		parcel.writeInt(valueId);
		parcel.writeString(null);
		parcel.writeInt(valueType);
		parcel.setDataPosition(0);
		return AirConState.CREATOR.createFromParcel(parcel);
	}
}
