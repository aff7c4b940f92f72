/*
 * Supplies the custom IR edit screen's pager with a single page. That page is a new
 * CustomIrEditFragment given its 1-based section number in the section_number argument, and titled
 * with the edit label upper-cased in the default locale.
 */
package com.elmetra.htcone.remote;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.Locale;

public class SectionsPagerAdapter4 extends FragmentPagerAdapter {
    final MyRemoteCustomIRScreen screen;

    public SectionsPagerAdapter4(MyRemoteCustomIRScreen screen, FragmentManager fm) {
        super(fm);
        this.screen = screen;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new CustomIrEditFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", position + 1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        // With a count of one, the pager only asks getItem and getPageTitle for position 0.
        return 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Locale l = Locale.getDefault();
        switch (position) {
            case 0:
                return screen.getString(R.string.screen_edit_custom_ir_button_edit_label).toUpperCase(l);
        }
        // Any position other than 0 gets no title.
        return null;
    }
}
