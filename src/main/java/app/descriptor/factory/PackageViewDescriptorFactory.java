/*
 * Declares how a P_2 is built from a module, an fqName and a storage manager. The a_2 singleton,
 * reachable as the interface constant a, returns one shared gd.F_2 named after the interface; b_2
 * is a field-less singleton implementation that returns a new r_2 on every call.
 */
package app.descriptor.factory;

import gd.P_2;

public interface PackageViewDescriptorFactory {

    a_2 a = a_2.a;

    P_2 a(x_2 module, Fd.c_2 fqName, Wd.n_2 storageManager);

    final class a_2 {

        static final a_2 a = new a_2();

        private static final gd.F_2 b = new gd.F_2("PackageViewDescriptorFactory");

        private a_2() {}

        public final gd.F_2 a() {
            return b;
        }
    }

    final class b_2 implements PackageViewDescriptorFactory {

        public static final PackageViewDescriptorFactory.b_2 b = new PackageViewDescriptorFactory.b_2();

        private b_2() {}

        @Override
        public P_2 a(x_2 module, Fd.c_2 fqName, Wd.n_2 storageManager) {

            Qc.s_2.i(module, "module");
            Qc.s_2.i(fqName, "fqName");
            Qc.s_2.i(storageManager, "storageManager");
            return new r_2(module, fqName, storageManager);
        }
    }
}
