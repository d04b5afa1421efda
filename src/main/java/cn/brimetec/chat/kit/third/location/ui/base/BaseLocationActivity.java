package cn.brimetec.chat.kit.third.location.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the location screens: shows the screen's layout, keeps its presenter, then sets up the
 * map, the data and the listeners, in that order (the data needs the map, the listeners the views).
 */
public abstract class BaseLocationActivity<V, P> extends AppCompatActivity {
    protected P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        presenter = createPresenter();
        initMapView();
        initData();
        initListeners();
    }

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    public abstract void initMapView();

    public abstract void initData();

    public abstract void initListeners();

    public void setToolbarTitle(String title) {
        setTitle(title);
    }
}
