/*
 * Seats the user at a two-seat table with a 2000 buy-in and a minimal bet of 100, through the
 * helper that starts the table activity. The test first checks the deal and the posted blinds. It
 * then drives the surface's callbacks by hand and counts the frames drawn. Next it has the user
 * call from the small blind, and finally it closes the table and checks that the game's own thread
 * ends.
 */
package jalsaza.pack.pokerzoo;

import static jalsaza.pack.pokerzoo.TableHelper.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TableTest.ShadowDrawnSurfaceView.class)
public class TableTest {

	/** A surface whose holder hands out a canvas and counts the frames posted. */
	static class CanvasHolder extends ShadowSurfaceView.FakeSurfaceHolder {
		volatile int posted = 0;

		@Override
		public Canvas lockCanvas(Rect dirty) {
			return new Canvas(Bitmap.createBitmap(Singletone.screenWidthPanel,
					Singletone.screenHeightPanel, Bitmap.Config.ARGB_8888));
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			posted++;
		}
	}

	@Implements(SurfaceView.class)
	public static class ShadowDrawnSurfaceView extends ShadowSurfaceView {
		/**
		 * One holder per view, so panel.getHolder() returns this CanvasHolder with the panel's
		 * registered callbacks.
		 */
		private final CanvasHolder holder = new CanvasHolder();

		@Implementation
		protected SurfaceHolder getHolder() {
			return holder;
		}
	}

	@Test
	public void theTableDealsPostsTheBlindsDrawsAndTakesTheUsersCall() throws Exception {
		freshSingletone(10000);
		// Threads alive before sitting down are excluded, so only a new thread running code of a
		// class nested in Panel is taken as the computer players'.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		final Panel panel = sitDown(2, 2000, 100);
		Thread computerPlayers = null;
		for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
			for (StackTraceElement frame : t.getValue()) {
				if (!before.contains(t.getKey()) && frame.getClassName().startsWith(Panel.class.getName() + "$")) {
					computerPlayers = t.getKey();
				}
			}
		}

		assertEquals(5, panel.tableCardList.size());
		Set<String> dealt = new HashSet<String>();
		for (Graphic card : panel.tableCardList) {
			dealt.add(card.getPicName());
		}
		for (Player p : panel.players) {
			assertEquals(2, p.CardList.size());
			for (Graphic card : p.CardList) {
				dealt.add(card.getPicName());
			}
		}
		// 5 table cards plus 2 players × 2 cards gives 9, so nine distinct names show that no card
		// was dealt twice.
		assertEquals(9, dealt.size());
		// Blinds of 50 and 100 make a pot of 150, and the big blind keeps 2000 − 100 = 1900.
		assertEquals(150, panel.cashPile);
		assertEquals(50, panel.players[panel.SB].TotalBetInCurrentGame);
		assertEquals(1900, panel.players[panel.BB].GameCash);

		// Frames are drawn once the surface exists, until it goes
		final CanvasHolder holder = (CanvasHolder) panel.getHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		waitFor("three frames", 5000, new Callable<Boolean>() {
			public Boolean call() {
				return holder.posted >= 3;
			}
		});
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceDestroyed(holder);
		}

		// The user calls on the small blind; as the big blind, the next hand
		usersTurnOnTheSmallBlind(panel);
		assertTrue(panel.isBtnCallVisible && panel.isBtnRaiseVisible && panel.isBtnFoldVisible);
		int pot = panel.cashPile;
		int cash = panel.players[0].GameCash;
		touch(panel, "btn_call");
		// The small blind already has 50 in, so calling the 100 big blind costs 50 more and then
		// passes the turn to seat 1.
		assertEquals(pot + 50, panel.cashPile);
		assertEquals(cash - 50, panel.players[0].GameCash);
		assertEquals(100, panel.players[0].TotalBetInCurrentGame);
		assertEquals(1, panel.activePlayer);
		assertFalse(panel.isBtnCallVisible);

		// Closing the table ends the computer players' thread
		table.pause().stop().destroy();
		// The join is bounded, so a thread that never ends fails the assertion instead of hanging
		// the test.
		computerPlayers.join(5000);
		assertFalse(computerPlayers.isAlive());
	}
}
