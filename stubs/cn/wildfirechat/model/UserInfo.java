/*
 * Stand-in for the IM SDK (not served by any registry): a user's profile.
 */
package cn.wildfirechat.model;

public class UserInfo {
    public String uid;
    public String name;
    public String displayName;
    public int gender;
    public String portrait;
    public String mobile;
    public String email;
    public String address;
    public String company;
    public String social;
    public String extra;
    public String friendAlias;
    public String groupAlias;
    public long updateDt;
    public int type;
    public int deleted;

    public String getPortrait() {
        return portrait;
    }
}
