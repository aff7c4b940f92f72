/*
 * One page of the new-remote editor pager. It inflates the page layout and asks the shared
 * MyNewRemoteScreen.remote to fill the frame, image and label for this tab. It then attaches a
 * touch listener so selected buttons can be dragged and dropped on this frame.
 */
package com.elmetra.htcone.remote;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class SectionFragment2 extends Fragment {
    /**
     * The fragment argument representing the section number for a fragment.
     */
    public static final String SECTION_NUMBER = "section_number";
    
    

    public SectionFragment2() {
    }

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Section numbers start at 1, pages at 0.
        int page = getArguments().getInt(SECTION_NUMBER) - 1;
        View rootView;
        
        rootView = inflater.inflate(R.layout.fragment_new_remote, container, false);	
        FrameLayout layout = (FrameLayout) rootView.findViewById(R.id.containerFrame);
        
        ImageView img = (ImageView) rootView.findViewById(R.id.remoteImage);
    	TextView txt = (TextView) rootView.findViewById(R.id.remoteLabel);
    	// remote is static and shared by every page, so it has to be set before the pager creates
    	// fragments.
    	MyNewRemoteScreen.remote.loadTab(layout, page, img, txt);
    	// The listener gets this frame so that drags use touch coordinates on this page.
    	layout.setOnTouchListener(new SectionTouchListener(this, layout));

    	
        return rootView;
    }
}
