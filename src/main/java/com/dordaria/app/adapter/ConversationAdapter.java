package com.dordaria.app.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordaria.app.R;
import com.dordaria.app.widget.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.im.utils.TimeUtil;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds one conversation row: title, avatar, last-message preview, time and unread marker. The
 * preview is read from the JSON string held in the last message's extra.
 */
public class ConversationAdapter extends BaseQuickAdapter<ConversationInfo, BaseViewHolder> {

    public ConversationAdapter() {
        super(R.layout.item_conversation,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConversationInfo item) {

        // The title is set first so that the payload's "from" field below can replace it for
        // messages sent by others.
        helper.setText(R.id.name, item.getTitle());
        if (!TextUtils.isEmpty(item.getIcon())) {
            ImageView background = helper.getView(R.id.avatar);

            Glide.with(mContext).load(item.getIcon()).transform(new GlideCircleTransform(mContext)).into(background);
        }
        // Time and unread marker are set only inside this branch, so a row whose last message has
        // no extra string leaves those views as they are.
        if (item.getLastMessage() != null && !TextUtils.isEmpty((String) item.getLastMessage().getExtra())) {
            String extra = (String) item.getLastMessage().getExtra();
            try {
                JSONObject jsonObject = new JSONObject(extra);
                String icon = item.getIcon();
                // The sender's head_img from the payload is used only when the conversation has no
                // icon and the message was not sent by this user.
                if(TextUtils.isEmpty(icon) && !(item.getLastMessage().isSelf())){
                    icon = jsonObject.optString("head_img");
                }
                if (!TextUtils.isEmpty(icon)) {
                    ImageView background = helper.getView(R.id.avatar);

                    Glide.with(mContext).load(icon).transform(new GlideCircleTransform(mContext)).into(background);
                } else {
                    // Setting the default avatar keeps a recycled row from showing another
                    // conversation's picture.
                    helper.setImageResource(R.id.avatar, R.drawable.default_my_avatar);
                }
                // "msg" is a JSON string nested inside extra. A missing key gives "", and parsing
                // "" throws, which skips the preview but still runs the time and unread updates.
                String msg = jsonObject.optString("msg");
                JSONObject jsonMsg = new JSONObject(msg);
                // optInt gives 0 when "type" is absent, so such messages fall into the text case.
                int type = jsonMsg.optInt("type");
                String from = jsonMsg.optString("from");
                if (!TextUtils.isEmpty(from) && !(item.getLastMessage().isSelf())) {
                    helper.setText(R.id.name, from);
                }
                switch (type) {
                    case 0: {
                        SpannableStringBuilder spannableString = new SpannableStringBuilder();
                        JSONArray context = jsonMsg.optJSONArray("context");
                        // "context" is either an array of segments or a single string. Array
                        // elements may be strings or objects whose "data" text is appended. Only
                        // the array form goes through emoji rendering.
                        if (context != null && context.length() > 0) {
                            for (int i = 0; i < context.length(); i++) {
                                Object listObj = context.opt(i);
                                if (listObj instanceof String) {
                                    spannableString.append((String) listObj);
                                } else if (listObj instanceof JSONObject) {
                                    JSONObject jsonObj = context.optJSONObject(i);
                                    String data = jsonObj.optString("data");
                                    spannableString.append(data);
                                    int index = jsonObj.optInt("index");
                                }
                            }
                            TextView tv =helper.getView(R.id.last_message);
                            FaceManager.handlerEmojiText(tv, spannableString.toString(), true);
                        }else{
                            String text = jsonMsg.optString("context");
                            spannableString.append(text);
                            helper.setText(R.id.last_message, spannableString);
                        }
                        break;
                    }
                    case 1: {
                        // Non-text types show a fixed label; types with no case set no preview
                        // text.
                        helper .setText(R.id.last_message, "[图片]");
                        break;
                    }
                    case 40: {
                        helper .setText(R.id.last_message, "[视频]");
                        break;
                    }
                    case 30: {
                        helper .setText(R.id.last_message, "[语音]");
                        break;
                    }
                    case 3: {
                        helper .setText(R.id.last_message, "[产品]");
                        break;
                    }
                    case 20: {
                        helper .setText(R.id.last_message, "[文件]");
                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            helper.setText(R.id.message_time, TimeUtil.getTimeStr(item.getLastMessageTime()));
            // A zero or negative count hides the marker with INVISIBLE, so it keeps its space in
            // the layout.
            if (item.getUnRead() <= 0) {
                helper.getView(R.id.iv_unread_num).setVisibility(View.INVISIBLE);
            } else {
                helper.getView(R.id.iv_unread_num).setVisibility(View.VISIBLE);
            }
        }

    }
    }
