package cn.brimetec.chat.kit.conversation;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * A conversation's screen: its ConversationFragment, for the conversation named by the extras
 * ("type": a ConversationType name, default Single; "target"; "line"), under the name of the
 * user or group it is with.
 */
public class ConversationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String target = getIntent().getStringExtra("target");
        GroupInfo group = "Group".equals(getIntent().getStringExtra("type")) ? ChatManager.getInstance().getGroupInfo(target, false) : null;
        setTitle(group != null ? group.name : ChatManager.getInstance().getUserInfo(target, false).displayName);
        if (savedInstanceState == null) {
            ConversationFragment fragment = new ConversationFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }
}
