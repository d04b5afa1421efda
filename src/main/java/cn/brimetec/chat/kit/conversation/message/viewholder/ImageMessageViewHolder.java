/*
 * Shows an image message in the conversation list as a bubble sized from the image's stored
 * dimensions, then hands the embedded thumbnail and a chosen source to loadMedia of
 * MediaMessageViewHolder. onBind recomputes the size and the source on every bind, so a recycled
 * holder never keeps the previous image. onUpdateProgress drives the upload overlay for outgoing
 * messages. A tap marks a received image as played and opens the preview.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import annotation.EnableContextMenu;
import annotation.MessageContentType;

import model.UiMessage;

import cn.brimetec.chat.kit.AppResources;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.utils.FileUtils;
import cn.brimetec.chat.kit.widget.BubbleImageView;
import cn.wildfirechat.message.ImageMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.message.core.MessageStatus;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

import image.ImageSizeUtils;

@EnableContextMenu
@MessageContentType(ImageMessageContent.class)
public class ImageMessageViewHolder extends MediaMessageViewHolder {
    private static final String TAG = "ImageMessageContentView";

    BubbleImageView imageView;
    /**
     * Source picked by the latest onBind: the local path, the remote URL or the secret-chat URL,
     * in rising priority.
     */
    private String imageUrl;

    public ImageMessageViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
        initViews(itemView);
        initListeners(itemView);
    }

    private void initViews(View view) {
        imageView = view.findViewById(AppResources.AppIds.imageView);
    }

    private void initListeners(View view) {
        // The click is hooked once in the constructor on the same view held in imageView. The
        // handler reads the bound message only when tapped, so it stays correct across rebinds.
        view.findViewById(AppResources.AppIds.imageView).setOnClickListener(this::onImageClick);
    }

    private void onImageClick(View view) {
        markPlayedAndRefresh();
    }


    @Override
    public void onBind(UiMessage message) {
        ImageMessageContent imageContent = (ImageMessageContent) message.message.content;
        Bitmap localBmp = imageContent.getThumbnail();
        // Width and height are truncated to int before scaling. Any side that comes back zero or
        // negative falls back to 200 px, so an image with unknown dimensions gets a 200×200
        // bubble.
        int[] size = ImageSizeUtils.calculateSize((int) imageContent.getImageWidth(), (int) imageContent.getImageHeight());
        int w = size[0] > 0 ? size[0] : 200;
        int h = size[1] > 0 ? size[1] : 200;
        // Both sides are written on every bind so that a reused holder does not keep the previous
        // image's size.
        imageView.getLayoutParams().width = w;
        imageView.getLayoutParams().height = h;

        // A local file that still exists wins, so the sender's own and already downloaded images
        // load without the network.
        if (FileUtils.isFileExists(imageContent.localPath)) {
            imageUrl = imageContent.localPath;
        } else {
            imageUrl = imageContent.remoteUrl;
        }
        // In a secret chat the URL from SecretChatUtils replaces whichever source was picked
        // above.
        if (message.message.conversation.type == Conversation.ConversationType.SecretChat) {
            imageUrl = cn.brimetec.chat.kit.utils.SecretChatUtils.getMediaUrl(message.message);
        }

        loadMedia(localBmp, imageUrl, imageView);
    }

    @Override
    protected void onUpdateProgress(Message message) {
        super.onUpdateProgress(message);
        // Only an outgoing message that is still sending shows the percentage and shadow; the
        // percentage comes from the bound uiMessage, not from the parameter. Failed and sent
        // messages and every incoming message hide them. Other outgoing statuses leave the overlay
        // as it was.
        if (message.content instanceof ImageMessageContent) {
            if (message.direction == MessageDirection.Send) {
                if (message.status == MessageStatus.Sending) {
                    imageView.setPercent(uiMessage.progress);
                    imageView.setProgressVisible(true);
                    imageView.showShadow(true);
                } else if (message.status == MessageStatus.Send_Failure) {
                    imageView.setProgressVisible(false);
                    imageView.showShadow(false);
                } else if (message.status == MessageStatus.Sent) {
                    imageView.setProgressVisible(false);
                    imageView.showShadow(false);
                }
            } else {
                imageView.setProgressVisible(false);
                imageView.showShadow(false);
            }
        }
    }

    /**
     * Only a received message not yet Played changes: first the in-memory status, then the stored
     * one through ChatManager. The preview opens in every case.
     */
    void markPlayedAndRefresh() {
        // 设置为已播放，并且更新本地消息状态为已播放
        if (uiMessage.message.direction == MessageDirection.Receive && uiMessage.message.status != MessageStatus.Played) {
            uiMessage.message.status = MessageStatus.Played;
            // 更新本地消息状态为已播放
            ChatManager.getInstance().setMediaMessagePlayed(uiMessage.message.messageId);
        }

        previewMedia();
    }
}
