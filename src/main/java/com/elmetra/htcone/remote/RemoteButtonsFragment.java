/*
 * Builds one page of the remote from the section number in the fragment's arguments. Page 1 has
 * ten command keys; page 2 has six lettered keys, rename and next-model buttons and a device
 * label; page 3 has nine keys. Buttons receive listeners built around this fragment. A button is
 * passed to RemoteTvScreen.disableButton when its matching deviceConfig string is empty. Icons,
 * titles and commands all come from RemoteTvScreen statics, so deviceConfig and the icons must be
 * set before a page is inflated.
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

public class RemoteButtonsFragment extends Fragment {
    /**
     * The fragment argument representing the section number for a fragment.
     */
    public static final String ARG_SECTION_NUMBER = "section_number";

    
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView;
		// getArguments() must not be null. A missing key makes getInt return 0, which falls to
		// default and yields a null view.
		switch (getArguments().getInt(ARG_SECTION_NUMBER)) {
		case 1:

			// attachToRoot is false because the fragment manager adds the returned view to
			// container itself.
			rootView = inflater.inflate(R.layout.fragment_remote_section1,
					container, false);
			
			// Custom OnClickListener for each button
			
			Button sendKeyHButton = (Button) rootView.findViewById(R.id.keyHButton);
			// Listeners read the command when clicked, not now, so a later change to deviceConfig
			// is picked up without rebuilding the page.
			sendKeyHButton.setOnClickListener(new SendKeyHClick(this));
			
			Button sendFirstKeyButton = (Button) rootView.findViewById(R.id.keyGButton);
			sendFirstKeyButton.setOnClickListener(new SendFirstKeyClick(this));
			
			Button channelUpKeyButton = (Button) rootView.findViewById(R.id.channelUpButton);
			channelUpKeyButton.setOnClickListener(new ChannelUpKeyClickListener(this));
				
			Button dpadUpKeyButton = (Button) rootView.findViewById(R.id.upButton);
			dpadUpKeyButton.setOnClickListener(new DpadUpKeyClickListener(this));
				
			Button dpadDownKeyButton = (Button) rootView.findViewById(R.id.downButton);
			dpadDownKeyButton.setOnClickListener(new DpadDownKeyClickListener(this));
				
			Button dpadLeftKeyButton = (Button) rootView.findViewById(R.id.leftButton);
			dpadLeftKeyButton.setOnClickListener(new DpadLeftKeyClickListener(this));
				
			Button dpadRightKeyButton = (Button) rootView.findViewById(R.id.rightButton);
			dpadRightKeyButton.setOnClickListener(new DpadRightKeyClickListener(this));
				
			Button sourceKeyButton = (Button) rootView.findViewById(R.id.sourceButton);
			sourceKeyButton.setOnClickListener(new SourceKeyClickListener(this));
			
			Button settingsKeyButton = (Button) rootView.findViewById(R.id.settingsButton);
			settingsKeyButton.setOnClickListener(new SettingsKeyClickListener(this));
			
			Button sendLastKeyButton = (Button) rootView.findViewById(R.id.keyPButton);
			sendLastKeyButton.setOnClickListener(new SendLastKeyClick(this));
			
			// Disable buttons if keys values are empty
						
			if (RemoteTvScreen.deviceConfig.getGap().length()==0)
			{
				// Each getter must return non-null, since length() is called on it. Where the
				// click listener is shown, the check matches what it sends: keyG sends getGap(),
				// keyH getCode() and keyP getCommandP().
				RemoteTvScreen.disableButton(sendFirstKeyButton);
			}
			
			if (RemoteTvScreen.deviceConfig.getCode().length()==0)
			{
				RemoteTvScreen.disableButton(sendKeyHButton);
			}
			if (RemoteTvScreen.deviceConfig.getAlt().length()==0)
			{
				RemoteTvScreen.disableButton(channelUpKeyButton);
			}
			if (RemoteTvScreen.deviceConfig.getChecksum().length()==0)
			{
				RemoteTvScreen.disableButton(dpadUpKeyButton);
			}
			if (RemoteTvScreen.deviceConfig.getCommandK().length()==0)
			{
				RemoteTvScreen.disableButton(dpadDownKeyButton);
			}
			if (RemoteTvScreen.deviceConfig.getCommandL().length()==0)
			{
				RemoteTvScreen.disableButton(dpadLeftKeyButton);
			}
			if (RemoteTvScreen.deviceConfig.getCommandM().length()==0)
			{
				RemoteTvScreen.disableButton(dpadRightKeyButton);
			}
			if (RemoteTvScreen.deviceConfig.getCommandN().length()==0)
			{
				RemoteTvScreen.disableButton(sourceKeyButton);
			}
			if (RemoteTvScreen.deviceConfig.getCommandO().length()==0)
			{
				RemoteTvScreen.disableButton(settingsKeyButton);
			}
			if (RemoteTvScreen.deviceConfig.getCommandP().length()==0)
			{
				RemoteTvScreen.disableButton(sendLastKeyButton);
			}

			break;
			
		case 2:

			rootView = inflater.inflate(R.layout.fragment_remote_section2,
					container, false);
			
			// Set images for push buttons
			
			Button keyAButton = (Button) rootView.findViewById(R.id.keyAButton);
			// setCompoundDrawablesWithIntrinsicBounds takes left, top, right, bottom, so this icon
			// sits above the text; keys C and E put theirs below.
			keyAButton.setCompoundDrawablesWithIntrinsicBounds(null, RemoteTvScreen.iconButton1, null, null);
			keyAButton.setOnClickListener(new SendKeyAClick(this));
			
			Button keyBButton = (Button) rootView.findViewById(R.id.keyBButton);
			keyBButton.setCompoundDrawablesWithIntrinsicBounds(null, RemoteTvScreen.iconButton2, null, null);
			keyBButton.setOnClickListener(new SendKeyBClick(this));
			// Keys B to E get both listeners. The touch listener returns false, so the button
			// still performs its click on release. A tap under 150 ms sends once, through the
			// click; a hold sends repeats plus that one click.
			keyBButton.setOnTouchListener(new RepeatTouchListener(this));
			
			Button keyCButton = (Button) rootView.findViewById(R.id.keyCButton);
			keyCButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, RemoteTvScreen.iconButton3);
			keyCButton.setOnClickListener(new SendKeyCClick(this));
			keyCButton.setOnTouchListener(new RepeatTouchListenerC(this));
			
			Button keyDButton = (Button) rootView.findViewById(R.id.keyDButton);
			keyDButton.setCompoundDrawablesWithIntrinsicBounds(null, RemoteTvScreen.iconButton4, null, null);
			keyDButton.setOnClickListener(new SendKeyDClick(this));
			keyDButton.setOnTouchListener(new RepeatTouchListenerD(this));
			
			Button keyEButton = (Button) rootView.findViewById(R.id.keyEButton);
			keyEButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, RemoteTvScreen.iconButton5);
			keyEButton.setOnClickListener(new SendKeyEClick(this));
			keyEButton.setOnTouchListener(new RepeatTouchListenerE(this));
			
			Button keyFButton = (Button) rootView.findViewById(R.id.keyFButton);
			keyFButton.setCompoundDrawablesWithIntrinsicBounds(null, RemoteTvScreen.iconButton6, null, null);
			// Key F has only a click listener, with no repeat on hold; its disable check below is
			// getTiming().
			keyFButton.setOnClickListener(new ElementEKeyClickListener(this));

			Button renameButton = (Button) rootView.findViewById(R.id.renameButton);
			renameButton.setCompoundDrawablesWithIntrinsicBounds(RemoteTvScreen.iconButton7, null, null, null);
			renameButton.setOnClickListener(new NameDeviceClickListener(this));
			
			LinearLayout renameSection = (LinearLayout) rootView.findViewById(R.id.renameSection);
			// GONE hides the rename row and frees its layout space; simple mode also drops the
			// file name from the label below.
			if (RemoteTvScreen.simpleMode == true) {
				renameSection.setVisibility(View.GONE);
			}
			
			Button nextModelButton = (Button) rootView.findViewById(R.id.nextModelButton);
			nextModelButton.setCompoundDrawablesWithIntrinsicBounds(RemoteTvScreen.iconButton8, null, null, null);
			nextModelButton.setOnClickListener(new NextModelClickListener2(this));
			
			TextView currentDeviceTextView = (TextView) rootView.findViewById(R.id.currentDeviceTextView);
			if (RemoteTvScreen.simpleMode == false) {
				// For example, title "Bedroom" with file "bed" shows "Bedroom (bed)".
				currentDeviceTextView.setText(RemoteTvScreen.deviceTitle + " (" + RemoteTvScreen.deviceFileName + ")");
			} else {
				currentDeviceTextView.setText(RemoteTvScreen.deviceTitle);
			}
			
			// Disable buttons if keys values are empty
			
			if (RemoteTvScreen.deviceConfig.getProtocol().length()==0)
			{
				// Keys A to E are checked against the same getters their click and repeat tasks
				// send: A getProtocol, B getFrequency, C getFormat, D getSignal and E getRepeat.
				RemoteTvScreen.disableButton(keyAButton);
			}
			if (RemoteTvScreen.deviceConfig.getFrequency().length()==0)
			{
				RemoteTvScreen.disableButton(keyBButton);
			}
			if (RemoteTvScreen.deviceConfig.getFormat().length()==0)
			{
				RemoteTvScreen.disableButton(keyCButton);
			}
			if (RemoteTvScreen.deviceConfig.getSignal().length()==0)
			{
				RemoteTvScreen.disableButton(keyDButton);
			}
			if (RemoteTvScreen.deviceConfig.getRepeat().length()==0)
			{
				RemoteTvScreen.disableButton(keyEButton);
			}
			if (RemoteTvScreen.deviceConfig.getTiming().length()==0)
			{
				RemoteTvScreen.disableButton(keyFButton);
			}
						
			break;
			
		case 3:

			rootView = inflater.inflate(R.layout.fragment_remote_section3,
					container, false);
			
			// Custom OnClickListener and OnTouchListener for each button
			
			Button powerButton = (Button) rootView.findViewById(R.id.powerButton);
			powerButton.setCompoundDrawablesWithIntrinsicBounds(null, RemoteTvScreen.iconButton9, null, null);
			powerButton.setOnClickListener(new PowerKeyClickListener(this));
			// Power, volume up, volume down and mute also take touch listeners for held presses;
			// input, menu, home, back and OK take clicks only.
			powerButton.setOnTouchListener(new RepeatPowerTouchListener(this));
			
			Button volumeUpButton = (Button) rootView.findViewById(R.id.volumeUpButton);
			volumeUpButton.setCompoundDrawablesWithIntrinsicBounds(null, null, RemoteTvScreen.iconButton12, null);
			volumeUpButton.setOnClickListener(new VolumeUpKeyClickListener(this));
			volumeUpButton.setOnTouchListener(new RepeatVolumeUpTouchListener(this));
			
			Button volumeDownButton = (Button) rootView.findViewById(R.id.volumeDownButton);
			volumeDownButton.setCompoundDrawablesWithIntrinsicBounds(RemoteTvScreen.iconButton11, null, null, null);
			volumeDownButton.setOnClickListener(new VolumeDownKeyClickListener(this));
			volumeDownButton.setOnTouchListener(new RepeatVolumeDownTouchListener(this));
			
			Button muteButton = (Button) rootView.findViewById(R.id.muteButton);
			muteButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, RemoteTvScreen.iconButton10);
			muteButton.setOnClickListener(new MuteKeyClickListener(this));
			muteButton.setOnTouchListener(new RepeatMuteTouchListener(this));
			
			Button inputButton = (Button) rootView.findViewById(R.id.inputButton);
			inputButton.setCompoundDrawablesWithIntrinsicBounds(null, RemoteTvScreen.iconButton13, null, null);
			inputButton.setOnClickListener(new InputKeyClickListener(this));
			
			Button menuButton = (Button) rootView.findViewById(R.id.menuButton);
			menuButton.setCompoundDrawablesWithIntrinsicBounds(RemoteTvScreen.iconButton14, null, null, null);
			menuButton.setOnClickListener(new MenuKeyClickListener(this));
			
			Button homeButton = (Button) rootView.findViewById(R.id.homeButton);
			homeButton.setCompoundDrawablesWithIntrinsicBounds(RemoteTvScreen.iconButton15, null, null, null);
			homeButton.setOnClickListener(new HomeKeyClickListener(this));
			
			Button backButton = (Button) rootView.findViewById(R.id.backButton);
			backButton.setCompoundDrawablesWithIntrinsicBounds(RemoteTvScreen.iconButton16,null,null,null);
			backButton.setOnClickListener(new BackKeyClickListener(this));
			
			Button okButton = (Button) rootView.findViewById(R.id.okButton);
			okButton.setCompoundDrawablesWithIntrinsicBounds(RemoteTvScreen.iconButton17,null,null,null);
			okButton.setOnClickListener(new OkKeyClickListener(this));
			
			// Disable buttons if commands values are empty
									
			if (RemoteTvScreen.deviceConfig.getCommandQ().length()==0)
			{
				// Commands Q to Y map, in order, to power, mute, volume down, volume up, menu,
				// input, home, OK and back.
				RemoteTvScreen.disableButton(powerButton);
			}
			if (RemoteTvScreen.deviceConfig.getCommandR().length()==0)
			{
				RemoteTvScreen.disableButton(muteButton);
			}
			if (RemoteTvScreen.deviceConfig.getCommandS().length()==0)
			{
				RemoteTvScreen.disableButton(volumeDownButton);
			}
			if (RemoteTvScreen.deviceConfig.getCommandT().length()==0)
			{
				RemoteTvScreen.disableButton(volumeUpButton);
			}
			if (RemoteTvScreen.deviceConfig.getCommandU().length()==0)
			{
				RemoteTvScreen.disableButton(menuButton);
			}
			if (RemoteTvScreen.deviceConfig.getCommandV().length()==0)
			{
				RemoteTvScreen.disableButton(inputButton);
			}
			if (RemoteTvScreen.deviceConfig.getCommandW().length()==0)
			{
				RemoteTvScreen.disableButton(homeButton);
			}
			if (RemoteTvScreen.deviceConfig.getCommandX().length()==0)
			{
				RemoteTvScreen.disableButton(okButton);
			}
			if (RemoteTvScreen.deviceConfig.getCommandY().length()==0)
			{
				RemoteTvScreen.disableButton(backButton);
			}

			break;
			
		default:
			// Any other section number produces no view for this fragment.
			rootView = null;
		
		}
		return rootView;
	}	
}
