package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * Handles the options menu for one button: 0 assign device command, 1 record macro, 2 enter custom
 * IR, 3 learn or paste, 4 paste.
 */
final class ButtonOptionsListener implements DialogInterface.OnClickListener {
	
	final Context context;
	final String buttonName;
	final Button button;
	final SharedPreferences preferences;
	
	ButtonOptionsListener(Context context, String buttonName, Button button, SharedPreferences preferences) {
		this.context = context;
		this.buttonName = buttonName;
		this.button = button;
		this.preferences = preferences; 
	}
	
	// Handle the option selected for the button
	@Override
	public void onClick(DialogInterface dialog, int which) {
		SharedPreferences.Editor editor;
		
		if (which == 0) {
			
			// Add a device command to the button
			AlertDialog.Builder builder = new AlertDialog.Builder(MyRemoteScreen.context);
			
			// Set the title
			String title = context.getResources().getString(R.string.selectdevice);
			builder.setTitle(title);
			builder.setCancelable(true);
			
			// Get the list of device directories
			File devices = context.getDir("devices", Context.MODE_PRIVATE);
			// list() returns null if the directory cannot be read, which would throw on the length
			// check.
			String[] deviceslist = devices.list();
			
			if(deviceslist.length == 0){
				
				// If no devices set message
				String message1 = context.getResources().getString(R.string.nodevices);
				builder.setMessage(message1);
				
				// Create button to close the dialog
				String create = context.getResources().getString(R.string.create);
				// With no devices the dialog shows a message and one button that only closes it.
				builder.setPositiveButton(create, (new ButtonDeviceCancelListener(this)));
				
			}
			else{
				// Sort the list
				Arrays.sort(deviceslist);
				
				// Set the list of devices as the alert
			    builder.setItems(deviceslist, new DeviceEntryClickListener(this, deviceslist));
			}
			
			// Display the AlertDialog
			AlertDialog alert = builder.create();
			alert.show();
		}
		else if (which == 1) {
			
			// Macro record - get intent of macro screen
			Intent macroIntent = new Intent(this.context,MyRemoteMacroScreen.class);
			macroIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// The target screens need the tab, remote and button to know where to store the
			// result.
			macroIntent.putExtra("goToTab", MyRemoteScreen.viewPager.getCurrentItem());
			macroIntent.putExtra("remoteName", MyRemoteScreen.remoteName);
			macroIntent.putExtra("buttonName", buttonName);
			
			// Start macro recording dialog
			this.context.startActivity(macroIntent);
			
		} else if (which == 2) {
			
			// User has selected to enter a custom IR command
			Intent customIRIntent = new Intent(this.context, MyRemoteCustomIRScreen.class);
			customIRIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			customIRIntent.putExtra("goToTab", MyRemoteScreen.viewPager.getCurrentItem());
			customIRIntent.putExtra("remoteName", MyRemoteScreen.remoteName);
			customIRIntent.putExtra("buttonName", buttonName);
			// An empty previous code opens the custom IR editor blank.
			customIRIntent.putExtra("previousIRcode", "");
			this.context.startActivity(customIRIntent);
			
		} else if (which == 3) {
			
			// User has selected learn IR command
			if (MyRemoteScreen.irEnabled) {
				
				// Allow learning of IR command
				boolean readyToLearn = false;
				
				// Check to see if IR device is cleared for IR receive
				try {
					// Any pending command is cancelled before learning starts; a failure of either
					// call means learning is unavailable and no dialog is shown.
					MyRemoteScreen.irController.cancelCommand();
					// The argument 15 is passed straight to learnIRCmd.
					MyRemoteScreen.irController.learnIRCmd(15);
					readyToLearn = true;
				} catch (NullPointerException ex) {
					String message1 = context.getResources().getString(R.string.not_learning_mode);
					
					// Display message
					Toast toast = Toast.makeText(context, message1, Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				} catch (RuntimeException ex) {
					String message1 = context.getResources().getString(R.string.not_learning_mode);
					
					// Display message
					Toast toast = Toast.makeText(context, message1, Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
				
				/* If device was cleared for receive display the learning IR */
				if (readyToLearn) {
					
					/* Create dialog with custom layout */
					AlertDialog.Builder myDialog = new AlertDialog.Builder(MyRemoteScreen.context);
					
					/* Set the title */
					String title = context.getResources().getString(R.string.learn_mode);
					myDialog.setTitle(title);
					
					/* Prepare the layout */
					LinearLayout alertLayout = new LinearLayout(MyRemoteScreen.context);
					alertLayout.setOrientation(LinearLayout.VERTICAL);
					
					/* Prepare the custom IR learn text field */
					TextView learnView = new TextView(MyRemoteScreen.context);
					learnView.setText(context.getResources().getString(R.string.instructions) + "\n");
					TextView hintView = new TextView(MyRemoteScreen.context);
					hintView.setText(context.getResources().getString(R.string.paste) + "\n");
					hintView.setGravity(Gravity.CENTER_HORIZONTAL);
					
					/* Stores the customIR code */
					MyRemoteScreen.learnedCodeField = new EditText(MyRemoteScreen.context);
					// The field is not focusable so it shows the learned code without opening the
					// keyboard; tapping copies it.
					MyRemoteScreen.learnedCodeField.setFocusable(false);
					MyRemoteScreen.learnedCodeField.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
					MyRemoteScreen.learnedCodeField.setTextColor(0xFF0099CC);
					MyRemoteScreen.learnedCodeField.setText("");
					
					/* Add listener for tap */
					MyRemoteScreen.learnedCodeField.setOnClickListener(new CopyToClipboardListener(this));
					
					/* Add fields to screen */
					alertLayout.addView(learnView);
					alertLayout.addView(hintView);
					alertLayout.addView(MyRemoteScreen.learnedCodeField);
					
					alertLayout.setPadding(40, 40, 40, 40);
					myDialog.setView(alertLayout);
					myDialog.setCancelable(true);

					/* Create listener for back press or touch outside box */
					myDialog.setOnCancelListener((new CancelCommandCancelListener(this)));
					
					/* Set OK, Text and Cancel options */
					String emRemote = context.getResources().getString(R.string.okay);
					myDialog.setPositiveButton(emRemote, (new DismissNoOpListener(this)));
					
					String emLocal = context.getResources().getString(R.string.text);
					myDialog.setNeutralButton(emLocal, (new ConfirmNoOpListener2(this)));
					
					String cancel = context.getResources().getString(R.string.cancel);
					myDialog.setNegativeButton(cancel, (new CancelCommandClickListener(this)));
					
					// The dialog is kept in a static so code outside this listener can update or
					// close it.
					MyRemoteScreen.learnDialog = myDialog.create();
					MyRemoteScreen.learnDialog.show();
					
					/* Set listeners for save and test custom IR buttons */
					MyRemoteScreen.learnDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new SaveCustomCodeClickListener(this));
					MyRemoteScreen.learnDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new SendCustomCodeClickListener(this));
				}
			} else if (MyRemoteScreen.learnEnabled) { // Attempt to learn requested IR command
				// Without a handler nothing happens for this option.
				if (MyRemoteScreen.learnHandler != null) {
					
					// Preapre a dialog to display prompting user to try again
					AlertDialog.Builder learnHintBuilder = new AlertDialog.Builder(MyRemoteScreen.context);
					
					String learnHintMessage = MyRemoteScreen.context.getResources().getString(R.string.learned_command);
					learnHintBuilder.setMessage(learnHintMessage);
					learnHintBuilder.setCancelable(true);
					
					// Create buttons and listeners
					String rename = MyRemoteScreen.context.getResources().getString(R.string.rename);
					learnHintBuilder.setPositiveButton(rename, (new ShowRenameButtonDialogListener(this)));
					
					String test = MyRemoteScreen.context.getResources().getString(R.string.test_learned);
					learnHintBuilder.setNeutralButton(test, (new DismissNoOpClickListener(this)));
					
					String save = MyRemoteScreen.context.getResources().getString(R.string.retry);
					learnHintBuilder.setNegativeButton(save, (new RetryNoOpClickListener(this)));
					// Both the success and failure dialogs are built and stored in statics before
					// the learn message runs, so the handler can show either.
					MyRemoteScreen.learnHintDialog = learnHintBuilder.create();
					
					// Removing pending messages first ensures only one learn request is queued.
					MyRemoteScreen.learnHandler.removeMessages(1);
					MyRemoteScreen.learnHandler.sendMessageDelayed(MyRemoteScreen.learnHandler.obtainMessage(1), 0);
					
					// Preprare Dialog to display failure to learn message
					AlertDialog.Builder failedLearnBuilder = new AlertDialog.Builder(MyRemoteScreen.context);
					
					String failedLearnTitle = MyRemoteScreen.context.getResources().getString(R.string.failed_to_learn);
					failedLearnBuilder.setTitle(failedLearnTitle);
					
					String failedLearnMessage = MyRemoteScreen.context.getResources().getString(R.string.press_command);
					failedLearnMessage += "\n\n" + MyRemoteScreen.context.getResources().getString(R.string.red_ring);
					failedLearnBuilder.setMessage(failedLearnMessage);
					failedLearnBuilder.setCancelable(true);
					
					// Listener for try again button
					String tryAgain = MyRemoteScreen.context.getResources().getString(R.string.tryagain);
					failedLearnBuilder.setPositiveButton(tryAgain, (new ShowLearnFailedDialogListener(this)));
					
					// Listener for cancel button
					String cancelText = MyRemoteScreen.context.getResources().getString(R.string.cancel);
					failedLearnBuilder.setNegativeButton(cancelText, (new ResetLearnHandlerClickListener(this)));
					
					// Listener for dialog cancel
					failedLearnBuilder.setOnCancelListener((new ResetLearnHandlerCancelListener(this)));
					
					MyRemoteScreen.learnFailedDialog = failedLearnBuilder.create();
					MyRemoteScreen.learnFailedDialog.show();
				}
			} else {
				
				// User has chosen to paste the button
				File thisButton = new File(MyRemoteScreen.remoteDir, this.buttonName);
				
				// Write the button text
				try {
					FileOutputStream fos = new FileOutputStream(thisButton);
					// A missing copied text writes an empty name.
					fos.write(this.preferences.getString("copyButtonText", "").getBytes());
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				
				// If a macro was copied, write its actions and codes
				if (this.preferences.getBoolean("copyButtonMacro", false)) {
					File thisButtonActions = new File(MyRemoteScreen.remoteDir, this.buttonName + "actions");
					File thisButtonCodes = new File(MyRemoteScreen.remoteDir, this.buttonName + "codes");
					try {
						FileOutputStream fosA = new FileOutputStream(thisButtonActions);
						fosA.write(this.preferences.getString("copyButtonActions", "").getBytes());
						fosA.close();
						
						FileOutputStream fosC = new FileOutputStream(thisButtonCodes);
						fosC.write(this.preferences.getString("copyButtonCodes", "").getBytes());
						fosC.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				
				String layout = "";
				
				// Retrieve layout of this tab - if it exists
				String tabNumber = "tab" + (this.buttonName).charAt(6);
				File tabLayoutFile = new File(MyRemoteScreen.remoteDir, tabNumber + "lay");
				if (tabLayoutFile.exists()) {
					// Without a layout file an empty layout is passed on.
					layout = MyRemoteScreen.readFile(tabLayoutFile);
				}
				
				// Paste the button settings to this position
				MyRemoteScreen.setupButton(this.buttonName, this.button, layout);
				
				// Clear the copy flag
				editor = this.preferences.edit();
				// All five copy keys are cleared so the button can be pasted only once.
				editor.remove("copyButton");
				editor.remove("copyButtonText");
				editor.remove("copyButtonMacro");
				editor.remove("copyButtonActions");
				editor.remove("copyButtonCodes");
				editor.commit();
			}
		} else if (which == 4) {
			
			// Paste the copied button to this position
			File thisButton = new File(MyRemoteScreen.remoteDir, this.buttonName);
			try {
				FileOutputStream fos = new FileOutputStream(thisButton);
				fos.write(this.preferences.getString("copyButtonText", "").getBytes());
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			// If a macro was copied, write its actions and codes
			if (this.preferences.getBoolean("copyButtonMacro", false)) {
				File thisButtonActions = new File(MyRemoteScreen.remoteDir, this.buttonName + "actions");
				File thisButtonCodes = new File(MyRemoteScreen.remoteDir, this.buttonName + "codes");
				try {
					FileOutputStream fosA = new FileOutputStream(thisButtonActions);
					fosA.write(this.preferences.getString("copyButtonActions", "").getBytes());
					fosA.close();
					
					FileOutputStream fosC = new FileOutputStream(thisButtonCodes);
					fosC.write(this.preferences.getString("copyButtonCodes", "").getBytes());
					fosC.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
			String layout = "";
			
			// Retrieve layout of this tab - if it exists
			String tabNumber = "tab" + (this.buttonName).charAt(6);
			File tabLayFile = new File(MyRemoteScreen.remoteDir, tabNumber + "lay");
			if (tabLayFile.exists()) {
				layout = MyRemoteScreen.readFile(tabLayFile);
			}
			
			// Paste the button settings to this position
			MyRemoteScreen.setupButton(this.buttonName, this.button, layout);
			
			// Clear the copy flag
			editor = this.preferences.edit();
			editor.remove("copyButton");
			editor.remove("copyButtonText");
			editor.remove("copyButtonMacro");
			editor.remove("copyButtonActions");
			editor.remove("copyButtonCodes");
			editor.commit();
			
		}
	}
	
}
