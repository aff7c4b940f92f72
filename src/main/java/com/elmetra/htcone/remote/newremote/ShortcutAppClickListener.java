/*
 * Handles a tap in the app list that AppListTask shows. It reloads the button's XML file and turns
 * the button into an app shortcut for the chosen package. The file, the label and the on-screen
 * button are updated, a history entry is saved, and then the config is written back to the same
 * file.
 */
package com.elmetra.htcone.remote.newremote;

import android.content.DialogInterface;
import android.graphics.Color;

class ShortcutAppClickListener implements
		DialogInterface.OnClickListener {
	final AppListTask task;

	ShortcutAppClickListener(AppListTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is the tapped row index, valid for both parallel arrays because they were filled
		// in the same pass.
		String appName = this.task.appLabels[which];
		String packageName = this.task.packageNames[which];
		// The file is parsed again on every tap, so the edit starts from what is currently saved.
		ButtonConfig c = new ButtonConfig(this.task.f);
		// The type is read before it is overwritten; the check below needs the old value.
		String lastButtonType = c.getType();
		c.setType("shortcut_app");
		c.setName(appName);
		this.task.b.setText(appName);
		// The text color is switched to black only when the button was unassigned and still has
		// that exact starting color.
		if (lastButtonType.equals("unassigned")) {
			if (c.getTextColor() == -6252135) {
				// do not replace a custom textcolor
				c.setTextColor(Color.BLACK);
				this.task.b.setTextColor(Color.BLACK);
			}
		}
		c.setApp(packageName);
		c.setActionShown(this.task.G.context.getString(2131099694) + ": "
				+ appName);
		// The undo snapshot is taken before the config is saved to the same file.
		this.task.G.saveHistory(
				this.task.f, this.task.G.viewPager.getCurrentItem(), false);
		c.save(this.task.f);
	}
}
