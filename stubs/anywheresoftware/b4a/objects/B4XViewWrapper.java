// Stand-in for the B4A runtime: B4XView, the cross-platform view, with its XUI helpers.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {

    public static class B4XFont {
        public Typeface typeface;
        public float size;
    }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
    }

    public static class XUI {
        public static B4XBitmapWrapper LoadBitmapResize(String dir, String file, int width, int height,
                boolean keepAspectRatio) throws IOException {
            Bitmap bmp;
            try (InputStream in = File.OpenInput(dir, file).getObject()) {
                bmp = BitmapFactory.decodeStream(in);
            }
            if (keepAspectRatio) {
                float scale = Math.min((float) width / bmp.getWidth(), (float) height / bmp.getHeight());
                width = Math.round(bmp.getWidth() * scale);
                height = Math.round(bmp.getHeight() * scale);
            }
            B4XBitmapWrapper b = new B4XBitmapWrapper();
            b.setObject(Bitmap.createScaledBitmap(bmp, Math.max(1, width), Math.max(1, height), true));
            return b;
        }

        /** A panel that places its children at absolute positions; a click raises eventName_click. */
        public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
            AbsoluteLayout panel = new AbsoluteLayout(ba.context);
            ba.setClickEvent(panel, eventName);
            B4XViewWrapper v = new B4XViewWrapper();
            v.setObject(panel);
            return v;
        }

        public static B4XFont CreateFont(Typeface typeface, float size) {
            B4XFont font = new B4XFont();
            font.typeface = typeface;
            font.size = size;
            return font;
        }
    }

    private View view() {
        return (View) getObject();
    }

    private TextView textView() {
        return (TextView) getObject();
    }

    private AbsoluteLayout.LayoutParams layout() {
        return (AbsoluteLayout.LayoutParams) view().getLayoutParams();
    }

    public void AddView(View child, int left, int top, int width, int height) {
        ((ViewGroup) getObject()).addView(child, new AbsoluteLayout.LayoutParams(width, height, left, top));
    }

    public void RemoveAllViews() {
        ((ViewGroup) getObject()).removeAllViews();
    }

    public int getLeft() {
        return layout().x;
    }

    public void setLeft(int left) {
        AbsoluteLayout.LayoutParams lp = layout();
        lp.x = left;
        view().setLayoutParams(lp);
    }

    public int getTop() {
        return layout().y;
    }

    public void setTop(int top) {
        AbsoluteLayout.LayoutParams lp = layout();
        lp.y = top;
        view().setLayoutParams(lp);
    }

    public int getWidth() {
        return layout().width;
    }

    public int getHeight() {
        return layout().height;
    }

    public boolean getVisible() {
        return view().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        view().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public Object getTag() {
        return view().getTag();
    }

    public void setTag(Object tag) {
        view().setTag(tag);
    }

    public void setColor(int color) {
        view().setBackgroundColor(color);
    }

    public void SetColorAndBorder(int color, int borderWidth, int borderColor, int cornerRadius) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setStroke(borderWidth, borderColor);
        d.setCornerRadius(cornerRadius);
        view().setBackground(d);
    }

    public void SetBitmap(Bitmap bitmap) {
        ((ImageView) getObject()).setImageBitmap(bitmap);
    }

    public String getText() {
        return textView().getText().toString();
    }

    public void setText(CharSequence text) {
        textView().setText(text);
    }

    public void setTextColor(int color) {
        textView().setTextColor(color);
    }

    public void setTextSize(float size) {
        textView().setTextSize(size);
    }

    public void setFont(B4XFont font) {
        textView().setTypeface(font.typeface);
        textView().setTextSize(font.size);
    }

    /** vertical: TOP, CENTER or BOTTOM; horizontal: LEFT, CENTER or RIGHT. */
    public void SetTextAlignment(String vertical, String horizontal) {
        int v = vertical.equals("TOP") ? Gravity.TOP : vertical.equals("BOTTOM") ? Gravity.BOTTOM
                : Gravity.CENTER_VERTICAL;
        int h = horizontal.equals("LEFT") ? Gravity.LEFT : horizontal.equals("RIGHT") ? Gravity.RIGHT
                : Gravity.CENTER_HORIZONTAL;
        textView().setGravity(v | h);
    }
}
