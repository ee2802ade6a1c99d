// Stand-in for androidx.lifecycle's ViewModelProvider: one view model instance per owner and class.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class ViewModelProvider {
    private static final Map<Object, Map<Class<?>, ViewModel>> STORES = new WeakHashMap<>();
    private final Map<Class<?>, ViewModel> store;

    /**
     * Accepts any owner, not only a ViewModelStoreOwner as AndroidX requires, and never clears its
     * models when the owner is destroyed.
     */
    public ViewModelProvider(Object owner) {
        synchronized (STORES) {
            store = STORES.computeIfAbsent(owner, key -> new HashMap<>());
        }
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        synchronized (store) {
            ViewModel model = store.get(modelClass);
            if (model == null) {
                try {
                    model = modelClass.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                }
                store.put(modelClass, model);
            }
            return modelClass.cast(model);
        }
    }
}
