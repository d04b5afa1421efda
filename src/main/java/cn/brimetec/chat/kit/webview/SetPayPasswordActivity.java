/*
 * Lets the user either set a first payment password (mode 1) or change an existing one (mode 2),
 * chosen by the "type" intent extra that initData reads. initData relabels the same two password
 * fields and shows the verification-code row only in change mode. Text watchers keep the confirm
 * button enabled only while the fields that mode needs are non-empty. Confirm dispatches on mode
 * to a PUT request sent with OkHttp and the stored auth token, behind a non-cancelable progress
 * dialog that each response path dismisses on the UI thread. In set mode the caller gets a
 * "PayStatus" result extra: "ok" on success, "err" when the user leaves by the home button.
 */
package cn.brimetec.chat.kit.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.brimetec.chat.kit.AppConfig;
import cn.brimetec.chat.kit.BaseActivity;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.net.HttpCallback;
import cn.brimetec.chat.kit.net.HttpClient;
import cn.brimetec.chat.kit.net.base.StatusResult;
import cn.brimetec.chat.kit.utils.ConfigUtils;
import cn.brimetec.chat.kit.utils.LogUtil;
import cn.brimetec.chat.kit.widget.TextWatcherAdapter;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class SetPayPasswordActivity extends BaseActivity {

    Button confirmButton;
    EditText firstPasswordInput;
    EditText secondPasswordInput;
    FrameLayout verificationCodeLayout;
    TextView sendCodeButton;
    EditText verificationCodeInput;
    TextView firstLabel;
    TextView secondLabel;
    /**
     * 1 means set and 2 means change. initData lays out any other value like 2, but
     * onConfirmClicked and the enable checks act only on 1 or 2, so such a value never sends a
     * request.
     */
    int mode;
    /**
     * Used only to re-enable the send-code button after its cooldown.
     */
    private Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_pay_password;
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        confirmButton = findViewById(R.id.confirmButton);
        firstPasswordInput = findViewById(R.id.firstPasswordEditText);
        secondPasswordInput = findViewById(R.id.secondPasswordEditText);
        verificationCodeLayout = findViewById(R.id.verificationCodeLayout);
        sendCodeButton = findViewById(R.id.sendCodeTextView);
        verificationCodeInput = findViewById(R.id.verificationCodeEditText);
        firstLabel = findViewById(R.id.firstLabelTextView);
        secondLabel = findViewById(R.id.secondLabelTextView);
    }

    /**
     * Always starts in set mode; change mode needs the caller to put type 2 into the intent
     * itself.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, SetPayPasswordActivity.class);
        intent.putExtra("type", 1);
        return intent;
    }

    private void onSendCodeClicked(View view) {
        requestVerificationCode();
    }

    @Override
    protected void initData() {
        // The default of 1 means a missing extra opens the set flow.
        mode = getIntent().getIntExtra("type", 1);
        if (1 == mode) {
            setTitle("设置支付密码");
            // Setting a password needs no code, so the whole code row is hidden rather than just
            // left empty.
            verificationCodeLayout.setVisibility(View.GONE);
            confirmButton.setText("设置支付密码");
            firstLabel.setText("支付密码");
            secondLabel.setText("确认密码");
            firstPasswordInput.setHint("请输入支付密码");
            secondPasswordInput.setHint("请再次输入新密码");

        } else {
            verificationCodeLayout.setVisibility(View.VISIBLE);
            setTitle("修改支付密码");
            confirmButton.setText("修改支付密码");
            firstLabel.setText("原密码");
            secondLabel.setText("新密码");
            firstPasswordInput.setHint("请输入原支付密码");
            secondPasswordInput.setHint("请输入新支付密码");
        }

    }


    private void onConfirmClicked(View view) {
        if (1 == mode) {
            setPayPassword();
        } else if (2 == mode) {
            updatePayPassword();
        }

    }

    @Override
    protected void initListeners() {
        super.initListeners();
        sendCodeButton.setOnClickListener(view -> onSendCodeClicked(view));
        findViewById(R.id.confirmButton).setOnClickListener(view -> onConfirmClicked(view));
        // Each watcher receives only its own field's text and reads the other fields live. The
        // button state therefore reflects every field at the moment any field changes.
        firstPasswordInput.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // Passes the first field's own text as the editable, so updateConfirmStateForSet
                // checks the first field through it and reads only the other fields directly.
                updateConfirmStateForSet(s);
            }
        });
        secondPasswordInput.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // Here the editable is the second field's text; the method also re-reads that
                // field, so the second field is checked twice.
                updateConfirmStateForChange(s);
            }
        });
        verificationCodeInput.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // Passes the second field's text, not the code field's own; the code field is
                // still read live inside the mode-2 check. Example in mode 2: old "a", new "b",
                // then "1" typed as the code, so the code, second, first and editable ("b") are
                // all non-empty and the button turns on.
                updateConfirmStateForChange(secondPasswordInput.getText());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Only set mode reports back; leaving change mode by the home button sets no result.
            if (1 == mode) {
                Intent i = new Intent();
                i.putExtra("PayStatus", "err");
                // RESULT_OK with "err" tells a caller waiting for a result that no password was
                // set, as distinct from the 10087 success code used in setPayPassword.
                setResult(Activity.RESULT_OK, i);

            }
            finish();
        }
        // Falls through to the base class even after finish() has been called.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Mode 1 requires both password fields, and mode 2 also requires the code field. The editable
     * argument adds a non-empty check on whichever text the caller passes.
     */
    void updateConfirmStateForChange(Editable editable) {
        if (1 == mode) {
            if (!TextUtils.isEmpty(secondPasswordInput.getText())
                    && !TextUtils.isEmpty(firstPasswordInput.getText()) && !TextUtils.isEmpty(editable)) {
                confirmButton.setEnabled(true);
            } else {
                confirmButton.setEnabled(false);
            }
        } else if (2 == mode) {
            if (!TextUtils.isEmpty(verificationCodeInput.getText())
                    && !TextUtils.isEmpty(secondPasswordInput.getText())
                    && !TextUtils.isEmpty(firstPasswordInput.getText()) && !TextUtils.isEmpty(editable)) {
                confirmButton.setEnabled(true);
            } else {
                confirmButton.setEnabled(false);
            }
        }
    }

    /**
     * Called only from the first field's watcher. It never reads the first field directly and
     * relies on the editable being that field's text. Example in mode 1: the second field holds
     * "123" and the user deletes the last character of the first field, so the editable becomes
     * empty and the button is disabled.
     */
    void updateConfirmStateForSet(Editable editable) {
        if (1 == mode) {
            if (!TextUtils.isEmpty(secondPasswordInput.getText())
                    && !TextUtils.isEmpty(editable)) {
                confirmButton.setEnabled(true);
            } else {
                confirmButton.setEnabled(false);
            }
        } else if (2 == mode) {

            if (!TextUtils.isEmpty(verificationCodeInput.getText())
                    && !TextUtils.isEmpty(secondPasswordInput.getText())
                    && !TextUtils.isEmpty(editable)) {
                confirmButton.setEnabled(true);
            } else {
                confirmButton.setEnabled(false);
            }
        }
    }

    void requestVerificationCode() {
        // Disabled before the request goes out and re-enabled only by the timer, so it stays off
        // for the full 60 s (60 * 1000 = 60000 ms) whether the send succeeds or fails.
        sendCodeButton.setEnabled(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed runnable can fire after the user has left, so a finishing activity's
                // views are left alone.
                if (!isFinishing()) {
                    sendCodeButton.setEnabled(true);
                }
            }
        }, 60 * 1000);

        Toast.makeText(this, "请求验证码...", Toast.LENGTH_SHORT).show();
        String url = AppConfig.SERVER_URL + "/userSetting/updatePayVerificationCode";

        Map param = new HashMap<>();
        // The code is requested for the saved email; with none stored, the request carries an
        // empty "email" value.
        String email = ConfigUtils.getString("email", "");
        param.put("email", email);

        HttpClient.request(url, param, new HttpCallback<StatusResult>() {
            @Override
            public void onFailure(int errorCode, String message) {
                Toast.makeText(SetPayPasswordActivity.this, "发送验证码失败: " + errorCode + " " + message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(StatusResult result) {
                // Only code 0 counts as sent; any other code is shown to the user as a failure
                // with that number.
                if (result.getCode() == 0) {
                    Toast.makeText(SetPayPasswordActivity.this, "发送验证码成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(SetPayPasswordActivity.this, "发送验证码失败: " + result.getCode(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    void setPayPassword() {
        String firstPassword = firstPasswordInput.getText().toString().trim();
        String secondPassword = secondPasswordInput.getText().toString().trim();
        // Compared after trimming, so "  1234" and "1234" count as equal. A mismatch returns
        // before any dialog or request is created.
        if (!TextUtils.equals(firstPassword, secondPassword)) {
            Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        // progress(true, …) gives an indeterminate spinner, and cancelable(false) keeps it up
        // until a callback path dismisses it.
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .content("正在设置支付密码...")
                .progress(true, 10)
                .cancelable(false).build();
        dialog.show();
        SharedPreferences sp = getSharedPreferences("authToken", MODE_PRIVATE);
        // Logs only whether a token is stored, never the token itself.
        LogUtil.log("setPayPassword====" + !TextUtils.isEmpty(sp.getString("authToken", "")));
        String url = AppConfig.SERVER_URL + "/userSetting/setPaymentPassword";
        OkHttpClient client = new OkHttpClient();
        // JSONObject.quote turns the password into an escaped JSON string literal, so quotes or
        // backslashes cannot break the body; ab"c becomes "ab\"c". Only the second field is sent,
        // since it already equals the first.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{ \"payPassword\":" + JSONObject.quote(secondPassword) + " }");
        Request request = new Request.Builder().url(url).put(requestBody)
                .header("Content-Type", "application/json")
                .header("authToken", sp.getString("authToken", ""))
                .build();
        Gson gson = new Gson();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp runs its callbacks on its own thread, so dialog and toast work is moved
                // to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        Toast.makeText(SetPayPasswordActivity.this, "设置支付密码失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) {
                // The body is read here, off the main thread, and reading closes it.
                final String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    // A body that cannot be read is treated exactly like a network failure.
                    onFailure(call, e);
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A non-2xx status is reported as a plain failure, whatever its body.
                            if (response.isSuccessful()) {
                                StatusResult statusResult = gson.fromJson(body, StatusResult.class);
                                // Only a StatusResult code of 0 counts as success; a non-zero code
                                // shows the server's code and message.
                                if (statusResult.getCode() == 0) {
                                    dialog.dismiss();
                                    Intent i = new Intent();
                                    i.putExtra("PayStatus", "ok");
                                    // 10087 with "ok" is the success signal for the caller.
                                    // setResult comes before finish() so the caller receives it.
                                    setResult(10087, i);

                                    finish();
                                    Toast.makeText(SetPayPasswordActivity.this, "设置支付密码成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    dialog.dismiss();
                                    Toast.makeText(SetPayPasswordActivity.this, "设置支付密码失败:" + statusResult.getCode() + " " + statusResult.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                dialog.dismiss();
                                Toast.makeText(SetPayPasswordActivity.this, "设置支付密码失败", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JsonSyntaxException e) {
                            dialog.dismiss();
                            Toast.makeText(SetPayPasswordActivity.this, "设置支付密码失败", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    private void updatePayPassword() {
        // Both passwords are trimmed, but the verification code below is sent as typed. There is
        // no match check, since the two fields hold the old and the new password.
        String oldPassword = firstPasswordInput.getText().toString().trim();
        String newPassword = secondPasswordInput.getText().toString().trim();
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .content("正在修改支付密码...")
                .progress(true, 10)
                .cancelable(false).build();
        dialog.show();
        String verificationCode = verificationCodeInput.getText().toString();
        SharedPreferences sp = getSharedPreferences("authToken", MODE_PRIVATE);
        LogUtil.log("setPayPassword====" + !TextUtils.isEmpty(sp.getString("authToken", "")));
        String url = AppConfig.SERVER_URL + "/userSetting/updatePaymentPassword";
        OkHttpClient client = new OkHttpClient();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{ \"oldPassword\":" + JSONObject.quote(oldPassword) + ",\"payPassword\":" + JSONObject.quote(newPassword) + ",\"verificationCode\":" + JSONObject.quote(verificationCode) + "}");
        Request request = new Request.Builder().url(url).put(requestBody)
                .header("Content-Type", "application/json")
                .header("authToken", sp.getString("authToken", ""))
                .build();
        Gson gson = new Gson();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        Toast.makeText(SetPayPasswordActivity.this, "修改支付密码失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) {
                // The body is read here, off the main thread, and reading closes it.
                final String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (response.isSuccessful()) {
                                StatusResult statusResult = gson.fromJson(body, StatusResult.class);
                                if (statusResult.getCode() == 0) {
                                    dialog.dismiss();
                                    // Change mode finishes without setting a result, so the caller
                                    // gets no "PayStatus" extra on success.
                                    finish();
                                    Toast.makeText(SetPayPasswordActivity.this, "修改支付密码成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    dialog.dismiss();
                                    Toast.makeText(SetPayPasswordActivity.this, "修改支付密码失败:" + statusResult.getCode() + " " + statusResult.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                dialog.dismiss();
                                Toast.makeText(SetPayPasswordActivity.this, "修改支付密码失败", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JsonSyntaxException e) {
                            dialog.dismiss();
                            Toast.makeText(SetPayPasswordActivity.this, "修改支付密码失败", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
}
