// Stand-in for the builder's Button: a tap dispatches its Click event.
package com.google.appinventor.components.runtime;

import android.graphics.drawable.GradientDrawable;

public class Button implements Component {
    final android.widget.Button view;
    final GradientDrawable background = new GradientDrawable();

    public Button(Component container) {
        view = Form.place(container, android.widget.Button::new);
        view.setBackground(background);
        view.setOnClickListener(v -> EventDispatcher.dispatchEvent(this, "Click"));
    }

    public void BackgroundColor(int argb) {
        background.setColor(argb);
    }

    public void FontSize(float size) {
        view.setTextSize(size);
    }

    // 1 rounded, else square corners.
    public void Shape(int shape) {
        // App Inventor draws shape 3 as an oval; this stub gives it square corners.
        background.setCornerRadius(shape == 1 ? 20 : 0);
    }

    public void Text(String text) {
        view.setText(text);
    }

    public void TextColor(int argb) {
        view.setTextColor(argb);
    }
}
