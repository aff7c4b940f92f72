/*
 * Reacts to taps on the user's remote list. A row whose text equals the add-entry label opens a
 * naming dialog, whose Create button hands the typed name to CreateRemoteClickListener. Any other
 * row is opened as a saved remote: MyNewRemoteScreen if a directory of that name exists under
 * "remotes_new", otherwise MyRemoteScreen.
 */
package com.elmetra.htcone.remote;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

class RemoteListClickListener implements AdapterView.OnItemClickListener {

	final SectionFragment fragment;
	/**
	 * Kept so CreateRemoteClickListener can put a rebuilt adapter on this same list.
	 */
	final ListView listView;

	RemoteListClickListener(final SectionFragment fragment, final ListView listView) {
		this.fragment = fragment;
		this.listView = listView;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {// @formatter:off
		
		// Get the name of the tapped remote	
		String remotePicked = ((TextView) view).getText().toString();
		
		// Decide what to do
		if (remotePicked.equals(fragment.getString(R.string.rdio_add_simple_remote))) {
			final AlertDialog.Builder alert = new AlertDialog.Builder(MainScreen.instance);

			alert.setMessage(fragment.getString(R.string.rdio_namethisnewremote));

			// The field is passed to CreateRemoteClickListener, which reads its text only when
			// Create is pressed.
			final EditText input = new EditText(MainScreen.instance);
			input.setSingleLine(true);
			input.setText(fragment.getString(R.string.tap_here_to_rename));
			// The preset hint text is selected so the first keystroke replaces it.
			input.selectAll();

			LinearLayout container = new LinearLayout(MainScreen.instance);
			LayoutParams containerParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			// Converts 20 dp to pixels for the side padding; at a display density of 2.0 this
			// gives 40 px, truncated by the int cast.
			int dpsAll = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, MainScreen.instance.getResources()
					.getDisplayMetrics());
			container.setPadding(dpsAll, 0, dpsAll, 0);
			container.addView(input, containerParams);
			alert.setView(container);

			alert.setCancelable(true);

			alert.setPositiveButton(fragment.getString(R.string.create), new CreateRemoteClickListener(this, input));

			alert.setNegativeButton(fragment.getString(R.string.cancel), new DismissClickListener(this));

			final AlertDialog dialog = alert.create();
			// Requests that the soft keyboard open together with the dialog, so the name can be
			// typed straight away.
			dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
			// Showing a dialog for an activity that is finishing can fail, so the dialog is
			// skipped in that case.
			if (!(((Activity) MainScreen.instance).isFinishing())) {
				dialog.show();
			}
		} else {
			Intent i;
			// The presence of this directory, created by CreateRemoteClickListener, is what
			// selects the newer remote screen.
			File simpleCheck = new File (MainScreen.instance.getDir("remotes_new", 0), remotePicked);
			if (simpleCheck.exists()) {
				i = new Intent(MainScreen.instance, MyNewRemoteScreen.class);
			} else {
				i = new Intent(MainScreen.instance, MyRemoteScreen.class);
			}
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.putExtra("remoteName", remotePicked);
			fragment.startActivity(i);
			MainScreen.onRemoteOpened();
		}
	}// @formatter:on
}
