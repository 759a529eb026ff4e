// Stand-in for Minecraft's Item and its Settings.
package net.minecraft;

public class class_1792 {
    final int maxCount;

    public class_1792(class_1793 settings) { maxCount = settings.maxCount; }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1271.method_22430(user.method_5998(hand)); }
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {}
    public class_1839 method_7853(class_1799 stack) { return class_1839.field_8952; }
    public int method_7881(class_1799 stack, class_1309 user) { return 0; }

    public static class class_1793 {
        int maxCount = 64;

        public class_1793 method_7889(int maxCount) { this.maxCount = maxCount; return this; }
        /**
         * Only caps the stack at one; Minecraft also stores the maximum damage.
         */
        public class_1793 method_7895(int maxDamage) { return method_7889(1); }
    }
}
