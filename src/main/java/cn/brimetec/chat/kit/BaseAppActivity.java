package cn.brimetec.chat.kit;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the kit's full-window screens: initWindow, the layout, then initData and
 * initListeners.
 */
public abstract class BaseAppActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        setContentView(getLayoutId());
        initData();
        initListeners();
    }

    protected abstract int getLayoutId();

    protected void initWindow() {
    }

    protected void initData() {
    }

    protected void initListeners() {
    }
}
