/*
 * Fills the whole canvas with a right triangle in the colorWhite resource. Whether position is 0
 * or 1 decides which way the slanted edge leans. setPosition reduces an index to its remainder
 * modulo 2 and redraws only when that changes.
 */
package ca.dalnevan.mybenefits.discover;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import ca.dalnevan.mybenefits.R;

public class TriangleView extends View
{

    public final Path path = new Path();
    public final Paint paint = new Paint(1);
    public int position;

    public TriangleView(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
        paint.setColor(getResources().getColor(R.color.colorWhite));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        int height = canvas.getHeight();
        int width = canvas.getWidth();
        path.reset();

        // After reset the path starts at (0,0). Position 0 gives corners top-left, bottom-right
        // and bottom-left; otherwise top-right, bottom-left and bottom-right. The fill style
        // closes the shape.
        if (position == 0)
        {
            path.lineTo(width, height);
            path.lineTo(0.0f, height);
            path.lineTo(0.0f, 0.0f);
        }
        else
        {
            float f = width;
            path.moveTo(f, 0.0f);
            path.lineTo(0.0f, height);
            path.lineTo(f, height);
            path.lineTo(f, 0.0f);
        }

        canvas.drawPath(path, paint);
    }

    public void setPosition(int index)
    {
        // Java's % keeps the sign, so -3 gives -1, which is not 0 and draws like an odd index.
        int newPosition = index % 2;
        if (position != newPosition)
        {
            position = newPosition;
            invalidate();
        }
    }
}
