/*
 * Launches the app through the launcher intent that the manifest declares, with the Singletone
 * reset first, and checks the name dialog and the values read back from the preferences. The typed
 * name is expected to reach seat 0 at the table. After cash is saved and the app is started again,
 * the same cash and name are expected to come back.
 */
package jalsaza.pack.pokerzoo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app from the launcher, as README's start command does. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	private static MainActivity launch() throws Exception {
		// Dropping the instance makes the next launch build a new Singletone, so every value has
		// to come from the preference files.
		Singletone.instance = null;
		Application app = RuntimeEnvironment.getApplication();
		// The launcher intent decides which activity starts, so this test fails if the manifest
		// stops launching MainActivity.
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<?> start = Class.forName(launcher.getComponent().getClassName());
		return (MainActivity) Robolectric.buildActivity(start.asSubclass(MainActivity.class), launcher)
				.setup().get();
	}

	@Test
	public void theStartAsksForTheNameAndReadsSavedValuesBack() throws Exception {
		MainActivity main = launch();
		Singletone s = Singletone.getClientInstance();
		// On a first start nothing is saved, so cash falls back to 5000.
		assertEquals(5000, s.TotalCash);
		Dialog dialog = ShadowDialog.getLatestDialog();
		EditText nameBox = (EditText) dialog.findViewById(R.id.name_box);
		assertEquals("Guest", nameBox.getText().toString());

		nameBox.setText("Zebra");
		((Button) dialog.findViewById(R.id.button01)).performClick();
		Intent lobby = shadowOf(main).getNextStartedActivity();
		assertEquals(RoomsActivity.class.getName(), lobby.getComponent().getClassName());
		assertTrue(main.isFinishing());
		// The saved name is expected to appear at seat 0 of a new table.
		assertEquals("Zebra", TableHelper.sitDown(2, 2000, 100).players[0].Name);

		s.updateCash(7300);
		launch();
		s = Singletone.getClientInstance();
		// After the relaunch, the 7300 comes back only from what updateCash saved.
		assertEquals(7300, s.TotalCash);
		assertEquals("Zebra", s.UserName);
		nameBox = (EditText) ShadowDialog.getLatestDialog().findViewById(R.id.name_box);
		assertEquals("Zebra", nameBox.getText().toString());
	}
}
