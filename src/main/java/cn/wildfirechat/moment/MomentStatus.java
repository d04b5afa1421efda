/*
 * Two moment status codes: 0 for offline and 1 for online.
 */
package cn.wildfirechat.moment;

public interface MomentStatus {
    int OFFLINE = 0;
    int ONLINE = 1;
}
