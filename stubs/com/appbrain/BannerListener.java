// Stand-in for the AppBrain ad SDK, which can't be had here: no ad is ever fetched or shown.
package com.appbrain;

public interface BannerListener {

	void onAdRequestDone(boolean adReceived);

	void onClick();
}
