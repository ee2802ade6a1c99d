package garmevex.frmdist.bstsnd;

import androidx.databinding.DataBinderMapperImpl;

public final class BindingMapperHolder {
    public static final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    private BindingMapperHolder() {
    }
}
