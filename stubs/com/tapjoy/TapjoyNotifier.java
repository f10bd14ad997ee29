// Stand-in for the TapJoy offer-wall SDK, which can't be had here.
package com.tapjoy;

public interface TapjoyNotifier {

	void getUpdatePoints(String currencyName, int pointTotal);
}
