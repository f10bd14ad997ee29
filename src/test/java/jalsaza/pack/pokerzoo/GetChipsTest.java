/*
 * Robolectric tests of the chip store. Each test opens GetChipsActivity, drains the main looper so
 * the posted TapJoy answers run, and gathers the package rows from the view tree. The tests then
 * click rows and check the toasts, the cached values and the preference files. The last test
 * reaches the store from the table when the bankroll is gone.
 */
package jalsaza.pack.pokerzoo;

import static jalsaza.pack.pokerzoo.TableHelper.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import com.tapjoy.TapjoyConnect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GetChipsTest {

	/**
	 * Rows in the order the view tree holds them, which is itemList order, so index 2 is the 3 ×
	 * 10,000 package.
	 */
	private final List<TableRow> rows = new ArrayList<TableRow>();

	private GetChipsActivity openStore() {
		GetChipsActivity store = Robolectric.buildActivity(GetChipsActivity.class).setup().get();
		// This runs the handler posts that showMessage queued, so the points text is up to date
		// before anything is checked.
		shadowOf(Looper.getMainLooper()).idle();
		collect(store.getWindow().getDecorView());
		return store;
	}

	/**
	 * A depth-first walk that collects every TableRow under the given view.
	 */
	private void collect(View v) {
		if (v instanceof TableRow) {
			rows.add((TableRow) v);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i));
			}
		}
	}

	private static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/**
	 * Clicks a row and then drains the looper, so the toast and point update from the spend
	 * callback have already happened.
	 */
	private void buy(int row) {
		rows.get(row).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void theStoreShowsThePackagesAndThePoints() {
		freshSingletone(3000);
		openStore();
		// Eight packages, from key 1 (100 points) in row 0 up to key 50 (5000 points) in row 7.
		assertEquals(8, rows.size());
		assertEquals("1 x 10,000 chips for 100 points",
				((TextView) rows.get(0).getChildAt(1)).getText().toString());
		assertEquals("50 x 10,000 chips for 5000 points",
				((TextView) rows.get(7).getChildAt(1)).getText().toString());
		// The header must show the same total that was saved under tapjoy1 and cached in the
		// Singletone.
		int points = prefs("tapjoy1").getInt("totalPoints", -1);
		assertEquals(points, Singletone.getClientInstance().TotalTapJoyPointsFromServer);
		View decor = rows.get(0).getRootView();
		assertNotNull(findText(decor, "Your points: " + points));
	}

	private static View findText(View v, String text) {
		if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = findText(((ViewGroup) v).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void pointsBuyChipsAndBothAreSaved() {
		Singletone s = freshSingletone(3000);
		// Awarding 500 points first makes sure the 300 point package is affordable.
		TapjoyConnect.awardTapPoints(500);
		openStore();
		int points = s.TotalTapJoyPointsFromServer;
		assertTrue(points >= 500);

		buy(2); // 3 x 10,000 chips for 300 points
		assertEquals(points - 300, prefs("tapjoy1").getInt("totalPoints", -1));
		// 3000 starting cash + 3 × 10000 = 33000, both saved and cached.
		assertEquals(33000, prefs("Cash1").getInt("cashAvailable", -1));
		assertEquals(33000, s.TotalCash);
		assertEquals("You got 3 x 10,000 chips", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tooFewPointsBuyNothing() {
		Singletone s = freshSingletone(3000);
		openStore();
		int points = s.TotalTapJoyPointsFromServer;
		// The case needs fewer than 5000 points so that the last package is refused.
		assertTrue(points < 5000);

		buy(7); // 5000 points
		assertEquals("Not enough points", ShadowToast.getTextOfLatestToast());
		assertEquals(points, s.TotalTapJoyPointsFromServer);
		assertEquals(3000, s.TotalCash);
		// A value of -1 means the cash was never written, so a refused purchase saves nothing.
		assertEquals(-1, prefs("Cash1").getInt("cashAvailable", -1));
	}

	@Test
	public void theTableOpensTheStoreWhenTheBankrollIsOut() throws Exception {
		freshSingletone(2000);
		final Panel panel = sitDown(2, 2000, 100);
		// The whole 2000 bankroll is at the table, and the hand ends with only 60 left, so the
		// table offers the store.
		endHandLeaving(panel, 60);

		AlertDialog outOfChips = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Get Chips", outOfChips.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		outOfChips.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Activity game = (Activity) panel.getContext();
		assertEquals(GetChipsActivity.class.getName(),
				shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		// The table closes itself as the store opens.
		assertTrue(game.isFinishing());
	}
}
