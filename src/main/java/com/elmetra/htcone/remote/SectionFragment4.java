/*
 * Builds the universal remote page for section 1. Each key button gets its icon from
 * RemoteAcScreen and a listener that sends one controller code. Any key whose code is empty is
 * disabled. It also wires the rename and next-model buttons and labels the brand, using
 * RemoteAcScreen.fromMyDevices to hide renaming and choose the label form.
 */
package com.elmetra.htcone.remote;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SectionFragment4 extends Fragment {
	/**
	 * Bundle key for the section number; it matches the literal that SectionsPagerAdapter6 writes.
	 */
	public static final String SECTION_NUMBER = "section_number";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = null;
		Button button;
		// Arguments must be set before the view is created; SectionsPagerAdapter6 sets them for
		// every fragment it makes.
		int i = getArguments().getInt("section_number");
		// Only section 1 builds a view; any other number returns null.
		switch (i) {
		case 1:
			rootView = inflater.inflate(R.layout.remote_universal, container,
					false);

			// button_a shows keyIcon1 above its text and sends element A. Buttons b to i follow
			// the same pattern with keyIcon2 to keyIcon9.
			button = (Button) rootView.findViewById(R.id.button_a);
			button.setCompoundDrawablesWithIntrinsicBounds(null, RemoteAcScreen.keyIcon1, null, null);
			button.setOnClickListener(new ModeButtonListener(this));

			button = (Button) rootView.findViewById(R.id.button_b);
			button.setCompoundDrawablesWithIntrinsicBounds(null, RemoteAcScreen.keyIcon2, null, null);
			button.setOnClickListener(new ButtonBListener(this));

			button = (Button) rootView.findViewById(R.id.button_c);
			button.setCompoundDrawablesWithIntrinsicBounds(null, RemoteAcScreen.keyIcon3, null, null);
			button.setOnClickListener(new ButtonCListener(this));

			button = (Button) rootView.findViewById(R.id.button_d);
			button.setCompoundDrawablesWithIntrinsicBounds(null, RemoteAcScreen.keyIcon4, null, null);
			button.setOnClickListener(new ButtonDListener(this));

			button = (Button) rootView.findViewById(R.id.button_e);
			button.setCompoundDrawablesWithIntrinsicBounds(null, RemoteAcScreen.keyIcon5, null, null);
			button.setOnClickListener(new ButtonEListener(this));

			button = (Button) rootView.findViewById(R.id.button_f);
			button.setCompoundDrawablesWithIntrinsicBounds(null, RemoteAcScreen.keyIcon6, null, null);
			button.setOnClickListener(new ButtonFListener(this));

			button = (Button) rootView.findViewById(R.id.button_g);
			button.setCompoundDrawablesWithIntrinsicBounds(null, RemoteAcScreen.keyIcon7, null, null);
			button.setOnClickListener(new ButtonGListener(this));

			button = (Button) rootView.findViewById(R.id.button_h);
			button.setCompoundDrawablesWithIntrinsicBounds(null, RemoteAcScreen.keyIcon8, null, null);
			button.setOnClickListener(new ButtonHListener(this));

			button = (Button) rootView.findViewById(R.id.button_i);
			button.setCompoundDrawablesWithIntrinsicBounds(null, RemoteAcScreen.keyIcon9, null, null);
			button.setOnClickListener(new ButtonIListener(this));

			// button_j shows keyIcon10 and sends element J through the power listener.
			button = (Button) rootView.findViewById(R.id.button_j);
			button.setCompoundDrawablesWithIntrinsicBounds(null, RemoteAcScreen.keyIcon10, null, null);
			button.setOnClickListener(new PowerButtonListener(this));

			// The rename button has smallIcon1 on its left and opens the rename dialog.
			button = (Button) rootView.findViewById(R.id.btnRename);
			button.setCompoundDrawablesWithIntrinsicBounds(RemoteAcScreen.smallIcon1, null, null, null);
			button.setOnClickListener(new RenameClickListener(this));

			LinearLayout layoutRename = (LinearLayout) rootView.findViewById(R.id.layoutRename);

			// A remote opened from saved devices is already named, so the rename row is removed
			// from the layout.
			if (RemoteAcScreen.fromMyDevices)
			{
				layoutRename.setVisibility(View.GONE);
			}

			// The next-model button has smallIcon2 and steps to the following model number.
			button = (Button) rootView.findViewById(R.id.btnNextModel);
			button.setCompoundDrawablesWithIntrinsicBounds(RemoteAcScreen.smallIcon2, null, null, null);
			button.setOnClickListener(new ModelNextListener(this));

			TextView tvRemoteBrand = (TextView) rootView.findViewById(R.id.label_brand);

			// Saved devices show only the brand; browsed models add the model name in parentheses,
			// for example "Brand (Model 3)".
			if (RemoteAcScreen.fromMyDevices)
			{
				tvRemoteBrand.setText(RemoteAcScreen.tvBrand);
			}
			else{
				tvRemoteBrand.setText(RemoteAcScreen.tvBrand + " (" + RemoteAcScreen.modelName + ")");
			}

			// A key whose code is an empty string is disabled; for example, an empty element C
			// disables button_c.
			if (RemoteAcScreen.remoteController.getElementA().length() == 0)
			{
				RemoteAcScreen.disableButton((Button) rootView.findViewById(R.id.button_a));
			}

			if (RemoteAcScreen.remoteController.getElementB().length() == 0)
			{
				RemoteAcScreen.disableButton((Button) rootView.findViewById(R.id.button_b));
			}

			if (RemoteAcScreen.remoteController.getElementC().length() == 0)
			{
				RemoteAcScreen.disableButton((Button) rootView.findViewById(R.id.button_c));
			}

			if (RemoteAcScreen.remoteController.getElementD().length() == 0)
			{
				RemoteAcScreen.disableButton((Button) rootView.findViewById(R.id.button_d));
			}

			if (RemoteAcScreen.remoteController.getElementE().length() == 0)
			{
				RemoteAcScreen.disableButton((Button) rootView.findViewById(R.id.button_e));
			}

			if (RemoteAcScreen.remoteController.getElementF().length() == 0)
			{
				RemoteAcScreen.disableButton((Button) rootView.findViewById(R.id.button_f));
			}

			if (RemoteAcScreen.remoteController.getElementG().length() == 0)
			{
				RemoteAcScreen.disableButton((Button) rootView.findViewById(R.id.button_g));
			}

			if (RemoteAcScreen.remoteController.getElementH().length() == 0)
			{
				RemoteAcScreen.disableButton((Button) rootView.findViewById(R.id.button_h));
			}

			if (RemoteAcScreen.remoteController.getElementI().length() == 0)
			{
				RemoteAcScreen.disableButton((Button) rootView.findViewById(R.id.button_i));
			}

			if (RemoteAcScreen.remoteController.getElementJ().length() == 0)
			{
				RemoteAcScreen.disableButton((Button) rootView.findViewById(R.id.button_j));
			}

			break;
		}

		// Null for every section other than 1.
		return rootView;
	}
}
