// Stand-in for Kawa's GetNamedPart: (object:name) gives a procedure calling the object's method of that name.
package gnu.kawa.functions;

import gnu.kawa.reflect.Invoke;
import gnu.mapping.Procedure;

public class GetNamedPart {
    public static final Procedure getNamedPart = new Procedure() {
        @Override
        public Object applyN(Object[] args) {
            Object target = args[0];
            String name = args[1].toString();
            return new Procedure() {
                @Override
                public Object applyN(Object[] methodArgs) throws Throwable {
                    // Only methods are resolved; Kawa's GetNamedPart also reaches fields.
                    return Invoke.call(target, target.getClass().getMethods(), name, methodArgs);
                }
            };
        }
    };
}
