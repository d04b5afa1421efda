package cn.brimetec.chat.kit;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the kit's screens with an action bar: sets the layout, the title and the menu, then
 * runs the hooks a screen overrides, in this order: readIntentExtras, findViews, bindViews,
 * initView, initViews, initData, initListeners.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
        setContentView(getLayoutId());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (getToolbarTitleResId() != 0) {
            setTitle(getToolbarTitleResId());
        }
        findViews();
        bindViews();
        initView();
        initViews();
        initData();
        initListeners();
    }

    /**
     * The screen's layout; by default its content layout.
     */
    protected int getLayoutId() {
        return getContentLayoutId();
    }

    protected int getContentLayoutId() {
        return 0;
    }

    protected int getToolbarTitleResId() {
        return 0;
    }

    /**
     * The options menu, 0 for none.
     */
    protected int getMenuId() {
        return 0;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (getMenuId() != 0) {
            getMenuInflater().inflate(getMenuId(), menu);
            bindMenu(menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    protected void bindMenu(Menu menu) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void readIntentExtras() {
    }

    protected void findViews() {
    }

    protected void bindViews() {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initData() {
    }

    protected void initListeners() {
    }
}
