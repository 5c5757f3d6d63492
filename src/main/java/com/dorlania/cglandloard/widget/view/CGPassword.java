/*
 * Six-cell password entry whose cells come from item_cgpassword and display every typed character
 * as '*'. initView inflates the layout, looks up psd_1 to psd_6, keeps them in passwordInputs in
 * that order, then installs the mask on each cell and the click rule on the first. The attribute
 * set given to the constructors goes only to the LinearLayout superclass and is not read here.
 */
package com.dorlania.cglandloard.widget.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dorlania.cglandloard.R;

import java.util.ArrayList;
import java.util.List;

public class CGPassword extends LinearLayout {

    public Context context;
    public View rootView;

    public EditText passwordInput1;
    public EditText passwordInput2;
    public EditText passwordInput3;
    public EditText passwordInput4;
    public EditText passwordInput5;
    public EditText passwordInput6;

    /**
     * Cells in display order, index 0 for psd_1 through index 5 for psd_6.
     */
    public List<EditText> passwordInputs;

    public CGPassword(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * Needs the cells looked up first. A click on the first cell while the second is empty or only
     * whitespace makes the first cell unfocusable and the second unclickable; once the second has
     * text, clicks change nothing.
     */
    public final void setupClickListener() {
        passwordInput1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(passwordInput2.getText().toString().trim().isEmpty()){
                    passwordInput1.setFocusable(false);
                    passwordInput2.setClickable(false);
                }
            }
        });
    }

    /**
     * Each cell gets its own transformation instance; the class is inner, so it can only be
     * created through a CGPassword.
     */
    public final void applyMasks() {
        passwordInput1.setTransformationMethod(new PasswordMaskTransformation());
        passwordInput2.setTransformationMethod(new PasswordMaskTransformation());
        passwordInput3.setTransformationMethod(new PasswordMaskTransformation());
        passwordInput4.setTransformationMethod(new PasswordMaskTransformation());
        passwordInput5.setTransformationMethod(new PasswordMaskTransformation());
        passwordInput6.setTransformationMethod(new PasswordMaskTransformation());
    }


    public void initView() {
        rootView = inflate(context, R.layout.item_cgpassword, this);

        passwordInput1 = rootView.findViewById(R.id.psd_1);
        passwordInput2 = rootView.findViewById(R.id.psd_2);
        passwordInput3 = rootView.findViewById(R.id.psd_3);
        passwordInput4 = rootView.findViewById(R.id.psd_4);
        passwordInput5 = rootView.findViewById(R.id.psd_5);
        passwordInput6 = rootView.findViewById(R.id.psd_6);

        passwordInputs = new ArrayList<>();
        passwordInputs.add(passwordInput1);
        passwordInputs.add(passwordInput2);
        passwordInputs.add(passwordInput3);
        passwordInputs.add(passwordInput4);
        passwordInputs.add(passwordInput5);
        passwordInputs.add(passwordInput6);

        // The mask and the click rule use the cells found above, so these calls must stay after
        // the lookups.
        applyMasks();
        setupClickListener();

        passwordInput1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Replaces the platform's password display with a view of the text that always reads as
     * asterisks.
     */
    public class PasswordMaskTransformation extends PasswordTransformationMethod {
        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            return new MaskedCharSequence(source);
        }

        /**
         * Wraps the live source rather than a copy, so as the user types the length follows the
         * text and each position still reads '*'; e.g. "abc" shows as "***".
         */
        public class MaskedCharSequence implements CharSequence {
            public CharSequence source;

            public MaskedCharSequence(CharSequence source) {
                this.source = source;
            }

            @Override
            public char charAt(int index) {
                return '*';
            }

            @Override
            public int length() {
                return source.length();
            }

            @Override
            public CharSequence subSequence(int start, int end) {
                // Slices are wrapped again so any part taken for layout or drawing stays masked.
                return new MaskedCharSequence(source.subSequence(start, end));
            }
        }
    }

    public CGPassword(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public CGPassword(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }
}
