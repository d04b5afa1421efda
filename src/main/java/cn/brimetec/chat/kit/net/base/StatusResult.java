package cn.brimetec.chat.kit.net.base;

/**
 * A response that reports only a status: code 0 is success.
 */
public class StatusResult {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
