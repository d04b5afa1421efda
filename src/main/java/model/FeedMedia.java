package model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A picture or video of a feed: the paths of the media file and its thumbnail.
 */
public class FeedMedia {
    public String mediaUrl;
    public String thumbUrl;

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("mediaUrl", mediaUrl);
            json.putOpt("thumbUrl", thumbUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public void fromJson(JSONObject json) {
        mediaUrl = json.optString("mediaUrl", null);
        thumbUrl = json.optString("thumbUrl", null);
    }
}
