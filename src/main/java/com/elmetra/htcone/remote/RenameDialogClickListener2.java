/*
 * Opens a dialog for renaming the device. An EditText prefilled from RemoteBoxScreen.tvBrand sits
 * in a padded layout. The positive button hands the field to RenameConfirmClickListener, and the
 * negative button uses NoOpDialogListener.
 */
package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.Locale;

class RenameDialogClickListener2 implements View.OnClickListener {
	final RemoteSectionFragment3 page;
	
	RenameDialogClickListener2( RemoteSectionFragment3 groupsFragment3 ) {
		page = groupsFragment3;
	}
	
	@Override
	public void onClick( View v ) {
	    AlertDialog.Builder renameDialogBuilder = new AlertDialog.Builder( RemoteBoxScreen.appContext );
		renameDialogBuilder.setMessage( page.getString( R.string.reset_device_name ) );
		final EditText newDeviceNameEditText = new EditText( RemoteBoxScreen.appContext );
		// 20 dp is converted to pixels for the screen density; at density 2.0 this gives 40 px of
		// side padding.
		final int padding = (int)TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, 20, RemoteBoxScreen.appContext.getResources().getDisplayMetrics() );
		newDeviceNameEditText.setSingleLine( true );
		String oldDeviceName = RemoteBoxScreen.tvBrand;
		// No-break spaces become ordinary spaces before trim, so trim also strips any that sit at
		// the ends.
		oldDeviceName = oldDeviceName.replace( String.valueOf( (char)0xA0 ), " " ).trim();
		// Keeps the first character and lowercases the rest, so "BRAND NAME" becomes "Brand name";
		// a name that is empty after trimming makes charAt(0) throw.
		oldDeviceName = oldDeviceName.charAt( 0 ) + oldDeviceName.substring( 1 ).toLowerCase( Locale.getDefault() );
    		newDeviceNameEditText.setText( oldDeviceName );
    		// Selecting all lets the first keystroke replace the prefilled name.
    		newDeviceNameEditText.selectAll();
		LinearLayout dialogEditTextLayout = new LinearLayout( RemoteBoxScreen.appContext );
		LinearLayout.LayoutParams dialogEditTextParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT );
		dialogEditTextLayout.setPadding( padding, 0, padding, 0 );
		dialogEditTextLayout.addView( newDeviceNameEditText, dialogEditTextParams );
		renameDialogBuilder.setView( dialogEditTextLayout );
		renameDialogBuilder.setCancelable( true );
		renameDialogBuilder.setPositiveButton( page.getString( R.string.confirm ),
				new RenameConfirmClickListener( RenameDialogClickListener2.this, newDeviceNameEditText ) );
		renameDialogBuilder.setNegativeButton( page.getString( R.string.cancel ),
				new NoOpDialogListener( RenameDialogClickListener2.this ) );
		AlertDialog renameDialog = renameDialogBuilder.create();
		// Asks for the soft keyboard to be shown with the dialog; getWindow is used on the created
		// dialog before show.
		renameDialog.getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE );
		renameDialog.show();
    	}
}
