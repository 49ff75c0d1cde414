// Stand-in for the B4A runtime: a Canvas that draws on a bitmap which its view shows.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CanvasWrapper {
    private View view;
    private Bitmap bitmap;
    private Canvas canvas;

    public static class RectWrapper extends AbsObjectWrapper<Rect> {
        public void Initialize(int left, int top, int right, int bottom) {
            setObject(new Rect(left, top, right, bottom));
        }
    }

    public static class PathWrapper extends AbsObjectWrapper<Path> {
        public void Initialize(float x, float y) {
            Path path = new Path();
            path.moveTo(x, y);
            setObject(path);
        }

        public void LineTo(float x, float y) {
            getObject().lineTo(x, y);
        }
    }

    public void Initialize(View view) {
        this.view = view;
        bitmap = Bitmap.createBitmap(Math.max(1, view.getLayoutParams().width),
                Math.max(1, view.getLayoutParams().height), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** A transparent colour clears the rectangle. */
    public void DrawRect(Rect rect, int color, boolean filled, float strokeWidth) {
        Paint paint = paint(color, filled, strokeWidth);
        if (color == 0) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        canvas.drawRect(rect, paint);
        // Each drawing call redraws the view here, unlike B4A's Canvas, where the target view
        // shows new drawings only after its Invalidate is called.
        view.invalidate();
    }

    public void DrawPath(Path path, int color, boolean filled, float strokeWidth) {
        canvas.drawPath(path, paint(color, filled, strokeWidth));
        view.invalidate();
    }

    private static Paint paint(int color, boolean filled, float strokeWidth) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        return paint;
    }
}
