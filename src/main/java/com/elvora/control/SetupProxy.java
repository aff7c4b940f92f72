/*
 * Client-side proxy for a setup service reached over Android Binder IPC. Each public method packs
 * its arguments into a request Parcel behind the interface token, sends it with a fixed
 * transaction code as a synchronous call, then unpacks the reply. The reply handling differs by
 * type: primitives are read directly, and objects use a leading null-flag int before their
 * CREATOR. Many calls first need a session from getSession and the caller's appToken. Failures
 * never propagate: each call logs the exception and returns a per-method fallback value, so
 * callers must treat those fallbacks as possible errors.
 */
package com.elvora.control;

import android.annotation.SuppressLint;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one remote binder and exposes one method per transaction code. It keeps no state other
 * than that binder, so every call is independent. The argument order written in each method is the
 * wire contract and must match the service's read order exactly.
 */
public class SetupProxy {

    /**
     * Target of every transact call. While it is null, each method skips the call and returns its
     * fallback value.
     */
    private IBinder mRemote = null;

    /**
     * Stores the binder as given, without checking it. A null or dead binder is accepted here and
     * only shows up later, through isConnected or the fallback results.
     */
    public SetupProxy(IBinder remote) {
        mRemote = remote;
    }

    /**
     * Transaction codes are offsets from FIRST_CALL_TRANSACTION, and the service side dispatches
     * on these numbers, not on names. Changing or reordering any offset silently sends a call to a
     * different remote method.
     */
    static final int TRANSACTION_activateQuicksetService = IBinder.FIRST_CALL_TRANSACTION;
    static final int TRANSACTION_selectRegion            = IBinder.FIRST_CALL_TRANSACTION + 1;
    static final int TRANSACTION_getCurrentRegion        = IBinder.FIRST_CALL_TRANSACTION + 2;
    static final int TRANSACTION_getSession              = IBinder.FIRST_CALL_TRANSACTION + 3;
    static final int TRANSACTION_getQuicksetVersionName  = IBinder.FIRST_CALL_TRANSACTION + 4;
    static final int TRANSACTION_getQuicksetVersionCode  = IBinder.FIRST_CALL_TRANSACTION + 5;
    static final int TRANSACTION_getBlasterVersion        = IBinder.FIRST_CALL_TRANSACTION + 6;
    static final int TRANSACTION_getDevices               = IBinder.FIRST_CALL_TRANSACTION + 7;
    static final int TRANSACTION_removeDevice             = IBinder.FIRST_CALL_TRANSACTION + 8;
    static final int TRANSACTION_getDeviceTypes           = IBinder.FIRST_CALL_TRANSACTION + 9;
    static final int TRANSACTION_getModelSearchLockeStatus = IBinder.FIRST_CALL_TRANSACTION + 10;
    static final int TRANSACTION_getBrands                = IBinder.FIRST_CALL_TRANSACTION + 11;
    static final int TRANSACTION_getCodesetCountByBrand   = IBinder.FIRST_CALL_TRANSACTION + 12;
    static final int TRANSACTION_getCodesetCount          = IBinder.FIRST_CALL_TRANSACTION + 13;
    static final int TRANSACTION_addDevice                = IBinder.FIRST_CALL_TRANSACTION + 14;
    static final int TRANSACTION_addDeviceWithLabel       = IBinder.FIRST_CALL_TRANSACTION + 15;
    static final int TRANSACTION_editDeviceLabel          = IBinder.FIRST_CALL_TRANSACTION + 16;
    static final int TRANSACTION_testCodeset              = IBinder.FIRST_CALL_TRANSACTION + 17;
    static final int TRANSACTION_testFunctionStartIR       = IBinder.FIRST_CALL_TRANSACTION + 18;
    static final int TRANSACTION_testFunctionStopIR        = IBinder.FIRST_CALL_TRANSACTION + 19;
    static final int TRANSACTION_removeUnusedCodes         = IBinder.FIRST_CALL_TRANSACTION + 20;
    static final int TRANSACTION_getLastResultcode         = IBinder.FIRST_CALL_TRANSACTION + 21;
    static final int TRANSACTION_isOnlineRegistered        = IBinder.FIRST_CALL_TRANSACTION + 22;
    static final int TRANSACTION_validateSession           = IBinder.FIRST_CALL_TRANSACTION + 23;
    static final int TRANSACTION_retrieveAllTestKeys       = IBinder.FIRST_CALL_TRANSACTION + 24;
    static final int TRANSACTION_registerSetupReadyCallback   = IBinder.FIRST_CALL_TRANSACTION + 25;
    static final int TRANSACTION_unregisterSetupReadyCallback = IBinder.FIRST_CALL_TRANSACTION + 26;
    static final int TRANSACTION_getDeviceCategories          = IBinder.FIRST_CALL_TRANSACTION + 27;
    static final int TRANSACTION_getTestCodesetFunctions      = IBinder.FIRST_CALL_TRANSACTION + 28;
    static final int TRANSACTION_testFunctionByKeyIdStartIR   = IBinder.FIRST_CALL_TRANSACTION + 29;
    static final int TRANSACTION_getBrandXMLFile         = IBinder.FIRST_CALL_TRANSACTION + 30;
    static final int TRANSACTION_isSetupMapAvailable     = IBinder.FIRST_CALL_TRANSACTION + 31;
    static final int TRANSACTION_createSetupMap          = IBinder.FIRST_CALL_TRANSACTION + 32;
    static final int TRANSACTION_reportTestResult        = IBinder.FIRST_CALL_TRANSACTION + 33;
    static final int TRANSACTION_moveToNextTest          = IBinder.FIRST_CALL_TRANSACTION + 34;
    static final int TRANSACTION_addCurrentSetupMapDevice = IBinder.FIRST_CALL_TRANSACTION + 35;
    static final int TRANSACTION_addCurrentSetupMapDeviceWithLabel = IBinder.FIRST_CALL_TRANSACTION + 36;
    static final int TRANSACTION_getSetupMapStatusCode   = IBinder.FIRST_CALL_TRANSACTION + 37;
    static final int TRANSACTION_selectIRPort            = IBinder.FIRST_CALL_TRANSACTION + 38;
    static final int TRANSACTION_getIRPort               = IBinder.FIRST_CALL_TRANSACTION + 39;
    static final int TRANSACTION_startIRLearning         = IBinder.FIRST_CALL_TRANSACTION + 40;
    static final int TRANSACTION_stopIRLearning          = IBinder.FIRST_CALL_TRANSACTION + 41;
    static final int TRANSACTION_addLearnedIRFunction   = IBinder.FIRST_CALL_TRANSACTION + 42;
    static final int TRANSACTION_editIRFunctionWithLearnedData = IBinder.FIRST_CALL_TRANSACTION + 43;
    static final int TRANSACTION_removeDeviceLearnedIRFunction = IBinder.FIRST_CALL_TRANSACTION + 44;
    static final int TRANSACTION_registerLearnIRStatusCallback   = IBinder.FIRST_CALL_TRANSACTION + 45;
    static final int TRANSACTION_unregisterLearnIRStatusCallback = IBinder.FIRST_CALL_TRANSACTION + 46;
    static final int TRANSACTION_isLearningSupported     = IBinder.FIRST_CALL_TRANSACTION + 47;
    static final int TRANSACTION_createDevice            = IBinder.FIRST_CALL_TRANSACTION + 48;
    static final int TRANSACTION_testLearnedFunctionStartIR = IBinder.FIRST_CALL_TRANSACTION + 49;
    static final int TRANSACTION_getTotalSetupMapTestKeysCount = IBinder.FIRST_CALL_TRANSACTION + 50;
    /**
     * Offset 51 has no constant in this class, so the codes jump from 50 to 52 here. Keep these
     * numbers in line with the service rather than renumbering them to close the gap.
     */
    static final int TRANSACTION_getCurrentSetupMapTestCodeset      = IBinder.FIRST_CALL_TRANSACTION + 52;
    static final int TRANSACTION_getCurrentSetupMapBestCandidate = IBinder.FIRST_CALL_TRANSACTION + 53;
    static final int TRANSACTION_createSetupMapWithPrimaryTestKey   = IBinder.FIRST_CALL_TRANSACTION + 54;
    static final int TRANSACTION_getDeviceConfiguration                = IBinder.FIRST_CALL_TRANSACTION + 55;
    static final int TRANSACTION_importDeviceConfiguration            = IBinder.FIRST_CALL_TRANSACTION + 56;
    static final int TRANSACTION_updateFirmware                        = IBinder.FIRST_CALL_TRANSACTION + 57;
    static final int TRANSACTION_getLearnedData                        = IBinder.FIRST_CALL_TRANSACTION + 58;
    static final int TRANSACTION_addDeviceByCodeset                   = IBinder.FIRST_CALL_TRANSACTION + 59;
    static final int TRANSACTION_addAirConDeviceByCodeset         = IBinder.FIRST_CALL_TRANSACTION + 60;
    static final int TRANSACTION_addAirConDeviceByIndex               = IBinder.FIRST_CALL_TRANSACTION + 61;
    /**
     * Occupies offset 62 so that the later constants keep their positions. No method in this class
     * sends it.
     */
    static final int TRANSACTION__reserved63                           = IBinder.FIRST_CALL_TRANSACTION + 62;
    static final int TRANSACTION_setExpirationForAirConStates     = IBinder.FIRST_CALL_TRANSACTION + 63;
    static final int TRANSACTION_getConfigurationImportResults     = IBinder.FIRST_CALL_TRANSACTION + 64;
    /**
     * Uses offset 100, well apart from the contiguous block above. The service must use the same
     * value.
     */
    static final int TRANSACTION_setSDKPermission                  = IBinder.FIRST_CALL_TRANSACTION + 100;

    /**
     * Written first into every request via writeInterfaceToken. A Binder service that enforces its
     * interface rejects any request whose token differs from this string.
     */
    public static final String DESCRIPTOR  = "com.elvora.control.ISetup";

    /**
     * Reports true only when a binder was supplied and isBinderAlive says its hosting process is
     * still running. This does not promise that the next transact will succeed, because the
     * process can die in between.
     */
    public boolean isConnected() {
        return (mRemote != null) ? mRemote.isBinderAlive() : false;
    }

    /**
     * Sends the app token and reads back an int that it treats as a boolean, where any non-zero
     * value means true. It returns false when there is no binder or when the call or reply parsing
     * throws.
     */
    public boolean activateQuicksetService(String appToken) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        boolean result = false;
        if (mRemote != null) {
            try {
                // The token must precede all arguments. The remote side checks it before reading
                // anything else.
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeString(appToken);
                // Flag 0 makes this a blocking two-way call that fills reply, unlike FLAG_ONEWAY.
                // This can stall the calling thread while the service works.
                mRemote.transact(TRANSACTION_activateQuicksetService, info, reply, 0);
                // Reads the exception header the service wrote first and rethrows any remote
                // exception, such as a SecurityException, locally. That skips the readInt and
                // leaves the fallback in place.
                reply.readException();
                result = reply.readInt() != 0;
            } catch (Exception e) {
                // Both the stack trace and a log line are emitted, and the exception is then
                // swallowed. Callers see only the fallback value.
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.activateQuicksetService error: " + e.toString());
            } finally {
                // Parcels come from a shared pool, and recycle returns them to it. Neither parcel
                // may be used after this point.
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }

    /**
     * Sends a region number and returns the service's int status. If no call is made or the call
     * fails, it returns 1, so 1 cannot be told apart from a real service reply of 1.
     */
    public int selectRegion(int region) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int result = 1;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeInt(region);
                mRemote.transact(TRANSACTION_selectRegion, info, reply, 0);
                reply.readException();
                result = reply.readInt();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.selectRegion error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }

    /**
     * Takes no arguments beyond the token. It returns the int the service reports, or 1 when the
     * call cannot be made or fails.
     */
    public int getCurrentRegion() {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int result = 1;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                mRemote.transact(TRANSACTION_getCurrentRegion, info, reply, 0);
                reply.readException();
                result = reply.readInt();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.getCurrentRegion error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }

    /**
     * Fetches the long session id that most other methods take as their first argument. It returns
     * -1L when there is no binder or on error, so callers should check for that before passing the
     * session on.
     */
    public long getSession() {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        long result = -1L;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                mRemote.transact(TRANSACTION_getSession, info, reply, 0);
                reply.readException();
                result = reply.readLong();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.getSession error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }

    /**
     * Returns the version name string from the reply, or "" if no call succeeded. readString gives
     * null when the service wrote a null string, so the result may be null as well as "".
     */
    public String getQuicksetVersionName() {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String result = "";
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                mRemote.transact(TRANSACTION_getQuicksetVersionName, info, reply, 0);
                reply.readException();
                result = reply.readString();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.getQuicksetVersionName error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }

    /**
     * Same pattern as the version name, but reads an int. The fallback here is 1.
     */
    public int getQuicksetVersionCode() {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int result = 1;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                mRemote.transact(TRANSACTION_getQuicksetVersionCode, info, reply, 0);
                reply.readException();
                result = reply.readInt();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.getQuicksetVersionCode error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }

    /**
     * Reads a single string from the reply. The fallback is "" when the call is skipped or throws.
     */
    public String getBlasterVersion() {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String result = "";
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                mRemote.transact(TRANSACTION_getBlasterVersion, info, reply, 0);
                reply.readException();
                result = reply.readString();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.getBlasterVersion error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }

    /**
     * The reply carries a typed array: a length, with -1 meaning null, then one null-flag and one
     * Device per entry, built by Device.CREATOR. It returns null on error or when the service sent
     * a null array.
     */
    public Device[] getDevices(String appToken) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        Device[] result = null;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeString(appToken);
                mRemote.transact(TRANSACTION_getDevices, info, reply, 0);
                reply.readException();
                result = reply.createTypedArray(Device.CREATOR);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.getDevices error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }

    /**
     * Sends session, token and the device selector in that order. It returns the service's int
     * result, or 1 when no result was read.
     */
    public int removeDevice(long session, String appToken, int whichDevice) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int result = 1;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeLong(session);
                info.writeString(appToken);
                info.writeInt(whichDevice);
                mRemote.transact(TRANSACTION_removeDevice, info, reply, 0);
                reply.readException();
                result = reply.readInt();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.removeDevice error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }

    /**
     * createStringArray reads a length and then that many strings. The service can return null by
     * writing a length of -1. On error the result stays null.
     */
    public String[] getDeviceCategories(long session, String appToken) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String[] result = null;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeLong(session);
                info.writeString(appToken);
                mRemote.transact(TRANSACTION_getDeviceCategories, info, reply, 0);
                reply.readException();
                result = reply.createStringArray();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.getDeviceCategories error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }

    /**
     * Same layout as getDeviceCategories but with its own transaction code. Callers must handle a
     * null array both from errors and from the service.
     */
    public String[] getDeviceTypes(long session, String appToken) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String[] result = null;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeLong(session);
                info.writeString(appToken);
                mRemote.transact(TRANSACTION_getDeviceTypes, info, reply, 0);
                reply.readException();
                result = reply.createStringArray();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.getDeviceTypes error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }

    /**
     * Unlike most int calls, this one falls back to -1, not 1. So -1 signals that no reply was
     * read.
     */
    public int getModelSearchLockeStatus() {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int result = -1;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                mRemote.transact(TRANSACTION_getModelSearchLockeStatus, info, reply, 0);
                reply.readException();
                result = reply.readInt();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.getModelSearchLockeStatus error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }

    /**
     * The deviceType int follows the session and token. It returns the brand names as a string
     * array, or null on error.
     */
    public String[] getBrands(long session, String appToken, int deviceType) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String[] result = null;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeLong(session);
                info.writeString(appToken);
                info.writeInt(deviceType);
                mRemote.transact(TRANSACTION_getBrands, info, reply, 0);
                reply.readException();
                result = reply.createStringArray();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.getBrands error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }

    /**
     * Count query whose fallback is 0. A failed call therefore reads the same as an empty result.
     */
    public int getCodesetCountByBrand(long session, String appToken, int deviceType) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int result = 0;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeLong(session);
                info.writeString(appToken);
                info.writeInt(deviceType);
                mRemote.transact(TRANSACTION_getCodesetCountByBrand, info, reply, 0);
                reply.readException();
                result = reply.readInt();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.getCodesetCountByBrand error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }

    /**
     * Adds the brand string after deviceType. It returns the service's count, or 0 if the call
     * fails.
     */
    public int getCodesetCount(long session, String appToken, int deviceType, String brand) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int result = 0;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeLong(session);
                info.writeString(appToken);
                info.writeInt(deviceType);
                info.writeString(brand);
                mRemote.transact(TRANSACTION_getCodesetCount, info, reply, 0);
                reply.readException();
                result = reply.readInt();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.getCodesetCount error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }

    /**
     * Returns a Device only when the reply's leading int is non-zero; a zero flag means the
     * service returned null. It also returns null on error or when there is no binder.
     */
    public Device addDevice(long session, String appToken, int deviceIndex) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        Device result = null;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeLong(session);
                info.writeString(appToken);
                info.writeInt(deviceIndex);
                mRemote.transact(TRANSACTION_addDevice, info, reply, 0);
                reply.readException();
                // Null-flag check in the usual Binder style. The Device fields follow only when
                // the flag is non-zero, so the CREATOR must not run otherwise.
                if (reply.readInt() != 0)
                    result = Device.CREATOR.createFromParcel(reply);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.addDevice error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }

    /**
     * Sends only session and token, so the device added is whatever the service holds as its
     * current setup map candidate. It returns null if there is no device or on error.
     */
    public Device addCurrentSetupMapDevice(long session, String appToken) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        Device result = null;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeLong(session);
                info.writeString(appToken);
                mRemote.transact(TRANSACTION_addCurrentSetupMapDevice, info, reply, 0);
                reply.readException();
                if (reply.readInt() != 0)
                    result = Device.CREATOR.createFromParcel(reply);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.addCurrentSetupMapDevice error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }

    /**
     * Same as addDevice but writes a label string after the index. The Device is read behind a
     * null flag.
     */
    public Device addDeviceWithLabel(long session, String appToken, int deviceIndex, String deviceLabel) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        Device result = null;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeLong(session);
                info.writeString(appToken);
                info.writeInt(deviceIndex);
                info.writeString(deviceLabel);
                mRemote.transact(TRANSACTION_addDeviceWithLabel, info, reply, 0);
                reply.readException();
                if (reply.readInt() != 0)
                    result = Device.CREATOR.createFromParcel(reply);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.addDeviceWithLabel error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }

    /**
     * The label follows the token directly, with no index. It returns the created Device, or null.
     */
    public Device addCurrentSetupMapDeviceWithLabel(long session, String appToken, String deviceLabel) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        Device result = null;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeLong(session);
                info.writeString(appToken);
                info.writeString(deviceLabel);
                mRemote.transact(TRANSACTION_addCurrentSetupMapDeviceWithLabel, info, reply, 0);
                reply.readException();
                if (reply.readInt() != 0)
                    result = Device.CREATOR.createFromParcel(reply);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.addCurrentSetupMapDeviceWithLabel error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }

    /**
     * Writes the device selector and then the new label. It returns the service's int status, with
     * 1 as the fallback.
     */
    public int editDeviceLabel(long session, String appToken, int whichDevice, String label) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int result = 1;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeLong(session);
                info.writeString(appToken);
                info.writeInt(whichDevice);
                info.writeString(label);
                mRemote.transact(TRANSACTION_editDeviceLabel, info, reply, 0);
                reply.readException();
                result = reply.readInt();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.editDeviceLabel error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }

    /**
     * Sends a codeset id and receives a string array. It returns null on error or when the service
     * sends a null array.
     */
    public String[] testCodeset(long session, String appToken, int codesetId) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String[] result = null;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeLong(session);
                info.writeString(appToken);
                info.writeInt(codesetId);
                mRemote.transact(TRANSACTION_testCodeset, info, reply, 0);
                reply.readException();
                result = reply.createStringArray();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.testCodeset error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }

    /**
     * Sends one function id and returns the int status. The fallback is 1.
     */
    public int testFunctionStartIR(long session, String appToken, int functionId) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int result = 1;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeLong(session);
                info.writeString(appToken);
                info.writeInt(functionId);
                mRemote.transact(TRANSACTION_testFunctionStartIR, info, reply, 0);
                reply.readException();
                result = reply.readInt();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.testFunctionStartIR error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }

    /**
     * Carries no function id, only session and token. It returns the status int, or 1 when the
     * call fails.
     */
    public int testFunctionStopIR(long session, String appToken) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int result = 1;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeLong(session);
                info.writeString(appToken);
                mRemote.transact(TRANSACTION_testFunctionStopIR, info, reply, 0);
                reply.readException();
                result = reply.readInt();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.testFunctionStopIR error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }

    /**
     * createIntArray reads a length and then that many ints. The result is null on error or when
     * the service wrote -1 as the length.
     */
    public int[] getTestCodesetFunctions(long session, String appToken, int codesetId) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int[] result = null;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeLong(session);
                info.writeString(appToken);
                info.writeInt(codesetId);
                mRemote.transact(TRANSACTION_getTestCodesetFunctions, info, reply, 0);
                reply.readException();
                result = reply.createIntArray();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.getTestCodesetFunctions error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }

    /**
     * Same request shape as testFunctionStartIR, but the int is a key id and the transaction code
     * differs. The fallback is 1.
     */
    public int testFunctionByKeyIdStartIR(long session, String appToken, int keyId) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int result = 1;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeLong(session);
                info.writeString(appToken);
                info.writeInt(keyId);
                mRemote.transact(TRANSACTION_testFunctionByKeyIdStartIR, info, reply, 0);
                reply.readException();
                result = reply.readInt();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.testFunctionByKeyIdStartIR error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }

    /**
     * The reply is read as a length-prefixed byte array. It is null on error or when the service
     * wrote a null array. The bytes are returned uninterpreted.
     */
    public byte[] getBrandXMLFile(long session, String appToken) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        byte[] result = null;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeLong(session);
                info.writeString(appToken);
                mRemote.transact(TRANSACTION_getBrandXMLFile, info, reply, 0);
                reply.readException();
                result = reply.createByteArray();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.getBrandXMLFile error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }

    /**
     * Sends a phase int and reads back an int treated as a boolean, where non-zero means true. It
     * returns false on any failure.
     */
    public boolean isSetupMapAvailable(long session, String appToken, int phase) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        boolean result = false;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeLong(session);
                info.writeString(appToken);
                info.writeInt(phase);
                mRemote.transact(TRANSACTION_isSetupMapAvailable, info, reply, 0);
                reply.readException();
                result = reply.readInt() != 0;
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.isSetupMapAvailable error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }

    /**
     * Writes three ints after session and token, in the order phoneId, codesetId, functionId,
     * which must match the service. The SetupMapResult is read behind a null flag and is null on
     * error.
     */
    public SetupMapResult createSetupMap(long session, String appToken, int phoneId, int codesetId, int functionId) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        SetupMapResult result = null;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeLong(session);
                info.writeString(appToken);
                info.writeInt(phoneId);
                info.writeInt(codesetId);
                info.writeInt(functionId);
                mRemote.transact(TRANSACTION_createSetupMap, info, reply, 0);
                reply.readException();
                if (reply.readInt() != 0)
                    result = SetupMapResult.CREATOR.createFromParcel(reply);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.createSetupMap error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }

    /**
     * The boolean is sent as an int, 1 for true and 0 for false, because Parcel carries it that
     * way here. The reply holds an optional SetupMapResult behind a null flag.
     */
    public SetupMapResult reportTestResult(long session, String appToken, boolean success) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        SetupMapResult result = null;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeLong(session);
                info.writeString(appToken);
                // Encodes success as 1 and failure as 0. The service must decode it as an int.
                info.writeInt(success ? 1 : 0);
                mRemote.transact(TRANSACTION_reportTestResult, info, reply, 0);
                reply.readException();
                if (reply.readInt() != 0)
                    result = SetupMapResult.CREATOR.createFromParcel(reply);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.reportTestResult error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }

    /**
     * Sends no test data, only session and token. It returns the next SetupMapResult, or null when
     * the flag is zero or the call fails.
     */
    public SetupMapResult moveToNextTest(long session, String appToken) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        SetupMapResult result = null;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeLong(session);
                info.writeString(appToken);
                mRemote.transact(TRANSACTION_moveToNextTest, info, reply, 0);
                reply.readException();
                if (reply.readInt() != 0)
                    result = SetupMapResult.CREATOR.createFromParcel(reply);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.moveToNextTest error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }

    /**
     * Falls back to -1 rather than 1, like getModelSearchLockeStatus. A -1 therefore means no
     * status was read.
     */
    public int getSetupMapStatusCode(long session, String appToken) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int result = -1;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeLong(session);
                info.writeString(appToken);
                mRemote.transact(TRANSACTION_getSetupMapStatusCode, info, reply, 0);
                reply.readException();
                result = reply.readInt();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.getSetupMapStatusCode error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }
    
    /**
     * Here the port string comes before the appToken, the reverse of the token-first order used by
     * other methods. Keep this order in step with the service. The fallback is 1.
     */
    public int selectIRPort(String port, String appToken) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int result = 1;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeString(port);
                info.writeString(appToken);
                mRemote.transact(TRANSACTION_selectIRPort, info, reply, 0);
                reply.readException();
                result = reply.readInt();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.selectIRPort error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }
    
    /**
     * Sends code TRANSACTION_getIRPort and reads a string. The fallback is "", and the result can
     * be null if the service wrote a null string.
     */
    public String getIRPortName() {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String result = "";
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                mRemote.transact(TRANSACTION_getIRPort, info, reply, 0);
                reply.readException();
                result = reply.readString();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.getIRPort error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }
    
    /**
     * Takes only session and token. It returns the service's int status, or 1 when the call fails.
     */
    public int startIRLearning(long session, String appToken) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int result = 1;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeLong(session);
                info.writeString(appToken);
                mRemote.transact(TRANSACTION_startIRLearning, info, reply, 0);
                reply.readException();
                result = reply.readInt();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.startIRLearning error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }
    
    /**
     * Same request layout as startIRLearning, but with its own code. The fallback is 1.
     */
    public int stopIRLearning(long session, String appToken) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int result = 1;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeLong(session);
                info.writeString(appToken);
                mRemote.transact(TRANSACTION_stopIRLearning, info, reply, 0);
                reply.readException();
                result = reply.readInt();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.stopIRLearning error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }
    
    /**
     * Writes keyId and then label after the token. It returns the int status, or 1 when nothing
     * was read.
     */
    public int addLearnedIRFunction(long session, String appToken, int keyId, String label) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int result = 1;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeLong(session);
                info.writeString(appToken);
                info.writeInt(keyId);
                info.writeString(label);
                mRemote.transact(TRANSACTION_addLearnedIRFunction, info, reply, 0);
                reply.readException();
                result = reply.readInt();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.addLearnedIRFunction error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }
    
    /**
     * Sends two ints, functionId then baseFunctionId. Swapping them changes which function the
     * service edits.
     */
    public int editIRFunctionWithLearnedData(long session, String appToken, int functionId, int baseFunctionId) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int result = 1;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeLong(session);
                info.writeString(appToken);
                info.writeInt(functionId);
                info.writeInt(baseFunctionId);
                mRemote.transact(TRANSACTION_editIRFunctionWithLearnedData, info, reply, 0);
                reply.readException();
                result = reply.readInt();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.editIRFunctionWithLearnedData error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }
    
    /**
     * deviceId precedes keyId on the wire. It returns the int status, with 1 as the fallback.
     */
    public int removeDeviceLearnedIRFunction(long session, String appToken, int deviceId, int keyId) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int result = 1;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeLong(session);
                info.writeString(appToken);
                info.writeInt(deviceId);
                info.writeInt(keyId);
                mRemote.transact(TRANSACTION_removeDeviceLearnedIRFunction, info, reply, 0);
                reply.readException();
                result = reply.readInt();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.removeDeviceLearnedIRFunction error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }

    /**
     * Sends the observer's binder, or null when the observer is null, so the service can call back
     * into this process. The reply carries only the exception header, so nothing is returned.
     */
    public void registerLearnIRStatusCallback(FirmwareUpdateObserver observer) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                // writeStrongBinder accepts null. A null observer reaches the service as a null
                // binder rather than throwing here.
                info.writeStrongBinder((observer != null ? observer.asBinder() : null));
                mRemote.transact(TRANSACTION_registerLearnIRStatusCallback, info, reply, 0);
                reply.readException();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.registerLearnIRStatusCallback error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
    }

    /**
     * Must pass the same observer whose binder was registered, so the service can match it. As
     * with register, a null observer is sent as a null binder.
     */
    public void unregisterLearnIRStatusCallback(FirmwareUpdateObserver observer) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeStrongBinder((observer != null ? observer.asBinder() : null));
                mRemote.transact(TRANSACTION_unregisterLearnIRStatusCallback, info, reply, 0);
                reply.readException();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.unregisterLearnIRStatusCallback error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
    }
    
    /**
     * Reads an int as a boolean, with non-zero meaning true. It returns false when the call cannot
     * be made or fails.
     */
    public boolean isLearningSupported() {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        boolean result = false;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                mRemote.transact(TRANSACTION_isLearningSupported, info, reply, 0);
                reply.readException();
                result = reply.readInt() != 0;
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.isLearningSupported error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }
    
    /**
     * Writes three strings in the order brand, model, label. It returns a Device read behind a
     * null flag, or null.
     */
    public Device createDevice(long session, String appToken, String brand, String model, String label) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        Device result = null;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeLong(session);
                info.writeString(appToken);
                info.writeString(brand);
                info.writeString(model);
                info.writeString(label);
                mRemote.transact(TRANSACTION_createDevice, info, reply, 0);
                reply.readException();
                if (reply.readInt() != 0)
                    result = Device.CREATOR.createFromParcel(reply);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.createDevice error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }
    
    /**
     * Takes no function id; it returns the service's int status, or 1 when the call fails.
     */
    public int testLearnedFunctionStartIR(long session, String appToken) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int result = 1;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeLong(session);
                info.writeString(appToken);
                mRemote.transact(TRANSACTION_testLearnedFunctionStartIR, info, reply, 0);
                reply.readException();
                result = reply.readInt();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.testLearnedFunctionStartIR error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }
    
    /**
     * Session and token only. It returns the int result, with 1 as the fallback.
     */
    public int removeUnusedCodes(long session, String appToken) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int result = 1;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeLong(session);
                info.writeString(appToken);
                mRemote.transact(TRANSACTION_removeUnusedCodes, info, reply, 0);
                reply.readException();
                result = reply.readInt();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.removeUnusedCodes error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }
    
    /**
     * Needs no session and sends only the interface token. It returns the int the service reports,
     * or 1 on failure.
     */
    public int getLastResultcode() {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int result = 1;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                mRemote.transact(TRANSACTION_getLastResultcode, info, reply, 0);
                reply.readException();
                result = reply.readInt();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.getLastResultcode error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }

    /**
     * Reads an int as a boolean, where non-zero means true. The fallback is false.
     */
    public boolean isOnlineRegistered() {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        boolean result = false;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                mRemote.transact(TRANSACTION_isOnlineRegistered, info, reply, 0);
                reply.readException();
                result = reply.readInt() != 0;
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.isOnlineRegistered error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }
    
    /**
     * The only call that sends a session without an appToken. It returns the int verdict, or 1 if
     * no reply was read.
     */
    public int validateSession(long session) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int result = 1;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeLong(session);
                mRemote.transact(TRANSACTION_validateSession, info, reply, 0);
                reply.readException();
                result = reply.readInt();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.validateSession error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }
    
    /**
     * Returns all test keys as one string, not an array. The fallback is "", and the result can be
     * null if the service wrote null.
     */
    public String retrieveAllTestKeys(long session, String appToken) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String result = "";
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeLong(session);
                info.writeString(appToken);
                mRemote.transact(TRANSACTION_retrieveAllTestKeys, info, reply, 0);
                reply.readException();
                result = reply.readString();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.retrieveAllTestKeys error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }
    
    /**
     * Hands the callback's binder to the service so it can notify this process. Nothing is read
     * back beyond the exception header, so failures surface only in the log.
     */
    public void registerSetupReadyCallback(SetupReadyCallback callback) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                // A null callback goes over as a null binder; this code makes no local check.
                info.writeStrongBinder((callback != null ? callback.asBinder() : null));
                mRemote.transact(TRANSACTION_registerSetupReadyCallback, info, reply, 0);
                reply.readException();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.registerSetupReadyCallback error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
    }

    /**
     * Sends the binder of the callback to remove. The service can only match it if it is the same
     * object that was registered.
     */
    public void unregisterSetupReadyCallback(SetupReadyCallback callback) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeStrongBinder((callback != null ? callback.asBinder() : null));
                mRemote.transact(TRANSACTION_unregisterSetupReadyCallback, info, reply, 0);
                reply.readException();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.unregisterSetupReadyCallback error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
    }
    
    /**
     * Count query with a fallback of 0, so an error looks the same as no keys.
     */
    public int getTotalSetupMapTestKeysCount(long session, String appToken) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int result = 0;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeLong(session);
                info.writeString(appToken);
                mRemote.transact(TRANSACTION_getTotalSetupMapTestKeysCount, info, reply, 0);
                reply.readException();
                result = reply.readInt();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.getTotalSetupMapTestKeysCount error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }   
    
    /**
     * Uses offset 52, just after the missing 51. It returns the string from the reply, or "" on
     * failure.
     */
    public String getCurrentSetupMapTestCodeset(long session, String appToken) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String result = "";
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeLong(session);
                info.writeString(appToken);
                mRemote.transact(TRANSACTION_getCurrentSetupMapTestCodeset, info, reply, 0);
                reply.readException();
                result = reply.readString();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.getCurrentSetupMapTestCodeset error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }

    /**
     * Same request layout as getCurrentSetupMapTestCodeset, with code offset 53. It returns a
     * string, falling back to "".
     */
    public String getCurrentSetupMapBestCandidate(long session, String appToken) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String result = "";
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeLong(session);
                info.writeString(appToken);
                mRemote.transact(TRANSACTION_getCurrentSetupMapBestCandidate, info, reply, 0);
                reply.readException();
                result = reply.readString();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.getCurrentSetupMapBestCandidate error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }
    
    /**
     * Extends createSetupMap by adding primaryTestKeyId as a fourth int after functionId. Its
     * SetupMapResult is read behind a null flag and is null on error.
     */
    public SetupMapResult createSetupMapWithPrimaryTestKey(long session, String appToken, int phoneId, int codesetId, int functionId, int primaryTestKeyId) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        SetupMapResult result = null;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeLong(session);
                info.writeString(appToken);
                info.writeInt(phoneId);
                info.writeInt(codesetId);
                info.writeInt(functionId);
                info.writeInt(primaryTestKeyId);
                mRemote.transact(TRANSACTION_createSetupMapWithPrimaryTestKey, info, reply, 0);
                reply.readException();
                if (reply.readInt() != 0)
                    result = SetupMapResult.CREATOR.createFromParcel(reply);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.createSetupMapWithPrimaryTestKey error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }        

    /**
     * Returns the configuration as a raw byte array read with createByteArray. It is null on error
     * or when the service sent a null array.
     */
    public byte[] getDeviceConfiguration(long session, String appToken) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        byte[] result = null;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeLong(session);
                info.writeString(appToken);
                mRemote.transact(TRANSACTION_getDeviceConfiguration, info, reply, 0);
                reply.readException();
                result = reply.createByteArray();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.getDeviceConfiguration error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }    

    /**
     * Computes size from the array before sending it, treating a null array as 0. For example, a
     * 10-byte array is sent as the int 10, then writeByteArray's own length 10 and the 10 bytes. A
     * null array is sent as 0, then -1 as the array length.
     */
    public int importDeviceConfiguration(long session, String appToken, byte[] configuration) {
        int size = configuration != null ? configuration.length : 0;
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int result = 1;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeLong(session);
                info.writeString(appToken);
                // The explicit size int goes on the wire ahead of the array's own length prefix.
                // The service must read this extra int first.
                info.writeInt(size);
                info.writeByteArray(configuration);
                mRemote.transact(TRANSACTION_importDeviceConfiguration, info, reply, 0);
                reply.readException();
                result = reply.readInt();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.importDeviceConfiguration error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }

    /**
     * Sends updateId, the data bytes and then the callback binder, in that order. The int result
     * only reports the immediate reply; any later progress would reach the process through the
     * callback binder. The fallback is 1.
     */
    public int updateFirmware(long session, String appToken, int updateId, byte[] data, FirmwareUpdateCallback callback) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int result = 1;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeLong(session);
                info.writeString(appToken);
                info.writeInt(updateId);
                info.writeByteArray(data);
                // A null callback is sent as a null binder, as in the register methods.
                info.writeStrongBinder((callback != null ? callback.asBinder() : null));
                mRemote.transact(TRANSACTION_updateFirmware, info, reply, 0);
                reply.readException();
                result = reply.readInt();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.updateFirmware error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }

    /**
     * Returns a LearnedIRData read behind a null flag. It gives null when the flag is zero, when
     * the call fails, or when there is no binder.
     */
    public LearnedIRData getLearnedData(long session, String appToken) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        LearnedIRData result = null;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeLong(session);
                info.writeString(appToken);
                mRemote.transact(TRANSACTION_getLearnedData, info, reply, 0);
                reply.readException();
                if (reply.readInt() != 0)
                    result = LearnedIRData.CREATOR.createFromParcel(reply);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.getLearnedData error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }

    /**
     * Writes four strings in the order brand, model, codeset, label. It returns a Device behind a
     * null flag, or null.
     */
    public Device addDeviceByCodeset(long session, String appToken, String brand, String model, String codeset, String label) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        Device result = null;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeLong(session);
                info.writeString(appToken);
                info.writeString(brand);
                info.writeString(model);
                info.writeString(codeset);
                info.writeString(label);
                mRemote.transact(TRANSACTION_addDeviceByCodeset, info, reply, 0);
                reply.readException();
                if (reply.readInt() != 0)
                    result = Device.CREATOR.createFromParcel(reply);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.addDeviceByCodeset error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }

    /**
     * Here label comes before codeset, the opposite of addDeviceByCodeset. The result is an
     * AirConDevice read behind a null flag, or null.
     */
    public AirConDevice addAirConDeviceByCodeset(long session, String appToken, String label, String codeset) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        AirConDevice result = null;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeLong(session);
                info.writeString(appToken);
                info.writeString(label);
                info.writeString(codeset);
                mRemote.transact(TRANSACTION_addAirConDeviceByCodeset, info, reply, 0);
                reply.readException();
                if (reply.readInt() != 0)
                	result = AirConDevice.CREATOR.createFromParcel(reply);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.addAirConDeviceByCodeset error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }

    /**
     * Writes brand and label as strings and the codeset index as an int. It returns an
     * AirConDevice, or null when the flag is zero or the call fails.
     */
    public AirConDevice addAirConDeviceByIndex(long session, String appToken, String brand, String label, int csetId) {
    	Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        AirConDevice result = null;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeLong(session);
                info.writeString(appToken);
                info.writeString(brand);
                info.writeString(label);
                info.writeInt(csetId);
                mRemote.transact(TRANSACTION_addAirConDeviceByIndex, info, reply, 0);
                reply.readException();
                if (reply.readInt() != 0)
                	result = AirConDevice.CREATOR.createFromParcel(reply);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.addAirConDeviceByIndex error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
	}

    /**
     * Sends a time in seconds and reads only the exception header. Nothing is returned, so a
     * rejected value is visible only in the log.
     */
    public void setExpirationForAirConStates(int timeInSeconds) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeInt(timeInSeconds);
                mRemote.transact(TRANSACTION_setExpirationForAirConStates, info, reply, 0);
                reply.readException();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.setExpirationForAirConStates error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
    }

    /**
     * Suppresses the Android lint check that suggests SparseArray in place of HashMap.
     */
    @SuppressLint("UseSparseArrays")
	public Map getConfigurationImportResults(long session, String appToken) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The map is created before the call, so this method never returns null. On failure it
        // returns an empty map, or whatever entries readMap had added before it threw.
        HashMap result = new HashMap();
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeLong(session);
                info.writeString(appToken);
                mRemote.transact(TRANSACTION_getConfigurationImportResults, info, reply, 0);
                reply.readException();
                // readMap adds the entries it reads into the existing map. The class loader from
                // Integer.class is the one used for any values that need a loader to be
                // unparcelled.
                reply.readMap(result, Integer.class.getClassLoader());
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.getConfigurationImportResults error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }
    
    /**
     * Sends the flag as 1 or 0 after the appToken, with no session. It returns the int status, or
     * 1 when the call fails.
     */
    public int setSDKPermission(String appToken, boolean enabled) {
        Parcel info = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int result = 1;
        if (mRemote != null) {
            try {
                info.writeInterfaceToken(DESCRIPTOR);
                info.writeString(appToken);
                info.writeInt(enabled ? 1 : 0);
                mRemote.transact(TRANSACTION_setSDKPermission, info, reply, 0);
                reply.readException();
                result = reply.readInt();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Acme.SmartControl", "ISetup.setSDKPermission error: " + e.toString());
            } finally {
                reply.recycle();
                info.recycle();
            }
        }
        return result;
    }

}
