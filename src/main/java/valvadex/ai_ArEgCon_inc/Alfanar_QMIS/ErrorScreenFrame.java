/*
 * Dispatches the form's Kawa procedures by selector number. Each ModuleMethod built in
 * error_screen's constructor carries a selector. The matchN methods check the arguments for that
 * selector and park them in the CallContext. The applyN methods switch on the same selector and
 * call the matching instance method on form or a static property setter of error_screen. The field
 * form must be set before any procedure runs, because the instance cases dereference it. Selectors
 * not handled here fall through to ModuleBody, so a new selector needs a case in both the matchN
 * and the applyN of its arity.
 */
package valvadex.ai_ArEgCon_inc.Alfanar_QMIS;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Holds no state besides form; error_screen's constructor makes one frame per form and passes it
 * to every ModuleMethod that form builds.
 */
public class ErrorScreenFrame extends ModuleBody {
    /**
     * Back-reference to the owning form, assigned by error_screen's constructor right after the
     * frame is created; until then it is null, and any instance case in the applyN methods would
     * throw NullPointerException.
     */
    error_screen form;

    /**
     * Accepts zero-argument calls for selectors 15 through 30, which cover the property thunks,
     * the null-value thunk, $define and Button1$Click. It stores the method in proc and the
     * argument count 0 in pc, and returns 0 to report a match.
     */
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 15:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            case 16:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            case 17:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            case 18:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            case 19:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            case 20:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            case 21:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            case 22:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            case 23:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            case 24:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            case 25:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            case 26:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            case 27:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            case 28:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            case 29:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            case 30:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            // Other selectors are passed to ModuleBody's own match0.
            default:
                return super.match0(moduleMethod, callContext);
        }
        return 0;
    }

    /**
     * Checks one-argument calls. Selectors 1, 10, 11 and 12 take any object, while 3 and 5 need a
     * Symbol because apply1 casts to Symbol for them. i starts at the mismatch code for argument 1
     * and is cleared to 0 only on success. A non-Symbol for selector 3 or 5 therefore breaks out
     * returning -786431 and leaves the context untouched.
     */
    public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
        int i = -786431;
        switch (moduleMethod.selector) {
            case 1:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                i = 0;
                break;
            // Selector 3 is matched here with one argument and in match2 with two; apply1 sends
            // the one-argument form to the overload of lookupInFormEnvironment that defaults to
            // Boolean.FALSE.
            case 3:
                if (obj instanceof Symbol) {
                    callContext.value1 = obj;
                    callContext.proc = moduleMethod;
                    callContext.pc = 1;
                    i = 0;
                    break;
                }
                break;
            case 5:
                if (obj instanceof Symbol) {
                    callContext.value1 = obj;
                    callContext.proc = moduleMethod;
                    callContext.pc = 1;
                    i = 0;
                    break;
                }
                break;
            case 10:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                i = 0;
                break;
            case 11:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                i = 0;
                break;
            case 12:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                i = 0;
                break;
            default:
                return super.match1(moduleMethod, obj, callContext);
        }
        return i;
    }

    /**
     * Same scheme with two arguments: they go to value1 and value2, and pc is set to 2. Selectors
     * 2, 3 and 6 demand a Symbol first argument, while 7, 9 and 14 accept anything. For example,
     * selector 6 with a string first argument returns -786431 and stores nothing.
     */
    public int match2(ModuleMethod moduleMethod, Object obj, Object obj2, CallContext callContext) {
        int i = 0;
        switch (moduleMethod.selector) {
            case 2:
                if (obj instanceof Symbol) {
                    callContext.value1 = obj;
                    callContext.value2 = obj2;
                    callContext.proc = moduleMethod;
                    callContext.pc = 2;
                } else {
                    i = -786431;
                }
                return i;
            case 3:
                if (obj instanceof Symbol) {
                    callContext.value1 = obj;
                    callContext.value2 = obj2;
                    callContext.proc = moduleMethod;
                    callContext.pc = 2;
                } else {
                    i = -786431;
                }
                return i;
            case 6:
                if (obj instanceof Symbol) {
                    callContext.value1 = obj;
                    callContext.value2 = obj2;
                    callContext.proc = moduleMethod;
                    callContext.pc = 2;
                } else {
                    i = -786431;
                }
                return i;
            case 7:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 9:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 14:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            default:
                return super.match2(moduleMethod, obj, obj2, callContext);
        }
    }

    /**
     * Selector 8 accepts any four values. Selector 13 checks its arguments in order and returns a
     * distinct code per position: -786431 for the first, -786430 for the second, -786429 for the
     * third and -786428 for the fourth. Values are stored as each check passes, so a failure at a
     * later position leaves the earlier values already in the context.
     */
    public int match4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 8:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.value3 = obj3;
                callContext.value4 = obj4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            case 13:
                if (!(obj instanceof Component)) {
                    return -786431;
                }
                callContext.value1 = obj;
                if (!(obj2 instanceof String)) {
                    return -786430;
                }
                callContext.value2 = obj2;
                if (!(obj3 instanceof String)) {
                    return -786429;
                }
                callContext.value3 = obj3;
                if (!(obj4 instanceof Object[])) {
                    return -786428;
                }
                callContext.value4 = obj4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            default:
                return super.match4(moduleMethod, obj, obj2, obj3, obj4, callContext);
        }
    }

    /**
     * Runs the zero-argument procedure chosen by the selector. Selector 15 yields null through
     * nullValue, 16 and 26 call instance methods on form, and the rest call error_screen's static
     * property setters, each returning whatever its last property assignment returned.
     */
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            case 15:
                return error_screen.nullValue();
            case 16:
                // $define returns void, so Values.empty is returned as the procedure's empty
                // result.
                this.form.$define();
                return Values.empty;
            case 17:
                return error_screen.setFormProperties();
            case 18:
                return error_screen.setHorizontalArrangement1ReplProperties();
            case 19:
                return error_screen.setHorizontalArrangement1Properties();
            case 20:
                return error_screen.setImage1ReplProperties();
            case 21:
                return error_screen.setImage1Properties();
            case 22:
                return error_screen.setHorizontalArrangement2ReplProperties();
            case 23:
                return error_screen.setHorizontalArrangement2Properties();
            case 24:
                return error_screen.setButton1ReplProperties();
            case 25:
                return error_screen.setButton1Properties();
            case 26:
                return this.form.Button1$Click();
            case 27:
                return error_screen.setHorizontalArrangement3ReplProperties();
            case 28:
                return error_screen.setHorizontalArrangement3Properties();
            case 29:
                return error_screen.setLabel1ReplText();
            case 30:
                return error_screen.setLabel1Text();
            default:
                return super.apply0(moduleMethod);
        }
    }

    /**
     * Performs the one-argument call matched by match1, returning Values.empty for the void form
     * methods. The Symbol casts are repeated, so a wrong type reaching here surfaces as WrongType
     * naming the Scheme procedure and argument 1 rather than as a bare ClassCastException.
     */
    public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
        switch (moduleMethod.selector) {
            case 1:
                this.form.androidLogForm(obj);
                return Values.empty;
            case 3: {
                Symbol symbol;
                try {
                    symbol = (Symbol) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, obj);
                }
                return this.form.lookupInFormEnvironment(symbol);
            }
            case 5: {
                Symbol symbol;
                try {
                    symbol = (Symbol) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "is-bound-in-form-environment", 1, obj);
                }
                // The Java boolean is turned into Boolean.TRUE or Boolean.FALSE so the procedure
                // returns an object.
                return this.form.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 10:
                this.form.addToFormDoAfterCreation(obj);
                return Values.empty;
            case 11:
                this.form.sendError(obj);
                return Values.empty;
            case 12:
                this.form.processException(obj);
                return Values.empty;
            default:
                return super.apply1(moduleMethod, obj);
        }
    }

    /**
     * Two-argument counterpart of apply1. Selector 3 passes obj2 as the value returned when the
     * symbol is unbound, and selector 14 returns the handler found for a component name and an
     * event name.
     */
    public Object apply2(ModuleMethod moduleMethod, Object obj, Object obj2) throws Throwable {
        switch (moduleMethod.selector) {
            case 2: {
                Symbol symbol;
                try {
                    symbol = (Symbol) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-form-environment", 1, obj);
                }
                this.form.addToFormEnvironment(symbol, obj2);
                return Values.empty;
            }
            case 3: {
                Symbol symbol;
                try {
                    symbol = (Symbol) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, obj);
                }
                return this.form.lookupInFormEnvironment(symbol, obj2);
            }
            case 6: {
                Symbol symbol;
                try {
                    symbol = (Symbol) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-global-var-environment", 1, obj);
                }
                this.form.addToGlobalVarEnvironment(symbol, obj2);
                return Values.empty;
            }
            case 7:
                this.form.addToEvents(obj, obj2);
                return Values.empty;
            case 9:
                this.form.addToGlobalVars(obj, obj2);
                return Values.empty;
            case 14:
                return this.form.lookupHandler(obj, obj2);
            default:
                return super.apply2(moduleMethod, obj, obj2);
        }
    }

    /**
     * Selector 8 queues a component descriptor. Selector 13 casts each argument in turn, reports
     * the 1-based position of the first cast that fails, and returns dispatchEvent's result as a
     * Boolean.
     */
    public Object apply4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4) throws Throwable {
        switch (moduleMethod.selector) {
            case 8:
                this.form.addToComponents(obj, obj2, obj3, obj4);
                return Values.empty;
            case 13: {
                Component component;
                try {
                    component = (Component) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 1, obj);
                }
                String componentName;
                try {
                    componentName = (String) obj2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 2, obj2);
                }
                String eventName;
                try {
                    eventName = (String) obj3;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 3, obj3);
                }
                Object[] args;
                try {
                    args = (Object[]) obj4;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 4, obj4);
                }
                return this.form.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
            }
            default:
                return super.apply4(moduleMethod, obj, obj2, obj3, obj4);
        }
    }
}
