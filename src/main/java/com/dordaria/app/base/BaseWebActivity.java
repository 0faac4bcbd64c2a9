/*
 * Web-page base activity that exposes a JavaScript bridge. Each page call carries an api name, a
 * params string and an optional callback name, and doAction runs it on the UI thread. The api name
 * selects poster sharing, social sharing to WeChat moments or chat, image choosing, video upload,
 * voice recording, or page navigation by router path, and unknown names do nothing. After dispatch
 * the callback, if given, is passed to doCallback, which does nothing in this class, as the image
 * and video dialog methods also do.
 */
package com.dordaria.app.base;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.util.Logger;
import com.dordaria.app.util.ShareUtil;
import com.kiba.mp3recorder.Mp3RecorderActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseWebActivity extends BaseActivity {

    /**
     * Request code for the recorder activity started by the uploadVoice action, so its result can
     * be matched in onActivityResult.
     */
    public static final int REQUEST_CODE_VOICE = 17;
    public static final int REQUEST_CODE_VIDEO = 18;
    public static final int REQUEST_CODE_VIDEO_PIC = 19;
    public int selectType = 0;

    public static final String POSTERSHARE = "posterShare";
    public static final String POSTERSAVE = "posterSave";
    public static final String SOCIALSHARE = "socialShare";
    public static final String CHOOSEIMAGE = "chooseImage";
    public static final String UPLOADIMAGE_KEY = "uploadImageKey";
    public static final String UPLOADVIDEO = "uploadVideo";
    public static final String UPLOADVIDEO_KEY = "uploadVideoKey";
    public static final String UPLOADVOICE = "uploadVoice";
    public static final String UPLOADVOICE_KEY = "uploadVoiceKey";
    public static final String GOTOPAGE = "gotoPage";

    public class JsInterface {

        public JsInterface(Context context) {
        }

        @JavascriptInterface
        public void skbJSBridge(String api, String params, String callback) {
            doAction(api, params, callback);
        }

        @JavascriptInterface
        public void skbJSBridge(String api, String params) {
            doAction(api, params, null);
        }

    }

    /**
     * Bridge methods are invoked on a WebView background thread, so all work is posted to the UI
     * thread. params is logged before that hop.
     */
    public void doAction(final String api, final String params, final String callback) {
        Logger.getLogger(TAG).d("params:" + params);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (api) {
                    case POSTERSHARE:
                        ShareUtil shareUtil = new ShareUtil(BaseWebActivity.this);
                        shareUtil.share(params);
                        break;
                    case SOCIALSHARE:
                        try {
                            // Missing JSON fields read as empty strings through optString. An
                            // empty plat opens the general share, "1" shares to WeChat moments,
                            // "2" shares to WeChat chat, and any other value shares nothing.
                            // Malformed JSON is printed and skipped.
                            JSONObject jsonObject = new JSONObject(params);
                            String title = jsonObject.optString("title");
                            String coverImage = jsonObject.optString("coverImage");
                            String shareUrl = jsonObject.optString("shareUrl");
                            String desc = jsonObject.optString("desc");
                            String plat = jsonObject.optString("plat");
                            ShareUtil shareUtil1 = new ShareUtil(BaseWebActivity.this);
                            if (TextUtils.isEmpty(plat)) {
                                shareUtil1.share(shareUrl, title, desc, coverImage);
                            } else {
                                if (plat.equals("1")) {
                                    shareUtil1.shareToPlatform(shareUrl, title, desc, SHARE_MEDIA.WEIXIN_CIRCLE, coverImage);
                                } else if (plat.equals("2")) {
                                    shareUtil1.shareToPlatform(shareUrl, title, desc, SHARE_MEDIA.WEIXIN, coverImage);
                                }
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case CHOOSEIMAGE:
                        // params is the maximum number of images: empty means 1, "3" means 3, and
                        // a non-number leaves the picker unopened.
                        if(TextUtils.isEmpty(params)){
                            initPicDialog(1);
                        }else {
                            try {
                                initPicDialog(Integer.valueOf(params));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case UPLOADVIDEO:
                        initVideoDialog();
                        break;
                    case UPLOADVOICE:
                        Intent intent = new Intent(BaseWebActivity.this, Mp3RecorderActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_VOICE);
                        break;

                    // page names map to router paths, and unrecognised names do nothing.
                    case GOTOPAGE:
                        try {
                            JSONObject jsonObject = new JSONObject(params);
                            String page = jsonObject.optString("page");
                            if("index".equals(page)){
                                ARouter.getInstance().build("/activity/mainA").navigation();

                            }else if("orderList".equals(page)){
                                ARouter.getInstance().build("/activity/myOrder").navigation();
                            }else if("service_message".equals(page)){

                            }else if("my_activity".equals(page)){
                                ARouter.getInstance().build("/activity/MyReleaseA").navigation();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                }
                // The callback fires right after dispatch with null arguments, not when a picker
                // or recorder finishes. The literal string "undefined" is treated like no
                // callback.
                if (callback != null && !callback.equals("undefined")) {
                    doCallback(callback, null, null);
                }
            }
        });
    }

    /**
     * Does nothing in this class. An override receives the callback name and its arguments.
     */
    public void doCallback(final String callback, String... args) {

    }

    public void initVideoDialog(){
        return;
    }

    public void initPicDialog(int maxCount){
        return;
    }
}
