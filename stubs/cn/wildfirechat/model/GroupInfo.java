/*
 * Stand-in for the IM SDK (not served by any registry): a group's profile.
 */
package cn.wildfirechat.model;

public class GroupInfo {
    public enum GroupType {
        Normal, Free, Restricted, Organization
    }

    public String target;
    public GroupType type = GroupType.Restricted;
    public String name;
    public String portrait;
    public String owner;
    public int memberCount;
    public String extra;
    public String remark;
    public long updateDt;
    public int mute;
    public int joinType;
    public int privateChat;
    public int searchable;
    public int historyMessage;
    public int maxMemberCount;
    public int superGroup;
}
