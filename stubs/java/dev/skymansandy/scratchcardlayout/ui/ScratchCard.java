package dev.skymansandy.scratchcardlayout.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import scratchcallback.ScratchEventListener;

/**
 * Part of the small working replacement for the scratchcardlayout library (not served here): the
 * scratch surface of a ScratchCardLayout. It draws its drawable into a mask bitmap; each finger
 * drag clears a stroke of the mask. The scratched share is counted on a GRID x GRID grid of cells
 * (a cell counts once the brush has passed over its centre), so it does not depend on reading
 * pixels back. Passing REVEAL_AT_PERCENT reveals the whole card.
 */
public class ScratchCard extends View {

    static final int GRID = 20;
    static final int REVEAL_AT_PERCENT = 70;
    static final float BRUSH_DP = 40f;

    ScratchEventListener listener;
    private Drawable scratchDrawable;
    private Bitmap mask;
    private Canvas maskCanvas;
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final boolean[] scratchedCells = new boolean[GRID * GRID];
    private final float brushWidth;
    private float lastX;
    private float lastY;
    private boolean started;
    private boolean revealed;
    private int percent;

    ScratchCard(Context context) {
        super(context);
        brushWidth = BRUSH_DP * context.getResources().getDisplayMetrics().density;
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint.setStyle(Paint.Style.STROKE);
        clearPaint.setStrokeCap(Paint.Cap.ROUND);
        clearPaint.setStrokeJoin(Paint.Join.ROUND);
        clearPaint.setStrokeWidth(brushWidth);
    }

    void setScratchDrawable(Drawable drawable) {
        scratchDrawable = drawable;
        if (!revealed) {
            paintMask();
        }
        invalidate();
    }

    /** Uncovers the whole card at once and tells the listener, as passing the threshold does. */
    public void reveal() {
        if (revealed) {
            return;
        }
        revealed = true;
        if (mask != null) {
            mask.eraseColor(Color.TRANSPARENT);
        }
        java.util.Arrays.fill(scratchedCells, true);
        setPercent(100);
        invalidate();
        if (listener != null) {
            listener.onScratchComplete();
        }
    }

    void reset() {
        started = false;
        revealed = false;
        percent = 0;
        java.util.Arrays.fill(scratchedCells, false);
        paintMask();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            mask = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            maskCanvas = new Canvas(mask);
            paintMask();
        }
    }

    /** Fills the mask with the drawable (grey without one); a revealed card stays clear. */
    private void paintMask() {
        if (mask == null) {
            return;
        }
        if (revealed) {
            mask.eraseColor(Color.TRANSPARENT);
            return;
        }
        mask.eraseColor(Color.LTGRAY);
        if (scratchDrawable != null) {
            scratchDrawable.setBounds(0, 0, mask.getWidth(), mask.getHeight());
            scratchDrawable.draw(maskCanvas);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mask != null) {
            canvas.drawBitmap(mask, 0f, 0f, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (revealed || !isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (!started) {
                    started = true;
                    if (listener != null) {
                        listener.onScratchStarted();
                    }
                }
                scratch(x, y, x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getHistorySize(); i++) {
                    scratch(lastX, lastY, event.getHistoricalX(i), event.getHistoricalY(i));
                }
                scratch(lastX, lastY, x, y);
                break;
            default:
                return true;
        }
        return true;
    }

    /** Clears the stroke from (x0, y0) to (x1, y1), counts the cells it covers and tells the listener. */
    private void scratch(float x0, float y0, float x1, float y1) {
        lastX = x1;
        lastY = y1;
        if (maskCanvas != null) {
            maskCanvas.drawLine(x0, y0, x1, y1, clearPaint);
        }
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        float radius = brushWidth / 2f;
        int count = 0;
        for (int row = 0; row < GRID; row++) {
            for (int col = 0; col < GRID; col++) {
                int index = row * GRID + col;
                if (!scratchedCells[index]) {
                    float cx = (col + 0.5f) * width / GRID;
                    float cy = (row + 0.5f) * height / GRID;
                    scratchedCells[index] = distanceToSegment(cx, cy, x0, y0, x1, y1) <= radius;
                }
                if (scratchedCells[index]) {
                    count++;
                }
            }
        }
        invalidate();
        setPercent(count * 100 / (GRID * GRID));
        if (percent >= REVEAL_AT_PERCENT) {
            reveal();
        }
    }

    private void setPercent(int value) {
        if (value != percent) {
            percent = value;
            if (listener != null) {
                listener.onPercentScratched(value);
            }
        }
    }

    private static float distanceToSegment(float px, float py, float x0, float y0, float x1, float y1) {
        float dx = x1 - x0;
        float dy = y1 - y0;
        float lengthSquared = dx * dx + dy * dy;
        float t = lengthSquared == 0f ? 0f : Math.max(0f, Math.min(1f, ((px - x0) * dx + (py - y0) * dy) / lengthSquared));
        return (float) Math.hypot(px - (x0 + t * dx), py - (y0 + t * dy));
    }
}
