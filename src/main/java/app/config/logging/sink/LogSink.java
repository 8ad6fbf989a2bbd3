package app.config.logging.sink;

import org.json.JSONObject;

/**
 * Receives each log row of the SDK's AppLogger: a JSON object with "time" and "msg".
 */
public interface LogSink {
    void write(JSONObject row);
}
