/*
 * Checks the two static methods of DragonPlugin under Robolectric. Before each test, a fresh
 * activity is put in UnityPlayer.currentActivity. setNetwork then installs a fake active network
 * on that activity's ConnectivityManager shadow, and each test compares the string the plugin
 * returns. Mobile results carry the subtype constant in parentheses.
 */
package com.alteza.dragon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class DragonPluginTest
{
	private ConnectivityManager connMgr;

	@Before
	public void setUp()
	{
		// setup() takes the activity through create, start and resume. The static field is shared
		// by all tests, so it is reset here before every one.
		UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
		// Kept so that setNetwork can change what this activity's ConnectivityManager reports as
		// the active network.
		connMgr = (ConnectivityManager)UnityPlayer.currentActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	private void setNetwork(int type, int subtype, NetworkInfo.State state)
	{
		// Any state other than CONNECTED is paired with DetailedState.DISCONNECTED. The true
		// passed below is the isAvailable flag, so availability never decides a result here.
		NetworkInfo.DetailedState detailed = state == NetworkInfo.State.CONNECTED ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
		shadowOf(connMgr).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(detailed, type, subtype, true, state));
	}

	@Test
	public void getMessageAnswersDragon()
	{
		assertEquals("DRAGON", DragonPlugin.getMessage());
	}

	@Test
	public void connectedWifiIsWifi()
	{
		setNetwork(ConnectivityManager.TYPE_WIFI, 0, NetworkInfo.State.CONNECTED);
		assertEquals("WIFI", DragonPlugin.getNetworkClass());
	}

	@Test
	public void mobileSubtypesFallInTheirGeneration()
	{
		setNetwork(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE, NetworkInfo.State.CONNECTED);
		// The numbers in parentheses are the TelephonyManager constants: EDGE 2, UMTS 3, LTE 13.
		assertEquals("2G (2)", DragonPlugin.getNetworkClass());
		setNetwork(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_UMTS, NetworkInfo.State.CONNECTED);
		assertEquals("3G (3)", DragonPlugin.getNetworkClass());
		setNetwork(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, NetworkInfo.State.CONNECTED);
		assertEquals("4G (13)", DragonPlugin.getNetworkClass());
		setNetwork(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_NR, NetworkInfo.State.CONNECTED);
		// NR (20) falls in no generation, so the plugin answers with the plain "MOBILE" label plus
		// the subtype.
		assertEquals("MOBILE (20)", DragonPlugin.getNetworkClass());
	}

	@Test
	public void otherConnectedTypeIsQuestionMark()
	{
		// A connected type that is neither WIFI nor MOBILE gives "?".
		setNetwork(ConnectivityManager.TYPE_ETHERNET, 0, NetworkInfo.State.CONNECTED);
		assertEquals("?", DragonPlugin.getNetworkClass());
	}

	@Test
	public void noNetworkOrNotConnectedIsDash()
	{
		// A null active network and a WIFI network that is not connected both give "-", so
		// connection state is checked before type.
		shadowOf(connMgr).setActiveNetworkInfo(null);
		assertEquals("-", DragonPlugin.getNetworkClass());
		setNetwork(ConnectivityManager.TYPE_WIFI, 0, NetworkInfo.State.DISCONNECTED);
		assertEquals("-", DragonPlugin.getNetworkClass());
	}
}
