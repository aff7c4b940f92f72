/*
 * Builds the view for one numbered page of the remote screen. The number in the arguments bundle
 * picks one of four layouts, and each button found in it gets a listener that sends a string from
 * the shared RemoteMediaScreen.remoteController. After the wiring, each button tied to a
 * controller string is passed to RemoteMediaScreen.disableButton when that string is empty, so a
 * page reflects what the current controller defines. Icons, the title and the hidden row also come
 * from static RemoteMediaScreen fields. These are read only while the view is inflated, so later
 * changes to them show only when the view is built again.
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
 * Holds no fields of its own, so everything on screen is rebuilt from the arguments and the
 * RemoteMediaScreen statics each time onCreateView runs. Every listener receives this fragment as
 * its constructor argument.
 */
public class RemoteSectionFragment extends Fragment
{
	/**
	 * Key in the arguments bundle that holds the page number; onCreateView handles the values 1 to
	 * 4.
	 */
	public static final String SECTION_NUMBER = "section_number";

	/**
	 * Kept public and argument-free, as the fragment framework needs to re-create the fragment;
	 * the page number reaches it only through the arguments bundle.
	 */
	public RemoteSectionFragment()
	{
	}

	/**
	 * Inflates and wires the layout for this page. It returns null for any page number other than
	 * 1 to 4.
	 */
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		// getArguments() must be non-null here, or this throws. A bundle without the key yields 0,
		// which matches no case below.
		int i = getArguments().getInt(SECTION_NUMBER);
		// Stays null unless a case matches, leaving the fragment without a view.
		View view = null;
		switch (i)
		{
		// Page 1 has ten buttons with click listeners only: no icons are set and there is no
		// hold-to-repeat.
		case 1:
			// attachToRoot is false, so the inflated tree is returned unattached and the fragment
			// framework adds it to the container; the same holds for the other three pages.
			view = inflater.inflate(R.layout.remote_media_section1, container, false);
			
			// findViewById results are cast without checks. Each id must exist in this layout and
			// be a Button, or the cast or the listener call fails.
			final Button firstButton = (Button)view.findViewById(R.id.gap_button);
			firstButton.setOnClickListener(new FirstButtonClickListener(this));
			
			final Button secondButton = (Button)view.findViewById(R.id.code_button);
			secondButton.setOnClickListener(new SectionOneSecondClickListener(this));
			
			final Button thirdButton = (Button)view.findViewById(R.id.alt_button);
			thirdButton.setOnClickListener(new ElementHClickListener(this));
			
			final Button fourthButton = (Button)view.findViewById(R.id.checksum_button);
			fourthButton.setOnClickListener(new ElementIClickListener(this));
						
			final Button fifthButton = (Button)view.findViewById(R.id.key_k_button);
			fifthButton.setOnClickListener(new ElementJClickListener(this));
			
			final Button sixthButton = (Button)view.findViewById(R.id.key_l_button);
			sixthButton.setOnClickListener(new ElementKClickListener(this));
			
			final Button seventhButton = (Button)view.findViewById(R.id.key_m_button);
			seventhButton.setOnClickListener(new ElementLClickListener(this));
			
			final Button eighthButton = (Button)view.findViewById(R.id.key_n_button);
			eighthButton.setOnClickListener(new ElementMClickListener(this));
			
			final Button ninthButton = (Button)view.findViewById(R.id.key_o_button);
			ninthButton.setOnClickListener(new ElementNClickListener(this));
			
			final Button tenthButton = (Button)view.findViewById(R.id.key_p_button);
			tenthButton.setOnClickListener(new TenthButtonClickListener(this));
			
			// Disabling runs only after every listener is attached. Each getter must return a
			// non-null string, because length() is called on it. Each check pairs a string with
			// the button whose listener sends it; for example, an empty getGap() disables the gap
			// button served by FirstButtonClickListener.
			if (RemoteMediaScreen.remoteController.getGap().length() == 0)
			{
				RemoteMediaScreen.disableButton(firstButton);
			}
			
			if (RemoteMediaScreen.remoteController.getCode().length() == 0)
			{
				RemoteMediaScreen.disableButton(secondButton);
			}
			
			if (RemoteMediaScreen.remoteController.getAlt().length() == 0)
			{
				RemoteMediaScreen.disableButton(thirdButton);
			}
			
			if (RemoteMediaScreen.remoteController.getChecksum().length() == 0)
			{
				RemoteMediaScreen.disableButton(fourthButton);
			}
			
			if (RemoteMediaScreen.remoteController.getKeyK().length() == 0)
			{
				RemoteMediaScreen.disableButton(fifthButton);
			}
			
			if (RemoteMediaScreen.remoteController.getKeyL().length() == 0)
			{
				RemoteMediaScreen.disableButton(sixthButton);
			}
			
			if (RemoteMediaScreen.remoteController.getKeyM().length() == 0)
			{
				RemoteMediaScreen.disableButton(seventhButton);
			}
			
			if (RemoteMediaScreen.remoteController.getKeyN().length() == 0)
			{
				RemoteMediaScreen.disableButton(eighthButton);
			}
			
			if (RemoteMediaScreen.remoteController.getKeyO().length() == 0)
			{
				RemoteMediaScreen.disableButton(ninthButton);
			}
			
			if (RemoteMediaScreen.remoteController.getKeyP().length() == 0)
			{
				RemoteMediaScreen.disableButton(tenthButton);
			}
			break;
		// Page 2 holds the six analysis buttons with icons, the rename and next-model actions, and
		// the device title.
		case 2:
			view = inflater.inflate(R.layout.remote_media_section2, container, false);
			
			final Button analysisProtocol = (Button)view.findViewById(R.id.analysis_protocol_button);
			// setCompoundDrawablesWithIntrinsicBounds takes left, top, right and bottom drawables
			// in that order. This icon sits above the label; the format and repeat buttons below
			// put theirs underneath.
			analysisProtocol.setCompoundDrawablesWithIntrinsicBounds(null, RemoteMediaScreen.largeIconM, null, null);
			analysisProtocol.setOnClickListener(new SectionTwoFirstClickListener(this));
			
			final Button analysisFrequency = (Button)view.findViewById(R.id.analysis_frequency_button);
			analysisFrequency.setCompoundDrawablesWithIntrinsicBounds(null, RemoteMediaScreen.largeIconN, null, null);
			analysisFrequency.setOnClickListener(new SectionTwoSecondClickListener(this));
			// This button has both a click listener and a hold listener, and both send the
			// frequency string. The hold listener returns false on down and up, so the button's
			// own touch handling, and with it the click, still runs. Holding past 150 ms adds
			// repeated sends until the finger lifts.
			analysisFrequency.setOnTouchListener(new HoldTouchListener1(this));
			
			final Button analysisFormat = (Button)view.findViewById(R.id.analysis_format_button);
			analysisFormat.setCompoundDrawablesWithIntrinsicBounds(null, null, null, RemoteMediaScreen.largeIconO);
			analysisFormat.setOnClickListener(new SectionTwoThirdClickListener(this));
			// The format button uses the same click-plus-hold pairing, through HoldTouchListener2.
			// HoldTouchListener3 and HoldTouchListener4 do the same below for the signal and
			// repeat strings.
			analysisFormat.setOnTouchListener(new HoldTouchListener2(this));
			
			final Button analysisSignal = (Button)view.findViewById(R.id.analysis_signal_button);
			analysisSignal.setCompoundDrawablesWithIntrinsicBounds(null, RemoteMediaScreen.largeIconP, null, null);
			analysisSignal.setOnClickListener(new SectionTwoFourthClickListener(this));
			analysisSignal.setOnTouchListener(new HoldTouchListener3(this));
			
			final Button analysisRepeat = (Button)view.findViewById(R.id.analysis_repeat_button);
			analysisRepeat.setCompoundDrawablesWithIntrinsicBounds(null, null, null, RemoteMediaScreen.largeIconQ);
			analysisRepeat.setOnClickListener(new SectionTwoFifthClickListener(this));
			analysisRepeat.setOnTouchListener(new HoldTouchListener4(this));
			
			final Button analysisTiming = (Button)view.findViewById(R.id.analysis_timing_button);
			analysisTiming.setCompoundDrawablesWithIntrinsicBounds(null, RemoteMediaScreen.largeIconR, null, null);
			// Like the protocol button, timing has no hold listener, so it does not repeat while
			// held.
			analysisTiming.setOnClickListener(new SectionTwoSixthClickListener(this));
			
			final Button renameDevice = (Button)view.findViewById(R.id.rename_device);
			renameDevice.setCompoundDrawablesWithIntrinsicBounds(RemoteMediaScreen.smallIconS, null, null, null);
			// Rename opens the dialog built by RenameDialogClickListener.
			renameDevice.setOnClickListener(new RenameDialogClickListener(this));
			
			LinearLayout analysisLayoutRow = (LinearLayout)view.findViewById(R.id.section_two_third_row);
			// When RemoteMediaScreen.fromMyDevices is set, the third row becomes GONE: it is
			// hidden and takes no layout space.
			if (RemoteMediaScreen.fromMyDevices)
			{
				analysisLayoutRow.setVisibility(View.GONE);
			}
			
			final Button nextModel = (Button)view.findViewById(R.id.next_model);
			nextModel.setCompoundDrawablesWithIntrinsicBounds(RemoteMediaScreen.smallIconT, null, null, null);
			nextModel.setOnClickListener(new NextModelClickListener(this));
			
			final TextView deviceTitle = (TextView)view.findViewById(R.id.device_name_title);
			// Outside the fromMyDevices case, the title joins brand and model. For example, brand
			// B and model M show as "B (M)"; otherwise only the brand is shown.
			if (!RemoteMediaScreen.fromMyDevices)
			{
				deviceTitle.setText(RemoteMediaScreen.tvBrand + " (" + RemoteMediaScreen.modelName + ")");
			}
			else
			{
				deviceTitle.setText(RemoteMediaScreen.tvBrand);
			}
			
			// Only the six analysis buttons are checked here; the rename and next-model buttons
			// are not disabled by this method.
			if (RemoteMediaScreen.remoteController.getProtocol().length() == 0)
			{
				RemoteMediaScreen.disableButton(analysisProtocol);
			}
			
			if (RemoteMediaScreen.remoteController.getFrequency().length() == 0)
			{
				RemoteMediaScreen.disableButton(analysisFrequency);
			}
			
			if (RemoteMediaScreen.remoteController.getFormat().length() == 0)
			{
				RemoteMediaScreen.disableButton(analysisFormat);
			}
			
			if (RemoteMediaScreen.remoteController.getSignal().length() == 0)
			{
				RemoteMediaScreen.disableButton(analysisSignal);
			}
			
			if (RemoteMediaScreen.remoteController.getRepeat().length() == 0)
			{
				RemoteMediaScreen.disableButton(analysisRepeat);
			}
			
			if (RemoteMediaScreen.remoteController.getTiming().length() == 0)
			{
				RemoteMediaScreen.disableButton(analysisTiming);
			}
			break;
		// Page 3 has thirteen buttons. Volume up, volume down, mute and channel up also get their
		// own repeat touch listeners; channel down, power and the navigation keys get click
		// listeners only.
		case 3:
			view = inflater.inflate(R.layout.remote_media_section3, container, false);
			
			final Button volumeUp = (Button)view.findViewById(R.id.volume_up);
			volumeUp.setCompoundDrawablesWithIntrinsicBounds(null, RemoteMediaScreen.largeIconU, null, null);
			volumeUp.setOnClickListener(new ElementPClickListener(this));
			volumeUp.setOnTouchListener(new RepeatElementPTouchListener(this));
			
			final Button volumeDown = (Button)view.findViewById(R.id.volume_down);
			volumeDown.setCompoundDrawablesWithIntrinsicBounds(null, null, null, RemoteMediaScreen.largeIconV);
			volumeDown.setOnClickListener(new ElementQClickListener(this));
			volumeDown.setOnTouchListener(new RepeatElementQTouchListener(this));
			
			final Button volumeMute = (Button)view.findViewById(R.id.volume_mute);
			// Mute takes its icon on the right and channel up on the left, following the left,
			// top, right, bottom argument order.
			volumeMute.setCompoundDrawablesWithIntrinsicBounds(null, null, RemoteMediaScreen.largeIconX, null);
			volumeMute.setOnClickListener(new ElementSClickListener(this));
			volumeMute.setOnTouchListener(new RepeatElementSTouchListener(this));
			
			final Button channelUp = (Button)view.findViewById(R.id.channel_up);
			channelUp.setCompoundDrawablesWithIntrinsicBounds(RemoteMediaScreen.largeIconW, null, null, null);
			channelUp.setOnClickListener(new ElementRClickListener(this));
			channelUp.setOnTouchListener(new RepeatElementRTouchListener(this));
			
			final Button channelDown = (Button)view.findViewById(R.id.channel_down);
			channelDown.setCompoundDrawablesWithIntrinsicBounds(null, RemoteMediaScreen.largeIconY, null, null);
			channelDown.setOnClickListener(new ElementUdClickListener(this));
			
			final Button power = (Button)view.findViewById(R.id.power);
			power.setCompoundDrawablesWithIntrinsicBounds(RemoteMediaScreen.smallIconZ, null, null, null);
			power.setOnClickListener(new ElementTClickListener(this));
			
			final Button home = (Button)view.findViewById(R.id.home);
			home.setCompoundDrawablesWithIntrinsicBounds(RemoteMediaScreen.smallIconAa, null, null, null);
			home.setOnClickListener(new ElementUaClickListener(this));
			
			final Button info = (Button)view.findViewById(R.id.info);
			info.setCompoundDrawablesWithIntrinsicBounds(RemoteMediaScreen.smallIconAc, null, null, null);
			info.setOnClickListener(new ElementUbClickListener(this));
			
			final Button exit = (Button)view.findViewById(R.id.exit);
			exit.setCompoundDrawablesWithIntrinsicBounds(RemoteMediaScreen.smallIconAd, null, null, null);
			exit.setOnClickListener(new ElementUcClickListener(this));
			
			final Button menu = (Button)view.findViewById(R.id.menu);
			menu.setCompoundDrawablesWithIntrinsicBounds(RemoteMediaScreen.smallIconAb, null, null, null);
			menu.setOnClickListener(new ElementVClickListener(this));
			
			final Button up = (Button)view.findViewById(R.id.up);
			up.setCompoundDrawablesWithIntrinsicBounds(RemoteMediaScreen.smallIconAe, null, null, null);
			up.setOnClickListener(new ElementXClickListener(this));
			
			final Button down = (Button)view.findViewById(R.id.down);
			down.setCompoundDrawablesWithIntrinsicBounds(RemoteMediaScreen.smallIconAf, null, null, null);
			down.setOnClickListener(new ElementWbClickListener(this));
			
			final Button back = (Button)view.findViewById(R.id.back);
			back.setCompoundDrawablesWithIntrinsicBounds(RemoteMediaScreen.smallIconAg, null, null, null);
			back.setOnClickListener(new ElementWaClickListener(this));
			
			// The getter-to-button pairing here does not follow the wiring order above. getKeyS
			// disables channel up, getKeyT mute, getKeyY channel down and getKeyZ menu;
			// getKeyUpperC, getKeyUpperB and getKeyUpperA disable up, down and back in that order.
			// Change a pair only together with the button it guards.
			if (RemoteMediaScreen.remoteController.getKeyQ().length() == 0)
			{
				RemoteMediaScreen.disableButton(volumeUp);
			}
			
			if (RemoteMediaScreen.remoteController.getKeyR().length() == 0)
			{
				RemoteMediaScreen.disableButton(volumeDown);
			}
			
			if (RemoteMediaScreen.remoteController.getKeyS().length() == 0)
			{
				RemoteMediaScreen.disableButton(channelUp);
			}
			
			if (RemoteMediaScreen.remoteController.getKeyT().length() == 0)
			{
				RemoteMediaScreen.disableButton(volumeMute);
			}
			
			if (RemoteMediaScreen.remoteController.getKeyU().length() == 0)
			{
				RemoteMediaScreen.disableButton(power);
			}
			
			if (RemoteMediaScreen.remoteController.getKeyV().length() == 0)
			{
				RemoteMediaScreen.disableButton(home);
			}
			
			if (RemoteMediaScreen.remoteController.getKeyW().length() == 0)
			{
				RemoteMediaScreen.disableButton(info);
			}
			
			if (RemoteMediaScreen.remoteController.getKeyX().length() == 0)
			{
				RemoteMediaScreen.disableButton(exit);
			}
			
			if (RemoteMediaScreen.remoteController.getKeyY().length() == 0)
			{
				RemoteMediaScreen.disableButton(channelDown);
			}
			
			if (RemoteMediaScreen.remoteController.getKeyZ().length() == 0)
			{
				RemoteMediaScreen.disableButton(menu);
			}
			
			if (RemoteMediaScreen.remoteController.getKeyUpperC().length() == 0)
			{
				RemoteMediaScreen.disableButton(up);
			}
			
			if (RemoteMediaScreen.remoteController.getKeyUpperB().length() == 0)
			{
				RemoteMediaScreen.disableButton(down);
			}
			
			if (RemoteMediaScreen.remoteController.getKeyUpperA().length() == 0)
			{
				RemoteMediaScreen.disableButton(back);
			}
			break;
		// Page 4 has eight buttons, each with a top icon and a click listener only. The aj, ak, an
		// and ao buttons use medium icons; ah, ai, al and am use large ones.
		case 4:
			view = inflater.inflate(R.layout.remote_media_section4, container, false);
			
			final Button multipleAj = (Button)view.findViewById(R.id.key_aj_button);
			multipleAj.setCompoundDrawablesWithIntrinsicBounds(null, RemoteMediaScreen.mediumIconAj, null, null);
			multipleAj.setOnClickListener(new ElementZgClickListener(this));
			
			final Button multipleAk = (Button)view.findViewById(R.id.key_ak_button);
			multipleAk.setCompoundDrawablesWithIntrinsicBounds(null, RemoteMediaScreen.mediumIconAk, null, null);
			multipleAk.setOnClickListener(new ElementZfClickListener(this));
			
			final Button multipleAh = (Button)view.findViewById(R.id.key_ah_button);
			multipleAh.setCompoundDrawablesWithIntrinsicBounds(null, RemoteMediaScreen.largeIconAh, null, null);
			multipleAh.setOnClickListener(new ElementYClickListener(this));

			final Button multipleAi = (Button)view.findViewById(R.id.key_ai_button);
			multipleAi.setCompoundDrawablesWithIntrinsicBounds(null, RemoteMediaScreen.largeIconAi, null, null);
			multipleAi.setOnClickListener(new ElementZaClickListener(this));

			final Button multipleAl = (Button)view.findViewById(R.id.key_al_button);
			multipleAl.setCompoundDrawablesWithIntrinsicBounds(null, RemoteMediaScreen.largeIconAl, null, null);
			multipleAl.setOnClickListener(new ElementZcClickListener(this));

			final Button multipleAm = (Button)view.findViewById(R.id.key_am_button);
			multipleAm.setCompoundDrawablesWithIntrinsicBounds(null, RemoteMediaScreen.largeIconAm, null, null);
			multipleAm.setOnClickListener(new ElementZdClickListener(this));

			final Button multipleAn = (Button)view.findViewById(R.id.key_an_button);
			multipleAn.setCompoundDrawablesWithIntrinsicBounds(null, RemoteMediaScreen.mediumIconAn, null, null);
			multipleAn.setOnClickListener(new ElementZeClickListener(this));
			
			final Button multipleAo = (Button)view.findViewById(R.id.key_ao_button);
			multipleAo.setCompoundDrawablesWithIntrinsicBounds(null, RemoteMediaScreen.mediumIconAo, null, null);
			multipleAo.setOnClickListener(new ElementZbClickListener(this));
			
			// The checks again run in a different order from the wiring: getKeyUpperD through
			// getKeyUpperK disable ah, ai, ao, al, am, an, ak and aj in turn.
			if (RemoteMediaScreen.remoteController.getKeyUpperD().length() == 0)
			{
				RemoteMediaScreen.disableButton(multipleAh);
			}
			
			if (RemoteMediaScreen.remoteController.getKeyUpperE().length() == 0)
			{
				RemoteMediaScreen.disableButton(multipleAi);
			}
			
			if (RemoteMediaScreen.remoteController.getKeyUpperF().length() == 0)
			{
				RemoteMediaScreen.disableButton(multipleAo);
			}
			
			if (RemoteMediaScreen.remoteController.getKeyUpperG().length() == 0)
			{
				RemoteMediaScreen.disableButton(multipleAl);
			}
			
			if (RemoteMediaScreen.remoteController.getKeyUpperH().length() == 0)
			{
				RemoteMediaScreen.disableButton(multipleAm);
			}
			
			if (RemoteMediaScreen.remoteController.getKeyUpperI().length() == 0)
			{
				RemoteMediaScreen.disableButton(multipleAn);
			}
			
			if (RemoteMediaScreen.remoteController.getKeyUpperJ().length() == 0)
			{
				RemoteMediaScreen.disableButton(multipleAk);
			}
			
			if (RemoteMediaScreen.remoteController.getKeyUpperK().length() == 0)
			{
				RemoteMediaScreen.disableButton(multipleAj);
			}
			break;
		}

		return view;
	}	
}
