/*
 * Caches a shape grid cell's button so recycled views can skip findViewById.
 */
package com.elmetra.htcone.remote.newremote;

import android.widget.Button;

class ViewHolder {
	final ButtonGridAdapter adapter;
	Button button;

	ViewHolder(ButtonGridAdapter adapter) {
		this.adapter = adapter;
	}
}
