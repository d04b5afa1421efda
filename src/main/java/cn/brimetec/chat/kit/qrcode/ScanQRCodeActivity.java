/*
 * Reads QR codes from the camera through a CaptureHelper, or decodes one from a picture chosen
 * through the album menu item. The helper is created in initView, and the activity then forwards
 * its resume, pause, destroy and touch events to it. A code decoded from a picked image goes back
 * to the caller as the SCAN_RESULT extra with RESULT_OK, and the screen then closes.
 */
package cn.brimetec.chat.kit.qrcode;

import android.content.Intent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import cn.brimetec.chat.kit.AppResources;
import cn.brimetec.chat.kit.BaseActivity;

import com.google.zxing.Result;
import com.king.zxing.ViewfinderView;
import com.king.zxing.CaptureHelper;

import java.util.ArrayList;

public class ScanQRCodeActivity extends BaseActivity {

    SurfaceView surfaceView;
    ViewfinderView viewfinderView;

    private CaptureHelper scanManager;

    @Override
    protected int getLayoutId() {
        return AppResources.AppLayouts.scan_qrcode_activity;
    }

    @Override
    protected int getMenuId() {
        return AppResources.AppMenus.scan_qrcode_menu;
    }

    @Override
    protected void findViews() {
        super.findViews();
        surfaceView = findViewById(AppResources.AppIds.surfaceView);
        viewfinderView = findViewById(AppResources.AppIds.viewfinderView);
    }

    @Override
    protected void initView() {
        // 初始化扫描
        scanManager = new CaptureHelper(this, surfaceView, viewfinderView);
        // The helper needs surfaceView and viewfinderView, so findViews must have filled them
        // before this line runs.
        scanManager.onCreate();

        // 设置参数
        scanManager.G(true).v(true).E(false).r(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // scanManager must already exist here and in the other forwards, since only initView
        // creates it.
        scanManager.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 调用activity的onResume
        scanManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 调用activity的onPause
        scanManager.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == AppResources.AppIds.albumItem) {
            openAlbum();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 屏幕点击事件
        scanManager.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    /**
     * Ties the picker's result to the branch in onActivityResult.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 100;

    private void openAlbum() {
        // Single selection, so at most one image is expected and only the first item is read.
        startActivityForResult(a5.ImagePicker.create()
                .multiSelect(false)
                .intent(this)
              ,REQUEST_CODE_PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any other result from the picker falls through to super.
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK){
            ArrayList<b5.ImageItem> items = (ArrayList<b5.ImageItem>) data.getSerializableExtra("extra_result_items");
            // A missing or empty item list returns without finishing, so the scanner stays open.
            if (items != null && items.size()>0){
                b5.ImageItem item = items.get(0);
                Result rawResult = QRCodeDecoder.decode(item.path);
                Intent resultIntent =new Intent();
                // On a failed decode the activity still finishes but sets no result, so the caller
                // gets the default cancelled result and no SCAN_RESULT extra.
                if (rawResult == null){
                    Toast.makeText(ScanQRCodeActivity.this,"识别二维码失败",Toast.LENGTH_SHORT).show();
                }else {
                    resultIntent.putExtra("SCAN_RESULT",rawResult.getText());
                    setResult(RESULT_OK,resultIntent);
                }
                finish();
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
