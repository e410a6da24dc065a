// Stand-in for the builder's Form: a screen, an Android Activity whose components $define() creates.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import java.lang.reflect.Method;
import java.util.function.Function;

public abstract class Form extends Activity implements Component, HandlesEventDispatching {
    public static Form activeForm;
    LinearLayout layout;
    boolean actionBar;
    String appName;
    String theme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activeForm = this;
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);
        $define();
    }

    public abstract void $define();

    // Runs the component's Initialize, if it has one.
    public void callInitialize(Object component) throws Exception {
        for (Method method : component.getClass().getMethods()) {
            if (method.getName().equals("Initialize") && method.getParameterCount() == 0) {
                method.invoke(component);
            }
        }
    }

    /**
     * Only records the flag in this stub, unlike App Inventor's Form, which also shows or hides
     * the screen's action bar.
     */
    public void ActionBar(boolean enabled) {
        actionBar = enabled;
    }

    public void AppName(String name) {
        appName = name;
    }

    public void ShowStatusBar(boolean show) {
        if (show) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Only records the name in this stub, unlike App Inventor's Form, which applies the theme to
     * the screen.
     */
    public void Theme(String name) {
        theme = name;
    }

    public void Title(String title) {
        setTitle(title);
    }

    public void TitleVisible(boolean visible) {
        if (visible) {
            getActionBar().show();
        } else {
            getActionBar().hide();
        }
    }

    // Makes the view of a new component and adds it to its container's layout.
    static <V extends View> V place(Component container, Function<Context, V> newView) {
        ViewGroup parent = container instanceof Form ? ((Form) container).layout : ((HorizontalArrangement) container).layout;
        V view = newView.apply(parent.getContext());
        parent.addView(view);
        return view;
    }

    // Sizes the view: -1 automatic, -2 fill parent, -1000-p p percent of the screen, else pixels.
    static void resize(View view, int size, boolean width) {
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        int pixels = size <= -1000 ? (-1000 - size) * (width ? screen.widthPixels : screen.heightPixels) / 100
                : size == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : size == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : size;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (width) {
            params.width = pixels;
        } else {
            params.height = pixels;
        }
        view.setLayoutParams(params);
    }
}
