// Stand-in for Kawa's Format: fills each ~A of a format string with the next value.
package gnu.kawa.functions;

public class Format {
    public static String formatToString(int formatIndex, Object... args) {
        // Directives other than ~A stay in the text unformatted, unlike in Kawa.
        String[] parts = args[formatIndex].toString().split("~A", -1);
        StringBuilder out = new StringBuilder(parts[0]);
        for (int i = 1; i < parts.length; i++) {
            out.append(args[formatIndex + i]).append(parts[i]);
        }
        return out.toString();
    }
}
