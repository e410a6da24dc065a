// Stand-in for Kawa's Invoke: (make class argument...) constructs an instance of the named class.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class Invoke {
    public static final Procedure make = new Procedure() {
        @Override
        public Object applyN(Object[] args) throws Throwable {
            // Only a class name works. The toString of a Class adds a "class " prefix, which
            // Class.forName rejects, while Kawa's make also accepts classes.
            Class<?> type = Class.forName(args[0].toString());
            return call(null, type.getConstructors(), type.getName(), Arrays.copyOfRange(args, 1, args.length));
        }
    };

    // Calls the first of the members of that name that takes these arguments.
    public static Object call(Object target, Executable[] members, String name, Object[] args) throws Throwable {
        for (Executable member : members) {
            if (member.getName().equals(name) && member.getParameterCount() == args.length) {
                try {
                    return member instanceof Method ? ((Method) member).invoke(target, args) : ((Constructor<?>) member).newInstance(args);
                } catch (IllegalArgumentException wrongTypes) {
                    // The next member of that name may take them.
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        }
        throw new NoSuchMethodException(name + " for " + Arrays.toString(args));
    }
}
