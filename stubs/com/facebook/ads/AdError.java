// Stand-in for Facebook Audience Network, which can't be had here: the error of a failed load.
package com.facebook.ads;

public class AdError
{
}
