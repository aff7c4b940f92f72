/*
 * Builds the macros screen when its section argument is 1. It inflates the layout and binds the
 * macro list to the shared actions adapter. It then gives the add, import/export, delay, test and
 * save buttons shared icons and a listener each, and each listener receives this fragment. Any
 * other section number inflates nothing.
 */
package com.elmetra.htcone.remote;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

//Macros fragment
public class RemoteSectionFragment2 extends Fragment {
	
	/**
	 * The fragment argument representing the section number for a
	 * fragment.
	 */
	public static final String ARG_SECTION_NUMBER = "section_number";
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// Determine which layout to inflate based upon the section number for this fragment.
		final int layoutInt = getArguments().getInt(ARG_SECTION_NUMBER);
		View rootView = null;
		switch (layoutInt) {
		
			// Macros
			case 1:
				rootView = inflater.inflate(R.layout.remote_fragment2, container, false);
				
				// Populate the macro listview from the shared macro adapter
				final ListView listView = (ListView) rootView.findViewById(R.id.macro_list);
				// The adapter is a shared static, so changes the dialog listeners make through it
				// appear here without a reference to this view.
				listView.setAdapter(MyRemoteMacroScreen.actionsAdapter);
				listView.setOnItemLongClickListener(new MacroItemLongClickListener(this));
				
				// Add button
				final Button addButton = (Button) rootView.findViewById(R.id.macro_add_button);
				addButton.setCompoundDrawablesWithIntrinsicBounds(MyRemoteMacroScreen.addIcon, null, null, null);
				addButton.setOnClickListener(new AddMacroClickListener(this));
				
				// Import/Export button
				final Button ioButton = (Button) rootView.findViewById(R.id.ie_button);
				ioButton.setCompoundDrawablesWithIntrinsicBounds(MyRemoteMacroScreen.importExportIcon, null, null, null);
				ioButton.setOnClickListener(new ImportExportClickListener(this));
				
				// Delay button
				final Button delayButton = (Button) rootView.findViewById(R.id.delay_button);
				delayButton.setCompoundDrawablesWithIntrinsicBounds(MyRemoteMacroScreen.delayIcon, null, null, null);
				delayButton.setOnClickListener(new DelayDialogOpener(this));
				
				// Test button
				final Button testButton = (Button) rootView.findViewById(R.id.macro_test_button);
				testButton.setCompoundDrawablesWithIntrinsicBounds(MyRemoteMacroScreen.testIcon, null, null, null);
				testButton.setOnClickListener(new SaveMacroGuardListener(this));
				
				// Save button
				MyRemoteMacroScreen.saveButton = (Button) rootView.findViewById(R.id.macro_save_button);
				MyRemoteMacroScreen.saveButton.setCompoundDrawablesWithIntrinsicBounds(MyRemoteMacroScreen.saveIcon, null, null, null);
				MyRemoteMacroScreen.saveButton.setOnClickListener(new SaveMacroClickListener(this));
				break;
				
			// Do nothing by default
			default:
				break;
		}
		// Null for any section other than 1.
		return rootView;
	}
}
