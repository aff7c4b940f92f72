package com.elmetra.htcone.remote;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

/**
 * Listen for toggle state changes on the edit mode toggle button.
 * This also toggles sound effects.
 */
class SoundEffectsToggleListener implements CompoundButton.OnCheckedChangeListener {
	private final MyNewRemoteScreen screen;
	private final RelativeLayout layout;
	private final Button button1;
	private final Button button2;
	private final Button button3;
	private final Button button4;
	private final Button button5;
	private final Button button6;
	private final Button button7;
	private final Button button8;
	private final Button button9;
	private final Button button10;
	private final Button button11;
	private final Button button12;

	/**
	 * Prepare a new listener which will respond to the toggled state of the
	 * edit mode toggle button.
	  */
	SoundEffectsToggleListener(MyNewRemoteScreen screen, RelativeLayout layout, Button button1, Button button2,
			Button button3, Button button4, Button button5, Button button6, Button button7, Button button8,
			Button button9, Button button10, Button button11, Button button12) {
			this.screen = screen;
			this.layout = layout;
			this.button1 = button1;
			this.button2 = button2;
			this.button3 = button3;
			this.button4 = button4;
			this.button5 = button5;
			this.button6 = button6;
			this.button7 = button7;
			this.button8 = button8;
			this.button9 = button9;
			this.button10 = button10;
			this.button11 = button11;
			this.button12 = button12;
	  }
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			// Now in edit mode
			MyNewRemoteScreen.remote.setEditMode(true);
			
			// The overlay takes clicks in edit mode, but it becomes visible only when the history
			// index is above 0.
			layout.setClickable(true);
			if (MyNewRemoteScreen.remote.getHistoryIndex() > 0) {
				layout.setVisibility(View.VISIBLE);
			}
			// The grid is shown again only if the grid flag is set; the flag is kept while edit mode
			// is off.
			if (MyNewRemoteScreen.remote.isGridShown()) {
				screen.showGrid();
			}
		} else {
			// Now not in edit mode
			MyNewRemoteScreen.remote.setEditMode(false);
			// Leaving edit mode clears the selection, so a later edit session does not keep a
			// stale pick.
			MyNewRemoteScreen.remote.clearSelection();
			
			layout.setClickable(false);
			// The overlay is made INVISIBLE, not GONE, so it keeps its place in the layout.
			layout.setVisibility(View.INVISIBLE);
			// A shown grid is hidden without clearing its stored flag.
			if (MyNewRemoteScreen.remote.isGridShown()) {
				screen.hideOverlay(true);
			}
		}

		// Now switch the sound effects on or off, depending on the state of the edit mode toggle button
		button1.setSoundEffectsEnabled(isChecked);
		button2.setSoundEffectsEnabled(isChecked);
		button3.setSoundEffectsEnabled(isChecked);
		button4.setSoundEffectsEnabled(isChecked);
		button5.setSoundEffectsEnabled(isChecked);
		button6.setSoundEffectsEnabled(isChecked);
		button7.setSoundEffectsEnabled(isChecked);
		button8.setSoundEffectsEnabled(isChecked);
		button9.setSoundEffectsEnabled(isChecked);
		button10.setSoundEffectsEnabled(isChecked);
		button11.setSoundEffectsEnabled(isChecked);
		button12.setSoundEffectsEnabled(isChecked);
	}
}
