// Stand-in for the Unity engine, which can't be had here: a blank view; messages to the game's scripts, pause, resume and quit are logged.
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

	public void pause()
	{
		Log.i("Unity", "paused");
	}

	public void resume()
	{
		Log.i("Unity", "resumed");
	}

	public void quit()
	{
		Log.i("Unity", "quit");
	}

	public static void UnitySendMessage(String gameObject, String methodName, String message)
	{
		Log.i("Unity", gameObject + "." + methodName + "(" + message + ")");
	}
}
