/*
 * Holds one integer layout resource id as a compile-time constant.
 */
package resources;

public final class ResourceIds {
    public static final int layoutId = 2131428194;
}
