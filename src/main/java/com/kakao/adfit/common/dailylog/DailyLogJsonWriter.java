/*
 * Converts a LogModel to JSON text and back. toJson builds one nested object per ad unit from its
 * counter map. fromJson recreates the model from its date and refills each counter entry as a
 * string.
 */
package com.kakao.adfit.common.dailylog;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Writes a log model as JSON: {"date": day, "counters": {adUnitId: {actionId: "count"}}}, and reads
 * it back.
 */
public final class DailyLogJsonWriter {
    public final Context context;

    public DailyLogJsonWriter(Context context) {
        this.context = context;
    }

    public String toJson(LogModel model) {
        try {
            JSONObject counters = new JSONObject();
            for (Map.Entry<String, LogModel.CounterMap> unit : model.getCounters().entrySet()) {
                counters.put(unit.getKey(), new JSONObject(unit.getValue()));
            }
            // Any JSONException yields an empty string, so callers get "" rather than partial
            // JSON.
            return new JSONObject().put("date", model.getDate().day).put("counters", counters).toString();
        } catch (JSONException e) {
            return "";
        }
    }

    public LogModel fromJson(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        // getLong, getJSONObject and getString throw JSONException when a field is missing or has
        // the wrong type, and the caller must handle it. A count stored as a number comes back in
        // its string form.
        LogModel model = new LogModel(root.getLong("date"));
        JSONObject counters = root.getJSONObject("counters");
        for (java.util.Iterator<String> units = counters.keys(); units.hasNext(); ) {
            String unit = units.next();
            JSONObject actions = counters.getJSONObject(unit);
            for (java.util.Iterator<String> names = actions.keys(); names.hasNext(); ) {
                String action = names.next();
                model.getCounter(unit).put(action, actions.getString(action));
            }
        }
        return model;
    }
}
