/*
 * Carries two Integer status codes, receiveStatus and redPacketStatus, with plain accessors and a
 * toString; both are null until set, and this class gives the numbers no meaning of its own.
 */
package cn.brimetec.chat.kit.organization.model;

public class StatusRedPackBean {
    private Integer receiveStatus;
    private Integer redPacketStatus;

    public Integer getReceiveStatus() {
        return this.receiveStatus;
    }

    public Integer getRedPacketStatus() {
        return this.redPacketStatus;
    }

    public void setReceiveStatus(Integer receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public void setRedPacketStatus(Integer redPacketStatus) {
        this.redPacketStatus = redPacketStatus;
    }

    @Override
    public String toString() {
        return "StatusRedPackBean{receiveStatus=" + this.receiveStatus + ", redPacketStatus=" + this.redPacketStatus + '}';
    }
}
