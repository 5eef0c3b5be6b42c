// Stand-in for the Chartboost SDK, which can't be had here: why a location failed to cache.
package com.chartboost.sdk.Model;

public class CBError
{
	public enum CBImpressionError
	{
		NO_AD_FOUND
	}
}
