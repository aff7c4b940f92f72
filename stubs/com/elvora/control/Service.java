// Stand-in for the IrBlaster SDK's service com.elvora.control.Service (package com.elvora.lg.quicksetsdk, with the
// QRemote app com.lge.qremote), host side only. onBind gives the IControl or the ISetup binder by the intent's action;
// they answer the transactions IrBlaster sends (the codes of ControlProxy and SetupProxy) from what they were told
// before: devices it created, a learn started and the signal received for it, device states, and the IR it was asked
// to send, recorded in emitted. The settings provider (com.ixsavo.settings.provider.SettingsProvider) is the same
// host's: adding or moving a device writes its row there. ISetup calls carrying (session, appToken) need the
// session that getSession opened (validateSession answers 0 for it, 6 otherwise, never -1 "not activated") and a
// token made with this host's key, checked as the tree's protocol makes it (TimedEncryptor: XXTEA with the key over
// the time slot's key bytes, Base64).
package com.elvora.control;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Base64;

import com.elvora.crypto.XxteaCipher;
import com.elvora.timekey.KeySchedule;
import com.ixsavo.settings.provider.contract.DeviceHelper;
import com.ixsavo.settings.provider.contract.DevicesTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class Service {
	/** What the emitter sent, in order: "pattern 38000:100,200", "learned 7:1,2,3", "action 1,2,0", "repeat 1,2,0". */
	public final List<String> emitted = new CopyOnWriteArrayList<>();
	/** Device id to the state last set for it (setDeviceState). */
	public final Map<Integer, Integer> states = new ConcurrentHashMap<>();

	private final Context context;
	private final byte[] key;
	private final Map<Integer, Device> devices = new LinkedHashMap<>();
	private long session;
	private int controlResult;
	private int setupResult;
	private boolean learning;
	private LearnedIRData learned;
	private int learnState = ErrorMessages.ERROR;
	private FirmwareUpdateObserver learnCallback;

	private final Binder control = new Binder() {
		@Override
		protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			data.enforceInterface(ControlProxy.DESCRIPTOR);
			synchronized (Service.this) {
				return control(code, data, reply);
			}
		}
	};

	private final Binder setup = new Binder() {
		@Override
		protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			data.enforceInterface(SetupProxy.DESCRIPTOR);
			synchronized (Service.this) {
				return setup(code, data, reply);
			}
		}
	};

	/** key: the SDK token as the app holds it (the bytes of assets/util after XorMask), at least 16 bytes. */
	public Service(Context context, byte[] key) {
		this.context = context;
		this.key = key;
	}

	public IBinder onBind(Intent intent) {
		return "com.elvora.control.ISetup".equals(intent.getAction()) ? setup : control;
	}

	/**
	 * Host side: QRemote's add-device screen, opened by IrBlaster's ADD_DEVICE intent, where the user picks a brand
	 * whose model has the given keys. Creates the device in the category (and room) the intent asks for, writes its row
	 * to the settings provider and announces it as QRemote does. Returns the new device id.
	 */
	public synchronized int addDevice(Intent request, String brand, String... keys) {
		String category = request.getStringExtra("openSdkDeviceCategory");
		Device device = create(category, brand, null);
		device.h = new ArrayList<>();
		for (int i = 0; i < keys.length; i++) {
			IRFunction function = new IRFunction();
			function.a = i + 1;
			function.b = keys[i];
			device.h.add(function);
		}
		DeviceHelper.insertDevice(context, device.e, category, category, brand, false, false,
				request.getIntExtra("openSdkRoomId", -1));
		context.sendBroadcast(new Intent("com.lge.qremote.action.DeviceAdded").putExtra("openSdkDeviceId", device.e));
		return device.e;
	}

	/** Host side: a remote pointed at the blaster. A learn in progress takes the signal and reports it learned. */
	public synchronized void receive(int code, byte[] signal) throws RemoteException {
		if (learning) {
			learning = false;
			learned = new LearnedIRData(code, signal);
			finishLearn(ErrorMessages.SUCCESS);
		}
	}

	private Device create(String category, String brand, String codeSet) {
		Device device = new Device();
		device.a = category;
		device.b = brand;
		device.c = codeSet;
		device.e = devices.size() + 1;
		devices.put(device.e, device);
		return device;
	}

	private void finishLearn(int state) throws RemoteException {
		learnState = state;
		if (learnCallback != null) {
			learnCallback.onResult(state);
		}
	}

	private boolean control(int code, Parcel data, Parcel reply) {
		switch (code) {
			case ControlProxy.TRANSACTION_sendIR:
			case ControlProxy.TRANSACTION_sendIRMacro:
				IRAction action = data.readInt() != 0 ? IRAction.CREATOR.createFromParcel(data) : null;
				controlResult = send(code == ControlProxy.TRANSACTION_sendIR ? "action" : "repeat", Arrays.asList(action));
				break;
			case ControlProxy.TRANSACTION_sendIRList:
				controlResult = send("action", data.createTypedArrayList(IRAction.CREATOR));
				break;
			case ControlProxy.TRANSACTION_sendIRData:
				int frequency = data.readInt();
				emitted.add("pattern " + frequency + ":" + join(Arrays.toString(data.createIntArray())));
				controlResult = ErrorMessages.SUCCESS;
				break;
			case ControlProxy.TRANSACTION_sendIRWithLearnedData:
				byte[] signal = data.createByteArray();
				emitted.add("learned " + data.readInt() + ":" + join(Arrays.toString(signal)));
				controlResult = ErrorMessages.SUCCESS;
				break;
			case ControlProxy.TRANSACTION_stopIR:
				// Every send above is over when it returns: nothing is left to stop.
				controlResult = ErrorMessages.SUCCESS;
				break;
			case ControlProxy.TRANSACTION_getDevices:
				controlResult = ErrorMessages.SUCCESS;
				reply.writeNoException();
				reply.writeTypedArray(devices.values().toArray(new Device[0]), 0);
				return true;
			case ControlProxy.TRANSACTION_getFunctionLabelByDevice:
				String label = label(data.readInt(), data.readInt());
				reply.writeNoException();
				reply.writeString(label);
				return true;
			case ControlProxy.TRANSACTION_getAllFunctionLabelsByDevice:
				int deviceId = data.readInt();
				int[] functions = data.createIntArray();
				String[] labels = new String[functions.length];
				for (int i = 0; i < functions.length; i++) {
					labels[i] = label(deviceId, functions[i]);
				}
				reply.writeNoException();
				reply.writeStringArray(labels);
				return true;
			case ControlProxy.TRANSACTION_registerCallback:
			case ControlProxy.TRANSACTION_unregisterCallback:
				// The service never notifies: nothing it keeps changes on its own.
				data.readStrongBinder();
				reply.writeNoException();
				return true;
			case ControlProxy.TRANSACTION_getLastResultcode:
				reply.writeNoException();
				reply.writeInt(controlResult);
				return true;
			default:
				return false;
		}
		reply.writeNoException();
		reply.writeInt(controlResult);
		return true;
	}

	/** IRAction: a the device id, b the function, c as given. An unknown device sends nothing. */
	private int send(String kind, List<IRAction> actions) {
		if (actions == null || actions.isEmpty()) {
			return ErrorMessages.ERROR;
		}
		for (IRAction action : actions) {
			if (action == null || !devices.containsKey(action.a)) {
				return ErrorMessages.NOT_FOUND;
			}
		}
		for (IRAction action : actions) {
			emitted.add(kind + " " + action.a + "," + action.b + "," + action.c);
		}
		return ErrorMessages.SUCCESS;
	}

	private String label(int deviceId, int function) {
		Device device = devices.get(deviceId);
		controlResult = device == null ? ErrorMessages.NOT_FOUND : ErrorMessages.SUCCESS;
		for (IRFunction f : device == null || device.h == null ? new ArrayList<IRFunction>() : device.h) {
			if (f.a == function) {
				return f.b;
			}
		}
		return null;
	}

	private boolean setup(int code, Parcel data, Parcel reply) throws RemoteException {
		int result;
		switch (code) {
			case SetupProxy.TRANSACTION_getSession:
				if (session == 0) {
					session = System.currentTimeMillis();
				}
				reply.writeNoException();
				reply.writeLong(session);
				return true;
			case SetupProxy.TRANSACTION_validateSession:
				long id = data.readLong();
				result = session != 0 && id == session ? ErrorMessages.SUCCESS : ErrorMessages.INVALID_SESSION_ID;
				break;
			case SetupProxy.TRANSACTION_getLastResultcode:
				result = setupResult;
				break;
			case SetupProxy.TRANSACTION_isLearningSupported:
				// receive() is this host's IR receiver.
				result = 1;
				break;
			case SetupProxy.TRANSACTION_registerSetupReadyCallback:
				SetupReadyCallback ready = SetupReadyCallbackStub.asInterface(data.readStrongBinder());
				reply.writeNoException();
				if (ready != null) {
					ready.onSetupReady(ErrorMessages.SUCCESS);
				}
				return true;
			case SetupProxy.TRANSACTION_registerLearnIRStatusCallback:
				learnCallback = LearnIRStatusCallbackStub.asInterface(data.readStrongBinder());
				reply.writeNoException();
				return true;
			case SetupProxy.TRANSACTION_unregisterSetupReadyCallback:
			case SetupProxy.TRANSACTION_unregisterLearnIRStatusCallback:
				// Only the learn status callback is kept: the ready one is called once, when it registers.
				data.readStrongBinder();
				if (code == SetupProxy.TRANSACTION_unregisterLearnIRStatusCallback) {
					learnCallback = null;
				}
				reply.writeNoException();
				return true;
			default:
				return sessionCall(code, data, reply);
		}
		reply.writeNoException();
		reply.writeInt(result);
		return true;
	}

	/** The calls that carry (session, appToken) first. */
	private boolean sessionCall(int code, Parcel data, Parcel reply) throws RemoteException {
		long callSession = data.readLong();
		String token = data.readString();
		setupResult = session == 0 || callSession != session ? ErrorMessages.INVALID_SESSION_ID
				: !verify(token) ? ErrorMessages.INVALID_AUTH_KEY : ErrorMessages.SUCCESS;
		Object answer = null;
		switch (code) {
			case SetupProxy.TRANSACTION_startIRLearning:
				if (setupResult == ErrorMessages.SUCCESS) {
					learning = true;
					learned = null;
					learnState = ErrorMessages.ERROR;
				}
				break;
			case SetupProxy.TRANSACTION_stopIRLearning:
				if (setupResult == ErrorMessages.SUCCESS && learning) {
					learning = false;
					finishLearn(ErrorMessages.LEARNING_ABORTED);
				}
				break;
			case SetupProxy.TRANSACTION_testFunctionStopIR:
				// IrBlaster.getLearnState: how the last learn ended (1 while none has).
				if (setupResult == ErrorMessages.SUCCESS) {
					setupResult = learnState;
				}
				break;
			case SetupProxy.TRANSACTION_testLearnedFunctionStartIR:
				// IrBlaster.getStatus: the state of this session.
				break;
			case SetupProxy.TRANSACTION_getLearnedData:
				if (setupResult == ErrorMessages.SUCCESS) {
					answer = learned;
					setupResult = learned != null ? ErrorMessages.SUCCESS : ErrorMessages.NOT_FOUND;
				}
				break;
			case SetupProxy.TRANSACTION_createDevice:
				// IrBlaster.learnDevice(category, brand, codeSet)
				String category = data.readString();
				String brand = data.readString();
				String codeSet = data.readString();
				if (setupResult == ErrorMessages.SUCCESS) {
					answer = create(category, brand, codeSet);
				}
				break;
			case SetupProxy.TRANSACTION_addLearnedIRFunction:
				// IrBlaster.sendIrCode(deviceId, codeSet): the device's code set.
				Device device = devices.get(data.readInt());
				String deviceCodeSet = data.readString();
				if (setupResult == ErrorMessages.SUCCESS) {
					setupResult = device == null ? ErrorMessages.NOT_FOUND : ErrorMessages.SUCCESS;
					if (device != null) {
						device.c = deviceCodeSet;
					}
				}
				break;
			case SetupProxy.TRANSACTION_editIRFunctionWithLearnedData:
				// IrBlaster.setDeviceState(deviceId, codeId)
				int stateDevice = data.readInt();
				int state = data.readInt();
				if (setupResult == ErrorMessages.SUCCESS) {
					setupResult = devices.containsKey(stateDevice) ? ErrorMessages.SUCCESS : ErrorMessages.NOT_FOUND;
					if (setupResult == ErrorMessages.SUCCESS) {
						states.put(stateDevice, state);
					}
				}
				break;
			case SetupProxy.TRANSACTION_removeDeviceLearnedIRFunction:
				// IrBlaster.renameDevice(deviceId, roomId): moves the device to the room.
				int moved = data.readInt();
				ContentValues room = new ContentValues(1);
				room.put(DevicesTable.ROOM_KEY_COLUMN, data.readInt());
				if (setupResult == ErrorMessages.SUCCESS) {
					setupResult = devices.containsKey(moved) && context.getContentResolver().update(DevicesTable.DEVICES_URI,
							room, DevicesTable.DEV_ID_COLUMN + "=" + moved, null) == 1 ? ErrorMessages.SUCCESS : ErrorMessages.NOT_FOUND;
				}
				break;
			default:
				return false;
		}
		reply.writeNoException();
		if (code == SetupProxy.TRANSACTION_getLearnedData || code == SetupProxy.TRANSACTION_createDevice) {
			reply.writeInt(answer != null ? 1 : 0);
			if (answer != null) {
				((Parcelable) answer).writeToParcel(reply, 0);
			}
		} else {
			reply.writeInt(setupResult);
		}
		return true;
	}

	/** An appToken is good when the key decrypts it to the key bytes of the time slot before or after now. */
	private boolean verify(String appToken) {
		try {
			byte[] slot = new XxteaCipher().decrypt(Base64.decode(appToken, Base64.DEFAULT), key);
			KeySchedule schedule = new KeySchedule();
			schedule.prepareKeySets();
			return Arrays.equals(slot, schedule.getKeyByteSets()[0]) || Arrays.equals(slot, schedule.getKeyByteSets()[1]);
		} catch (RuntimeException | AssertionError e) {
			// Not Base64, or not a token made with this key.
			return false;
		}
	}

	private static String join(String list) {
		return list.replaceAll("[\\[\\] ]", "");
	}
}
