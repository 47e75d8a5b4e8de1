package com.jalnoren.aiolos.net;

import com.jalnoren.aiolos.util.Logger;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Response;

/** Reads a response body as a JSON object. */
public class ResponseParser {
    private static final ResponseParser INSTANCE = new ResponseParser();

    public static ResponseParser getInstance() {
        return INSTANCE;
    }

    /** The body as JSON; an empty object when there is no body. Malformed JSON throws. */
    public JSONObject parse(String tag, Response response) throws IOException, org.json.JSONException {
        String body = response.body() == null ? "" : response.body().string();
        if (body.isEmpty()) {
            Logger.error(tag + "empty response");
            return new JSONObject();
        }
        return new JSONObject(body);
    }
}
