// Stand-in for AndroidX's FragmentViewModelLazyKt: the fragment view-model lazy.
package androidx.fragment.app;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import p.l.d.m;
import p.o.w_2;
import p.o.x_2;

public final class FragmentViewModelLazyKt {
    private FragmentViewModelLazyKt() {
    }

    // createViewModelLazy: the model comes from the produced store, through the produced factory or the fragment's own.
    public static Lazy createViewModelLazy(final m fragment, final KClass<? extends ViewModel> modelClass,
                                           final Function0<?> storeProducer, final Function0<?> factoryProducer) {
        return new Lazy<ViewModel>() {
            private ViewModel cached;

            @Override
            public ViewModel getValue() {
                if (cached == null) {
                    w_2.b factory = factoryProducer != null ? (w_2.b) factoryProducer.invoke() : fragment.r();
                    cached = new w_2((x_2) storeProducer.invoke(), factory).a(JvmClassMappingKt.getJavaClass(modelClass));
                }
                return cached;
            }

            @Override
            public boolean isInitialized() {
                return cached != null;
            }
        };
    }
}
