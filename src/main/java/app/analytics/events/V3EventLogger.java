/*
 * Turns event data into a JSON object marked with "_event_v3" set to 1, then passes it to
 * AgentFacade.reportEventJson with "event_v3" and the event name. Both methods drop the event
 * without reporting when the name is empty. The Bundle variant copies every bundle entry into a
 * fresh JSON object; the JSON variant adds the marker to the object it is given.
 */
package app.analytics.events;

import net.velraria.StringUtils2;
import agent.report.core.AgentFacade;

import android.os.Bundle;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class V3EventLogger {

    public static void logJsonEvent(String eventName, JSONObject jsonObject) {
        if (StringUtils2.isEmpty(eventName)) return;
        JSONObject jsonObservation = (jsonObject == null) ? new JSONObject() : jsonObject;
        try {
            // The marker is written into the caller's own object, so the JSONObject passed in has
            // changed by the time this method returns.
            jsonObservation.put("_event_v3", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AgentFacade.reportEventJson(null, "event_v3", eventName, null, 0L, 0L, jsonObservation);
    }

    public static void logBundleEvent(String eventName, Bundle bundle) {
        if (StringUtils2.isEmpty(eventName)) return;
        JSONObject jsonObservation = new JSONObject();
        try {
            // The marker is put in first, so a bundle key named "_event_v3" would overwrite it.
            jsonObservation.put("_event_v3", 1);
            if (bundle != null) {
                Iterator localIterator = bundle.keySet().iterator();
                while (localIterator.hasNext()) {
                    String str = (String)localIterator.next();
                    jsonObservation.put(str, bundle.get(str));
                }
            }
        } catch(Throwable e) {
            // If copying fails partway, the event is still reported with whatever keys were copied
            // before the failure.
            e.printStackTrace();
        }
        AgentFacade.reportEventJson(null, "event_v3", eventName, null, 0L, 0L, jsonObservation);
    }
}
