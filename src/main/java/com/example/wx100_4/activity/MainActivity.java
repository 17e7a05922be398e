/*
 * Hosts the app's main screen and checks for an update. onCreate makes the status bar translucent
 * in light mode and adds a MainFragment into the container from getContextViewId, but only on
 * first creation. It then starts clientApi. On a background thread, clientApi reads the package
 * name, version name and the TD_CHANNEL_ID meta-data value and posts them as a form with OkHttp.
 * It parses the JSON reply into UpdateBean with Gson and, when the reply qualifies, opens
 * UpdateActivity with its title, description and download link. Any exception on that path is
 * printed and the check ends.
 */
package com.example.wx100_4.activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.example.wx100_4.R;
import com.example.wx100_4.base.BaseActivity;
import com.example.wx100_4.fragment.MainFragment;
import com.example.wx100_4.update.UpdateActivity;
import com.example.wx100_4.update.UpdateBean;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MainActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this); // 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this); // 状态栏浅色模式

        // When restored from saved state the fragment manager re-creates the earlier fragment
        // itself, so adding here again would stack a second copy.
        if (savedInstanceState == null) {
            MainFragment fragment = new MainFragment();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(getContextViewId(), fragment, fragment.getClass().getSimpleName())
                    .addToBackStack(fragment.getClass().getSimpleName())
                    .commit();
        }
        // Runs on every onCreate, including recreation after a configuration change, so each one
        // starts another check.
        clientApi();
    }

    //版本更新
    private void clientApi() {
        // call.execute() blocks until the reply arrives, and Android rejects network calls on the
        // main thread, so the whole check runs on this worker thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String packageName = getApplicationContext().getPackageName();
//                    获取版本名称 versionName
                    PackageManager packageManager = getApplicationContext().getPackageManager();
                    PackageInfo packageInfo = packageManager.getPackageInfo(getApplicationContext().getPackageName(), 0);
                    String versionName = String.valueOf(packageInfo.versionName);

//                    获取渠道名称:
                    ApplicationInfo appInfo = getPackageManager()
                            .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                    // If the manifest has no meta-data, metaData is null and this throws; the
                    // catch below ends the check.
                    String TD_CHANNEL_ID = appInfo.metaData.getString("TD_CHANNEL_ID");


//第一步创建请求
                    OkHttpClient okHttpClient = new OkHttpClient();
//        第二步：设置请求提
                    FormBody requestBody = new FormBody.Builder()
                            .add("app_name", packageName)
                            .add("app_version", versionName)
                            .add("app_channel", TD_CHANNEL_ID)
                            .build();
//        第三步：建立请求
                    Request request = new Request.Builder()
                            .url("https://version.app-update.example/checkAppVersion")
                            .post(requestBody)
                            .build();
//        第四步：执行call（）方法
                    Call call = okHttpClient.newCall(request);
//        第五步：得到结果
                    Response response = call.execute();
                    // result stays null when there is no body; Gson returns null for a null
                    // string, so modData.getCode() then throws and the check ends in the catch.
                    String result = null;
                    if (response.body() != null) {
                        result = response.body().string();
                    }
//                    获取消息
                    Gson gson = new Gson();
                    UpdateBean modData = gson.fromJson(result, UpdateBean.class);

                    int code = modData.getCode();
                    String title = modData.getData().getTitle();
                    String description = modData.getData().getDescription();
                    String app_download_url = modData.getData().getApp_download_url();
                    // Both tests must pass: the code must be exactly 1000 and the channel status
                    // must be the string "2"; a null status throws and is caught.
                    if (code == 1000 && modData.getData().getApp_channel_status().equals("2")) {
                        // Called from the worker thread with the base context.
                        UpdateActivity.jump(getBaseContext(), title, description, app_download_url);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Container id used by onCreate's fragment transaction.
     */
    @Override
    protected int getContextViewId() {
        return R.id.qmuidemo;
    }
}
