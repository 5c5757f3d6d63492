/*
 * Spins a view one full turn around its vertical axis over three seconds, slowing toward the end.
 * initialize fixes the pivot at the horizontal center of the view's top edge. applyTransformation
 * builds each frame's matrix from a Camera rotation moved to that pivot.
 */
package app.refresh;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

public class FlipAnimation extends Animation {
    public Camera camera = new Camera();
    public int centerX;
    public int centerY;

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        final Matrix matrix = t.getMatrix();
        camera.save();
        camera.rotateY(360 * interpolatedTime);
        camera.getMatrix(matrix);
        // Moving the pivot to the origin before the rotation and back after it makes the view turn
        // about (centerX, centerY) rather than about its left edge.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
        camera.restore();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        centerX = width / 2;
        centerY = 0;
        setDuration(3000);
        setInterpolator(new DecelerateInterpolator());
    }
}
