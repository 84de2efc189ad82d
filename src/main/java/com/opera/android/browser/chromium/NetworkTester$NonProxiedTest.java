/*
 * Runs a native network test for a VPN loading-failure notifier and handles its completion once.
 * The constructor creates the native test object. onTestCompleted frees it and zeroes the pointer
 * so repeat calls return early, marks the VPN unreachable when the code is 0 while still
 * connecting, then runs the done callback and clears the active test.
 */
package com.opera.android.browser.chromium;

import J.N;

import android.support.annotation.LoggingProperties;

import com.opera.android.vpn.VpnLoadingFailureNotifier;

import org.chromium.base.annotations.CalledByNative;


public class NetworkTester$NonProxiedTest
{
	public final VpnLoadingFailureNotifier.NetworkTestListener owner;
	public long nativePointer;

	public NetworkTester$NonProxiedTest(VpnLoadingFailureNotifier.NetworkTestListener testRunner)
	{
		this.owner = testRunner;
		nativePointer = N.MIR5g6Sp(this);
	}

	@CalledByNative
	public final void onTestCompleted(int responseCode)
	{
		if (nativePointer == 0)
		{
			return;
		}

		N.MDxXurEr(nativePointer);
		nativePointer = 0;

		VpnLoadingFailureNotifier testRunner = owner.owner;
		if (responseCode == 0 && testRunner.state == VpnLoadingFailureNotifier.LoadingState.ConnectingAndStillLoading)
		{
			LoggingProperties.DisableLogging();
			testRunner.state = VpnLoadingFailureNotifier.LoadingState.VpnUnreachable;
		}

		testRunner.onDone.run();
		testRunner.activeTest = null;
	}
}
