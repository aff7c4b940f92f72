/*
 * Forces the soft keyboard open for the held list view, whichever view was clicked.
 */
package com.elmetra.htcone.remote;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

class ShowKeyboardOnClickListener implements View.OnClickListener
{
	final ListView listView;
	final  SectionFragment fragment;
    ShowKeyboardOnClickListener(SectionFragment sectionfragment, ListView view)
    {
    	this.fragment = sectionfragment;
        listView = view;
    }
	@Override
	public void onClick(View v) 
	{
		InputMethodManager methodManager = (InputMethodManager)MainScreen.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_FORCED keeps the keyboard open until it is closed explicitly, not just until focus
		// changes.
		methodManager.showSoftInput(listView, InputMethodManager.SHOW_FORCED);					
	}

}
