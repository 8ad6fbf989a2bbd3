/*
 * Static entry point that forwards start, stop, speed and score queries to the instance returned
 * by b.a(), and listener registration and removal to a.a(). start, stop and getNetworkSpeed catch
 * and log any Throwable. startOnce, getNetworkScore and the listener methods let exceptions reach
 * the caller.
 */
package anet.monitor;

import android.content.Context;

import anet.channel.monitor.INetworkQualityChangeListener;
import anet.channel.monitor.NetworkSpeed;
import anet.channel.monitor.a;
import anet.channel.monitor.b;
import anet.channel.monitor.f;
import anet.channel.util.ALog;

import java.util.concurrent.atomic.AtomicBoolean;

public class NetworkMonitor {

    private static final String LOG_TAG = "anet.Monitor";

    /**
     * Only startOnce sets this, so d() runs at most once through that path; start() neither checks
     * nor sets it.
     */
    static AtomicBoolean started = new AtomicBoolean(false);

    public static void start(){
        try{
            b.a().d();
        }
        catch (Throwable e){
            ALog.e(LOG_TAG, "start failed", null, e);
        }
    }

    public static void registerListener(INetworkQualityChangeListener listener){
        addListener(listener, null);
    }

    public static void addListener(INetworkQualityChangeListener listener, f config){
        a.a().a(listener, config);
    }

    public static NetworkSpeed getNetworkSpeed() {
        // Fast is returned when the lookup or the code conversion throws.
        NetworkSpeed code = NetworkSpeed.Fast;
        try{
            code = NetworkSpeed.valueOfCode(b.a().b());
        }
        catch (Throwable e){
            ALog.e(LOG_TAG, "getNetworkSpeed failed", null, e);
        }
        return code;
    }

    public static double getNetworkScore(){
        return b.a().c();
    }

    /**
     * compareAndSet flips the flag before d() runs, so if d() throws, later calls do not retry it.
     */
    public static synchronized void startOnce(){
        if(started.compareAndSet(false, true)){
            b.a().d();
        }
    }

    @Deprecated
    public static anetwork.channel.monitor.speed.NetworkSpeed getNetworkQuality(){
        return anetwork.channel.monitor.speed.NetworkSpeed.valueOfCode(getNetworkSpeed().getCode());
    }

    @Deprecated
    public static synchronized void startWithContext(Context context) {
        startOnce();
    }


    public static void removeListener(INetworkQualityChangeListener listener){
        a.a().a(listener);
    }

    public static void stop(){
        try{
            b.a().e();
        }
        catch (Throwable e){
            ALog.e(LOG_TAG, "stop failed", null, e);
        }
    }
}
