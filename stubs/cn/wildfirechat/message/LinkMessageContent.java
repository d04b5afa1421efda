/*
 * Stand-in for the IM SDK (not served by any registry): a link message.
 */
package cn.wildfirechat.message;

public class LinkMessageContent extends MessageContent {
    private String title;
    private String contentDigest;
    private String url;
    private String thumbnailUrl;

    public LinkMessageContent(String title, String contentDigest, String url, String thumbnailUrl) {
        this.title = title;
        this.contentDigest = contentDigest;
        this.url = url;
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContentDigest() {
        return contentDigest;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
