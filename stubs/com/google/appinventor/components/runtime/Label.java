// Stand-in for the builder's Label: a line of text.
package com.google.appinventor.components.runtime;

import android.widget.TextView;

public class Label implements Component {
    final TextView view;

    public Label(Component container) {
        view = Form.place(container, TextView::new);
    }

    public void Text(String text) {
        view.setText(text);
    }
}
