/*
 * Builds a plain, untitled dialog from code: a white, centred message above a "Continue" button,
 * stacked in a vertical layout with 20 pixels of padding on each side. Pressing the button only
 * dismisses the dialog. Anything that must happen next, such as dealing a new hand, has to be
 * attached as a dismiss listener by whoever shows it.
 */
package jalsaza.pack.pokerzoo;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shown when a hand ends. Its one button dismisses it, and whoever listens for the dismissal
 * deals the next hand.
 */
public class DialogNewGame extends Dialog {

	public DialogNewGame(Activity activity, String text, int gameCount,
			String interstitialUnitId) {
		super(activity);
		// The title bar has to be removed here, before setContentView runs at the end of the
		// constructor, because Android rejects window feature requests once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		layout.setPadding(20, 20, 20, 20);

		TextView textView = new TextView(activity);
		textView.setText(text);
		textView.setTextColor(Color.WHITE);
		textView.setTextSize(24);
		textView.setGravity(Gravity.CENTER);
		layout.addView(textView);

		Button button = new Button(activity);
		button.setText("Continue");
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
			}
		});
		layout.addView(button);

		// The layout is the whole content; no XML resource is involved.
		setContentView(layout);
	}
}
