// Stand-in for Kawa's ModuleBody: a compiled module whose procedures are matched and applied by selector.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

public abstract class ModuleBody {
    public int match0(ModuleMethod proc, CallContext ctx) {
        throw unknown(proc, 0);
    }

    public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
        throw unknown(proc, 1);
    }

    public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
        throw unknown(proc, 2);
    }

    /**
     * Kawa's ModuleBody also has match3 and apply3; with neither here, a call with three arguments
     * always fails.
     */
    public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
        throw unknown(proc, 4);
    }

    public Object apply0(ModuleMethod proc) throws Throwable {
        throw unknown(proc, 0);
    }

    public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
        throw unknown(proc, 1);
    }

    public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable {
        throw unknown(proc, 2);
    }

    public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        throw unknown(proc, 4);
    }

    static IllegalArgumentException unknown(ModuleMethod proc, int argCount) {
        return new IllegalArgumentException("no procedure " + proc.name + " (selector " + proc.selector + ") of " + argCount + " arguments");
    }

    public static void runCleanup(CallContext ctx, Throwable thrown, Consumer consumer) {
        ctx.consumer = consumer;
        if (thrown != null) {
            ModuleBody.<RuntimeException>rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
