package jalsaza.pack.pokerzoo;

import static org.junit.Assert.*;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class HandTest {

	private static boolean newGameDialogShowing() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d instanceof DialogNewGame && d.isShowing();
	}

	@Test
	public void aWholeHandReachesTheShowdownAndTheNextHandIsDealt() throws Exception {
		TableHelper.freshSingletone(10000);
		final Panel panel = TableHelper.sitDown(2, 2000, 100);
		int dealer = panel.D;
		while (!newGameDialogShowing()) {
			TableHelper.waitFor("the user's turn or the showdown", 20000, new Callable<Boolean>() {
				public Boolean call() {
					return newGameDialogShowing() || (panel.activePlayer == 0
							&& (panel.isBtnCallVisible || panel.isBtnCheckVisible));
				}
			});
			if (!newGameDialogShowing()) {
				TableHelper.touch(panel, panel.isBtnCheckVisible ? "btn_check" : "btn_call");
			}
		}
		assertEquals(0, panel.cashPile);
		assertEquals(4000, panel.players[0].GameCash + panel.players[1].GameCash);
		assertTrue(panel.players[0].isWinner || panel.players[1].isWinner);
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains(" won "));

		ShadowDialog.getLatestDialog().dismiss();
		TableHelper.waitFor("the next hand", 1000, new Callable<Boolean>() {
			public Boolean call() {
				return !panel.isBtnContinueVisible;
			}
		});
		assertEquals((dealer + 1) % 2, panel.D);
		assertTrue(panel.players[panel.BB].isBB);
		assertEquals(150, panel.cashPile);
		assertEquals(5, panel.tableCardList.size());
		assertEquals(2, panel.players[0].CardList.size());
		assertEquals(2, panel.players[1].CardList.size());
	}
}
