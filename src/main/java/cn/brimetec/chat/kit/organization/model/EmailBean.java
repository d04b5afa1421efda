/*
 * Holds one person's contact record: identity (userId, name, displayName), contact details
 * (mobile, email, address, company, social), aliases, portrait, gender, type, a deleted flag,
 * updateDt and an extra string. Each field has a getter and a setter, and toString prints them
 * all. Nothing validates or converts a value, so each comes back exactly as it was set. Unset
 * object fields stay null and unset int fields stay 0.
 */
package cn.brimetec.chat.kit.organization.model;

public class EmailBean {
    private String address;
    private String company;
    /**
     * Six fields (deleted, friendAlias, gender, groupAlias, portrait, type) are public as well as
     * having accessors, so code can write them directly and skip the setters; both paths change
     * the same value.
     */
    public int deleted;
    private String displayName;
    private String email;
    private String extra;
    public String friendAlias;
    public int gender;
    public String groupAlias;
    private String mobile;
    private String name;
    public String portrait;
    private String social;
    public int type;
    /**
     * Boxed Long, so it stays null until set, unlike the int fields, which default to 0; unboxing
     * it while null throws NullPointerException.
     */
    private Long updateDt;
    private String userId;

    public String getAddress() {
        return this.address;
    }

    public String getCompany() {
        return this.company;
    }

    public int getDeleted() {
        return this.deleted;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public String getEmail() {
        return this.email;
    }

    public String getExtra() {
        return this.extra;
    }

    public String getFriendAlias() {
        return this.friendAlias;
    }

    public int getGender() {
        return this.gender;
    }

    public String getGroupAlias() {
        return this.groupAlias;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getName() {
        return this.name;
    }

    public String getPortrait() {
        return this.portrait;
    }

    public String getSocial() {
        return this.social;
    }

    public int getType() {
        return this.type;
    }

    public Long getUpdateDt() {
        return this.updateDt;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setFriendAlias(String friendAlias) {
        this.friendAlias = friendAlias;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGroupAlias(String groupAlias) {
        this.groupAlias = groupAlias;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setSocial(String social) {
        this.social = social;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateDt(Long updateDt) {
        this.updateDt = updateDt;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Prints fields in a different order from their declaration, quoting strings but not
        // numbers, and shows null as the text null, so an unset name appears as name='null' rather
        // than as an empty string.
        return "EmailBean{userId='" + this.userId + "', name='" + this.name + "', displayName='" + this.displayName + "', mobile='" + this.mobile + "', email='" + this.email + "', address='" + this.address + "', company='" + this.company + "', social='" + this.social + "', extra='" + this.extra + "', updateDt=" + this.updateDt + ", groupAlias='" + this.groupAlias + "', friendAlias='" + this.friendAlias + "', portrait='" + this.portrait + "', gender=" + this.gender + ", type=" + this.type + ", deleted=" + this.deleted + '}';
    }
}
