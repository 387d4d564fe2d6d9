// Stand-in for the Unity engine's com.unity3d.player.UnityPlayer, written for this project.
// The host (or a test) sets currentActivity; UnitySendMessage only reports each message.
package com.unity3d.player;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnityPlayer {

    /** The game's current activity, set by the host or a test. */
    public static Activity currentActivity;

    /** Every message sent to Unity, in order: {gameObject, method, message}. */
    public static final List<String[]> sentMessages = Collections.synchronizedList(new ArrayList<String[]>());

    public static void UnitySendMessage(String gameObject, String method, String message) {
        sentMessages.add(new String[] {gameObject, method, message});
        System.out.println("UnitySendMessage " + gameObject + "." + method + ": " + message);
    }
}
