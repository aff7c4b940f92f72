/*
 * Drives ScanModeScreen under Robolectric the way a user would, then checks what reached the IR
 * host and the screen's static views. open builds an IrHosts to record sends, opens MainScreen and
 * follows the intent from its scan menu item. scan picks a brand group and presses the static
 * scanButton, which starts the scan worker. awaitWorkerEnd waits for the worker, then idles the
 * main looper so its posted list updates land, and tap clicks a row of the static scanList. Every
 * test must call open first, because tearDown uses the hosts field it sets.
 */
package com.elmetra.htcone.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScanModeScreenTest {
	private IrHosts hosts;

	/** Opens the scan screen as MainScreen's menu does. */
	private ScanModeScreen open(boolean htc) {
		hosts = new IrHosts(RuntimeEnvironment.getApplication(), htc, false, true);
		MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
		shadowOf(main).clickMenuItem(R.id.main_scan);
		// The scan screen is built from the very intent MainScreen's menu started, so any extras
		// MainScreen adds reach ScanModeScreen.
		Intent intent = shadowOf(main).getNextStartedActivity();
		ScanModeScreen screen = Robolectric.buildActivity(ScanModeScreen.class, intent).setup().get();
		idle();
		return screen;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Picks a code group in the brand dialog, then presses scan. */
	private static void scan(ScanModeScreen screen, int group) {
		((Button) screen.findViewById(R.id.btn_brand_scanpage)).performClick();
		// group is the item's index in the brand dialog, counted from 0.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(group);
		ScanModeScreen.scanButton.performClick();
	}

	private static void awaitWorkerEnd() throws InterruptedException {
		// Waits at most 500 × 10 ms = 5 s. A worker still running after that is not reported here;
		// the assertions that follow fail instead.
		for (int i = 0; i < 500 && ScanModeScreen.scanWorkerState != 0; i++) {
			Thread.sleep(10);
		}
		idle();
	}

	private static void tap(int row) {
		ListView list = ScanModeScreen.scanList;
		// The adapter builds the row's view afresh, so the click does not depend on the list
		// having laid out children. Position and id are both the row number.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		idle();
	}

	@After
	public void tearDown() {
		// Clears the hold the first test sets, then IrHosts.reset clears the host state, since
		// static fields can carry over to the next test.
		hosts.holding = false;
		IrHosts.reset();
	}

	@Test
	public void scanSendsEachModelInTurnPausesResumesFinishesAndOpensThePickedCode() throws Exception {
		ScanModeScreen screen = open(false);
		// Set before scanning so the pause press below can land after only the first code; the
		// count of 1 after release checks that it did.
		hosts.holding = true;
		scan(screen, 1);
		// The first code goes out in microseconds (342 and 171 cycles at 38 kHz) and is listed.
		assertTrue(hosts.await(1).get(0).startsWith("consumer_ir 38000:9000,4500,"));
		idle();
		assertEquals("Orvana (all codes)", ScanModeScreen.listAdapter.getItem(0));
		// Picking a row while the scan runs only shows a toast and opens nothing.
		tap(0);
		assertEquals(screen.getString(R.string.info_toast_3), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(screen).getNextStartedActivity());

		ScanModeScreen.scanButton.performClick();
		hosts.holding = false;
		awaitWorkerEnd();
		assertEquals(2, ScanModeScreen.scanState);
		assertEquals(1, hosts.sent.size());
		ScanModeScreen.scanButton.performClick();
		awaitWorkerEnd();
		// Resuming sends the two remaining codes of group 1, giving three sends and three rows in
		// all.
		assertEquals(3, hosts.sent.size());
		assertEquals(3, ScanModeScreen.listAdapter.getCount());
		assertEquals("Orvana (code 2)", ScanModeScreen.listAdapter.getItem(2));
		assertEquals(3, ScanModeScreen.scanState);

		ScanModeScreen.scanButton.performClick();
		assertEquals(screen.getString(R.string.warning_dialog_text), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// Once the scan has ended, row n stands for code n, so row 1 opens the remote with
		// modelFile "1".
		tap(1);
		Intent remote = shadowOf(screen).getNextStartedActivity();
		assertEquals(RemoteTvScreen.class.getName(), remote.getComponent().getClassName());
		assertEquals("Orvana", remote.getStringExtra("tvBrand"));
		assertEquals("1", remote.getStringExtra("modelFile"));
	}

	@Test
	public void htcPhoneGetsTheCodeInCyclesAndLeavingAsksFirst() throws Exception {
		ScanModeScreen screen = open(true);
		scan(screen, 5);
		awaitWorkerEnd();
		assertEquals(1, hosts.sent.size());
		// Here the pattern is in cycles, not microseconds: 9000 µs at 38 kHz is 9000 × 38000 /
		// 1,000,000 = 342 cycles, and 4500 µs gives 171.
		assertTrue(hosts.sent.get(0).startsWith("htc 38000:342,171,"));
		screen.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(screen.getString(R.string.scan_exit_question), shadowOf(dialog).getMessage());
		// Confirming the exit question finishes the screen. idle lets the click's posted work run
		// before the check.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(screen.isFinishing());
	}
}
