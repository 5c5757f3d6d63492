// Stand-in for RxTool (com.vondear.rxtool.RxTextTool): builds styled text piece by piece. Each
// setter styles the piece appended last; into(TextView) shows the result (with clickable pieces).
package com.vondear.rxtool;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AlignmentSpan;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

/**
 * Builds styled text one piece at a time. Only alignment, a click span and bold can be set on a
 * piece in this stub, while the RxTool builder also has setters for colours, text size, underline,
 * italics and more.
 */
public class RxTextTool {
    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        private CharSequence text;
        private Layout.Alignment align;
        private ClickableSpan clickSpan;
        private boolean bold;

        private Builder(CharSequence text) {
            this.text = text;
        }

        public Builder setAlign(Layout.Alignment align) {
            this.align = align;
            return this;
        }

        public Builder setClickSpan(ClickableSpan clickSpan) {
            this.clickSpan = clickSpan;
            return this;
        }

        public Builder setBold() {
            this.bold = true;
            return this;
        }

        public Builder append(CharSequence text) {
            applyLast();
            this.text = text;
            return this;
        }

        public SpannableStringBuilder create() {
            applyLast();
            return builder;
        }

        public void into(TextView textView) {
            boolean clickable = clickSpan != null || builder.getSpans(0, builder.length(), ClickableSpan.class).length > 0;
            textView.setText(create());
            if (clickable) {
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }

        private void applyLast() {
            if (text == null) {
                return;
            }
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            if (align != null) {
                builder.setSpan(new AlignmentSpan.Standard(align), start, end, flag);
            }
            if (clickSpan != null) {
                builder.setSpan(clickSpan, start, end, flag);
            }
            if (bold) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, flag);
            }
            text = null;
            align = null;
            clickSpan = null;
            bold = false;
        }
    }
}
