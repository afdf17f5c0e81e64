// The error text of the data-binding mapper (com.weldenex.myfilemanage.DataBinderMapperImpl): a hidden text, as
// ObfuscatedSupportPackage.StringLookup gives it, followed by the tag found. Kept here rather than in
// src/main/java/app/menu, which the build leaves out as an island of library internals.
package app.menu;

import ObfuscatedSupportPackage.StringLookup;

public final class DataBindingFactory {
    private DataBindingFactory() {
    }

    public static String buildErrorMessage(String text, String key, StringBuilder builder, Object tag) {
        return builder.append(StringLookup.of(text, key)).append(tag).toString();
    }
}
