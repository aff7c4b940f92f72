/*
 * Prepares, in one Robolectric process, everything IrBlaster.create looks for: the host app's
 * package, a settings provider holding two rooms, one Service bound for both the control action
 * and the setup action, and a class-path resource with the masked key. The order matters. The
 * provider must be registered before the rooms are inserted, and both actions must be registered
 * for binding before connect calls create. The context class loader is replaced on the current
 * thread only, so the resource is visible to code that asks that loader. connect then pumps the
 * main looper and polls until the blaster reports initialized.
 */
package com.c.a.irblaster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.elvora.control.Service;
import com.elvora.crypto.XorMask;
import com.ixsavo.settings.provider.SettingsProvider;
import com.ixsavo.settings.provider.contract.RoomsTable;
import com.ixsavo.settings.provider.contract.SettingsContract;

import org.robolectric.Robolectric;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.SecureRandom;

/**
 * The IrBlaster SDK's host under Robolectric: the QRemote app com.lge.qremote installed with its settings provider
 * (stand-in SettingsProvider, rooms 1 "Living room" and 2 "Kitchen") and the service com.elvora.control.Service
 * (stand-in) bound for IControl and ISetup. The SDK token is this run's own: a new random key the service checks
 * tokens with, given to the app masked as the class-path resource assets/util (through the thread's context class
 * loader, where TokenInitializer looks); none is shipped.
 */
public class IrBlasterHost {
	public final Service service;

	public IrBlasterHost(Application app) {
		PackageInfo qremote = new PackageInfo();
		qremote.packageName = "com.lge.qremote";
		shadowOf(app.getPackageManager()).installPackage(qremote);
		Robolectric.setupContentProvider(SettingsProvider.class, SettingsContract.AUTHORITY);
		room(app, 1, "Living room");
		room(app, 2, "Kitchen");

		// The same array builds the Service and, once masked, becomes the resource, so the token
		// the app reads matches the key the service checks tokens with.
		byte[] key = new byte[16];
		new SecureRandom().nextBytes(key);
		service = new Service(app, key);
		ComponentName component = new ComponentName("com.elvora.lg.quicksetsdk", "com.elvora.control.Service");
		// Both actions resolve to the same component and to the one Service instance, each with
		// the binder that onBind returns for that intent.
		for (String action : new String[] {"com.elvora.control.IControl", "com.elvora.control.ISetup"}) {
			Intent intent = new Intent(action).setComponent(component);
			shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, service.onBind(intent));
		}
		// The mask is a XOR: masking the key gives the file that unmasks to it.
		final byte[] util = XorMask.applyXorMask(key);
		// Any name other than assets/util goes to the previous context loader, so other resources
		// still resolve. Building a second host on the same thread wraps this loader again.
		Thread.currentThread().setContextClassLoader(new ClassLoader(Thread.currentThread().getContextClassLoader()) {
			@Override
			public InputStream getResourceAsStream(String name) {
				return "assets/util".equals(name) ? new ByteArrayInputStream(util) : super.getResourceAsStream(name);
			}
		});
	}

	/** The caller's start: IrBlaster.create on the host; returns once the blaster's session is set up (5 s at most). */
	public IrBlaster connect(Context context, IrBlasterCallback callback) throws InterruptedException {
		IrBlaster blaster = IrBlaster.create(context, callback);
		// Idling the main looper delivers the queued bind results. The loop then checks
		// initialized every 10 ms, 500 times at most. On timeout the blaster is returned
		// uninitialized instead of an exception being thrown.
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < 500 && !blaster.initialized; i++) {
			Thread.sleep(10);
		}
		return blaster;
	}

	/**
	 * Inserts through the content resolver, so the row goes to the provider registered in the
	 * constructor and must be written after setupContentProvider.
	 */
	private static void room(Application app, int id, String name) {
		ContentValues values = new ContentValues();
		values.put(RoomsTable.ROOM_ID_COLUMN, id);
		values.put(RoomsTable.ROOM_NAME_COLUMN, name);
		app.getContentResolver().insert(RoomsTable.ROOMS_URI, values);
	}
}
