/*
 * Static helpers called from a Unity game on Android: a fixed marker string, and a short text
 * label for the current network connection that is read through Unity's current activity.
 */
package com.alteza.dragon;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.unity3d.player.UnityPlayer;

public class DragonPlugin
{
	private static final String UNITY_GAME_OBJECT = "AndroidDragonPlugin";

	public static String getMessage()
	{
		return "DRAGON";
	}

	// Describes the active connection: "WIFI", a mobile generation with its subtype, "?" for other types, "-" when offline.
	public static String getNetworkClass()
	{
		// This needs UnityPlayer.currentActivity to be set; the service is looked up again on each
		// call, with nothing cached.
		ConnectivityManager connMgr = (ConnectivityManager)UnityPlayer.currentActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		// A null result means there is no default network, so both that case and an unconnected
		// network fall to "-".
		if (networkInfo != null && networkInfo.isConnected())
		{
			if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI)
			{
				return "WIFI";
			}
			else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)
			{
				switch (networkInfo.getSubtype())
				{
					case TelephonyManager.NETWORK_TYPE_GPRS:
					case TelephonyManager.NETWORK_TYPE_EDGE:
					case TelephonyManager.NETWORK_TYPE_CDMA:
					case TelephonyManager.NETWORK_TYPE_1xRTT:
					case TelephonyManager.NETWORK_TYPE_IDEN:
					{
						// The raw subtype number is appended, so EDGE, whose constant is 2, gives
						// "2G (2)".
						return "2G (" + networkInfo.getSubtype() + ")";
					}
					case TelephonyManager.NETWORK_TYPE_UMTS:
					case TelephonyManager.NETWORK_TYPE_EVDO_0:
					case TelephonyManager.NETWORK_TYPE_EVDO_A:
					case TelephonyManager.NETWORK_TYPE_HSDPA:
					case TelephonyManager.NETWORK_TYPE_HSUPA:
					case TelephonyManager.NETWORK_TYPE_HSPA:
					case TelephonyManager.NETWORK_TYPE_EVDO_B:
					case TelephonyManager.NETWORK_TYPE_EHRPD:
					case TelephonyManager.NETWORK_TYPE_HSPAP:
					{
						return "3G (" + networkInfo.getSubtype() + ")";
					}
					case TelephonyManager.NETWORK_TYPE_LTE:
					{
						return "4G (" + networkInfo.getSubtype() + ")";
					}
					default:
					{
						// Any subtype not listed above, including newer radio types, gets this
						// generic label with its number.
						return "MOBILE (" + networkInfo.getSubtype() + ")";
					}
				}
			}
			else
			{
				// This covers connected types other than Wi-Fi or mobile, such as Ethernet.
				return "?";
			}
		}
		else
		{
			return "-";
		}
	}
}
