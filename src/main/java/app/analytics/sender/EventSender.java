/*
 * Queues JSON events in memory and sends them one at a time from a background SenderThread as HTTP
 * GET requests to a configured host. The single instance comes from getInstance. setHost must be
 * called before setEnabled(true): run exits at once when the host is empty, and only a later
 * off-to-on switch starts a new thread. Disabling interrupts the thread but leaves unsent events
 * in the queue for the next run.
 */
package app.analytics.sender;

import net.velraria.AppLogger;
import net.velraria.HttpSender;
import sdk.common.base.util.thread.SenderThread;

import android.net.Uri;
import android.text.TextUtils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONObject;

public class EventSender implements Runnable {
  private static volatile EventSender instance;
  /**
   * The queue is unbounded, so events keep accumulating while sending is slow or stalled.
   */
  private BlockingQueue<JSONObject> pendingEvents = new LinkedBlockingQueue();

  private volatile boolean enabled = false;
  private String host = null;
  private SenderThread senderThread;

  private EventSender() {
  }

  public static EventSender getInstance() {
    if (instance == null) {
      synchronized (EventSender.class) {
        if (instance == null) {
          instance = new EventSender();
        }
      }
    }
    return instance;
  }

  public void enqueue(JSONObject event) {
    // Events enqueued while sending is disabled are dropped, not held.
    if (event != null && enabled) {
      pendingEvents.add(event);
    }
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setHost(String host) {
    this.host = host;
  }

  /**
   * A thread starts only when the flag flips from off to on. Disabling interrupts the running
   * thread and drops the reference.
   */
  public synchronized void setEnabled(boolean enabled) {
    if (this.enabled == enabled) return;
    this.enabled = enabled;
    // The singleton itself is the Runnable, so the new thread executes run() below.
    if (this.enabled && instance != null) {
      senderThread = new SenderThread(instance, "EventSender", true);
      senderThread.start();
    } else {
      // The interrupt wakes the thread if it is blocked waiting in take().
      if (senderThread != null) senderThread.interrupt();
      senderThread = null;
    }
  }

  @Override
  public void run() {
    // Sends queued events one by one until interrupted, disabled or no host is set.
    while (true) {
      try {
        if (Thread.interrupted()) {
          break;
        }
        if (!enabled) {
          break;
        }
        if (TextUtils.isEmpty(host)) {
          break;
        }
        // This call blocks until an event arrives. An interrupt while waiting throws
        // InterruptedException, which the outer catch turns into loop exit.
        JSONObject event = pendingEvents.take();
        if (event != null) {
          try {
            // A host given with its scheme (e.g. "http://127.0.0.1:8080") keeps that scheme.
            Uri.Builder buildUpon = Uri.parse((host.contains("://") ? host : "https://" + host) + "/").buildUpon();
            buildUpon.appendQueryParameter("parameter", event.toString());
            String resJson = HttpSender.getInstance().get(buildUpon.toString());
            // A send counts as a success only when the response JSON has "data" equal to
            // "success". Failed events are logged and not queued again.
            boolean isSuccess = "success".equals(new JSONObject(resJson).opt("data"));
            if (isSuccess) {
              AppLogger.log("EventSender", "send success event = " + event.toString() + " resJson = " + resJson);
            } else {
              AppLogger.log("EventSender", "send fail event = " + event.toString() + " resJson = " + resJson);
            }
          } catch (Exception ex) {
            // Per-event errors, such as a network failure or an unparsable response, are caught
            // here so the loop goes on to the next event.
            AppLogger.log("EventSender", "send exception event = " + event.toString() + " e = " + ex.getMessage());
          }
        }
      } catch (Exception e) {
        // Any other exception, including an interrupt during take, ends the thread.
        break;
      }
    }
  }
}
