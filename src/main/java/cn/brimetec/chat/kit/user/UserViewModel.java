/*
 * Reads the signed-in user's id and users' info straight from the ChatManager singleton, keeping
 * no state of its own.
 */
package cn.brimetec.chat.kit.user;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * The signed-in user and other users' info, from the IM SDK.
 */
public class UserViewModel extends ViewModel {

    public String getUserId() {
        return ChatManager.getInstance().getUserId();
    }

    /**
     * Each call wraps that moment's result in a new LiveData; nothing here updates it later.
     */
    public LiveData<UserInfo> getUserInfoLiveData(String userId, boolean refresh) {
        return new MutableLiveData<>(ChatManager.getInstance().getUserInfo(userId, refresh));
    }
}
