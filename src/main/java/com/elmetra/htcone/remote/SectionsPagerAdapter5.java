/*
 * Supplies the pages and tab titles of a ViewPager from files in MyRemoteScreen.remoteDir. The
 * page count comes from a "tabnum" file when present and is 3 otherwise, and each page is a new
 * TabSectionFragment given its 1-based section number. Titles come from files "tab0" to "tab7" or
 * a numbered default, so only the first eight positions can carry a title.
 */
package com.elmetra.htcone.remote;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.io.File;
import java.util.Locale;

public class SectionsPagerAdapter5 extends android.support.v4.app.FragmentPagerAdapter {

    /**
     * remoteScreen supplies string resources and is passed to readStringFromFile; the directory
     * itself is read from a static field of MyRemoteScreen.
     */
    public SectionsPagerAdapter5(MyRemoteScreen remoteScreen, android.support.v4.app.FragmentManager fm) {
        super(fm);
        this.remoteScreen = remoteScreen;
    }

    final MyRemoteScreen remoteScreen;

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new TabSectionFragment();
        Bundle args = new Bundle();
        // Sections are numbered from 1, so position 0 becomes section_number 1.
        args.putInt("section_number", position + 1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        // check to see if user configured number of tabs
        int numTabs;
        // The file is checked again on every call, so writing or deleting tabnum changes the count
        // the next time the pager asks for it.
        File numFile = new File(MyRemoteScreen.remoteDir, "tabnum");
        numTabs = 3;
        // The stored integer is returned as is; positions 8 and up then get a null title from
        // getPageTitle.
        if (numFile.exists()) numTabs = MyRemoteScreen.readIntFromFile(numFile);
        return numTabs;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Default-locale upper-casing applies only to the resource title; names read from tab
        // files are returned unchanged.
        Locale l = Locale.getDefault();
        String defaultTabName = null;
        String userTabName = null;
        // Every case follows one pattern: a tabN file for position N wins, otherwise the title is
        // the upper-cased title_section1 string plus N+1, so position 2 without a tab2 file gives
        // that string followed by " 3".
        switch (position) {
            case 0:
                File file0 = new File(MyRemoteScreen.remoteDir, "tab0");
                // If the file exists but readStringFromFile returns null, neither name is set and
                // the title is null.
                if (file0.exists())
                    userTabName = MyRemoteScreen.readStringFromFile(file0, remoteScreen);
                else
                    defaultTabName = remoteScreen.getString(R.string.title_section1).toUpperCase(l) + " 1";
                if (userTabName != null) defaultTabName = userTabName;
                return defaultTabName;
            case 1:
                File file1 = new File(MyRemoteScreen.remoteDir, "tab1");
                if (file1.exists())
                    userTabName = MyRemoteScreen.readStringFromFile(file1, remoteScreen);
                else
                    defaultTabName = remoteScreen.getString(R.string.title_section1).toUpperCase(l) + " 2";
                if (userTabName != null) defaultTabName = userTabName;
                return defaultTabName;
            case 2:
                File file2 = new File(MyRemoteScreen.remoteDir, "tab2");
                if (file2.exists())
                    userTabName = MyRemoteScreen.readStringFromFile(file2, remoteScreen);
                else
                    defaultTabName = remoteScreen.getString(R.string.title_section1).toUpperCase(l) + " 3";
                if (userTabName != null) defaultTabName = userTabName;
                return defaultTabName;
            case 3:
                File file3 = new File(MyRemoteScreen.remoteDir, "tab3");
                if (file3.exists())
                    userTabName = MyRemoteScreen.readStringFromFile(file3, remoteScreen);
                else
                    defaultTabName = remoteScreen.getString(R.string.title_section1).toUpperCase(l) + " 4";
                if (userTabName != null) defaultTabName = userTabName;
                return defaultTabName;
            case 4:
                File file4 = new File(MyRemoteScreen.remoteDir, "tab4");
                if (file4.exists())
                    userTabName = MyRemoteScreen.readStringFromFile(file4, remoteScreen);
                else
                    defaultTabName = remoteScreen.getString(R.string.title_section1).toUpperCase(l) + " 5";
                if (userTabName != null) defaultTabName = userTabName;
                return defaultTabName;
            case 5:
                File file5 = new File(MyRemoteScreen.remoteDir, "tab5");
                if (file5.exists())
                    userTabName = MyRemoteScreen.readStringFromFile(file5, remoteScreen);
                else
                    defaultTabName = remoteScreen.getString(R.string.title_section1).toUpperCase(l) + " 6";
                if (userTabName != null) defaultTabName = userTabName;
                return defaultTabName;
            case 6:
                File file6 = new File(MyRemoteScreen.remoteDir, "tab6");
                if (file6.exists())
                    userTabName = MyRemoteScreen.readStringFromFile(file6, remoteScreen);
                else
                    defaultTabName = remoteScreen.getString(R.string.title_section1).toUpperCase(l) + " 7";
                if (userTabName != null) defaultTabName = userTabName;
                return defaultTabName;
            case 7:
                File file7 = new File(MyRemoteScreen.remoteDir, "tab7");
                if (file7.exists())
                    userTabName = MyRemoteScreen.readStringFromFile(file7, remoteScreen);
                else
                    defaultTabName = remoteScreen.getString(R.string.title_section1).toUpperCase(l) + " 8";
                if (userTabName != null) defaultTabName = userTabName;
                return defaultTabName;
            // Positions above 7 have neither a title file nor a default and return null.
            default:
                return null;
        }
    }

}
