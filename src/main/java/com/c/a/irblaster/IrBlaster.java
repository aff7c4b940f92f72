package com.c.a.irblaster;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Build;
import android.os.RemoteException;
import android.text.Html;
import android.util.Log;
import android.util.SparseArray;
import android.widget.Toast;

import com.ixsavo.settings.provider.contract.DeviceHelper;
import com.ixsavo.settings.provider.contract.DevicesTable;
import com.ixsavo.settings.provider.contract.RoomHelper;
import com.elvora.control.Device;
import com.elvora.control.LearnedIRData;
import com.elvora.control.SetupProxy;
import com.elvora.control.SetupReadyCallback;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Application level API for IR control.
 *
 * <p>
 * Use this class to send IR commands or to learn new code sets using
 * QuickSetSDK.
 * </p>
 */
public class IrBlaster {

    @Deprecated
    public static final String IR_BLASTER_FEATURE = "android.hardware.irblaster";

    @Deprecated
    public static final String IR_BLASTER_PERMISSION = "android.hardware.IRBLASTERpermission";

    protected com.elvora.control.ControlProxy control;
    protected SetupProxy setup;
    protected Context context;
    protected IrBlasterCallback callback;

    /**
     * 1 is the generic failure code. Most calls reset to it first, so a skipped or failed call
     * reports failure.
     */
    protected int lastResult = 1;

    protected static boolean DEBUG = true;
    private static final String LOG_TAG = "IRBlaster";

    /**
     * Creates a new instance if the QuickSet SDK is usable on the device.
     *
     * @param context Context used for the installation check and the service binding
     * @param callback Callback object for the new instance
     * @return Instantiated IrBlaster object or null
     */
    public static IrBlaster create(Context context, IrBlasterCallback callback) {
    	IrBlaster instance = null;
        if(ensureInstalled(context)) {
            // An instance is built only after ensureInstalled succeeded, so the control package is
            // known when binding starts.
            instance = new IrBlaster(context, callback);
        }

        return instance;
    }

    /**
     * Ensure the required QuickSet SDK is installed and enabled on the target device.
     * @param context The context is used to start the AppBox service if
     * the QuickSet package is missing or disabled.
     * @return True if the QuickSet SDK is usable.
     */
    public static boolean ensureInstalled(Context context) {
        boolean result = true;

        // If the remote package is missing, a download is requested from the app box service.
        // False is returned, so no instance is created this time.
        if(!isPackageInstalled(context, QREMOTE_PACKAGE)) {
            Intent intent = new Intent("com.lge.appbox.commonservice.update");
            intent.setComponent(new ComponentName("com.lge.appbox.client", "com.lge.appbox.service.AppBoxCommonService"));
            intent.putExtra("packagename", QREMOTE_PACKAGE);
            intent.putExtra("type", "download");
            context.startService(intent);
            result = false;

        } else {
            // isPackageEnabled returns true when the package is disabled. In that case an enable
            // request is sent and false is returned.
            if(isPackageEnabled(context, QREMOTE_PACKAGE)) {
                Intent intent = new Intent("com.lge.appbox.commonservice.update");
                intent.setComponent(new ComponentName("com.lge.appbox.client", "com.lge.appbox.service.AppBoxCommonService"));
                intent.putExtra("packagename", QREMOTE_PACKAGE);
                intent.putExtra("type", "enable");
                context.startService(intent);
                result = false;
            } else {
                // This resolves the static control package that bindServices uses. ensureInstalled
                // must therefore succeed before any instance binds.
                controlPackage = PackageResolver.resolvePackageName(context);
                // With no resolvable control package, a non-cancelable dialog is shown and false
                // is returned.
                if(controlPackage == null) {
                    String appName = Build.MODEL;
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);

                    builder.setTitle(appName);
                    builder.setMessage(Html.fromHtml("<b>QuickSetSDK is not installed</b>"))
                        .setCancelable(false).setPositiveButton(Html.fromHtml("<b>OK</b>"),
                                new UpdateDialogListener() );

                    AlertDialog alert = builder.create();
                    alert.show();
                    result = false;
                }
            }
        }
        return result;
    }

    /**
     * Check if a package already installed on the device.
     * @param context Application Context
     * @param packageName The name of the searched package
     * @return true if installed, false otherwise
     */
    private static boolean isPackageInstalled(Context context, String packageName) {
        boolean result = false;
        PackageManager packageManager = context.getPackageManager();
        try
        {
          packageManager.getPackageInfo(packageName, 0);
          result = true;
        }
        catch (PackageManager.NameNotFoundException e)
        {}

        return result;
      }

    /**
     * Returns if a package is disabled on the system
     * @param context Application Context
     * @param packageName The name of the searched package
     * @return true if disabled, false otherwise or package not found
     */
    private static boolean isPackageEnabled(Context context, String packageName) {
        boolean result = false;

        PackageManager packageManager = context.getPackageManager();
        try {
          ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
          if (!info.enabled) {
            result = true;
          }
        } catch (PackageManager.NameNotFoundException e) {
        }

        return result;
      }



    protected static final String ACTION_DEVICE_ADDED = "com.lge.qremote.action.DeviceAdded";
    protected static final String SDK_DEVICE_ID_EXTRA = "openSdkDeviceId";
    /**
     * A room_key of -1 marks a device with no room. renameDevice also rejects -1 as a device id.
     */
    private static final int NO_ROOM = -1;

    private static final String QREMOTE_PACKAGE = "com.lge.qremote";

    /** The package name of the target control service. */
    private static String controlPackage;

    /** Name of the control service class. */
    private static final String CONTROL_SERVICE_CLASS = "com.elvora.control.Service";

    /**
     * @return Control Service name
     * @deprecated Use getControlService() instead!
     */
    @Deprecated
    public static String getControlServiceLegacy() {
        return CONTROL_SERVICE_CLASS;
    }

    /**
     * @return Remote Package name
     * @deprecated Use getControlPackage() instead!
     */
    @Deprecated
    public static String getControlPackageLegacy() {
        return controlPackage;
    }

    /**
     * Get name of the Control service provider package.
     * @return the package name
     */
    protected static String getControlPackage() {
        return controlPackage;
    }

    /**
     * Get name of the control service.
     * @return the service name
     */
    protected static String getControlService() {
        return CONTROL_SERVICE_CLASS;
    }

    protected IrBlaster(Context context, IrBlasterCallback callback) {
        if(DEBUG) {
            Log.d(LOG_TAG, "IRBlaster(context, callback)");
        }
        this.context = context;
        // The token wrapper must exist before binding, because connection callbacks can start
        // session checks.
        this.session = new TokenInitializer();

        setupWithCallback(callback);
    }

    protected IrBlaster(Context context, IrBlasterCallback callback, InputStream token) {
        if(DEBUG) {
            Log.d(LOG_TAG, "IRBlaster(context, callback)");
        }
        this.context = context;
        // Same as the other constructor, but the token is taken from the given stream.
        this.session = new TokenInitializer(token);

        setupWithCallback(callback);
    }

    /**
     * The policy text is read from the remote package's resources by name. If the package, the
     * resource or the string is missing, nothing is shown.
     */
    private void showPolicyMessage() {
        PackageManager pckMan = this.context.getPackageManager();
        Resources resources = null;
        String rm_mdm_Msg = null;

        try {
            resources = pckMan.getResourcesForApplication(QREMOTE_PACKAGE);
        } catch (PackageManager.NameNotFoundException e) {
            if(DEBUG) {
                String legacyInfo = QREMOTE_PACKAGE;
                Log.w(LOG_TAG, legacyInfo + " package can not be found, string resources won't be extracted.");
            }
        }
        if(resources != null) {
            int resId = resources.getIdentifier("ir_3rdapp_mdm_policy", "string", QREMOTE_PACKAGE);
            if(resId != 0) {
                try {
                    rm_mdm_Msg = resources.getString(resId);
                    if(rm_mdm_Msg == null) {
                        if(DEBUG) {
                            Log.w(LOG_TAG, "The resource string for IR policy is not found.");
                        }
                    } else {
                        if(DEBUG) {
                            Log.i(LOG_TAG, "The resource is obtained : " + rm_mdm_Msg);
                        }
                        Toast.makeText(this.context, rm_mdm_Msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Resources.NotFoundException e) {
                    if(!DEBUG) {
                        return;
                    }
                }
                Log.i(LOG_TAG, "This resource ID for IR policy is not found : " + resId);

            } else if(DEBUG) {
                Log.i(LOG_TAG, "The resource with ir_3rdapp_mdm_policy name is not found.");
            }
        }
    }

    private static final int RENEW_SESSION_CODE = 6;
    private static final int MAX_RETRIES = 3;

    /** A wrapper for the session token. */
    protected TokenInitializer session = null;

    /**
     * The value returned by getMaxDelay, always 300.
     */
    private final int timeoutMs = 300;

    /** Device slots. */
    private final int MAX_DEVICES = 24;

    protected boolean controlBound = false;
    protected BroadcastReceiver deviceAddedReceiver = new DeviceAddedReceiver(this);
    ServiceConnection controlConnection = new ControlConnection(this);

    boolean initialized = false;
    boolean setupBound = false;
    boolean ready = false;
    private ServiceConnection setupConnection = new SetupConnection(this);

    protected long session_id = 0;

    com.elvora.control.ControlCallback controlListener = new ControlListener(this);
    SetupReadyCallback controlCallback = new ControlCallback(this);
    com.elvora.control.FirmwareUpdateObserver setupCallback = new SetupCallback(this);

    private int retryCount = 0;

    private boolean validSession;
    private DeviceData[] devices = null;
    private SparseArray roomNames = null;

    @Deprecated
    public IrBlaster() {
        Log.d(LOG_TAG, "IRBlaster()");
    }

    /**
     * Rebinds services and starts the asynchronous initialization again.
     */
    final void rebind() {
        bindServices(this.context);
        startInit();
    }

    /**
     * Starts the asynchronous initialization of the session.
     */
    final void startInit() {
        // Initialization runs on its own thread, so the caller does not wait for the session.
        InitThread thread = new InitThread(this);
        thread.start();
    }

    /**
     * Activates the IR blaster using the session token.
     * @return operation status
     */
    final boolean activateBlaster() {
        boolean result = false;

        try {
            if(hasValidSession()) {
                // The token is sent only after hasValidSession succeeds.
                result = setup.activateQuicksetService(session.getToken());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    private boolean isReady() {
        return control != null && controlBound;
    }

    /**
     * Internal device delete method. The operation is refused if the device is assigned to a room.
     * @param id Device identifier
     * @param force If set to true the assignment requirement will be ignored and the delete operation
     * will be executed anyway.
     * @return operation status
     */
    private int deleteDevice (int id, boolean force) {
        final Context context = this.context;
        final String col_device_id = "device_id";
        final String col_device_room_key = "room_key";

        final Cursor devices = context.getContentResolver().query(DevicesTable.DEVICES_NO_ROOM_URI,
                                        new String[] {col_device_id, col_device_room_key}, null, null, null);
        // 17 is the failure code for every refusal here: unknown id, a device assigned to a room
        // without force, a missing delete activity, or any exception.
        int result = 17;

        if(DEBUG) {
            Log.e(LOG_TAG, "DELETE DEVICE ID   " + "ENTER   ");
        }

        try {
            if(devices != null && devices.getCount() > 0) {
                    ArrayList<Integer> deviceIds = new ArrayList<Integer>(devices.getCount());
                    ArrayList<Integer> deviceKeys = new ArrayList<Integer>(devices.getCount());

                    while(devices.moveToNext()) {
                        deviceIds.add(devices.getInt(devices.getColumnIndex(col_device_id)));
                        deviceKeys.add(devices.getInt(devices.getColumnIndex(col_device_room_key)));
                    }

                    // indexOf returns -1 for an id that is not in the table, and get(-1) then
                    // throws. The catch-all below turns that into the failure code 17.
                    int deviceKey = deviceKeys.get(deviceIds.indexOf(id));
                    if(DEBUG) {
                        Log.e(LOG_TAG, "DELETE DEVICE ID   " + "room   " + deviceKey);
                    }
                    // Without force, only devices whose room_key is NO_ROOM (-1) may be deleted.
                    if(force || deviceKey == NO_ROOM) {
                        try {
                            DeviceHelper.deleteDevice(context, id);
                            result = 0;

                        } catch(ActivityNotFoundException ex) {
                            ex.printStackTrace();
                            if(DEBUG) {
                                Log.e(LOG_TAG, "Activity com.lge.qremote.intent.action.DELETE_DEVICE not found");
                            }
                            result = 17;
                        }
                    } else {
                        result = 17;
                    }
            }
        } catch(Exception e) {
            // supports all exceptions, including an unknown device id
            result = 17;
        } finally {
            // The cursor is closed in every case, including the early failure paths.
            if(devices != null) {
                devices.close();
            }
        }

        return result;
    }

    /**
     * @deprecated Unnecessary, use constructors instead
     */
    @Deprecated
    public void setContext(Context context) {
        this.context = context;
    }

    public void setCallback(IrBlasterCallback callback) {
        this.callback = callback;
    }

    /**
     * Close the session and unbind from the IR service.
     * The callback object is released by this call.
     */
    public void close() {
        try {
            if(this.control != null) {
                // Listeners and callbacks are removed while the services are still bound, before
                // the unbind calls below.
                this.removeControlListener(this.controlListener);
            }

            if(this.setup != null) {
                // This goes through hasValidSession, so closing may still contact the setup
                // service and retry.
                this.unregisterSetupCallback(this.controlCallback);
                this.unregisterSetupListener();
            }

            if(DEBUG) {
                Log.d(LOG_TAG, "close()");
            }
        } catch(RemoteException e) {
            e.printStackTrace();
        }

        unbindControl();
        unbindSetup();

        if(this.context != null) {
            this.context.unregisterReceiver(this.deviceAddedReceiver);
        }
        // After close the context and callback are released. Calls that need the context are not
        // usable afterwards.
        this.context = null;
        this.callback = null;
    }

    protected void unbindControl() {
        if(DEBUG) {
            Log.d(LOG_TAG, "IRBlaster unbind control services...");
        }

        context.unbindService(controlConnection);
        controlBound = false;
        this.control = null;
    }

    protected void unbindSetup() {
        if(DEBUG) {
            Log.d(LOG_TAG, "IRBlaster unbind setup services...");
        }

        context.unbindService(setupConnection);
        setupBound = false;
        this.setup = null;
    }

    /**
     * Check if there is a valid session available.
     * May trigger IR activation, renew the session or retry a few times.
     * Rebinds the services if the setup service is not connected.
     * @return True if current session is valid.
     */
    protected boolean hasValidSession() throws RemoteException {
        boolean result = false;

        validSession = false;
        if(DEBUG) {
            Log.d(LOG_TAG, "has ValidSession() start");
        }

        // The session wrapper is recreated if it was cleared, so the token check below always has
        // a wrapper to use.
        if(this.session == null) {
            this.session = new TokenInitializer();
        }

        if(this.session != null && this.session.getToken() != null) {
            if(this.setup != null) {
                // This is set to true before the code is checked, so a nonzero code can only end
                // in a renewed session, an activation result or a RemoteException.
                result = true;

                // A return of 0 means the stored session id is still valid. Any other code is
                // handled below: 6 renews the session, -1 activates the blaster, 9 waits and
                // retries, and every other code throws.
                int retCode = this.setup.validateSession(session_id);
                if(retCode == 0) {
                    validSession = true;
                } else {
                    if(DEBUG) {
                        Log.e(LOG_TAG, "Invalid session result: " + retCode);
                    }

                    if(retCode == RENEW_SESSION_CODE) {
                        if(DEBUG) {
                            Log.i(LOG_TAG, "Renew setup session.");
                        }
                        // The renewed id must be nonzero. A zero id is treated as the service not
                        // being ready and throws.
                        session_id = this.setup.getSession();
                        if(session_id == 0L) {
                            throw new RemoteException("IRBlaster not ready");
                        }
                        validSession = true;
                        result = true;

                    } else if(retCode == -1) {
                        // activateBlaster hands the session token to the setup service, and its
                        // result becomes this method's result.
                        result = activateBlaster();
                        if(result) {
                            if(DEBUG) {
                                Log.d(LOG_TAG, "Blaster activated.");
                            }
                        } else {
                            if(DEBUG) {
                                Log.e(LOG_TAG, "Failed to activate blaster. ");
                            }
                            throw new RemoteException("IRBlaster not ready");
                        }
                    } else if(retCode == 9) {
                        // The retry waits 1000 ms and calls this method again. After MAX_RETRIES
                        // (3) extra attempts, the fourth code-9 answer throws. The counter is
                        // reset only on that path.
                        if(retryCount < MAX_RETRIES) {
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e1) {
                                e1.printStackTrace();
                            }
                            // Retry
                            retryCount++;

                            return hasValidSession();

                        } else {
                            retryCount = 0;
                            throw new RemoteException("IRBlaster not ready");
                        }

                    } else {
                        throw new RemoteException("IRBlaster not ready");
                    }
                }
            } else {
                // The setup service is not connected yet, so this rebinds and restarts the
                // asynchronous init. The caller still gets false this time.
                rebind();
            }

        } else {
            // Without a token, setup operations stay unavailable and false is returned without
            // contacting the service.
            if(DEBUG) {
                Log.w(LOG_TAG,"Additional functionalities are not initialized"
                    + " to support setup operations.");
            }
        }

        return result;
    }

    /**
     * @return Constant value of 300
     */
    public int getMaxDelay() {
        return timeoutMs;
    }

    /**
     * Passes the code set of a learned device to the setup service.
     * Requires setup functionality!
     *
     * @param deviceId The identifier of a custom (learned) device.
     * @param codeSet The code set value.
     * @return The result code indicating if operation was successful.
     */
    public int sendIrCode(int deviceId, String codeSet) {
        lastResult = 1;

        try {
            if(hasValidSession()) {
                int result = this.setup.addLearnedIRFunction(session_id, session.getToken(), deviceId, codeSet);
                lastResult = getLastResultcodeSetup();
                return result;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return lastResult;
    }

    /**
     * Send an IrAction with IR ports determined by the control service.
     *
     * @param action the IrAction to send
     *
     * @return integer result code
     * Result code 0 always means success, any other value means fail
     */
    public int sendIr(ActionData action) {
        // If the control service is not ready, the call is skipped and 1 is returned.
        lastResult = 1;

        try {
            if(isReady()) {
                lastResult = this.control.sendIR(ModelConverter.toIRAction(action));
                // The raw control service code is mapped into this class's result codes before it
                // is stored.
                lastResult = ErrorCodeMapper.mapErrorCode(lastResult);
                // The mapped code 18 triggers the remote package's policy message as a toast.
                if(lastResult == 18) {
                    showPolicyMessage();
                }
            }

            if(DEBUG) {
                Log.d(LOG_TAG, "IR sent, result: " + describeResult(lastResult));
            }

        } catch(RemoteException e) {
            e.printStackTrace();
            Log.e(LOG_TAG, "Send IR failed: "
                    + e.getMessage());
        }

        return lastResult;
    }

    /**
     * Open QuickSet SDK's built-in IR device configuration UI.
     * @param category The category of the new device
     * @return 0 if the UI was started, 1 otherwise.
     */
    public int addDeviceByCategory(String category) {
        int result = 1;

        try {
            Intent intent = new Intent("com.lge.qremote.intent.action.ADD_DEVICE");
            intent.putExtra("openSDK", true);
            intent.putExtra("openSdkDeviceCategory", category);

            this.context.startActivity(intent);
            result = 0;

        } catch(ActivityNotFoundException ex) {
            ex.printStackTrace();
            Log.e(LOG_TAG, "Activity com.lge.qremote.intent.action.ADD_DEVICE not found");
        }

        return result;
    }

    /**
     * Send a list of IR actions.
     *
     * @param list The actions to send
     *
     * @return integer result code
     * Result code 0 always means success, any other value means fail
     */
    public int sendIrList(List list) {
        lastResult = 1;

        try {
            if(isReady()) {
                lastResult = control.sendIRList(ModelConverter.toIRActionList(list));
                lastResult = ErrorCodeMapper.mapErrorCode(lastResult);
                if(lastResult == 18) {
                    showPolicyMessage();
                }
            }

            if(DEBUG) {
                Log.d(LOG_TAG, "IR sent, result: " + describeResult(lastResult));
            }

        } catch(RemoteException e) {
            e.printStackTrace();
            Log.e(LOG_TAG, "Send IR failed: "
                    + e.getMessage());
        }

        return lastResult;
    }

    /**
     * If the device is custom or is learned, use this IR send instead of sendIr.
     *
     * @param code_set learned data
     * @param size length
     * @param operation Operation value
     * @param debugInfo Additional flag passed to the control service
     *
     * @return integer result code
     * Result code 0 always means success, any other value means fail
     */
    public int sendLearnedData(byte[] code_set, int size, int operation, boolean debugInfo) {
        lastResult = 1;
        try {
            if(isReady()) {
                lastResult = this.control.sendIRWithLearnedData(code_set, size, operation, debugInfo);
                lastResult = ErrorCodeMapper.mapErrorCode(lastResult);
                if(lastResult == 18) {
                    showPolicyMessage();
                }
            }

            if(DEBUG) {
                Log.d(LOG_TAG, "send IR with learned data, result: " + describeResult(lastResult));
            }

        } catch(RemoteException e) {
            e.printStackTrace();
            Log.e(LOG_TAG, "send IR with learned data failed: "
                    + e.getMessage());
        }

        return lastResult;
    }

    /**
     * @param deviceId Device identifier
     * @return The first device with this identifier or null
     */
    public DeviceData getDeviceById(int deviceId) {
        DeviceData[] devices = this.getDevices();

        if(devices != null && devices.length > 0) {
            for (DeviceData d : devices) {
                if (d != null) {
                    if (d.id == deviceId) {
                        if (DEBUG) {
                            Log.d(LOG_TAG, "Success getDeviceById(): ID [" + d.id + "].");
                        }
                        return d;
                    }
                }
            }
            return null;
        }

        Log.i(LOG_TAG, "The device list is empty.");
        return null;
    }

    /**
     * Creates a new device through the setup service and stores it in the device table.
     *
     * @param category The new device class
     * @param brand Brand of the new device.
     * @param codeSet The code set value.
     */
    public DeviceData learnDevice(String category, String brand, String codeSet) {
        Device result = null;

        try {
            if(hasValidSession()) {
                result = this.setup.createDevice(session_id, session.getToken(), category, brand, codeSet);
                lastResult = getLastResultcodeSetup();

                // A device id of -1 means the setup service did not create a device, so nothing is
                // inserted.
                if(result != null && result.e != -1) {
                    if(DeviceHelper.insertDevice(context,
                            result.e, codeSet, category, brand, false, false, -1) != null) {
                        Log.i(LOG_TAG, "New device [" + result.e + "] was inserted in DB.");
                    }

                } else {
                    Log.w(LOG_TAG, "Problem to create a device for learning, " +
                            "the device is null or its ID is invalid.");
                }

                // A null device is passed to the converter as well. The result follows
                // ModelConverter.
                return ModelConverter.toDeviceData(result);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            lastResult = 1;
        }

        return null;
    }

    /**
     * Gets a label value of the specific device.
     *
     * @param deviceId Device identifier.
     * @param property Property identifier.
     * @return Label value.
     */
    public String getDeviceProperty(int deviceId, int property) {
        String result = null;

        if(isReady()) {
            result = this.control.getFunctionLabelByDevice(deviceId, property);
            lastResult = getLastResultcode();
        }

        return result;
    }

    /**
     * Sets the callback, binds the IR services and registers the device added receiver.
     * @param callback The callback object.
     */
    protected void setupWithCallback(IrBlasterCallback callback) {
        this.setCallback(callback);

        // Services are bound before the device added receiver is registered. close unregisters
        // that receiver, so close must not run twice with a context.
        bindServices(this.context);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_DEVICE_ADDED);
        context.registerReceiver(deviceAddedReceiver, intentFilter);
    }

    protected void registerSetupCallback(SetupReadyCallback callback) throws RemoteException {
        if(hasValidSession()) {
            this.setup.registerSetupReadyCallback(callback);
        }
    }

    /**
     * Registers a listener at the control service.
     * @param listener Callback object.
     */
    protected void addControlListener(com.elvora.control.ControlCallback listener) {
        if(isReady()) {
            this.control.registerCallback(listener);
        }
    }

    /**
     * Gets the label values of the specific device.
     *
     * @param device_id Device identifier.
     * @param property Properties identifiers.
     * @return Label values.
     */
    public String[] getDeviceNames(int device_id, int[] property) {
        String[] result = null;

        if(isReady()) {
            result = this.control.getAllFunctionLabelsByDevice(device_id, property);
            lastResult = getLastResultcode();
        }

        return result;
    }

    /**
     * @param device_id Device identifier.
     * @param room_id Room identifier.
     * @return 0 for ok, other means fail.
     */
    public int renameDevice(int device_id, int room_id) {
        lastResult = 1;

        try {
            if(hasValidSession()) {
                lastResult = this.setup.removeDeviceLearnedIRFunction(session_id, session.getToken(), device_id, room_id);
            }

        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return lastResult;
    }

    /**
     * Update device using provided identifier with a new name.
     *
     * @param device_id The identifier of the device.
     * @param name New device name.
     *
     * @return Operation status.
     */
    public int renameDevice(int device_id, String name) {
        int result = 1;

        final Context context = this.context;

        final ContentResolver resolver = context.getContentResolver();
        if(name != null) {
            final ContentValues updateValues = new ContentValues(1);

            updateValues.put("device_name", name);
            // An id of -1 is rejected. Success requires exactly one updated row.
            if(device_id != NO_ROOM) {
                String whereClause = "device_id=" + device_id;
                int updateCount = resolver.update(DevicesTable.DEVICES_URI,
                        updateValues, whereClause, null);
                if(updateCount == 1) {
                    if(DEBUG) {
                        Log.i(LOG_TAG, "Device [" + device_id + "] name updated with [" + name + "]");
                    }
                    result = 0;
                }

            } else if(DEBUG) {
                Log.w(LOG_TAG, "Invalid ID [" + device_id + "].");
            }

        } else if(DEBUG) {
            Log.w(LOG_TAG, "Name is not defined.");
        }

        return result;
    }

    /**
     * Send the defined IR pattern.
     *
     * @param operation Operation value
     * @param data This pattern will be sent to the IR LED
     *
     * @return integer result code
     * Result code 0 always means success, any other value means fail
     */
    public int sendIrPattern(int operation, int[] data) {
        lastResult = 1;
        try {
            if(isReady()) {
                lastResult = ErrorCodeMapper.mapErrorCode(control.sendIRData(operation, data));
                if(lastResult == 18) {
                    showPolicyMessage();
                }
            }
            Log.d(LOG_TAG, "Send IR Pattern: "
                + lastResult + " - "
                + ErrorCodes.getErrorMessage(lastResult));

        } catch (RemoteException e) {
            lastResult = 1;
            e.printStackTrace();
        }

        return lastResult;
    }

    /**
     * Send an IrAction with IR ports determined by the control service.
     *
     * @param action the IrAction to send
     *
     * @return integer result code
     * Result code 0 always means success, any other value means fail
     */
    public int sendIrRepeat(ActionData action) {
        lastResult = 1;

        try {
            if(isReady()) {
                lastResult = this.control.sendIRMacro(ModelConverter.toIRAction(action));
                lastResult = ErrorCodeMapper.mapErrorCode(lastResult);
                if(lastResult == 18) {
                    showPolicyMessage();
                }
            }

            if(DEBUG) {
                Log.d(LOG_TAG, "IR sent, result: " + describeResult(lastResult));
            }

        } catch(RemoteException e) {
            e.printStackTrace();
            Log.e(LOG_TAG, "Send IR failed: "
                    + e.getMessage());
        }

        return lastResult;
    }

    /**
     * Open QuickSet SDK's built-in IR device configuration UI in room 1.
     * @return 0 if the UI was started, 1 otherwise.
     */
    public int addDeviceToRoom(String category) {
        int result = 1;

        try {
            Intent intent = new Intent("com.lge.qremote.intent.action.ADD_DEVICE");
            intent.putExtra("openSDK", true);
            intent.putExtra("openSdkDeviceCategory", category);
            // Room 1 is the default room used by all the "to room" variants.
            intent.putExtra("openSdkRoomId", 1);

            this.context.startActivity(intent);
            result = 0;

        } catch(ActivityNotFoundException ex) {
            ex.printStackTrace();
            Log.e(LOG_TAG, "Activity com.lge.qremote.intent.action.ADD_DEVICE not found");
        }

        return result;
    }

    public DeviceData getDeviceAt(int index) {
        DeviceData[] devices = getDevices();

        // The index must be non-negative. An index at or past the end, or a null list, gives null.
        return devices != null && index < devices.length ? devices[index] : null;
    }

    public DeviceData[] getDevices() {
        DeviceData[] filteredDevices = null;
        final Context context = this.context;

        if(isReady()) {

            // Flexible devices are excluded
            final Cursor deviceCursor = context.getContentResolver().query(DevicesTable.DEVICES_NO_ROOM_URI,
                    new String[]{"device_id", "device_name", "room_key"},
                    "device_type_name <> 'Flexible'", null, null);

            try {
                if(deviceCursor != null && deviceCursor.getCount() > 0) {
                    // Maps device id to the user-provided name for the matching step below.
                    final SparseArray tables = new SparseArray(deviceCursor.getCount());
                    while(deviceCursor.moveToNext()) {
                        // ID - user provided device name
                        tables.put(deviceCursor.getInt(deviceCursor
                                    .getColumnIndex("device_id")),
                                deviceCursor.getString(deviceCursor
                                    .getColumnIndex("device_name")));
                    }

                    if(DEBUG) {
                        Log.d(LOG_TAG, "getDevices of control.");
                    }

                    Device[] all;
                    try{
                        // If this call fails, null is returned even though the table had rows.
                        all = control.getDevices();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        return filteredDevices;
                    }
                    lastResult = getLastResultcode();

                    if(all != null && all.length > 0) {
                        final DeviceData[] converted = ModelConverter.toDeviceDataArray(all);

                        final ArrayList<DeviceData> serviceDevices = new ArrayList<DeviceData>();
                        for(DeviceData dev : converted) {
                            // Only devices reported by the control service and also present in the
                            // provider table (non-Flexible) are kept. Each one takes its
                            // user-given name from the table.
                            if(dev != null
                                    && tables.indexOfKey(dev.id) >= 0) {
                                dev.setName(context,
                                        (String)tables.get(dev.id));
                                serviceDevices.add(dev);
                            }
                        }

                        if(DEBUG) {
                            Log.d(LOG_TAG, "Obtained devices count [" + serviceDevices.size() + "].");
                        }
                        filteredDevices = serviceDevices.toArray(new DeviceData[serviceDevices.size()]);
                        // The last filtered list is cached in this.devices. getUnassignedDevices
                        // overwrites the same field.
                        this.devices = filteredDevices;
                    }
            } else if(DEBUG) {
                    Log.d(LOG_TAG, "There are no items in the tblDevices.");
                }

            } finally {
                if(deviceCursor != null) {
                    deviceCursor.close();
                }
            }
        } else if(DEBUG) {
            Log.w(LOG_TAG, "getDevices failed, invalid control environment settings.");
        }

        return filteredDevices;
    }

    /**
     * Get the remaining available slots in the list.
     * @return Remaining slots.
     */
    public int getRemainingSlots() {
        int result = 0;

        DeviceData[] devices = getDevices();
        if(devices != null) {
            // For example, with 5 devices the result is 24 - 5 = 19 free slots. When the device
            // list is null, 0 is returned.
            result = MAX_DEVICES - devices.length;
        }

        return result;
    }

    /**
     * @param deviceId Device identifier
     * @param codeId Code identifier
     * @return Operation status
     */
    public int setDeviceState(int deviceId, int codeId) {
        lastResult = 1;

        try {
            if(hasValidSession()) {
                lastResult = this.setup.editIRFunctionWithLearnedData(session_id, session.getToken(), deviceId, codeId);
            }

        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return lastResult;
    }

    /**
     * Convenience method.
     * @param deviceId Device identifier
     * @return Name of the room
     */
    public String getRoomNameForDevice(int deviceId) {
        String result = null;

        final Context context = this.context;
        final ContentResolver resolver = context.getContentResolver();
        final PackageManager pckMan = context.getPackageManager();
        Resources resources = null;

        try {
           resources = pckMan.getResourcesForApplication(QREMOTE_PACKAGE);
        } catch (PackageManager.NameNotFoundException e) {
           if(DEBUG) {
               Log.w(LOG_TAG, QREMOTE_PACKAGE + " package can not be found, string resources won't be extracted.");
           }
        }

        final String col_dev_id = "device_id";
        final String col_dev_room = "room_key";
        final Cursor devices = resolver.query(DevicesTable.DEVICES_NO_ROOM_URI,
                                        new String[]{col_dev_id, col_dev_room},
                                                null, null, null);

        final String col_room_id = "room_id";
        final String col_room_name = "room_name";
        final String srt_room_cl = "room_id ASC";
        // Room names are read from the provider only while the cache is empty. After the first
        // successful fill, no rooms query is made and the cached names are reused.
        final Cursor rooms = this.roomNames == null ?
        		resolver.query(RoomHelper.ROOMS_URI,
                new String[] {col_room_id, col_room_name},
                        null, null, srt_room_cl) : null;

        try {
            if(this.roomNames == null && rooms != null &&
                    rooms.getCount() > 0) {
                try {
                    this.roomNames = new SparseArray(rooms.getCount());
                    final int idColumnIndex = rooms.getColumnIndex(col_room_id);
                    final int nameColumnIndex = rooms.getColumnIndex(col_room_name);
                    while(rooms.moveToNext()) {
                        final String name = rooms.getString(nameColumnIndex);
                        String rm_name = name;
                        // A stored room name that matches a string resource name in the remote
                        // package is replaced by that translated string. Otherwise the stored,
                        // user-edited name is kept.
                        if(resources != null) {
                            int resId = resources.getIdentifier(name, "string", QREMOTE_PACKAGE);
                            if(resId != 0) {
                                try {
                                    rm_name = resources.getString(resId);
                                    if(rm_name == null) {
                                        if(DEBUG) {
                                            Log.w(LOG_TAG, "The resource string is not found."
                                                + " It's the edited room name: " + name);
                                        }
                                        rm_name = name;
                                    } else {
                                        if(DEBUG) {
                                            Log.i(LOG_TAG, "The resource is obtained : " + rm_name);
                                        }
                                    }
                                } catch (Resources.NotFoundException e) {
                                    if(!DEBUG) {
                                        break;
                                    }
                                }
                                Log.i(LOG_TAG, "This resource ID is not found : " + resId);

                            } else if(DEBUG) {
                                Log.i(LOG_TAG, "This is not the name of the resource."
                                        + " It's the edited room name: " + name);
                            }

                        } else if(DEBUG) {
                            Log.w(LOG_TAG, "Can't translate room name,"
                                    + " Resources of "+ QREMOTE_PACKAGE
                                    + " are not obtained.");
                        }
                        // This maps room id to the display name, keyed by the same value that
                        // devices hold in room_key.
                        this.roomNames.put(rooms.getInt(idColumnIndex), rm_name);
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                }

            } else if(DEBUG) {
                Log.d(LOG_TAG, "The rooms map is filled or"
                        + " the query of the rooms is failed.");
            }

            if(devices != null && devices.getCount() > 0) {
                final int idColumnIndex = devices.getColumnIndex(col_dev_id);
                final int keyColumnIndex = devices.getColumnIndex(col_dev_room);
                while(devices.moveToNext()) {
                    // The first device row with a matching id decides the result. A device with no
                    // matching room gives null, and so does an unknown device.
                    if(deviceId == devices.getInt(idColumnIndex)) {
                        if(roomNames != null) {
                            return (String)roomNames.get(devices.getInt(keyColumnIndex));
                        }
                        if(DEBUG) {
                            Log.d(LOG_TAG, "Fail to find rooms in the map.");
                        }
                    }

                }
            } else if(DEBUG) {
                Log.d(LOG_TAG, "There are no items in the tblDevices.");
            }

        } finally {
            if(devices != null) {
                devices.close();
            }

            if(rooms != null) {
                rooms.close();
            }
        }

        return result;
    }

    protected void bindServices(Context context) {
        Intent pullRequest = null;
        // The service fields are cleared before binding, so isReady and the setup checks stay
        // false until the connection callbacks set them again.
        this.control = null;
        pullRequest = new Intent("com.elvora.control.IControl");
        // Control and setup bind to the same service class and are told apart only by the intent
        // action.
        pullRequest.setClassName(getControlPackage(), getControlService());
        context.bindService(pullRequest, controlConnection, Context.BIND_AUTO_CREATE);

        this.setup = null;
        pullRequest = new Intent("com.elvora.control.ISetup");
        pullRequest.setClassName(getControlPackage(), getControlService());
        context.bindService(pullRequest, setupConnection, Context.BIND_AUTO_CREATE);

        if(DEBUG) {
            Log.d(LOG_TAG, "IRBlaster bindServices() ");
        }
    }

    /**
     * Stops IR commands that are in progress.
     */
    public int stopIr() {
    	lastResult = 1;

    	try {
    		if(isReady()) {
        	    // This stops IR commands that are in progress. As with the send calls, nothing is
        	    // done unless the control service is bound.
        	    lastResult = this.control.stopIR();
        	    lastResult = ErrorCodeMapper.mapErrorCode(lastResult);
            }

        	if(DEBUG) {
        		Log.d(LOG_TAG, "IR stopped, result: " + describeResult(lastResult));
        	}

        } catch(RemoteException e) {
            e.printStackTrace();
            Log.e(LOG_TAG, "Stop IR failed: "
                    + e.getMessage());
        }

        return lastResult;
    }

    /**
     * @return Current object's context
     * @deprecated Unnecessary
     */
    @Deprecated
    public Context getContext() {
        return this.context;
    }

    public String describeResult(int resultCode) {
        return ErrorCodes.getErrorMessage(resultCode);
    }

    protected long getSessionId() throws RemoteException {
        long result = 0;

        if(hasValidSession()) {
            // This reads a new session id from the setup service. It does not store it in
            // session_id.
            result = this.setup.getSession();
        }

        return result;
    }

    /**
     * @return Result code value.
     */
    public int getStatus() {
        lastResult = 1;

        try {
            if(hasValidSession()) {
                // The setup status is returned directly when the session is valid. Otherwise 1 is
                // returned.
                lastResult = this.setup.testLearnedFunctionStartIR(session_id, session.getToken());

                return lastResult;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return lastResult;
    }

    /**
     * Removes a device that is not assigned to any room.
     * Use forceRemoveDevice for all items.
     *
     * @param deviceId The identifier of the device.
     * @return The result code indicating if device was removed.
     */
    public int removeDevice(int deviceId) {
        // Without force, devices assigned to a room are refused with 17.
        return deleteDevice(deviceId, false);
    }

    /**
     * @return Result code value.
     */
    public int getLearnState() {
        lastResult = 1;
        try {
            if(hasValidSession()) {
                lastResult = this.setup.testFunctionStopIR(session_id, session.getToken());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return lastResult;
    }

    /**
     * Remove a device regardless of its room assignment.
     *
     * @param deviceId Identifier of the device.
     * @return The result code indicating if operation was successful.
     */
    public int forceRemoveDevice(int deviceId) {
        // Deletes regardless of room_key. An unknown id still gives 17.
        return deleteDevice(deviceId, true);
    }

    /**
     * @return status of the operation
     */
    public boolean isSupported() {
        boolean result = false;

        try {
            if(hasValidSession()) {
                result = this.setup.isLearningSupported();
                lastResult = getLastResultcodeSetup();
            }

        } catch (RemoteException e) {
            e.printStackTrace();
            lastResult = 1;
        }

        return result;
    }

    protected void registerSetupListener() throws RemoteException {
        if(hasValidSession()) {
            this.setup.registerLearnIRStatusCallback(this.setupCallback);
        }
    }

    /**
     * @return 0 means ok
     */
    public int checkSession() {
        lastResult = 1;

        try {
            if(hasValidSession()) {
                lastResult = this.setup.stopIRLearning(session_id, session.getToken());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return lastResult;
    }

    public int syncDevices() {
        lastResult = 1;

        try {
            if(hasValidSession()) {
                lastResult = this.setup.startIRLearning(session_id, session.getToken());
                if(lastResult == 18) {
                    showPolicyMessage();
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return lastResult;
    }

    protected void unregisterSetupListener() throws RemoteException {
        if(hasValidSession()) {
            this.setup.unregisterLearnIRStatusCallback(this.setupCallback);
        }
    }

    /**
     * Gets the learned IR data.
     *
     * @return The learned data or null.
     */
    public IrCodeData getLearnedData() {
        try {
            if(hasValidSession()) {
                LearnedIRData learnedData = this.setup.getLearnedData(session_id, session.getToken());
                lastResult = getLastResultcodeSetup();
                return ModelConverter.toIrCodeData(learnedData);
            }
        } catch (RemoteException e) {
            lastResult = 1;
            Log.e(LOG_TAG, "get learned IR data failed: "
                + e.getMessage());
        }

        return null;
    }

    /**
     * Add device to unspecified room defined by QuickSetSDK.
     *
     * @return 0 if the UI was started, 1 otherwise.
     */
    public int openAddDevice() {
        int result = 1;

        try {
            final Intent intent = new Intent("com.lge.qremote.intent.action.ADD_DEVICE");
            intent.putExtra("openSDK", true);
            // Uses getContext, so it fails the same way as the others once close has cleared the
            // context.
            getContext().startActivity(intent);
            result = 0;

        } catch(ActivityNotFoundException ex) {
            ex.printStackTrace();
            Log.e(LOG_TAG, "Activity com.lge.qremote.intent.action.ADD_DEVICE not found");
        }

        return result;
    }

    /**
     * Add TV device to unspecified room defined by QuickSetSDK.
     *
     * @return 0 if the UI was started, 1 otherwise.
     */
    public int addTvDevice() {
        // Starts the add device UI with category "TV" and no room.
        return addDeviceByCategory("TV");
    }

    /**
     * Add STB device to unspecified room defined by QuickSetSDK.
     *
     * @return 0 if the UI was started, 1 otherwise.
     */
    public int addStbDevice() {
        return addDeviceByCategory("STB");
    }

    /**
     * Add device to room 1.
     *
     * @return 0 if the UI was started, 1 otherwise.
     */
    public int addDeviceInDefaultRoom() {
        int result = 1;

        try {
            final Intent intent = new Intent("com.lge.qremote.intent.action.ADD_DEVICE");
            intent.putExtra("openSDK", true);
            intent.putExtra("openSdkRoomId", 1);

            this.context.startActivity(intent);
            result = 0;

        } catch(ActivityNotFoundException ex) {
            ex.printStackTrace();
            Log.e(LOG_TAG, "Activity com.lge.qremote.intent.action.ADD_DEVICE not found");
        }

        return result;
    }

    /**
     * Add TV device to room 1.
     *
     * @return 0 if the UI was started, 1 otherwise.
     */
    public int addTvDeviceToRoom() {
        // Starts the add device UI with category "TV" in room 1.
        return addDeviceToRoom("TV");
    }

    /**
     * Add STB device to room 1.
     *
     * @return 0 if the UI was started, 1 otherwise.
     */
    public int addStbDeviceToRoom() {
        return addDeviceToRoom("STB");
    }

    public DeviceData[] getUnassignedDevices() {
        final Context context = this.context;

        final Cursor deviceCursor = context.getContentResolver().query(DevicesTable.DEVICES_NO_ROOM_URI,
                new String[]{"device_id", "room_key"},
                null, null, null);
        DeviceData[] filteredDevices = null;

        try {
            if(deviceCursor != null && deviceCursor.getCount() > 0) {
                final ArrayList<Integer> ids = new ArrayList<Integer>(deviceCursor.getCount());
                final ArrayList<Integer> keys = new ArrayList<Integer>(deviceCursor.getCount());
                final int idColumnIndex = deviceCursor.getColumnIndex("device_id");
                final int keyColumnIndex = deviceCursor.getColumnIndex("room_key");

                while(deviceCursor.moveToNext()) {
                    ids.add(deviceCursor.getInt(idColumnIndex));
                    keys.add(deviceCursor.getInt(keyColumnIndex));
                }

                // All known devices
                final DeviceData[] all = getDevices();
                if(all != null) {
                    final ArrayList<DeviceData> unassignedDevices = new ArrayList<DeviceData>();
                    for(DeviceData dev : all) {
                        // A device counts as unassigned when its table row has room_key equal to
                        // NO_ROOM (-1). Devices missing from the table are left out.
                        if(dev != null && ids.contains(dev.id)) {
                            int roomKey = keys.get(ids.indexOf(dev.id)).intValue();
                            if(roomKey == NO_ROOM) {
                                unassignedDevices.add(dev);
                            }
                        }
                    }

                    if(DEBUG) {
                    	Log.d(LOG_TAG, "Obtained devices count [" + unassignedDevices.size() + "].");
                    }
                    filteredDevices = unassignedDevices.toArray(new DeviceData[unassignedDevices.size()]);
                    this.devices = filteredDevices;
                }
            } else if(DEBUG) {
            	Log.d(LOG_TAG, "There are no items in the tblDevices.");
            }

        } finally {
            if(deviceCursor != null) {
                deviceCursor.close();
            }
        }

        return filteredDevices;
    }

    /**
     * @return Result code of the last operation.
     * @see IrBlaster#describeResult
     */
    public int getLastResultCode() {
        return lastResult;
    }

    /** Get the status of the last control operation. */
    protected int getLastResultcode() {
        int result = 1;

        try {
            if(isReady()) {
                result = this.control.getLastResultcode();
                // Control service codes are mapped the same way as the send results.
                result = ErrorCodeMapper.mapErrorCode(result);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            Log.e(LOG_TAG, "getLastResultcode() failed: "
                + e.getMessage());
        }

        return result;
    }

    protected int getLastResultcodeSetup() {
        int result = 1;

        try {
            if(hasValidSession()) {
                // Setup service codes are returned as they are, without mapping.
                result = this.setup.getLastResultcode();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    protected void unregisterSetupCallback(SetupReadyCallback callback) throws RemoteException {
        if(hasValidSession()) {
            this.setup.unregisterSetupReadyCallback(callback);
        }
    }

    /**
     * Unregisters a listener from the control service.
     * @param listener Callback object.
     */
    protected void removeControlListener(com.elvora.control.ControlCallback listener) {
        if(isReady()) {
            this.control.unregisterCallback(listener);
        }
    }
}
