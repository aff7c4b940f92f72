package com.elmetra.htcone.remote;

import android.app.ActionBar;
import android.support.v4.view.cr;

/**
 * Keeps the action bar tab selection in step with the swiped page.
 */
class MacroPageChangeListener extends cr {
    final ActionBar actionBar;
    final MyRemoteMacroScreen screen;

    MacroPageChangeListener(MyRemoteMacroScreen screen, ActionBar actionBar) {
        super();
        this.screen = screen;
        this.actionBar = actionBar;
    }

    @Override
    public void a(int position) {
        actionBar.setSelectedNavigationItem(position);
    }
}
