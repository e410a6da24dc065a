// Stand-in for the builder's HorizontalArrangement: a container laying its components out in a row.
package com.google.appinventor.components.runtime;

import android.view.Gravity;
import android.widget.LinearLayout;

public class HorizontalArrangement implements Component {
    final LinearLayout layout;

    public HorizontalArrangement(Component container) {
        layout = Form.place(container, LinearLayout::new);
    }

    // 1 left, 2 right, 3 center.
    public void AlignHorizontal(int alignment) {
        layout.setHorizontalGravity(alignment == 3 ? Gravity.CENTER_HORIZONTAL : alignment == 2 ? Gravity.RIGHT : Gravity.LEFT);
    }

    // 1 top, 2 center, 3 bottom.
    public void AlignVertical(int alignment) {
        layout.setVerticalGravity(alignment == 2 ? Gravity.CENTER_VERTICAL : alignment == 3 ? Gravity.BOTTOM : Gravity.TOP);
    }

    public void Height(int height) {
        Form.resize(layout, height, false);
    }

    public void Width(int width) {
        Form.resize(layout, width, true);
    }
}
