// Stand-in for the text shimmer helper UiHelper calls under the obfuscated name n.a.a.a (its library is not
// identified): a light band runs over the characters [start, end) of a TextView, by a span whose shader a
// ValueAnimator moves.
package me.textshimmer;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;
import android.widget.TextView;

public class TextShimmer {
    private final TextView textView;
    private int start;
    private int end;
    private boolean repeat;
    private int duration = 1000;

    private TextShimmer(TextView textView) {
        this.textView = textView;
        this.end = textView.length();
    }

    public static TextShimmer with(TextView textView) {
        return new TextShimmer(textView);
    }

    public TextShimmer range(int start, int end) {
        this.start = start;
        this.end = end;
        return this;
    }

    public TextShimmer repeat(boolean repeat) {
        this.repeat = repeat;
        return this;
    }

    public TextShimmer duration(int duration) {
        this.duration = duration;
        return this;
    }

    public ValueAnimator start() {
        ShimmerSpan span = new ShimmerSpan(textView.getCurrentTextColor());
        Spannable text = new SpannableString(textView.getText());
        int from = Math.max(0, Math.min(start, text.length()));
        int to = Math.max(from, Math.min(end, text.length()));
        text.setSpan(span, from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        float width = Math.max(1f, textView.getPaint().measureText(text, from, to));
        span.width = width;
        ValueAnimator animator = ValueAnimator.ofFloat(-width, width);
        animator.setDuration(duration);
        animator.setRepeatCount(repeat ? ValueAnimator.INFINITE : 0);
        animator.addUpdateListener(a -> {
            span.offset = (float) a.getAnimatedValue();
            textView.setText(text);
        });
        textView.setText(text);
        animator.start();
        return animator;
    }

    private static final class ShimmerSpan extends CharacterStyle implements UpdateAppearance {
        private final int color;
        float width;
        float offset;

        ShimmerSpan(int color) {
            this.color = color;
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            paint.setShader(new LinearGradient(offset, 0, offset + width, 0,
                    new int[]{color, Color.WHITE, color}, null, Shader.TileMode.CLAMP));
        }
    }
}
