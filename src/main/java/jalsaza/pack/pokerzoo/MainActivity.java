/*
 * Startup screen. It points the shared Singletone at this app, fills in cash, name and TapJoy
 * points from the preference files, and shows a name dialog. Confirming the dialog saves the name,
 * opens the lobby and closes this screen.
 */
package jalsaza.pack.pokerzoo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * The start: loads what Singletone saved, asks for the user's name and opens the lobby.
 */
public class MainActivity extends Activity {

	Singletone s = Singletone.getClientInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The application context is kept rather than the activity, because this activity finishes
		// right after the lobby opens.
		s.myContext = getApplicationContext();
		s.packageName = getPackageName();

		// The same files and keys that Singletone saves to
		s.TotalCash = getSharedPreferences("Cash1", MODE_PRIVATE).getInt("cashAvailable", 5000);
		// On a first start nothing is saved yet, so the defaults apply: 5000 cash, "Guest" and 0
		// points.
		s.UserName = getSharedPreferences("Name1", MODE_PRIVATE).getString("UserName", "Guest");
		s.TotalTapJoyPointsFromServer = getSharedPreferences("tapjoy1", MODE_PRIVATE).getInt("totalPoints", 0);

		setContentView(R.layout.activity_main);
		showNameDialog();
	}

	private void showNameDialog() {
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.custom_dialog);
		dialog.setTitle("Your name");

		final EditText nameBox = (EditText) dialog.findViewById(R.id.name_box);
		nameBox.setText(s.UserName);

		Button button = (Button) dialog.findViewById(R.id.button01);
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The name is saved before the lobby starts, so the tables that follow read the
				// new name.
				s.updateUserName(nameBox.getText().toString());
				startActivity(new Intent(MainActivity.this, RoomsActivity.class));
				dialog.dismiss();
				// Finishing here takes the start screen off the back stack, so Back from the lobby
				// does not return to the name prompt.
				finish();
			}
		});
		dialog.show();
	}
}
