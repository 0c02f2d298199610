// Stand-in for MarqueeView (com.sunfusheng.marqueeview), which is not served: shows the items of
// its list one line at a time, turning to the next every few seconds, and tells its
// OnItemClickListener which item was tapped.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView<T> extends ViewFlipper {
    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private final List<T> messages = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        // Only the plain ViewFlipper attributes reach the superclass. This stub reads none of the
        // library's own styled attributes, such as interval, animation duration, text size, text
        // colour, gravity or direction, so any set in layout XML have no effect. The fixed
        // interval and slide-up animations below are used instead.
        super(context, attrs);
        setFlipInterval(INTERVAL);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(ANIM_DURATION);
        return a;
    }

    /** Shows the list from its first item; with more than one item it starts turning. */
    public void startWithList(List<T> list) {
        stopFlipping();
        removeAllViews();
        messages.clear();
        if (list != null) {
            messages.addAll(list);
        }
        for (int i = 0; i < messages.size(); i++) {
            addView(createTextView(i));
        }
        if (messages.size() > 1) {
            startFlipping();
        }
    }

    private TextView createTextView(final int position) {
        final TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        T item = messages.get(position);
        textView.setText(item instanceof CharSequence ? (CharSequence) item : String.valueOf(item));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, textView);
                }
            }
        });
        return textView;
    }

    public List<T> getMessages() {
        return messages;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
