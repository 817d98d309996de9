// Stand-in for Unity's own UnityPlayer (from Unity's classes.jar, which no registry serves):
// only what the plugin uses. The host sets currentActivity; the plugin jar leaves this class out.
package com.unity3d.player;

import android.app.Activity;

/**
 * Unlike Unity's UnityPlayer, which is a FrameLayout view, this is a plain class.
 */
public class UnityPlayer
{
	public static Activity currentActivity;
}
