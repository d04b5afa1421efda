/*
 * Loads up to PAGE messages of one conversation from the IM SDK when its view is created, and
 * shows them in a RecyclerView built in code. holderType maps each message content to an index
 * into the parallel HOLDERS and LAYOUTS arrays. That index decides which messages are kept, and it
 * also serves as the RecyclerView view type. MessageAdapter inflates the layout at that index,
 * builds the holder at that index by reflection, then binds the UiMessage.
 */
package cn.brimetec.chat.kit.conversation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import annotation.MessageContentType;
import cn.brimetec.chat.kit.AppResources;
import cn.brimetec.chat.kit.conversation.message.viewholder.ImageMessageViewHolder;
import cn.brimetec.chat.kit.conversation.message.viewholder.LinkMessageViewHolder;
import cn.brimetec.chat.kit.conversation.message.viewholder.MessageViewHolder;
import cn.brimetec.chat.kit.conversation.message.viewholder.RedPackViewHolder;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;
import model.UiMessage;

/**
 * The messages of the conversation named by the arguments ("type": a ConversationType name,
 * "target", "line"), oldest first, each drawn by the holder whose MessageContentType is its
 * content's; messages no holder draws are left out.
 */
public class ConversationFragment extends Fragment {
    /**
     * HOLDERS and LAYOUTS are read by the same index, so a new holder needs its layout at the same
     * position. Each listed class must carry MessageContentType, since holderType reads that
     * annotation without checking for it.
     */
    private static final Class<?>[] HOLDERS = {RedPackViewHolder.class, ImageMessageViewHolder.class, LinkMessageViewHolder.class};
    private static final int[] LAYOUTS = {AppResources.AppLayouts.conversation_item_red_pack,
            AppResources.AppLayouts.conversation_item_image, AppResources.AppLayouts.conversation_item_link};
    private static final int PAGE = 100;

    private final List<UiMessage> messages = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        Conversation conversation = new Conversation(Conversation.ConversationType.valueOf(args.getString("type", "Single")),
                args.getString("target"), args.getInt("line"));
        // The list is a field, so it is emptied before refilling when the view is created again.
        messages.clear();
        for (Message message : ChatManager.getInstance().getMessages(conversation, 0, true, PAGE, null)) {
            // Keeping only contents that have a holder means getItemViewType never yields -1,
            // which would index LAYOUTS out of range.
            if (holderType(message.content) >= 0) {
                messages.add(new UiMessage(message));
            }
        }
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(new MessageAdapter());
        return recyclerView;
    }

    /**
     * The first match in HOLDERS order wins, and isInstance also matches subclasses of an
     * annotated content class. For example, a content matching only LinkMessageViewHolder's type
     * returns 2, and one matching none returns -1.
     */
    private static int holderType(MessageContent content) {
        for (int i = 0; i < HOLDERS.length; i++) {
            if (HOLDERS[i].getAnnotation(MessageContentType.class).value().isInstance(content)) {
                return i;
            }
        }
        return -1;
    }

    private class MessageAdapter extends RecyclerView.Adapter<MessageViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return holderType(messages.get(position).message.content);
        }

        @Override
        public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(LAYOUTS[viewType], parent, false);
            try {
                // Each holder class needs a public constructor taking (ConversationFragment,
                // RecyclerView.Adapter, View), as MessageViewHolder's does; any reflection failure
                // is rethrown unchecked.
                return (MessageViewHolder) HOLDERS[viewType]
                        .getConstructor(ConversationFragment.class, RecyclerView.Adapter.class, View.class)
                        .newInstance(ConversationFragment.this, this, itemView);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void onBindViewHolder(MessageViewHolder holder, int position) {
            holder.bind(messages.get(position));
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
