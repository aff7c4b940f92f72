/*
 * Builds the content view for one of ten list pages, chosen by the integer stored under
 * ARG_SECTION_NUMBER in the fragment's arguments. Every case follows the same steps: inflate the
 * page layout, bind one of MainScreen's static adapters to its ListView, attach that list's tap
 * listener, enable text filtering, and point the page's search icon at a listener that raises the
 * soft keyboard over the list. Section numbers outside 1 to 10 leave the view null.
 */
package com.elmetra.htcone.remote;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

/**
 * A fragment showing the list for one section of the app.
 */
public class SectionFragment extends Fragment {

	/**
	 * The fragment argument representing the section number for a fragment.
	 */
	public static final String ARG_SECTION_NUMBER = "section_number";


	/**
	 * Arguments must be set before the view is created, because getArguments() is dereferenced
	 * directly. A missing key reads as 0 and, like 11 or any other unmatched number, falls through
	 * every case.
	 */
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// Stays null when no case matches, and a null return gives the fragment no view.
		View view = null;
		switch (getArguments().getInt(ARG_SECTION_NUMBER)) {
		// Section 1 shows the user's own remotes with the add entry last, the same list that
		// CreateRemoteClickListener rebuilds.
		case 1: {
			view = inflater.inflate(R.layout.section_my_remotes, container, false);
			// Each layout has its own list id, but all of them share the search icon id
			// my_remote_tab_search_icon. The lookups are scoped to the freshly inflated view, so
			// the shared id does not clash.
			ListView listView = (ListView) view.findViewById(R.id.myremotes_list);
			// The adapter is read once here. A later replacement of MainScreen.myRemotesAdapter
			// reaches this list only through RemoteListClickListener, which receives the ListView
			// for that purpose.
			listView.setAdapter(MainScreen.myRemotesAdapter);
			listView.setOnItemClickListener(new RemoteListClickListener(this, listView));
			// Together with the keyboard raised from the search icon, this lets typed text narrow
			// the rows through the adapter's filter.
			listView.setTextFilterEnabled(true);
			ImageView magView = (ImageView) view.findViewById(R.id.my_remote_tab_search_icon);
			magView.setOnClickListener(new ShowKeyboardSection1ClickListener(this, listView));
			break;
		}
		case 2: {
			view = inflater.inflate(R.layout.section_my_devices, container, false);
			ListView listView = (ListView) view.findViewById(R.id.mydevices_list);
			listView.setAdapter(MainScreen.myDevicesAdapter);
			listView.setOnItemClickListener(new SavedDeviceClickListener(this));
			listView.setTextFilterEnabled(true);
			ImageView magView = (ImageView) view.findViewById(R.id.my_remote_tab_search_icon);
			magView.setOnClickListener(new ShowKeyboardOnClickListener(this, listView));
			break;
		}
		case 3: {
			view = inflater.inflate(R.layout.remote_select_tv, container, false);
			ListView listView = (ListView) view.findViewById(R.id.tv_list);
			listView.setAdapter(MainScreen.tvAdapter);
			listView.setOnItemClickListener(new NewTvRemoteItemClickListener(this));
			listView.setTextFilterEnabled(true);
			ImageView magView = (ImageView) view.findViewById(R.id.my_remote_tab_search_icon);
			magView.setOnClickListener(new ShowKeyboardOnClickListenerTwo(this, listView));
			break;
		}
		case 4: {
			view = inflater.inflate(R.layout.remote_select_box, container, false);
			ListView listView = (ListView) view.findViewById(R.id.box_list);
			listView.setAdapter(MainScreen.boxAdapter);
			listView.setOnItemClickListener(new NewBoxRemoteItemClickListener(this));
			listView.setTextFilterEnabled(true);
			ImageView magView = (ImageView) view.findViewById(R.id.my_remote_tab_search_icon);
			magView.setOnClickListener(new ShowKeyboardOnClickListenerThree(this, listView));
			break;
		}
		case 5: {
			view = inflater.inflate(R.layout.remote_select_amplifier, container, false);
			ListView listView = (ListView) view.findViewById(R.id.amplifier_list);
			listView.setAdapter(MainScreen.amplifierAdapter);
			listView.setOnItemClickListener(new NewAmplifierRemoteItemClickListener(this));
			listView.setTextFilterEnabled(true);
			ImageView magView = (ImageView) view.findViewById(R.id.my_remote_tab_search_icon);
			magView.setOnClickListener(new ShowKeyboardSection5ClickListener(this, listView));
			break;
		}
		case 6: {
			view = inflater.inflate(R.layout.remote_select_dvdbd, container, false);
			ListView listView = (ListView) view.findViewById(R.id.dvdbd_list);
			listView.setAdapter(MainScreen.dvdBdAdapter);
			// Sections 6 to 10 each open their own remote screen directly from the tapped brand
			// text. The device type string passed along differs per section.
			listView.setOnItemClickListener(new DvdBdItemClickListener(this));
			listView.setTextFilterEnabled(true);
			ImageView magView = (ImageView) view.findViewById(R.id.my_remote_tab_search_icon);
			magView.setOnClickListener(new ShowKeyboardSection6ClickListener(this, listView));
			break;
		}
		case 7: {
			view = inflater.inflate(R.layout.remote_select_media, container, false);
			ListView listView = (ListView) view.findViewById(R.id.media_list);
			listView.setAdapter(MainScreen.mediaAdapter);
			listView.setOnItemClickListener(new MediaItemClickListener(this));
			listView.setTextFilterEnabled(true);
			ImageView magView = (ImageView) view.findViewById(R.id.my_remote_tab_search_icon);
			magView.setOnClickListener(new ShowKeyboardSection7ClickListener(this, listView));
			break;
		}
		case 8: {
			view = inflater.inflate(R.layout.remote_select_aircon, container, false);
			ListView listView = (ListView) view.findViewById(R.id.aircon_list);
			listView.setAdapter(MainScreen.airconAdapter);
			// Rows in section 8 open RemoteAcScreen with device type "n_ca".
			listView.setOnItemClickListener(new AcItemClickListener(this));
			listView.setTextFilterEnabled(true);
			ImageView magView = (ImageView) view.findViewById(R.id.my_remote_tab_search_icon);
			magView.setOnClickListener(new ShowKeyboardSection8ClickListener(this, listView));
			break;
		}
		case 9: {
			view = inflater.inflate(R.layout.remote_select_projector, container, false);
			ListView listView = (ListView) view.findViewById(R.id.projector_list);
			listView.setAdapter(MainScreen.projectorAdapter);
			listView.setOnItemClickListener(new ProjectorItemClickListener(this));
			listView.setTextFilterEnabled(true);
			ImageView magView = (ImageView) view.findViewById(R.id.my_remote_tab_search_icon);
			magView.setOnClickListener(new ShowKeyboardSection9ClickListener(this, listView));
			break;
		}
		case 10: {
			view = inflater.inflate(R.layout.remote_select_dslr, container, false);
			ListView listView = (ListView) view.findViewById(R.id.dslr_list);
			listView.setAdapter(MainScreen.dslrAdapter);
			listView.setOnItemClickListener(new DslrItemClickListener(this));
			listView.setTextFilterEnabled(true);
			ImageView magView = (ImageView) view.findViewById(R.id.my_remote_tab_search_icon);
			magView.setOnClickListener(new ShowKeyboardSection10ClickListener(this, listView));
			break;
		}
		}
		return view;
	}

}
