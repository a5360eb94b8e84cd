/*
 * Image view whose height follows its width: after the normal measure pass it keeps the measured
 * width and sets the height to that width times factor.
 */
package bhakti.sagar.sai.aarti;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class IdolImageView extends ImageView {
    float factor = 1.06f;

    public IdolImageView(Context context, AttributeSet attrs, int defStyle, int styleRes) {
        super(context, attrs, defStyle, styleRes);
    }

    public IdolImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public IdolImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IdolImageView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The int-by-float product is cast back to int, which truncates, and 1.06f is slightly
        // below 1.06, so a 200-px width gives a height of 211, not 212.
        setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredWidth() * factor));
    }
}
