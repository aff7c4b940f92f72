/*
 * Launches one screen of the app under Robolectric, with the IR host, a preference and the intent
 * extras taken from system properties, then prints a plain-text picture of it. start sets up the
 * hosts and builds the intent, then creates the activity, idles it and prints its action bar title
 * and tabs. print walks the content view tree. After it come the latest open dialog, the latest
 * toast and the next activity the screen started, whose extras are formatted by extras.
 */
package com.elmetra.htcone.remote;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start (README): the host's part only. Registers the IR stand-ins (a ConsumerIrManager emitter, or with
 * -Dir=irblaster no emitter but the IrBlaster SDK's host, IrBlasterHost), points the
 * update server setting at this machine when -DupdateUrl is given, starts MainScreen or the activity named by
 * -Dactivity (a class of the app's package) with the String extras of -Dextras ("key=value;key=value"), and prints
 * what the screen shows. Not a test: its name keeps it out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Any value of -Dir other than irblaster, or none at all, keeps the ConsumerIrManager
		// path; the fourth IrHosts argument follows that choice.
		boolean irblaster = "irblaster".equals(System.getProperty("ir"));
		new IrHosts(app, false, false, !irblaster);
		if (irblaster) {
			new com.c.a.irblaster.IrBlasterHost(app);
		}
		if (System.getProperty("updateUrl") != null) {
			// commit writes synchronously, so the setting is stored before the activity below
			// reads preferences.
			PreferenceManager.getDefaultSharedPreferences(app).edit().putString("updateUrl", System.getProperty("updateUrl")).commit();
		}
		// The name is relative to the app package, for example -Dactivity=RemoteTvScreen. An
		// unknown name throws ClassNotFoundException and ends the run.
		Class<?> screen = Class.forName("com.elmetra.htcone.remote." + System.getProperty("activity", "MainScreen"));
		Intent intent = new Intent(app, screen);
		// With no -Dextras the split yields one empty string, which has no '=' and is skipped.
		// Only the first '=' divides a pair: "tvBrand=Orvana;note=a=b" gives tvBrand "Orvana" and
		// note "a=b". Every extra is a String.
		for (String extra : System.getProperty("extras", "").split(";")) {
			if (extra.contains("=")) {
				intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
			}
		}
		// asSubclass throws ClassCastException if the named class is not an Activity.
		Activity activity = (Activity) Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
		// Runs the work the screen posted while starting, so what gets printed is its settled
		// state.
		shadowOf(Looper.getMainLooper()).idle();

		System.out.println("== " + screen.getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
		ActionBar bar = activity.getActionBar();
		// The title is printed only when the bar actually shows it, that is, when
		// DISPLAY_SHOW_TITLE is set.
		if (bar != null && bar.getTitle() != null && (bar.getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE) != 0) {
			System.out.println("title: " + bar.getTitle());
		}
		if (bar != null && bar.getNavigationMode() == ActionBar.NAVIGATION_MODE_TABS) {
			StringBuilder tabs = new StringBuilder("tabs:");
			for (int i = 0; i < bar.getTabCount(); i++) {
				// The selected tab is bracketed, for example "tabs: TV [Remotes]" when index 1 is
				// selected.
				tabs.append(i == bar.getSelectedNavigationIndex() ? " [" : " ").append(bar.getTabAt(i).getText())
						.append(i == bar.getSelectedNavigationIndex() ? "]" : "");
			}
			System.out.println(tabs);
		}
		print(activity, activity.findViewById(android.R.id.content), "  ");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The latest dialog may already be dismissed; only one that is still showing is printed.
		if (dialog != null && dialog.isShowing()) {
			System.out.println("dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
		}
		if (ShadowToast.getTextOfLatestToast() != null) {
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		// getNextStartedActivity takes the intent off Robolectric's queue, so only the first start
		// is printed.
		Intent next = shadowOf(activity).getNextStartedActivity();
		if (next != null) {
			System.out.println("started: " + next.getComponent() + " " + extras(next.getExtras()));
		}
	}

	/** Visible texts and list rows; of a pager only its current page. */
	private static void print(Activity activity, View view, String indent) {
		// GONE and INVISIBLE views are skipped along with everything under them.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// This is checked before ViewGroup because ViewPager is one. "android:switcher:<pager
		// id>:<item>" is the tag FragmentPagerAdapter gives each page, so only the current page is
		// printed. A pager in an activity that is not a FragmentActivity falls to the ViewGroup
		// branch and prints every page it holds.
		if (view instanceof ViewPager && activity instanceof FragmentActivity) {
			ViewPager pager = (ViewPager) view;
			Fragment page = ((FragmentActivity) activity).getSupportFragmentManager()
					.findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem());
			System.out.println(indent + "page " + pager.getCurrentItem() + ":");
			if (page != null && page.getView() != null) {
				print(activity, page.getView(), indent + "  ");
			}
		} else if (view instanceof ListView) {
			ListView list = (ListView) view;
			// Rows are the adapter's items through toString, not row views, so rows off screen are
			// listed too.
			for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
				System.out.println(indent + "- " + list.getAdapter().getItem(i));
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				// Plain groups keep the indent; only pager pages go one level deeper.
				print(activity, ((ViewGroup) view).getChildAt(i), indent);
			}
		} else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			// Buttons and other TextView subclasses that are not ViewGroups land here too. Empty
			// texts print nothing.
			System.out.println(indent + ((TextView) view).getText());
		}
	}

	private static String extras(Bundle extras) {
		StringBuilder text = new StringBuilder();
		// A TreeSet sorts the keys so the output order is stable. A null bundle gives an empty
		// string.
		for (String key : extras == null ? new java.util.TreeSet<String>() : new java.util.TreeSet<String>(extras.keySet())) {
			text.append(key).append('=').append(extras.get(key)).append(' ');
		}
		// trim drops the space after the last pair.
		return text.toString().trim();
	}
}
