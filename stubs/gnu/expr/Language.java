// Stand-in for Kawa's Language: the language in force for evaluation.
package gnu.expr;

public class Language {
    static Language defaults;

    public static void setDefaults(Language language) {
        defaults = language;
    }
}
