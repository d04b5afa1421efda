package model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A user's moments profile, as pulled from the moments server and cached by MomentClient;
 * updateDt is the time of its last change.
 */
public class Profile {
    public long updateDt;

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("updateDt", updateDt);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public void fromJson(JSONObject json) {
        updateDt = json.optLong("updateDt");
    }
}
