// Stand-in for material-dialogs' MaterialDialog (that library is not served with its
// dependencies): an AlertDialog with a title, a message or a text input, and two buttons.
package com.afollestad.materialdialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

public class MaterialDialog extends AlertDialog {

    protected MaterialDialog(Context context) {
        super(context);
    }

    public interface InputCallback {
        void onInput(MaterialDialog dialog, CharSequence input);
    }

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title, content, positiveText, negativeText, hint, prefill;
        private InputCallback inputCallback;
        private boolean allowEmpty = true;
        private SingleButtonCallback onPositive, onNegative;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder negativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder input(CharSequence hint, CharSequence prefill, boolean allowEmpty, InputCallback callback) {
            this.hint = hint;
            this.prefill = prefill;
            this.allowEmpty = allowEmpty;
            this.inputCallback = callback;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(context);
            dialog.setTitle(title);
            if (content != null) {
                dialog.setMessage(content);
            }
            EditText input = new EditText(context);
            if (inputCallback != null) {
                input.setHint(hint);
                input.setText(prefill);
                dialog.setView(input);
            }
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, (d, w) -> {
                if (inputCallback != null) {
                    inputCallback.onInput(dialog, input.getText());
                }
                if (onPositive != null) {
                    onPositive.onClick(dialog, DialogAction.POSITIVE);
                }
            });
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, (d, w) -> {
                if (onNegative != null) {
                    onNegative.onClick(dialog, DialogAction.NEGATIVE);
                }
            });
            dialog.show();
            if (inputCallback != null && !allowEmpty) {
                // As in material-dialogs: an empty input can't be confirmed.
                Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                positive.setEnabled(input.length() > 0);
                input.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        positive.setEnabled(s.length() > 0);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
            }
            return dialog;
        }
    }
}
