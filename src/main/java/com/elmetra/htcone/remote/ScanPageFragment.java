/*
 * Builds the scan page and publishes its views through static fields of ScanModeScreen, where the
 * listeners and scan tasks reach them. Only section number 1 inflates a layout; that section wires
 * the brand button, result list and scan button to their listeners.
 */
package com.elmetra.htcone.remote;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

public class ScanPageFragment extends Fragment
{
    /**
     * Argument key that MainPagerAdapter fills with the 1-based page number.
     */
    public static final String SECTION_NUMBER = "section_number";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {   View rootView=null;
        switch (getArguments().getInt(SECTION_NUMBER))
        {   case 1:
        {   rootView = inflater.inflate(R.layout.fragment_main_scan, container, false);

            // Order matters: a tapped index is both the label shown and the input to
            // codeGroupForIndex.
            final String brandNames[]={getString(R.string.brand_dialog_reverse),getString(R.string.brand_dialog_samsung),
                                                         getString(R.string.brand_dialog_beko_grundig),getString(R.string.brand_dialog_philips),
                                                         getString(R.string.brand_dialog_zenith),getString(R.string.brand_dialog_jvc),
                                                         getString(R.string.brand_dialog_electrohome),getString(R.string.brand_dialog_zzz)};


            final Button brandButton = (Button) rootView.findViewById(R.id.btn_brand_scanpage);
            // The listener keeps this fragment for string lookups and the button so it can relabel
            // it.
            brandButton.setOnClickListener(new BrandButtonClickListener(this, brandButton, brandNames));

            ScanModeScreen.scanList = (ListView) rootView.findViewById(R.id.list_scan);
            // scanList must be assigned first because its context is what clearList receives.
            ScanModeScreen.clearList(ScanModeScreen.scanList.getContext());
            ScanModeScreen.scanList.setOnItemClickListener(new ListItemClickListener(this));

            ScanModeScreen.scanButton = (Button) rootView.findViewById(R.id.btn_scan_page);
            ScanModeScreen.scanButton.setCompoundDrawablesWithIntrinsicBounds(ScanModeScreen.scanButtonIcon, null, null, null);
            ScanModeScreen.scanButton.setOnClickListener(new ScanButtonClickListener(this));
            ScanModeScreen.scanStatusText = (TextView) rootView.findViewById(R.id.textview_scan_page);
            break;
        }
        }
        // Any other section number returns null.
        return rootView;
    }
}
