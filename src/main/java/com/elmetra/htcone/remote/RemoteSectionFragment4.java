/*
 * Builds one page of the remote's button grid, choosing the layout from the section number in the
 * fragment arguments. For that page it finds each button by id and attaches a click listener. On
 * every page but the first it also sets an icon from RemoteDvdBdScreen's static drawables, and on
 * pages 2 and 3 it gives some buttons touch listeners that repeat while held. It then reads each
 * shown key's code string from RemoteDvdBdScreen.remoteController and hands any button whose
 * string is empty to disableButton. All shared data comes from static fields, so remoteController
 * has to be set before any page's view is created.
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

/**
 * Each instance shows one page, and which page is decided only by the ARG_SECTION_NUMBER argument,
 * so the caller must set arguments before the fragment is attached.
 */
public class RemoteSectionFragment4 extends Fragment {

	/**
	 * The fragment argument representing the section number for a fragment.
	 */
	public static final String ARG_SECTION_NUMBER = "section_number";

	/**
	 * Kept public and empty because the framework re-creates fragments through the no-argument
	 * constructor, restoring only the arguments bundle.
	 */
	public RemoteSectionFragment4() {
	}

	/**
	 * Returns the inflated page for section numbers 1 to 4, fully wired; any other number leaves
	 * rootView null, so the fragment then has no view.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
		View rootView = null;
		Bundle bundle = getArguments();
		// getInt yields 0 when the key is absent, which matches no case below.
		int i = bundle.getInt(ARG_SECTION_NUMBER);

		// Section 1 shows keys 8–17, section 2 keys 1–7 plus the device row, section 3 keys 18–30
		// and section 4 keys 31–38.
		switch (i) {
		case 1:
			// attachToRoot is false because the fragment manager adds the returned view to
			// container itself; attaching it here as well would give the view a parent twice.
			rootView = inflater.inflate(R.layout.remote_dvdbd_screen_part1, container, false);

			// Page 1 buttons get no icon from code and no touch listener; only a click listener is
			// attached to each.
			final Button pageButtonH = (Button) rootView.findViewById(R.id.pagebtn_h);
			// H's listener sends getKey8, matching the key checked for it below.
			pageButtonH.setOnClickListener(new CommandHClickListener(this));

			final Button pageButtonI = (Button) rootView.findViewById(R.id.pagebtn_i);
			pageButtonI.setOnClickListener(new CommandIClick(this));

			final Button pageButtonJ = (Button) rootView.findViewById(R.id.pagebtn_j);
			pageButtonJ.setOnClickListener(new CommandJClick(this));

			final Button pageButtonK = (Button) rootView.findViewById(R.id.pagebtn_k);
			pageButtonK.setOnClickListener(new CommandKClick(this));

			final Button pageButtonLL = (Button) rootView.findViewById(R.id.pagebtn_ll);
			pageButtonLL.setOnClickListener(new CommandLowerLClick(this));

			final Button pageButtonM = (Button) rootView.findViewById(R.id.pagebtn_m);
			pageButtonM.setOnClickListener(new CommandMClick(this));

			final Button pageButtonN = (Button) rootView.findViewById(R.id.pagebtn_n);
			pageButtonN.setOnClickListener(new CommandNClick(this));

			final Button pageButtonO = (Button) rootView.findViewById(R.id.pagebtn_o);
			pageButtonO.setOnClickListener(new CommandOClick(this));

			final Button pageButtonP = (Button) rootView.findViewById(R.id.pagebtn_p);
			pageButtonP.setOnClickListener(new CommandPClick(this));

			final Button pageButtonQ = (Button) rootView.findViewById(R.id.pagebtn_q);
			// Q's listener sends getKey17, again matching its check below.
			pageButtonQ.setOnClickListener(new CommandQClickListener(this));

			// Pairs for this page: H–8, I–9, J–10, K–11, LL–12, M–13, N–14, O–15, P–16, Q–17. A
			// button is handed to disableButton only when its code string has length 0; the
			// listeners were attached first, so a disabled button still holds one.
			if (RemoteDvdBdScreen.remoteController.getKey8().length() == 0) {
				RemoteDvdBdScreen.disableButton(pageButtonH);
			}

			if (RemoteDvdBdScreen.remoteController.getKey9().length() == 0) {
				RemoteDvdBdScreen.disableButton(pageButtonI);
			}

			if (RemoteDvdBdScreen.remoteController.getKey10().length() == 0) {
				RemoteDvdBdScreen.disableButton(pageButtonJ);
			}

			if (RemoteDvdBdScreen.remoteController.getKey11().length() == 0) {
				RemoteDvdBdScreen.disableButton(pageButtonK);
			}

			if (RemoteDvdBdScreen.remoteController.getKey12().length() == 0) {
				RemoteDvdBdScreen.disableButton(pageButtonLL);
			}

			if (RemoteDvdBdScreen.remoteController.getKey13().length() == 0) {
				RemoteDvdBdScreen.disableButton(pageButtonM);
			}

			if (RemoteDvdBdScreen.remoteController.getKey14().length() == 0) {
				RemoteDvdBdScreen.disableButton(pageButtonN);
			}

			if (RemoteDvdBdScreen.remoteController.getKey15().length() == 0) {
				RemoteDvdBdScreen.disableButton(pageButtonO);
			}

			if (RemoteDvdBdScreen.remoteController.getKey16().length() == 0) {
				RemoteDvdBdScreen.disableButton(pageButtonP);
			}

			if (RemoteDvdBdScreen.remoteController.getKey17().length() == 0) {
				RemoteDvdBdScreen.disableButton(pageButtonQ);
			}
			break;
		case 2:
			rootView = inflater.inflate(R.layout.remote_dvdbd_screen_part2, container, false);

			final Button pageButtonA = (Button) rootView.findViewById(R.id.pagebtn_a);

			// The arguments are left, top, right, bottom: A, B, C, E and G get their large icon
			// above the text, D and F below it, each at the drawable's own size.
			pageButtonA.setCompoundDrawablesWithIntrinsicBounds(null, RemoteDvdBdScreen.largeIcon1, null, null);
			// A, B, C, D and E send getKey1 through getKey5 respectively, the same keys checked
			// for them further down.
			pageButtonA.setOnClickListener(new CommandAClickListener(this));

			final Button pageButtonB = (Button) rootView.findViewById(R.id.pagebtn_b);
			pageButtonB.setCompoundDrawablesWithIntrinsicBounds(null, RemoteDvdBdScreen.largeIcon2, null, null);
			pageButtonB.setOnClickListener(new CommandBClickListener(this));

			final Button pageButtonC = (Button) rootView.findViewById(R.id.pagebtn_c);
			pageButtonC.setCompoundDrawablesWithIntrinsicBounds(null, RemoteDvdBdScreen.largeIcon3, null, null);
			pageButtonC.setOnClickListener(new CommandCClickListener(this));
			// C, D and E also get a hold listener. It returns false on the first press and on
			// release, so the view's own touch handling still runs and the click listener sends
			// one code per tap. A hold longer than 150 ms starts the repeat task, which keeps
			// resending the same key until release or cancel.
			pageButtonC.setOnTouchListener(new CommandCHoldListener(this));

			final Button pageButtonD = (Button) rootView.findViewById(R.id.pagebtn_d);
			pageButtonD.setCompoundDrawablesWithIntrinsicBounds(null, null, null, RemoteDvdBdScreen.largeIcon4);
			pageButtonD.setOnClickListener(new CommandDClickListener(this));
			pageButtonD.setOnTouchListener(new CommandDHoldListener(this));

			final Button pageButtonE = (Button) rootView.findViewById(R.id.pagebtn_e);
			pageButtonE.setCompoundDrawablesWithIntrinsicBounds(null, RemoteDvdBdScreen.largeIcon5, null, null);
			pageButtonE.setOnClickListener(new CommandEClickListener(this));
			pageButtonE.setOnTouchListener(new CommandEHoldListener(this));

			final Button pageButtonF = (Button) rootView.findViewById(R.id.pagebtn_f);
			pageButtonF.setCompoundDrawablesWithIntrinsicBounds(null, null, null, RemoteDvdBdScreen.largeIcon6);
			// F is wired with CommandFClick and CommandFRepeatTouch, classes separate from the C–E
			// listener pairs above.
			pageButtonF.setOnClickListener(new CommandFClick(this));
			pageButtonF.setOnTouchListener(new CommandFRepeatTouch(this));

			final Button pageButtonG = (Button) rootView.findViewById(R.id.pagebtn_g);
			pageButtonG.setCompoundDrawablesWithIntrinsicBounds(null, RemoteDvdBdScreen.largeIcon7, null, null);
			pageButtonG.setOnClickListener(new CommandGClick(this));
			
			// navBtn and navBtn2 take a small icon on the left and are not among the key buttons,
			// so neither is ever passed to disableButton.
			final Button navBtn = (Button) rootView.findViewById(R.id.ifu_button);
			navBtn.setCompoundDrawablesWithIntrinsicBounds(RemoteDvdBdScreen.smallIcon1, null, null, null);
			navBtn.setOnClickListener(new DeviceNameDialogOpener(this));
			
			final LinearLayout ifuLayout = (LinearLayout) rootView.findViewById(R.id.ifu_layout);
			// When isMyDevice is set, ifu_layout is made GONE, so it is hidden and takes no space;
			// otherwise the visibility from the layout file stands.
			if (RemoteDvdBdScreen.isMyDevice)
			{
				ifuLayout.setVisibility(LinearLayout.GONE);
			}
			
			final Button navBtn2 = (Button) rootView.findViewById(R.id.model_number_button);
			navBtn2.setCompoundDrawablesWithIntrinsicBounds(RemoteDvdBdScreen.smallIcon2, null, null, null);
			navBtn2.setOnClickListener(new ModelSelectClick(this));

			TextView deviceText = (TextView) rootView.findViewById(R.id.dev_name);
			// The label shows the brand alone when isMyDevice is set; otherwise it shows the
			// brand, then the model in parentheses, e.g. tvBrand "Brand" and modelName "M1" give
			// "Brand (M1)".
			if (!RemoteDvdBdScreen.isMyDevice)
				deviceText.setText(RemoteDvdBdScreen.tvBrand + " (" + RemoteDvdBdScreen.modelName + ")");
			else
				deviceText.setText(RemoteDvdBdScreen.tvBrand);

			// Keys 1–7 pair with A–G in order; each empty code string sends its button to
			// disableButton.
			if (RemoteDvdBdScreen.remoteController.getKey1().length() == 0) {
				RemoteDvdBdScreen.disableButton(pageButtonA);
			}

			if (RemoteDvdBdScreen.remoteController.getKey2().length() == 0) {
				RemoteDvdBdScreen.disableButton(pageButtonB);
			}

			if (RemoteDvdBdScreen.remoteController.getKey3().length() == 0) {
				RemoteDvdBdScreen.disableButton(pageButtonC);
			}

			if (RemoteDvdBdScreen.remoteController.getKey4().length() == 0) {
				RemoteDvdBdScreen.disableButton(pageButtonD);
			}

			if (RemoteDvdBdScreen.remoteController.getKey5().length() == 0) {
				RemoteDvdBdScreen.disableButton(pageButtonE);
			}

			if (RemoteDvdBdScreen.remoteController.getKey6().length() == 0) {
				RemoteDvdBdScreen.disableButton(pageButtonF);
			}

			if (RemoteDvdBdScreen.remoteController.getKey7().length() == 0) {
				RemoteDvdBdScreen.disableButton(pageButtonG);
			}
			break;
		case 3:
			rootView = inflater.inflate(R.layout.remote_dvdbd_screen_part3, container, false);

			// Page 3: R, S, T and U get both a click and a repeat-touch listener, with icons
			// placed top, bottom, left and right respectively. Z has a top icon, and the numbered
			// buttons have a small left icon and click listeners only.
			final Button pageButtonR = (Button) rootView.findViewById(R.id.pagebtn_r);
			pageButtonR.setCompoundDrawablesWithIntrinsicBounds(null, RemoteDvdBdScreen.largeIcon8, null, null);
			pageButtonR.setOnClickListener(new CommandRClick(this));
			pageButtonR.setOnTouchListener(new CommandRRepeatTouch(this));

			final Button pageButtonS = (Button) rootView.findViewById(R.id.pagebtn_s);
			pageButtonS.setCompoundDrawablesWithIntrinsicBounds(null, null, null, RemoteDvdBdScreen.largeIcon9);
			pageButtonS.setOnClickListener(new CommandSClick(this));
			pageButtonS.setOnTouchListener(new CommandSRepeatTouch(this));

			final Button pageButtonU = (Button) rootView.findViewById(R.id.pagebtn_u);
			pageButtonU.setCompoundDrawablesWithIntrinsicBounds(null, null, RemoteDvdBdScreen.largeIcon11, null);
			pageButtonU.setOnClickListener(new CommandUClick(this));
			pageButtonU.setOnTouchListener(new CommandURepeatTouch(this));
			
			// T is wired after U here but is checked against key 20, before U's key 21.
			final Button pageButtonT = (Button) rootView.findViewById(R.id.pagebtn_t);
			pageButtonT.setCompoundDrawablesWithIntrinsicBounds(RemoteDvdBdScreen.largeIcon10, null, null, null);
			pageButtonT.setOnClickListener(new CommandTClick(this));
			pageButtonT.setOnTouchListener(new CommandTRepeatTouch(this));

			final Button pageButtonZ = (Button) rootView.findViewById(R.id.pagebtn_z);
			pageButtonZ.setCompoundDrawablesWithIntrinsicBounds(null, RemoteDvdBdScreen.largeIcon12, null, null);
			pageButtonZ.setOnClickListener(new CommandZClick(this));

			final Button pageButton14 = (Button) rootView.findViewById(R.id.pagebtn_14);
			pageButton14.setCompoundDrawablesWithIntrinsicBounds(RemoteDvdBdScreen.smallIcon3, null, null, null);
			pageButton14.setOnClickListener(new CommandVClick(this));

			final Button pageButton15 = (Button) rootView.findViewById(R.id.pagebtn_15);
			pageButton15.setCompoundDrawablesWithIntrinsicBounds(RemoteDvdBdScreen.smallIcon4, null, null, null);
			pageButton15.setOnClickListener(new CommandWClick(this));

			final Button pageButton17 = (Button) rootView.findViewById(R.id.pagebtn_17);
			pageButton17.setCompoundDrawablesWithIntrinsicBounds(RemoteDvdBdScreen.smallIcon6, null, null, null);
			pageButton17.setOnClickListener(new CommandXClick(this));

			final Button pageButton18 = (Button) rootView.findViewById(R.id.pagebtn_18);
			pageButton18.setCompoundDrawablesWithIntrinsicBounds(RemoteDvdBdScreen.smallIcon7, null, null, null);
			pageButton18.setOnClickListener(new CommandYClick(this));

			final Button pageButton16 = (Button) rootView.findViewById(R.id.pagebtn_16);
			pageButton16.setCompoundDrawablesWithIntrinsicBounds(RemoteDvdBdScreen.smallIcon5, null, null, null);
			// The CommandBClick, CommandAClick, CommandDClick and CommandCClick classes used for
			// buttons 16, 19, 20 and 21 are different classes from the
			// CommandAClickListener–CommandDClickListener set on page 2.
			pageButton16.setOnClickListener(new CommandBClick(this));
			
			final Button pageButton19 = (Button) rootView.findViewById(R.id.pagebtn_19);
			pageButton19.setCompoundDrawablesWithIntrinsicBounds(RemoteDvdBdScreen.smallIcon8, null, null, null);
			pageButton19.setOnClickListener(new CommandAClick(this));
			
			final Button pageButton20 = (Button) rootView.findViewById(R.id.pagebtn_20);
			pageButton20.setCompoundDrawablesWithIntrinsicBounds(RemoteDvdBdScreen.smallIcon9, null, null, null);
			pageButton20.setOnClickListener(new CommandDClick(this));
			
			final Button pageButton21 = (Button) rootView.findViewById(R.id.pagebtn_21);
			pageButton21.setCompoundDrawablesWithIntrinsicBounds(RemoteDvdBdScreen.smallIcon10, null, null, null);
			pageButton21.setOnClickListener(new CommandCClick(this));

			// Pairs for this page do not follow the wiring order: 18 R, 19 S, 20 T, 21 U, 22
			// button 14, 23 button 15, 24 button 17, 25 button 18, 26 Z, 27 button 19, 28 button
			// 16, 29 button 21, 30 button 20. Keep a button and its key together when moving
			// either.
			if (RemoteDvdBdScreen.remoteController.getKey18().length() == 0) {
				RemoteDvdBdScreen.disableButton(pageButtonR);
			}

			if (RemoteDvdBdScreen.remoteController.getKey19().length() == 0) {
				RemoteDvdBdScreen.disableButton(pageButtonS);
			}

			if (RemoteDvdBdScreen.remoteController.getKey20().length() == 0) {
				RemoteDvdBdScreen.disableButton(pageButtonT);
			}

			if (RemoteDvdBdScreen.remoteController.getKey21().length() == 0) {
				RemoteDvdBdScreen.disableButton(pageButtonU);
			}

			if (RemoteDvdBdScreen.remoteController.getKey22().length() == 0) {
				RemoteDvdBdScreen.disableButton(pageButton14);
			}

			if (RemoteDvdBdScreen.remoteController.getKey23().length() == 0) {
				RemoteDvdBdScreen.disableButton(pageButton15);
			}

			if (RemoteDvdBdScreen.remoteController.getKey24().length() == 0) {
				RemoteDvdBdScreen.disableButton(pageButton17);
			}

			if (RemoteDvdBdScreen.remoteController.getKey25().length() == 0) {
				RemoteDvdBdScreen.disableButton(pageButton18);
			}

			if (RemoteDvdBdScreen.remoteController.getKey26().length() == 0) {
				RemoteDvdBdScreen.disableButton(pageButtonZ);
			}

			if (RemoteDvdBdScreen.remoteController.getKey27().length() == 0) {
				RemoteDvdBdScreen.disableButton(pageButton19);
			}

			if (RemoteDvdBdScreen.remoteController.getKey28().length() == 0) {
				RemoteDvdBdScreen.disableButton(pageButton16);
			}

			if (RemoteDvdBdScreen.remoteController.getKey29().length() == 0) {
				RemoteDvdBdScreen.disableButton(pageButton21);
			}

			if (RemoteDvdBdScreen.remoteController.getKey30().length() == 0) {
				RemoteDvdBdScreen.disableButton(pageButton20);
			}
			break;
		case 4:
			rootView = inflater.inflate(R.layout.remote_dvdbd_screen_part4, container, false);

			// Page 4 buttons get only click listeners, each with its icon above the text: medium
			// icons 1–4 on LUC, KUC, JUC and GUC, and large icons 13–16 on EUC, FUC, HUC and IUC.
			final Button pageButtonLUC = (Button) rootView.findViewById(R.id.pagebtn_lUC);
			pageButtonLUC.setCompoundDrawablesWithIntrinsicBounds(null, RemoteDvdBdScreen.mediumIcon1, null, null);
			pageButtonLUC.setOnClickListener(new CommandLClick(this));

			final Button pageButtonKUC = (Button) rootView.findViewById(R.id.pagebtn_kUC);
			pageButtonKUC.setCompoundDrawablesWithIntrinsicBounds(null, RemoteDvdBdScreen.mediumIcon2, null, null);
			pageButtonKUC.setOnClickListener(new CommandKUpperClick(this));

			final Button pageButtonEUC = (Button) rootView.findViewById(R.id.pagebtn_eUC);
			pageButtonEUC.setCompoundDrawablesWithIntrinsicBounds(null, RemoteDvdBdScreen.largeIcon13, null, null);
			pageButtonEUC.setOnClickListener(new CommandEClick(this));

			final Button pageButtonFUC = (Button) rootView.findViewById(R.id.pagebtn_fUC);
			pageButtonFUC.setCompoundDrawablesWithIntrinsicBounds(null, RemoteDvdBdScreen.largeIcon14, null, null);
			pageButtonFUC.setOnClickListener(new CommandFUpperClick(this));

			final Button pageButtonHUC = (Button) rootView.findViewById(R.id.pagebtn_hUC);
			pageButtonHUC.setCompoundDrawablesWithIntrinsicBounds(null, RemoteDvdBdScreen.largeIcon15, null, null);
			pageButtonHUC.setOnClickListener(new CommandHClick(this));
			
			final Button pageButtonIUC = (Button) rootView.findViewById(R.id.pagebtn_iUC);
			pageButtonIUC.setCompoundDrawablesWithIntrinsicBounds(null, RemoteDvdBdScreen.largeIcon16, null, null);
			pageButtonIUC.setOnClickListener(new CommandIUpperClick(this));
			
			final Button pageButtonJUC = (Button) rootView.findViewById(R.id.pagebtn_jUC);
			pageButtonJUC.setCompoundDrawablesWithIntrinsicBounds(null, RemoteDvdBdScreen.mediumIcon3, null, null);
			pageButtonJUC.setOnClickListener(new CommandJUpperClick(this));

			final Button pageButtonGUC = (Button) rootView.findViewById(R.id.pagebtn_gUC);
			pageButtonGUC.setCompoundDrawablesWithIntrinsicBounds(null, RemoteDvdBdScreen.mediumIcon4, null, null);
			pageButtonGUC.setOnClickListener(new CommandGUpperClick(this));

			// Keys 31–38 pair with EUC, FUC, GUC, HUC, IUC, JUC, KUC and LUC in that order, which
			// is not the order the buttons were wired in.
			if (RemoteDvdBdScreen.remoteController.getKey31().length() == 0) {
				RemoteDvdBdScreen.disableButton(pageButtonEUC);
			}

			if (RemoteDvdBdScreen.remoteController.getKey32().length() == 0) {
				RemoteDvdBdScreen.disableButton(pageButtonFUC);
			}

			if (RemoteDvdBdScreen.remoteController.getKey33().length() == 0) {
				RemoteDvdBdScreen.disableButton(pageButtonGUC);
			}

			if (RemoteDvdBdScreen.remoteController.getKey34().length() == 0) {
				RemoteDvdBdScreen.disableButton(pageButtonHUC);
			}

			if (RemoteDvdBdScreen.remoteController.getKey35().length() == 0) {
				RemoteDvdBdScreen.disableButton(pageButtonIUC);
			}

			if (RemoteDvdBdScreen.remoteController.getKey36().length() == 0) {
				RemoteDvdBdScreen.disableButton(pageButtonJUC);
			}

			if (RemoteDvdBdScreen.remoteController.getKey37().length() == 0) {
				RemoteDvdBdScreen.disableButton(pageButtonKUC);
			}

			if (RemoteDvdBdScreen.remoteController.getKey38().length() == 0) {
				RemoteDvdBdScreen.disableButton(pageButtonLUC);
			}
			break;
		}
		// Null for a section outside 1–4; otherwise the page inflated and wired above, not yet
		// attached to container.
		return rootView;
	}
}
