/*
 * Builds one of four remote-control pages, chosen by the integer stored under SECTION_NUMBER_ARG
 * in the fragment's arguments. Each page inflates its own layout and looks up its buttons. It sets
 * their icons from static drawables on RemoteBoxScreen and attaches listeners that send codes from
 * RemoteBoxScreen.remoteSession. Some buttons on pages 2 and 3 also get a touch listener alongside
 * the click listener. After wiring, buttons whose session code has length zero are passed to
 * RemoteBoxScreen.disableButton, so the session must be ready before the view is created.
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
 * Fragment whose layout depends on a section number; it keeps no state of its own and reads
 * everything from static members of RemoteBoxScreen each time its view is created.
 */
public class RemoteSectionFragment3 extends Fragment {
	/**
	 * Argument key holding the page number; values 1 to 4 select a layout, and any other value
	 * produces no view.
	 */
	public static final String SECTION_NUMBER_ARG = "section_number";

	/**
	 * Called by the fragment framework to build the view; a fresh set of listeners is created each
	 * time, and each listener gets this fragment as its page.
	 */
	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
	{
		// Declared final and assigned exactly once in every branch, including default, so the
		// compiler proves it is set before the return.
		final View rootView;
		// getArguments() must return a bundle here; a missing key makes getInt return 0, which
		// lands in the default branch.
		switch( getArguments().getInt( SECTION_NUMBER_ARG ) )
		{
			// Page 1: ten x buttons, each with only a click listener; xbutton10 uses
			// KeyPClickListener2, which sends getXButton10Code.
			case 1:
			// attachToRoot is false because the fragment framework adds the returned view to the
			// container itself; passing true would attach it here as well.
			rootView = inflater.inflate( R.layout.remote_page1, container, false );
			Button xButton1 = (Button)rootView.findViewById(R.id.xbutton1);
			xButton1.setOnClickListener( new KeyGClickListener( this ) );
			Button xButton2 = (Button)rootView.findViewById(R.id.xbutton2);
			xButton2.setOnClickListener( new KeyHClickListener( this ) );
			Button xButton3 = (Button)rootView.findViewById(R.id.xbutton3);
			xButton3.setOnClickListener( new SendKeyIClickListener( this ) );
			Button xButton4 = (Button)rootView.findViewById(R.id.xbutton4);
			xButton4.setOnClickListener( new SendKeyJClickListener( this ) );
			Button xButton5 = (Button)rootView.findViewById(R.id.xbutton5);
			xButton5.setOnClickListener( new SendKeyKClickListener( this ) );
			Button xButton6 = (Button)rootView.findViewById(R.id.xbutton6);
			xButton6.setOnClickListener( new SendKeyLClickListener( this ) );
			Button xButton7 = (Button)rootView.findViewById(R.id.xbutton7);
			xButton7.setOnClickListener( new SendKeyMClickListener( this ) );
			Button xButton8 = (Button)rootView.findViewById(R.id.xbutton8);
			xButton8.setOnClickListener( new SendKeyNClickListener( this ) );
			Button xButton9 = (Button)rootView.findViewById(R.id.xbutton9);
			xButton9.setOnClickListener( new SendKeyOClickListener( this ) );
			Button xButton10 = (Button)rootView.findViewById(R.id.xbutton10);
			xButton10.setOnClickListener( new KeyPClickListener2( this ) );
			// Each check pairs a button with the getter of the same number; a getter returning
			// null would make length() throw.
			if( RemoteBoxScreen.remoteSession.getXButton1Code().length() == 0 )RemoteBoxScreen.disableButton( xButton1 );
			if( RemoteBoxScreen.remoteSession.getXButton2Code().length() == 0 )RemoteBoxScreen.disableButton( xButton2 );
			if( RemoteBoxScreen.remoteSession.getXButton3Code().length() == 0 )RemoteBoxScreen.disableButton( xButton3 );
			if( RemoteBoxScreen.remoteSession.getXButton4Code().length() == 0 )RemoteBoxScreen.disableButton( xButton4 );
			if( RemoteBoxScreen.remoteSession.getXButton5Code().length() == 0 )RemoteBoxScreen.disableButton( xButton5 );
			if( RemoteBoxScreen.remoteSession.getXButton6Code().length() == 0 )RemoteBoxScreen.disableButton( xButton6 );
			if( RemoteBoxScreen.remoteSession.getXButton7Code().length() == 0 )RemoteBoxScreen.disableButton( xButton7 );
			if( RemoteBoxScreen.remoteSession.getXButton8Code().length() == 0 )RemoteBoxScreen.disableButton( xButton8 );
			if( RemoteBoxScreen.remoteSession.getXButton9Code().length() == 0 )RemoteBoxScreen.disableButton( xButton9 );
			if( RemoteBoxScreen.remoteSession.getXButton10Code().length() == 0 )RemoteBoxScreen.disableButton( xButton10 );
			break;
			
			// Page 2: six large orange buttons, a rename button, a next-model button and a device
			// label.
			case 2:
			rootView = inflater.inflate( R.layout.remote_page2, container, false );
			// The findViewById results are cast without checks; each id must exist in the inflated
			// layout, or the calls that follow hit a null reference.
			Button orangeButton1 = (Button)rootView.findViewById( R.id.orangebutton1 );
			// setCompoundDrawablesWithIntrinsicBounds takes left, top, right, bottom, so this icon
			// sits above the text; buttons 3 and 5 use the bottom slot instead.
			orangeButton1.setCompoundDrawablesWithIntrinsicBounds( null, RemoteBoxScreen.largeButtonIcon1, null, null );
			// Button 1 has only a click listener, so holding it sends a single code.
			orangeButton1.setOnClickListener( new KeyAClickListener( this ) );
			Button orangeButton2 = (Button)rootView.findViewById( R.id.orangebutton2 );
			orangeButton2.setCompoundDrawablesWithIntrinsicBounds( null, RemoteBoxScreen.largeButtonIcon2, null, null );
			orangeButton2.setOnClickListener( new KeyBClickListener( this ) );
			// Buttons 2 to 5 get both listeners: onTouch returns false, so the click listener
			// still sees the event and sends once per tap, while the touch listener schedules its
			// repeat task after 150 ms of holding.
			orangeButton2.setOnTouchListener( new KeyBRepeatTouchListener( this ) );
			Button orangeButton3 = (Button)rootView.findViewById( R.id.orangebutton3 );
			orangeButton3.setCompoundDrawablesWithIntrinsicBounds( null, null, null, RemoteBoxScreen.largeButtonIcon3 );
			orangeButton3.setOnClickListener( new KeyCClickListener( this ) );
			orangeButton3.setOnTouchListener( new KeyCRepeatTouchListener( this ) );
			Button orangeButton4 = (Button)rootView.findViewById( R.id.orangebutton4 );
			orangeButton4.setCompoundDrawablesWithIntrinsicBounds( null, RemoteBoxScreen.largeButtonIcon4, null, null );
			orangeButton4.setOnClickListener( new KeyDClickListener( this ) );
			orangeButton4.setOnTouchListener( new KeyDRepeatTouchListener( this ) );
			Button orangeButton5 = (Button)rootView.findViewById( R.id.orangebutton5 );
			orangeButton5.setCompoundDrawablesWithIntrinsicBounds( null, null, null, RemoteBoxScreen.largeButtonIcon5 );
			orangeButton5.setOnClickListener( new KeyEClickListener2( this ) );
			orangeButton5.setOnTouchListener( new KeyERepeatTouchListener( this ) );
			// Button 6 sends once per click; unlike buttons 2 to 5 it has no touch listener.
			Button orangeButton6 = (Button)rootView.findViewById( R.id.orangebutton6 );
			orangeButton6.setCompoundDrawablesWithIntrinsicBounds( null, RemoteBoxScreen.largeButtonIcon6, null, null );
			orangeButton6.setOnClickListener( new KeyFClickListener2( this ) );
			Button orangeButton10 = (Button)rootView.findViewById( R.id.orangebutton10 );
			// The small icons on buttons 10 and 11 go in the left slot, beside the text.
			orangeButton10.setCompoundDrawablesWithIntrinsicBounds( RemoteBoxScreen.smallButtonIcon1, null, null, null );
			// Opens a rename dialog prefilled from RemoteBoxScreen.tvBrand instead of sending a
			// code.
			orangeButton10.setOnClickListener( new RenameDialogClickListener2( this ) );
			LinearLayout orangeToolbar = (LinearLayout)rootView.findViewById( R.id.orangetoolbar );
			// When fromMyDevices is true, the whole orangetoolbar layout is set to GONE, so it
			// takes no space rather than just being hidden.
			if( RemoteBoxScreen.fromMyDevices == true )orangeToolbar.setVisibility( View.GONE );
			Button orangeButton11 = (Button)rootView.findViewById( R.id.orangebutton11 );
			orangeButton11.setCompoundDrawablesWithIntrinsicBounds( RemoteBoxScreen.smallButtonIcon2, null, null, null );
			orangeButton11.setOnClickListener( new NextModelClickListener3( this ) );
			TextView orangeDeviceLabel = (TextView)rootView.findViewById( R.id.orangedevicelabel );
			// Label example: tvBrand "Brand" and modelName "M1" give "Brand (M1)" when
			// fromMyDevices is false; otherwise only "Brand" is shown.
			if( RemoteBoxScreen.fromMyDevices == false )orangeDeviceLabel.setText( RemoteBoxScreen.tvBrand + " (" + RemoteBoxScreen.modelName + ")" );
			else orangeDeviceLabel.setText( RemoteBoxScreen.tvBrand );
			// Only buttons 1 to 6 are checked; buttons 10 and 11 stay enabled whatever the session
			// holds.
			if( RemoteBoxScreen.remoteSession.getOrangeButton1Code().length() == 0 )RemoteBoxScreen.disableButton( orangeButton1 );
			if( RemoteBoxScreen.remoteSession.getOrangeButton2Code().length() == 0 )RemoteBoxScreen.disableButton( orangeButton2 );
			if( RemoteBoxScreen.remoteSession.getOrangeButton3Code().length() == 0 )RemoteBoxScreen.disableButton( orangeButton3 );
			if( RemoteBoxScreen.remoteSession.getOrangeButton4Code().length() == 0 )RemoteBoxScreen.disableButton( orangeButton4 );
			if( RemoteBoxScreen.remoteSession.getOrangeButton5Code().length() == 0 )RemoteBoxScreen.disableButton( orangeButton5 );
			if( RemoteBoxScreen.remoteSession.getOrangeButton6Code().length() == 0 )RemoteBoxScreen.disableButton( orangeButton6 );
			break;
			
			// Page 3: buttons 7, 8, 9 and 12 get a touch listener in addition to the click
			// listener, and buttons 13 to 17 get a click listener only.
			case 3:
			rootView = inflater.inflate( R.layout.remote_page3, container, false );
			Button orangeButton7 = (Button)rootView.findViewById( R.id.orangebutton7 );
			orangeButton7.setCompoundDrawablesWithIntrinsicBounds( null, RemoteBoxScreen.largeButtonIcon7, null, null );
			orangeButton7.setOnClickListener( new SendKeyQClickListener( this ) );
			orangeButton7.setOnTouchListener( new RepeatTouchQListener( this ) );
			Button orangeButton8 = (Button)rootView.findViewById( R.id.orangebutton8 );
			orangeButton8.setCompoundDrawablesWithIntrinsicBounds( null, null, null, RemoteBoxScreen.largeButtonIcon8 );
			orangeButton8.setOnClickListener( new SendKeyRClickListener( this ) );
			orangeButton8.setOnTouchListener( new RepeatTouchRListener( this ) );
			Button orangeButton9 = (Button)rootView.findViewById( R.id.orangebutton9 );
			// Button 9 takes largeButtonIcon10 in the right slot, and button 12 takes
			// largeButtonIcon9 in the left slot, so icon numbers do not follow button numbers
			// here.
			orangeButton9.setCompoundDrawablesWithIntrinsicBounds( null, null, RemoteBoxScreen.largeButtonIcon10, null );
			orangeButton9.setOnClickListener( new SendKeyTClickListener( this ) );
			orangeButton9.setOnTouchListener( new RepeatTouchTListener( this ) );
			Button orangeButton12 = (Button)rootView.findViewById( R.id.orangebutton12 );
			orangeButton12.setCompoundDrawablesWithIntrinsicBounds( RemoteBoxScreen.largeButtonIcon9, null, null, null );
			orangeButton12.setOnClickListener( new SendKeySClickListener( this ) );
			orangeButton12.setOnTouchListener( new RepeatTouchSListener( this ) );
			Button orangeButton13 = (Button)rootView.findViewById( R.id.orangebutton13 );
			orangeButton13.setCompoundDrawablesWithIntrinsicBounds( null, RemoteBoxScreen.largeButtonIcon11, null, null );
			orangeButton13.setOnClickListener( new SendKeyVClickListener( this ) );
			Button orangeButton14 = (Button)rootView.findViewById( R.id.orangebutton14 );
			orangeButton14.setCompoundDrawablesWithIntrinsicBounds( RemoteBoxScreen.smallButtonIcon3, null, null, null );
			orangeButton14.setOnClickListener( new SendKeyUClickListener( this ) );
			Button orangeButton15 = (Button)rootView.findViewById( R.id.orangebutton15 );
			orangeButton15.setCompoundDrawablesWithIntrinsicBounds( RemoteBoxScreen.smallButtonIcon4, null, null, null );
			orangeButton15.setOnClickListener( new SendKeyWClickListener( this ) );
			Button orangeButton16 = (Button)rootView.findViewById( R.id.orangebutton16 );
			orangeButton16.setCompoundDrawablesWithIntrinsicBounds( RemoteBoxScreen.smallButtonIcon5, null, null, null );
			orangeButton16.setOnClickListener( new SendKeyYClickListener( this ) );
			Button orangeButton17 = (Button)rootView.findViewById( R.id.orangebutton17 );
			orangeButton17.setCompoundDrawablesWithIntrinsicBounds( RemoteBoxScreen.smallButtonIcon6, null, null, null );
			// Only button 17 has its text set in code, from the record string resource through the
			// fragment's getString.
			orangeButton17.setText( getString( R.string.record ) );
			orangeButton17.setOnClickListener( new SendKeyXClickListener( this ) );
			// The checks run in a different order from the setup above, but each one still pairs a
			// button with the getter of its own number.
			if( RemoteBoxScreen.remoteSession.getOrangeButton7Code().length() == 0 )RemoteBoxScreen.disableButton( orangeButton7 );
			if( RemoteBoxScreen.remoteSession.getOrangeButton8Code().length() == 0 )RemoteBoxScreen.disableButton( orangeButton8 );
			if( RemoteBoxScreen.remoteSession.getOrangeButton12Code().length() == 0 )RemoteBoxScreen.disableButton( orangeButton12 );
			if( RemoteBoxScreen.remoteSession.getOrangeButton9Code().length() == 0 )RemoteBoxScreen.disableButton( orangeButton9 );
			if( RemoteBoxScreen.remoteSession.getOrangeButton14Code().length() == 0 )RemoteBoxScreen.disableButton( orangeButton14 );
			if( RemoteBoxScreen.remoteSession.getOrangeButton13Code().length() == 0 )RemoteBoxScreen.disableButton( orangeButton13 );
			if( RemoteBoxScreen.remoteSession.getOrangeButton15Code().length() == 0 )RemoteBoxScreen.disableButton( orangeButton15 );
			if( RemoteBoxScreen.remoteSession.getOrangeButton17Code().length() == 0 )RemoteBoxScreen.disableButton( orangeButton17 );
			if( RemoteBoxScreen.remoteSession.getOrangeButton16Code().length() == 0 )RemoteBoxScreen.disableButton( orangeButton16 );
			break;

			// Page 4: eight buttons with medium, large and extra-large icons, all placed in the
			// top slot and all sending on click only.
			case 4:
			rootView = inflater.inflate( R.layout.remote_page4, container, false );
			Button orangeButton18 = (Button)rootView.findViewById( R.id.orangebutton18 );
			orangeButton18.setCompoundDrawablesWithIntrinsicBounds( null, RemoteBoxScreen.mediumButtonIcon3, null, null );
			orangeButton18.setOnClickListener( new SendKeyGClickListener( this ) );
			Button orangeButton19 = (Button)rootView.findViewById( R.id.orangebutton19 );
			orangeButton19.setCompoundDrawablesWithIntrinsicBounds( null, RemoteBoxScreen.mediumButtonIcon4, null, null );
			orangeButton19.setOnClickListener( new SendKeyFClickListener( this ) );
			Button orangeButton21 = (Button)rootView.findViewById( R.id.orangebutton21 );
			orangeButton21.setCompoundDrawablesWithIntrinsicBounds( null, RemoteBoxScreen.largeButtonIcon12, null, null );
			orangeButton21.setOnClickListener( new SendKeyZClickListener( this ) );
			Button orangeButton23 = (Button)rootView.findViewById( R.id.orangebutton23 );
			orangeButton23.setCompoundDrawablesWithIntrinsicBounds( null, RemoteBoxScreen.largeButtonIcon13, null, null );
			orangeButton23.setOnClickListener( new SendKeyAClickListener( this ) );
			Button orangeButton20 = (Button)rootView.findViewById( R.id.orangebutton20 );
			orangeButton20.setCompoundDrawablesWithIntrinsicBounds( null, RemoteBoxScreen.xlButtonIcon1, null, null );
			orangeButton20.setOnClickListener( new SendKeyCClickListener( this ) );
			Button orangeButton22 = (Button)rootView.findViewById( R.id.orangebutton22 );
			orangeButton22.setCompoundDrawablesWithIntrinsicBounds( null, RemoteBoxScreen.xlButtonIcon2, null, null );
			orangeButton22.setOnClickListener( new SendKeyDClickListener( this ) );
			Button orangeButton24 = (Button)rootView.findViewById( R.id.orangebutton24 );
			orangeButton24.setCompoundDrawablesWithIntrinsicBounds( null, RemoteBoxScreen.mediumButtonIcon1, null, null );
			orangeButton24.setOnClickListener( new SendKeyEClickListener( this ) );
			Button orangeButton25 = (Button)rootView.findViewById( R.id.orangebutton25 );
			orangeButton25.setCompoundDrawablesWithIntrinsicBounds( null, RemoteBoxScreen.mediumButtonIcon2, null, null );
			orangeButton25.setOnClickListener( new SendKeyBClickListener( this ) );
			// All eight buttons on this page are checked against their own getters.
			if( RemoteBoxScreen.remoteSession.getOrangeButton21Code().length() == 0 )RemoteBoxScreen.disableButton( orangeButton21 );
			if( RemoteBoxScreen.remoteSession.getOrangeButton23Code().length() == 0 )RemoteBoxScreen.disableButton( orangeButton23 );
			if( RemoteBoxScreen.remoteSession.getOrangeButton25Code().length() == 0 )RemoteBoxScreen.disableButton( orangeButton25 );
			if( RemoteBoxScreen.remoteSession.getOrangeButton20Code().length() == 0 )RemoteBoxScreen.disableButton( orangeButton20 );
			if( RemoteBoxScreen.remoteSession.getOrangeButton22Code().length() == 0 )RemoteBoxScreen.disableButton( orangeButton22 );
			if( RemoteBoxScreen.remoteSession.getOrangeButton24Code().length() == 0 )RemoteBoxScreen.disableButton( orangeButton24 );
			if( RemoteBoxScreen.remoteSession.getOrangeButton19Code().length() == 0 )RemoteBoxScreen.disableButton( orangeButton19 );
			if( RemoteBoxScreen.remoteSession.getOrangeButton18Code().length() == 0 )RemoteBoxScreen.disableButton( orangeButton18 );
			break;
			
			// Any other section number leaves rootView null, and returning null gives the fragment
			// no view.
			default:
			rootView = null;
		}
		return rootView;
	}
}
