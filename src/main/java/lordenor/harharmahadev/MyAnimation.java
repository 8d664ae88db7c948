package lordenor.harharmahadev;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Waves a view round a circle once per run, as an aarti lamp is waved.
 */
public class MyAnimation extends Animation {
    private final float radius;

    /**
     * @param view   the view that the animation will be started on
     * @param radius the circle's radius in pixels
     */
    public MyAnimation(View view, float radius) {
        this.radius = radius;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        double angle = 2 * Math.PI * interpolatedTime;
        t.getMatrix().setTranslate((float) (radius * Math.cos(angle)), (float) (radius * Math.sin(angle)));
    }
}
