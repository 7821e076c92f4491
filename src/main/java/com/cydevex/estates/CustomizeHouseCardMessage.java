/*
 * Chat message content for house cards: a text plus an extra string, encoded as UTF-8 JSON with
 * the keys content and extra. The library decodes received bytes through the byte-array
 * constructor and sends what encode returns.
 */
package com.cydevex.estates;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * House card message: a text, and in extra the JSON list of the cards of the houses shown (read by MyHouseCardMessageItemProvider).
 * Sent as JSON {"content", "extra"}.
 */
@MessageTag(value = "CY:HouseCardMsg", flag = MessageTag.ISCOUNTED)
public class CustomizeHouseCardMessage extends MessageContent {
    private String content;
    private String extra;

    public CustomizeHouseCardMessage(String content, String extra) {
        this.content = content;
        this.extra = extra;
    }

    public CustomizeHouseCardMessage(byte[] data) {
        try {
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // A missing key yields null through the null fallback, and malformed JSON leaves
            // content null.
            content = o.optString("content", null);
            extra = o.optString("extra", null);
        } catch (JSONException e) {
            content = null;
        }
    }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            // putOpt leaves out null fields, so an encode followed by a decode gives null back for
            // them.
            o.putOpt("content", content);
            o.putOpt("extra", extra);
        } catch (JSONException ignored) {
        }
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getContent() {
        return content;
    }

    public String getExtra() {
        return extra;
    }
}
