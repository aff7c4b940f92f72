/*
 * Supplies four pager pages. Each position gets a new RemoteSectionFragment4 that is told its
 * section number, and each page title is a string resource upper-cased in the default locale.
 */
package com.elmetra.htcone.remote;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.Locale;

public class RemoteDvdBdPagerAdapter extends FragmentPagerAdapter
{
	final RemoteDvdBdScreen screen;
	
	public RemoteDvdBdPagerAdapter(RemoteDvdBdScreen currentScreen, FragmentManager fm)
	{
		super(fm);
		screen = currentScreen;
	}

	@Override
	public Fragment getItem(int position)
	{
		Fragment fragment = new RemoteSectionFragment4();
		Bundle args = new Bundle();
		// Sections are numbered from 1, so position 0 becomes section_number 1 and position 3
		// becomes 4.
		args.putInt("section_number", position + 1);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getCount() { return 4; }

	@Override
	public CharSequence getPageTitle(int position)
	{ 
		Locale l       = Locale.getDefault();
		// Positions outside 0 to 3 match no case and return null; getCount keeps the pager inside
		// that range.
		String resStr  = null;
		
		switch (position)
		{
			case 0:
				resStr = screen.getString(2131099890).toUpperCase(l);
				break;

			case 1:
				resStr = screen.getString(2131099892).toUpperCase(l);
				break;
				
			case 2:
				resStr = screen.getString(2131099893).toUpperCase(l);
				break;
				
			case 3:
				resStr = screen.getString(2131099889).toUpperCase(l);
				break;				
		}
		
		return resStr;
	}
}
