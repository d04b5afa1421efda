/*
 * Feed visibility codes 0 to 3, passed to postFeed as Feed.visibility.
 */
package cn.wildfirechat.moment;

public interface VisibilityType {
    int PUBLIC = 0;
    int FRIENDS = 1;
    int GROUPS = 2;
    int PRIVATE = 3;
}
