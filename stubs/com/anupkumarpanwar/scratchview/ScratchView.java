/*
 * Small working replacement for the scratch card view library, which no registry here serves;
 * written from the calls of this app only. The view covers what lies under it, and moving a finger
 * over it clears the cover along the path. The cover is kept as a grid of cells: the listener's
 * onRevealPercentChangedListener(view, percent) gets the cleared share (0 to 100) each time it
 * grows, and onRevealed(view) is called once, when the last cell is cleared.
 */
package com.anupkumarpanwar.scratchview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScratchView extends View {
    public interface IRevealListener {
        void onRevealed(ScratchView scratchView);

        void onRevealPercentChangedListener(ScratchView scratchView, float percent);
    }

    private static final int CELLS = 20;
    private final boolean[][] cleared = new boolean[CELLS][CELLS];
    private int clearedCount;
    private final Paint cover = new Paint();
    private final float brushRadius;
    private float lastX, lastY;
    private IRevealListener revealListener;

    /**
     * Only the layout constructor exists, and the cover is plain gray; the library also reads its
     * overlay image and size from the layout attributes, which this stub passes to View unread.
     */
    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cover.setColor(Color.GRAY);
        brushRadius = 24 * getResources().getDisplayMetrics().density;
    }

    public void setRevealListener(IRevealListener listener) {
        revealListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / (float) CELLS, h = getHeight() / (float) CELLS;
        for (int i = 0; i < CELLS; i++) {
            for (int j = 0; j < CELLS; j++) {
                if (!cleared[i][j]) {
                    canvas.drawRect(i * w, j * h, (i + 1) * w, (j + 1) * h, cover);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            scratch(x, y, x, y);
        } else if (action == MotionEvent.ACTION_MOVE) {
            scratch(lastX, lastY, x, y);
        }
        lastX = x;
        lastY = y;
        return true;
    }

    // Clears every cell whose centre lies within the brush of a point on the line between the two.
    private void scratch(float fromX, float fromY, float toX, float toY) {
        int before = clearedCount;
        int steps = Math.max(1, (int) Math.ceil(Math.hypot(toX - fromX, toY - fromY) / (brushRadius / 2)));
        float w = getWidth() / (float) CELLS, h = getHeight() / (float) CELLS;
        for (int s = 0; s <= steps; s++) {
            float x = fromX + (toX - fromX) * s / steps, y = fromY + (toY - fromY) * s / steps;
            for (int i = 0; i < CELLS; i++) {
                for (int j = 0; j < CELLS; j++) {
                    if (!cleared[i][j] && Math.hypot((i + 0.5f) * w - x, (j + 0.5f) * h - y) <= brushRadius) {
                        cleared[i][j] = true;
                        clearedCount++;
                    }
                }
            }
        }
        if (clearedCount == before) {
            return;
        }
        invalidate();
        if (revealListener != null) {
            revealListener.onRevealPercentChangedListener(this, clearedCount * 100f / (CELLS * CELLS));
            if (clearedCount == CELLS * CELLS) {
                revealListener.onRevealed(this);
            }
        }
    }
}
