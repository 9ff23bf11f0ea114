/*
 * An overlay with an icon and a progress bar, inflated from element_show_change and hidden on
 * creation. Callers set the image, the progress and a duration. hideTask is one reusable Runnable
 * that hides the overlay when it runs.
 */
package com.android.cinema.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.android.cinema.R;

public class ShowChangeRelativeLayout extends RelativeLayout {
    public ImageView typeImage;
    public ProgressBar progressBar;
    /**
     * A single instance, so the same reference can be handed to post and later to removeCallbacks.
     */
    public HideRunnable hideTask;
    /**
     * Starts at 1000 and changes only through setDuration or direct assignment.
     */
    public int duration = 1000;

    public ShowChangeRelativeLayout(Context context) {
        super(context);
        initView(context);
    }

    public ShowChangeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.element_show_change, this);
        typeImage = this.findViewById(R.id.showChange_iv_type);
        progressBar = this.findViewById(R.id.showChange_progressBar);
        hideTask = new HideRunnable();
        // Starts GONE, taking no layout space until something makes it visible.
        setVisibility(View.GONE);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setImageResource(int imageid) {
        typeImage.setImageResource(imageid);
    }

    public void setProgress(int progress) {
        // ProgressBar clamps values to its range, so 150 with a max of 100 shows a full bar.
        progressBar.setProgress(progress);
    }

    /**
     * A non-static inner class, so run calls setVisibility on the enclosing layout.
     */
    public class HideRunnable implements Runnable {
        @Override
        public void run() {
            // GONE rather than INVISIBLE also frees the space the overlay took in layout.
            setVisibility(GONE);
        }
    }
}
