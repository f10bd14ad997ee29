package jalsaza.pack.pokerzoo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/** Seats the user at a table the way the lobby does, and plays on it as a user would. */
class TableHelper {

	/** A fresh Singletone, as after MainActivity loaded the saved values. */
	static Singletone freshSingletone(int totalCash) {
		Singletone.instance = null;
		Singletone s = Singletone.getClientInstance();
		s.myContext = org.robolectric.RuntimeEnvironment.getApplication();
		s.packageName = s.myContext.getPackageName();
		s.TotalCash = totalCash;
		return s;
	}

	/** The last table sat down at */
	static ActivityController<GameActivity> table;

	static Panel sitDown(int seats, int buyIn, int minimalBet) {
		Singletone s = Singletone.getClientInstance();
		s.NumberOfPlayers = seats;
		s.buyIn = buyIn;
		s.minimalBet = minimalBet;
		table = Robolectric.buildActivity(GameActivity.class).setup();
		return (Panel) ((ViewGroup) table.get().findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Touches the middle of a button of the table, as a finger would. */
	static void touch(Panel panel, String picName) {
		for (Graphic btn : panel.buttonList) {
			if (btn.getPicName().equals(picName)) {
				float x = btn.getCoordinates().getX() + btn.getBitmap().getWidth() / 2f;
				float y = btn.getCoordinates().getY() + btn.getBitmap().getHeight() / 2f;
				long now = SystemClock.uptimeMillis();
				panel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
				return;
			}
		}
		throw new AssertionError("no button " + picName);
	}

	static boolean newGameDialogShowing() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d instanceof DialogNewGame && d.isShowing();
	}

	static boolean usersTurn(Panel panel) {
		return panel.activePlayer == 0 && (panel.isBtnCallVisible || panel.isBtnCheckVisible);
	}

	/** Calls or checks at each of the user's turns until the hand's new-game dialog shows. */
	static void playToShowdown(final Panel panel) throws Exception {
		while (!newGameDialogShowing()) {
			waitFor("the user's turn or the showdown", 20000, new Callable<Boolean>() {
				public Boolean call() {
					return newGameDialogShowing() || usersTurn(panel);
				}
			});
			if (!newGameDialogShowing()) {
				touch(panel, panel.isBtnCheckVisible ? "btn_check" : "btn_call");
			}
		}
	}

	static void waitForUsersTurn(final Panel panel) throws Exception {
		waitFor("the user's turn", 10000, new Callable<Boolean>() {
			public Boolean call() {
				return usersTurn(panel);
			}
		});
	}

	/** At two seats the blinds move each hand: the user's next turn as the small blind. */
	static void usersTurnOnTheSmallBlind(Panel panel) throws Exception {
		if (panel.BB == 0) {
			endHandLeaving(panel, 2000);
		}
		waitForUsersTurn(panel);
	}

	/** Ends the hand at once, leaves the user that many chips and deals the next hand. */
	static void endHandLeaving(Panel panel, int chips) throws Exception {
		panel.checkWinner = true;
		waitFor("the showdown", 10000, new Callable<Boolean>() {
			public Boolean call() {
				return newGameDialogShowing();
			}
		});
		panel.players[0].GameCash = chips;
		ShadowDialog.getLatestDialog().dismiss();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the UI thread's queue until the condition holds; the game thread plays meanwhile. */
	static void waitFor(String what, long millis, Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}
}
