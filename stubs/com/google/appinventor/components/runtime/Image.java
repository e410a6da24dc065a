// Stand-in for the builder's Image: a picture from the app's assets.
package com.google.appinventor.components.runtime;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import java.io.IOException;
import java.io.InputStream;

public class Image implements Component {
    final ImageView view;

    public Image(Component container) {
        view = Form.place(container, ImageView::new);
    }

    public void Width(int width) {
        Form.resize(view, width, true);
    }

    /**
     * A missing asset throws IOException here; App Inventor's Image logs the failure and shows no
     * picture.
     */
    public void Picture(String path) throws IOException {
        try (InputStream picture = view.getContext().getAssets().open(path)) {
            view.setImageDrawable(Drawable.createFromStream(picture, path));
        }
    }
}
