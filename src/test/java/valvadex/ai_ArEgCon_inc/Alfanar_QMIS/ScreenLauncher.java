/*
 * Runs the start test through JUnitCore and exits with 0 if it passed and 1 if not. The test
 * builds the screen and walks its content view depth-first, printing one line per view.
 */
package valvadex.ai_ArEgCon_inc.Alfanar_QMIS;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the error screen with Robolectric as its Android host and prints what it shows. Not a
 * test: the default test run leaves it out, and main runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenLauncher {
   public static void main(String[] args) {
      System.exit(JUnitCore.runClasses(ScreenLauncher.class).wasSuccessful() ? 0 : 1);
   }

   @Test
   public void start() {
      error_screen screen = Robolectric.buildActivity(error_screen.class).setup().get();
      System.out.println(screen.getTitle());
      print(screen.findViewById(android.R.id.content), "");
   }

   static void print(View view, String indent) {
      // Only TextViews, which include Buttons, get their text printed in quotes.
      String text = view instanceof TextView ? " \"" + ((TextView)view).getText() + "\"" : "";
      // The size is the view's laid-out width and height in pixels, so a view that was never
      // measured prints 0x0.
      System.out.println(indent + view.getClass().getSimpleName() + text + " " + view.getWidth() + "x" + view.getHeight());
      if (view instanceof ViewGroup) {
         for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++) {
            // Each level of nesting adds three spaces to the indent.
            print(((ViewGroup)view).getChildAt(i), indent + "   ");
         }
      }
   }
}
