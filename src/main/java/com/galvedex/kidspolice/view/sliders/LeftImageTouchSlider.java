/*
 * A horizontal drag control. It inflates a layout that holds one image, moves that image sideways
 * under the finger during a gesture, and puts it back at a left margin of zero when the finger
 * lifts. Each constructor calls createView, which attaches the touch handler and caches the screen
 * width and density. onTouch then maps each touch event to a listener callback.
 * setOnImageSliderChangedListener must run before the first touch, because onTouch calls the
 * listener without a null check. The width passed with it decides how far right a drag must go to
 * report onChanged.
 */
package com.galvedex.kidspolice.view.sliders;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galvedex.kidspolice.R;

public class LeftImageTouchSlider extends RelativeLayout implements View.OnTouchListener {
    private LeftImageTouchSlider.OnImageSliderChangedListener mOnImageSliderChangedListener;
    private Context mContext;
    private ImageView mImage;
    private int mScreenWidthInPixel;
    private int mScreenWidthInDp;
    private int mLengthOfSlider;
    private float mDensity;
    private int mPaddingInDp = 15;
    private int mPaddingInPixel;
    /**
     * Pixel width supplied with the listener; half of it is the x position at or beyond which a
     * move reports onChanged.
     */
    private int width;

    public LeftImageTouchSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        createView();
    }

    public LeftImageTouchSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        createView();
    }

    public LeftImageTouchSlider(Context context) {
        super(context);
        this.mContext = context;
        createView();
    }

    public void createView() {

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.image_touch_slider, this, true);
        mImage = findViewById(R.id.my_image);

        // The handler is on the image rather than the whole layout, so only gestures that start on
        // the image move it.
        mImage.setOnTouchListener(this);

        //initialization, set all the required values
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        // Density turns the 15 dp padding into pixels inside onTouch, for example 30 px at density
        // 2.0.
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

                // Moves count only inside the padded screen band. With a 1080 px screen, density
                // 2.0 and a 100 px image, x must lie strictly between 30 and 950. Moves outside
                // that band are ignored and fire no callbacks.
                if (x < (mScreenWidthInPixel - viewWidth - mPaddingInDp * mDensity)
                        && x > (mPaddingInDp * mDensity)) {
                    // Integer division: with width 1080, any x of 540 or more fires onChanged, and
                    // it fires again on every later move past that point.
                    if (x >= width / 2) {
                        mOnImageSliderChangedListener.onChanged();
                    }
                    // Centres the image on the finger: x 500 with a 100 px image gives margin 450.
                    // x is a raw screen coordinate, so this lines up only while the parent starts
                    // at screen x 0.
                    layoutParams.leftMargin = (int) x - viewWidth / 2;
                    //set the layout by layout params
                    mImage.setLayoutParams(layoutParams);
                    mOnImageSliderChangedListener.onMove();
                }

                break;
            case MotionEvent.ACTION_UP:
                mOnImageSliderChangedListener.onRelease();
                layoutParams.leftMargin = 0;
                mImage.setLayoutParams(layoutParams);

                break;
            default:
        }
        // Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture
        // coming to this handler.
        return true;
    }

    public void setOnImageSliderChangedListener(LeftImageTouchSlider.OnImageSliderChangedListener onImageSliderChangedListener, int w) {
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
