// Stand-in for the app's merged helper class (minified; the fragment view-model lazy).
package o.a.a.a;

import androidx.lifecycle.ViewModel;

import p.l.d.m;
import p.o.w_2;
import p.o.x_2;

public final class a {
    private a() {
    }

    // createViewModelLazy: the model comes from the produced store, through the produced factory or the fragment's own.
    public static t.d w(final m fragment, final Class<? extends ViewModel> modelClass,
                        final t.p.b.a storeProducer, final t.p.b.a factoryProducer) {
        return new t.d() {
            private ViewModel cached;

            @Override
            public Object getValue() {
                if (cached == null) {
                    w_2.b factory = factoryProducer != null ? (w_2.b) factoryProducer.a() : fragment.r();
                    cached = new w_2((x_2) storeProducer.a(), factory).a(modelClass);
                }
                return cached;
            }
        };
    }
}
