/*
 * Robolectric tests of the room lobby with 10000 in cash. Before each test the lobby is opened and
 * its clickable room rows and banner are gathered. The tests then check the sort by players, the
 * short money text in the cells, and opening an affordable room. A room that costs more than the
 * cash offers chips, and once chips are bought the same room opens.
 */
package jalsaza.pack.pokerzoo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import com.appbrain.AppBrainBanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LobbyTest {

	private ActivityController<RoomsActivity> lobby;
	private RoomsActivity rooms;
	private final List<View> rows = new ArrayList<View>();
	private View banner;

	@Before
	public void openTheLobby() {
		TableHelper.freshSingletone(10000);
		lobby = Robolectric.buildActivity(RoomsActivity.class).setup();
		rooms = lobby.get();
		// Every clickable row and the banner are gathered here from the window's view tree.
		collect(rooms.getWindow().getDecorView());
	}

	private void collect(View v) {
		// Only clickable rows are collected, so an index counts rooms alone.
		if (v instanceof TableRow && v.isClickable()) {
			rows.add(v);
		}
		if (v instanceof AppBrainBanner) {
			banner = v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i));
			}
		}
	}

	private static String cell(View row, int i) {
		return ((TextView) ((TableRow) row).getChildAt(i)).getText().toString();
	}

	@Test
	public void theLobbyListsTheRoomsAndOpensAnAffordableOne() {
		// There are 28 rooms, ordered by player count from lowest to highest.
		assertEquals(28, rows.size());
		for (int i = 1; i < rooms.roomList.size(); i++) {
			assertTrue(rooms.roomList.get(i - 1).PlayersNumber <= rooms.roomList.get(i).PlayersNumber);
		}
		// The first five-seat room
		View row = rows.get(21);
		assertEquals("4/5", cell(row, 1));
		assertEquals("$2k", cell(row, 2));
		assertEquals("$50", cell(row, 3));
		assertEquals("$100", cell(row, 4));
		// The last room's buy-in is five million, shown as "$5m".
		assertEquals("$5m", cell(rows.get(27), 2));
		assertNotNull("the banner's place", banner);

		// Row 22 has a 5000 buy-in, which 10000 in cash covers, so the game opens with that room's
		// values.
		rows.get(22).performClick();
		assertEquals(GameActivity.class.getName(),
				shadowOf(rooms).getNextStartedActivity().getComponent().getClassName());
		Singletone s = Singletone.getClientInstance();
		assertEquals(5000, s.buyIn);
		assertEquals(300, s.minimalBet);
		assertEquals(5, s.NumberOfPlayers);
	}

	@Test
	public void aLockedRoomOffersChips() {
		View locked = rows.get(2);
		// A 20000 buy-in is more than the 10000 in cash, so the room is locked.
		assertEquals("$20k", cell(locked, 2));
		locked.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("You don't have enough cash for this room!", shadowOf(dialog).getMessage());
		assertNull(shadowOf(rooms).getNextStartedActivity());

		// The negative button only closes the dialog; no activity is started.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(rooms).getNextStartedActivity());

		locked.performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(GetChipsActivity.class.getName(),
				shadowOf(rooms).getNextStartedActivity().getComponent().getClassName());

		// Back from the store with chips bought, the room opens
		Singletone.getClientInstance().TotalCash = 20000;
		// The lobby goes to the back and returns to the front, as it does after the store. The
		// rows are then gathered again from the window.
		lobby.pause().stop().restart().start().resume();
		shadowOf(Looper.getMainLooper()).idle();
		rooms = lobby.get();
		rows.clear();
		collect(rooms.getWindow().getDecorView());
		rows.get(2).performClick();
		assertEquals(GameActivity.class.getName(),
				shadowOf(rooms).getNextStartedActivity().getComponent().getClassName());
	}
}
