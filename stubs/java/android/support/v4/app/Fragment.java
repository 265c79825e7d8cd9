// Stands in for the old support library's Fragment, which no registry serves: only the served
// ucrop 2.2.0 names it, in UCrop.start overloads that the app doesn't call.
package android.support.v4.app;

public class Fragment {
}
