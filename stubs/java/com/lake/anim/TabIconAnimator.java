// Stand-in for the tab-icon animation helper MainActivity calls under the obfuscated name d.q.a.a.c (its library
// is not identified): the views given to scale / lift / fade play together as an Android AnimatorSet.
package com.lake.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import java.util.ArrayList;
import java.util.List;

public class TabIconAnimator {
    private final float lift;
    private final List<Animator> animators = new ArrayList<>();

    public TabIconAnimator(Context context) {
        lift = -6 * context.getResources().getDisplayMetrics().density;
    }

    /** Grows the view a little and back. */
    public TabIconAnimator scale(View view) {
        animators.add(ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.2f, 1f));
        animators.add(ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.2f, 1f));
        return this;
    }

    /** Moves the view up a little and back. */
    public TabIconAnimator lift(View view) {
        animators.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, lift, 0f));
        return this;
    }

    /** Fades the view in. */
    public TabIconAnimator fade(View view) {
        animators.add(ObjectAnimator.ofFloat(view, View.ALPHA, 0.4f, 1f));
        return this;
    }

    public AnimatorSet build() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(400);
        set.setInterpolator(new OvershootInterpolator());
        return set;
    }
}
