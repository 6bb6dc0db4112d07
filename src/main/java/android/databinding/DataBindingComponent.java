package android.databinding;

/**
 * Binding component type the runtime passes to every binding. The app declares no instance
 * binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
