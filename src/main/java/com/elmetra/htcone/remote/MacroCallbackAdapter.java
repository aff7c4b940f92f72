package com.elmetra.htcone.remote;

import com.c.a.irblaster.n;

/**
 * Empty implementation of the IR blaster callback interface; every event is ignored.
 */
class MacroCallbackAdapter implements n {
    final MyRemoteMacroScreen screen;

    MacroCallbackAdapter(MyRemoteMacroScreen screen){
        this.screen = screen;
    }

    @Override
    public void a() {}

    @Override
    public void a(int value) {}

    @Override
    public void b(int value) {}

    @Override
    public void c(int value) {}
}
