/*
 * Renders one chat message into a ChatAdapter.ViewHolder by parsing a JSON payload from the
 * message's extra data and building the view that matches its numeric type: text with emoji,
 * image, file card, system notice, voice clip, video cover or product card. showMessage drives
 * everything. It clears the bubble, turns revoked messages into a one-line notice, then fills the
 * container returned by getBubbleView, which also sets the time label, the read marker and which
 * side panel is shown. getBubbleView reads the hasTime flag, so one of the setHasTime overloads
 * has to run before showMessage. Incoming text messages also move the sender's stored Chat
 * timestamp forward in the local database, and each non-revoked render ends by posting a counter
 * event on EventBus. prepareVoice is a separate path that downloads an audio URL to a file and
 * plays it when the download finishes.
 */
package com.dordaria.app.chat.model;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.App;
import com.dordaria.app.R;
import com.dordaria.app.chat.activity.ShowFileActivity;
import com.dordaria.app.chat.adapter.ChatAdapter;
import com.dordaria.app.chat.util.MediaUtil;
import com.dordaria.app.chat.util.TimeUtil;
import com.dordaria.app.chat.voice.VoicePlayClickListener;
import com.dordaria.app.ui.media.NewPicActivity;
import com.dordaria.app.ui.resource.VideoPlayerActivity;
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.FileUtils;
import com.dordaria.app.util.Logger;
import com.dordaria.app.util.PhoneUtil;
import com.dordaria.app.util.ResourceUtil;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.GlideCircleTransform;
import com.dordaria.app.widget.GlideRoundTransformation;
import com.bumptech.glide.Glide;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.sdk.bean.msg.ImProduct;
import com.sdk.event.system.CounterEvent;
import com.sdk.helper.UserDbHelper;
import com.sdk.type.Menu;
import com.sdk.utils.DateUtil;
import com.sdk.utils.JsonUtil;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greendao.user.Chat;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TextMessage {

    /**
     * Read by getBubbleView on every call to show or hide the time label above the message; it
     * stays false until a setHasTime overload runs.
     */
    private boolean hasTime;
    String desWavPath = "";
    /**
     * The wrapped IM message; every render, status, sender and summary method reads it, so
     * setMessage changes what the next showMessage draws.
     */
    MessageInfo message;

    public TextMessage(MessageInfo message) {
        this.message = message;
    }

    public MessageInfo getMessage() {
        return message;
    }

    public void setMessage(MessageInfo message) {
        this.message = message;
    }

    public boolean isHasTime() {
        return hasTime;
    }

    public void setHasTime(boolean hasTime) {
        this.hasTime = hasTime;
    }

    /**
     * Copies the spans into a list and sorts them by start offset in editInput, ascending, so
     * spans starting at 5 and 2 come back as 2 then 5. Offsets are small ints, so subtracting them
     * in the comparator cannot overflow.
     */
    private List<ImageSpan> sortByIndex(final Editable editInput, ImageSpan[] msgSpans) {
        ArrayList<ImageSpan> spans = new ArrayList<>();
        for (ImageSpan span : msgSpans) {
            spans.add(span);
        }
        Collections.sort(spans, new Comparator<ImageSpan>() {
            @Override
            public int compare(ImageSpan o1, ImageSpan o2) {
                return (editInput.getSpanStart(o1) - editInput.getSpanStart(o2));
            }
        });
        return spans;
    }

    /**
     * Decides whether this message shows a time label by comparing it with the previous message.
     * With no previous message the label is shown. Otherwise it is shown only when the gap exceeds
     * 300, which is five minutes if both times are in seconds. A message at 1000 after one at 650
     * gives 350 and shows the label; after one at 900 it gives 100 and hides it. A gap of exactly
     * 300 also hides it.
     */
    public void setHasTime(V2TIMMessage lastMessage) {

        if (lastMessage == null) {
            hasTime = true;
            return;
        }
        hasTime = (message.getMsgTime() - lastMessage.getTimestamp()) > 5 * 60 ? true : false;

    }

    public boolean getHasTime() {
        return hasTime;
    }

    /**
     * Builds the whole row for this message, and the order of steps matters. clearView empties the
     * bubble first, so a recycled holder drops its old children. A revoked message then returns
     * early as a notice, and only after that is the JSON parsed. Each branch that draws into a
     * bubble calls getBubbleView again, which resets panel visibility, and then calls showStatus.
     * A JSONException leaves the row partly built and still reaches the event post at the end.
     */
    public void showMessage(final ChatAdapter.ViewHolder viewHolder, final Context context) {
        clearView(viewHolder);
        if (checkRevoke(viewHolder)) return;
        // Built here for the text case, but attached only when the text message has no options.
        // Its colour is white on the sender's own bubble and dark on other people's.
        final TextView textView = new TextView(App.getInstance().getApplicationContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(App.getInstance().getApplicationContext().getResources().getColor(isSelf() ? R.color.white : R.color.text_dark));
        try {
            // extra is parsed as a JSON object. Its head_img field is the avatar URL, and its msg
            // field is itself a JSON string holding type, options and context.
            JSONObject exteraJson = new JSONObject(message.getExtra().toString());
            Logger.getLogger("TextMsg").d("message :" + exteraJson.toString());
            String headImgUrl = exteraJson.optString("head_img");
            // An empty avatar URL skips the load, so the avatar view keeps whatever image it
            // already had.
            if (!TextUtils.isEmpty(headImgUrl)) {

                if (isSelf()) {
                    Glide.with(context)
                            .load(headImgUrl)
                            .transform(new GlideCircleTransform(context))
                            .into(viewHolder.rightAvatar);
                } else {
                    Glide.with(context)
                            .load(headImgUrl)
                            .transform(new GlideCircleTransform(context))
                            .into(viewHolder.leftAvatar);
                }
            }
            // msg is a nested JSON document stored as a string, hence the second parse. A missing
            // msg gives an empty string, new JSONObject then throws, and the render ends in the
            // catch block.
            String msg = exteraJson.optString("msg");
            JSONObject msgJson = new JSONObject(msg);
            int msgType = msgJson.optInt("type");
            msgJson.optString("from");
            String options = msgJson.optString("options");
            // The type number picks the layout: 0 text, 1 image, 20 file, 100 system notice, 30
            // voice, 40 video and 3 product card. Any other value leaves the bubble that clearView
            // emptied with nothing in it.
            switch (msgType) {
                case 0:
                    SpannableStringBuilder spannableString = new SpannableStringBuilder();
                    // context may be a JSON array of parts or a plain string. String parts are
                    // appended as they are, and object parts contribute their data field, so ["hi
                    // ", {"data":"x"}] becomes "hi x", which FaceManager then renders with emoji.
                    // A plain string is set directly, without emoji handling.
                    JSONArray array = msgJson.optJSONArray("context");

                    String textContent = "";
                    if (array != null && array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            Object tag = array.opt(i);
                            if (tag instanceof String) {
                                spannableString.append((String) tag);
                            } else if (tag instanceof JSONObject) {
                                spannableString.append(array.optJSONObject(i).optString("data"));
                            }
                        }
                        FaceManager.handlerEmojiText(textView, spannableString.toString(), true);
                    } else {
                        textContent = msgJson.optString("context");

                        spannableString.append(textContent);
                        textView.setText(spannableString);
                    }


                    // Without options, the text goes into the bubble. With any options value, the
                    // whole row is hidden and the text view is never attached; the value read also
                    // records the message time for the sender.
                    if (TextUtils.isEmpty(options)) {
                        getBubbleView(viewHolder).addView(textView);
                        showStatus(viewHolder);
                    } else {
                        if (options.equals("read")) {
                            // Stores the sender's latest message time in the local Chat row. A
                            // missing row is created with this time, and an existing row only
                            // moves forward: a stored 500 is replaced by 600 but not by 400. An
                            // existing row with an empty timestamp is left as it is.
                            Chat chat = UserDbHelper.getInstance().getChatByImid(message.getFromUser());
                            if (chat == null) {
                                chat = new Chat();
                                chat.setImId(message.getFromUser());
                                chat.setTimestamp(String.valueOf(message.getMsgTime()));
                                UserDbHelper.getInstance().saveChat(chat);
                            } else {
                                if (!TextUtils.isEmpty(chat.getTimestamp())
                                        && (message.getMsgTime() - Long.valueOf(chat.getTimestamp()) > 0)) {
                                    chat.setTimestamp(String.valueOf(message.getMsgTime()));
                                    UserDbHelper.getInstance().saveChat(chat);
                                }
                            }
                        }
                        viewHolder.leftPanel.setVisibility(View.GONE);
                        viewHolder.rightPanel.setVisibility(View.GONE);
                        viewHolder.systemMessage.setVisibility(View.GONE);

                    }
                    // Every incoming text message, including one hidden by options, goes through
                    // the same forward-only update. An incoming read message therefore passes here
                    // twice, and the second pass changes nothing because the difference is then
                    // zero.
                    if (!isSelf()) {
                        Chat chat = UserDbHelper.getInstance().getChatByImid(message.getFromUser());
                        if (chat == null) {
                            chat = new Chat();
                            chat.setImId(message.getFromUser());
                            chat.setTimestamp(String.valueOf(message.getMsgTime()));
                            UserDbHelper.getInstance().saveChat(chat);
                        } else {
                            if (!TextUtils.isEmpty(chat.getTimestamp())
                                    && (message.getMsgTime() - Long.valueOf(chat.getTimestamp()) > 0)) {
                                chat.setTimestamp(String.valueOf(message.getMsgTime()));
                                UserDbHelper.getInstance().saveChat(chat);
                            }
                        }
                    }
                    break;
                case 1:
                    ImageView imgView = new ImageView(App.getInstance().getApplicationContext());
                    String imgUrl = "";
                    // When context is an array, the last string entry wins, so ["a", "b"] yields
                    // "b", and entries that are not strings are skipped. File, system, voice and
                    // video messages use the same rule.
                    JSONArray picArray = msgJson.optJSONArray("context");
                    if (picArray != null && picArray.length() > 0) {
                        for (int i = 0; i < picArray.length(); i++) {
                            Object tag = picArray.opt(i);
                            if (tag instanceof String) {
                                imgUrl = (String) tag;
                            }
                        }
                    } else {
                        imgUrl = msgJson.optString("context");
                    }


                    Glide.with(context)
                            .load(imgUrl)

                            .into(imgView);
                    // Copied into an effectively final local so the click listener can capture it.
                    // An empty URL makes the click do nothing.
                    String finalImgUrl = imgUrl;
                    imgView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(finalImgUrl)) {
                                ArrayList<String> arrayList = new ArrayList<>();
                                arrayList.add(finalImgUrl);
                                NewPicActivity.invoke(context, finalImgUrl, true, arrayList);
                            }
                        }
                    });
                    // A square half the display width on each side, for example 540 by 540 pixels
                    // on a 1080-pixel-wide screen, cropped to fill.
                    imgView.setLayoutParams(new ViewGroup.LayoutParams(PhoneUtil.getDisplayWidth(context) / 2, PhoneUtil.getDisplayWidth(context) / 2));
                    imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    getBubbleView(viewHolder).addView(imgView);
                    showStatus(viewHolder);
                    break;
                case 20:
                    int fileSize = msgJson.optInt("fileSize");
                    String fileName = msgJson.optString("fileName");
                    String fileUrl = "";
                    JSONArray fileJsonArray = msgJson.optJSONArray("context");
                    if (fileJsonArray != null && fileJsonArray.length() > 0) {
                        for (int i = 0; i < fileJsonArray.length(); i++) {
                            Object tag = fileJsonArray.opt(i);
                            if (tag instanceof String) {
                                fileUrl = (String) tag;
                            }
                        }
                    } else {
                        fileUrl = msgJson.optString("context");
                    }
                    // A missing fileName falls back to the name taken from the URL.
                    if (TextUtils.isEmpty(fileName)) {
                        fileName = FileUtils.getFileNameByUrl(fileUrl);
                    }
                    String extension = FileUtils.getExtension(fileUrl);

                    View fileView = LayoutInflater.from(context).inflate(R.layout.item_message_file, null);
                    ImageView iv_pic_l = fileView.findViewById(R.id.iv_pic_l);
                    ImageView iv_pic_r = fileView.findViewById(R.id.iv_pic_r);
                    // Both icons start as the unknown-file icon. Each is replaced only when
                    // ResourceUtil has an icon for the extension, looked up in lower case with its
                    // first character dropped. Both end up with the same icon, and only one is
                    // made visible below: the left one on the sender's own bubble.
                    iv_pic_l.setImageResource(R.drawable.message_file_icon_unknown);
                    if (!TextUtils.isEmpty(extension.toLowerCase())) {
                        String substring = extension.substring(1);

                        Integer resourceId = ResourceUtil.getIcon(substring.toLowerCase());
                        if (resourceId != null) {
                            iv_pic_l.setImageResource(resourceId);
                        }
                    }
                    iv_pic_r.setImageResource(R.drawable.message_file_icon_unknown);
                    if (!TextUtils.isEmpty(extension.toLowerCase())) {
                        String substring = extension.substring(1);
                        Integer resourceId = ResourceUtil.getIcon(substring.toLowerCase());
                        if (resourceId != null) {
                            iv_pic_r.setImageResource(resourceId);
                        }
                    }
                    TextView file_name = fileView.findViewById(R.id.tv_name);
                    file_name.setText(fileName);
                    TextView descView = fileView.findViewById(R.id.tv_desc);
                    // A size of zero or less shows a fixed 0kb label; this includes a missing
                    // fileSize, which optInt reads as 0.
                    if (fileSize > 0) {
                        descView.setText(FileUtils.getReadableFileSize(fileSize));
                    } else {
                        descView.setText("0kb");
                    }
                    if (isSelf()) {
                        file_name.setTextColor(context.getResources().getColor(R.color.white));
                        descView.setTextColor(context.getResources().getColor(R.color.white));
                        iv_pic_l.setVisibility(View.VISIBLE);
                        iv_pic_r.setVisibility(View.GONE);
                    } else {
                        file_name.setTextColor(context.getResources().getColor(R.color.text_dark));
                        descView.setTextColor(context.getResources().getColor(R.color.text_dark));
                        iv_pic_l.setVisibility(View.GONE);
                        iv_pic_r.setVisibility(View.VISIBLE);
                    }
                    // With an empty URL the card is never attached and showStatus is not called,
                    // so the bubble stays empty.
                    if (!TextUtils.isEmpty(fileUrl)) {
                        // The width is two thirds of the display, divided first: 1000 pixels gives
                        // 333 times 2, which is 666.
                        fileView.setLayoutParams(new RelativeLayout.LayoutParams(PhoneUtil.getDisplayWidth(context) / 3 * 2, RelativeLayout.LayoutParams.WRAP_CONTENT));
                        //填充view
                        getBubbleView(viewHolder).addView(fileView);
                        showStatus(viewHolder);
                        String finalFileUrl = fileUrl;
                        fileView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the file viewer with the remote URL and a local path in
                                // the temp directory, named after the URL's file name. Any
                                // exception is swallowed, so a failed start shows nothing.
                                try {
                                    String fileNameByUrl = FileUtils.getFileNameByUrl(finalFileUrl);

                                    Intent intent = new Intent();
                                    intent.setClass(context, ShowFileActivity.class);
                                    intent.putExtra("local", AppConstants.FILE_DIR_TEMP + fileNameByUrl);
                                    intent.putExtra("url", finalFileUrl);
                                    context.startActivity(intent);
                                } catch (Exception e) {

                                }
                            }
                        });
                    }
                    break;
                case 100:
                    String systemContext = "";
                    JSONArray systemArray = msgJson.optJSONArray("context");
                    if (systemArray != null && systemArray.length() > 0) {
                        for (int i = 0; i < systemArray.length(); i++) {
                            Object tag = systemArray.opt(i);
                            if (tag instanceof String) {
                                systemContext = (String) tag;
                            }
                        }
                    } else {
                        systemContext = msgJson.optString("context");
                    }
                    // System notices reuse the shared label that getBubbleView filled with the
                    // time during clearView. This overwrites it with prefixed text and hides both
                    // side panels, so no bubble is shown.
                    viewHolder.systemMessage.setVisibility(View.VISIBLE);
                    viewHolder.systemMessage.setText("系统提示：" + systemContext);
                    viewHolder.leftPanel.setVisibility(View.GONE);
                    viewHolder.rightPanel.setVisibility(View.GONE);
                    break;
                case 30:
                    String audioUrl = "";
                    JSONArray audioArray = msgJson.optJSONArray("context");
                    if (audioArray != null && audioArray.length() > 0) {
                        for (int i = 0; i < audioArray.length(); i++) {
                            Object tag = audioArray.opt(i);
                            if (tag instanceof String) {
                                audioUrl = (String) tag;
                            }
                        }
                    } else {
                        audioUrl = msgJson.optString("context");
                    }
                    // optDouble reads a missing duration as NaN, and Math.round of NaN is 0. The
                    // rounded seconds, for example 5 from 4.6, feed both the label and the
                    // VoiceMsg.
                    double duration = msgJson.optDouble("duration");

                    int maxWidth = PhoneUtil.getDisplayWidth(context) / 3;
                    int minWidth = Utils.dip2px(context, 60);
                    int totalWidth = Long.valueOf(Math.round(duration)).intValue();
                    int preWidth = minWidth + (maxWidth - minWidth) * (60 - totalWidth);
                    View voiceView = LayoutInflater.from(context).inflate(R.layout.item_message_voice, null);
                    ImageView leftVoice = voiceView.findViewById(R.id.iv_pic_l);
                    ImageView rightVoice = voiceView.findViewById(R.id.iv_pic_r);
                    leftVoice.setImageResource(R.drawable.message_file_icon_unknown);
                    rightVoice.setImageResource(R.drawable.message_file_icon_unknown);
                    TextView tv_name = voiceView.findViewById(R.id.tv_name);
                    tv_name.setText(Math.round(duration) + "\"");

                    // The sender's own messages show the white playing icon on the left; other
                    // people's show the dark one on the right. The visible icon goes to
                    // VoicePlayClickListener together with a new VoiceMsg built from the URL and
                    // the rounded length.
                    if (isSelf()) {
                        leftVoice.setImageResource(R.drawable.chatto_voice_playing_white);
                        tv_name.setTextColor(context.getResources().getColor(R.color.white));
                        leftVoice.setVisibility(View.VISIBLE);
                        rightVoice.setVisibility(View.GONE);
                        VoiceMsg leftVoiceMessage = new VoiceMsg(audioUrl, totalWidth, 0);
                        voiceView.setOnClickListener(new VoicePlayClickListener(leftVoiceMessage, isSelf(), leftVoice, context));
                    } else {
                        rightVoice.setImageResource(R.drawable.chatfrom_voice_playing);
                        tv_name.setTextColor(context.getResources().getColor(R.color.text_dark));
                        leftVoice.setVisibility(View.GONE);
                        rightVoice.setVisibility(View.VISIBLE);
                        VoiceMsg rightVoiceMessage = new VoiceMsg(audioUrl, totalWidth, 0);
                        voiceView.setOnClickListener(new VoicePlayClickListener(rightVoiceMessage, isSelf(), rightVoice, context));
                    }
                    getBubbleView(viewHolder).addView(voiceView);
                    showStatus(viewHolder);
                    break;
                case 40:
                    ImageView video_cover = new ImageView(App.getInstance().getApplicationContext());
                    double video_duration = msgJson.optDouble("duration");
                    String videoUrl = "";

                    JSONArray videoArray = msgJson.optJSONArray("context");
                    if (videoArray != null && videoArray.length() > 0) {
                        for (int i = 0; i < videoArray.length(); i++) {
                            Object tag = videoArray.opt(i);
                            if (tag instanceof String) {
                                videoUrl = (String) tag;
                            }
                        }
                    } else {
                        videoUrl = msgJson.optString("context");
                    }


                    // The cover is requested from the video URL with a fixed query suffix
                    // appended, given rounded corners of 4, and sized as a square half the display
                    // width on each side, like images.
                    Glide.with(context)
                            .load(videoUrl + "?vframe/jpg/offset/1")
                            .transform(new GlideRoundTransformation(context, 4))
                            .into(video_cover);
                    video_cover.setLayoutParams(new ViewGroup.LayoutParams(PhoneUtil.getDisplayWidth(context) / 2, PhoneUtil.getDisplayWidth(context) / 2));
                    video_cover.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    //填充view
                    getBubbleView(viewHolder).addView(video_cover);
                    // The play icon is centred over the cover by a RelativeLayout rule, which
                    // works because getBubbleView returns a RelativeLayout.
                    ImageView play = new ImageView(App.getInstance().getApplicationContext());
                    play.setScaleType(ImageView.ScaleType.FIT_XY);
                    play.setImageResource(R.drawable.ic_player_center_start);
                    RelativeLayout.LayoutParams playParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    playParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    getBubbleView(viewHolder).addView(play, playParams);


                    // Only a positive duration adds the length label. It is pinned to the bottom,
                    // with a left margin of half the display width minus the pixel size of 35 dp,
                    // which places it toward the right edge of the half-width cover.
                    if (video_duration > 0) {
                        TextView video_time = new TextView(App.getInstance().getApplicationContext());
                        video_time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        video_time.setTextColor(App.getInstance().getApplicationContext().getResources().getColor(R.color.white));
                        RelativeLayout.LayoutParams timeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        timeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        timeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        timeParams.bottomMargin = Utils.dip2px(context, 10);
                        timeParams.leftMargin = PhoneUtil.getDisplayWidth(context) / 2 - Utils.dip2px(context, 35);
                        getBubbleView(viewHolder).addView(video_time, timeParams);
                        video_time.setText(DateUtil.seconds2String(Long.valueOf(Math.round(video_duration)).intValue()));

                    }
                    showStatus(viewHolder);
                    // Only the cover is clickable; it opens the video player with the remote URL.
                    String finalVideoUrl = videoUrl;
                    video_cover.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.v("videoUrl:", finalVideoUrl);
                            Intent intent = new Intent(context, VideoPlayerActivity.class);
                            intent.putExtra("remotepath", finalVideoUrl);
                            context.startActivity(intent);
                        }
                    });
                    break;
                case 3:
                    // The whole msg object is mapped onto ImProduct. If the mapping yields null,
                    // nothing is attached and the bubble stays empty.
                    ImProduct imProduct = JsonUtil.jsonToObject(msgJson.toString(), ImProduct.class);
                    View productView = LayoutInflater.from(context).inflate(R.layout.item_message_product, null);
                    TextView productFromTv = (TextView) productView.findViewById(R.id.tv_title);
                    ImageView productIv = (ImageView) productView.findViewById(R.id.iv_product);
                    TextView productNameTv = (TextView) productView.findViewById(R.id.tv_product_name);
                    TextView productPriceTv = (TextView) productView.findViewById(R.id.tv_product_price);
                    if (imProduct != null) {
                        if (!TextUtils.isEmpty(imProduct.getPro_img())) {
                            Glide.with(context)
                                    .load(imProduct.getPro_img())
                                    .transform(new GlideRoundTransformation(context, 4))
                                    .into(productIv);
                        }
                        productFromTv.setText("来自:" + imProduct.getFrom());
                        productNameTv.setText(imProduct.getPro_title());
                        // context holds the price as a whole number, such as "1999", which is
                        // passed to cent2Y. Text that does not parse as a long is shown unchanged,
                        // without the currency sign.
                        try {
                            productPriceTv.setText("￥" + Utils.cent2Y(Long.valueOf(Long.parseLong(imProduct.getContext()))));

                        } catch (NumberFormatException e) {
                            productPriceTv.setText(imProduct.getContext());
                        }
                        // Half the display width wide and a quarter of it tall, for example 540 by
                        // 270 on a 1080-pixel screen.
                        productView.setLayoutParams(new RelativeLayout.LayoutParams(PhoneUtil.getDisplayWidth(context) / 2, PhoneUtil.getDisplayWidth(context) / 4));
                        getBubbleView(viewHolder).addView(productView);
                        showStatus(viewHolder);
                        productView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Navigates by router path with the product id and card id.
                                // detailUrl is the PRODUCT prefix followed by the id.
                                String detail_url = AppConstants.PRODUCT + imProduct.getBs_id();
                                ARouter.getInstance()
                                        .build("/activity/ResourceDetailA")
                                        .withInt("type", 0)
                                        .withLong("cardId", imProduct.getCard_id())
                                        .withLong("id", imProduct.getBs_id())
                                        .withString("detailUrl", detail_url)
                                        .navigation();

                            }
                        });

                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Posted after every non-revoked render, including one cut short by a JSONException.
        EventBus.getDefault().post(new CounterEvent(CounterEvent.EventType.MSG_CHANGE, null));
    }

    /**
     * Shows the summary as a single notice row and hides both panels; it always returns true.
     */
    boolean checkOption(ChatAdapter.ViewHolder viewHolder) {

        viewHolder.leftPanel.setVisibility(View.GONE);
        viewHolder.rightPanel.setVisibility(View.GONE);
        viewHolder.systemMessage.setVisibility(View.VISIBLE);
        viewHolder.systemMessage.setText(getSummary());
        return true;

    }

    /**
     * This is not a plain getter. Each call sets the time label from hasTime, updates the read
     * marker, and shows only the side panel that matches the sender. It then returns that side's
     * bubble container. showMessage calls it in clearView and again in each branch, so these
     * resets run several times per render.
     */
    public RelativeLayout getBubbleView(ChatAdapter.ViewHolder viewHolder) {

        // The time text is set even while the label is hidden, so it is ready whenever hasTime is
        // true.
        viewHolder.systemMessage.setVisibility(hasTime ? View.VISIBLE : View.GONE);
        viewHolder.systemMessage.setText(TimeUtil.getChatTimeStr(message.getMsgTime()));
        //处理已读未读
        showRead(viewHolder);
        if (message.isSelf()) {
            viewHolder.leftPanel.setVisibility(View.GONE);
            viewHolder.rightPanel.setVisibility(View.VISIBLE);
            return viewHolder.rightMessage;
        } else {
            viewHolder.leftPanel.setVisibility(View.VISIBLE);
            viewHolder.rightPanel.setVisibility(View.GONE);
            // The sender name is always hidden on incoming messages.
            viewHolder.sender.setVisibility(View.GONE);
            return viewHolder.leftMessage;
        }
    }

    /**
     * Maps the send status to the indicators. 1 shows the sending indicator, 2 hides both
     * indicators, and 3 shows the error marker and also hides the left panel. Any other value
     * leaves both indicators as they were.
     */
    public void showStatus(ChatAdapter.ViewHolder viewHolder) {

        switch (message.getStatus()) {
            case 1:
                viewHolder.error.setVisibility(View.GONE);
                viewHolder.sending.setVisibility(View.VISIBLE);
                break;
            case 2:
                viewHolder.error.setVisibility(View.GONE);
                viewHolder.sending.setVisibility(View.GONE);
                break;
            case 3:
                viewHolder.error.setVisibility(View.VISIBLE);
                viewHolder.sending.setVisibility(View.GONE);
                viewHolder.leftPanel.setVisibility(View.GONE);
                break;
        }
    }

    public boolean isSelf() {
        return message.isSelf();
    }

    /**
     * getBubbleView is called twice here, so its panel and label changes also run twice. The
     * bubble container is emptied and its click listener removed, so a reused holder keeps nothing
     * from an earlier message.
     */
    protected void clearView(ChatAdapter.ViewHolder viewHolder) {
        getBubbleView(viewHolder).removeAllViews();
        getBubbleView(viewHolder).setOnClickListener(null);
    }

    //撤回的消息显示为系统提示
    boolean checkRevoke(ChatAdapter.ViewHolder viewHolder) {
        // Status 6 replaces the row with a one-line notice from getSummary and hides both panels.
        // Returning true stops showMessage before any parsing.
        if (message.getStatus() == 6) {
            viewHolder.leftPanel.setVisibility(View.GONE);
            viewHolder.rightPanel.setVisibility(View.GONE);
            viewHolder.systemMessage.setVisibility(View.VISIBLE);
            viewHolder.systemMessage.setText(getSummary());
            return true;
        }
        return false;
    }


    /**
     * Returns the revoke notice when there is one; otherwise returns the raw extra payload as
     * text.
     */
    public String getSummary() {
        String revoke = getRevokeSummary();
        if (revoke != null) {
            return revoke;
        }
        return message.getExtra().toString();
    }

    //撤回提示
    String getRevokeSummary() {
        // Only status 6 produces a notice: the sender id followed by fixed text. Any other status
        // returns null.
        if (message.getStatus() == 6) {
            return getSender() + "撤回了一条消息";
        }
        return null;
    }

    /**
     * Never returns null. A missing sender gives an empty string, so the revoke notice then starts
     * with the fixed text.
     */
    public String getSender() {
        if (message.getFromUser() == null) {
            return "";

        } else {
            return message.getFromUser();
        }
    }

    /**
     * The read marker needs the underlying TIM message and is hidden when there is none. It is
     * shown only when the app menu is the service type, in grey for read and red for unread. For
     * any other menu its visibility is left unchanged.
     */
    private void showRead(ChatAdapter.ViewHolder viewHolder) {

        if (message.getTimMessage() == null) {
            viewHolder.rightDesc.setVisibility(View.GONE);
            return;
        }
        if (App.getInstance().getAppMenu() == Menu.SERVICE.getType()) {
            viewHolder.rightDesc.setVisibility(View.VISIBLE);
            if (message.getTimMessage().isRead()) {
                viewHolder.rightDesc.setText(Html.fromHtml("<font color='#808080'>已读</font>"));

            } else {
                viewHolder.rightDesc.setText(Html.fromHtml("<font color='#FF0000'>未读</font>"));

            }
        }
    }

    /**
     * Downloads the clip to a new file in the audio directory, named by the current time in
     * milliseconds, so each call writes a separate file. It plays the file once the download
     * completes. Only the completed and error callbacks do anything; the rest are empty.
     */
    public void prepareVoice(String audioUrl) {
        Log.v("audioUrl:", audioUrl);
        long filename = System.currentTimeMillis();
        String localAmrPath = AppConstants.FILE_DIR_AUDIO + filename + ".amr";
        FileDownloader.getImpl().create(audioUrl)
                .setPath(localAmrPath)
                .setListener(new FileDownloadListener() {

                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // Plays only if a file exists at the path after completion.
                        if (new File(localAmrPath).exists()) {
                            MediaUtil.getInstance().play(localAmrPath);
                        }

                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {

                        // Deletes any file already written at the task's path when the download
                        // fails.
                        File destFile = new File(task.getPath());
                        if (destFile.exists() && destFile.isFile()) {
                            destFile.delete();
                        }
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }
                }).start();
    }
}
