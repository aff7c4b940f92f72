package com.elmetra.htcone.remote;

/**
 * Once the layout has been completed, passes the grid host's size to the remote.
 */
class PostLayoutRunnable implements Runnable {
	private final MyNewRemoteScreen screen;

	/**
	 * Prepare a new post-layout runnable.
	 * @param screen The screen whose grid host is measured
	 */
	PostLayoutRunnable(MyNewRemoteScreen screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		// Runs after layout, since gridHost reports width and height of 0 before it is measured.
		MyNewRemoteScreen.remote.setMaxBounds(screen.gridHost.getWidth(), screen.gridHost.getHeight());
		// The grid is drawn only if the remote is editable and the grid flag is set.
		if (MyNewRemoteScreen.remote.isEditable() && MyNewRemoteScreen.remote.isGridShown()) {
			screen.showGrid();
		}
	}
}
