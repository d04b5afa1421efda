/*
 * Shows a link message as a card with a title, a digest and a thumbnail, and opens the link in
 * WfcWebViewActivity when the card is tapped. onBind stores the content in linkContent, which the
 * click handler reads, so a tap uses the most recently bound message.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import annotation.EnableContextMenu;
import annotation.MessageContentType;

import model.UiMessage;

import cn.brimetec.chat.kit.AppResources;
import cn.brimetec.chat.kit.WfcWebViewActivity;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.wildfirechat.message.LinkMessageContent;

import com.bumptech.glide.Glide;

@EnableContextMenu
@MessageContentType(LinkMessageContent.class)
public class LinkMessageViewHolder extends MessageViewHolder {
    ImageView thumbnailView;
    TextView titleView;
    TextView digestView;

    private LinkMessageContent linkContent;

    public LinkMessageViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
        initViews(itemView);
        initListeners(itemView);
    }

    private void initViews(View view) {
        thumbnailView = view.findViewById(AppResources.AppIds.thumbnailImageView);
        titleView = view.findViewById(AppResources.AppIds.titleTextView);
        digestView = view.findViewById(AppResources.AppIds.digestTextView);
    }

    private void initListeners(View view) {
        view.findViewById(AppResources.AppIds.linkContentLayout).setOnClickListener(this::onClick);
    }

    @Override
    public void onBind(UiMessage message) {
        this.linkContent = (LinkMessageContent) message.message.content;
        titleView.setText(this.linkContent.getTitle());
        // TextUtils.isEmpty treats null and "" alike. A link without a digest therefore shows its
        // URL on the second line.
        digestView.setText(!TextUtils.isEmpty(this.linkContent.getContentDigest()) ? this.linkContent.getContentDigest() : this.linkContent.getUrl());
        // Glide ties the request to the fragment's lifecycle and shows the placeholder drawable
        // until the thumbnail arrives or when it cannot load.
        Glide.with(fragment).load(this.linkContent.getThumbnailUrl()).placeholder(AppResources.AppDrawables.link_thumbnail_placeholder).into(thumbnailView);
    }

    public void onClick(View view) {
        WfcWebViewActivity.loadUrl(fragment.getContext(), linkContent.getTitle(), linkContent.getUrl());
    }
}
