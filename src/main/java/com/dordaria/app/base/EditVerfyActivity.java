package com.dordaria.app.base;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

/**
 * A screen with a form: the saripaar annotations on its bound fields (@NotEmpty, @Pattern, …, in
 * @Order) are checked by validator.validate(); success calls onValidationSucceeded, a failure
 * shows the first rule's message on its field and as a toast.
 */
public abstract class EditVerfyActivity extends BaseActivity implements Validator.ValidationListener {

    public Validator validator;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @Override
    public void onValidationSucceeded() {
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        ValidationError error = errors.get(0);
        String message = error.getCollatedErrorMessage(this);
        View view = error.getView();
        if (view instanceof EditText) {
            view.requestFocus();
            ((EditText) view).setError(message);
        }
        showToast(message);
    }
}
