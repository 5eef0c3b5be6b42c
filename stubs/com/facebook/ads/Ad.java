// Stand-in for Facebook Audience Network, which can't be had here: an ad that fills at once.
package com.facebook.ads;

public abstract class Ad
{
	/** On by default; a test turns it off to make every Facebook load fail through onError. */
	public static boolean fill = true;

	AdListener listener;
	boolean loaded;

	public void loadAd()
	{
		loaded = fill;
		if (listener == null)
			return;
		if (loaded)
			listener.onAdLoaded(this);
		else
			listener.onError(this, new AdError());
	}

	public boolean isAdLoaded()
	{
		return loaded;
	}
}
