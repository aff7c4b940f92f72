/*
 * Shows a cancelable two-item import/export menu when the button is clicked and passes the chosen
 * index to ImportExportChoiceListener.
 */
package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.view.View;

// The Import/Export button opens a menu to pick the required option
class ImportExportClickListener implements View.OnClickListener {
	
	ImportExportClickListener(final RemoteSectionFragment2 fragment) { this.fragment = fragment; }
	
	@Override
	public void onClick(View v) {
		
		final AlertDialog.Builder builder = new AlertDialog.Builder(MyRemoteMacroScreen.context);
		builder.setTitle(MyRemoteMacroScreen.context.getString(R.string.import_export_dialog_title));
		builder.setCancelable(true);
		// The item order matters: the choice listener treats index 0 as import and any other index
		// as export.
		builder.setItems(
				new String[] {
						MyRemoteMacroScreen.context.getString(R.string.remote_import_menu_item),
						MyRemoteMacroScreen.context.getString(R.string.remote_export_menu_item)
				},
				new ImportExportChoiceListener(this)
		);
		builder.create().show();		
	}
	
	final RemoteSectionFragment2 fragment;
}
