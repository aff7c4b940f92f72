/*
 * One page of the remote editor's pager. It inflates the remote layout and has the shared remote
 * load this page's tab into the frame, passing the status image and message views. It then
 * attaches the drag-and-drop touch handler to that frame.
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

public class SectionFragment3 extends Fragment {

    public static final String ARG_SECTION_NUMBER = "section_number";

    public SectionFragment3() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The argument is 1-based, so section 1 loads tab index 0; the fragment must carry this
        // argument, as SectionPagerAdapter2 sets it.
        int position = getArguments().getInt(ARG_SECTION_NUMBER) - 1;

        // attachToRoot is false because the pager adds the returned view itself.
        View rootView = inflater.inflate(R.layout.remote_layout, container, false);
        FrameLayout remoteLayout = (FrameLayout) rootView.findViewById(R.id.remote);
        NewInstanceMyNewRemoteScreen.remote.loadTab(remoteLayout, position, (ImageView) rootView.findViewById(R.id.status_image), (TextView) rootView.findViewById(R.id.status_message));
        remoteLayout.setOnTouchListener(new FragmentTouchListener(this, remoteLayout));
        
        return rootView;
    }

}
