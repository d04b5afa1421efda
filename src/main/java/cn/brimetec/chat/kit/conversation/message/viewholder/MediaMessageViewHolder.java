package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.wildfirechat.message.Message;
import model.UiMessage;

/**
 * A row of a media message: loads the media (its thumbnail first), previews it full screen, and
 * shows the transfer progress of the bound message.
 */
public abstract class MediaMessageViewHolder extends MessageViewHolder {
    private String mediaUrl;

    public MediaMessageViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    @Override
    public void bind(UiMessage message) {
        super.bind(message);
        onUpdateProgress(message.message);
    }

    protected void loadMedia(Bitmap thumbnail, String url, ImageView imageView) {
        mediaUrl = url;
        RequestBuilder<Drawable> request = Glide.with(fragment).load(url);
        if (thumbnail != null) {
            request = request.placeholder(new BitmapDrawable(imageView.getResources(), thumbnail));
        }
        request.into(imageView);
    }

    /**
     * Shows the media last loaded full screen; a tap closes it.
     */
    protected void previewMedia() {
        Dialog dialog = new Dialog(fragment.getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(fragment.getActivity());
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(imageView);
        Glide.with(fragment).load(mediaUrl).into(imageView);
        dialog.show();
    }

    /**
     * Shows the message's transfer progress (uiMessage.progress); subclasses draw it.
     */
    protected void onUpdateProgress(Message message) {
    }
}
