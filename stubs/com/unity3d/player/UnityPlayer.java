// Unity's plain stand-in, not Unity: in a Unity game, Unity's own UnityPlayer is there. This one
// holds the current Activity and logs each message that would reach a Unity object.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {

    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String methodName, String message)
    {
        Log.i("Unity", gameObject + "." + methodName + ": " + message);
    }
}
