/*
 * Holds one user's settings, keyed by id and userId: six Boolean switches covering reallocation,
 * red envelopes, transfer, email search, name search and whether a payment password is set. Each
 * field has a plain getter and setter, and toString lists them all; nothing checks or converts a
 * value.
 */
package cn.brimetec.chat.kit.organization.model;

public class SettingBean {
    private Integer id;
    /**
     * All six switches are Boolean objects, not boolean, so each has three states: true, false,
     * and null when never set; unboxing a null one into boolean throws NullPointerException, so
     * callers should test for null or compare with Boolean.TRUE.
     */
    private Boolean isDisableReallocation;
    private Boolean isDisableRedEnvelopes;
    private Boolean isDisableTransfer;
    private Boolean isEmailSearch;
    private Boolean isNameSearch;
    private Boolean isSetPaymentPassword;
    private String userId;

    public Integer getId() {
        return this.id;
    }

    public Boolean getIsDisableReallocation() {
        return this.isDisableReallocation;
    }

    public Boolean getIsDisableRedEnvelopes() {
        return this.isDisableRedEnvelopes;
    }

    public Boolean getIsDisableTransfer() {
        return this.isDisableTransfer;
    }

    public Boolean getIsEmailSearch() {
        return this.isEmailSearch;
    }

    public Boolean getIsNameSearch() {
        return this.isNameSearch;
    }

    public Boolean getIsSetPaymentPassword() {
        return this.isSetPaymentPassword;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsDisableReallocation(Boolean isDisableReallocation) {
        this.isDisableReallocation = isDisableReallocation;
    }

    public void setIsDisableRedEnvelopes(Boolean isDisableRedEnvelopes) {
        this.isDisableRedEnvelopes = isDisableRedEnvelopes;
    }

    public void setIsDisableTransfer(Boolean isDisableTransfer) {
        this.isDisableTransfer = isDisableTransfer;
    }

    public void setIsEmailSearch(Boolean isEmailSearch) {
        this.isEmailSearch = isEmailSearch;
    }

    public void setIsNameSearch(Boolean isNameSearch) {
        this.isNameSearch = isNameSearch;
    }

    public void setIsSetPaymentPassword(Boolean isSetPaymentPassword) {
        this.isSetPaymentPassword = isSetPaymentPassword;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Unset switches print as null, e.g. isNameSearch=null, which tells them apart from an
        // explicit false.
        return "SettingBean{id=" + this.id + ", userId='" + this.userId + "', isDisableRedEnvelopes=" + this.isDisableRedEnvelopes + ", isDisableTransfer=" + this.isDisableTransfer + ", isDisableReallocation=" + this.isDisableReallocation + ", isSetPaymentPassword=" + this.isSetPaymentPassword + ", isNameSearch=" + this.isNameSearch + ", isEmailSearch=" + this.isEmailSearch + '}';
    }
}
