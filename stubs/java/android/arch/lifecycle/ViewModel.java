package android.arch.lifecycle;

/*
 * Stand-in for the android.arch.lifecycle class of that name, which the registry does not serve at
 * the version that support library 28 needs; it has only the members that support and Glide call.
 */
public abstract class ViewModel {

    protected void onCleared() {
    }
}
