// Stand-in for the Unity engine, which can't be had here: a blank view, and messages to the game's scripts logged.
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class UnityPlayer extends View
{
	public UnityPlayer(Context context)
	{
		super(context);
	}

	public static void UnitySendMessage(String gameObject, String methodName, String message)
	{
		Log.i("Unity", gameObject + "." + methodName + "(" + message + ")");
	}
}
