package android.arch.lifecycle;

import java.util.HashMap;

/*
 * Stand-in for the android.arch.lifecycle class of that name, which the registry does not serve at
 * the version that support library 28 needs; it has only the members that support and Glide call.
 */
public class ViewModelStore {

    private final HashMap<String, ViewModel> map = new HashMap<String, ViewModel>();

    final void put(String key, ViewModel viewModel) {
        ViewModel oldViewModel = map.put(key, viewModel);
        if (oldViewModel != null) {
            oldViewModel.onCleared();
        }
    }

    final ViewModel get(String key) {
        return map.get(key);
    }

    public final void clear() {
        for (ViewModel viewModel : map.values()) {
            viewModel.onCleared();
        }
        map.clear();
    }
}
