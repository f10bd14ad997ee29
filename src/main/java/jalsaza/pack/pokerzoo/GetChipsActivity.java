/*
 * Lists eight chip packages in a scrolling table under a header that shows the user's TapJoy
 * points and a button to the offer wall. Each time the screen comes to the front, TapJoy is asked
 * for the point total, and the answer is stored in the shared Singletone. Tapping a row first
 * checks the cached total. Only then is TapJoy asked to spend the price, and on success the chips
 * are added to the saved bankroll. Every TapJoy answer goes through showMessage, so the text and
 * toasts change on the UI thread.
 */
package jalsaza.pack.pokerzoo;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyNotifier;
import com.tapjoy.TapjoySpendPointsNotifier;

import java.util.ArrayList;
import java.util.List;

/**
 * The chip store: packages of chips paid with TapJoy points.
 */
public class GetChipsActivity extends Activity implements View.OnClickListener, TapjoyNotifier {

	/**
	 * Shared state: the cached point total and the bankroll are read and written here and by the
	 * other screens.
	 */
	Singletone s = Singletone.getClientInstance();
	/**
	 * Created on the UI thread with the activity, so posting to it brings TapJoy callbacks back
	 * onto that thread.
	 */
	Handler handler = new Handler();
	/**
	 * A row's view id is its index in this list, and onClick relies on that to find the package.
	 */
	List<itemToBuyBO> itemList = null;
	private TextView pointsText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Display display = getWindowManager().getDefaultDisplay();
		int screenWidth = display.getWidth();
		int screenHeight = display.getHeight();

		LinearLayout ln_ver = new LinearLayout(this);
		ln_ver.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		ln_ver.setOrientation(LinearLayout.VERTICAL);
		ln_ver.setBackgroundResource(R.drawable.getchipsbg);
		setContentView(ln_ver);

		// The user's points and the button to the offer wall
		LinearLayout ln_head = new LinearLayout(this);
		ln_head.setOrientation(LinearLayout.HORIZONTAL);
		ln_head.setGravity(Gravity.CENTER_VERTICAL);
		pointsText = new TextView(this);
		pointsText.setTextColor(Color.WHITE);
		pointsText.setTextSize(18);
		pointsText.setPadding(10, 5, 10, 5);
		// The points text takes 60% of the screen width; the button beside it takes 30% of the
		// width and 12% of the height.
		ln_head.addView(pointsText, screenWidth * 60 / 100, LayoutParams.WRAP_CONTENT);
		// This must come after pointsText is created. It shows the cached total until TapJoy's
		// answer updates it.
		showPoints();

		Button earnPoints = new Button(this);
		earnPoints.setText("Earn points");
		earnPoints.setTextColor(Color.WHITE);
		earnPoints.setBackgroundResource(R.drawable.custombtngetchips);
		earnPoints.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				TapjoyConnect.getTapjoyConnectInstance().showOffers();
			}
		});
		ln_head.addView(earnPoints, screenWidth * 30 / 100, screenHeight * 12 / 100);
		ln_ver.addView(ln_head);

		// One row a package; the row's id is its index in itemList
		itemList = new ArrayList<itemToBuyBO>();
		addItems();
		// Each row is 18% of the screen height, and the square picture uses that same size on both
		// sides.
		int rowHeight = screenHeight * 18 / 100;
		TableLayout tl = new TableLayout(this);
		for (int i = 0; i < itemList.size(); i++) {
			TableRow tr = new TableRow(this);
			// Rows are numbered 0 to 7 in the same order as itemList; onClick turns the id
			// straight back into a list index.
			tr.setId(i);
			tr.setGravity(Gravity.CENTER_VERTICAL);
			tr.setClickable(true);
			tr.setOnClickListener(this);

			ImageView picture = new ImageView(this);
			picture.setImageBitmap(itemList.get(i).Picture);
			tr.addView(picture, rowHeight, rowHeight);

			TextView description = new TextView(this);
			description.setText(itemList.get(i).Description);
			description.setTextColor(Color.WHITE);
			description.setTextSize(18);
			description.setPadding(10, 0, 0, 0);
			tr.addView(description, screenWidth * 70 / 100, rowHeight);

			tl.addView(tr);
		}
		ScrollView sv = new ScrollView(this);
		sv.addView(tl);
		ln_ver.addView(sv, screenWidth, LayoutParams.FILL_PARENT);
	}

	/**
	 * Package N gives N x 10,000 chips for N x 100 points.
	 */
	private void addItems() {
		// Each key is both the package's multiplier and its product key. Pictures must stay in the
		// same order as the keys.
		int[] keys = { 1, 2, 3, 5, 10, 20, 30, 50 };
		int[] pictures = { R.drawable.getchips1, R.drawable.getchips2,
				R.drawable.getchips3, R.drawable.getchips5, R.drawable.getchips10,
				R.drawable.getchips20, R.drawable.getchips30, R.drawable.getchips50 };
		for (int i = 0; i < keys.length; i++) {
			itemToBuyBO item = new itemToBuyBO();
			item.ProductKey = keys[i];
			item.Picture = BitmapFactory.decodeResource(getResources(), pictures[i]);
			// For example, key 3 costs 300 points and, in onClick, yields 3 × 10000 = 30000 chips.
			item.Price = keys[i] * 100;
			item.Description = keys[i] + " x 10,000 chips for " + item.Price + " points";
			itemList.add(item);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This asks again on every resume, including a return from the offer wall, so points
		// earned there show up. The answer arrives in getUpdatePoints.
		TapjoyConnect.getTapjoyConnectInstance().getTapPoints(this);
	}

	/**
	 * This is TapJoy's callback with the current total. It caches the total and refreshes the
	 * header, with no toast because the text is null.
	 */
	public void getUpdatePoints(String currencyName, int pointTotal) {
		s.updateTotalTapJoyPoints(pointTotal);
		showMessage(null);
	}

	public void onClick(View v) {
		final itemToBuyBO item = itemList.get(v.getId());
		// The check uses the cached total, so nothing is sent to TapJoy when the points are short.
		// Example: 250 points cannot buy the 300 point package.
		if (s.TotalTapJoyPointsFromServer < item.Price) {
			showMessage("Not enough points");
			return;
		}
		TapjoyConnect.getTapjoyConnectInstance().spendTapPoints(item.Price,
				new TapjoySpendPointsNotifier() {
					public void getSpendPointsResponse(String currencyName, int pointTotal) {
						s.updateTotalTapJoyPoints(pointTotal);
						// Chips are added only after TapJoy confirms the spend. With 3000 cash,
						// buying key 3 saves 3000 + 30000 = 33000.
						s.updateCash(s.TotalCash + item.ProductKey * 10000);
						showMessage("You got " + item.ProductKey + " x 10,000 chips");
					}

					public void getSpendPointsResponseFailed(String error) {
						// On failure only the error is shown; neither the points nor the cash
						// change.
						showMessage(error);
					}
				});
	}

	// TapJoy may answer on its own thread: the screen is changed on the UI thread
	private void showMessage(final String text) {
		handler.post(new Runnable() {
			public void run() {
				showPoints();
				if (text != null) {
					Toast.makeText(GetChipsActivity.this, text, Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	private void showPoints() {
		// This reads the cached total, not a fresh one from TapJoy.
		pointsText.setText("Your points: " + s.TotalTapJoyPointsFromServer);
	}
}
