// Stand-in for the builder's YAIL runtime module: properties, live editing and primitives of the screens.
package com.google.youngandroid;

import android.content.Intent;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.mapping.Procedure;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import kawa.standard.Scheme;

public class runtime {
    public static final runtime $instance = new runtime();
    // Set by the live-editing companion.
    public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    public static Form $Stthis$Mnform$St;

    public static final Procedure open$Mnanother$Mnscreen = new Procedure() {
        @Override
        public Object applyN(Object[] args) {
            Form form = $Stthis$Mnform$St;
            form.startActivity(new Intent().setClassName(form, form.getClass().getPackage().getName() + "." + args[0]));
            return null;
        }
    };

    // The module's definitions are its static fields, so its body has nothing left to run.
    public void run() {
    }

    public static void setThisForm() {
        $Stthis$Mnform$St = Form.activeForm;
    }

    public static void initRuntime() {
        setThisForm();
    }

    public static Object setAndCoerceProperty$Ex(Object componentName, Object propertyName, Object value, Object type) throws Throwable {
        Object component = callForm("lookupInFormEnvironment", componentName);
        for (Method setter : component.getClass().getMethods()) {
            if (setter.getName().equals(propertyName.toString()) && setter.getParameterCount() == 1) {
                try {
                    return setter.invoke(component, coerce(value, type.toString(), setter.getParameterTypes()[0]));
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        }
        throw new YailRuntimeError(componentName + " has no property " + propertyName, "Bad property");
    }

    /**
     * Only number, text and boolean values are coerced here; App Inventor's runtime also coerces
     * types such as list, component and any.
     */
    static Object coerce(Object value, String type, Class<?> parameter) {
        if (type.equals("number") && value instanceof Number) {
            Number number = (Number) value;
            return parameter == float.class ? (Object) number.floatValue() : number.intValue();
        }
        if (type.equals("text") && (value instanceof CharSequence || value instanceof Number)) {
            return value.toString();
        }
        if (type.equals("boolean") && value instanceof Boolean) {
            return value;
        }
        throw new YailRuntimeError("The property was expecting a " + type + " value, got " + value, "Bad property value");
    }

    public static Object addComponentWithinRepl(Object containerName, Object type, Object componentName, Object propertiesThunk) throws Throwable {
        Object component = Invoke.make.apply2(type, callForm("lookupInFormEnvironment", containerName));
        addToCurrentFormEnvironment(componentName, component);
        return Scheme.applyToArgs.apply1(propertiesThunk);
    }

    public static Object addToCurrentFormEnvironment(Object name, Object value) throws Throwable {
        return callForm("addToFormEnvironment", name, value);
    }

    public static Object callYailPrimitive(Object primitive, Object args, Object argTypes, Object name) throws Throwable {
        // argTypes and name are ignored, so the arguments reach the primitive uncoerced; App
        // Inventor's runtime coerces each argument to its type first.
        return Scheme.apply.apply2(primitive, args);
    }

    static Object callForm(String method, Object... args) throws Throwable {
        return ((Procedure) GetNamedPart.getNamedPart.apply2($Stthis$Mnform$St, method)).applyN(args);
    }
}
