/*
 * Renders a red packet notification as a card and drives its claim flow against the app server.
 * onBind stores the pack in redPackInfo and asks for its receive status with jumpType 0, which
 * only restyles the card. A tap asks again with jumpType 1 or 2, or, for the sender of a type 2
 * pack, opens the details at once. The answer then also opens RedPackDetailActivity or the dialog
 * built by showRedPackDialog. That dialog either offers the open button, which posts a claim
 * through receiveRedPack, or names who the pack is reserved for or who took it. Display names
 * arrive through UserViewModel LiveData.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import annotation.EnableContextMenu;
import annotation.MessageContentType;

import model.UiMessage;

import cn.brimetec.chat.kit.AppConfig;
import cn.brimetec.chat.kit.AppResources;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.net.HttpCallback;
import cn.brimetec.chat.kit.net.HttpClient;
import cn.brimetec.chat.kit.organization.model.StatusRedPackBean;
import cn.brimetec.chat.kit.redpack.RedPackDetailActivity;
import cn.brimetec.chat.kit.user.UserViewModel;
import cn.brimetec.chat.kit.utils.ImageLoader;
import cn.brimetec.chat.kit.utils.LogUtil;
import cn.wildfirechat.message.notification.RedPackNotificationContent;
import cn.wildfirechat.model.RedPackInfo;
import cn.wildfirechat.model.UserInfo;

import com.william.widget.RoundImageView;

import org.json.JSONException;
import org.json.JSONObject;

@EnableContextMenu
@MessageContentType(RedPackNotificationContent.class)
public class RedPackViewHolder extends MessageViewHolder {
    TextView contentView;
    /**
     * Besides being shown, this label is read back by applyNormalStatus: the text "已领取" decides
     * between the opened style with the detail page and the closed style with the claim dialog.
     */
    TextView statusView;
    RelativeLayout backgroundLayout;

    /**
     * Replaced on every bind. The status callback compares its request id with this pack's id to
     * drop answers for a pack the card no longer shows.
     */
    private RedPackInfo redPackInfo;
    public RedPackViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
        initViews(itemView);
        initListeners(itemView);
    }

    private static void dismissDialog(Dialog dialog, View dialogView) {
        dialog.dismiss();
    }

    /**
     * Fills the dialog header with the sender's portrait and the title "<name>的红包", that is, the
     * sender's red packet.
     */
    private void bindSenderInfo(RoundImageView portraitView, TextView titleView, UserInfo senderInfo) {
        LogUtil.debug("===info==" + senderInfo.displayName);
        ImageLoader.loadImage(fragment.getActivity(), senderInfo.portrait, portraitView, 0, "#00000000", 0);
        String senderName = senderInfo.displayName;
        String titleText = senderName + "的红包";
        titleView.setText(titleText);
    }

    /**
     * jumpType 0 only restyles the card. With 1 or 2, once the status arrives, it also opens the
     * detail page or the claim dialog. userId is the current user's id, or "" when called from
     * bind.
     */
    private void fetchReceiveStatus(Long id, int jumpType, String userId) {
        // GET receive-status/<id>. The answer's receiveStatus sets the card label, and its
        // redPacketStatus 0, 1 or 2 picks one of the three apply methods below.
        HttpClient.getAsync(AppConfig.APP_SERVER_ADDRESS + "/red-packet/receive-status/" + id, null, new HttpCallback<StatusRedPackBean>() {
            @Override
            public void onSuccess(StatusRedPackBean bean) {
                // A screen that was left, or a card rebound to another pack since the request,
                // takes no answer.
                if (fragment.getActivity() == null || !id.equals(redPackInfo.getId())) {
                    return;
                }
                LogUtil.info("TAG", "getAsync: " + bean.toString());
                int receiveStatus = bean.getReceiveStatus();
                int status = bean.getRedPacketStatus();
                // Type 2 is the pack with a single named receiver. Only that type shows the
                // "给<name>专属红包" label and gets the receiver checks.
                int type = redPackInfo.getType();
                String roomID = redPackInfo.getRoomId();
                // The exclusive labels and the receiver comparisons below rely on the pack's
                // receiver id.
                String receiverId = redPackInfo.getReceiverId();
                UserViewModel userViewModel = ViewModelProviders.of(fragment.getActivity()).get(UserViewModel.class);
                // receiveStatus 0 on a type 2 pack with a room id gives the exclusive label once
                // the receiver's name loads; any other case gives a blank label. receiveStatus 1
                // gives "已领取"; any other value also gives a blank label.
                if (receiveStatus == 0) {
                    if (2 == type) {
                        // The literal string "null" counts as no room id, just as an empty or null
                        // value does.
                        if (!TextUtils.isEmpty(roomID) && !"null".equals(roomID)) {
                            // Each answer observes once: the observer goes after writing its name.
                            LiveData<UserInfo> receiverInfo = userViewModel.getUserInfoLiveData(receiverId, true);
                            receiverInfo.observe(fragment.getViewLifecycleOwner(), userInfo -> {
                                receiverInfo.removeObservers(fragment.getViewLifecycleOwner());
                                String receiverName = userInfo.displayName;
                                String info = "给" + receiverName + "专属红包";
                                statusView.setText(info);
                            });
                        } else {
                            statusView.setText(" ");
                        }
                    } else {
                        statusView.setText(" ");
                    }
                } else if (1 == receiveStatus) {
                    statusView.setText("已领取");
                } else {
                    statusView.setText(" ");
                }

                // The apply methods run after the label above is set, so applyNormalStatus sees
                // this answer's label. Example: status 0, receiveStatus 1 and jumpType 1 open the
                // detail page. Status 0, receiveStatus 0 and jumpType 2, when the user is the
                // receiver, show the dialog with the open button. A redPacketStatus outside 0 to 2
                // leaves the content and background as they were.
                if (status == 0) {
                    fragment.getActivity().runOnUiThread(() -> applyNormalStatus(jumpType, id, receiverId, userId));
                } else if (1 == status) {
                    fragment.getActivity().runOnUiThread(() -> applyReceivedStatus(type, userViewModel, receiverId, jumpType, userId, id));
                } else if (2 == status) {
                    fragment.getActivity().runOnUiThread(() -> applyExpiredStatus(jumpType, id));
                }
            }

            // Pack still open. Whether this user has already claimed it is read from the label set
            // just before.
            private void applyNormalStatus(int jumpType, Long redPackId, String receiverId, String userId) {
                contentView.setText(redPackInfo.getContent());
                if ("已领取".equals("" + statusView.getText().toString())) {
                    backgroundLayout.setBackgroundResource(AppResources.AppDrawables.red_pack_opened_bg);
                    if (1 == jumpType || 2 == jumpType) {
                        Intent intent = new Intent(fragment.getActivity(), RedPackDetailActivity.class);
                        intent.putExtra("redPackInfo", redPackInfo);
                        intent.putExtra("id", "" + redPackId);
                        fragment.getActivity().startActivity(intent);
                    }

                } else {
                    backgroundLayout.setBackgroundResource(AppResources.AppDrawables.red_pack_bg);
                    // jumpType 1 comes from a tap on a pack that is not type 2 and always offers
                    // the open button. jumpType 2 offers it only to the named receiver; anyone
                    // else gets the "NO" mode, which shows "仅<name>可领取".
                    if (1 == jumpType) {
                        showRedPackDialog(redPackInfo.getContent(), redPackInfo.getSenderId(), redPackInfo.getId(), "YES");
                    } else if (2 == jumpType) {
                        if (receiverId.equals(userId)) {
                            showRedPackDialog(redPackInfo.getContent(), redPackInfo.getSenderId(), redPackInfo.getId(), "YES");
                        } else {
                            showRedPackDialog(redPackInfo.getContent(), redPackInfo.getSenderId(), redPackInfo.getId(), "NO");
                        }
                    }
                }
            }

            // Pack fully taken. On a type 2 pack the label becomes "<receiver>已领取" once the name
            // loads. On a tap, the receiver of a type 2 pack, or anyone viewing another type, goes
            // to the detail page. Others viewing a type 2 pack get the dialog in "NOMEYEWS" mode,
            // which names who claimed it.
            private void applyReceivedStatus(int redPackType, UserViewModel userViewModel, String receiverId, int jumpType, String userId, Long redPackId) {
                backgroundLayout.setBackgroundResource(AppResources.AppDrawables.red_pack_opened_bg);
                if (2 == redPackType) {
                    LiveData<UserInfo> receiverInfo = userViewModel.getUserInfoLiveData(receiverId, true);
                    receiverInfo.observe(fragment.getViewLifecycleOwner(), userInfo -> {
                        receiverInfo.removeObservers(fragment.getViewLifecycleOwner());
                        LogUtil.debug("===info==" + userInfo.displayName);
                        statusView.setText(userInfo.displayName + "已领取");
                    });
                }

                contentView.setText(redPackInfo.getContent());
                if (1 == jumpType || 2 == jumpType) {
                    if (2 == redPackType) {
                        if (receiverId.equals(userId)) {
                            Intent intent = new Intent(fragment.getActivity(), RedPackDetailActivity.class);
                            intent.putExtra("redPackInfo", redPackInfo);
                            intent.putExtra("id", "" + redPackId);
                            fragment.getActivity().startActivity(intent);
                        } else {
                            showRedPackDialog(redPackInfo.getContent(), redPackInfo.getSenderId(), redPackInfo.getId(), "NOMEYEWS");
                        }
                    } else {
                        Intent intent = new Intent(fragment.getActivity(), RedPackDetailActivity.class);
                        intent.putExtra("redPackInfo", redPackInfo);
                        intent.putExtra("id", "" + redPackId);
                        fragment.getActivity().startActivity(intent);
                    }
                }
            }

            // Pack expired and returned ("超时未领取已退回"). A tap only opens the details; no claim is
            // offered.
            private void applyExpiredStatus(int jumpType, Long redPackId) {
                backgroundLayout.setBackgroundResource(AppResources.AppDrawables.red_pack_opened_bg);
                statusView.setText("超时未领取已退回");
                contentView.setText(redPackInfo.getContent());
                if (1 == jumpType || 2 == jumpType) {
                    Intent intent = new Intent(fragment.getActivity(), RedPackDetailActivity.class);
                    intent.putExtra("redPackInfo", redPackInfo);
                    intent.putExtra("id", "" + redPackId);
                    fragment.getActivity().startActivity(intent);
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMessage) {
                // Once the activity is gone, the error is dropped, because the toast needs a
                // context.
                if (fragment.getActivity() == null) {
                    return;
                }
                fragment.getActivity().runOnUiThread(() -> showToast(errorMessage));
            }

            private void showToast(String message) {
                Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the claim dialog. eyeVisible picks its mode through initEyeButton, and the sender's
     * name and portrait fill in as they load. Back presses and outside touches are disabled, so
     * the dialog closes only through the close button or the claim callbacks.
     */
    private void showRedPackDialog(String content, String senderId,
                                   Long redPackId, String eyeVisible) {
        Dialog dialog = new Dialog(fragment.getActivity(), AppResources.AppStyles.RedPackDialog);
        LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
        View dialogView = inflater.inflate(AppResources.AppLayouts.dialog_red_pack, null);
        ImageView closeButton =
                dialogView.findViewById(AppResources.AppIds.closeImageView);
        TextView contentTextView =
                dialogView.findViewById(AppResources.AppIds.contentTextView);
        RoundImageView portraitView =
                dialogView.findViewById(AppResources.AppIds.portraitImageView);
        TextView titleView = dialogView.findViewById(AppResources.AppIds.nameTextView);
        ImageView eyeButton =
                dialogView.findViewById(AppResources.AppIds.openImageView);

        initEyeButton(eyeVisible, contentTextView, eyeButton , dialog, content, redPackId);
        closeButton.setOnClickListener(v -> dismissDialog(dialog, v));

        ViewModelProviders.of(fragment.getActivity()).get(UserViewModel.class).getUserInfoLiveData(senderId, true).observe(fragment.getViewLifecycleOwner(), userInfo -> bindSenderInfo(portraitView, titleView, userInfo));
        dialog.setContentView(dialogView);

        // Read after setContentView, which attaches the view to the dialog window with layout
        // params; before that, getLayoutParams would return null.
        ViewGroup.LayoutParams layoutParams = dialogView.getLayoutParams();
        // Stretches the dialog to the full screen width in pixels.
        layoutParams.width = fragment.getActivity().getResources().getDisplayMetrics().widthPixels;
        dialogView.setLayoutParams(layoutParams);
        dialog.setCancelable(false);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setWindowAnimations(AppResources.AppStyles.RedPackDialogAnimation);
        dialog.show();

    }

    private void initViews(View view) {
        contentView = view.findViewById(AppResources.AppIds.redPackContentTextView);
        statusView = view.findViewById(AppResources.AppIds.redPackStatusTextView);
        backgroundLayout = view.findViewById(AppResources.AppIds.redPackLayout);
    }

    private void initListeners(View view) {
        view.findViewById(AppResources.AppIds.redPackLayout).setOnClickListener(this::onClick);
    }

    /**
     * POST receive/<id>. The body must be JSON whose "code" is 0 for the claim to count as a
     * success. The dialog passed in is closed by whichever outcome follows.
     */
    private void receiveRedPack(Long redPackId,Dialog dialog) {
        HttpClient.postAsync(AppConfig.APP_SERVER_ADDRESS + "/red-packet/receive/" + redPackId, null, new HttpCallback<String>() {
            @Override
            public void onSuccess(String response) {
                Log.e("TAG", "Unexpected code " + response);
                if (fragment.getActivity() == null) {
                    return;
                }
                try {
                    // A body that is not JSON, or lacks "code" or "message", counts as a refused
                    // claim.
                    JSONObject jsonResponse = new JSONObject(response);
                    int code = jsonResponse.getInt("code");
                    String message = jsonResponse.getString("message");
                    if (code == 0) {
                        // Views are touched only on the UI thread, so both outcomes are posted
                        // there.
                        fragment.getActivity().runOnUiThread(() -> onReceiveSuccess(dialog, redPackId));
                    } else {
                        fragment.getActivity().runOnUiThread(() -> onReceiveFailure(dialog));
                    }
                } catch (JSONException e) {
                    fragment.getActivity().runOnUiThread(() -> onReceiveFailure(dialog));
                }
            }

            // Marks the card as claimed, so a later tap goes through applyNormalStatus to the
            // detail page. Then it closes the dialog and opens the details right away.
            private void onReceiveSuccess(Dialog dialog, Long redPackId) {
                Toast.makeText(fragment.getActivity(), "领取红包成功", Toast.LENGTH_SHORT).show();
                backgroundLayout.setBackgroundResource(AppResources.AppDrawables.red_pack_opened_bg);
                statusView.setText("已领取");
                dialog.dismiss();
                Intent intent = new Intent(fragment.getActivity(), RedPackDetailActivity.class);
                intent.putExtra("redPackInfo", redPackInfo);
                intent.putExtra("id", "" + redPackId);
                fragment.getActivity().startActivity(intent);
            }

            // Resets the card to the closed style with a blank label. A new tap fetches the status
            // again and can offer the dialog once more.
            private void onReceiveFailure(Dialog dialog) {
                Toast.makeText(fragment.getActivity(), "领取红包失败", Toast.LENGTH_SHORT).show();
                backgroundLayout.setBackgroundResource(AppResources.AppDrawables.red_pack_bg);
                statusView.setText(" ");
                dialog.dismiss();
            }

            @Override
            public void onFailure(int statusCode, String errorMessage) {
                Log.e("TAG", "Unexpected code " + errorMessage);
                if (fragment.getActivity() == null) {
                    return;
                }
                fragment.getActivity().runOnUiThread(() -> showFailure(dialog, errorMessage));
            }

            private void showFailure(Dialog dialog, String errorMessage) {
                dialog.dismiss();
                Toast.makeText(fragment.getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * "NO" shows that only the named receiver may claim. "NOMEYEWS" shows that the receiver has
     * already claimed. Both hide the open button, so no claim can be sent. Any other value, which
     * callers pass as "YES", shows the pack's message and wires the visible button to
     * receiveRedPack.
     */
    private void initEyeButton(String eyeVisible, TextView contentTextView,
                               ImageView eyeButton , Dialog dialog, String content, Long redPackId) {
        if ("NO".equals(eyeVisible)) {
            ViewModelProviders.of(fragment.getActivity()).get(UserViewModel.class).getUserInfoLiveData(redPackInfo.getReceiverId(), true).observe(fragment.getViewLifecycleOwner(), userInfo -> showExclusiveHint(contentTextView, userInfo));
            eyeButton.setVisibility(View.GONE);
        } else if ("NOMEYEWS".equals(eyeVisible)) {
            ViewModelProviders.of(fragment.getActivity()).get(UserViewModel.class).getUserInfoLiveData(redPackInfo.getReceiverId(), true).observe(fragment.getViewLifecycleOwner(), userInfo -> showClaimedByOther(contentTextView, userInfo));
            eyeButton.setVisibility(View.GONE);
        } else {
            contentTextView.setText(content);
            eyeButton.setVisibility(View.VISIBLE);
            eyeButton.setOnClickListener(v -> onReceiveClicked( redPackId,  dialog,v));
        }
    }

    private static void showExclusiveHint(TextView contentTextView, UserInfo userInfo) {
        LogUtil.debug("===info==" + userInfo.displayName);
        // Reads "仅<name>可领取": only this user can claim.
        String formattedDisplayName = "仅" + userInfo.displayName + "可领取";
        contentTextView.setText(formattedDisplayName);
    }

    private static void showClaimedByOther(TextView contentTextView, UserInfo userInfo) {
        LogUtil.debug("===info==" + userInfo.displayName);
        // Reads "<name>已领取": this user has claimed it.
        String formattedDisplayName = userInfo.displayName + "已领取";
        contentTextView.setText(formattedDisplayName);
    }

    private void onReceiveClicked(Long redPackId, Dialog dialog,View view) {
        receiveRedPack(redPackId, dialog);
    }

    @Override
    public void onBind(UiMessage message) {
        RedPackNotificationContent notification = (RedPackNotificationContent) message.message.content;
        redPackInfo = notification.getRedPackInfo();
        LogUtil.debug("==redPackInfo====" + redPackInfo.toString());
        fetchReceiveStatus(redPackInfo.getId(), 0, "");
    }

    /**
     * The sender of a type 2 pack opens the details at once, without a request. Other viewers of a
     * type 2 pack ask with jumpType 2, and every other pack type asks with jumpType 1. Each
     * request carries the current user's id for the receiver comparisons.
     */
    public void onClick(View button) {
        int redPackType = redPackInfo.getType();
        String senderId = redPackInfo.getSenderId();
        String userId = ViewModelProviders.of(fragment.getActivity()).get(UserViewModel.class).getUserId();
        if (redPackType == 2) {
            if (senderId.equals(userId)) {
                Intent intent = new Intent(fragment.getActivity(), RedPackDetailActivity.class);
                intent.putExtra("redPackInfo", redPackInfo);
                intent.putExtra("id", "" + redPackInfo.getId());
                fragment.getActivity().startActivity(intent);
            } else {
                fetchReceiveStatus(redPackInfo.getId(), 2, userId);
            }
        } else {
            fetchReceiveStatus(redPackInfo.getId(), 1, userId);
        }
    }
}
