/*
 * Keeps small app state. A static ocrResult string passes text between screens in memory only, and
 * a private preferences file holds a first-run flag and the translation history as one JSON array
 * string.
 */
package com.velmetia.kyfiletrans.Util;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataUtil {

    public static String ocrResult = "";

    private static SharedPreferences getSP(Context context) {
        return context.getSharedPreferences("kyfiletrans", Context.MODE_PRIVATE);
    }

    public static boolean getFirstData(Context context) {
        // Defaults to true, so a fresh install reads as a first run until setFirstData stores
        // false.
        return getSP(context).getBoolean("first", true);
    }

    public static void setFirstData(Context context, boolean first) {
        getSP(context).edit().putBoolean("first", first).apply();
    }

    /** Oldest first: {"src", "result"}. */
    public static JSONArray getHistory(Context context) {
        try {
            // A missing key parses as an empty array, and stored text that fails to parse is also
            // treated as an empty history rather than thrown.
            return new JSONArray(getSP(context).getString("history", "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    public static void addHistory(Context context, String src, String result) {
        // Read, append, write back; apply updates the in-memory preferences at once, so two quick
        // calls both keep their entries.
        JSONArray history = getHistory(context);
        try {
            history.put(new JSONObject().put("src", src).put("result", result));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getSP(context).edit().putString("history", history.toString()).apply();
    }
}
