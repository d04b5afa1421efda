/*
 * Shows a QR code for a string passed in the launching intent, with an avatar above it and a
 * caption chosen by the screen title. newIntent packs four extras, readIntentExtras copies them
 * into fields, and initView uses those fields to load the avatar, render the code and set the
 * texts. Rendering goes through encodeQrCode, which fixes the ZXing hints. It then calls
 * encodeQrCodeWithHints, which turns the encoded bit matrix into an ARGB bitmap whose light
 * modules are transparent.
 */
package cn.brimetec.chat.kit.qrcode;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brimetec.chat.kit.AppConfig;
import cn.brimetec.chat.kit.AppResources;
import cn.brimetec.chat.kit.BaseActivity;
import cn.brimetec.chat.kit.utils.AvatarPlaceholderTransform;
import cn.brimetec.chat.kit.utils.ImageLoader;
import cn.brimetec.chat.kit.utils.LogUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.william.widget.RoundImageView;

import java.util.HashMap;
import java.util.Map;

public class QRCodeActivity extends BaseActivity {

    RoundImageView avatarView;
    ImageView qrCodeView;
    TextView tipView;

    private String title;
    private String qrCodeValue;
    private String logoUrl;
    private String name;
    TextView nameView;

    /**
     * The extra keys must match those read in readIntentExtras, and qrCodeValue must be non-empty
     * or the screen closes itself at once.
     */
    public static Intent newIntent(Context context, String title, String logoUrl, String qrCodeValue, String name) {
        Intent intent = new Intent(context, QRCodeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("logoUrl", logoUrl);
        intent.putExtra("qrCodeValue", qrCodeValue);
        intent.putExtra("name", name);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return AppResources.AppLayouts.settings_qrcode_activity;
    }

    @Override
    protected void initView() {
        findViews();
        setTitle(title);
        // With no value there is nothing to encode, so the activity finishes before loading any
        // image; the title has already been set by then.
        if (TextUtils.isEmpty(qrCodeValue)) {
            finish();
            return;
        }

        if (!TextUtils.isEmpty(logoUrl)){
            ImageLoader.loadImage(this,logoUrl,avatarView,0,"#cecfe6",0);
        }else{
            // With no logo URL the avatar comes from the server's avatar endpoint by name, with
            // the stored token sent as an authToken header; a missing token is sent as an empty
            // string.
            SharedPreferences preferences =getSharedPreferences("authToken", MODE_PRIVATE);
            LogUtil.log("===avatar==userDefaultPortrait====");
            String url =AppConfig.SERVER_URL+"/avatar?name=" + Uri.encode(name);

            // The default avatar shows while loading and on failure, and dontAnimate skips the
            // crossfade from placeholder to result.
            RequestOptions options = new RequestOptions()
                    .placeholder(AppResources.AppDrawables.default_avatar)
                    .error(AppResources.AppDrawables.default_avatar)
                    .transform( new AvatarPlaceholderTransform(this,0,"#cecfe6",0))
                    .dontAnimate();
            GlideUrl glideUrl = new GlideUrl(url, new LazyHeaders.Builder()
                    .addHeader("authToken",preferences.getString("authToken",""))
                    .build());

            Glide.with(this)
                    .load(glideUrl)
                    .apply(options)
                    .into(avatarView);
        }

        // Encodes at 400 by 400 pixels with no logo; if encoding fails the bitmap is null and the
        // image view is left empty.
        Bitmap bitmap = encodeQrCode(qrCodeValue, 400, null);
        qrCodeView.setImageBitmap(bitmap);
        // Only the personal-code title also fills in the name; the channel and group titles just
        // set the tip, and any other title leaves both views as the layout defines them.
        if (title.equals("我的二维码")){
            nameView.setText(name);
            tipView.setText("添加我为好友");
        }else if (title.equals("频道二维码")){
            tipView.setText("加入频道");
        } else if (title.equals("群二维码")){
            tipView.setText("加入群聊");
        }
    }


    @Override
    protected void readIntentExtras() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        qrCodeValue = intent.getStringExtra("qrCodeValue");
        logoUrl = intent.getStringExtra("logoUrl");
        name = intent.getStringExtra("name");
    }

    @Override
    protected void findViews() {
        super.findViews();
        qrCodeView = findViewById(AppResources.AppIds.qrCodeView);
        avatarView = findViewById(AppResources.AppIds.avatar_image);
        tipView = findViewById(AppResources.AppIds.GroupTips);
        nameView = findViewById(AppResources.AppIds.frienda_name);
    }

    /**
     * 将字符串转换成二维码的位图
     *
     * @param content 需要转成二维码的字符串
     * @param size    二维码size*size
     * @param logo    logo
     * @return 二维码位图
     */
    public static Bitmap encodeQrCode(String content, int size, Bitmap logo) {
        //配置参数
        Map<EncodeHintType, Object> params = new HashMap<>();
        //字符串编码
        params.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // 设置二维码容错率
        params.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        //设置二维码边框（空白区域）大小
        params.put(EncodeHintType.MARGIN, 1);
        // Level H is the highest QR error-correction level, so the code stays readable with
        // roughly 30 percent of it damaged, at the cost of a denser pattern.
        return encodeQrCodeWithHints(content, size, logo, params);
    }


    /**
     * 将字符串转换成二维码的位图
     *
     * @param content 需要转成二维码的字符串
     * @param size    二维码size*size
     * @param logo    logo
     * @param param   设计参数
     * @return 二维码位图
     */
    public static Bitmap encodeQrCodeWithHints(String content, int size, Bitmap logo, Map<EncodeHintType, ?> param) {

        try {

            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE,
                    size, size, param);
            // One int per pixel in row-major order: for size 400 the array holds 160000 entries,
            // and the module at x 3, y 2 goes to index 2*400+3 = 803.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * size + x] = Color.BLACK;//黑色
                    } else {
                        // 0x00ffffff is white with alpha zero, so light modules are fully
                        // transparent and whatever is behind the view shows through.
                        pixels[y * size + x] = 0x00ffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }


}
