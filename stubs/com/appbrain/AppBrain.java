// Stand-in for the AppBrain ad SDK, which can't be had here: no ad is ever fetched or shown.
package com.appbrain;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

public class AppBrain {

	private static final AdService ads = new AdService();

	public static void init(Context context) {
	}

	/** No settings come from a server: always empty. */
	public static Map<String, String> getSettings() {
		return Collections.emptyMap();
	}

	public static AdService getAds() {
		return ads;
	}
}
