package anet.network;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import anet.monitor.NetworkMonitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkSdkSettingTest {

    @Test
    public void onlyTheFirstContextIsKept() {
        NetworkSdkSetting.initWithContext(null);
        assertNull(NetworkSdkSetting.getContext());
        Context context = RuntimeEnvironment.getApplication();
        NetworkSdkSetting.initWithContext(context);
        NetworkSdkSetting.initWithContext(new android.content.ContextWrapper(context));
        assertSame(context, NetworkSdkSetting.getContext());
        assertNotNull(NetworkMonitor.getNetworkSpeed());
    }
}
