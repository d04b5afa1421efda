/*
 * Checks RedPackDetailActivity for an exclusive red packet of type 2 from alice to bob, with the
 * packet registered on AppServer through RedPacketRoutes. The screen is opened twice on the same
 * intent. The first time, before any claim, it should show the waiting status and the receiver
 * hint; the second time, after ConversationActivityTest.claim, it should list one claim record.
 * During the second run a latch holds ChatManager's work handler, so the test can see the row
 * before the user lookups fill it in.
 */
package cn.brimetec.chat.kit.redpack;

import static cn.brimetec.chat.kit.conversation.ConversationActivityTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;

import cn.brimetec.chat.kit.AppConfig;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.conversation.ConversationActivityTest;
import cn.wildfirechat.model.RedPackInfo;
import cn.wildfirechat.remote.ChatManager;
import standin.AppServer;
import standin.RedPacketRoutes;

@RunWith(RobolectricTestRunner.class)
public class RedPackDetailActivityTest {

    @Test
    public void exclusivePacketShowsWaitingThenTheClaimRecord() throws Exception {
        AppServer.start(AppConfig.SERVER_URL);
        ConversationActivityTest.putUsers();
        // nanoTime gives each run a new packet id.
        long id = System.nanoTime();
        // Registers the packet with the same id, sender, type, receiver, amount and quantity as
        // the RedPackInfo below, plus a time 60 seconds ahead.
        RedPacketRoutes.put(AppConfig.SERVER_URL, id, "alice", 2, "bob", "8.888", 1, System.currentTimeMillis() + 60_000);
        // Gson's parsing from a String accepts these unquoted names and values.
        RedPackInfo info = new Gson().fromJson("{id:" + id + ",type:2,senderId:alice,receiverId:bob,totalQuantity:1,"
                + "remainingAmount:8.888,tokenName:USDT}", RedPackInfo.class);
        Intent intent = new Intent().putExtra("redPackInfo", info).putExtra("id", "" + id);

        Activity waiting = Robolectric.buildActivity(RedPackDetailActivity.class, intent).setup().get();
        waitFor(() -> waiting.findViewById(R.id.receiveStatus).getVisibility() == View.VISIBLE);
        assertEquals("等待对方领取", text(waiting.findViewById(R.id.receiveStatus)));
        assertEquals("仅Bob可领取", text(waiting.findViewById(R.id.receiverHint)));

        ConversationActivityTest.claim("bob", id);
        // the user lookups wait until the rows are shown, and then fill them in
        CountDownLatch lookups = new CountDownLatch(1);
        // A task that blocks on the latch occupies the work handler, so anything queued behind it
        // waits until countDown. This lets the record row be counted while its name is still
        // unset.
        ChatManager.getInstance().getWorkHandler().post(() -> {
            try {
                lookups.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        Activity claimed = Robolectric.buildActivity(RedPackDetailActivity.class, intent).setup().get();
        RecyclerView records = claimed.findViewById(R.id.recordList);
        waitFor(() -> records.getChildCount() == 1);
        // Releasing the latch lets the queued lookups run, after which the row's name should
        // become Bob.
        lookups.countDown();
        waitFor(() -> "Bob".equals(text(records.getChildAt(0).findViewById(R.id.frienda_name))));
        assertEquals(View.GONE, claimed.findViewById(R.id.receiveStatus).getVisibility());
        // The 8.888 amount is expected as 8.88, not 8.89, so the display cuts the amount to two
        // decimals rather than rounding it, then appends the token name.
        assertEquals("8.88USDT", text(records.getChildAt(0).findViewById(R.id.receiveAmount)));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
