package app.di2;

import Dc.N_2;

import Qc.P_2;
import Qc.s_2;

import app.context.ContextService;

import bf.d_2;

import ef.e_2;

import gf.a_2;

import mf.b_2;

/**
 * Holds one module whose definitions are built once, when this class is first loaded, and then
 * shared by every caller of getModule.
 */
public abstract class ContextModule {

    private static final a_2 module = b_2.b(false, declaration -> {
        buildModule((a_2) declaration);
        return N_2.a;
    }, 1, null);

    private static final N_2 buildModule(a_2 module) {
        s_2.i(module, "$this$module");
        Pc.p_2 definition = (scope, parametersHolder) -> {
            return createContextService((lf.a_2) scope, (if_.a_2) parametersHolder);
        };
        kf.c_2.a_2 companion = kf.c_2.e;
        // Registered as a Singleton under ContextService, so the whole container shares one
        // instance.
        bf.a_2 beanDefinition = new bf.a_2(companion.a(), P_2.b(ContextService.class), null, definition, d_2.Singleton, Ec.s_2.l());
        e_2 instanceFactory = new e_2(beanDefinition);
        module.f(instanceFactory);
        // The same factory is passed to h only when e() is true on this module.
        if (module.e()) {
            module.h(instanceFactory);
        }
        new bf.e_2(module, instanceFactory);
        return N_2.a;
    }

    private static final ContextService createContextService(
            lf.a_2 $this$single,
            if_.a_2 it) {
        s_2.i($this$single, "$this$single");
        s_2.i(it, "it");
        // The context comes from the resolving scope, not from a separate lookup.
        return newContextService(Re.b_2.a($this$single));
    }

    private static final ContextService newContextService(android.content.Context context) {
        return new ContextService(context);
    }

    public static final a_2 getModule() {
        return module;
    }
}
