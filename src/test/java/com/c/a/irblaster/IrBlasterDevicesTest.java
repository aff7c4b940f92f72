/*
 * Robolectric tests that drive an IrBlaster through IrBlasterHost, whose service records emitted
 * actions and device states. They check device listing, renaming, moving, removal, slot counts,
 * action sending, error codes and the air-conditioner state text. connect runs before each test
 * with a fresh host, activity and connection, so no state carries over between tests.
 */
package com.c.a.irblaster;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Parcel;

import com.elvora.control.AirConController;
import com.elvora.control.AirConState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The IrBlaster SDK's own calls: devices, rooms, state, sending by action, results; AC state text. */
@RunWith(RobolectricTestRunner.class)
public class IrBlasterDevicesTest {
	private IrBlasterHost host;
	private Activity caller;
	private IrBlaster blaster;

	@Before
	public void connect() throws Exception {
		host = new IrBlasterHost(RuntimeEnvironment.getApplication());
		caller = Robolectric.buildActivity(Activity.class).setup().get();
		// IrBlasterTest.Calls is the callback the connection reports to, shared with the other
		// test class.
		blaster = host.connect(caller, new IrBlasterTest.Calls());
	}

	/** The caller opens QRemote's add-device screen for a TV in room 1; there the user picks an Orvana. */
	private int addTv() {
		assertEquals(0, blaster.addTvDeviceToRoom());
		// The started intent goes to the host's service, which completes the add with the given
		// brand and two functions and returns the new device id.
		return host.service.addDevice(shadowOf(caller).getNextStartedActivity(), "Orvana", "Power", "Volume up");
	}

	private String listed() {
		StringBuilder list = new StringBuilder();
		for (DeviceData device : blaster.getDevices()) {
			list.append(device.name).append(" @").append(blaster.getRoomNameForDevice(device.id)).append("; ");
		}
		return list.toString();
	}

	@Test
	public void aTvAddedByCategoryIsListedRenamedMovedAndRemoved() {
		// Learning the same model twice creates two devices, numbered 1 and 2 in their names, with
		// no room, as the listing shows.
		blaster.learnDevice("STB", "Boxtera", "S1234");
		blaster.learnDevice("STB", "Boxtera", "S1234");
		// Only the differences matter here: adding the TV takes one slot, 22 to 21, and removing
		// it gives the slot back.
		assertEquals(22, blaster.getRemainingSlots());
		int tv = addTv();
		assertEquals("S1234 1 @null; S1234 2 @null; TV 1 @Living room; ", listed());
		assertEquals(21, blaster.getRemainingSlots());

		assertEquals(0, blaster.renameDevice(tv, "Bedroom TV"));
		// The int overload moves the device to room 2, which the listing then shows by its room
		// name.
		assertEquals(0, blaster.renameDevice(tv, 2));
		assertEquals("S1234 1 @null; S1234 2 @null; Bedroom TV @Kitchen; ", listed());

		assertEquals(0, blaster.forceRemoveDevice(tv));
		assertEquals("S1234 1 @null; S1234 2 @null; ", listed());
		assertEquals(22, blaster.getRemainingSlots());
	}

	@Test
	public void anActionIsSentToTheDeviceAndItsStateKept() {
		int tv = addTv();
		assertEquals(0, blaster.setDeviceState(tv, 3));
		assertEquals(0, blaster.sendIr(new ActionData(tv, 1, 0)));
		assertEquals("Power", blaster.getDeviceProperty(tv, 1));
		// The service records "action " followed by the three ActionData values joined by commas.
		assertEquals(Arrays.asList("action " + tv + ",1,0"), host.service.emitted);
		// The state set before the send is still held for the device afterwards.
		assertEquals(Integer.valueOf(3), host.service.states.get(tv));
	}

	@Test
	public void anUnknownDeviceGivesTheSdksErrorAndItsDescription() {
		addTv();
		// Removing an unknown id gives DELETE_NOT_ALLOWED, while sending to it gives the generic
		// ERROR.
		assertEquals(ErrorCodes.DELETE_NOT_ALLOWED, blaster.removeDevice(99));
		assertEquals("Cannot delete this device.", blaster.describeResult(ErrorCodes.DELETE_NOT_ALLOWED));
		assertEquals(ErrorCodes.ERROR, blaster.sendIr(new ActionData(99, 1, 0)));
	}

	private static AirConState state(int valueId, int valueType) {
		Parcel parcel = Parcel.obtain();
		parcel.writeInt(valueId);
		// Written in the order the AirConState Parcel constructor reads: int, string, int.
		parcel.writeString(null);
		parcel.writeInt(valueType);
		// Rewinds so the read starts at the first int instead of past the data just written.
		parcel.setDataPosition(0);
		return AirConState.CREATOR.createFromParcel(parcel);
	}

	@Test
	public void anAirConStateIsShownAsText() {
		assertEquals("Cool", AirConController.formatState(AirConController.MODE, state(1, 1)));
		assertEquals("24 C", AirConController.formatState(AirConController.TEMP, state(24, 2)));
		assertEquals("Medium", AirConController.formatState(AirConController.SPEED, state(3, 5)));
	}
}
