/*
 * Turns the names in -Dnetwork into constants by reflection, so any ConnectivityManager TYPE_ name
 * and TelephonyManager NETWORK_TYPE_ name works without a lookup table.
 */
package com.alteza.dragon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

// Does Unity's part, with Robolectric as the Android host: sets UnityPlayer.currentActivity, gives
// the device the network named by -Dnetwork (WIFI, MOBILE:LTE, ETHERNET, none), calls the plugin
// and prints what it returns. Run: mvn -q test -Dtest=UnityHostExample -Dnetwork=MOBILE:LTE
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample
{
	@Test
	public void run() throws Exception
	{
		UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
		ConnectivityManager connMgr = (ConnectivityManager)UnityPlayer.currentActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no -Dnetwork given, the run uses WIFI.
		String network = System.getProperty("network", "WIFI");
		NetworkInfo networkInfo = null;
		if (!network.equals("none"))
		{
			// The text before ":" names the type and the text after it names the subtype; any
			// further parts are ignored.
			String[] parts = network.split(":");
			// getInt(null) reads a static field. An unknown name throws NoSuchFieldException,
			// which fails the run.
			int type = ConnectivityManager.class.getField("TYPE_" + parts[0]).getInt(null);
			// With no subtype given, 0 is used, the same value the tests pass for WIFI.
			int subtype = parts.length > 1 ? TelephonyManager.class.getField("NETWORK_TYPE_" + parts[1]).getInt(null) : 0;
			networkInfo = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED);
		}
		// For "none", networkInfo stays null, so no active network is installed.
		shadowOf(connMgr).setActiveNetworkInfo(networkInfo);
		System.out.println("getMessage(): " + DragonPlugin.getMessage());
		System.out.println("getNetworkClass(): " + DragonPlugin.getNetworkClass());
	}
}
