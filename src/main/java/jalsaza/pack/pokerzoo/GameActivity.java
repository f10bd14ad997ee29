package jalsaza.pack.pokerzoo;

import android.app.Activity;
import android.os.Bundle;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

/**
 * The table: a full screen Panel.
 */
public class GameActivity extends Activity {

	Singletone s = Singletone.getClientInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The Panel's fields read the screen size when it is created
		Display display = getWindowManager().getDefaultDisplay();
		Singletone.setScreenSizePanel(display.getWidth(), display.getHeight());
		s.contextForAppBrain = this;

		setContentView(new Panel(this));
	}
}
