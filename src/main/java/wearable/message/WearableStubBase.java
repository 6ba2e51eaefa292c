/*
 * Base for K0_2 callback receivers in which every callback throws UnsupportedOperationException. A
 * subclass can override the methods not marked final for the callbacks it expects. The final ones
 * always throw, so a call to them ends in that exception whatever the subclass does. An override
 * should not call super, since that throws too.
 */
package wearable.message;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

public abstract class WearableStubBase extends K0_2 {
    /**
     * Takes the ParcelFdHolder built by ParcelFdCreator, and a subclass can override it.
     */
    @Override
    public void D0(ParcelFdHolder fd) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void E0(B0_2 result) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void F(s_2 result) {
        throw new UnsupportedOperationException();
    }

    /**
     * Final, so a subclass cannot receive U_2 responses through this type.
     */
    @Override
    public final void F0(U_2 response) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void G3(u0_2 response) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void I(s0_2 response) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void J3(j0_2 response) {
        throw new UnsupportedOperationException();
    }

    /**
     * Overridable entry point for a bare Status with no other payload.
     */
    @Override
    public void K0(Status result) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void O(H1_2 response) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void T0(j1_2 response) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void U3(L1_2 response) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void Y0(z0_2 response) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void Z0(S_2 response) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void c3(N_2 response) {
        throw new UnsupportedOperationException();
    }

    /**
     * Takes the a0_2 type that ParcelFdResultCreator builds; a subclass can override it, unlike s2
     * below.
     */
    @Override
    public void d1(a0_2 response) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void d2(Y_2 response) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void j2(k0_2 response) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void l2(x1_2 response) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void m2(D0_2 response) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void n2(W_2 response) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void o1(F0_2 response) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void p2(q0_2 response) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void q1(F1_2 response) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void v2(r1_2 response) {
        throw new UnsupportedOperationException();
    }

    /**
     * Shares the w_2 parameter type with S below, so overriding only one of them leaves the other
     * still throwing.
     */
    @Override
    public void x1(w_2 response) {
        throw new UnsupportedOperationException();
    }

    /**
     * This default throws before it touches the holder, so a DataHolder passed here is left open.
     */
    @Override
    public void y0(DataHolder dataHolder) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void y1(m0_2 response) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void y3(t2_2 response) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void s3(o0_2 response) {
        throw new UnsupportedOperationException();
    }

    /**
     * Takes the f0_2 type built by BoolStateParcelCreator; because it is final, that payload
     * always ends in the exception here.
     */
    @Override
    public final void s2(f0_2 response) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void v0(v1_2 response) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void G2(y2_2 response) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void G(h0_2 response) {
        throw new UnsupportedOperationException();
    }

    /**
     * Overridable counterpart to x1 for the same w_2 type.
     */
    @Override
    public void S(w_2 response) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void G0(B1_2 response) {
        throw new UnsupportedOperationException();
    }

    /**
     * Overridable; a u_2 response that no subclass handles reaches the caller as
     * UnsupportedOperationException.
     */
    @Override
    public void A3(u_2 response) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void I2(w0_2 response) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void Y2(H0_2 response) {
        throw new UnsupportedOperationException();
    }

    /**
     * Final like the other blocked entries, so a subclass has no way to accept B_2 here.
     */
    @Override
    public final void D2(B_2 response) {
        throw new UnsupportedOperationException();
    }
}
