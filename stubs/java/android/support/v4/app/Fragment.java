/*
 * Stand-in for the old support library's Fragment, which arouter-compiler looks up by name when it
 * builds the route tables (it fails without it); nothing in the app extends it.
 */
package android.support.v4.app;

public class Fragment {
}
