/*
 * Parcelable red packet record; writeToParcel and CREATOR move the same ten fields in the same
 * order, from id to tokenName, and changing one side without the other makes every later field
 * read the wrong bytes.
 */
package cn.wildfirechat.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * A red packet as its message carries it: type 2 is exclusive to receiverId.
 */
public class RedPackInfo implements Parcelable {
    private long id;
    private int type;
    private String roomId;
    private String senderId;
    private String receiverId;
    private String content;
    private int status;
    private int totalQuantity;
    /**
     * Sent through the parcel as a Serializable, not field by field.
     */
    private BigDecimal remainingAmount;
    private String tokenName;

    public static final Creator<RedPackInfo> CREATOR = new Creator<RedPackInfo>() {
        @Override
        public RedPackInfo createFromParcel(Parcel in) {
            // Uses the implicit no-argument constructor and fills the private fields directly,
            // reading them in writeToParcel's order.
            RedPackInfo info = new RedPackInfo();
            info.id = in.readLong();
            info.type = in.readInt();
            info.roomId = in.readString();
            info.senderId = in.readString();
            info.receiverId = in.readString();
            info.content = in.readString();
            info.status = in.readInt();
            info.totalQuantity = in.readInt();
            // readSerializable gives back what writeSerializable stored, null included; the cast
            // restores the BigDecimal type.
            info.remainingAmount = (BigDecimal) in.readSerializable();
            info.tokenName = in.readString();
            return info;
        }

        @Override
        public RedPackInfo[] newArray(int size) {
            // Empty array with every slot null, used by Parcel when reading arrays of this type.
            return new RedPackInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(type);
        dest.writeString(roomId);
        dest.writeString(senderId);
        dest.writeString(receiverId);
        dest.writeString(content);
        dest.writeInt(status);
        dest.writeInt(totalQuantity);
        dest.writeSerializable(remainingAmount);
        dest.writeString(tokenName);
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    /**
     * Boxes the primitive id, so the result is never null.
     */
    public Long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public String getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }

    public int getTotalQuantity() {
        return totalQuantity;
    }

    public BigDecimal getRemainingAmount() {
        return remainingAmount;
    }

    public String getTokenName() {
        return tokenName;
    }
}
