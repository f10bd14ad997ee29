// Stand-in for the TapJoy offer-wall SDK, which can't be had here. It keeps the user's point
// balance in memory, starting at 0; the offer wall has no offers, so nothing in the app earns
// points. Only a test's own call to awardTapPoints raises the balance.
package com.tapjoy;

public class TapjoyConnect {

	private static final TapjoyConnect instance = new TapjoyConnect();
	private int points = 0;

	public static TapjoyConnect getTapjoyConnectInstance() {
		return instance;
	}

	/** For tests only: what a finished offer would earn. */
	public static synchronized void awardTapPoints(int amount) {
		instance.points += amount;
	}

	public void getTapPoints(TapjoyNotifier notifier) {
		int total;
		synchronized (TapjoyConnect.class) {
			total = points;
		}
		notifier.getUpdatePoints("points", total);
	}

	/** Spends the amount, or fails without change when the balance is short. */
	public void spendTapPoints(int amount, TapjoySpendPointsNotifier notifier) {
		int total;
		synchronized (TapjoyConnect.class) {
			if (amount < 0 || amount > points) {
				total = -1;
			} else {
				points -= amount;
				total = points;
			}
		}
		if (total < 0) {
			notifier.getSpendPointsResponseFailed("Not enough points");
		} else {
			notifier.getSpendPointsResponse("points", total);
		}
	}

	/** The offer wall: no offers here. */
	public void showOffers() {
	}
}
