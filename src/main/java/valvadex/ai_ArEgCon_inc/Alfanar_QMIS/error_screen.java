/*
 * Builds a screen with three horizontal rows holding an image, a button and a label, and makes the
 * button's Click open another screen. run(CallContext) describes the screen, and outside REPL mode
 * it only queues form properties, component descriptors, handler bindings and events. $define then
 * calls run, registers the events, creates global variables, forces the deferred thunks,
 * instantiates the components, runs their property thunks and fires Initialize. In REPL mode the
 * steps are applied at once through runtime instead. Scheme-callable procedures are ModuleMethods
 * dispatched by ErrorScreenFrame through selector numbers.
 */
package valvadex.ai_ArEgCon_inc.Alfanar_QMIS;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * Serves both as the Form shown on screen and as the Runnable whose run() executes the screen
 * description; $define is the entry point that calls run() and then builds what it queued.
 */
public class error_screen extends Form implements Runnable {
   /**
    * Set to null at the start of run(CallContext) and to this instance by $define once run
    * returns. It is therefore null while the description runs and refers to the most recently
    * defined form afterwards.
    */
   public static error_screen error_screen;
   /**
    * These static thunk handles are reassigned by every constructor call. With several instances,
    * they all point at methods of the last frame built. run and $define read them, so a form must
    * be constructed before it is defined.
    */
   static ModuleMethod nullValueThunk = null;
   static ModuleMethod button1Thunk = null;
   static ModuleMethod horizontalArrangement3ReplThunk = null;
   static ModuleMethod horizontalArrangement3Thunk = null;
   static ModuleMethod label1ReplThunk = null;
   static ModuleMethod label1Thunk = null;
   static ModuleMethod formPropertiesThunk = null;
   static ModuleMethod horizontalArrangement1ReplThunk = null;
   static ModuleMethod horizontalArrangement1Thunk = null;
   static ModuleMethod image1ReplThunk = null;
   static ModuleMethod image1Thunk = null;
   static ModuleMethod horizontalArrangement2ReplThunk = null;
   static ModuleMethod horizontalArrangement2Thunk = null;
   static ModuleMethod button1ReplThunk = null;
   /**
    * Symbols and constants below are built once by the static initializer and shared by all
    * instances.
    */
   static final SimpleSymbol lookupHandlerSymbol;
   static final SimpleSymbol dispatchEventSymbol;
   static final SimpleSymbol sendErrorSymbol;
   static final SimpleSymbol addToFormDoAfterCreationSymbol;
   static final SimpleSymbol addToGlobalVarsSymbol;
   static final SimpleSymbol addToComponentsSymbol;
   static final SimpleSymbol addToEventsSymbol;
   static final SimpleSymbol addToGlobalVarEnvironmentSymbol;
   static final SimpleSymbol isBoundInFormEnvironmentSymbol;
   static final SimpleSymbol lookupInFormEnvironmentSymbol;
   static final SimpleSymbol addToFormEnvironmentSymbol;
   static final SimpleSymbol androidLogFormSymbol;
   static final FString label1Type;
   static final SimpleSymbol label1Symbol;
   static final FString label1ReplType;
   static final FString horizontalArrangement3Type;
   static final IntNum horizontalArrangement3Height;
   static final SimpleSymbol horizontalArrangement3Symbol;
   static final FString horizontalArrangement3ReplType;
   static final SimpleSymbol clickSymbol;
   static final SimpleSymbol button1ClickSymbol;
   static final SimpleSymbol textTypeSymbol;
   /**
    * One-element type list holding the text type symbol; Button1$Click passes it to
    * callYailPrimitive to coerce the screen name argument.
    */
   static final PairWithPosition openAnotherScreenArgTypes;
   static final FString button1Type;
   static final IntNum button1TextColor;
   static final SimpleSymbol textColorSymbol;
   static final SimpleSymbol textSymbol;
   static final IntNum button1Shape;
   static final SimpleSymbol shapeSymbol;
   static final IntNum button1FontSize;
   static final SimpleSymbol fontSizeSymbol;
   static final IntNum button1BackgroundColor;
   static final SimpleSymbol backgroundColorSymbol;
   static final SimpleSymbol button1Symbol;
   static final FString button1ReplType;
   static final FString horizontalArrangement2Type;
   static final IntNum horizontalArrangement2Height;
   static final SimpleSymbol horizontalArrangement2Symbol;
   static final FString horizontalArrangement2ReplType;
   static final FString image1Type;
   static final SimpleSymbol pictureSymbol;
   static final IntNum image1Width;
   static final SimpleSymbol image1Symbol;
   static final FString image1ReplType;
   static final FString horizontalArrangement1Type;
   static final IntNum fillParentWidth;
   static final SimpleSymbol widthSymbol;
   static final IntNum horizontalArrangement1Height;
   static final SimpleSymbol heightSymbol;
   static final IntNum number2;
   static final SimpleSymbol alignVerticalSymbol;
   static final SimpleSymbol numberTypeSymbol;
   static final IntNum number3;
   static final SimpleSymbol alignHorizontalSymbol;
   static final SimpleSymbol horizontalArrangement1Symbol;
   static final FString horizontalArrangement1ReplType;
   static final SimpleSymbol titleVisibleSymbol;
   static final SimpleSymbol titleSymbol;
   static final SimpleSymbol themeSymbol;
   static final SimpleSymbol showStatusBarSymbol;
   static final SimpleSymbol appNameSymbol;
   static final SimpleSymbol booleanTypeSymbol;
   static final SimpleSymbol actionBarSymbol;
   static final SimpleSymbol theNullValueSymbol;
   static final SimpleSymbol getMessageSymbol;
   static final SimpleSymbol errorScreenSymbol;
   public Boolean $Stdebug$Mnform$St;
   /**
    * $define fills these fields through SlotSet using each component's symbol name, so every field
    * name must equal the name in its descriptor; for example, the descriptor for Button1 sets
    * field Button1.
    */
   public Button Button1;
   public HorizontalArrangement HorizontalArrangement1;
   public HorizontalArrangement HorizontalArrangement2;
   public HorizontalArrangement HorizontalArrangement3;
   public Image Image1;
   public Label Label1;
   /**
    * run fills these queues with cons, so each holds its entries newest first. $define reverses
    * the component, global-variable and after-creation queues before replaying them, but walks the
    * event queue as stored.
    */
   public LList components$Mnto$Mncreate;
   public LList events$Mnto$Mnregister;
   public LList form$Mndo$Mnafter$Mncreation;
   /**
    * Binds symbols to the form itself, to created components and to handler procedures;
    * dispatchEvent and lookupHandler resolve names through it.
    */
   public Environment form$Mnenvironment;
   public Symbol form$Mnname$Mnsymbol;
   /**
    * Receives the global variables that $define creates from global$Mnvars$Mnto$Mncreate.
    */
   public Environment global$Mnvar$Mnenvironment;
   public LList global$Mnvars$Mnto$Mncreate;
   /**
    * Scheme-callable handles on the instance methods, each bound in the constructor to a selector
    * that ErrorScreenFrame switches on.
    */
   public final ModuleMethod android$Mnlog$Mnform;
   public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
   public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
   public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
   public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
   public final ModuleMethod add$Mnto$Mnevents;
   public final ModuleMethod add$Mnto$Mncomponents;
   public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
   public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
   public final ModuleMethod send$Mnerror;
   public final ModuleMethod process$Mnexception;
   public final ModuleMethod dispatchEvent;
   public final ModuleMethod lookup$Mnhandler;
   public final ModuleMethod $define;
   public final ModuleMethod Button1$Click;

   static {
      try {
         lookupHandlerSymbol = (SimpleSymbol)(new SimpleSymbol("lookup-handler")).readResolve();
         dispatchEventSymbol = (SimpleSymbol)(new SimpleSymbol("dispatchEvent")).readResolve();
         sendErrorSymbol = (SimpleSymbol)(new SimpleSymbol("send-error")).readResolve();
         addToFormDoAfterCreationSymbol = (SimpleSymbol)(new SimpleSymbol("add-to-form-do-after-creation")).readResolve();
         addToGlobalVarsSymbol = (SimpleSymbol)(new SimpleSymbol("add-to-global-vars")).readResolve();
         addToComponentsSymbol = (SimpleSymbol)(new SimpleSymbol("add-to-components")).readResolve();
         addToEventsSymbol = (SimpleSymbol)(new SimpleSymbol("add-to-events")).readResolve();
         addToGlobalVarEnvironmentSymbol = (SimpleSymbol)(new SimpleSymbol("add-to-global-var-environment")).readResolve();
         isBoundInFormEnvironmentSymbol = (SimpleSymbol)(new SimpleSymbol("is-bound-in-form-environment")).readResolve();
         lookupInFormEnvironmentSymbol = (SimpleSymbol)(new SimpleSymbol("lookup-in-form-environment")).readResolve();
         addToFormEnvironmentSymbol = (SimpleSymbol)(new SimpleSymbol("add-to-form-environment")).readResolve();
         androidLogFormSymbol = (SimpleSymbol)(new SimpleSymbol("android-log-form")).readResolve();
         label1Type = new FString("com.google.appinventor.components.runtime.Label");
         label1Symbol = (SimpleSymbol)(new SimpleSymbol("Label1")).readResolve();
         label1ReplType = new FString("com.google.appinventor.components.runtime.Label");
         horizontalArrangement3Type = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
         horizontalArrangement3Height = IntNum.make(-1030);
         horizontalArrangement3Symbol = (SimpleSymbol)(new SimpleSymbol("HorizontalArrangement3")).readResolve();
         horizontalArrangement3ReplType = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
         clickSymbol = (SimpleSymbol)(new SimpleSymbol("Click")).readResolve();
         button1ClickSymbol = (SimpleSymbol)(new SimpleSymbol("Button1$Click")).readResolve();
         textTypeSymbol = (SimpleSymbol)(new SimpleSymbol("text")).readResolve();
         // Builds a one-element list of the text type symbol carrying position information.
         openAnotherScreenArgTypes = PairWithPosition.make(textTypeSymbol, LList.Empty, "/tmp/1526489392008_0.23799116580228996-0/youngandroidproject/../src/valvadex/ai_example_user/Example_App/error_screen.yail", 282699);
         button1Type = new FString("com.google.appinventor.components.runtime.Button");
         // Colors are given as unsigned 32-bit ARGB values (low word first, high word zero).
         int[] textColorWords = new int[2];
         textColorWords[0] = -1;
         button1TextColor = IntNum.make(textColorWords);
         textColorSymbol = (SimpleSymbol)(new SimpleSymbol("TextColor")).readResolve();
         textSymbol = (SimpleSymbol)(new SimpleSymbol("Text")).readResolve();
         button1Shape = IntNum.make(1);
         shapeSymbol = (SimpleSymbol)(new SimpleSymbol("Shape")).readResolve();
         button1FontSize = IntNum.make(16);
         fontSizeSymbol = (SimpleSymbol)(new SimpleSymbol("FontSize")).readResolve();
         int[] backgroundColorWords = new int[2];
         backgroundColorWords[0] = -812014;
         button1BackgroundColor = IntNum.make(backgroundColorWords);
         backgroundColorSymbol = (SimpleSymbol)(new SimpleSymbol("BackgroundColor")).readResolve();
         button1Symbol = (SimpleSymbol)(new SimpleSymbol("Button1")).readResolve();
         button1ReplType = new FString("com.google.appinventor.components.runtime.Button");
         horizontalArrangement2Type = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
         horizontalArrangement2Height = IntNum.make(-1020);
         horizontalArrangement2Symbol = (SimpleSymbol)(new SimpleSymbol("HorizontalArrangement2")).readResolve();
         horizontalArrangement2ReplType = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
         image1Type = new FString("com.google.appinventor.components.runtime.Image");
         pictureSymbol = (SimpleSymbol)(new SimpleSymbol("Picture")).readResolve();
         image1Width = IntNum.make(300);
         image1Symbol = (SimpleSymbol)(new SimpleSymbol("Image1")).readResolve();
         image1ReplType = new FString("com.google.appinventor.components.runtime.Image");
         horizontalArrangement1Type = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
         fillParentWidth = IntNum.make(-2);
         widthSymbol = (SimpleSymbol)(new SimpleSymbol("Width")).readResolve();
         horizontalArrangement1Height = IntNum.make(-1050);
         heightSymbol = (SimpleSymbol)(new SimpleSymbol("Height")).readResolve();
         number2 = IntNum.make(2);
         alignVerticalSymbol = (SimpleSymbol)(new SimpleSymbol("AlignVertical")).readResolve();
         numberTypeSymbol = (SimpleSymbol)(new SimpleSymbol("number")).readResolve();
         number3 = IntNum.make(3);
         alignHorizontalSymbol = (SimpleSymbol)(new SimpleSymbol("AlignHorizontal")).readResolve();
         horizontalArrangement1Symbol = (SimpleSymbol)(new SimpleSymbol("HorizontalArrangement1")).readResolve();
         horizontalArrangement1ReplType = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
         titleVisibleSymbol = (SimpleSymbol)(new SimpleSymbol("TitleVisible")).readResolve();
         titleSymbol = (SimpleSymbol)(new SimpleSymbol("Title")).readResolve();
         themeSymbol = (SimpleSymbol)(new SimpleSymbol("Theme")).readResolve();
         showStatusBarSymbol = (SimpleSymbol)(new SimpleSymbol("ShowStatusBar")).readResolve();
         appNameSymbol = (SimpleSymbol)(new SimpleSymbol("AppName")).readResolve();
         booleanTypeSymbol = (SimpleSymbol)(new SimpleSymbol("boolean")).readResolve();
         actionBarSymbol = (SimpleSymbol)(new SimpleSymbol("ActionBar")).readResolve();
         theNullValueSymbol = (SimpleSymbol)(new SimpleSymbol("*the-null-value*")).readResolve();
         getMessageSymbol = (SimpleSymbol)(new SimpleSymbol("getMessage")).readResolve();
         errorScreenSymbol = (SimpleSymbol)(new SimpleSymbol("error_screen")).readResolve();
      } catch (Throwable throwable) {
         // Any failure while building the constants is rethrown unchecked, so initialization of
         // the class fails with it.
         throw rethrow$(throwable);
      }
   }

   /**
    * Describes the screen without creating it outside REPL mode. Each component either is added
    * live through runtime or is queued as a descriptor of container symbol, type name, component
    * symbol and property thunk. Declaration order matters: $define creates components in that
    * order and looks up each container by symbol. A container must therefore be queued before its
    * children, as HorizontalArrangement1 precedes Image1.
    */
   public final void run(CallContext context) throws Throwable {
      Consumer result = context.consumer;
      runtime.$instance.run();
      this.$Stdebug$Mnform$St = Boolean.FALSE;
      // The form environment is named after the screen symbol, and the global environment after
      // the same name with -global-vars appended, giving error_screen-global-vars.
      this.form$Mnenvironment = Environment.make(misc.symbol$To$String(errorScreenSymbol));
      FString globalVarsName = strings.stringAppend(misc.symbol$To$String(errorScreenSymbol), "-global-vars");
      // stringAppend's result is converted to a Java String, with null passed through unchanged.
      this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
      error_screen = null;
      this.form$Mnname$Mnsymbol = errorScreenSymbol;
      // The queues are reset to empty before anything is queued, so running the description again
      // replaces the earlier queues instead of extending them.
      this.events$Mnto$Mnregister = LList.Empty;
      this.components$Mnto$Mncreate = LList.Empty;
      this.global$Mnvars$Mnto$Mncreate = LList.Empty;
      this.form$Mndo$Mnafter$Mncreation = LList.Empty;
      runtime.$instance.run();
      // In REPL mode the six form properties are set at once and the last result is written to the
      // consumer. Otherwise the same assignments are deferred as a Promise over
      // formPropertiesThunk, which $define forces after the global variables exist.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.setAndCoerceProperty$Ex(errorScreenSymbol, actionBarSymbol, Boolean.TRUE, booleanTypeSymbol);
         runtime.setAndCoerceProperty$Ex(errorScreenSymbol, appNameSymbol, "Example_App", textTypeSymbol);
         runtime.setAndCoerceProperty$Ex(errorScreenSymbol, showStatusBarSymbol, Boolean.FALSE, booleanTypeSymbol);
         runtime.setAndCoerceProperty$Ex(errorScreenSymbol, themeSymbol, "AppTheme.Light.DarkActionBar", textTypeSymbol);
         runtime.setAndCoerceProperty$Ex(errorScreenSymbol, titleSymbol, "error_screen", textTypeSymbol);
         Values.writeValues(runtime.setAndCoerceProperty$Ex(errorScreenSymbol, titleVisibleSymbol, Boolean.FALSE, booleanTypeSymbol), result);
      } else {
         this.addToFormDoAfterCreation(new Promise(formPropertiesThunk));
      }

      this.HorizontalArrangement1 = null;
      // Each component has two paths. addComponentWithinRepl creates it immediately under its
      // container symbol, while addToComponents only records the four-element descriptor that
      // $define later consumes.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(errorScreenSymbol, horizontalArrangement1ReplType, horizontalArrangement1Symbol, horizontalArrangement1ReplThunk), result);
      } else {
         this.addToComponents(errorScreenSymbol, horizontalArrangement1Type, horizontalArrangement1Symbol, horizontalArrangement1Thunk);
      }

      this.Image1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // Image1's container is HorizontalArrangement1, which was queued just above, so $define
         // finds it bound in the form environment when Image1 is created.
         Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Symbol, image1ReplType, image1Symbol, image1ReplThunk), result);
      } else {
         this.addToComponents(horizontalArrangement1Symbol, image1Type, image1Symbol, image1Thunk);
      }

      this.HorizontalArrangement2 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(errorScreenSymbol, horizontalArrangement2ReplType, horizontalArrangement2Symbol, horizontalArrangement2ReplThunk), result);
      } else {
         this.addToComponents(errorScreenSymbol, horizontalArrangement2Type, horizontalArrangement2Symbol, horizontalArrangement2Thunk);
      }

      this.Button1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // Button1 is placed inside HorizontalArrangement2, which therefore has to be declared
         // first.
         Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement2Symbol, button1ReplType, button1Symbol, button1ReplThunk), result);
      } else {
         this.addToComponents(horizontalArrangement2Symbol, button1Type, button1Symbol, button1Thunk);
      }

      // lookupHandler later finds handlers by the name EventDispatcher.makeFullEventName builds,
      // so this binding's symbol must match that name for component Button1 and event Click.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(button1ClickSymbol, this.Button1$Click);
      } else {
         this.addToFormEnvironment(button1ClickSymbol, this.Button1$Click);
      }

      // REPL mode registers the delegation with the dispatcher now. Otherwise the pair of Button1
      // and Click is queued and registered by $define after run returns.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation(runtime.$Stthis$Mnform$St, "Button1", "Click");
      } else {
         this.addToEvents(button1Symbol, clickSymbol);
      }

      this.HorizontalArrangement3 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(errorScreenSymbol, horizontalArrangement3ReplType, horizontalArrangement3Symbol, horizontalArrangement3ReplThunk), result);
      } else {
         this.addToComponents(errorScreenSymbol, horizontalArrangement3Type, horizontalArrangement3Symbol, horizontalArrangement3Thunk);
      }

      this.Label1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement3Symbol, label1ReplType, label1Symbol, label1ReplThunk), result);
      } else {
         this.addToComponents(horizontalArrangement3Symbol, label1Type, label1Symbol, label1Thunk);
      }

      runtime.initRuntime();
   }

   /**
    * Body of formPropertiesThunk: it returns the result of its last assignment, which becomes the
    * forced promise's value. Its six assignments repeat the REPL branch of run, so a form property
    * change has to be made in both places.
    */
   static Object setFormProperties() throws Throwable {
      runtime.setAndCoerceProperty$Ex(errorScreenSymbol, actionBarSymbol, Boolean.TRUE, booleanTypeSymbol);
      runtime.setAndCoerceProperty$Ex(errorScreenSymbol, appNameSymbol, "Example_App", textTypeSymbol);
      runtime.setAndCoerceProperty$Ex(errorScreenSymbol, showStatusBarSymbol, Boolean.FALSE, booleanTypeSymbol);
      runtime.setAndCoerceProperty$Ex(errorScreenSymbol, themeSymbol, "AppTheme.Light.DarkActionBar", textTypeSymbol);
      runtime.setAndCoerceProperty$Ex(errorScreenSymbol, titleSymbol, "error_screen", textTypeSymbol);
      return runtime.setAndCoerceProperty$Ex(errorScreenSymbol, titleVisibleSymbol, Boolean.FALSE, booleanTypeSymbol);
   }

   /**
    * This method and setHorizontalArrangement1Properties form a pair, as does every other setter
    * pair below. The Repl one is reached through the REPL thunk, and the other one through the
    * thunk queued by addToComponents. Both apply the same values, so edit them together.
    */
   static Object setHorizontalArrangement1ReplProperties() throws Throwable {
      runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, alignHorizontalSymbol, number3, numberTypeSymbol);
      runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, alignVerticalSymbol, number2, numberTypeSymbol);
      runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, heightSymbol, horizontalArrangement1Height, numberTypeSymbol);
      return runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, widthSymbol, fillParentWidth, numberTypeSymbol);
   }

   static Object setHorizontalArrangement1Properties() throws Throwable {
      runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, alignHorizontalSymbol, number3, numberTypeSymbol);
      runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, alignVerticalSymbol, number2, numberTypeSymbol);
      runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, heightSymbol, horizontalArrangement1Height, numberTypeSymbol);
      return runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, widthSymbol, fillParentWidth, numberTypeSymbol);
   }

   static Object setImage1ReplProperties() throws Throwable {
      runtime.setAndCoerceProperty$Ex(image1Symbol, widthSymbol, image1Width, numberTypeSymbol);
      return runtime.setAndCoerceProperty$Ex(image1Symbol, pictureSymbol, "QMISLogo.png", textTypeSymbol);
   }

   static Object setImage1Properties() throws Throwable {
      runtime.setAndCoerceProperty$Ex(image1Symbol, widthSymbol, image1Width, numberTypeSymbol);
      return runtime.setAndCoerceProperty$Ex(image1Symbol, pictureSymbol, "QMISLogo.png", textTypeSymbol);
   }

   static Object setHorizontalArrangement2ReplProperties() throws Throwable {
      runtime.setAndCoerceProperty$Ex(horizontalArrangement2Symbol, alignHorizontalSymbol, number3, numberTypeSymbol);
      runtime.setAndCoerceProperty$Ex(horizontalArrangement2Symbol, alignVerticalSymbol, number2, numberTypeSymbol);
      runtime.setAndCoerceProperty$Ex(horizontalArrangement2Symbol, heightSymbol, horizontalArrangement2Height, numberTypeSymbol);
      return runtime.setAndCoerceProperty$Ex(horizontalArrangement2Symbol, widthSymbol, fillParentWidth, numberTypeSymbol);
   }

   static Object setHorizontalArrangement2Properties() throws Throwable {
      runtime.setAndCoerceProperty$Ex(horizontalArrangement2Symbol, alignHorizontalSymbol, number3, numberTypeSymbol);
      runtime.setAndCoerceProperty$Ex(horizontalArrangement2Symbol, alignVerticalSymbol, number2, numberTypeSymbol);
      runtime.setAndCoerceProperty$Ex(horizontalArrangement2Symbol, heightSymbol, horizontalArrangement2Height, numberTypeSymbol);
      return runtime.setAndCoerceProperty$Ex(horizontalArrangement2Symbol, widthSymbol, fillParentWidth, numberTypeSymbol);
   }

   /**
    * Sets five Button1 properties in a fixed order; the button text is coerced with the text type
    * and the other four with the number type.
    */
   static Object setButton1ReplProperties() throws Throwable {
      runtime.setAndCoerceProperty$Ex(button1Symbol, backgroundColorSymbol, button1BackgroundColor, numberTypeSymbol);
      runtime.setAndCoerceProperty$Ex(button1Symbol, fontSizeSymbol, button1FontSize, numberTypeSymbol);
      runtime.setAndCoerceProperty$Ex(button1Symbol, shapeSymbol, button1Shape, numberTypeSymbol);
      runtime.setAndCoerceProperty$Ex(button1Symbol, textSymbol, "Connect to Internet & Try Again", textTypeSymbol);
      return runtime.setAndCoerceProperty$Ex(button1Symbol, textColorSymbol, button1TextColor, numberTypeSymbol);
   }

   static Object setButton1Properties() throws Throwable {
      runtime.setAndCoerceProperty$Ex(button1Symbol, backgroundColorSymbol, button1BackgroundColor, numberTypeSymbol);
      runtime.setAndCoerceProperty$Ex(button1Symbol, fontSizeSymbol, button1FontSize, numberTypeSymbol);
      runtime.setAndCoerceProperty$Ex(button1Symbol, shapeSymbol, button1Shape, numberTypeSymbol);
      runtime.setAndCoerceProperty$Ex(button1Symbol, textSymbol, "Connect to Internet & Try Again", textTypeSymbol);
      return runtime.setAndCoerceProperty$Ex(button1Symbol, textColorSymbol, button1TextColor, numberTypeSymbol);
   }

   /**
    * Makes this form the runtime's current form before calling the open-another-screen primitive
    * with the single argument menu, coerced through openAnotherScreenArgTypes. The primitive's
    * result becomes the handler's result.
    */
   public Object Button1$Click() throws Throwable {
      runtime.setThisForm();
      return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("menu"), openAnotherScreenArgTypes, "open another screen");
   }

   /**
    * Unlike the first two rows, this row uses number3 for both alignments.
    */
   static Object setHorizontalArrangement3ReplProperties() throws Throwable {
      runtime.setAndCoerceProperty$Ex(horizontalArrangement3Symbol, alignHorizontalSymbol, number3, numberTypeSymbol);
      runtime.setAndCoerceProperty$Ex(horizontalArrangement3Symbol, alignVerticalSymbol, number3, numberTypeSymbol);
      runtime.setAndCoerceProperty$Ex(horizontalArrangement3Symbol, heightSymbol, horizontalArrangement3Height, numberTypeSymbol);
      return runtime.setAndCoerceProperty$Ex(horizontalArrangement3Symbol, widthSymbol, fillParentWidth, numberTypeSymbol);
   }

   static Object setHorizontalArrangement3Properties() throws Throwable {
      runtime.setAndCoerceProperty$Ex(horizontalArrangement3Symbol, alignHorizontalSymbol, number3, numberTypeSymbol);
      runtime.setAndCoerceProperty$Ex(horizontalArrangement3Symbol, alignVerticalSymbol, number3, numberTypeSymbol);
      runtime.setAndCoerceProperty$Ex(horizontalArrangement3Symbol, heightSymbol, horizontalArrangement3Height, numberTypeSymbol);
      return runtime.setAndCoerceProperty$Ex(horizontalArrangement3Symbol, widthSymbol, fillParentWidth, numberTypeSymbol);
   }

   /**
    * Label1 gets only its Text property; the non-REPL twin below sets the same string.
    */
   static Object setLabel1ReplText() throws Throwable {
      return runtime.setAndCoerceProperty$Ex(label1Symbol, textSymbol, "A Project of Example Builders", textTypeSymbol);
   }

   static Object setLabel1Text() throws Throwable {
      return runtime.setAndCoerceProperty$Ex(label1Symbol, textSymbol, "A Project of Example Builders", textTypeSymbol);
   }

   // Logging is disabled for this form.
   public void androidLogForm(Object message) {
   }

   public void addToFormEnvironment(Symbol name, Object object) {
      // The message is formatted, with each ~A taking name, environment and value in turn, even
      // though androidLogForm ignores it.
      this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, object));
      this.form$Mnenvironment.put(name, object);
   }

   /**
    * Returns defaultValue both when the symbol is unbound and when form$Mnenvironment is still
    * null, which is the case before run creates it. For example, looking up Image1 through the
    * one-argument overload before creation yields FALSE.
    */
   public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
      boolean isBound = this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(name);
      return isBound ? this.form$Mnenvironment.get(name) : defaultValue;
   }

   /**
    * Unlike the lookup, this dereferences form$Mnenvironment without a null check, so it may only
    * be called after run has created the environment.
    */
   public boolean isBoundInFormEnvironment(Symbol name) {
      return this.form$Mnenvironment.isBound(name);
   }

   public void addToGlobalVarEnvironment(Symbol name, Object object) {
      this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, object));
      this.global$Mnvar$Mnenvironment.put(name, object);
   }

   /**
    * Prepends a pair of component and event; $define reads it back with car and cdr.
    */
   public void addToEvents(Object componentName, Object eventName) {
      this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
   }

   /**
    * Prepends the list of container, type, name and init thunk. $define reads these with car,
    * cadr, caddr and cadddr, so this element order must be kept.
    */
   public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
      this.components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.components$Mnto$Mncreate);
   }

   /**
    * Prepends a two-element list of symbol and value thunk; $define calls the thunk and binds its
    * result in the global environment.
    */
   public void addToGlobalVars(Object var, Object valThunk) {
      this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valThunk), this.global$Mnvars$Mnto$Mncreate);
   }

   /**
    * Entries are forced with misc.force in $define, oldest first, after the global variables are
    * created.
    */
   public void addToFormDoAfterCreation(Object thunk) {
      this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
   }

   /**
    * Converts the error to its string form, passing null through, before handing it to
    * RetValManager.
    */
   public void sendError(Object error) {
      RetValManager.sendError(error == null ? null : error.toString());
   }

   /**
    * Reads the message by calling getMessage through Kawa's named-part lookup, so any object with
    * that method works. The alert receives this form, the message, the YailRuntimeError's error
    * type or Runtime Error for other objects, and End Application. Any throwable from these calls
    * escapes unchecked through rethrow$.
    */
   public void processException(Object ex) {
      try {
         Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSymbol));
         RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), ex instanceof YailRuntimeError ? ((YailRuntimeError)ex).getErrorType() : "Runtime Error", "End Application");
      } catch (Throwable throwable) {
         throw rethrow$(throwable);
      }
   }

   @Override
   public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName, Object[] args) {
      boolean handled = false;
      SimpleSymbol registeredSymbol = misc.string$To$Symbol(registeredComponentName);
      if (this.isBoundInFormEnvironment(registeredSymbol)) {
         if (this.lookupInFormEnvironment(registeredSymbol) == componentObject) {
            Object handler = this.lookupHandler(registeredComponentName, eventName);

            try {
               // args is turned into a Scheme list from index 0 and spread as the handler's
               // arguments.
               Scheme.apply.apply2(handler, LList.makeList(args, 0));
               handled = true;
            } catch (Throwable exception) {
               this.androidLogForm(exception.getMessage());
               exception.printStackTrace();
               this.processException(exception);
            }
         }
      } else {
         EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
      }

      return handled;
   }

   /**
    * Null names are passed on as null. The resolved symbol is looked up with the FALSE default, so
    * an unknown handler yields Boolean.FALSE.
    */
   public Object lookupHandler(Object componentName, Object eventName) {
      String fullEventName = EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString());
      return this.lookupInFormEnvironment(misc.string$To$Symbol(fullEventName));
   }

   @Override
   public void $define() {
      try {
         // Scheme is made Kawa's default language before anything in the description is evaluated.
         Language.setDefaults(Scheme.getInstance());

         try {
            this.run();
         } catch (Exception exception) {
            this.androidLogForm(exception.getMessage());
            this.processException(exception);
         }

         // The form binds itself under error_screen, so descriptors whose container symbol is
         // error_screen resolve to this form as their parent.
         error_screen = this;
         this.addToFormEnvironment(errorScreenSymbol, this);

         // Events are registered in stored order, which is newest first because addToEvents
         // prepends.
         Object events = this.events$Mnto$Mnregister;
         while (events != LList.Empty) {
            Pair eventPair;
            try {
               eventPair = (Pair)events;
            } catch (ClassCastException e) {
               throw new WrongType(e, "arg0", -2, events);
            }

            Object eventInfo = eventPair.getCar();
            Object componentName = lists.car.apply1(eventInfo);
            String componentNameString = componentName == null ? null : componentName.toString();
            Object eventName = lists.cdr.apply1(eventInfo);
            EventDispatcher.registerEventForDelegation(this, componentNameString, eventName == null ? null : eventName.toString());
            events = eventPair.getCdr();
         }

         try {
            // Prepending here and then reversing puts *the-null-value* last. If run had queued
            // globals a then b, the queue is (b a), becomes (null b a) after this call, and is
            // walked as a, b, null.
            this.addToGlobalVars(theNullValueSymbol, nullValueThunk);
            Object remainingVars = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
            while (remainingVars != LList.Empty) {
               Pair varPair;
               try {
                  varPair = (Pair)remainingVars;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, remainingVars);
               }

               Object varVal = varPair.getCar();
               Object var = lists.car.apply1(varVal);
               Object valThunk = lists.cadr.apply1(varVal);
               Symbol varSymbol;
               try {
                  varSymbol = (Symbol)var;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "add-to-global-var-environment", 0, var);
               }

               // Each value thunk is called with no arguments at this point, in queue order, and
               // its result is bound under the variable's symbol.
               this.addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valThunk));
               remainingVars = varPair.getCdr();
            }

            // The deferred form-property promise and other after-creation thunks are forced only
            // after every global variable is bound.
            Object remainingThunks = lists.reverse(this.form$Mndo$Mnafter$Mncreation);
            while (remainingThunks != LList.Empty) {
               Pair thunkPair;
               try {
                  thunkPair = (Pair)remainingThunks;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, remainingThunks);
               }

               misc.force(thunkPair.getCar());
               remainingThunks = thunkPair.getCdr();
            }

            // The descriptors, now in declaration order, are walked three times. Every component
            // therefore exists before any property thunk runs, and all properties are set before
            // any Initialize fires.
            LList componentDescriptors = lists.reverse(this.components$Mnto$Mncreate);

            // Create every component and bind it in the form environment.
            Object remainingComponents = componentDescriptors;
            while (remainingComponents != LList.Empty) {
               Pair componentPair;
               try {
                  componentPair = (Pair)remainingComponents;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, remainingComponents);
               }

               Object componentInfo = componentPair.getCar();
               Object componentName = lists.caddr.apply1(componentInfo);
               Object componentType = lists.cadr.apply1(componentInfo);
               Object containerName = lists.car.apply1(componentInfo);
               Symbol containerSymbol;
               try {
                  containerSymbol = (Symbol)containerName;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
               }

               // The container must already be bound, either as the form itself or as a row
               // created earlier in this loop; this is why descriptors list containers before
               // their children.
               Object componentContainer = this.lookupInFormEnvironment(containerSymbol);
               // Invoke.make instantiates the class named by the type string, passing the
               // container as the constructor argument.
               Object componentObject = Invoke.make.apply2(componentType, componentContainer);
               // The new object is stored in the Java field named like the component symbol, e.g.
               // Button1, and then bound in the form environment under that same symbol.
               SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
               Symbol componentSymbol;
               try {
                  componentSymbol = (Symbol)componentName;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "add-to-form-environment", 0, componentName);
               }

               this.addToFormEnvironment(componentSymbol, componentObject);
               remainingComponents = componentPair.getCdr();
            }

            // Run the property initializers of the components.
            remainingComponents = componentDescriptors;
            while (remainingComponents != LList.Empty) {
               Pair componentPair;
               try {
                  componentPair = (Pair)remainingComponents;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, remainingComponents);
               }

               Object componentInfo = componentPair.getCar();
               Object initThunk = lists.cadddr.apply1(componentInfo);
               // A descriptor whose thunk is FALSE has no property initializer and is skipped.
               if (initThunk != Boolean.FALSE) {
                  Scheme.applyToArgs.apply1(initThunk);
               }

               remainingComponents = componentPair.getCdr();
            }

            // Fire the Initialize event of each component.
            remainingComponents = componentDescriptors;
            while (remainingComponents != LList.Empty) {
               Pair componentPair;
               try {
                  componentPair = (Pair)remainingComponents;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, remainingComponents);
               }

               Object componentInfo = componentPair.getCar();
               Object componentName = lists.caddr.apply1(componentInfo);
               // The component is read back from its field, so the field set in the first pass
               // must still hold it here.
               this.callInitialize(SlotGet.field.apply2(this, componentName));
               remainingComponents = componentPair.getCdr();
            }
         } catch (YailRuntimeError exception) {
            this.processException(exception);
         }
      } catch (Throwable throwable) {
         throw rethrow$(throwable);
      }
   }

   // Concatenates the names of the given symbols into a new symbol.
   public static SimpleSymbol symbolAppend$V(Object[] argsArray) throws Throwable {
      LList names = LList.Empty;
      Object remaining = LList.makeList(argsArray, 0);

      while (remaining != LList.Empty) {
         Pair pair;
         try {
            pair = (Pair)remaining;
         } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, remaining);
         }

         remaining = pair.getCdr();
         Object element = pair.getCar();
         Symbol symbol;
         try {
            symbol = (Symbol)element;
         } catch (ClassCastException e) {
            throw new WrongType(e, "symbol->string", 1, element);
         }

         names = Pair.make(misc.symbol$To$String(symbol), names);
      }

      Object appended = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));

      CharSequence sequence;
      try {
         sequence = (CharSequence)appended;
      } catch (ClassCastException e) {
         throw new WrongType(e, "string->symbol", 1, appended);
      }

      return misc.string$To$Symbol(sequence);
   }

   /**
    * Value thunk for *the-null-value*, so $define binds that global to Java null.
    */
   static Object nullValue() {
      return null;
   }

   /**
    * Creates the frame and links it back to this form before any ModuleMethod is built, since the
    * frame needs form to dispatch. Selectors used here must match the case labels in
    * ErrorScreenFrame, and every construction overwrites the static thunk fields.
    */
   public error_screen() {
      ModuleInfo.register(this);
      ErrorScreenFrame frame = new ErrorScreenFrame();
      frame.form = this;
      // Each ModuleMethod is dispatched by the frame through its selector number.
      this.android$Mnlog$Mnform = new ModuleMethod(frame, 1, androidLogFormSymbol, 4097);
      this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, addToFormEnvironmentSymbol, 8194);
      this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, lookupInFormEnvironmentSymbol, 8193);
      this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, isBoundInFormEnvironmentSymbol, 4097);
      this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, addToGlobalVarEnvironmentSymbol, 8194);
      this.add$Mnto$Mnevents = new ModuleMethod(frame, 7, addToEventsSymbol, 8194);
      this.add$Mnto$Mncomponents = new ModuleMethod(frame, 8, addToComponentsSymbol, 16388);
      this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, addToGlobalVarsSymbol, 8194);
      this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, addToFormDoAfterCreationSymbol, 4097);
      this.send$Mnerror = new ModuleMethod(frame, 11, sendErrorSymbol, 4097);
      this.process$Mnexception = new ModuleMethod(frame, 12, "process-exception", 4097);
      this.dispatchEvent = new ModuleMethod(frame, 13, dispatchEventSymbol, 16388);
      this.lookup$Mnhandler = new ModuleMethod(frame, 14, lookupHandlerSymbol, 8194);
      // Like the other thunks it has no name; it also carries a source-location property.
      ModuleMethod nullValueMethod = new ModuleMethod(frame, 15, null, 0);
      nullValueMethod.setProperty("source-location", "/tmp/runtime48485821473252469.scm:553");
      nullValueThunk = nullValueMethod;
      this.$define = new ModuleMethod(frame, 16, "$define", 0);
      formPropertiesThunk = new ModuleMethod(frame, 17, null, 0);
      horizontalArrangement1ReplThunk = new ModuleMethod(frame, 18, null, 0);
      horizontalArrangement1Thunk = new ModuleMethod(frame, 19, null, 0);
      image1ReplThunk = new ModuleMethod(frame, 20, null, 0);
      image1Thunk = new ModuleMethod(frame, 21, null, 0);
      horizontalArrangement2ReplThunk = new ModuleMethod(frame, 22, null, 0);
      horizontalArrangement2Thunk = new ModuleMethod(frame, 23, null, 0);
      button1ReplThunk = new ModuleMethod(frame, 24, null, 0);
      button1Thunk = new ModuleMethod(frame, 25, null, 0);
      this.Button1$Click = new ModuleMethod(frame, 26, button1ClickSymbol, 0);
      horizontalArrangement3ReplThunk = new ModuleMethod(frame, 27, null, 0);
      horizontalArrangement3Thunk = new ModuleMethod(frame, 28, null, 0);
      label1ReplThunk = new ModuleMethod(frame, 29, null, 0);
      label1Thunk = new ModuleMethod(frame, 30, null, 0);
   }

   /**
    * An unbound symbol returns Boolean.FALSE instead of null, and dispatchEvent and the container
    * lookup in $define receive that value.
    */
   public Object lookupInFormEnvironment(Symbol symbol) {
      return this.lookupInFormEnvironment(symbol, Boolean.FALSE);
   }

   @Override
   public void run() {
      CallContext callContext = CallContext.getInstance();
      Consumer consumer = callContext.consumer;
      callContext.consumer = VoidConsumer.instance;
      Throwable ex;

      try {
         this.run(callContext);
         ex = null;
      } catch (Throwable throwable) {
         ex = throwable;
      }

      ModuleBody.runCleanup(callContext, ex, consumer);
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // The cast to T is unchecked, so checked exceptions pass through undeclared; the
      // RuntimeException return type only lets callers write throw rethrow$(...).
      throw (T)thrown;
   }
}
