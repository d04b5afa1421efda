package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.conversation.ConversationFragment;
import model.UiMessage;

/**
 * A message row of the conversation list; each subclass draws the content named by its
 * MessageContentType.
 */
public abstract class MessageViewHolder extends RecyclerView.ViewHolder {
    protected ConversationFragment fragment;
    protected RecyclerView.Adapter adapter;
    protected UiMessage uiMessage;

    public MessageViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(itemView);
        this.fragment = fragment;
        this.adapter = adapter;
    }

    /**
     * Called by the list: keeps the message and binds it.
     */
    public void bind(UiMessage message) {
        uiMessage = message;
        onBind(message);
    }

    public abstract void onBind(UiMessage message);
}
