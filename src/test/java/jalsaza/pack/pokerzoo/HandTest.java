/*
 * Robolectric tests of a hand at a two-seat table: dealing, the showdown's ranking and pot
 * splitting, all-in calls, refused folds and the bankroll saves. The tests drive the Panel by
 * setting its public fields and touching buttons, then wait on flags that the game thread clears.
 * The showdown helper fixes the board and the hands so that each hand type can be checked against
 * typeWinText.
 */
package jalsaza.pack.pokerzoo;

import static jalsaza.pack.pokerzoo.TableHelper.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class HandTest {

	/**
	 * A value of -1 means nothing has been saved under Cash1 yet.
	 */
	private static int savedCash() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("Cash1", Context.MODE_PRIVATE)
				.getInt("cashAvailable", -1);
	}

	@Test
	public void aWholeHandReachesTheShowdownAndTheNextHandIsDealt() throws Exception {
		freshSingletone(10000);
		final Panel panel = sitDown(2, 2000, 100);
		// Kept to check that the deal moves on by one seat.
		int dealer = panel.D;

		playToShowdown(panel);
		assertEquals(0, panel.cashPile);
		// Chips are conserved: two seats of 2000 each still total 4000 once the pot of 0 has been
		// paid out.
		assertEquals(4000, panel.players[0].GameCash + panel.players[1].GameCash);
		assertTrue(panel.players[0].isWinner || panel.players[1].isWinner);
		assertTrue(ShadowToast.getTextOfLatestToast().contains(" won "));

		// Dismissing the dialog deals the next hand, after the every-second-game interstitial;
		// the user keeps chips for a full blind, whatever the random hand left
		panel.players[0].GameCash = 2000;
		// Dismissing the end-of-hand dialog is what makes the next hand start.
		ShadowDialog.getLatestDialog().dismiss();
		waitFor("the next hand", 1000, new Callable<Boolean>() {
			public Boolean call() {
				return !panel.isBtnContinueVisible;
			}
		});
		// With two seats the dealer moves to the other seat, for example from 0 to (0 + 1) % 2 =
		// 1.
		assertEquals((dealer + 1) % 2, panel.D);
		assertTrue(panel.players[panel.SB].isSB && panel.players[panel.BB].isBB);
		// At two seats the dealer is expected to be the big blind.
		assertEquals(panel.D, panel.BB);
		// The blinds are already in the pot: 50 + 100 = 150 for a minimal bet of 100.
		assertEquals(150, panel.cashPile);
		assertEquals(5, panel.tableCardList.size());
		assertEquals(2, panel.players[0].CardList.size());
		assertEquals(2, panel.players[1].CardList.size());
	}

	/**
	 * This card has no bitmap, so it serves only for ranking and never for drawing.
	 */
	private static Graphic card(int number, String shape) {
		return new Graphic(null, number, shape, "", 0, 0);
	}

	/** Sets the board and the hands, then lets the game thread hold the showdown. */
	private static void showdown(final Panel panel, Graphic[] board, Graphic[]... hands)
			throws Exception {
		// Everything the last showdown left must be cleared, or old cards and winner flags would
		// affect this one.
		panel.tableCardList.clear();
		for (Graphic c : board) {
			panel.tableCardList.add(c);
		}
		for (int i = 0; i < panel.players.length; i++) {
			Player p = panel.players[i];
			p.CardList.clear();
			p.WinCardList.clear();
			p.handWinType = 0;
			p.isWinner = false;
			// Seats beyond the given hands count as folded, so a single hand plays alone against
			// the board.
			p.isFolded = i >= hands.length;
			// Cash is zeroed so that afterwards GameCash equals the share of the pot won.
			p.GameCash = 0;
			for (int j = 0; i < hands.length && j < hands[i].length; j++) {
				p.CardList.add(hands[i][j]);
			}
		}
		panel.cashPile = 1000;
		// Setting the flag hands the showdown to the game thread, and the wait ends when the
		// thread clears it.
		panel.checkWinner = true;
		waitFor("the showdown", 5000, new Callable<Boolean>() {
			public Boolean call() {
				return !panel.checkWinner;
			}
		});
	}

	@Test
	public void theShowdownRanksEveryHandAndSplitsABoardHighCard() throws Exception {
		freshSingletone(10000);
		final Panel panel = sitDown(2, 2000, 100);
		waitForUsersTurn(panel);
		// No computer player moves while the hand is over
		panel.isBtnContinueVisible = true;

		// No pair, straight or flush, so a two-card hand decides which type it makes; for example
		// 9 + 9 on the board gives One Pair.
		Graphic[] board = { card(2, "lev"), card(5, "ale"), card(9, "tiltan"), card(11, "yaalom"), card(13, "lev") };
		Object[][] cases = {
				{ "High Card", board, new Graphic[] { card(3, "ale"), card(7, "tiltan") } },
				{ "One Pair", board, new Graphic[] { card(9, "ale"), card(4, "tiltan") } },
				{ "Two Pair", board, new Graphic[] { card(9, "ale"), card(5, "tiltan") } },
				{ "Three of a kind",
						new Graphic[] { card(2, "lev"), card(2, "ale"), card(9, "tiltan"), card(11, "yaalom"), card(13, "lev") },
						new Graphic[] { card(2, "tiltan"), card(4, "yaalom") } },
				{ "Straight",
						new Graphic[] { card(2, "lev"), card(3, "ale"), card(4, "tiltan"), card(11, "yaalom"), card(13, "lev") },
						new Graphic[] { card(5, "ale"), card(6, "tiltan") } },
				{ "Straight",
						new Graphic[] { card(14, "lev"), card(2, "ale"), card(3, "tiltan"), card(11, "yaalom"), card(13, "lev") },
						new Graphic[] { card(4, "ale"), card(5, "tiltan") } },
				{ "Flush",
						new Graphic[] { card(2, "lev"), card(5, "lev"), card(9, "lev"), card(11, "yaalom"), card(13, "lev") },
						new Graphic[] { card(3, "lev"), card(7, "ale") } },
				{ "Full House",
						new Graphic[] { card(2, "lev"), card(2, "ale"), card(9, "tiltan"), card(9, "yaalom"), card(13, "lev") },
						new Graphic[] { card(2, "tiltan"), card(4, "yaalom") } },
				{ "Four of a kind",
						new Graphic[] { card(2, "lev"), card(2, "ale"), card(2, "tiltan"), card(11, "yaalom"), card(13, "lev") },
						new Graphic[] { card(2, "yaalom"), card(4, "ale") } },
				{ "Straight Flush",
						new Graphic[] { card(3, "yaalom"), card(4, "yaalom"), card(5, "yaalom"), card(11, "lev"), card(13, "ale") },
						new Graphic[] { card(6, "yaalom"), card(7, "yaalom") } },
				{ "Royal Flush",
						new Graphic[] { card(10, "tiltan"), card(11, "tiltan"), card(12, "tiltan"), card(2, "lev"), card(5, "ale") },
						new Graphic[] { card(13, "tiltan"), card(14, "tiltan") } }, };
		for (Object[] c : cases) {
			showdown(panel, (Graphic[]) c[1], (Graphic[]) c[2]);
			assertEquals(c[0], panel.typeWinText);
			// The user is the only hand in, so the whole 1000 pot goes to seat 0.
			assertEquals(c[0] + " wins the pot", 1000, panel.players[0].GameCash);
		}

		// The ace on the board is the high card: both high-card hands share the pot
		showdown(panel,
				new Graphic[] { card(14, "lev"), card(11, "tiltan"), card(8, "yaalom"), card(5, "ale"), card(2, "lev") },
				new Graphic[] { card(3, "tiltan"), card(6, "yaalom") },
				new Graphic[] { card(4, "yaalom"), card(9, "tiltan") });
		assertEquals("High Card", panel.typeWinText);
		// The ace on the board is the best card for both hands, so the pot splits 500 and 500.
		assertEquals(500, panel.players[0].GameCash);
		assertEquals(500, panel.players[1].GameCash);
		assertTrue(panel.players[0].isWinner && panel.players[1].isWinner);

		// Two flushes: the higher one takes the pot
		showdown(panel,
				new Graphic[] { card(2, "lev"), card(5, "lev"), card(9, "lev"), card(13, "lev"), card(11, "yaalom") },
				new Graphic[] { card(14, "lev"), card(3, "ale") },
				new Graphic[] { card(3, "lev"), card(7, "ale") });
		assertEquals("Flush", panel.typeWinText);
		// Seat 0's flush holds the ace of lev, so it beats the 7 high flush in seat 1.
		assertEquals(1000, panel.players[0].GameCash);
	}

	@Test
	public void withEveryComputerPlayerAllInTheUsersCallReachesTheShowdown() throws Exception {
		freshSingletone(10000);
		final Panel panel = sitDown(2, 2000, 100);
		// The round must end on a computer player's seat: the user is the small blind
		usersTurnOnTheSmallBlind(panel);
		// Seat 1 is the big blind, so the user at seat 0 acts before it and the betting round
		// closes on the computer player.
		assertEquals(1, panel.BB);

		// The computer player goes all in with its last 300
		Player cpu = panel.players[1];
		// The computer player's 300 moves out of its cash into its bet and the pot, and that bet
		// becomes the one to match.
		cpu.GameCash = 300;
		cpu.TotalBetInCurrentGame += 300;
		panel.cashPile += 300;
		cpu.GameCash = 0;
		cpu.isAllIn = true;
		panel.MaxBetInGame = cpu.TotalBetInCurrentGame;

		touch(panel, "btn_call");
		// The call must bring the user's bet up to the raised maximum.
		assertEquals(panel.MaxBetInGame, panel.players[0].TotalBetInCurrentGame);
		playToShowdown(panel);
		assertEquals(0, panel.cashPile);
	}

	@Test
	public void theUserCannotFoldAHandNoOneElseIsIn() throws Exception {
		freshSingletone(10000);
		final Panel panel = sitDown(2, 2000, 100);
		waitForUsersTurn(panel);
		// The computer player has folded
		panel.players[1].isFolded = true;
		// A folded seat holds no cards, which leaves the user as the only hand still in.
		panel.players[1].CardList.clear();

		touch(panel, "btn_fold");
		// The fold is refused, since it would leave no one to win the pot.
		assertFalse(panel.players[0].isFolded);
		playToShowdown(panel);
		assertTrue(panel.players[0].isWinner);
		assertEquals(4000, panel.players[0].GameCash + panel.players[1].GameCash);
	}

	/** On the user's turn, a call of exactly 100. */
	private static void callHundred(final Panel panel) throws Exception {
		waitForUsersTurn(panel);
		// Puts the user exactly 100 below the maximum bet and shows Call instead of Check, so the
		// call costs 100.
		panel.players[0].TotalBetInCurrentGame = panel.MaxBetInGame - 100;
		panel.isBtnCheckVisible = false;
		panel.isBtnCallVisible = true;
		touch(panel, "btn_call");
	}

	@Test
	public void theBankrollIsSavedOnceAndRenewBuyInTakesFromIt() throws Exception {
		freshSingletone(10000);
		final Panel panel = sitDown(2, 2000, 100);
		panel.players[0].GameCash = 2000;
		callHundred(panel);
		// Each call saves the bankroll at once: 10000 - 100 = 9900, then 9800 after the second
		// call.
		assertEquals(9900, savedCash());
		callHundred(panel);
		assertEquals(9800, savedCash());

		// The hand ends with less than either blind left on the table: it goes in, and no more
		endHandLeaving(panel, 30);
		// The 8000 off the table (10000 - 2000 buy-in) plus the 30 left gives 8030, saved only
		// once.
		assertEquals(8030, savedCash());
		assertEquals(0, panel.players[0].GameCash);

		AlertDialog renew = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("You dont have enough money to continue!", shadowOf(renew).getMessage());
		assertEquals("Renew BuyIn", renew.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		int before = panel.players[0].GameCash;
		renew.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Renew BuyIn puts a fresh 2000 onto the table.
		assertEquals(before + 2000, panel.players[0].GameCash);

		// The new buy-in came out of the 8000 off the table
		callHundred(panel);
		// The new buy-in came out of the 8000, which leaves 6000 off the table plus whatever is
		// now at the table.
		assertEquals(6000 + panel.players[0].GameCash, savedCash());
	}
}
