/*
 * Image view that keeps a fixed narrow shape by deriving its width from its measured height.
 */
package bhakti.sagar.sai.aarti;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BellImageView extends ImageView {
    public BellImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public BellImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BellImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BellImageView(Context context) {
        super(context);
    }
    /**
     * Width-to-height ratio; a measured height of 200 pixels gives a width of (int)(200 * 0.32) =
     * 64.
     */
    float factor=0.32f;
    // Width follows the measured height at a fixed ratio.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The incoming width spec is ignored, and the cast truncates the width toward zero.
        setMeasuredDimension((int) (getMeasuredHeight() * factor), getMeasuredHeight());
    }
}
