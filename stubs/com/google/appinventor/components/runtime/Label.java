// Stand-in for the builder's Label: a line of text.
package com.google.appinventor.components.runtime;

import android.view.ViewGroup;
import android.widget.TextView;

public class Label implements Component {
    final TextView view;

    public Label(Component container) {
        ViewGroup parent = Form.layoutOf(container);
        view = new TextView(parent.getContext());
        parent.addView(view);
    }

    public void Text(String text) {
        view.setText(text);
    }
}
