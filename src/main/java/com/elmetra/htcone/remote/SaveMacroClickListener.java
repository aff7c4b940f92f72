/*
 * Starts saving the built macro onto the current button by asking for its name in a dialog. With
 * no actions it only shows a toast. Old-format buttons are read line by line and the first four
 * lines are passed to SaveMacroLegacyConfirmListener. For new-format buttons a ButtonConfig is
 * loaded and passed to SaveMacroNewConfirmListener. The action count taken at click time goes to
 * either listener, which uses it to join the name and code lists.
 */
package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.elmetra.htcone.remote.newremote.ButtonConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

class SaveMacroClickListener implements View.OnClickListener {
	final RemoteSectionFragment2 fragment;

	SaveMacroClickListener(RemoteSectionFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// size is both the empty check and the number of entries the confirm listeners later join,
		// so it must not be read again in a way that could differ.
		int size = MyRemoteMacroScreen.actionNames.size();
		if (size == 0) {
			Toast toast = Toast.makeText(MyRemoteMacroScreen.context, fragment.getString(R.string.no_actions_present),
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else {
			if (!MyRemoteMacroScreen.isNewRemote) {
				String currentName = "";
				String currentSize = "";
				String currentColor = "";
				String currentLayout = "";

				// The first four lines hold the label, size, color and layout, in that order. The
				// label pre-fills the name field, and the other three are passed on unchanged to
				// be written back.
				if (MyRemoteMacroScreen.buttonFile.exists()) {
					try {
						FileInputStream fis = new FileInputStream(
								MyRemoteMacroScreen.buttonFile);
						BufferedReader reader = new BufferedReader(
								new InputStreamReader(fis));

						// Lines past the end of the file come back null and are passed on as null;
						// if a read throws, the values read so far are kept and the rest stay "".
						currentName = reader.readLine();
						currentSize = reader.readLine();
						currentColor = reader.readLine();
						currentLayout = reader.readLine();

						reader.close();
						fis.close();
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				} else {
					// With no button file yet, the name field shows the "unset" string and the
					// other settings take default values, with the color stored as Color.BLACK's
					// int in decimal text.
					currentName = fragment.getString(R.string.unset);
					currentSize = "default";
					currentColor = String.valueOf(Color.BLACK);
					currentLayout = "default";
				}

				AlertDialog.Builder builder = new AlertDialog.Builder(
						MyRemoteMacroScreen.context);
				builder.setTitle(fragment.getString(R.string.save_macro));
				builder.setMessage(fragment
						.getString(R.string.macro_name_prompt));

				EditText input = new EditText(MyRemoteMacroScreen.context);
				input.setSingleLine(true);
				input.setText(currentName);
				// Select-all on focus lets the user type over the suggested name straight away.
				input.setSelectAllOnFocus(true);

				LinearLayout container = new LinearLayout(
						MyRemoteMacroScreen.context);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				// The 20 dp margin is turned into pixels for this display and used as side padding
				// on the container.
				int margin = (int) TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 20, MyRemoteMacroScreen.context
								.getResources().getDisplayMetrics());
				container.setPadding(margin, 0, margin, 0);
				container.addView(input, params);
				builder.setView(container);

				builder.setCancelable(true);
				// The dialog has only a positive button, but it can be cancelled, for example by
				// Back, without saving anything.
				builder.setPositiveButton(fragment.getString(R.string.set), new SaveMacroLegacyConfirmListener(
						this, input, currentSize, currentColor,
						currentLayout, size));

				AlertDialog dialog = builder.create();
				dialog.getWindow()
						.setSoftInputMode(
								WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
				dialog.show();
			} else {
				File buttonFile = new File(MyRemoteMacroScreen.buttonPath);
				ButtonConfig config = new ButtonConfig(buttonFile);
				// The field starts with "unset" unless the button was already a macro, in which
				// case its current label is offered.
				String name = fragment.getString(R.string.unset);

				// previousType is captured before any change, so the confirm listener can still
				// see what kind of button this was.
				String previousType = config.getType();
				if (previousType.equals("macro")) {
					name = config.getLabel();
				}

				AlertDialog.Builder builder = new AlertDialog.Builder(
						MyRemoteMacroScreen.context);
				builder.setTitle(fragment.getString(R.string.save_macro));
				builder.setMessage(fragment
						.getString(R.string.macro_name_prompt));

				EditText input = new EditText(MyRemoteMacroScreen.context);
				input.setSingleLine(true);
				input.setText(name);
				input.setSelectAllOnFocus(true);

				LinearLayout container = new LinearLayout(
						MyRemoteMacroScreen.context);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				int margin = (int) TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 20, MyRemoteMacroScreen.context
								.getResources().getDisplayMetrics());
				container.setPadding(margin, 0, margin, 0);
				container.addView(input, params);
				builder.setView(container);

				builder.setCancelable(true);
				// The loaded config and its file are handed over so the confirm step changes and
				// saves that same object.
				builder.setPositiveButton(fragment.getString(R.string.set), new SaveMacroNewConfirmListener(
						this, input, size, config, previousType,
						buttonFile));

				AlertDialog dialog = builder.create();
				dialog.getWindow()
						.setSoftInputMode(
								WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
				dialog.show();
			}
		}
	}

}
