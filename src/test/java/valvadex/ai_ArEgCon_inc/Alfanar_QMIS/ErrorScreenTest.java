/*
 * Tests the error_screen activity under Robolectric with the stub components. Each test builds a
 * new screen through the activity lifecycle. It then checks the view tree, the screen it started,
 * the latest alert dialog, the Android log, or the Kawa procedures and environments the screen
 * exposes. The helpers below do that inspection, and startedScreen consumes Robolectric's queue of
 * started Intents. Static fields outlive a test, so the test that turns on runtime's live-editing
 * flag turns it off again in a finally block.
 */
package valvadex.ai_ArEgCon_inc.Alfanar_QMIS;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.youngandroid.runtime;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ErrorScreenTest {
   /**
    * The class name that startedScreen reports when the screen opens "menu": runtime's
    * open-another-screen builds it from the form's package, a dot and the screen name.
    */
   static final String MENU = "valvadex.ai_ArEgCon_inc.Alfanar_QMIS.menu";

   /**
    * setup() takes the activity through create, start and resume, so Form.onCreate has already run
    * $define and every component exists. Each call makes a new activity, and Form.activeForm is
    * left pointing at it.
    */
   static error_screen open() {
      return Robolectric.buildActivity(error_screen.class).setup().get();
   }

   /**
    * Child 0 of the content view is the vertical LinearLayout that Form.onCreate installs. index
    * counts the components placed directly on the screen, in the order they were placed.
    */
   static LinearLayout arrangement(error_screen screen, int index) {
      ViewGroup content = screen.findViewById(android.R.id.content);
      return (LinearLayout)((ViewGroup)content.getChildAt(0)).getChildAt(index);
   }

   /**
    * Kawa interns symbols, so two calls with the same name return the same SimpleSymbol. The
    * assertSame checks against environment lookups and symbolAppend rely on this.
    */
   static SimpleSymbol symbol(String name) {
      return misc.string$To$Symbol(name);
   }

   /**
    * getNextStartedActivity removes the Intent it returns, so each call sees only the screens
    * started since the previous call. null means nothing was started.
    */
   static String startedScreen(error_screen screen) {
      Intent started = shadowOf(screen).getNextStartedActivity();
      return started == null ? null : started.getComponent().getClassName();
   }

   /**
    * The most recent dialog shown during this test; a dialog opened by an earlier step of the same
    * test is no longer returned once a newer one exists.
    */
   static AlertDialog alert() {
      return (AlertDialog)ShadowAlertDialog.getLatestDialog();
   }

   @Test
   public void opensWithItsComponentsInTheirArrangements() {
      error_screen screen = open();
      DisplayMetrics display = screen.getResources().getDisplayMetrics();
      assertEquals("error_screen", screen.getTitle());
      assertFalse(screen.getActionBar().isShowing());
      // The stub's ShowStatusBar(false) adds this window flag, so only the bit is tested and the
      // other flags are ignored.
      assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

      LinearLayout top = arrangement(screen, 0);
      // A size of -1050 gives (-1000 - -1050) * heightPixels / 100 in Form.resize. With a height
      // of 800 that is 50 * 800 / 100 = 400, the same as 800 / 2 for any height, because integer
      // division rounds both down alike.
      assertEquals(display.heightPixels / 2, top.getLayoutParams().height);
      assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, top.getLayoutParams().width);
      assertEquals(Gravity.CENTER, top.getGravity());
      ImageView logo = (ImageView)top.getChildAt(0);
      // 300 is none of the special sizes (-1, -2 or -1000 and below), so it is kept as pixels.
      assertEquals(300, logo.getLayoutParams().width);
      // A drawable is present only if the Picture asset opened; the stub Image throws on a missing
      // asset, and setup() would then fail.
      assertNotNull(logo.getDrawable());

      LinearLayout middle = arrangement(screen, 1);
      assertEquals(display.heightPixels / 5, middle.getLayoutParams().height);
      Button button = (Button)middle.getChildAt(0);
      assertEquals("Connect to Internet & Try Again", button.getText().toString());
      // The stub Button paints a GradientDrawable, so the colour is read back from its
      // ColorStateList rather than from the view.
      assertEquals(0xFFF39C12, ((GradientDrawable)button.getBackground()).getColor().getDefaultColor());
      // The stub sets a radius of 20 only for shape 1 and 0 otherwise, so a positive radius shows
      // the rounded shape was chosen.
      assertTrue(((GradientDrawable)button.getBackground()).getCornerRadius() > 0);
      assertEquals(0xFFFFFFFF, button.getCurrentTextColor());
      // setTextSize(float) takes scaled pixels, so getTextSize returns 16 * scaledDensity; with a
      // scaledDensity of 2.0 that is 32.0. The 0.01 delta absorbs float rounding.
      assertEquals(16 * display.scaledDensity, button.getTextSize(), 0.01);

      LinearLayout bottom = arrangement(screen, 2);
      assertEquals(display.heightPixels * 30 / 100, bottom.getLayoutParams().height);
      // The gravity HorizontalArrangement sets for horizontal alignment 3 (center) together with
      // vertical alignment 3 (bottom).
      assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, bottom.getGravity());
      assertEquals("A Project of Example Builders", ((TextView)bottom.getChildAt(0)).getText().toString());

      // The static field named after the class holds the most recent instance, so it must be the
      // screen that was just opened.
      assertSame(screen, error_screen.error_screen);
      // The form environment maps each name symbol to its object, here the screen itself and, in
      // the loop, each component.
      assertSame(screen, screen.lookupInFormEnvironment(symbol("error_screen")));
      Object[] components = {screen.HorizontalArrangement1, screen.Image1, screen.HorizontalArrangement2, screen.Button1, screen.HorizontalArrangement3, screen.Label1};
      String[] names = {"HorizontalArrangement1", "Image1", "HorizontalArrangement2", "Button1", "HorizontalArrangement3", "Label1"};
      // components and names are paired by index, so the two arrays must keep the same order and
      // length.
      for (int i = 0; i < names.length; i++) {
         assertNotNull(names[i], components[i]);
         assertSame(components[i], screen.lookupInFormEnvironment(symbol(names[i])));
      }
      // The null value is bound but maps to null, so isBound is what tells it apart from a name
      // that was never added.
      assertTrue(screen.global$Mnvar$Mnenvironment.isBound(symbol("*the-null-value*")));
      assertNull(screen.global$Mnvar$Mnenvironment.get(symbol("*the-null-value*")));
   }

   @Test
   public void tappingTheButtonOpensMenu() {
      error_screen screen = open();
      // The only child of the middle arrangement is the Button. performClick runs its listener at
      // once: stub dispatch, then the screen's dispatchEvent, then Button1$Click.
      arrangement(screen, 1).getChildAt(0).performClick();
      assertEquals(MENU, startedScreen(screen));
   }

   @Test
   public void eventForAnUnboundComponentNameIsUnregistered() {
      error_screen screen = open();
      // Registrations are keyed by screen as well as by name, so this removes only this screen's
      // Button1 entry and leaves Ghost as its only Click registration.
      EventDispatcher.unregisterEventForDelegation(screen, "Button1", "Click");
      EventDispatcher.registerEventForDelegation(screen, "Ghost", "Click");
      arrangement(screen, 1).getChildAt(0).performClick();
      // No screen was started, because no component is bound under the name Ghost when the click
      // is offered to that registration.
      assertNull(startedScreen(screen));

      // Bound now, Ghost would open menu if its event were still registered.
      screen.addToFormEnvironment(symbol("Ghost"), screen.Button1);
      // Ghost$Click is the name that makeFullEventName("Ghost", "Click") builds, so the handler
      // sits where a lookup by full event name would find it.
      screen.addToFormEnvironment(symbol("Ghost$Click"), screen.Button1$Click);
      arrangement(screen, 1).getChildAt(0).performClick();
      assertNull(startedScreen(screen));
   }

   @Test
   public void failingHandlerIsReportedAsARuntimeError() {
      error_screen screen = open();
      // Replaces the Click handler with a string. Applying it fails inside dispatch, and the
      // screen turns that failure into a runtime error alert instead of throwing out of
      // performClick.
      screen.addToFormEnvironment(symbol("Button1$Click"), "not a procedure");
      arrangement(screen, 1).getChildAt(0).performClick();
      // The failed handler never reached open-another-screen, so no Intent is queued.
      assertEquals("Runtime Error", shadowOf(alert()).getTitle().toString());
      assertNull(startedScreen(screen));
   }

   @Test
   public void liveEditingAddsTheScreenToTheLiveForm() {
      error_screen live = open();
      Object oldButton = live.Button1;
      // The flag is static and read while the screen's body runs. The finally block sets it back
      // so later tests do not run in live-editing mode.
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
      try {
         // This instance is never launched as an activity. With the flag set, running it is
         // expected to add its components to the live screen, the form that runtime targets,
         // rather than create a screen of its own.
         new error_screen().run();
      } finally {
         runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
      }
      // The 3 original arrangements plus the 3 added by the live run make 6 children of the root
      // layout.
      assertEquals(6, ((ViewGroup)arrangement(live, 0).getParent()).getChildCount());
      // The new Button1 replaces the old binding in the live form's environment.
      assertNotSame(oldButton, live.lookupInFormEnvironment(symbol("Button1")));
      // The added components follow the originals, so the new middle arrangement is at index 4 and
      // the new bottom one at index 5.
      Button button = (Button)arrangement(live, 4).getChildAt(0);
      assertEquals("Connect to Internet & Try Again", button.getText().toString());
      assertEquals("A Project of Example Builders", ((TextView)arrangement(live, 5).getChildAt(0)).getText().toString());
      // Opening menu shows that the new button's Click also reaches the live screen's handler.
      button.performClick();
      assertEquals(MENU, startedScreen(live));
   }

   @Test
   public void processExceptionAlertsAndSendErrorReachesTheCompanionChannel() {
      error_screen screen = open();
      // processException shows the error's message as the dialog text and its error type as the
      // title.
      screen.processException(new YailRuntimeError("No connection", "Network Error"));
      AlertDialog dialog = alert();
      assertEquals("Network Error", shadowOf(dialog).getTitle().toString());
      assertEquals("No connection", shadowOf(dialog).getMessage().toString());
      // The stub alert's positive button calls finish() on the activity.
      assertEquals("End Application", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
      dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      // The dialog delivers button clicks through a message on the main looper, so the looper must
      // be idled before the listener has run and isFinishing becomes true.
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue(screen.isFinishing());

      // The stub RetValManager writes the error to the Android log under its own tag. get(0)
      // assumes this is the test's first log entry under that tag.
      screen.sendError("No connection");
      assertEquals("No connection", ShadowLog.getLogsForTag("RetValManager").get(0).msg);
   }

   @Test
   public void environmentAndQueueProceduresReachTheirBodies() throws Throwable {
      error_screen screen = open();
      SimpleSymbol name = symbol("Greeting");
      // For an unbound name, the one-argument lookup returns Boolean.FALSE and the two-argument
      // form returns its default.
      assertEquals(Boolean.FALSE, screen.lookup$Mnin$Mnform$Mnenvironment.apply1(name));
      assertEquals("none", screen.lookup$Mnin$Mnform$Mnenvironment.apply2(name, "none"));
      assertEquals(Boolean.FALSE, screen.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1(name));
      screen.add$Mnto$Mnform$Mnenvironment.apply2(name, "hello");
      assertEquals("hello", screen.lookup$Mnin$Mnform$Mnenvironment.apply1(name));
      assertEquals("hello", screen.lookup$Mnin$Mnform$Mnenvironment.apply2(name, "none"));
      assertEquals(Boolean.TRUE, screen.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1(name));
      // The global-variable environment is separate from the form environment, so this binding
      // does not change the form lookups above.
      screen.add$Mnto$Mnglobal$Mnvar$Mnenvironment.apply2(name, "hi");
      assertEquals("hi", screen.global$Mnvar$Mnenvironment.get(name));

      // add-to-events conses a pair of the component name and event name onto the front of
      // events-to-register, so the newest entry is the list's car.
      screen.add$Mnto$Mnevents.apply2("Label1", "Click");
      Pair event = (Pair)((Pair)screen.events$Mnto$Mnregister).getCar();
      assertEquals("Label1", event.getCar());
      assertEquals("Click", event.getCdr());
      // Each entry of components-to-create is a four-element list that keeps its arguments in call
      // order.
      screen.add$Mnto$Mncomponents.apply4("container", "type", "name", Boolean.FALSE);
      assertArrayEquals(new Object[] {"container", "type", "name", Boolean.FALSE}, ((LList)((Pair)screen.components$Mnto$Mncreate).getCar()).toArray());
      // add-to-global-vars pushes a two-element list of the name and its value.
      screen.add$Mnto$Mnglobal$Mnvars.apply2(name, "thunk");
      assertArrayEquals(new Object[] {name, "thunk"}, ((LList)((Pair)screen.global$Mnvars$Mnto$Mncreate).getCar()).toArray());
      // The newest entry of form-do-after-creation is at the front of the list.
      screen.add$Mnto$Mnform$Mndo$Mnafter$Mncreation.apply1("later");
      assertEquals("later", ((Pair)screen.form$Mndo$Mnafter$Mncreation).getCar());
   }

   @Test
   public void eventAndErrorProceduresReachTheirBodies() throws Throwable {
      error_screen screen = open();
      // lookup-handler returns the very procedure stored in the Button1$Click field, not a copy.
      assertSame(screen.Button1$Click, screen.lookup$Mnhandler.apply2("Button1", "Click"));
      // Boolean.TRUE means the screen handled the event, and its handler opened menu.
      assertEquals(Boolean.TRUE, screen.dispatchEvent.apply4(screen.Button1, "Button1", "Click", new Object[0]));
      assertEquals(MENU, startedScreen(screen));
      // startedScreen consumed the earlier Intent, so this MENU comes from a new start made by
      // calling the handler directly.
      screen.Button1$Click.apply0();
      assertEquals(MENU, startedScreen(screen));

      // The procedure goes through the same processException path, so the alert appears with the
      // error type as its title.
      screen.process$Mnexception.apply1(new YailRuntimeError("No connection", "Network Error"));
      assertEquals("Network Error", shadowOf(alert()).getTitle().toString());
      screen.send$Mnerror.apply1("Lost");
      assertEquals("Lost", ShadowLog.getLogsForTag("RetValManager").get(0).msg);

      Object oldButton = screen.Button1;
      // A second $define returns Kawa's empty Values and builds a new set of components.
      assertSame(Values.empty, screen.$define.apply0());
      // The Button1 field is reassigned to the newly built button.
      assertNotSame(oldButton, screen.Button1);
      // The new components come after the three from onCreate, so the new button sits in the
      // arrangement at index 4.
      assertEquals("Connect to Internet & Try Again", ((Button)arrangement(screen, 4).getChildAt(0)).getText().toString());
   }

   @Test
   public void wrongArgumentTypesRaiseWrongType() {
      error_screen screen = open();
      // The name must be a symbol; the stub ModuleMethod turns the module's mismatch code into
      // WrongType.
      assertThrows(WrongType.class, () -> screen.lookup$Mnin$Mnform$Mnenvironment.apply1("Greeting"));
      assertThrows(WrongType.class, () -> screen.add$Mnto$Mnform$Mnenvironment.apply2("Greeting", "hello"));
      // The first argument must be a component and a string is rejected, so no event is
      // dispatched.
      assertThrows(WrongType.class, () -> screen.dispatchEvent.apply4("Button1", "Button1", "Click", new Object[0]));
      // The argument list must be an Object array.
      assertThrows(WrongType.class, () -> screen.dispatchEvent.apply4(screen.Button1, "Button1", "Click", "no array"));
   }

   @Test
   public void symbolAppendJoinsSymbolNames() throws Throwable {
      // The names are joined into a single symbol: "a" and "bc" make "abc". Because symbols are
      // interned, the result is the same object as symbol("abc").
      assertSame(symbol("abc"), error_screen.symbolAppend$V(new Object[] {symbol("a"), symbol("bc")}));
      // Every part must be a symbol; a plain string raises WrongType instead of being joined.
      assertThrows(WrongType.class, () -> error_screen.symbolAppend$V(new Object[] {symbol("a"), "bc"}));
   }
}
