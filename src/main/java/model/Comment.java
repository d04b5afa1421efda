/*
 * Converts a comment to and from a JSON object whose keys match the field names. toJson skips
 * string fields that are null, and fromJson reads a missing key as null for strings and 0 for
 * numbers, so a comment with null strings comes back the same after a round trip.
 */
package model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A comment on a feed (or a reply to another comment), as posted through MomentClient.
 */
public class Comment {
    public long id;
    public long feedId;
    public int replyType;
    public String text;
    public String imageUrl;
    public long replyId;
    public String replyUserId;
    public String sender;
    public long timestamp;

    /**
     * A caught JSONException is only printed, and the object built so far is returned.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("feedId", feedId);
            json.put("replyType", replyType);
            json.putOpt("text", text);
            json.putOpt("imageUrl", imageUrl);
            json.put("replyId", replyId);
            json.putOpt("replyUserId", replyUserId);
            json.putOpt("sender", sender);
            json.put("timestamp", timestamp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public void fromJson(JSONObject json) {
        id = json.optLong("id");
        feedId = json.optLong("feedId");
        replyType = json.optInt("replyType");
        text = json.optString("text", null);
        imageUrl = json.optString("imageUrl", null);
        replyId = json.optLong("replyId");
        replyUserId = json.optString("replyUserId", null);
        sender = json.optString("sender", null);
        timestamp = json.optLong("timestamp");
    }
}
