package cn.brimetec.chat.kit.group;

import androidx.lifecycle.ViewModel;

import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * A group's data for the screens, from the IM SDK.
 */
public class GroupViewModel extends ViewModel {

    /**
     * The group's info, null for a group the SDK does not know.
     */
    public GroupInfo getGroupInfo(String groupId, boolean refresh) {
        return ChatManager.getInstance().getGroupInfo(groupId, refresh);
    }
}
