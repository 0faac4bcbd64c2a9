/*
 * Gives subclasses a ready screen for editing and saving one text of the card. A subclass fixes
 * the intent-extra key, the title and the two event types, and implements save. The screen fills
 * the input from the intent. The next action opens a progress dialog and passes the typed text to
 * save. A later CardEvent of the success type closes the screen, while the failure type shows the
 * event's message.
 */
package com.dordaria.app.ui.edit;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.sdk.event.card.CardEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Edits one text of the card (the caller passes the current one under the extra's name) and
 * saves it to the server, closing once the server has it.
 */
public abstract class EditCardWordsActivity extends BaseActivity {
    /**
     * Intent extra key used to read the starting text.
     */
    private final String extra;
    private final String title;
    /**
     * Event type that marks a successful save; together with failed, it is compared against each
     * incoming CardEvent.
     */
    private final CardEvent.EventType saved;
    private final CardEvent.EventType failed;
    private EditText etContent;

    /**
     * Android creates activities through a no-argument constructor, so each concrete subclass must
     * declare one that calls this with fixed values.
     */
    protected EditCardWordsActivity(String extra, String title, CardEvent.EventType saved, CardEvent.EventType failed) {
        this.extra = extra;
        this.title = title;
        this.saved = saved;
        this.failed = failed;
    }

    /** Sends the words to the server. */
    protected abstract void save(String words);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title and the back and next actions are wired to views in the shared
        // activity_edit_words layout.
        setContentView(R.layout.activity_edit_words);
        setTitle((TextView) findViewById(R.id.tv_title), title);
        onBack(findViewById(R.id.ll_left));
        onNext(findViewById(R.id.ll_right), (TextView) findViewById(R.id.tv_right_text), R.string.chat_save);
        etContent = findViewById(R.id.et_content);
        // A missing extra gives null, which TextView.setText shows as empty text.
        etContent.setText(getIntent().getStringExtra(extra));
    }

    @Override
    public void onclickNext() {
        // The dialog is dismissed only in onDataSynEvent, so save has to lead to a CardEvent for
        // it to close.
        showProgressDialog(mContext, "", true, null);
        // The text is passed exactly as typed, with no trimming, so empty or whitespace-only input
        // still reaches save.
        save(etContent.getText().toString());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CardEvent event) {
        // Every CardEvent dismisses the dialog, even one whose type is neither saved nor failed;
        // such events are otherwise ignored.
        disProgressDialog();
        // ThreadMode.MAIN delivers on the UI thread, so the toast and finish calls run there; the
        // event's type is matched against the two given to the constructor.
        if (event.getEvent() == saved) {
            showToast("保存成功");
            finish();
        } else if (event.getEvent() == failed) {
            showToast(event.getMsg());
        }
    }
}
