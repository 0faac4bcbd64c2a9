/*
 * A chat composer view that inflates the chat_input layout and moves between typing, voice
 * recording, an emoticon grid, an attachment panel and a quick-reply panel, holding one mode at a
 * time in inputMode. updateView first undoes the current mode through leavingCurrentState and then
 * opens the new one. Clicks, text changes and finished recordings are passed to the ChatView given
 * to setChatView, which does the sending. Quick-reply data arrives as IMEvent posts on EventBus:
 * onDataSynEvent fills the recent, category, content and custom lists, and the item-click handlers
 * read those lists back to append text to the input. On Android M and later, attachment and voice
 * actions go ahead only once the needed runtime permissions are granted.
 */
package com.dordaria.app.chat.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.adapter.QuickMsgAdapter;
import com.dordaria.app.adapter.QuickMsgCategoryAdapter;
import com.dordaria.app.chat.interfaces.ChatView;
import com.dordaria.app.chat.model.EmojiBean;
import com.dordaria.app.chat.model.VoiceMsg;
import com.dordaria.app.chat.util.EmoticonUtil;
import com.dordaria.app.chat.voice.RecordButton;
import com.dordaria.app.util.MResource;
import com.google.gson.Gson;
import com.sdk.bean.msg.QuickMsg;
import com.sdk.bean.msg.QuickMsgCategory;
import com.sdk.event.user.IMEvent;
import com.sdk.facade.CoreService;
import com.sdk.utils.CollectionUtil;
import com.ui.widget.IconFontTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The view listens to its own buttons and its own input text, so onClick tells buttons apart by
 * view id and onTextChanged keeps the send button in step with the text.
 */
public class ChatInput extends RelativeLayout implements TextWatcher, View.OnClickListener {


    /**
     * VIDEO and NONE have no case in updateView or leavingCurrentState, so switching to either
     * only closes the panel the previous mode had opened.
     */
    public enum InputMode {TEXT, VOICE, EMOTICON, MORE, VIDEO, NONE, QUICKREPLY};

    private static final String TAG = "ChatInput";

    private RadioGroup rg_quickmsg;

    /**
     * The three quick-reply tab pages: recent, custom and company (ll_default). The rg_quickmsg
     * listener keeps exactly one of them visible.
     */
    private LinearLayout ll_recent, ll_custom, ll_default;

    private RelativeLayout rl_new_text;

    /**
     * lv_catogary lists the company categories, and lv_content shows the messages of the category
     * selected there, drawn from subList.
     */
    private ListView lv_recent, lv_custom, lv_catogary, lv_content;

    private IconFontTextView tv_usefull, tv_usefull_setting;

    /**
     * Each adapter stays null until the first successful fetch event creates it, which is why the
     * edit-mode toggle checks recentMsgAdapter and customMsgAdapter for null.
     */
    private QuickMsgAdapter recentMsgAdapter, customMsgAdapter, quickMsgAdapter;

    /**
     * subList is cleared and refilled in place rather than replaced, so quickMsgAdapter, which was
     * built on this same list, only needs notifyDataSetChanged to show a new category.
     */
    private List<QuickMsg> recentList, customList, subList;

    /**
     * 公司的常用语
     */
    private List<QuickMsgCategory> list;

    /**
     * Used without a null check by send clicks and by the recording callback, so setChatView must
     * be called before the user can trigger any of them.
     */
    private ChatView chatView;

    private QuickMsgCategoryAdapter catograyAdapter;

    private EditText editText;

    private LinearLayout morePanel;

    private LinearLayout emoticonPanel;

    /**
     * Starts as NONE, so the first request for any other mode passes the same-mode check in
     * updateView.
     */
    private InputMode inputMode = InputMode.NONE;

    private boolean isHoldVoiceBtn;

    /**
     * True while the input holds at least one character. It decides whether setSendBtn shows the
     * send button or the add button.
     */
    private boolean isSendVisible;

    /**
     * The emoticon grid is built lazily on the first switch to EMOTICON. This flag stops the rows
     * from being added a second time.
     */
    private boolean isEmoticonReady;

    private LinearLayout usefullPanel;


    private LinearLayout textPanel;

    private RecordButton btnAudio;

    private ImageButton btnAdd, btnVoice, btnEmotion, btnKeyboard;

    private Button btnSend;

    /**
     * The same code is used for every permission request. No method here reads the grant result,
     * so after granting, the user has to tap the action again.
     */
    final private int REQUEST_CODE_ASK_PERMISSIONS = 100;

    /**
     * The lists are created before the layout is inflated and initView runs, so the adapters and
     * click handlers set up later never see null collections.
     */
    public ChatInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new ArrayList<>();
        subList = new ArrayList<>();
        recentList = new ArrayList<>();
        customList = new ArrayList<>();
        LayoutInflater.from(context).inflate(R.layout.chat_input, this);
        initView();
    }

    private void initView() {
        // The view registers here and again in onAttachedToWindow. The isRegistered check stops a
        // second registration, and onDetachedFromWindow removes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        textPanel = (LinearLayout) findViewById(R.id.text_panel);
        btnAdd = (ImageButton) findViewById(R.id.btn_add);
        btnAdd.setOnClickListener(this);
        btnSend = (Button) findViewById(R.id.btn_send);
        btnSend.setOnClickListener(this);
        tv_usefull = (IconFontTextView) findViewById(R.id.tv_usefull);
        tv_usefull_setting = (IconFontTextView) findViewById(R.id.tv_usefull_setting);
        tv_usefull.setOnClickListener(this);
        usefullPanel = (LinearLayout) findViewById(R.id.usefullPanel);


        rg_quickmsg = (RadioGroup) findViewById(R.id.rg_quickmsg);
        lv_recent = (ListView) findViewById(R.id.lv_recent);
        lv_custom = (ListView) findViewById(R.id.lv_custom);
        ll_recent = (LinearLayout) findViewById(R.id.ll_recent);
        ll_custom = (LinearLayout) findViewById(R.id.ll_custom);
        rl_new_text = (RelativeLayout) findViewById(R.id.rl_new_text);
        ll_default = (LinearLayout) findViewById(R.id.ll_default);
        lv_catogary = (ListView) findViewById(R.id.lv_catogary);
        lv_content = (ListView) findViewById(R.id.lv_content);
        btnVoice = (ImageButton) findViewById(R.id.btn_voice);
        btnVoice.setOnClickListener(this);
        btnEmotion = (ImageButton) findViewById(R.id.btnEmoticon);
        btnEmotion.setOnClickListener(this);

        morePanel = (LinearLayout) findViewById(R.id.morePanel);
        ((LinearLayout) findViewById(R.id.btn_photo)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.btn_image)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.btn_video)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.btn_file)).setOnClickListener(this);
        // isSendVisible still holds its default false at this point, so this call shows the add
        // button and hides the send button.
        setSendBtn();


        btnKeyboard = (ImageButton) findViewById(R.id.btn_keyboard);
        btnKeyboard.setOnClickListener(this);

        btnAudio = (RecordButton) findViewById(R.id.btnAudio);
        btnAudio.setUseMP3(false);
        // When recording ends, the file path and duration are wrapped with the current time in a
        // VoiceMsg and passed to chatView.sendAudio.
        btnAudio.setOnFinishedRecordListener(new RecordButton.OnFinishedRecordListener() {
            public void onFinishedRecord(String audioPath, int recordTime) {
                VoiceMsg msg = new VoiceMsg(audioPath, recordTime, System.currentTimeMillis());
                Log.v(TAG, msg.getPath());
                chatView.sendAudio(msg);
            }
        });

        editText = (EditText) findViewById(R.id.input);
        editText.addTextChangedListener(this);
        // Gaining focus switches to TEXT, which closes any open panel. Losing focus is ignored
        // here, because leavingCurrentState clears focus itself.
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    updateView(InputMode.TEXT);
                }
            }
        });
        // Sets the flag from any text already in the field, so the next onTextChanged starts from
        // the correct state.
        isSendVisible = (editText.getText().length() != 0);
        emoticonPanel = (LinearLayout) findViewById(R.id.emoticonPanel);
        initData();
        addListener();
    }

    private void initData() {
        // The recent tab is selected by default. The settings toggle shows on the recent and
        // custom tabs and hides on the company tab, and it only switches the recent and custom
        // adapters into edit mode.
        rg_quickmsg.check(R.id.rb_recent);
        ll_recent.setVisibility(View.VISIBLE);
        ll_custom.setVisibility(View.GONE);
        ll_default.setVisibility(View.GONE);
        tv_usefull_setting.setVisibility(View.VISIBLE);
        rg_quickmsg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_company:
                        ll_recent.setVisibility(View.GONE);
                        ll_custom.setVisibility(View.GONE);
                        ll_default.setVisibility(View.VISIBLE);
                        tv_usefull_setting.setVisibility(View.GONE);
                        break;
                    case R.id.rb_custom:
                        ll_recent.setVisibility(View.GONE);
                        ll_custom.setVisibility(View.VISIBLE);
                        ll_default.setVisibility(View.GONE);
                        tv_usefull_setting.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_recent:
                        ll_recent.setVisibility(View.VISIBLE);
                        ll_custom.setVisibility(View.GONE);
                        ll_default.setVisibility(View.GONE);
                        tv_usefull_setting.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    private void addListener() {
        // Opens the screen for adding a new quick message through the ARouter path. This view does
        // not handle the result.
        rl_new_text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/activity/AddQuickMsgA").navigation();
            }
        });
        // Copies the chosen category's messages into subList, marks that row as selected and
        // refreshes both lists. Rows exist only after initDefault has set catograyAdapter, so the
        // handler can use it directly.
        lv_catogary.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                subList.clear();
                subList.addAll(list.get(position).getContentList());
                catograyAdapter.setSelection(position);
                catograyAdapter.notifyDataSetChanged();
                quickMsgAdapter.notifyDataSetChanged();
            }
        });
        lv_recent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only positions inside recentList are used: with 3 items, positions 0 to 2 pass
                // and any higher position does nothing. The text is appended at the end of the
                // input, and its id is reported to the IM manager as recently used.
                if (position <= (recentList.size() - 1)) {
                    editText.append(recentList.get(position).getContent());
                    CoreService.getInstance().getImManager().quickReplyAddRecent(recentList.get(position).getId());
                }
            }
        });
        lv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Works like the recent list, but reads from subList, the messages of the
                // currently selected company category.
                if (position <= (subList.size() - 1)) {
                    editText.append(subList.get(position).getContent());
                    CoreService.getInstance().getImManager().quickReplyAddRecent(subList.get(position).getId());
                }
            }
        });
        lv_custom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Works like the recent list, reading from customList, which initDefault fills
                // from the category whose company id is 0.
                if (position <= (customList.size() - 1)) {
                    editText.append(customList.get(position).getContent());
                    CoreService.getInstance().getImManager().quickReplyAddRecent(customList.get(position).getId());
                }
            }
        });

        // The label's text is the toggle state. If it equals if_setting, it changes to
        // setting_fill and both adapters enter edit mode; if it equals setting_fill, the reverse
        // happens. Any other label does nothing. onDataSynEvent sets the label back to if_setting
        // on every event.
        tv_usefull_setting.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_usefull_setting.getText().toString().equals(getResources().getString(R.string.if_setting))) {
                    tv_usefull_setting.setText(getResources().getString(R.string.setting_fill));
                    if (recentMsgAdapter != null) {
                        recentMsgAdapter.setEdit(true);
                        recentMsgAdapter.notifyDataSetChanged();
                    }
                    if (customMsgAdapter != null) {
                        customMsgAdapter.setEdit(true);
                        customMsgAdapter.notifyDataSetChanged();
                    }
                } else if (tv_usefull_setting.getText().toString().equals(getResources().getString(R.string.setting_fill))) {
                    tv_usefull_setting.setText(getResources().getString(R.string.if_setting));
                    if (recentMsgAdapter != null) {
                        recentMsgAdapter.setEdit(false);
                        recentMsgAdapter.notifyDataSetChanged();
                    }
                    if (customMsgAdapter != null) {
                        customMsgAdapter.setEdit(false);
                        customMsgAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Does nothing when the mode is unchanged. Otherwise it tears down the old mode and then opens
     * the new one: going from EMOTICON to MORE hides emoticonPanel, then shows morePanel.
     */
    private void updateView(InputMode mode) {

        if (mode == inputMode) {
            return;
        }

        leavingCurrentState();
        // inputMode is set before the TEXT branch asks for focus. The focus listener's own
        // updateView(TEXT) call therefore returns at once instead of running this switch again.
        inputMode = mode;

        switch (mode) {
            case TEXT:
                // The soft keyboard is shown only if the input actually received focus.
                if (editText.requestFocus()) {
                    InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
                break;
            case VOICE:
                btnAudio.setVisibility(View.VISIBLE);
                textPanel.setVisibility(View.GONE);
                btnVoice.setVisibility(View.GONE);
                btnKeyboard.setVisibility(View.VISIBLE);
                break;
            case MORE:
                morePanel.setVisibility(View.VISIBLE);
                break;
            case EMOTICON:
                // The grid is built only on the first entry into emoticon mode. Later entries just
                // show the panel again.
                if (!isEmoticonReady) {
                    prepareEmoticon();
                }
                emoticonPanel.setVisibility(View.VISIBLE);
                break;
            case QUICKREPLY:
                usefullPanel.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

    }

    /**
     * Closes whatever the current inputMode opened, so updateView can open the next mode on a
     * clean layout.
     */
    private void leavingCurrentState() {
        switch (inputMode) {
            case TEXT:
                // Hides the keyboard using the window token of the host Activity's focused view,
                // which requires the context to be an Activity. Clearing focus lets a later tap on
                // the input fire the focus listener and return to TEXT.
                View view = ((Activity) getContext()).getCurrentFocus();
                InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                editText.clearFocus();
                break;
            // Puts back the text panel and voice button and hides the record and keyboard buttons,
            // undoing the VOICE branch of updateView.
            case VOICE:
                btnAudio.setVisibility(View.GONE);
                textPanel.setVisibility(View.VISIBLE);
                btnVoice.setVisibility(View.VISIBLE);
                btnKeyboard.setVisibility(View.GONE);
                break;
            case MORE:
                morePanel.setVisibility(View.GONE);
                break;
            case EMOTICON:
                emoticonPanel.setVisibility(View.GONE);
                break;
            case QUICKREPLY:
                usefullPanel.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    public void setChatView(ChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public void afterTextChanged(Editable s) {
        //do nothing
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit, so deleting the last character brings back the add button and typing
        // the first one brings back send.
        isSendVisible = s != null && s.length() > 0;
        setSendBtn();
    }

    private void setSendBtn() {
        if (isSendVisible) {
            btnAdd.setVisibility(GONE);
            btnSend.setVisibility(VISIBLE);
        } else {
            btnAdd.setVisibility(VISIBLE);
            btnSend.setVisibility(GONE);
        }
    }

    /**
     * Builds 5 rows of 7 image cells and loads drawables named emoji_1 to emoji_35 through
     * MResource. For row i=2, column j=3, the index is 2*7+3 = 17, giving "emoji_17". If loading a
     * drawable throws, the exception is printed and that cell is skipped, so the row keeps its
     * other cells.
     */
    private void prepareEmoticon() {
        if (emoticonPanel == null) {
            return;
        }
        // 5 rows of 7 emoticons each
        for (int i = 0; i < 5; i++) {
            LinearLayout layout = new LinearLayout(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,1);
            layoutParams.setMargins(0, 0, 0, 0);
            layout.setLayoutParams(layoutParams);

            for (int j = 1; j <= 7; j++) {
                int index = i * 7 + j;
                try {
                    String drawableName = String.format("emoji_%d",index);
                    final Drawable drawable = getContext().getResources().getDrawable(MResource.getIdByName(getContext(), "drawable", drawableName));
                    final float scale = getContext().getResources().getDisplayMetrics().density;
                    // The span image is 15dp converted to pixels and then scaled by 1.8. At
                    // density 2.0 that is (15*2 + 0.5) * 1.8 = 54.9, which the cast truncates to
                    // 54 px square.
                    final int newWidth = (int) ((15.0f * scale + 0.5f) * 1.8);
                    drawable.setBounds(0, 0, newWidth, newWidth);
                    final ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);

                    ImageView imageView = new ImageView(getContext());
                    imageView.setImageDrawable(drawable);
                    // Each cell is a 26dp square with weight 1, which spreads the seven cells
                    // evenly across the row. At density 2.0 that is (int)(52.5) = 52 px.
                    LinearLayout.LayoutParams imgParams =  new LinearLayout.LayoutParams((int) (26.0f * scale + 0.5f),
                            (int) (26.0f * scale + 0.5f),1);
                    imageView.setLayoutParams(imgParams);
                    layout.addView(imageView);

                    imageView.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            EmojiBean data = new EmojiBean();
                            // Index 1 becomes 14 and index 15 becomes 0. Every other index is
                            // reduced by one, so 17 becomes 16. The emoticon data is still looked
                            // up with the unadjusted index.
                            if(index == 1 || index == 15){
                                data.setIndex(15 - index);
                            }else {
                                data.setIndex(index-1);
                            }
                            data.setData(EmoticonUtil.emoticonData[index]);
                            // The "&#&" prefix is added only when the input already holds
                            // non-blank text. The trailing "&#&" is always added, so the JSON
                            // payload is marked off from the text around it.
                            String head = "";
                            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                                head = "";
                            } else {
                                head = "&#&";
                            }
                            final ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                            SpannableString ss = new SpannableString(head + new Gson().toJson(data) + "&#&");
                            // The span covers the whole marker-plus-JSON string, so the input
                            // shows the image while its text content stays the serialized
                            // EmojiBean.
                            ss.setSpan(span, 0,(head + new Gson().toJson(data) + "&#&").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            editText.append(ss);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            emoticonPanel.addView(layout);
        }

        isEmoticonReady = true;
    }

    @Override
    public void onClick(View v) {
        // The view assumes its context is an Activity. The cast fails for any other context before
        // any button is handled.
        Activity activity = (Activity) getContext();
        int id = v.getId();
        if (id == R.id.tv_usefull) {
            // Tapping the quick-reply button while its panel is open goes back to TEXT; otherwise
            // it opens the panel. The add and emoticon buttons toggle the same way.
            updateView(inputMode == InputMode.QUICKREPLY ? InputMode.TEXT : InputMode.QUICKREPLY);
        }
        if (id == R.id.btn_send) {
            // An empty input shows a short toast instead of sending. Non-empty text is sent
            // through chatView.sendText.
            if (TextUtils.isEmpty(editText.getText().toString())) {
                Toast.makeText(activity, "请输入内容", Toast.LENGTH_SHORT).show();
            } else {
                chatView.sendText();
            }
        }
        if (id == R.id.btn_add) {
            updateView(inputMode == InputMode.MORE ? InputMode.TEXT : InputMode.MORE);
        }
        if (id == R.id.btn_photo) {
            if (activity != null) {
                // If camera permission is missing, the request is made and nothing else happens on
                // this tap. The photo action runs only when the permission is already granted.
                if (requestCamera(activity)) {
                    chatView.sendPhoto();
                }
            }
        }
        if (id == R.id.btn_image) {
            if (activity != null) {
                if (requestStorage(activity)) {
                    chatView.sendImage();
                }
            }
        }
        if (id == R.id.btn_voice) {
            if (activity != null) {
                if (requestAudio(activity)) {
                    // Voice mode opens only when microphone permission is already granted.
                    // Otherwise this tap just requests it.
                    updateView(InputMode.VOICE);
                }
            }
        }
        if (id == R.id.btn_keyboard) {
            updateView(InputMode.TEXT);
        }
        if (id == R.id.btn_video) {
            // Video needs a FragmentActivity context. With any other context the tap is ignored.
            if (getContext() instanceof FragmentActivity) {
                FragmentActivity fa = (FragmentActivity) getContext();
                if (requestVideo(fa)) {
                    chatView.sendVideo();
                }
            }
        }
        if (id == R.id.btnEmoticon) {
            updateView(inputMode == InputMode.EMOTICON ? InputMode.TEXT : InputMode.EMOTICON);
        }
        if (id == R.id.btn_file) {
            if (activity != null) {
                // The file picker shares the storage permission check with image sending.
                if (requestStorage(activity)) {
                    chatView.sendFile();
                }
            }
        }
    }

    public Editable getText() {
        return editText.getText();
    }

    public void setText(String text) {
        editText.setText(text);
    }


    public void setInputMode(InputMode mode) {
        updateView(mode);
    }

    private boolean requestRtmp() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Below M this returns true without checking anything. On M and later, any missing CAMERA and
     * RECORD_AUDIO permissions are requested together in a single dialog and the method returns
     * false, so the caller goes ahead only when both are already granted.
     */
    private boolean requestVideo(Activity activity) {
        if (afterM()) {
            List<String> permissions = new ArrayList<>();
            if (activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (permissions.size() != 0) {
                activity.requestPermissions(permissions.toArray(new String[permissions.size()]),
                        REQUEST_CODE_ASK_PERMISSIONS);
                return false;
            } else {
                if (activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    activity.requestPermissions(new String[]{Manifest.permission.CAMERA},
                            REQUEST_CODE_ASK_PERMISSIONS);
                    return false;
                }
            }
        }
        return true;
    }

    private boolean requestCamera(Activity activity) {
        // The check is short-circuited by afterM, so checkSelfPermission is only called on M and
        // later. It returns true only when no request was needed.
        if (afterM() && activity.checkSelfPermission(Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.CAMERA},
                    REQUEST_CODE_ASK_PERMISSIONS);
            return false;
        } else {
            return true;
        }
    }


    private boolean requestAudio(Activity activity) {
        // Same pattern as requestCamera, for microphone access before voice recording.
        if (afterM() && activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO},
                    REQUEST_CODE_ASK_PERMISSIONS);
            return false;
        } else {
            return true;
        }
    }

    private boolean requestStorage(Activity activity) {
        // Same pattern, for storage access before image and file sending.
        if (afterM() && activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_CODE_ASK_PERMISSIONS);
            return false;
        } else {
            return true;
        }
    }



    /**
     * Runtime permissions were introduced in API 23 (M). Below it, permissions granted at install
     * time are assumed.
     */
    private boolean afterM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Delivered on the main thread because it changes views. Every event resets the edit toggle
     * label to if_setting. Failures show the event's message, and empty success results leave the
     * current lists unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(IMEvent event) {
        Activity context = (Activity) getContext();
        tv_usefull_setting.setText(getResources().getString(R.string.if_setting));
        switch (event.getEvent()) {
            case FETCH_QUICKREPLY_ALL_SUCCESS:
                if (!CollectionUtil.isEmpty(event.getQuickMsgAll())) {
                    initDefault(event.getQuickMsgAll());

                }
                break;
            case FETCH_QUICKREPLY_ALL_FAILED:
                Toast.makeText(context, event.getMsg(), Toast.LENGTH_SHORT).show();
                break;
            case FETCH_QUICKREPLY_RECENT_SUCCESS:
                if (!CollectionUtil.isEmpty(event.getQuickMsgs())) {
                    initRecent(event.getQuickMsgs());
                }
                break;
            case FETCH_QUICKREPLY_RECENT_FAILED:
                Toast.makeText(context, event.getMsg(), Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the recent list's contents and binds a new adapter on every call, so the
     * recentMsgAdapter reference used by the edit toggle always points at the adapter currently
     * shown.
     */
    private void initRecent(List<QuickMsg> quickMsgs) {
        recentList.clear();
        recentList.addAll(quickMsgs);
        recentMsgAdapter = new QuickMsgAdapter(getContext(), recentList);
        lv_recent.setAdapter(recentMsgAdapter);
        recentMsgAdapter.notifyDataSetChanged();
    }

    /**
     * Copies all categories into list, starts the content pane with the first category's messages,
     * and rebuilds the category, content and custom adapters so their references match what is
     * shown.
     */
    private void initDefault(List<QuickMsgCategory> quickMsgAll) {
        list.clear();
        for (QuickMsgCategory quickMsgCategory : quickMsgAll){
            list.add(quickMsgCategory);
            // The category with company id 0 supplies the custom tab. If several match, the last
            // one wins; if none match, customList keeps its previous contents.
            if (quickMsgCategory.getCompanyId() == 0){
                customList.clear();
                customList.addAll(quickMsgCategory.getContentList());
            }
        }
        subList.clear();
        // The content pane starts with the first category's messages, while the category adapter's
        // selection is set only when a row is clicked.
        subList.addAll(list.get(0).getContentList());
        catograyAdapter = new QuickMsgCategoryAdapter(getContext(), list);
        lv_catogary.setAdapter(catograyAdapter);
        catograyAdapter.notifyDataSetChanged();
        quickMsgAdapter = new QuickMsgAdapter(getContext(), subList);
        lv_content.setAdapter(quickMsgAdapter);
        quickMsgAdapter.notifyDataSetChanged();
        customMsgAdapter = new QuickMsgAdapter(getContext(), customList);
        lv_custom.setAdapter(customMsgAdapter);
        customMsgAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers again after the view has been detached and reattached, since
        // onDetachedFromWindow removes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters before the view leaves the window, so no later quick-reply event reaches
        // views that are no longer shown.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromWindow();
    }

    private void updateVoiceView() {
    }

}
