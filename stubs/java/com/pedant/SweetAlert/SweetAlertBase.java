/*
 * Stand-in for the unserved library com.pedant.SweetAlert: the shared part of its alert dialogs, a
 * real Dialog built in code with an optional close icon, top image, title, content, extra rows and
 * cancel/confirm buttons. Views the app looks up by id get the app's id of the same name.
 */
package com.pedant.SweetAlert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class SweetAlertBase<D extends SweetAlertBase<D>> extends Dialog {

    public interface OnClickListener<D> {
        void onClick(D dialog);
    }

    protected final LinearLayout body;
    private final ImageView topImage;
    private final TextView titleText;
    private final TextView contentText;
    private final Button cancelButton;
    private final Button confirmButton;
    private OnClickListener<D> cancelClickListener;
    private OnClickListener<D> confirmClickListener;

    /**
     * @param alertType   the caller's style code; every style looks the same here
     * @param closeIcon   whether an iv_close icon sits at the top right
     * @param confirmId   the app id name the confirm button takes, or null
     * @param contentGravity how the content text is aligned
     */
    protected SweetAlertBase(Context context, int alertType, boolean closeIcon, String confirmId, int contentGravity) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(16);
        body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setBackgroundColor(Color.WHITE);
        body.setPadding(pad, pad, pad, pad);

        if (closeIcon) {
            ImageView close = new ImageView(context);
            close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            setAppId(close, "iv_close");
            close.setOnClickListener(v -> dismissWithAnimation());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(24), dp(24));
            lp.gravity = Gravity.END;
            body.addView(close, lp);
        }
        topImage = new ImageView(context);
        topImage.setVisibility(View.GONE);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        imageParams.gravity = Gravity.CENTER_HORIZONTAL;
        body.addView(topImage, imageParams);

        titleText = new TextView(context);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextSize(17);
        titleText.setTextColor(Color.BLACK);
        titleText.setGravity(Gravity.CENTER);
        titleText.setVisibility(View.GONE);
        body.addView(titleText);

        contentText = new TextView(context);
        contentText.setTextColor(Color.DKGRAY);
        contentText.setGravity(contentGravity);
        contentText.setPadding(0, dp(8), 0, dp(8));
        contentText.setVisibility(View.GONE);
        body.addView(contentText);

        LinearLayout buttons = new LinearLayout(context);
        cancelButton = new Button(context);
        cancelButton.setText(android.R.string.cancel);
        cancelButton.setVisibility(View.GONE);
        cancelButton.setOnClickListener(v -> {
            if (cancelClickListener != null) {
                cancelClickListener.onClick(self());
            } else {
                dismissWithAnimation();
            }
        });
        confirmButton = new Button(context);
        confirmButton.setText(android.R.string.ok);
        setAppId(confirmButton, confirmId);
        confirmButton.setOnClickListener(v -> {
            if (confirmClickListener != null) {
                confirmClickListener.onClick(self());
            } else {
                dismissWithAnimation();
            }
        });
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        addExtraViews(context);
        body.addView(buttons);
        setContentView(body);
    }

    /** Rows a dialog adds between its content and its buttons. */
    protected void addExtraViews(Context context) {
    }

    @SuppressWarnings("unchecked")
    private D self() {
        return (D) this;
    }

    protected final int dp(int value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density);
    }

    /** Gives the view the app's id of that name, if the app declares one. */
    protected final void setAppId(View view, String name) {
        if (name == null) {
            return;
        }
        int id = getContext().getResources().getIdentifier(name, "id", getContext().getPackageName());
        if (id != 0) {
            view.setId(id);
        }
    }

    public D setTitleText(String text) {
        titleText.setText(text);
        titleText.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return self();
    }

    public D setContentText(String text) {
        contentText.setText(text);
        contentText.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return self();
    }

    public D setTopImage(int resId) {
        if (resId == 0) {
            topImage.setVisibility(View.GONE);
        } else {
            topImage.setImageResource(resId);
            topImage.setVisibility(View.VISIBLE);
        }
        return self();
    }

    public D setTopImage(Drawable drawable) {
        topImage.setImageDrawable(drawable);
        topImage.setVisibility(drawable == null ? View.GONE : View.VISIBLE);
        return self();
    }

    public D setConfirmText(String text) {
        if (text != null) {
            confirmButton.setText(text);
        }
        return self();
    }

    public D setCancelText(String text) {
        if (text != null) {
            cancelButton.setText(text);
        }
        return self();
    }

    public D showCancelButton(boolean show) {
        cancelButton.setVisibility(show ? View.VISIBLE : View.GONE);
        return self();
    }

    public D setCancelClickListener(OnClickListener<D> listener) {
        cancelClickListener = listener;
        return self();
    }

    public D setConfirmClickListener(OnClickListener<D> listener) {
        confirmClickListener = listener;
        return self();
    }

    /**
     * Closes at once here; SweetAlert's own dialogs play an exit animation before they dismiss.
     */
    public void dismissWithAnimation() {
        dismiss();
    }
}
