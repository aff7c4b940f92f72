/*
 * Acts on the row picked in a button's options dialog, by index. Row 0 opens a sorted device
 * picker, and rows 1 and 2 start the macro and custom IR screens with the editor's state as
 * extras. Row 4, and row 3 when no IR path is available, opens a shortcut-type picker. Any other
 * row goes to IR learning through CIR control when it is active, otherwise through the IR library
 * when its handler exists, and otherwise does nothing. The child listeners built here reach the
 * screen, file and button through this object.
 */
package com.elmetra.htcone.remote.newremote;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elmetra.htcone.remote.MyRemoteCustomIRScreen;
import com.elmetra.htcone.remote.MyRemoteMacroScreen;
import com.elmetra.htcone.remote.R;

import java.io.File;
import java.util.Arrays;

// Handles the choice made in a button's options dialog
class OptionsDialogListener implements DialogInterface.OnClickListener {
	
	/**
	 * Editor activity that supplies the context, view pager, remote name, history index and bounds
	 * read by the branches.
	 */
	final RemoteEditorActivity screen;
	
	/**
	 * Layout XML file of the button being edited; its path goes to the macro and custom IR
	 * screens, and RenameConfirmListener saves into it.
	 */
	final File file;
	/**
	 * View of the same button, which RenameConfirmListener updates directly so the new name shows
	 * at once.
	 */
	final Button button;
	
	// Set the parent listener's screen so we have access to it
	OptionsDialogListener(RemoteEditorActivity screen, File file, Button button) {
		this.screen = screen;
		this.file = file;
		this.button = button;
	}
	
	// What to do when the options dialog is clicked
	@Override
	public void onClick(DialogInterface popupMessage, int which) {
		// Assign to an existing device
		if (which == 0) {
			AlertDialog.Builder builder2 = new AlertDialog.Builder(screen.context);
			builder2.setTitle(screen.context.getResources().getString(R.string.layouts_assign_device));
			builder2.setCancelable(true);
			
			// retrieve the existing device names
			File devices_folder = screen.context.getDir("devices", Context.MODE_PRIVATE);
			String[] existingDevices = devices_folder.list();
			
			// If no devices exist, just show a message
			if (existingDevices.length == 0) {
				// With no devices the dialog has only a message and an OK button whose listener
				// does nothing, so pressing OK just closes it.
				builder2.setMessage(screen.context.getResources().getString(R.string.button_creation_no_devices));
				builder2.setPositiveButton(screen.context.getResources().getString(R.string.button_ok), 
											new EmptyDevicesDismissListener(this));
			} else {
				// The array is sorted in place before setItems, so the rows appear in alphabetical
				// order and DeviceOptionsClickListener receives that same sorted array.
				Arrays.sort(existingDevices);
				
				builder2.setItems(existingDevices, new DeviceOptionsClickListener(this, existingDevices));
			}
			
			AlertDialog confirmationDialog2 = builder2.create();
			// Each dialog in this class is shown only while the activity is not finishing, so no
			// window is attached to an activity that is closing.
			if (!screen.activity.isFinishing()) {
				confirmationDialog2.show();
			}
		}
		// use a macro
		else if (which == 1) {
			Intent macroActivity = new Intent(screen.context, MyRemoteMacroScreen.class);
			// FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of the target in the task to the
			// front and clears the activities above it, instead of stacking a new copy.
			macroActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			macroActivity.putExtra("goToTab", screen.viewPager.getCurrentItem());
			macroActivity.putExtra("remoteName", screen.remoteName);
			macroActivity.putExtra("advancedRemote", true);
			macroActivity.putExtra("historyIndex", screen.historyIndex);
			macroActivity.putExtra("xmlFilePath", file.getPath());
			screen.context.startActivity(macroActivity);
		}
		// Use a custom IR code
		else if (which == 2) {
			Intent customIRActivity = new Intent(screen.context, MyRemoteCustomIRScreen.class);
			customIRActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// Besides the state the macro screen gets, this screen also receives the editor's
			// maximum X and Y and an empty previous IR code.
			customIRActivity.putExtra("goToTab", screen.viewPager.getCurrentItem());
			customIRActivity.putExtra("remoteName", screen.remoteName);
			customIRActivity.putExtra("advancedRemote", true);
			customIRActivity.putExtra("maxAllowedX", screen.getMaxX());
			customIRActivity.putExtra("maxAllowedY", screen.getMaxY());
			customIRActivity.putExtra("previousIRcode", "");
			customIRActivity.putExtra("historyIndex", screen.historyIndex);
			customIRActivity.putExtra("xmlFilePath", file.getPath());
			screen.context.startActivity(customIRActivity);
		}
		// Create a shortcut
		else if (which == 3 && !RemoteEditorActivity.cirControlActive && !RemoteEditorActivity.irBlasterAvailable || which == 4) {
			// Because && binds tighter than ||, index 4 always lands here, while index 3 lands
			// here only when both cirControlActive and irBlasterAvailable are false. For example,
			// which = 3 with cirControlActive true skips this branch and falls through to CIR
			// learning below.
			AlertDialog.Builder builder3 = new AlertDialog.Builder(screen.context);
			builder3.setTitle(screen.context.getResources().getString(R.string.create_shortcut_type_title));
			builder3.setCancelable(true);
			builder3.setItems(screen.context.getResources().getStringArray(R.array.shortcut_types), new ShortcutTypeClickListener(this));
			AlertDialog shortcutTypeDialog = builder3.create();
			if (!screen.activity.isFinishing()) {
				shortcutTypeDialog.show();
			}
		}
		// Learn from a standard remote through CIR control
		else if (RemoteEditorActivity.cirControlActive) {
			
			// Make sure we can talk to the IR interface
			boolean learningAllowed = true;
			try {
				// Any command in progress is cancelled before learnIRCmd starts a new learn.
				RemoteEditorActivity.cirControl.cancelCommand();
				RemoteEditorActivity.cirControl.learnIRCmd(15);
			} catch (NullPointerException npe) {
				// A null cirControl throws NullPointerException on the first call. That exception
				// and any other RuntimeException clear learningAllowed and show a short centered
				// toast, so no learning dialog opens.
				learningAllowed = false;
				Toast toast = Toast.makeText(screen.context, screen.context.getResources().getString(R.string.cir_control_learn_problem), Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			} catch (RuntimeException re) {
				learningAllowed = false;
				Toast toast = Toast.makeText(screen.context, screen.context.getResources().getString(R.string.cir_control_learn_problem), Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
			
			// Show the learning dialog only if learning could be started
			if (learningAllowed) {
				AlertDialog.Builder builder6 = new AlertDialog.Builder(screen.context);
				builder6.setTitle(screen.context.getResources().getString(R.string.create_irlearn_optionsdialog_title));
				LinearLayout linearLayout = new LinearLayout(screen.context);
				linearLayout.setOrientation(LinearLayout.VERTICAL);
				TextView instructionsText1 = new TextView(screen.context);
				instructionsText1.setText(screen.context.getResources().getString(R.string.create_irlearn_instructions_part1) + "\n");
				TextView instructionsText2 = new TextView(screen.context);
				instructionsText2.setText(screen.context.getResources().getString(R.string.create_irlearn_instructions_part2) + "\n");
				instructionsText2.setGravity(Gravity.CENTER_HORIZONTAL);
				// The field is static so that ConfirmNameClickListener can read it later. It
				// starts empty, cannot take focus for typing, and taps on it go to
				// CopyTextClickListener.
				RemoteEditorActivity.nameEditText = new EditText(screen.context);
				RemoteEditorActivity.nameEditText.setFocusable(false);
				RemoteEditorActivity.nameEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
				RemoteEditorActivity.nameEditText.setTextColor(0xFF0099CC);
				RemoteEditorActivity.nameEditText.setText("");
				RemoteEditorActivity.nameEditText.setOnClickListener(new CopyTextClickListener(this));
				linearLayout.addView(instructionsText1);
				linearLayout.addView(instructionsText2);
				linearLayout.addView(RemoteEditorActivity.nameEditText);
				linearLayout.setPadding(40, 40, 40, 40);
				builder6.setView(linearLayout);
				builder6.setCancelable(true);
				builder6.setOnCancelListener(new CancelCommandListener(this));
				builder6.setPositiveButton(screen.context.getResources().getString(R.string.dialog_learn_ir_button), new EmptyDialogClickListener(this));
				builder6.setNeutralButton(screen.context.getResources().getString(R.string.remote_help_title), new NoOpDialogClickListener(this));
				builder6.setNegativeButton(screen.context.getResources().getString(R.string.button_cancel), new CancelCommandClickListener(this));
				RemoteEditorActivity.firstDialog = builder6.create();
				if (!screen.activity.isFinishing()) {
					// AlertDialog creates its buttons when it is shown, so getButton returns them
					// only after show(); that is why the swap below stays inside this block.
					RemoteEditorActivity.firstDialog.show();
					
					// Replace the button click listeners once the dialog is shown
					RemoteEditorActivity.firstDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new CustomCodeSaveListener(this));
					// A View listener set on the button replaces the dialog's own click handling,
					// so these two buttons no longer close the dialog by themselves. An empty
					// name, for instance, leaves the dialog open and shows a toast.
					RemoteEditorActivity.firstDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new ConfirmNameClickListener(this));
				}
			}
		}
		// Learn through the IR library when its handler is available
		else if (RemoteEditorActivity.irBlasterAvailable && RemoteEditorActivity.handler != null) {
			AlertDialog.Builder builder5 = new AlertDialog.Builder(screen.context);
			builder5.setMessage(screen.context.getString(R.string.create_qmlearning_strings_message));
			builder5.setCancelable(true);
			builder5.setPositiveButton(screen.context.getString(R.string.create_qmlearning_strings_positive_button), new RenameDialogListener(this));
			builder5.setNeutralButton(screen.context.getString(R.string.create_qmlearning_strings_neutral_button), new NeutralNoOpListener(this));
			builder5.setNegativeButton(screen.context.getString(R.string.create_qmlearning_strings_negative_button), new NegativeNoOpListener(this));
			// This method builds the rename prompt and stores it in thirdDialog but does not show
			// it.
			RemoteEditorActivity.thirdDialog = builder5.create();
			
			// Send message 1 to the handler right away
			RemoteEditorActivity.handler.removeMessages(1);
			// removeMessages(1) first drops any queued copy, so only one message 1 is pending. A
			// zero delay still queues it on the handler rather than running it inline.
			RemoteEditorActivity.handler.sendMessageDelayed(RemoteEditorActivity.handler.obtainMessage(1), 0);
			
			AlertDialog.Builder builder4 = new AlertDialog.Builder(screen.context);
			builder4.setTitle(screen.context.getString(R.string.create_qmlearning_string_title));
			builder4.setMessage(screen.context.getString(R.string.create_qmlearning_string_part1) + "\n\n" + screen.context.getString(R.string.create_qmlearning_string_part2));
			builder4.setCancelable(true);
			builder4.setPositiveButton(screen.context.getString(R.string.create_qmlearning_string_positive_button), new ShowResetDialogListener(this));
			builder4.setNegativeButton(screen.context.getString(R.string.button_cancel), new ResetClickListener(this));
			builder4.setOnCancelListener(new ResetCancelListener(this));
			RemoteEditorActivity.secondDialog = builder4.create();
			if (!screen.activity.isFinishing()) {
				RemoteEditorActivity.secondDialog.show();
			}
		}
	}
	
}
