/*
 * Image view that keeps the context it was built with and writes a debug log entry each time it
 * gains or loses focus.
 */
package tv.cyridor.voxetv.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class ScaleImageView extends AppCompatImageView {
    private Context mContext;

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public ScaleImageView(Context context) {
        super(context);
        mContext = context;
    }

    boolean flag;

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, @Nullable Rect previouslyFocusedRect) {
        // The super call runs first so the default focus handling is kept.
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // Logs under the tag TTT, printing true when focus is gained and false when it is lost.
        Log.d("TTT", " ====================== " + gainFocus);
    }
}
