/*
 * Cancel action of the brand-switch warning; doing nothing keeps the current brand, code group and
 * results.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class DismissListener2 implements DialogInterface.OnClickListener {
    final BrandButtonClickListener parent;

    DismissListener2(BrandButtonClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
