package jalsaza.pack.pokerzoo;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Draws the Panel on its surface, frame after frame, while it runs.
 */
public class CardThread extends Thread {

	private SurfaceHolder _surfaceHolder;
	private Panel _panel;
	private boolean _run = false;

	public CardThread(Panel panel) {
		_panel = panel;
		_surfaceHolder = panel.getHolder();
	}

	public void setRunning(boolean run) {
		_run = run;
	}

	@Override
	public void run() {
		Canvas c;
		while (_run) {
			c = null;
			try {
				c = _surfaceHolder.lockCanvas(null);
				// No canvas while the surface is not there
				if (c != null) {
					synchronized (_surfaceHolder) {
						_panel.updatePhysics();
						_panel.onDraw(c);
					}
				}
			} finally {
				if (c != null) {
					_surfaceHolder.unlockCanvasAndPost(c);
				}
			}
		}
	}
}
