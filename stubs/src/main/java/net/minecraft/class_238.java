// Stand-in for Minecraft's Box: an axis-aligned box, stretched, grown, tested and ray cast.
package net.minecraft;

import java.util.Optional;

public class class_238 {
    final double[] min, max;

    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        min = new double[] {Math.min(x1, x2), Math.min(y1, y2), Math.min(z1, z2)};
        max = new double[] {Math.max(x1, x2), Math.max(y1, y2), Math.max(z1, z2)};
    }

    static double[] of(class_243 v) { return new double[] {v.field_1352, v.field_1351, v.field_1350}; }

    public class_238 method_18804(class_243 v) {
        double[] d = of(v);
        return new class_238(min[0] + Math.min(d[0], 0), min[1] + Math.min(d[1], 0), min[2] + Math.min(d[2], 0), max[0] + Math.max(d[0], 0), max[1] + Math.max(d[1], 0), max[2] + Math.max(d[2], 0));
    }

    public class_238 method_1014(double g) { return new class_238(min[0] - g, min[1] - g, min[2] - g, max[0] + g, max[1] + g, max[2] + g); }

    public boolean method_994(class_238 o) {
        // Touching boxes count as overlapping here; Minecraft's test is strict, so boxes sharing
        // only a face do not intersect.
        for (int i = 0; i < 3; i++) if (max[i] < o.min[i] || min[i] > o.max[i]) return false;
        return true;
    }

    // Where the segment from -> to first enters the box.
    public Optional<class_243> method_992(class_243 from, class_243 to) {
        double[] a = of(from), d = of(to.method_1020(from));
        double t0 = 0, t1 = 1;
        for (int i = 0; i < 3; i++) {
            if (d[i] == 0) {
                if (a[i] < min[i] || a[i] > max[i]) return Optional.empty();
                continue;
            }
            double ta = (min[i] - a[i]) / d[i], tb = (max[i] - a[i]) / d[i];
            t0 = Math.max(t0, Math.min(ta, tb));
            t1 = Math.min(t1, Math.max(ta, tb));
        }
        return t0 > t1 ? Optional.empty() : Optional.of(from.method_1019(to.method_1020(from).method_1021(t0)));
    }
}
