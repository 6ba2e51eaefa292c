package app.di2;

import Dc.N_2;

import Qc.P_2;
import Qc.s_2;

import android.content.Context;

import bf.d_2;

import ef.e_2;

import gf.a_2;

import mf.b_2;

/**
 * Holds one module that binds a single shared W7.b_2 client.
 */
public abstract class ClientModule {

    private static final a_2 module = b_2.b(false, declaration -> {
        buildModule((a_2) declaration);
        return N_2.a;
    }, 1, null);

    public static final a_2 getModule() {
        return module;
    }

    private static final N_2 buildModule(a_2 module) {
        s_2.i(module, "$this$module");
        Pc.p_2 definition = (scope, parametersHolder) -> {
            return provideClient((lf.a_2) scope, (if_.a_2) parametersHolder);
        };
        kf.c_2.a_2 companion = kf.c_2.e;
        // A Singleton, so every consumer resolving W7.b_2 gets the same client instance.
        bf.a_2 beanDefinition = new bf.a_2(companion.a(), P_2.b(W7.b_2.class), null, definition, d_2.Singleton, Ec.s_2.l());
        e_2 instanceFactory = new e_2(beanDefinition);
        module.f(instanceFactory);
        if (module.e()) {
            module.h(instanceFactory);
        }
        new bf.e_2(module, instanceFactory);
        return N_2.a;
    }

    private static final W7.b_2 provideClient(
            lf.a_2 $this$single,
            if_.a_2 it) {
        s_2.i($this$single, "$this$single");
        s_2.i(it, "it");
        // Needs a Context already bound in the container (ContextModule registers no Context
        // itself); resolution fails if none is available.
        return createClient((Context) $this$single.e(P_2.b(Context.class), null, null));
    }

    private static final W7.b_2 createClient(final Context context) {
        W7.b_2 client = W7.c_2.a(context);
        // Throws if create returns null, so a null client is never stored as the singleton.
        s_2.h(client, "create(...)");
        return client;
    }
}
