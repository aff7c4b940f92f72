/*
 * Raises the soft keyboard for the ListView supplied at construction when the attached view is
 * clicked. SectionFragment wires it to section 1's search icon for typing into the list's text
 * filter.
 */
package com.elmetra.htcone.remote;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

class ShowKeyboardSection1ClickListener implements View.OnClickListener {

	final SectionFragment fragment;
	final ListView listView;

	ShowKeyboardSection1ClickListener(final SectionFragment fragment, final ListView listView) {
		this.fragment = fragment;
		this.listView = listView;
	}

	@Override
	public void onClick(final View v) {
		InputMethodManager imm = (InputMethodManager) MainScreen.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_FORCED keeps the keyboard open until it is explicitly dismissed.
		imm.showSoftInput(listView, InputMethodManager.SHOW_FORCED);
	}
}
