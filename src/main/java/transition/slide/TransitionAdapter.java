/*
 * Gives three o_2.f_2 callbacks empty bodies, so subclasses override only those they use.
 */
package transition.slide;

import H4.o_2;

abstract class TransitionAdapter implements o_2.f_2 {
    @Override
    public void a(o_2 transition) {
    }

    @Override
    public void b(o_2 transition) {
    }

    @Override
    public void d(o_2 transition) {
    }
}
