/*
 * On a long press of a macro row, opens a cancelable context menu titled with the row's text. The
 * row position, name and code are passed to MacroItemMenuListener.
 */
package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class MacroItemLongClickListener implements AdapterView.OnItemLongClickListener {
	
	MacroItemLongClickListener(final RemoteSectionFragment2 fragment) { this.fragment = fragment; }
	
	@Override
	public boolean onItemLongClick(android.widget.AdapterView parent, View view, final int position, long id) {
		final String macroItem = ((TextView) view).getText().toString();
		// The code is read at the row's position, which relies on actionCodes staying
		// index-aligned with the rows shown.
		final String numberString = MyRemoteMacroScreen.actionCodes.get(position); 
		
		// Build the context menu
		final AlertDialog.Builder builder = new AlertDialog.Builder(MyRemoteMacroScreen.context);
		builder.setTitle(macroItem);
		builder.setCancelable(true);
		builder.setItems(MyRemoteMacroScreen.context.getResources().getStringArray(R.array.macro_context_menu), new MacroItemMenuListener(this, position, macroItem, numberString));
		final AlertDialog alert = builder.create();
		alert.show();
		// Returning true consumes the long press, so no ordinary item click follows it.
		return true;
	}
	
	final RemoteSectionFragment2 fragment;
}
