/*
 * Builds the page of the remote screen. For section 1 it inflates the layout, stores the two code
 * buttons in RemoteDslrScreen's static fields and wires each button to its send, delay, rename or
 * next-model listener. It hides a layout and picks the title text according to fromMyDevices. When
 * a code is empty, it disables that code's button together with its delay button. The delayed
 * click tasks click the static buttons, so those fields have to be set here before a delay dialog
 * confirms.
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

public class SectionFragment6 extends Fragment {
    public static final String SECTION_NUMBER_KEY = "section_number";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	View rootView = null;
    	Button delayButton1, delayButton2, nameButton, modelPlusButton;
    	LinearLayout miBoxerMode;
    	TextView tv;
        // Only section 1 builds a layout; any other number returns a null rootView.
        switch (getArguments().getInt(SECTION_NUMBER_KEY))
        {
	        case 1:
	        	rootView = inflater.inflate(R.layout.fragment_remotedslr, container, false);
	        	
	        	// Kept in a static field so DelayedFirstClickTask can click it after its wait.
	        	RemoteDslrScreen.firstButton = (Button)rootView.findViewById(R.id.codebutton1);
	            RemoteDslrScreen.firstButton.setCompoundDrawablesWithIntrinsicBounds(null, RemoteDslrScreen.largeDrawable1, null, null);
	            RemoteDslrScreen.firstButton.setOnClickListener(new SendFirstCodeListener(SectionFragment6.this));
	        	
	        	delayButton1 = (Button)rootView.findViewById(R.id.delaybutton1);
	        	delayButton1.setCompoundDrawablesWithIntrinsicBounds(RemoteDslrScreen.smallDrawable3, null, null, null);
	        	delayButton1.setOnClickListener(new  FirstDelayDialogListener(SectionFragment6.this));
	        	
	        	// Kept in a static field so DelayedSecondClickTask can click it after its wait.
	        	RemoteDslrScreen.secondButton = (Button)rootView.findViewById(R.id.codebutton2);
	        	RemoteDslrScreen.secondButton.setCompoundDrawablesWithIntrinsicBounds(null, RemoteDslrScreen.largeDrawable2, null, null);
	        	RemoteDslrScreen.secondButton.setOnClickListener(new SendSecondCodeListener(SectionFragment6.this));
		            
	        	delayButton2 = (Button)rootView.findViewById(R.id.delaybutton2);
	        	delayButton2.setCompoundDrawablesWithIntrinsicBounds(RemoteDslrScreen.smallDrawable3, null, null, null);
	        	delayButton2.setOnClickListener(new  SecondDelayDialogListener(SectionFragment6.this));
	        	
	        	nameButton = (Button)rootView.findViewById(R.id.renamebutton);
		        nameButton.setCompoundDrawablesWithIntrinsicBounds(RemoteDslrScreen.smallDrawable1, null, null, null);
		        nameButton.setOnClickListener(new  RenameDialogListener(SectionFragment6.this));
		        
		        miBoxerMode = (LinearLayout)rootView.findViewById(R.id.miboxermode);
		        // Set to visibility 8 only when the remote was opened from My Devices; otherwise
		        // the layout keeps the visibility from the XML.
		        if (RemoteDslrScreen.fromMyDevices) miBoxerMode.setVisibility(8);
		        
		        modelPlusButton = (Button)rootView.findViewById(R.id.modelplusbutton);
	        	modelPlusButton.setCompoundDrawablesWithIntrinsicBounds(RemoteDslrScreen.smallDrawable2, null, null, null);
		        modelPlusButton.setOnClickListener(new OpenModelListener(SectionFragment6.this));
		        
		        tv = (TextView) rootView.findViewById(R.id.remotetitle);
		        // For example, brand "Brand" with model name "Model 2" shows as "Brand (Model 2)".
		        // Saved devices show only the brand.
		        if (! RemoteDslrScreen.fromMyDevices) tv.setText(RemoteDslrScreen.tvBrand + " (" + RemoteDslrScreen.modelName + ")");
		        else tv.setText(RemoteDslrScreen.tvBrand);
		        
		        
		        // An empty first code disables its send button and its delay button, so no delay
		        // dialog can schedule a click on it.
		        if (RemoteDslrScreen.irRemoteSender.getFirstCode().length() == 0)
		        {
		        	RemoteDslrScreen.disableButton(RemoteDslrScreen.firstButton);       	
		        	RemoteDslrScreen.disableButton(delayButton1);
		        }
		        // The second code gets the same check for its own pair of buttons.
		        if (RemoteDslrScreen.irRemoteSender.getSecondCode().length() == 0)
		        {
		        	RemoteDslrScreen.disableButton(RemoteDslrScreen.secondButton);        	
		        	RemoteDslrScreen.disableButton(delayButton2);
		        }
		        break;
        }
        return rootView;
    }
}
