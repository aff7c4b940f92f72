package com.elmetra.htcone.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.elmetra.htcone.remote.newremote.ButtonConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MyNewRemoteScreenTest {

	private Application app;
	private IrHosts ir;
	private MyNewRemoteScreen screen;

	@Before
	public void createRemote() {
		app = RuntimeEnvironment.getApplication();
		ir = new IrHosts(app, false, false, true);
		// As CreateRemoteClickListener makes a remote on the My remotes tab.
		new File(app.getDir("remotes", 0), "Den").mkdir();
		File dir = new File(app.getDir("remotes_new", 0), "Den");
		dir.mkdir();
		new File(dir, "only_advanced").mkdir();
		screen = start(new Intent(app, MyNewRemoteScreen.class).putExtra("remoteName", "Den"));
	}

	@After
	public void reset() {
		IrHosts.reset();
	}

	private static MyNewRemoteScreen start(Intent intent) {
		MyNewRemoteScreen s = Robolectric.buildActivity(MyNewRemoteScreen.class, intent).setup().get();
		idle();
		return s;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void touch(View v, int action, float x, float y) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
		idle();
	}

	private FrameLayout page() {
		return (FrameLayout) screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.remotePager + ":" + MyNewRemoteScreen.pager.getCurrentItem())
				.getView().findViewById(R.id.containerFrame);
	}

	private File buttonFile(int n) {
		return new File(app.getDir("remotes_new", 0), "Den/tabButtons" + MyNewRemoteScreen.pager.getCurrentItem() + "/button" + n);
	}

	/** Picks a shape key, then touches the page there. */
	private File addButton(int key, int x, int y) {
		screen.findViewById(R.id.soft_key0 + 0).performClick();
		touch(page(), MotionEvent.ACTION_DOWN, x, y);
		touch(page(), MotionEvent.ACTION_UP, x, y);
		return buttonFile(page().getChildCount() - 3);
	}

	@Test
	public void addButtonThenUndo() {
		File file = addButton(0, 100, 60);
		ButtonConfig config = new ButtonConfig(file);
		assertEquals(0, config.getShape());
		assertEquals(100, config.getPosX());
		assertEquals(60, config.getPosY());
		screen.findViewById(R.id.history_overlay).performClick();
		assertFalse(file.exists());
		screen = start(shadowOf(screen).getNextStartedActivity());
		assertEquals(2, page().getChildCount());
	}
}
