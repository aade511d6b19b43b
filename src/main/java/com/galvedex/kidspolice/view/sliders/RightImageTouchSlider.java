/*
 * A horizontal drag control that mirrors the left slider. It inflates its own layout with one
 * image, moves the image under the finger, and reports the gesture to a listener. On release, the
 * image returns to the left margin it had after its first layout, not to zero. createView records
 * that margin through a one-shot layout callback and caches the screen width and density. onTouch
 * converts touch events into onStart, onMove, onChanged and onRelease calls. A listener must be
 * registered through setOnImageSliderChangedListener before any touch, since it is called without
 * a null check. Its width argument sets the leftward threshold.
 */
package com.galvedex.kidspolice.view.sliders;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galvedex.kidspolice.R;

public class RightImageTouchSlider extends RelativeLayout implements View.OnTouchListener {
    private RightImageTouchSlider.OnImageSliderChangedListener mOnImageSliderChangedListener;
    private Context mContext;
    private ImageView mImage;
    private int mScreenWidthInPixel;
    private int mScreenWidthInDp;
    private int mLengthOfSlider;
    private float mDensity;
    private int mPaddingInDp = 15;
    private int mPaddingInPixel;
    /**
     * Resting margin captured after layout; ACTION_UP restores it, so it must be read before any
     * drag changes the margin.
     */
    private int leftMargin;
    /**
     * Pixel width from the listener setter; half of it is the x position at or below which a move
     * reports onChanged.
     */
    private int width;

    public RightImageTouchSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        createView();
    }

    public RightImageTouchSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        createView();
    }

    public RightImageTouchSlider(Context context) {
        super(context);
        this.mContext = context;
        createView();
    }

    public void createView() {

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.image_touch_slider2, this, true);
        mImage = findViewById(R.id.my_image);

        mImage.setOnTouchListener(this);
        // remember the initial margin so the image can return to it on release
        mImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mImage.getLayoutParams();

                // Read after layout, because before layout the params may not yet reflect the
                // final margin set by the inflated layout.
                leftMargin = layoutParams.leftMargin;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // Removing the listener makes the capture run once, so later layouts caused by
                    // dragging cannot overwrite the resting margin.
                    mImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        //initialization, set all the required values
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        // Density converts the 15 dp edge padding to pixels in onTouch, for example 45 px at
        // density 3.0.
        mDensity = getResources().getDisplayMetrics().density;
        mScreenWidthInPixel = displayMetrics.widthPixels;
        mScreenWidthInDp = (int) (mScreenWidthInPixel / mDensity);
        mLengthOfSlider = mScreenWidthInDp - 2 * mPaddingInDp;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();

        int viewWidth = view.getWidth();
        float x = event.getRawX();


        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mOnImageSliderChangedListener.onStart();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves count only strictly inside the padded band. With a 1440 px screen, density
                // 3.0 and a 120 px image, x must be between 45 and 1275.
                if (x < (mScreenWidthInPixel - viewWidth - mPaddingInDp * mDensity)
                        && x > (mPaddingInDp * mDensity)) {

                    // With width 1080, integer division gives 540, so any move at x 540 or less
                    // fires onChanged, on every such move.
                    if (x <= width / 2) {
                        mOnImageSliderChangedListener.onChanged();
                    }
                    // Centres the image under the raw screen x: x 300 with a 120 px image gives
                    // margin 240.
                    layoutParams.leftMargin = (int) x - viewWidth / 2;
                    //set the layout by layout params
                    mImage.setLayoutParams(layoutParams);
                    mOnImageSliderChangedListener.onMove();
                }

                break;
            case MotionEvent.ACTION_UP:
                // The margin is restored before onRelease runs, so the listener sees the image
                // already back at rest.
                layoutParams.leftMargin = leftMargin;
                mImage.setLayoutParams(layoutParams);
                mOnImageSliderChangedListener.onRelease();
                break;
            default:
        }
        return true;
    }

    public void setOnImageSliderChangedListener(RightImageTouchSlider.OnImageSliderChangedListener onImageSliderChangedListener, int w) {
        mOnImageSliderChangedListener = onImageSliderChangedListener;
        width = w;
    }

    public interface OnImageSliderChangedListener {

        void onStart();

        void onMove();

        void onChanged();

        void onRelease();

    }
}
