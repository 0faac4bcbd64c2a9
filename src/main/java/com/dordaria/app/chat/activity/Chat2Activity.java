/*
 * Runs a one-to-one chat screen on the Tencent IM V2 message API. It keeps the conversation in
 * messageList, which ChatAdapter renders with the oldest message first. History loads 20 messages
 * at a time, and incoming and sent messages are appended at the end. Every outgoing message is a
 * plain IM text message whose body is a JSON envelope, with content type 0 for text, 1 for image,
 * 20 for file, 30 for audio and 40 for video. Media comes from pickers, the camera or the recorder
 * through onActivityResult and is uploaded by the file manager. The UploadFileEvent that follows
 * builds and sends the matching envelope, while the context menu deletes, resends or copies a
 * message.
 */
package com.dordaria.app.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allenliu.versionchecklib.core.VersionFileProvider;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.chat.adapter.ChatAdapter;
import com.dordaria.app.chat.interfaces.ChatView;
import com.dordaria.app.chat.model.TextMessage;
import com.dordaria.app.chat.model.VoiceMsg;
import com.dordaria.app.chat.util.EmoticonUtil;
import com.dordaria.app.chat.util.FileUtil;
import com.dordaria.app.chat.view.ChatInput;
import com.dordaria.app.ui.media.SelectAllVideoActivity;
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.FileUtils;
import com.dordaria.app.util.Logger;
import com.dordaria.app.util.Utils;
import com.dordaria.app.videorecord.CameraActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.Attachment;
import com.sdk.bean.msg.ImProduct;
import com.sdk.event.customer.CustomerEvent;
import com.sdk.event.system.UploadFileEvent;
import com.sdk.event.user.IMEvent;
import com.sdk.helper.UserDbHelper;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.JsonUtil;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFaceElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.ui.widget.IconFontTextView;
import com.video.util.FFmpegUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greendao.user.IMUser;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements ChatView, so the input panel can start text, audio, video, file, image and photo
 * sending here. It also subscribes on the main thread to upload, quick-reply and customer events.
 */
public class Chat2Activity extends BaseActivity implements ChatView {

    private static final String TAG = Chat2Activity.class.getSimpleName();

    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tv_error_tip)
    TextView tvErrorTip;
    @BindView(R.id.ll_error_tip)
    LinearLayout llErrorTip;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.input_panel)
    ChatInput inputPanel;

    /**
     * Request codes that onActivityResult uses to tell apart results from the camera, the gallery
     * picker, the document picker and ImagePreviewActivity.
     */
    private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;
    private static final int IMAGE_STORE = 200;
    private static final int REQUEST_CODE_SELECT_FILE = 300;
    private static final int IMAGE_PREVIEW = 400;
    /**
     * Public request codes for the video recorder and the video selector, both launched from this
     * activity with startActivityForResult.
     */
    public static final int REQUEST_CODE_RECORD_VIDEO = 301;
    public static final int REQUEST_CODE_SELECT_VIDEO = 302;

    private TIMConversationType type;
    private ChatAdapter adapter;
    private ListView listView;
    /**
     * Backing list shared with ChatAdapter. History batches are inserted at index 0 and new
     * messages are appended, so index 0 is the oldest loaded message and also the anchor for
     * loading older pages.
     */
    private List<TextMessage> messageList = new ArrayList<>();
    private String titleStr;
    private String name;
    /**
     * Output URI and absolute path of the temp file given to the camera in sendPhoto. They are
     * kept as fields because the photo is read back later in onActivityResult.
     */
    private Uri fileUri;

    private String filePath;
    private ChatInput input;
    private Handler handler = new Handler();
    private ChatInfo mChatInfo;
    /**
     * Entry mode read from the "from" extra. It is 1 when started through navToChat and defaults
     * to 0, and it decides in onCreate where userId and the can-chat tip come from.
     */
    private int from = 0;
    private EditText etInput;
    private boolean canChat;
    /**
     * User id passed to the customer detail page from the right title button. It comes from the
     * intent when from is 1, or from the local IMUser record when from is 0 and one is found.
     */
    private long userId;
    /**
     * Index of the first visible row, updated on every scroll callback of the message list.
     */
    private int firstItem;
    /**
     * Starts true, so loaded history jumps to the bottom. The first finger lift on the list sets
     * it to false, and later history loads then keep the user's scroll position.
     */
    private boolean mIsScroll = true;
    /**
     * Kept so onDestroy can unregister the same listener instance that onCreate added to the
     * message manager.
     */
    private V2TIMAdvancedMsgListener msgListener;

    /**
     * MIME types passed as EXTRA_MIME_TYPES in sendFile, so the document picker offers Word, PDF,
     * PowerPoint and Excel files.
     */
    public class MimeType {
        public static final String DOC = "application/msword";
        public static final String DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"; // word
        public static final String PDF = "application/pdf"; //pdf
        public static final String PPT = "application/vnd.ms-powerpoint"; // ppt
        public static final String PPTX = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
        public static final String XLS = "application/vnd.ms-excel"; // excel
        public static final String XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";//.xlsx
    }

    /**
     * Builds a ChatInfo from the IM id, conversation type and display name, and starts the chat
     * with from set to 1. The canChat and userId extras are then read in onCreate instead of being
     * looked up locally.
     */
    public static void navToChat(Context context, String imId, TIMConversationType type, String name, boolean canChat, long userId) {
        ChatInfo info = new ChatInfo();
        info.setType(type.value());
        info.setId(imId);
        info.setChatName(name);
        Intent intent = new Intent(context, Chat2Activity.class);
        intent.putExtra("from", 1);
        intent.putExtra("userId", userId);
        intent.putExtra("canChat", canChat);
        intent.putExtra("chatInfo", info);
        // NEW_TASK lets this start from a Context that is not an Activity, which Android otherwise
        // rejects.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The intent must carry a "chatInfo" extra, because mChatInfo is dereferenced here without a
     * null check and its id addresses every history, read and send call. The setup order matters:
     * the adapter and list exist before the history callback fills them, and the message listener
     * is registered last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        onBack(llLeft);
        //加载so库
        FFmpegUtil.getInstance().loadFFMpegBinary(this);
        // Keeps the soft keyboard hidden when the screen opens, so the message list is visible
        // first.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mChatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        name = getIntent().getStringExtra("name");
        type = (TIMConversationType) getIntent().getSerializableExtra("type");
        from = getIntent().getIntExtra("from", 0);
        // Same view as the bound inputPanel. Registering this activity as its ChatView is what
        // routes the panel's send actions to the send methods below.
        input = findViewById(R.id.input_panel);
        input.setChatView(this);
        etInput = findViewById(R.id.input);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Each time the text is about to change, the list jumps to and scrolls to its last
                // row, so the newest message stays in view while typing. Both calls are skipped
                // until listView and the adapter exist.
                if (listView != null && adapter != null) {
                    listView.setSelection(adapter.getCount() - 1);
                    listView.smoothScrollToPosition(adapter.getCount() - 1);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the input box also brings the last message into view. Returning false
                // lets the EditText still handle the touch for focus and cursor placement.
                if (listView != null && adapter != null) {
                    listView.setSelection(adapter.getCount() - 1);
                    listView.smoothScrollToPosition(adapter.getCount() - 1);
                }
                return false;
            }
        });
        // The adapter reads messageList directly. Every change to the list is followed by
        // notifyDataSetChanged to redraw it.
        adapter = new ChatAdapter(this, R.layout.item_message, messageList);
        listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(adapter);
        // In normal transcript mode the ListView scrolls to the bottom on data changes only when
        // the last row is already visible.
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);

        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // A touch on the message list collapses the input panel, which closes the
                        // keyboard, emoji or more-actions area. Returning false keeps normal list
                        // scrolling.
                        input.setInputMode(ChatInput.InputMode.NONE);
                        break;
                    case MotionEvent.ACTION_UP:
                        // With no break here, ACTION_UP falls into the empty default case, which
                        // has no effect.
                        mIsScroll = false;
                    default:
                        break;
                }
                return false;
            }
        });

        // Pull-to-refresh loads older history. It asks for 20 messages before the oldest loaded
        // one, or the latest 20 when the list is still empty and the anchor is null. Success and
        // error both call finishRefresh, so the refresh indicator always stops.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                V2TIMMessage message = null;
                if (messageList.size() > 0) {
                    message = messageList.get(0).getMessage().getTimMessage();
                }
                pb.setVisibility(View.GONE);
                V2TIMManager.getMessageManager().getC2CHistoryMessageList(mChatInfo.getId(), 20, message, new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                        pb.setVisibility(View.GONE);
                        refreshLayout.finishRefresh();
                        TUIKitLog.e(TAG, "loadChatMessages getC2CHistoryMessageList success, ");

                        // Each returned message becomes a TextMessage from the first MessageInfo
                        // converted from it. Messages with no converted info, or with status 4,
                        // are skipped. Each kept message gets the next message of the batch for
                        // its time header, and the last one gets null.
                        for (int i = 0; i < v2TIMMessages.size(); i++) {
                            List<MessageInfo> infos = MessageInfoUtil.TIMMessage2MessageInfo(v2TIMMessages.get(i));
                            MessageInfo messageInfo = null;
                            if (!CollectionUtil.isEmpty(infos)) {
                                messageInfo = infos.get(0);
                            }
                            TextMessage textMessage = new TextMessage(messageInfo);
                            if (messageInfo != null && v2TIMMessages.get(i).getStatus() != 4) {
                                if (i != v2TIMMessages.size() - 1) {
                                    textMessage.setHasTime(v2TIMMessages.get(i + 1));
                                    // Inserting every message at index 0 reverses the batch. A
                                    // batch [C, B, A] goes in as C, then B, then A, and ends as
                                    // [A, B, C] in front of the messages already loaded.
                                    messageList.add(0, textMessage);
                                } else {
                                    textMessage.setHasTime(null);
                                    messageList.add(0, textMessage);
                                }
                            }

                        }
                        adapter.notifyDataSetChanged();
                        // Jumps to the newest message only while the user has not yet lifted a
                        // finger on the list.
                        if (mIsScroll) {
                            listView.setSelection(adapter.getCount() - 1);
                            listView.smoothScrollToPosition(adapter.getCount() - 1);
                        }
                    }

                    @Override
                    public void onError(int i, String s) {
                        pb.setVisibility(View.GONE);
                        refreshLayout.finishRefresh();
                        TUIKitLog.e(TAG, "loadChatMessages getC2CHistoryMessageList failed, code = " + i + ", desc = " + s);
                    }
                });
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Only the first visible position is recorded. Scroll state changes are ignored.
                firstItem = firstVisibleItem;
            }
        });

        // Enables long-press menus on message rows, which are built in onCreateContextMenu and
        // handled in onContextItemSelected.
        registerForContextMenu(listView);
        setTitle(tvTitle, mChatInfo.getChatName());
        refreshQuickMsg();
        // From 0 hides the detail button and the tip, asks the customer manager for this IM id,
        // and uses a locally stored IMUser, when found, for the title, userId and the detail
        // button. From 1 takes canChat and userId from the intent and shows the can't-chat tip
        // when canChat is false.
        switch (from) {
            case 0:
                tvRight.setVisibility(View.GONE);
                llErrorTip.setVisibility(View.GONE);
                getService().getCustomerManager().fetchImCustomer(mChatInfo.getId());
                if (!TextUtils.isEmpty(mChatInfo.getId())) {
                    IMUser imUser = UserDbHelper.getInstance().getIMUserByImid(mChatInfo.getId());
                    if (imUser != null) {
                        userId = imUser.getId();
                        setTitle(tvTitle, imUser.getName());
                        tvRight.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 1:
                canChat = getIntent().getBooleanExtra("canChat", false);
                userId = getIntent().getLongExtra("userId", 0);
                tvRight.setVisibility(View.VISIBLE);
                if (canChat) {
                    llErrorTip.setVisibility(View.GONE);
                } else {
                    llErrorTip.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;

        }

        // Marks the conversation read before the first history load. The SDK mark call runs even
        // while messageList is still empty.
        readMessages();
        //获取消息
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(mChatInfo.getId(), 20, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                TUIKitLog.e(TAG, "loadChatMessages getC2CHistoryMessageList success, ");

                // Same conversion and reverse insertion as the refresh handler. With the null
                // anchor this first call loads the latest 20 messages, and a failure is only
                // logged.
                for (int i = 0; i < v2TIMMessages.size(); i++) {
                    List<MessageInfo> infos = MessageInfoUtil.TIMMessage2MessageInfo(v2TIMMessages.get(i));
                    MessageInfo messageInfo = null;
                    if (!CollectionUtil.isEmpty(infos)) {
                        messageInfo = infos.get(0);
                    }
                    TextMessage textMessage = new TextMessage(messageInfo);
                    if (messageInfo != null && v2TIMMessages.get(i).getStatus() != 4) {
                        if (i != v2TIMMessages.size() - 1) {
                            textMessage.setHasTime(v2TIMMessages.get(i + 1));
                            messageList.add(0, textMessage);
                        } else {
                            textMessage.setHasTime(null);
                            messageList.add(0, textMessage);
                        }
                    }

                }
                adapter.notifyDataSetChanged();
                if (mIsScroll) {
                    listView.setSelection(adapter.getCount() - 1);
                    listView.smoothScrollToPosition(adapter.getCount() - 1);
                }
            }

            @Override
            public void onError(int i, String s) {
                TUIKitLog.e(TAG, "loadChatMessages getC2CHistoryMessageList failed, code = " + i + ", desc = " + s);
            }
        });

        msgListener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                // Only messages whose sender equals this chat's id are shown. Messages from other
                // conversations reach the listener too and are dropped here.
                if (msg != null && TextUtils.equals(mChatInfo.getId(), msg.getSender())) {
                    showMessage(msg);
                }
            }

            @Override
            public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
                Logger.getLogger(TAG).d("收到已读回执:time:" + System.currentTimeMillis());
                // The read-receipt callback waits 500 ms before running readMessages, which marks
                // all listed messages read and redraws the adapter.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        readMessages();
                    }
                }, 500);
            }

            @Override
            public void onRecvMessageRevoked(String msgID) {
                super.onRecvMessageRevoked(msgID);
            }
        };
        // Registered at the end of onCreate and removed in onDestroy. Without the removal, the
        // manager would keep a reference to this finished activity and keep calling into it.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
    }

    @Override
    protected void onDestroy() {
        if (msgListener != null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
            msgListener = null;
        }
        super.onDestroy();
    }

    /**
     * Uploads the recorded voice file as upload type 2 with its duration and shows a progress
     * dialog. The message itself is sent only when the UploadFileEvent arrives, through
     * sendAudioText.
     */
    @Override
    public void sendAudio(VoiceMsg msg) {
        showProgressDialog(mContext, "", true, null);
        getService().getFileManager().uploadFile(new File(msg.getPath()), 2, msg.getDuration());
    }


    @Override
    public void sendVideo() {
        recordVideo();
    }


    /**
     * Opens a document picker. ACTION_OPEN_DOCUMENT is used when Utils.isTargetQ returns true,
     * otherwise ACTION_GET_CONTENT. The result comes back under REQUEST_CODE_SELECT_FILE.
     */
    @Override
    public void sendFile() {
        Intent intent = new Intent();
        if (Utils.isTargetQ(Chat2Activity.this)) {
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        } else {
            intent.setAction(Intent.ACTION_GET_CONTENT);
        }
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The wildcard type lets EXTRA_MIME_TYPES do the real filtering down to the listed office
        // and PDF types.
        intent.setType("*/*");
        intent.putExtra(
                Intent.EXTRA_MIME_TYPES,
                new String[]{MimeType.DOC, MimeType.DOCX,
                        MimeType.PDF, MimeType.PPT, MimeType.PPTX,
                        MimeType.XLS, MimeType.XLSX});
        startActivityForResult(intent, REQUEST_CODE_SELECT_FILE);
    }

    /**
     * Sends the input text as content type 0 inside the envelope type 2, with the sender's logo
     * and name. Any JSONException aborts before sending and leaves the input text in place.
     */
    @Override
    public void sendText() {
        JSONObject msgObj = new JSONObject();
        try {
            msgObj.put("type", 2);
            msgObj.put("head_img", user.getLogo());
            JSONObject contentObj = new JSONObject();
            contentObj.put("type", 0);
            contentObj.put("from", user.getName());
            // The content object is attached before it is filled. This works because the
            // JSONObject holds the reference, so fields added later still appear in toString.
            msgObj.put("msg", contentObj);
            String inputContent = input.getText().toString();

            // Text that contains an embedded {"data object is split on "&#&". Each non-empty piece
            // becomes a JSON object if it contains {"data, or a string otherwise. For example
            // hi&#&{"data":"x"} gives the context ["hi",{"data":"x"}].
            if (inputContent.contains("{\"data")) {
                JSONArray array = new JSONArray();
                contentObj.put("context", array);
                String[] strings = inputContent.split("&#&");
                if (strings.length > 0) {
                    for (String content : strings) {
                        if (!TextUtils.isEmpty(content)) {
                            if (content.contains("{\"data")) {
                                JSONObject jsonObject = new JSONObject(content);
                                array.put(jsonObject);
                            } else {
                                array.put(content);
                            }
                        }
                    }
                }
            } else {
                contentObj.put("context", inputContent);
            }
            // The input is cleared right after the send is requested, without waiting for the
            // result. A successful send shows the message, and errors are ignored.
            sendMessage(msgObj.toString(), true, new IUIKitCallBack() {
                @Override
                public void onSuccess(Object o) {
                    showMessage((V2TIMMessage) o);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                }
            });

            input.setText("");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends an uploaded image as content type 1. The context is the image URL made by joining the
     * attachment's host and file URL.
     */
    public void sendImageText(Attachment attachment) {
        JSONObject msgObj = new JSONObject();
        try {
            msgObj.put("type", 2);
            msgObj.put("head_img", user.getLogo());
            JSONObject contentObj = new JSONObject();
            contentObj.put("type", 1);
            contentObj.put("from", user.getName());
            msgObj.put("msg", contentObj);
            contentObj.put("context", attachment.getImgHost() + attachment.getFileUrl());
            Logger.getLogger(TAG).d(msgObj.toString());

            sendMessage(msgObj.toString(), true, new IUIKitCallBack() {
                @Override
                public void onSuccess(Object o) {
                    showMessage((V2TIMMessage) o);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                }
            });

            input.setText("");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends an uploaded file as content type 20. The context is a one-element URL array, with the
     * file size and a name taken from the local path.
     */
    public void sendFileText(Attachment attachment) {
        JSONObject msgObj = new JSONObject();
        try {
            msgObj.put("type", 2);
            msgObj.put("head_img", user.getLogo());
            JSONObject contentObj = new JSONObject();
            contentObj.put("type", 20);
            contentObj.put("from", user.getName());
            msgObj.put("msg", contentObj);
            JSONArray array = new JSONArray();
            contentObj.put("context", array);
            contentObj.put("fileSize", attachment.getFileSize());
            contentObj.put("fileName", FileUtils.getFileNameByUrl(attachment.getLocalFilePath()));
            array.put(attachment.getImgHost() + attachment.getFileUrl());
            Logger.getLogger(TAG).d(msgObj.toString());

            sendMessage(msgObj.toString(), true, new IUIKitCallBack() {
                @Override
                public void onSuccess(Object o) {
                    showMessage((V2TIMMessage) o);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                }
            });

            input.setText("");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends uploaded audio as content type 30. The context is a one-element array with the URL,
     * and the duration is included.
     */
    public void sendAudioText(String url, double duration) {
        JSONObject msgObj = new JSONObject();
        try {
            msgObj.put("type", 2);
            msgObj.put("head_img", user.getLogo());
            JSONObject contentObj = new JSONObject();
            contentObj.put("type", 30);
            contentObj.put("duration", duration);
            contentObj.put("from", user.getName());
            msgObj.put("msg", contentObj);
            JSONArray array = new JSONArray();
            contentObj.put("context", array);
            array.put(url);
            Logger.getLogger(TAG).d(msgObj.toString());

            sendMessage(msgObj.toString(), true, new IUIKitCallBack() {
                @Override
                public void onSuccess(Object o) {
                    showMessage((V2TIMMessage) o);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                }
            });
            input.setText("");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends uploaded video as content type 40, built like audio, with a one-element URL array and
     * the duration.
     */
    public void sendVideoText(String url, double duration) {
        JSONObject msgObj = new JSONObject();
        try {
            msgObj.put("type", 2);
            msgObj.put("head_img", user.getLogo());
            JSONObject contentObj = new JSONObject();
            contentObj.put("type", 40);
            contentObj.put("from", user.getName());
            msgObj.put("msg", contentObj);
            JSONArray array = new JSONArray();
            contentObj.put("context", array);
            contentObj.put("duration", duration);
            array.put(url);
            Logger.getLogger(TAG).d(msgObj.toString());

            sendMessage(msgObj.toString(), true, new IUIKitCallBack() {
                @Override
                public void onSuccess(Object o) {
                    showMessage((V2TIMMessage) o);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                }
            });

            input.setText("");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the content in an SDK text message and sends it one-to-one to the chat id, with no
     * group, priority 0 and no offline push info. On success the sent message is passed to the
     * optional callback; on error the code and description are.
     */
    public void sendMessage(String content, final boolean retry, final IUIKitCallBack callBack) {
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createTextMessage(content);
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, mChatInfo.getId(), null, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "sendLiveGroupMessage fail:" + code + "=" + desc);
                if (callBack != null) {
                    callBack.onError("", code, desc);
                }
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                TUIKitLog.i(TAG, "sendLiveGroupMessage onSuccess");
                if (callBack != null) {
                    callBack.onSuccess(v2TIMMessage);
                }
            }
        });
    }

    /**
     * Converts one SDK message and appends it at the end of the list with its own time header,
     * then scrolls to the bottom. Null messages, messages with no converted info and status 4 are
     * ignored.
     */
    public void showMessage(V2TIMMessage v2TIMMessage) {
        if (v2TIMMessage != null) {
            List<MessageInfo> infos = MessageInfoUtil.TIMMessage2MessageInfo(v2TIMMessage);
            MessageInfo messageInfo = null;
            if (!CollectionUtil.isEmpty(infos)) {
                messageInfo = infos.get(0);
            }
            TextMessage textMessage = new TextMessage(messageInfo);
            if (messageInfo != null && v2TIMMessage.getStatus() != 4 && messageInfo != null) {
                textMessage.setHasTime(v2TIMMessage);
                messageList.add(textMessage);
                adapter.notifyDataSetChanged();
                listView.setSelection(adapter.getCount() - 1);
                listView.smoothScrollToPosition(adapter.getCount() - 1);
            }
        }
    }

    /**
     * Opens the gallery picker for any image type. The chosen image goes to ImagePreviewActivity
     * before it is uploaded.
     */
    @Override
    public void sendImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, IMAGE_STORE);
    }

    /**
     * Only runs when some app can handle image capture. The camera writes into a fresh temp image
     * file whose path and URI are kept for onActivityResult.
     */
    @Override
    public void sendPhoto() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            File file = FileUtil.getTempFile(FileUtil.FileType.IMG);
            filePath = file.getAbsolutePath();
            /**
             * 7.0 及以上通过 FileProvider 获取拍照 Uri
             */
            if (Build.VERSION.SDK_INT >= 24) {
                fileUri = VersionFileProvider.getUriForFile(this, mContext.getPackageName() + ".versionProvider", file);
            } else {
                fileUri = Uri.fromFile(file);
            }
            //为拍照存储图像文件设置路径
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            startActivityForResult(cameraIntent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    /**
     * 刷新快捷回复
     */
    private void refreshQuickMsg() {
        // Asks the IM manager to reload both the quick-reply list and the recent quick replies. It
        // runs at startup and after any quick-reply add or delete succeeds.
        getService().getImManager().quickReply();
        getService().getImManager().quickReplyRecent();
    }

    /**
     * 设置消息已读
     */
    public void readMessages() {
        // Sets the local read flag on every listed message first, then marks the whole one-to-one
        // conversation read on the server. The adapter redraws only after the server call
        // succeeds.
        for (TextMessage message : messageList) {
            message.getMessage().setRead(true);
        }
        V2TIMManager.getMessageManager().markC2CMessageAsRead(mChatInfo.getId(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                TUIKitLog.d(TAG, "processHistoryMsgs setReadMessage success");
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "processHistoryMsgs setReadMessage failed, code = " + code + ", desc = " + desc);
            }
        });

    }

    @OnClick({R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_right:
                // Opens the customer detail route with this chat's IM id and the current userId.
                // userId is 0 if it was never resolved.
                ARouter.getInstance().build("/activity/myCustomerDetailA")
                        .withString("imId", mChatInfo.getId())
                        .withLong("userId", userId).navigation();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Uploads use type 1 for images, 3 for recorded video and 4 for documents. Each upload
        // shows a progress dialog that the upload event dismisses later.
        super.onActivityResult(requestCode, resultCode, data);
        // A null result Intent ends handling for every request code except the camera capture,
        // which writes to the given file and may return no Intent.
        if (data == null && requestCode != CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {
            return;
        }
        if (requestCode == REQUEST_CODE_RECORD_VIDEO) {
            // The recorder returns its file path and duration as extras. A missing path means
            // nothing is uploaded.
            String videoPath = data.getStringExtra("intent_extra_video_path");
            long duration = data.getLongExtra("intent_extra_video_duration", 0);
            if (!TextUtils.isEmpty(videoPath)) {
                showProgressDialog(mContext, "", true, null);
                getService().getFileManager().uploadFile(new File(videoPath), 3, duration);
            }
        } else if (requestCode == REQUEST_CODE_SELECT_FILE) {
            if (data == null) {
                return;
            }
            final Uri uri;
            uri = data.getData();
            if (uri == null) {
                return;
            }
            // FileUtils resolves the picked URI to a File. Only an existing file is uploaded, with
            // its byte length and a name taken from its path.
            File file = FileUtils.getFile(mContext, uri);
            if (file != null && file.exists()) {
                showProgressDialog(mContext, "", true, null);
                String fileName = FileUtils.getFileNameByUrl(file.getAbsolutePath());
                getService().getFileManager().uploadFile(file, 4, file.length(), fileName);
            }
        } else if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The camera result needs RESULT_OK and the path saved in sendPhoto. The photo is then
            // shown in the preview instead of being uploaded directly.
            if (resultCode == RESULT_OK && fileUri != null && !TextUtils.isEmpty(filePath)) {
                showImagePreview(filePath);
            }
        } else if (requestCode == IMAGE_STORE) {
            //处理图片
            if (resultCode == RESULT_OK && data != null) {
                // The gallery URI is turned into a file path for the preview. If that path is
                // null, showImagePreview returns without opening anything.
                showImagePreview(FileUtil.getFilePath(this, data.getData()));
            }
        } else if (requestCode == IMAGE_PREVIEW) {
            // The preview returns the confirmed image path. Missing files show a "file not exist"
            // toast, and existing ones are uploaded as type 1.
            if (resultCode == RESULT_OK) {
                data.getBooleanExtra("isOri", false);
                String path = data.getStringExtra("path");
                final File file = new File(path);
                if (file.exists()) {
                    //压缩图片
                    if (file.length() >= 2097152L) {
                        // Files of at least 2097152 bytes (2 × 1024 × 1024) go through Luban into
                        // the app image directory first. A 3 MB photo is compressed, while a 1 MB
                        // photo skips this branch.
                        Luban.with(this)
                                .load(file)
                                .setTargetDir(AppConstants.FILE_DIR_IMAGE)
                                .ignoreBy(100)
                                .filter(new CompressionPredicate() {
                                    @Override
                                    public boolean apply(String path) {
                                        // The filter excludes empty paths and GIFs, whatever their
                                        // case, from compression. Luban's ignoreBy(100) also
                                        // leaves files under about 100 KB uncompressed.
                                        return !(TextUtils.isEmpty(path)
                                                || path.toLowerCase().endsWith(".gif"));//设置不压缩的文件后缀
                                    }
                                })
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        Log.e("onSuccess", "file:" + file.getAbsolutePath());
                                        showProgressDialog(mContext, "", false, null);
                                        // Uploads the compressed output file.
                                        getService().getFileManager().uploadFile(file, 1);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        showProgressDialog(mContext, "", false, null);
                                        // If compression fails, the original uncompressed file is
                                        // uploaded instead, so a compression error never drops the
                                        // image.
                                        getService().getFileManager().uploadFile(file, 1);
                                    }
                                }).launch();

                    } else {
                        showProgressDialog(mContext, "", false, null);
                        getService().getFileManager().uploadFile(new File(path), 1);
                    }

                } else {
                    Toast.makeText(Chat2Activity.this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Starts the preview for the given path and returns its result under IMAGE_PREVIEW. A null
     * path, for example an unresolvable gallery URI, is ignored.
     */
    private void showImagePreview(String path) {
        if (path == null) {
            return;
        }
        Intent intent = new Intent(this, ImagePreviewActivity.class);
        intent.putExtra("path", path);
        startActivityForResult(intent, IMAGE_PREVIEW);
    }

    /**
     * Reacts to upload results only while the activity is active. On completion the dialog is
     * dismissed and the attachment type picks the sender: 1 image, 2 audio, 3 video, 4 file. An
     * empty file URL sends nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final UploadFileEvent commentEvent) {
        if (!isActive) {
            return;
        }
        switch (commentEvent.getEvent()) {
            case UPLOAD_COMPETED:
                disProgressDialog();
                final Attachment attachment = commentEvent.getAttachment();
                if (!TextUtils.isEmpty(attachment.getFileUrl())) {
                    switch (commentEvent.getAttachment().getType()) {
                        case 1:
                            sendImageText(attachment);
                            break;
                        case 2:
                            sendAudioText(attachment.getImgHost() + attachment.getFileUrl(), attachment.getDuration());
                            break;
                        case 3:
                            sendVideoText(attachment.getImgHost() + attachment.getFileUrl(), attachment.getDuration());
                            break;
                        case 4:
                            sendFileText(attachment);
                            break;
                    }
                }
                break;
            case UPLOAD_FAILED:
                disProgressDialog();
                // Every upload failure shows the same toast text, whatever the attachment type.
                showToast("图片发送失败");
                break;
            default:
                break;
        }
    }

    /**
     * Every row gets Delete (id 1). Rows whose SDK message failed to send also get Resend (id 2),
     * and text messages get Copy (id 5). These ids are matched in onContextItemSelected.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        TextMessage message = messageList.get(info.position);
        //添加菜单项
        menu.add(0, 1, 0, getString(R.string.chat_del));
        if (message.getMessage().getTimMessage().getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL) {
            menu.add(0, 2, 0, getString(R.string.chat_resend));
        }
        if (message instanceof TextMessage) {
            menu.add(0, 5, 0, getString(R.string.chat_copy));

        }
    }

    /**
     * The row comes from the menu info position, which indexes messageList directly. Both methods
     * rely on the list not changing between the long press and the menu choice.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        final TextMessage message = messageList.get(menuInfo.position);
        switch (item.getItemId()) {
            case 1:
                // Delete removes the message from local SDK storage with no callback, then drops
                // it from the list by position.
                V2TIMManager.getMessageManager().deleteMessageFromLocalStorage(message.getMessage().getTimMessage(), null);
                messageList.remove(menuInfo.position);
                adapter.notifyDataSetChanged();
                break;
            case 2:
                // The failed entry is removed first; on success showMessage appends the resent
                // message at the end of the list, and on a new failure the entry goes back there.
                messageList.remove(message);
                // Resend sends the same SDK message object again to this chat id. Its success and
                // failure handling is described above.
                adapter.notifyDataSetChanged();
                V2TIMManager.getMessageManager().sendMessage(message.getMessage().getTimMessage(), mChatInfo.getId(), null, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {

                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onError(int code, String desc) {
                        TUIKitLog.e(TAG, "sendLiveGroupMessage fail:" + code + "=" + desc);
                        messageList.add(message);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        TUIKitLog.i(TAG, "sendLiveGroupMessage onSuccess");
                        showMessage(v2TIMMessage);
                        adapter.notifyDataSetChanged();
                    }
                });
                break;

            // Copy rebuilds the message JSON from the message's extra data, then reads the inner
            // "msg" string as a second JSON object. A JSONException at either step only logs, and
            // nothing is copied.
            case 5:
                List<TIMElem> elemList = new ArrayList<>();
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < elemList.size(); i++) {
                    if (elemList.get(i) instanceof TIMTextElem) {
                        TIMTextElem textElem = (TIMTextElem) elemList.get(i);
                        builder.append(textElem.getText());
                    } else if (elemList.get(i) instanceof TIMFaceElem) {
                        TIMFaceElem faceElem = (TIMFaceElem) elemList.get(i);
                        builder.append(EmoticonUtil.emoticonData[faceElem.getIndex()]);
                    }
                }
                if (message.getMessage().getExtra() != null) {
                    builder.append(message.getMessage().getExtra());
                }
                try {
                    JSONObject jsonObject = new JSONObject(builder.toString());
                    String msg = jsonObject.optString("msg");
                    JSONObject msgObject = new JSONObject(msg);
                    int type = msgObject.optInt("type");
                    final String isQuick = msgObject.optString("options");
                    switch (type) {
                        case 0:
                            JSONArray arr = null;
                            SpannableStringBuilder builderMsg = new SpannableStringBuilder();

                            // Text content may be a string or an array of strings and objects with
                            // "data". For example ["hi",{"data":"x"}] copies "hix". Nothing is
                            // copied when the "options" field is not empty.
                            arr = msgObject.optJSONArray("context");
                            if (arr != null && arr.length() > 0) {
                                for (int i = 0; i < arr.length(); i++) {
                                    Object object = arr.opt(i);
                                    if (object instanceof String) {
                                        builderMsg.append((String) object);
                                    } else if (object instanceof JSONObject) {
                                        JSONObject obj = arr.optJSONObject(i);
                                        builderMsg.append(obj.optString("data"));
                                    }
                                }
                            } else {
                                builderMsg.append(msgObject.optString("context"));
                            }
                            if (TextUtils.isEmpty(isQuick)) {
                                copyTextToBoard(builderMsg.toString());
                            }
                            break;
                        case 1:
                            //图片消息
                            String urlStr = msgObject.optString("context");
                            if (!TextUtils.isEmpty(urlStr)) {
                                copyTextToBoard(urlStr);
                            }
                            break;
                        case 3:
                            //商品消息
                            String json = msgObject.toString();
                            // Type 3 content is mapped to ImProduct, and the product title is
                            // copied.
                            ImProduct product = JsonUtil.jsonToObject(json, ImProduct.class);
                            if (product != null) {

                                copyTextToBoard(product.getPro_title());
                            }
                            break;
                        default:
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                break;
            default:
                break;
        }
        // Returns the superclass result after handling, whichever item was chosen.
        return super.onContextItemSelected(item);
    }

    /**
     * Puts the text on the system clipboard through the android.text ClipboardManager and shows a
     * success toast. Empty or null text is ignored without a toast.
     */
    public void copyTextToBoard(String content) {

        if (TextUtils.isEmpty(content))
            return;

        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(content);
        Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Any quick-reply add, recent-add or delete success reloads both quick-reply lists. Each
     * failure shows the event's message as a toast.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(IMEvent event) {
        switch (event.getEvent()) {
            case QUICKREPLY_ADD_SUCCESS:
                refreshQuickMsg();
                break;
            case QUICKREPLY_ADD_FAILED:
                showToast(event.getMsg());
                break;
            case QUICKREPLY_ADD_RECENT_SUCCESS:
                refreshQuickMsg();
                break;
            case QUICKREPLY_ADD_RECENT_FAILED:
                showToast(event.getMsg());
                break;
            case QUICKREPLY_DELETE_SUCCESS:
                refreshQuickMsg();
                break;
            case QUICKREPLY_DELETE_FAILED:
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }

    /**
     * After IM users are saved, any saved user whose IM id equals this chat's id updates the tip.
     * It is hidden when that user can chat and shown otherwise. Events are ignored while the
     * activity is not active.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final CustomerEvent commentEvent) {
        if (!isActive) {
            return;
        }
        switch (commentEvent.getEvent()) {
            case SAVE_IMUSER_SUCCESS:
                if (!CollectionUtil.isEmpty(commentEvent.getImUsers())) {
                    for (IMUser user : commentEvent.getImUsers()) {
                        if (mChatInfo != null && mChatInfo.getId().equals(user.getImId())) {
                            if (user.getCanChat()) {
                                llErrorTip.setVisibility(View.GONE);
                            } else {
                                llErrorTip.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts the in-app recorder. Its path and duration extras are uploaded as type 3 in
     * onActivityResult.
     */
    public void recordVideo() {
        Intent intent = new Intent(Chat2Activity.this, CameraActivity.class);
        startActivityForResult(intent, REQUEST_CODE_RECORD_VIDEO);
    }

    /**
     * Opens the video selector in video mode, with results returned under
     * REQUEST_CODE_SELECT_VIDEO.
     */
    public void selectVideo() {
        Intent intent = new Intent(mContext, SelectAllVideoActivity.class);
        intent.putExtra("isVideo", true);
        startActivityForResult(intent,REQUEST_CODE_SELECT_VIDEO);
    }
}
