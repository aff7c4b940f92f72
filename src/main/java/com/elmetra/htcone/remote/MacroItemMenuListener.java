package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Handles a choice from the macro context menu; indices follow the order of the macro_context_menu
 * array, with any index past 4 treated as delete.
 */
class MacroItemMenuListener implements DialogInterface.OnClickListener {
	
	/**
	 * Position, name and code are captured when the menu opens and are not rechecked against the
	 * lists later.
	 */
	MacroItemMenuListener(final MacroItemLongClickListener listener, final int position, final String macroItem, final String numberString) {
		this.listener = listener;
		this.position = position;
		this.macroItem = macroItem;
		this.numberString = numberString;
	}
	
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		if ( which == 0 ) { // rename button selected
			
			// Build the rename dialog (we'll need a text input control)
			final AlertDialog.Builder builder = new AlertDialog.Builder(MyRemoteMacroScreen.context);
			builder.setTitle(listener.fragment.getString(R.string.edit_dialog_title));
			builder.setMessage(listener.fragment.getString(R.string.rename_dialog_edit_msg));
			
			// Pre-populate the edit control
			final EditText input = new EditText(MyRemoteMacroScreen.context);
			input.setSingleLine(true);
			input.setText(MyRemoteMacroScreen.actionNames.get(position));
			input.setSelectAllOnFocus(true);
			
			// Add sufficient padding to ensure correct layout of the edit control
			final LinearLayout layout = new LinearLayout(MyRemoteMacroScreen.context);
			final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			final int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, MyRemoteMacroScreen.context.getResources().getDisplayMetrics());
			layout.setPadding(padding, 0, padding, 0);
			layout.addView(input, layoutParams);
			builder.setView(layout);
			
			// Dialog can also be cancelled
			builder.setCancelable(true);

			// "Ok" button renames the macro in place and refreshes the list
			builder.setPositiveButton(listener.fragment.getString(R.string.edit_dialog_ok_button),new RenameConfirmListener(this, input));
			builder.setNegativeButton(listener.fragment.getString(R.string.edit_dialog_cancel_button), new RenameCancelListener2(this));
			final AlertDialog alert2 = builder.create();
			// Shows the keyboard straight away so the name can be typed without tapping first.
			alert2.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
			alert2.show();
			
		} else if ( which == 1 ) { // move to top button selected
			
			// The first item is already at the top, so no change and no refresh.
			if ( position != 0 ) {
				// Every move edits actionNames and actionCodes in the same way so the two lists stay
				// aligned by index.
				MyRemoteMacroScreen.actionNames.remove(position);
				MyRemoteMacroScreen.actionCodes.remove(position);
				MyRemoteMacroScreen.actionNames.add(0, macroItem);
				MyRemoteMacroScreen.actionCodes.add(0, numberString);
				MyRemoteMacroScreen.refreshMacros();
			}
			
		} else if ( which == 2 ) { // move up button selected
			
			if ( position != 0 ) {
				MyRemoteMacroScreen.actionNames.remove(position);
				MyRemoteMacroScreen.actionCodes.remove(position);
				// Remove then insert one slot earlier, e.g. position 3 moves to 2.
				MyRemoteMacroScreen.actionNames.add(position - 1, macroItem);
				MyRemoteMacroScreen.actionCodes.add(position - 1, numberString);
				MyRemoteMacroScreen.refreshMacros();
			}
			
		} else if ( which == 3 ) { // move down button selected
			
			// The last item cannot move down.
			if ( position != MyRemoteMacroScreen.actionNames.size() - 1 ) {
				MyRemoteMacroScreen.actionNames.remove(position);
				MyRemoteMacroScreen.actionCodes.remove(position);
				// After removal the list is one shorter, so position + 1 lands one place below the
				// original spot.
				MyRemoteMacroScreen.actionNames.add(position + 1, macroItem);
				MyRemoteMacroScreen.actionCodes.add(position + 1, numberString);
				MyRemoteMacroScreen.refreshMacros();
			}
			
		} else if ( which == 4 ) { // move to bottom button selected
			
			// Taken before removal; after removal this index equals the new list size, so add()
			// appends at the end.
			final int bottomItem = MyRemoteMacroScreen.actionNames.size() - 1; 
			
			if ( position != bottomItem ) {
				MyRemoteMacroScreen.actionNames.remove(position);
				MyRemoteMacroScreen.actionCodes.remove(position);
				MyRemoteMacroScreen.actionNames.add(bottomItem, macroItem);
				MyRemoteMacroScreen.actionCodes.add(bottomItem, numberString);
				MyRemoteMacroScreen.refreshMacros();
			}
			
		} else { // delete button selected
			
			// Confirmation dialog
			final AlertDialog.Builder builder = new AlertDialog.Builder(MyRemoteMacroScreen.context);
			builder.setMessage(listener.fragment.getString(R.string.delete_macro_msg) + " " + macroItem + "?");
			
			// Dialog can also be cancelled
			builder.setCancelable(true);

			// Positive scenario deletes the selected macro and updates the listview adapter; negative button cancels the dialog
			builder.setPositiveButton(listener.fragment.getString(R.string.macro_context_menu_delete), new DeleteConfirmListener2(this));
			builder.setNegativeButton(listener.fragment.getString(R.string.edit_dialog_cancel_button), new DeleteCancelListener2(this));
			builder.create().show();
		}
	}
	
	final MacroItemLongClickListener listener;
	final int position;
	final String macroItem;
	final String numberString;
}
