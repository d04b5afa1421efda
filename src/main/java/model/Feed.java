/*
 * Converts a feed, with its media and comments, to and from a JSON object. toJson nests the
 * results of FeedMedia.toJson and Comment.toJson in arrays and writes the three string lists as
 * plain arrays; fromJson rebuilds each part through FeedMedia.fromJson, Comment.fromJson and
 * strings. A null list is written as no key and read back as null, while an empty list stays an
 * empty array, so the two survive a round trip apart.
 */
package model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A moments feed: its text, media, mentioned users, keywords, reminded users, location and
 * visibility (VisibilityType), with the comments on it.
 */
public class Feed {
    public long id;
    public long timestamp;
    public int visibility;
    public String content;
    public List<FeedMedia> medias;
    public List<String> atList;
    public List<String> keywords;
    public List<String> reminders;
    public String location;
    public List<Comment> comments;

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("timestamp", timestamp);
            json.put("visibility", visibility);
            json.putOpt("content", content);
            // With medias null the key is left out; putOpt below does the same for the null string
            // lists.
            if (medias != null) {
                JSONArray array = new JSONArray();
                for (FeedMedia media : medias) {
                    array.put(media.toJson());
                }
                json.put("medias", array);
            }
            json.putOpt("atList", atList == null ? null : new JSONArray(atList));
            json.putOpt("keywords", keywords == null ? null : new JSONArray(keywords));
            json.putOpt("reminders", reminders == null ? null : new JSONArray(reminders));
            json.putOpt("location", location);
            if (comments != null) {
                JSONArray array = new JSONArray();
                for (Comment comment : comments) {
                    array.put(comment.toJson());
                }
                json.put("comments", array);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public void fromJson(JSONObject json) {
        id = json.optLong("id");
        timestamp = json.optLong("timestamp");
        visibility = json.optInt("visibility");
        content = json.optString("content", null);
        JSONArray array = json.optJSONArray("medias");
        // Reset first so a reused Feed does not keep its old list when the key is missing.
        medias = null;
        if (array != null) {
            medias = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                FeedMedia media = new FeedMedia();
                media.fromJson(array.optJSONObject(i));
                medias.add(media);
            }
        }
        atList = strings(json.optJSONArray("atList"));
        keywords = strings(json.optJSONArray("keywords"));
        reminders = strings(json.optJSONArray("reminders"));
        location = json.optString("location", null);
        // Comments are read the same way as medias: null when the key is missing.
        array = json.optJSONArray("comments");
        comments = null;
        if (array != null) {
            comments = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                Comment comment = new Comment();
                comment.fromJson(array.optJSONObject(i));
                comments.add(comment);
            }
        }
    }

    /**
     * Copies a JSON array into a list of strings, turning each element into its string form, so
     * ["a", 3] gives ["a", "3"]; a null array gives null.
     */
    private static List<String> strings(JSONArray array) {
        if (array == null) {
            return null;
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }
}
