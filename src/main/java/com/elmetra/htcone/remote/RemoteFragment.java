/*
 * Builds one of three pages of remote-control buttons, chosen by the integer section number in the
 * fragment's arguments. Each page inflates its layout, takes icons from static drawables on
 * RemoteProjectorScreen and attaches click listeners that send a key code. Some main-page keys
 * also get touch listeners; the ones on C, D and G resend the key while it is held. Every page
 * reads its codes from RemoteProjectorScreen.remoteController, so that controller and the static
 * icon, brand and model fields must be set before the view is created. Buttons whose code is empty
 * are passed to disableButton.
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

/** This fragment contains all of the primary remote controls. */
public class RemoteFragment extends Fragment {
	/**
	 * Arguments key for the page to build: 1 is the misc buttons, 2 the main buttons and 3 the
	 * special buttons.
	 */
	public static final String ARG_SECTION_NUMBER = "section_number";
	
	/**
	 * Returns the inflated page, or null when the section number is not 1, 2 or 3. A missing key
	 * reads as 0 from Bundle.getInt and also gives null. getArguments() must return a Bundle, so
	 * the fragment needs its arguments set before its view is made.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Set up the fragment for the selected section
		View rootView = null;
		switch (getArguments().getInt(ARG_SECTION_NUMBER)) {
			// Misc page: no icons are set here, only click listeners. The layout is inflated with
			// attachToRoot false because the fragment system adds the returned view to the
			// container itself.
			case 1:
				// Misc commands layout
				rootView = inflater.inflate(R.layout.fragment_miscbuttons, container, false);
				Button buttonJ = (Button)rootView.findViewById(R.id.buttonJ);
				// J sends getKeyJCode() through RemoteProjectorScreen.sendIrCommand once per
				// click; no button on this page has a hold-to-repeat touch listener.
				buttonJ.setOnClickListener(new SendJCommandListener(this));
				Button buttonK = (Button)rootView.findViewById(R.id.buttonK);
				buttonK.setOnClickListener(new KeyKClickListener2(this));
				Button buttonL = (Button)rootView.findViewById(R.id.buttonL);
				buttonL.setOnClickListener(new KeyLClickListener2(this));
				Button buttonM = (Button)rootView.findViewById(R.id.buttonM);
				buttonM.setOnClickListener(new KeyMClickListener2(this));
				Button buttonN = (Button)rootView.findViewById(R.id.buttonN);
				buttonN.setOnClickListener(new KeyNClickListener2(this));
				Button buttonO = (Button)rootView.findViewById(R.id.buttonO);
				buttonO.setOnClickListener(new KeyOClickListener2(this));
				Button buttonP = (Button)rootView.findViewById(R.id.buttonP);
				buttonP.setOnClickListener(new KeyPClickListener(this));
				Button buttonQ = (Button)rootView.findViewById(R.id.buttonQ);
				buttonQ.setOnClickListener(new KeyQClickListener2(this));
				Button buttonR = (Button)rootView.findViewById(R.id.buttonR);
				buttonR.setOnClickListener(new KeyRClickListener2(this));
				Button miscHiddenButton = (Button)rootView.findViewById(R.id.miscHiddenButton);
				// The hidden misc button is always set to GONE, which, unlike INVISIBLE, also
				// frees the space it would take.
				miscHiddenButton.setVisibility(View.GONE);
				
				// Disable any missing buttons and show them as such
				if (RemoteProjectorScreen.remoteController.getKeyJCode().length() == 0) {
					// Each getter must return a non-null string, since length() is called on it
					// directly. Only a truly empty string disables the button; a string holding
					// just a space still counts as present.
					RemoteProjectorScreen.disableButton(buttonJ);
				}
				if (RemoteProjectorScreen.remoteController.getKeyKCode().length() == 0) {
					RemoteProjectorScreen.disableButton(buttonK);
				}
				if (RemoteProjectorScreen.remoteController.getKeyLCode().length() == 0) {
					RemoteProjectorScreen.disableButton(buttonL);
				}
				if (RemoteProjectorScreen.remoteController.getKeyMCode().length() == 0) {
					RemoteProjectorScreen.disableButton(buttonM);
				}
				if (RemoteProjectorScreen.remoteController.getKeyNCode().length() == 0) {
					RemoteProjectorScreen.disableButton(buttonN);
				}
				if (RemoteProjectorScreen.remoteController.getKeyOCode().length() == 0) {
					RemoteProjectorScreen.disableButton(buttonO);
				}
				if (RemoteProjectorScreen.remoteController.getKeyPCode().length() == 0) {
					RemoteProjectorScreen.disableButton(buttonP);
				}
				if (RemoteProjectorScreen.remoteController.getKeyQCode().length() == 0) {
					RemoteProjectorScreen.disableButton(buttonQ);
				}
				if (RemoteProjectorScreen.remoteController.getKeyRCode().length() == 0) {
					RemoteProjectorScreen.disableButton(buttonR);
				}
				break;
			case 2:
				// Main buttons
				rootView = inflater.inflate(R.layout.fragment_mainbuttons, container, false);
				
				// Configure all of the main buttons
				Button buttonA = (Button)rootView.findViewById(R.id.buttonA);
				// If one of the static icons is null, that side of the button is simply left
				// without a drawable.
				buttonA.setCompoundDrawablesWithIntrinsicBounds(null, RemoteProjectorScreen.powerIcon, null, null);
				// The A, B, C, D, G and H click listeners each fetch that key's code from
				// remoteController at click time and send it once through sendIrCommand.
				buttonA.setOnClickListener(new SendACommandListener(this));
				Button buttonB = (Button)rootView.findViewById(R.id.buttonB);
				buttonB.setCompoundDrawablesWithIntrinsicBounds(null, RemoteProjectorScreen.sourcesIcon, null, null);
				buttonB.setOnClickListener(new SendBCommandListener(this));
				Button buttonC = (Button)rootView.findViewById(R.id.buttonC);
				buttonC.setCompoundDrawablesWithIntrinsicBounds(null, RemoteProjectorScreen.leftIcon, null, null);
				buttonC.setOnClickListener(new SendCCommandListener(this));
				// Holding C: ACTION_DOWN schedules a task 150 ms later, and that task sends the C
				// code and reposts itself with no delay until ACTION_UP or ACTION_CANCEL removes
				// it. onTouch returns false for those first events, so the click listener still
				// sees the touch, and a tap shorter than 150 ms sends the code once.
				buttonC.setOnTouchListener(new RepeatCommandCTouchListener(this));
				Button buttonD = (Button)rootView.findViewById(R.id.buttonD);
				buttonD.setCompoundDrawablesWithIntrinsicBounds(null, null, null, RemoteProjectorScreen.rightIcon);
				buttonD.setOnClickListener(new SendDCommandListener(this));
				// D uses the same 150 ms hold-to-repeat scheme with the D code.
				buttonD.setOnTouchListener(new RepeatCommandDTouchListener(this));
				Button buttonG = (Button)rootView.findViewById(R.id.buttonG);
				buttonG.setCompoundDrawablesWithIntrinsicBounds(null, RemoteProjectorScreen.volUpIcon, null, null);
				buttonG.setOnClickListener(new SendGCommandListener(this));
				// G repeats the G code in the same way.
				buttonG.setOnTouchListener(new RepeatCommandGTouchListener(this));
				Button buttonH = (Button)rootView.findViewById(R.id.buttonH);
				buttonH.setCompoundDrawablesWithIntrinsicBounds(null, null, null, RemoteProjectorScreen.volDownIcon);
				buttonH.setOnClickListener(new SendHCommandListener(this));
				buttonH.setOnTouchListener(new RepeatKeyHTouchListener(this));
				Button buttonE = (Button)rootView.findViewById(R.id.buttonE);
				buttonE.setCompoundDrawablesWithIntrinsicBounds(null, RemoteProjectorScreen.menuIcon, null, null);
				buttonE.setOnClickListener(new KeyEClickListener(this));
				buttonE.setOnTouchListener(new RepeatKeyETouchListener(this));
				Button buttonF = (Button)rootView.findViewById(R.id.buttonF);
				buttonF.setCompoundDrawablesWithIntrinsicBounds(null, null, null, RemoteProjectorScreen.exitIcon);
				buttonF.setOnClickListener(new KeyFClickListener(this));
				buttonF.setOnTouchListener(new RepeatKeyFTouchListener(this));
				Button buttonI = (Button)rootView.findViewById(R.id.buttonI);
				buttonI.setCompoundDrawablesWithIntrinsicBounds(null, RemoteProjectorScreen.enterIcon, null, null);
				buttonI.setOnClickListener(new KeyIClickListener2(this));
				
				// Configure the remote menu button
				Button remoteDeviceLetter = (Button)rootView.findViewById(R.id.remoteMenu);
				remoteDeviceLetter.setCompoundDrawablesWithIntrinsicBounds(RemoteProjectorScreen.keyboardIcon, null, null, null);
				remoteDeviceLetter.setOnClickListener(new ShowDeviceNameDialogListener(this));
				LinearLayout buttonPanel = (LinearLayout)rootView.findViewById(R.id.buttonPanel);
				// When fromMyDevices is true, buttonPanel is set to GONE. When it is false, the
				// panel keeps the visibility its layout defines.
				if (RemoteProjectorScreen.fromMyDevices) {
					// Hide the menu panel in this mode
					buttonPanel.setVisibility(View.GONE);
				}
				
				// Set up the model select button
				Button modelSelectButton = (Button)rootView.findViewById(R.id.modelSelectButton);
				modelSelectButton.setCompoundDrawablesWithIntrinsicBounds(RemoteProjectorScreen.smallBlueIcon, null, null, null);
				modelSelectButton.setOnClickListener(new ModelSelectClickListener(this));
				
				// Configure the text at the top of the screen
				TextView topText = (TextView)rootView.findViewById(R.id.modelTopText);
				// Shows the brand plus the model in parentheses unless fromMyDevices is set. For
				// example, tvBrand "Brand" and modelName "X1" give "Brand (X1)", while
				// fromMyDevices shows just "Brand". A null field prints as the text null.
				if (!RemoteProjectorScreen.fromMyDevices) {
					topText.setText(RemoteProjectorScreen.tvBrand + " (" + RemoteProjectorScreen.modelName + ")");
				} else {
					topText.setText(RemoteProjectorScreen.tvBrand);
				}
				
				// Disable any missing buttons and show them as such
				if (RemoteProjectorScreen.remoteController.getKeyACode().length() == 0) {
					// This applies the same empty-code rule as the misc page, checking A through
					// I.
					RemoteProjectorScreen.disableButton(buttonA);
				}
				if (RemoteProjectorScreen.remoteController.getKeyBCode().length() == 0) {
					RemoteProjectorScreen.disableButton(buttonB);
				}
				if (RemoteProjectorScreen.remoteController.getKeyCCode().length() == 0) {
					RemoteProjectorScreen.disableButton(buttonC);
				}
				if (RemoteProjectorScreen.remoteController.getKeyDCode().length() == 0) {
					RemoteProjectorScreen.disableButton(buttonD);
				}
				if (RemoteProjectorScreen.remoteController.getKeyECode().length() == 0) {
					RemoteProjectorScreen.disableButton(buttonE);
				}
				if (RemoteProjectorScreen.remoteController.getKeyFCode().length() == 0) {
					RemoteProjectorScreen.disableButton(buttonF);
				}
				if (RemoteProjectorScreen.remoteController.getKeyGCode().length() == 0) {
					RemoteProjectorScreen.disableButton(buttonG);
				}
				if (RemoteProjectorScreen.remoteController.getKeyHCode().length() == 0) {
					RemoteProjectorScreen.disableButton(buttonH);
				}
				if (RemoteProjectorScreen.remoteController.getKeyICode().length() == 0) {
					RemoteProjectorScreen.disableButton(buttonI);
				}
				break;
			// Special page: S gets its icon on top, T on the bottom, V on the right and U on the
			// left, and all five aN buttons carry theirs on the left.
			case 3:
				// Special buttons #1
				rootView = inflater.inflate(R.layout.fragment_specialbuttons1, container, false);
				Button buttonS = (Button)rootView.findViewById(R.id.buttonS);
				buttonS.setCompoundDrawablesWithIntrinsicBounds(null, RemoteProjectorScreen.redIcon, null, null);
				buttonS.setOnClickListener(new KeySClickListener2(this));
				buttonS.setOnTouchListener(new RepeatKeySTouchListener2(this));
				Button buttonT = (Button)rootView.findViewById(R.id.buttonT);
				buttonT.setCompoundDrawablesWithIntrinsicBounds(null, null, null, RemoteProjectorScreen.greenIcon);
				buttonT.setOnClickListener(new KeyTClickListener2(this));
				buttonT.setOnTouchListener(new RepeatKeyTTouchListener2(this));
				Button buttonV = (Button)rootView.findViewById(R.id.buttonV);
				buttonV.setCompoundDrawablesWithIntrinsicBounds(null, null, RemoteProjectorScreen.blueIcon, null);
				buttonV.setOnClickListener(new KeyVClickListener2(this));
				buttonV.setOnTouchListener(new RepeatKeyVTouchListener(this));
				Button buttonU = (Button)rootView.findViewById(R.id.buttonU);
				buttonU.setCompoundDrawablesWithIntrinsicBounds(RemoteProjectorScreen.yellowIcon, null, null, null);
				buttonU.setOnClickListener(new KeyUClickListener2(this));
				buttonU.setOnTouchListener(new RepeatKeyUTouchListener(this));
				Button buttonX = (Button)rootView.findViewById(R.id.buttonX);
				buttonX.setCompoundDrawablesWithIntrinsicBounds(null, RemoteProjectorScreen.optionIcon, null, null);
				buttonX.setOnClickListener(new KeyXClickListener2(this));
				Button a1Button = (Button)rootView.findViewById(R.id.a1Button);
				a1Button.setCompoundDrawablesWithIntrinsicBounds(RemoteProjectorScreen.muteIcon, null, null, null);
				// The aN buttons are not in letter order: a1 gets the W listener, a2 Y, a3 ACap,
				// a4 Z and a5 BCap.
				a1Button.setOnClickListener(new KeyWClickListener2(this));
				Button a2Button = (Button)rootView.findViewById(R.id.a2Button);
				a2Button.setCompoundDrawablesWithIntrinsicBounds(RemoteProjectorScreen.threeDIcon, null, null, null);
				a2Button.setOnClickListener(new KeyYClickListener2(this));
				Button a3Button = (Button)rootView.findViewById(R.id.a3Button);
				a3Button.setCompoundDrawablesWithIntrinsicBounds(RemoteProjectorScreen.colorIcon, null, null, null);
				a3Button.setOnClickListener(new KeyACapClickListener(this));
				Button a4Button = (Button)rootView.findViewById(R.id.a4Button);
				a4Button.setCompoundDrawablesWithIntrinsicBounds(RemoteProjectorScreen.keystoneIcon, null, null, null);
				a4Button.setOnClickListener(new KeyZClickListener(this));
				Button a5Button = (Button)rootView.findViewById(R.id.a5Button);
				a5Button.setCompoundDrawablesWithIntrinsicBounds(RemoteProjectorScreen.contrastIcon, null, null, null);
				a5Button.setOnClickListener(new KeyBCapClickListener(this));
				
				// Disable any missing buttons and show them as such
				if (RemoteProjectorScreen.remoteController.getKeySCode().length() == 0) {
					// These empty-code checks follow the same aN pairing as the listeners above,
					// so changing a button's listener means changing its check too.
					RemoteProjectorScreen.disableButton(buttonS);
				}
				if (RemoteProjectorScreen.remoteController.getKeyTCode().length() == 0) {
					RemoteProjectorScreen.disableButton(buttonT);
				}
				if (RemoteProjectorScreen.remoteController.getKeyUCode().length() == 0) {
					RemoteProjectorScreen.disableButton(buttonU);
				}
				if (RemoteProjectorScreen.remoteController.getKeyVCode().length() == 0) {
					RemoteProjectorScreen.disableButton(buttonV);
				}
				if (RemoteProjectorScreen.remoteController.getKeyWCode().length() == 0) {
					RemoteProjectorScreen.disableButton(a1Button);
				}
				if (RemoteProjectorScreen.remoteController.getKeyXCode().length() == 0) {
					RemoteProjectorScreen.disableButton(buttonX);
				}
				if (RemoteProjectorScreen.remoteController.getKeyYCode().length() == 0) {
					RemoteProjectorScreen.disableButton(a2Button);
				}
				if (RemoteProjectorScreen.remoteController.getKeyZCode().length() == 0) {
					RemoteProjectorScreen.disableButton(a4Button);
				}
				if (RemoteProjectorScreen.remoteController.getKeyACapCode().length() == 0) {
					RemoteProjectorScreen.disableButton(a3Button);
				}
				if (RemoteProjectorScreen.remoteController.getKeyBCapCode().length() == 0) {
					RemoteProjectorScreen.disableButton(a5Button);
				}
				break;
		}
		
		// Returning null leaves the fragment with no UI, so callers must pass 1, 2 or 3 to get a
		// page.
		return rootView;
	}
}
