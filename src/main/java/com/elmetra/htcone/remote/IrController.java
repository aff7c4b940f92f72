/*
 * Picks an IR route at construction and starts a new thread running the matching task for each
 * send request. Routes and flags are static, so the tasks read them directly, and each task resets
 * the busy flag that this class sets. Requests that arrive while busy is nonzero are dropped.
 * Accepted requests vibrate briefly when the vibration preference is on.
 */
package com.elmetra.htcone.remote;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.widget.Toast;

import java.io.File;
import java.lang.reflect.Method;

/**
 * Chooses an IR back end once at construction. The order is the "irda" system service, then
 * ConsumerIrManager, then the IrBlaster driver. State is static and shared by all send tasks.
 */
public class IrController {
	static ConsumerIrManager consumerIrManager;

	/**
	 * Set only when the "irda" service exists and exposes write_irsend(String). Tasks invoke that
	 * method with a whole command line.
	 */
	static Object irdaService;
	static Method irsendMethod;
	static com.c.a.irblaster.IrBlaster irDriver = null;
	private com.c.a.irblaster.IrBlasterCallback listener = new IrListenerAdapter(this);
	static boolean irDriverReady = false;
	static Vibrator vibrator;
	static boolean vibrationEnabled;
	static boolean consumerIrAvailable = false;
	static boolean needsRateScaling = false;

	/**
	 * 0 means idle and 1 means a send thread is running. The send methods check and set it on the
	 * caller's thread, and the task resets it to 0.
	 */
	static int busy = 0;

	// Constructor ///////////////////////
	public IrController(Context context){
		try{
			initIrdaService(context);
		}catch(NullPointerException e){
			initConsumerIr(context);

			if(!consumerIrAvailable){

				// Cleared first so that irDriver is non-null only if create succeeds in this call.
				// irDriverReady becomes true only in that case.
				irDriver = null;
				if(com.c.a.irblaster.IrBlaster.ensureInstalled(context)){
					irDriver = com.c.a.irblaster.IrBlaster.create(context, listener);
				}
				if(irDriver != null){
					irDriverReady = true;
				}else{
					Toast toast = Toast.makeText(context, context.getString(R.string.download), Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
				}
			}
		}

		// The vibrator is fetched only when the "vibration" preference (default false) is on.
		// Every caller of vibrate checks vibrationEnabled first.
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		vibrationEnabled = sharedPreferences.getBoolean("vibration", false);
		if(vibrationEnabled){
			vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		}
	}

	// throws NullPointerException when the "irda" service is absent
	private void initIrdaService(Context context){
		// The method is looked up by reflection with a single String parameter. If it is missing,
		// that is raised as a NullPointerException too.
		irdaService = context.getSystemService("irda");
		Class<? extends Object> c = irdaService.getClass();
		Class<?>[] classes = new Class<?>[1];
		classes[0] = String.class;
		try {
			irsendMethod = c.getMethod("write_irsend", classes);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			throw new NullPointerException("write_irsend");
		}
	}

	private void initConsumerIr(Context context){
		consumerIrAvailable = true;
		try{
			consumerIrManager = (ConsumerIrManager) context.getSystemService( Context.CONSUMER_IR_SERVICE );
		}catch(NoClassDefFoundError e){
			consumerIrAvailable = false;
		}
		if(consumerIrAvailable){
			consumerIrAvailable = consumerIrManager != null && consumerIrManager.hasIrEmitter();
		}
		boolean isLollipop = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
		String release = Build.VERSION.RELEASE;
		// Scaling is on for Lollipop or later and for release "4.4.3". On "4.4.4" it follows the
		// "ir_method" preference: the default "1" turns it on and any other value turns it off.
		// Other releases leave the field unchanged.
		if(isLollipop || release.equals("4.4.3")){
			needsRateScaling = true;
		}else if(release.equals("4.4.4")){
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    		String irMethod = prefs.getString("ir_method", "1");
			if(irMethod.equals("1")){
				needsRateScaling = true;
			}else{
				needsRateScaling = false;
			}
		}
	}

	// Vibration ///////////////////////
	private static void vibrate(){
		vibrator.vibrate(20);
	}

	// Send IR Methods //////////////
	public void sendIrFile(File file, String fileName){
		// No route is chosen here, unlike in sendIrCommands; IrFileSendTask picks the route
		// separately for each line of the file.
		if(busy == 0){
			busy = 1;
			if(vibrationEnabled){
				vibrate();
			}
			Thread thread = new Thread(new IrFileSendTask(this, file, fileName));
			thread.start();
		}
	}

	/**
	 * Routes by the flags set at construction: ConsumerIrManager first, then IrdaSendTask when
	 * irDriverReady is false, and otherwise the IrBlaster driver. Requests made while busy is
	 * nonzero are ignored on every route.
	 */
	public void sendIrCommands(String pronto){
		if(consumerIrAvailable){
			if(busy == 0){
				busy = 1;
				if(vibrationEnabled){
					vibrate();
				}
				Thread thread = new Thread(new ConsumerIrSendTask(this, pronto));
				thread.start();
			}
		}else{
			if(!irDriverReady){
				if(busy == 0){
					busy = 1;
					if(vibrationEnabled){
						vibrate();
					}
					Thread thread = new Thread(new IrdaSendTask(this, pronto));
					thread.start();
				}
			}else{
				if(busy == 0){
					busy = 1;
					if(vibrationEnabled){
						vibrate();
					}
					Thread thread = new Thread(new IrDriverSendTask(this, pronto));
					thread.start();
				}
			}
		}
	}

	public void sendIrText(String irText){
		if(busy == 0){
			busy = 1;
			if(vibrationEnabled){
				vibrate();
			}
			Thread thread = new Thread(new IrStringSendTask(this, irText));
			thread.start();
		}
	}

}
