/*
 * Shows the details of one red pack: the sender's avatar and name, the remaining amount, the
 * token, the pack count and up to 50 claim records. initData reads the RedPackInfo parcelable and
 * the pack id from the intent, then starts up to three loads that finish in any order. These are
 * the receive status (for type 2 only), the record list, and the sender info, which passes through
 * ChatManager's work handler and back to the UI thread. hintView is written by both the status
 * callback and showSenderInfo, with allClaimed settling the final visibility.
 */
package cn.brimetec.chat.kit.redpack;

import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.AppConfig;
import cn.brimetec.chat.kit.AppResources;
import cn.brimetec.chat.kit.BaseAppActivity;
import cn.brimetec.chat.kit.net.HttpCallback;
import cn.brimetec.chat.kit.net.HttpClient;
import cn.brimetec.chat.kit.organization.model.RedPackDetailListInfo;
import cn.brimetec.chat.kit.organization.model.StatusRedPackBean;
import cn.brimetec.chat.kit.user.UserViewModel;
import cn.brimetec.chat.kit.utils.ImageLoader;
import cn.brimetec.chat.kit.utils.LogUtil;
import cn.wildfirechat.model.RedPackInfo;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.william.widget.RoundImageView;

import java.util.List;

public class RedPackDetailActivity extends BaseAppActivity {

    RoundImageView avatarView;
    TextView titleView;
    TextView amountView;
    TextView tokenView;
    TextView statusView;
    TextView receiveTipView;
    TextView countView;
    TextView hintView;
    LinearLayout listContainer;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private RedPackAdapter adapter;

    RedPackInfo redPackInfo;
    String sessionId;
    String sessionTitle;
    String packId;
    /**
     * Set once the receive status reports the pack all claimed (status 1).
     */
    private boolean allClaimed;

    private ViewModelProvider viewModel;

    @Override
    protected int getLayoutId() {
        return AppResources.AppLayouts.red_pack_detail_activity;
    }

    private void setClickListeners() {
        findViewById(AppResources.AppIds.backButton).setOnClickListener(this::onBackClick);
    }

    private void findViews() {
        avatarView = findViewById(AppResources.AppIds.avatar_image);
        titleView = findViewById(AppResources.AppIds.redPackTitle);
        amountView = findViewById(AppResources.AppIds.remainingAmount);
        tokenView = findViewById(AppResources.AppIds.tokenName);
        statusView = findViewById(AppResources.AppIds.receiveStatus);
        receiveTipView = findViewById(AppResources.AppIds.receiveTip);
        listContainer = findViewById(AppResources.AppIds.recordLayout);
        countView = findViewById(AppResources.AppIds.packCount);
        recyclerView = findViewById(AppResources.AppIds.recordList);
        hintView = findViewById(AppResources.AppIds.receiverHint);
    }

    /**
     * Fetches page 1 with pageSize 50, so a pack with more than 50 claims lists only the first 50
     * returned; for id p1 the URL ends in /red-packet/query-record/p1?pageNum=1&pageSize=50.
     */
    private void loadRecordList(String id) {
        Uri.Builder builder = Uri.parse(AppConfig.SERVER_URL+"/red-packet/query-record/"+ id).buildUpon();
        builder.appendQueryParameter("pageNum", String.valueOf(1));
        builder.appendQueryParameter("pageSize", String.valueOf(50));
        HttpClient.getAsync(builder.build().toString(),null, new HttpCallback<RedPackDetailListInfo>() {

            @Override
            public void onSuccess(RedPackDetailListInfo redPackDetailListInfo) {
                if (redPackDetailListInfo != null){
                    List<RedPackDetailListInfo.RecordsDTO> data = redPackDetailListInfo.getRecords();
                    LogUtil.log("getRedPackDetailList===="+data.toString());
                    // An empty record list, like a null response, leaves the RecyclerView with no
                    // adapter or layout manager, so nothing is listed.
                    if (data.size()>0){
                        for (RedPackDetailListInfo.RecordsDTO dto:data
                        ) {
                            // Name and portrait are written into the record objects on
                            // ChatManager's handler, after this loop returns. The adapter below
                            // holds the same objects, and each lookup rebinds its rows on the UI
                            // thread.
                            ChatManager.getInstance().getWorkHandler().post(()->{
                                UserInfo userInfo = ChatManager.getInstance().getUserInfo(dto.getUserId(),true);
                                dto.setName(userInfo.displayName);
                                dto.setPortrait(userInfo.getPortrait());
                                runOnUiThread(() -> adapter.notifyDataSetChanged());
                            });
                        }

                        layoutManager = new LinearLayoutManager(RedPackDetailActivity.this);
                        // The adapter is given the same list whose items the posted lookups fill
                        // in, plus the pack's token name.
                        adapter = new RedPackAdapter(RedPackDetailActivity.this,data,redPackInfo.getTokenName());
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(adapter);
                    }
                }
            }

            // A failed record load is ignored: the list stays empty and no message is shown.
            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * getUserInfo is called here for the sender and, for type 2, the receiver; the title becomes
     * the sender's display name followed by a fixed suffix.
     */
    private void showSenderInfo(int type) {
        UserInfo userInfo = ChatManager.getInstance().getUserInfo(redPackInfo.getSenderId(),true);
        LogUtil.log("===info=="+userInfo.displayName);
        ImageLoader.loadImage(this,userInfo.portrait,avatarView,0,"#00000000",0);
        titleView.setText(userInfo.displayName+"的红包");
        // hintView visibility is also set in loadReceiveStatus. A pack it found all claimed keeps
        // the hint hidden, whichever callback runs last.
        if (2 == type){
            hintView.setVisibility(allClaimed ? View.GONE : View.VISIBLE);
            // For type 2 the hint names the receiver's display name as the only one who may claim
            // the pack.
            UserInfo info = ChatManager.getInstance().getUserInfo(redPackInfo.getReceiverId(),true);
            hintView.setText("仅"+info.displayName+"可领取");
        }else {
            hintView.setVisibility(View.GONE);
        }
    }

    /**
     * Views may only be touched on the UI thread, and initData calls this from a task posted to
     * ChatManager's work handler.
     */
    private void postShowSenderInfo(int type) {
        runOnUiThread(()->{
            showSenderInfo(type);
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Status 1 hides the tip, status and hint views; any other value shows them with a
     * waiting-for-the-other-party message.
     */
    private void loadReceiveStatus(String packid) {

        HttpClient.getAsync(AppConfig.SERVER_URL + "/red-packet/receive-status/" + packid, null, new HttpCallback<StatusRedPackBean>() {

            @Override
            public void onSuccess(StatusRedPackBean statusRedPackBean) {
                LogUtil.logWithTag("TAG", "getAsync: " + statusRedPackBean.toString());

                int status = statusRedPackBean.getRedPacketStatus();
               if (1 ==status){
                   allClaimed = true;
                   receiveTipView.setVisibility(View.GONE);
                   statusView.setVisibility(View.GONE);
                   hintView.setVisibility(View.GONE);
               }else {
                   statusView.setVisibility(View.VISIBLE);
                   statusView.setText("等待对方领取");
                   receiveTipView.setVisibility(View.VISIBLE);
                   hintView.setVisibility(View.VISIBLE);
               }
            }

            @Override
            public void onFailure(int code, String msg) {
                // The server's message is shown as is, and the status views keep whatever the
                // layout gave them.
                Toast.makeText(RedPackDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void initData() {
        findViews();
        setClickListeners();
        // Both extras are required: the pack info supplies the type, amounts and sender, and the
        // id addresses the status and record endpoints.
        redPackInfo = getIntent().getParcelableExtra("redPackInfo");
        packId = getIntent().getStringExtra("id");
        int type = redPackInfo.getType();
        ViewModelProviders.of(this).get(UserViewModel.class).getUserId();

        int totalQuantity = redPackInfo.getTotalQuantity();
        amountView.setText(""+redPackInfo.getRemainingAmount());
        tokenView.setText(redPackInfo.getTokenName());
        LogUtil.log("===redPackInfo=="+redPackInfo.toString());
        // Only type 2 packs query the receive status; for other types allClaimed stays false and
        // statusView and receiveTipView are not touched here.
        if (2 == type){
            loadReceiveStatus(packId);
        }
         countView.setText(totalQuantity+"个红包");
        loadRecordList(packId);

        // Queues the sender display on ChatManager's work handler, which hands it back to the UI
        // thread through postShowSenderInfo.
        ChatManager.getInstance().getWorkHandler().post(()->{
            postShowSenderInfo(type);
        });
    }

    @Override
    protected void initWindow() {
        super.initWindow();
        // Lays content out under the status bar, and the transparent status bar colour lets the
        // top of the layout show through; LAYOUT_STABLE keeps the insets fixed as system bars show
        // or hide.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
