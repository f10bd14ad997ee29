// Stand-in for the AppBrain ad SDK, which can't be had here: no ad is ever fetched or shown.
package com.appbrain;

import android.content.Context;

public class AdService {

	/** Shows no interstitial; false says none was shown. */
	public boolean showInterstitial(Context context) {
		return false;
	}
}
