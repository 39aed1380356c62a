/*
 * Draws the ruler in onDraw from the display's vertical dpi, so tick spacing follows physical size
 * rather than pixels; setUnitType switches units and redraws.
 */
package tai.problem.solving.view.ruler.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ruler at true size along the left edge, from the display's dpi: unit type 0 draws millimetre
 * ticks numbered in centimetres, 1 draws sixteenth-inch ticks numbered in inches.
 */
public class RulerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int unitType;

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(2);
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float ydpi = getResources().getDisplayMetrics().ydpi;
        // Ticks per numbered unit, and the distance between two ticks in px.
        int perUnit = unitType == 0 ? 10 : 16;
        // For example, at ydpi 400 there is a millimetre tick every 15.75 px and a centimetre
        // number every 157.5 px; in inches there is a tick every 25 px and a number every 400 px.
        // Any unit type other than 0 draws inches.
        float step = unitType == 0 ? ydpi / 25.4f : ydpi / 16f;
        float unitWidth = getWidth() / 4f;
        for (int i = 0; i * step <= getHeight(); i++) {
            float y = i * step;
            float length;
            if (i % perUnit == 0) {
                length = unitWidth;
                // Integer division numbers the long ticks 0, 1, 2 and so on; the baseline is moved
                // down by half the text size so each number sits near its tick.
                canvas.drawText(String.valueOf(i / perUnit), length + 8, y + paint.getTextSize() / 2, paint);
            } else if (i % (perUnit / 2) == 0) {
                length = unitWidth * 0.7f;
            } else {
                length = unitWidth * 0.4f;
            }
            canvas.drawLine(0, y, length, y, paint);
        }
    }
}
