// Stand-in for Minecraft's Text: a translation key with arguments or a literal, siblings and a colour.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2561 {
    public final String key, literal;
    final Object[] args;
    public final List<class_2561> siblings = new ArrayList<>();
    public Integer color;

    class_2561(String key, String literal, Object[] args) { this.key = key; this.literal = literal; this.args = args; }

    public static class_2561 method_43469(String key, Object... args) { return new class_2561(key, null, args); }
    public static class_2561 method_43471(String key) { return method_43469(key); }
    public static class_2561 method_43470(String literal) { return new class_2561(null, literal, new Object[0]); }
    /**
     * Only the formatting's colour is applied; Minecraft's formatted also sets styles such as
     * bold.
     */
    public class_2561 method_27692(class_124 formatting) { return method_54663(formatting.method_532()); }
    public class_2561 method_54663(int color) { this.color = color; return this; }
    public class_2561 method_10852(class_2561 sibling) { siblings.add(sibling); return this; }
    public class_2561 method_27693(String literal) { return method_10852(method_43470(literal)); }

    public String getString() {
        StringBuilder s = new StringBuilder(literal != null ? literal : class_1074.method_4662(key, args));
        siblings.forEach(t -> s.append(t.getString()));
        return s.toString();
    }
}
